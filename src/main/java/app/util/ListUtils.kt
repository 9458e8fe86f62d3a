package app.util

/** A copy of the list, for the adapters' differ (which needs a new list to see a change). */
object ListUtils {
    @JvmStatic
    fun <T> toList(list: Iterable<T>): List<T> = list.toList()
}
