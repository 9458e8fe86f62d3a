/*
 * Holds an email and password, serialized through Moshi as a BaseRequest subtype.
 */
package com.elriren.realestate.onboarding.data.repos

import com.squareup.moshi.JsonClass
import app.network.result.BaseRequest

@JsonClass(generateAdapter = true)
data class NewUserRequest(
    val email: String,
    val password: String
) : BaseRequest()
