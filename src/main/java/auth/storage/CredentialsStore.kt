/*
 * Construction only queries the provider for its credentials and the user_access_token preference,
 * keeping neither result.
 */
package auth.storage

import android.content.SharedPreferences

import app.observers.CredentialsProvider

class CredentialsStore(
    credentialsProvider: CredentialsProvider,
    sharedPreferences: SharedPreferences
) {
    init{
        credentialsProvider.getCredentials()
        credentialsProvider.preferences.getString("user_access_token", null)
    }
}
