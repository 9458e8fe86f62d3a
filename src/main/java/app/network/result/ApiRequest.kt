package app.network.result

import com.elriren.realestate.auth.vo.OAuthCredential

enum class HttpMethod { GET, POST, PUT, DELETE }

/** NONE sends no credentials; BASIC sends the session's token. */
enum class AuthType { NONE, BASIC }

/**
 * A plain call to the backend outside ApiService, run by RemoteRepository.execute; with
 * AuthType.BASIC credentialLookup reads the session kept in the preferences.
 */
class ApiRequest(
    val url: String,
    val method: HttpMethod = HttpMethod.GET,
    val body: String? = null,
    val authType: AuthType = AuthType.NONE,
    val credentialLookup: ((String) -> OAuthCredential?)? = null
)
