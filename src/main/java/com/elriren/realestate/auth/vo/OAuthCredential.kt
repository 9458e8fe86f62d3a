package com.elriren.realestate.auth.vo

/** A session granted by the backend. */
data class OAuthCredential(
    val accessToken: String,
    val tokenType: String? = null,
    val refreshToken: String? = null,
    val userId: String? = null
)
