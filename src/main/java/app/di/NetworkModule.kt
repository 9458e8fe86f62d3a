package app.di

import app.observers.CredentialsProvider
import json.JsonProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import remote.LiveDataCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import support.NetworkClient
import support.NetworkClientProvider

/** How the app reaches its backend: the HTTP client, Retrofit on the API address, the session's token. */
class NetworkModule {

    fun httpClientBuilder(): OkHttpClient.Builder = NetworkClientProvider.get().httpClient.newBuilder()

    /** Retrofit on NetworkClient.apiBaseUrl with the app's JSON and LiveData<ApiResponse> calls; no client yet. */
    fun retrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(NetworkClient.apiBaseUrl)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(JsonProvider.parser))

    /** For calls without a session. */
    fun retrofit(): Retrofit = retrofitBuilder().client(httpClientBuilder().build()).build()

    /** Sends "Authorization: Bearer <token>" while a session is stored. */
    fun authInterceptor(credentials: CredentialsProvider): Interceptor = Interceptor { chain ->
        val token = credentials.accessToken
        chain.proceed(
            if (token == null) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
