package repository

import app.network.result.BaseRequest

/** Changes the password: {"newPassword", "currentPassword"}. */
data class EditPasswordUserRequest(
    val newPassword: String,
    val currentPassword: String
) : BaseRequest()
