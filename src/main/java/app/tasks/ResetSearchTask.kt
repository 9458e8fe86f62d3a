package app.tasks

import posting.PostingRepository

/** Drops the cached results before a new search (run on diskIO). */
class ResetSearchTask(private val repository: PostingRepository) : Runnable {
    override fun run() = repository.resetSearch()
}
