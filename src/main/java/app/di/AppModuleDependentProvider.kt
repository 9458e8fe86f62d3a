package app.di

import android.app.Application
import android.content.SharedPreferences
import app.observers.CredentialsProvider
import javax.inject.Provider

/**
 * From the application: 0 the database, 1 analytics, 2 the preferences; from the preferences:
 * 3 the web addresses, 4 the user's settings; from the credentials (no id): the alerts' remote.
 */
@Suppress("UNCHECKED_CAST")
class AppModuleDependentProvider<T>(
    private val module: AppModule,
    private val dependency: Provider<*>,
    private val id: Int
) : Provider<T> {

    constructor(module: AppModule, authRepository: Provider<*>) : this(module, authRepository, 5)

    override fun get(): T = when (id) {
        0 -> module.database(dependency.get() as Application)
        1 -> module.settings(dependency.get() as Application)
        2 -> module.sharedPreferences(dependency.get() as Application)
        3 -> module.urlHelper(dependency.get() as SharedPreferences)
        4 -> module.userConfig(dependency.get() as SharedPreferences)
        else -> module.alertRemote(dependency.get() as CredentialsProvider)
    } as T
}
