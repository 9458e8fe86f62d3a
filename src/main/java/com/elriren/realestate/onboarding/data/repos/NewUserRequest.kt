package com.elriren.realestate.onboarding.data.repos

import moshi.JsonClass
import requests.BaseRequest

/**
 * generateAdapter = true pairs this class with NewUserRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NewUserRequest(
    val email: String,
    val password: String
) : BaseRequest()
