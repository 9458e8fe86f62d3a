/*
 * Builds a RemoteRepository from five providers when the dependency graph asks for one.
 */
package remote

import app.observers.CredentialsProvider
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import support.NetworkClient

class RemoteRepositoryProvider(
    private val networkClient: Provider<NetworkClient>,
    private val retrofit: Provider<Retrofit>,
    private val apiService: Provider<Retrofit.Builder>,
    private val httpClientBuilder: Provider<OkHttpClient.Builder>,
    private val authRepository: Provider<CredentialsProvider>
) : Provider<RemoteRepository> {
    /**
     * Each call gets every provider again and returns a new RemoteRepository, which creates its
     * own ApiService; apiService supplies the Retrofit.Builder.
     */
    override fun get(): RemoteRepository = RemoteRepository(
        networkClient.get(), retrofit.get(), apiService.get(), httpClientBuilder.get(), authRepository.get()
    )
}
