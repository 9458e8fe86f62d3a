package com.elriren.realestate.listing.data.repos

import app.network.result.BaseRequest
import mc.q_2

/**
 * All five fields are required; none is nullable or defaulted.
 */
data class ContactRequest (
        val email: String,
        val message: String,
        val name: String,
        val phone: String,
        @q_2(name = "updates_user") val updates_user: Boolean
):BaseRequest()
