package com.elriren.realestate.common.vo

import android.content.SharedPreferences
import support.NetworkClient

/**
 * The addresses of the site's legal pages; each may be set in the preferences ("url_<page>"),
 * else it is the page under the backend's address.
 */
class REUrlHelper(val sharedPreferences: SharedPreferences) {

    private fun page(name: String): String =
        sharedPreferences.getString("url_$name", null) ?: NetworkClient.apiBaseUrl + "legal/" + name

    val termsAndConditionsOfUse: String get() = page("terms-of-use")
    val termsAndConditionsOfContract: String get() = page("terms-of-contract")
    val policies: String get() = page("privacy")
    val dataProtection: String get() = page("data-protection")
    val inquiryBook: String get() = page("inquiry-book")

    val terms: String get() = termsAndConditionsOfUse
    val termsUrl: String get() = termsAndConditionsOfUse
    val privacyUrl: String get() = policies
    val url: String get() = termsAndConditionsOfUse
    val linkUrl: String get() = termsAndConditionsOfUse
    val firstUrl: String get() = termsAndConditionsOfUse
    val secondUrl: String get() = policies
    val URL_HELPER_POLITICS: String get() = policies
}
