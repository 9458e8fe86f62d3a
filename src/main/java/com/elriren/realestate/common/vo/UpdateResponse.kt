package com.elriren.realestate.common.vo

/** Whether this app version must ("FORCED") or may be updated; null when it is current. */
data class UpdateResponse(
    val updateType: String?
)
