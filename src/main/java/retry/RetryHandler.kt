package retry

/** What a retry button asks again. */
interface RetryHandler {
    fun retry()
}
