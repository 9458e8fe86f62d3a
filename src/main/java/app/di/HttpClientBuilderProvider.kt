/*
 * Hands out NetworkModule's OkHttp client builder each time get is called.
 */
package app.di

import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpClientBuilderProvider(private val networkModule: NetworkModule) : Provider<OkHttpClient.Builder> {
    override fun get(): OkHttpClient.Builder = networkModule.httpClientBuilder()
}
