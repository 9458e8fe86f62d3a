package com.elriren.realestate.common.vo

/** One contact number of a publisher; type is the channel ("PHONE", "WHATSAPP" ...). */
data class Phone(
    @JvmField val number: String?,
    @JvmField val type: String? = null
)
