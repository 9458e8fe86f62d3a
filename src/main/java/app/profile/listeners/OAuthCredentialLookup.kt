/*
 * Parses its JSON string argument into an OAuthCredential through the shared parser's adapter.
 */
package app.profile.listeners

import com.elriren.realestate.auth.vo.OAuthCredential
import json.JsonProvider

object OAuthCredentialLookup : Function1<String, OAuthCredential?> {
    override fun invoke(id: String): OAuthCredential? {
        return JsonProvider.parser.adapter(OAuthCredential::class.java)
            ?.fromJson(id) as OAuthCredential?
    }
}
