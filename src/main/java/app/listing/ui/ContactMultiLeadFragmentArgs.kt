/*
 * Holds the twelve navigation arguments for a contact screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own and, when a key is missing, falls back to the same defaults
 * the no-argument constructor uses. Nullable and non-null text arguments handle a missing key
 * differently. The nullable ones fall back to the four-character string "null", and the non-null
 * ones fall back to an empty string and throw on a stored null.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactMultiLeadFragmentArgs(
    val postingId: String,
    val postingType: String? ,
    val postingPosition: String?,
    val postingLevel: String?,
    val siteSection: String?,
    val categoryListing: String?,
    val operationType: String?,
    val showAppBar: Boolean,
    val screenName: String,
    val secondLead: String,
    val publisherImageUrl: String,
    val publisherName: String,
    ) : NavArgs {

    /**
     * These defaults match the fallbacks in fromBundle, so an empty Bundle gives an equal
     * instance: postingId is "", the six optional strings are "null" and showAppBar is true.
     */
    constructor() : this("", "null", "null", "null", "null", "null", "null", true, "", "", "", "")

    companion object {
        // @JvmStatic lets Java callers write ContactMultiLeadFragmentArgs.fromBundle(bundle)
        // without going through Companion.
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactMultiLeadFragmentArgs {
            // This is set before any read so that values in the Bundle are unparceled with the
            // class loader that loaded this class.
            bundle.setClassLoader(ContactMultiLeadFragmentArgs::class.java.classLoader)

            var tempPostingId = ""
            // A missing key keeps the empty default, but a key that is present with a null value
            // throws, because postingId is non-null.
            if (bundle.containsKey("postingId")) {
                tempPostingId = bundle.getString("postingId")
                    ?: throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.")
            }

            // A present key with a null value passes through as a real null, while a missing key
            // gives the text "null". For example, an absent postingType becomes "null", but
            // putString("postingType", null) gives null.
            val tempPostingType = if (bundle.containsKey("postingType")) {
                bundle.getString("postingType")
            } else {
                "null"
            }

            val tempPostingPosition = if (bundle.containsKey("postingPosition")) {
                bundle.getString("postingPosition")
            } else {
                "null"
            }

            val tempPostingLevel = if (bundle.containsKey("postingLevel")) {
                bundle.getString("postingLevel")
            } else {
                "null"
            }

            val tempSiteSection = if (bundle.containsKey("siteSection")) {
                bundle.getString("siteSection")
            } else {
                "null"
            }

            val tempCategoryListing = if (bundle.containsKey("categoryListing")) {
                bundle.getString("categoryListing")
            } else {
                "null"
            }

            val tempOperationType = if (bundle.containsKey("operationType")) {
                bundle.getString("operationType")
            } else {
                "null"
            }

            // getBoolean returns false for a missing key, so this explicit check is what makes the
            // default true.
            val tempShowAppBar = if (bundle.containsKey("showAppBar")) {
                bundle.getBoolean("showAppBar")
            } else {
                true
            }

            // screenName, secondLead, publisherImageUrl and publisherName follow the same
            // missing-versus-null rule as postingId.
            var tempScreenName = ""
            if (bundle.containsKey("screenName")) {
                tempScreenName = bundle.getString("screenName")
                    ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
            }

            var tempsecondLead = ""
            if (bundle.containsKey("secondLead")) {
                tempsecondLead = bundle.getString("secondLead")
                    ?: throw IllegalArgumentException("Argument \"secondLead\" is marked as non-null but was passed a null value.")
            }

            var tempPublisherImageUrl = ""
            if (bundle.containsKey("publisherImageUrl")) {
                tempPublisherImageUrl = bundle.getString("publisherImageUrl")
                    ?: throw IllegalArgumentException("Argument \"publisherImageUrl\" is marked as non-null but was passed a null value.")
            }

            var tempPublisherName = ""
            if (bundle.containsKey("publisherName")) {
                tempPublisherName = bundle.getString("publisherName")
                    ?: throw IllegalArgumentException("Argument \"publisherName\" is marked as non-null but was passed a null value.")
            }


            return ContactMultiLeadFragmentArgs(
                tempPostingId,
                tempPostingType,
                tempPostingPosition,
                tempPostingLevel,
                tempSiteSection,
                tempCategoryListing,
                tempOperationType,
                tempShowAppBar,
                tempScreenName,
                tempsecondLead,
                tempPublisherImageUrl,
                tempPublisherName,
            )
        }
    }

}
