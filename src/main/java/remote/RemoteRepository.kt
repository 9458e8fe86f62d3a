package remote

import app.di.NetworkModule
import app.network.result.ApiRequest
import app.network.result.ApiResponse
import app.observers.CredentialsProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import support.NetworkClient
import support.NetworkClientProvider

/** The backend's API with the session's token on every call, and plain requests (ApiRequest). */
class RemoteRepository(
    val networkClient: NetworkClient,
    val retrofit: Retrofit,
    retrofitBuilder: Retrofit.Builder,
    httpClientBuilder: OkHttpClient.Builder,
    val authRepository: CredentialsProvider
) {
    val api: ApiService = retrofitBuilder
        .client(httpClientBuilder.addInterceptor(NetworkModule().authInterceptor(authRepository)).build())
        .build()
        .create(ApiService::class.java)

    fun execute(request: ApiRequest): ApiResponse<String> = networkClient.execute(request, authRepository)

    companion object {
        /** The repository the app's bindings would give, for classes built with the session only. */
        @JvmStatic
        fun create(authRepository: CredentialsProvider): RemoteRepository {
            val module = NetworkModule()
            return RemoteRepository(NetworkClientProvider.get(), module.retrofit(), module.retrofitBuilder(),
                module.httpClientBuilder(), authRepository)
        }
    }
}
