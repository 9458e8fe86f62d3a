package app.network.result

/** The backend access NotificationsFragment is given (AppComponent sets it as repository). */
typealias AppFactory = remote.RemoteRepository
