package app.tasks

import listings.ListingsRepository

/** Keeps the recent searches (run on diskIO). */
class RepositoryRunnable(private val repository: ListingsRepository) : Runnable {
    override fun run() = repository.saveRecentFilters()
}
