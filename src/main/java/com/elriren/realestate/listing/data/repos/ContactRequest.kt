/*
 * Holds the fields of a contact request; Moshi writes the remember flag under the JSON key
 * updates_user.
 */
package com.elriren.realestate.listing.data.repos

import app.network.result.BaseRequest
import com.squareup.moshi.Json

data class ContactRequest (
        val email: String,
        val message: String,
        val name: String,
        val phone: String,
        @Json(name = "updates_user") val remember: Boolean
):BaseRequest()
