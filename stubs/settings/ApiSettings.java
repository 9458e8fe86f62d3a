package settings;

/**
 * Stand-in for the settings that firebase-auth keeps beside its pair of API clients (firebase-auth,
 * not served); nothing reads them.
 */
public final class ApiSettings {
}
