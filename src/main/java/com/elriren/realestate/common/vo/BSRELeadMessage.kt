package com.elriren.realestate.common.vo

/** The backend's answer to a lead (contact request): the message and the lead it opened. */
data class BSRELeadMessage(
    val id: String?,
    val leadId: String?
)
