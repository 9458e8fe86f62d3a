package support

import javax.inject.Provider

/** The process-wide NetworkClient (Java callers: NetworkClientProvider.INSTANCE). */
object NetworkClientProvider : Provider<NetworkClient> {
    private val client by lazy { NetworkClient() }

    override fun get(): NetworkClient = client
}
