package app.di

import javax.inject.Provider

/** 0: the session, 1: Retrofit for calls without a session. */
@Suppress("UNCHECKED_CAST")
class AppModuleProvider<T>(private val module: AppModule, private val id: Int) : Provider<T> {
    override fun get(): T = (if (id == 0) module.session() else module.retrofit()) as T
}
