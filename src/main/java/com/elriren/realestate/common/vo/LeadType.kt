package com.elriren.realestate.common.vo

/** The channel a lead asks the publisher's contact through. */
enum class LeadType {
    FOR_CALL, FOR_WHATSAPP
}
