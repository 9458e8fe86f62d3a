package app.di

import javax.inject.Provider
import retrofit2.Retrofit

/** Retrofit's builder for the API; RemoteRepository adds the session's token to its client. */
class ApiServiceProvider(private val module: AppModule, private val authRepository: Provider<*>) : Provider<Retrofit.Builder> {
    override fun get(): Retrofit.Builder = module.retrofitBuilder()
}
