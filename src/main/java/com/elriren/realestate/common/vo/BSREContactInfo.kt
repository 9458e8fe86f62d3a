package com.elriren.realestate.common.vo

data class BSREContactInfo @JvmOverloads constructor(
    @JvmField val contactName: String?,
    @JvmField val emails: List<String>?,
    @JvmField val phone: List<Phone>?,
    @JvmField val url: String? = null
) {
    val name: String? get() = contactName
    val phones: List<Phone>? get() = phone

    /** The numbers to offer as call options. */
    val options: List<String>? get() = phone?.mapNotNull { it.number }

    val summary: String
        get() = listOfNotNull(contactName, phone?.firstOrNull()?.number, emails?.firstOrNull())
            .joinToString(" - ")

    /** The number of the given channel ("WHATSAPP"), or null when the publisher has none. */
    fun contactFor(type: String): String? = phone?.firstOrNull { it.type == type }?.number

    fun getContact(type: String): String? = contactFor(type)
}
