/*
 * Rebuilds the contact form's navigation arguments from a Bundle, reading each key only when it is
 * present and otherwise using the constructor default. postingId, screenName and secondLead are
 * non-null strings, so a present key holding null throws IllegalArgumentException. The six
 * nullable strings accept null, and showAppBar falls back to true.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The defaults match the fallbacks in fromBundle; the nullable strings default to the four-letter
 * text "null", not a null reference, so an absent argument does not read as null.
 */
data class ContactFormFragmentArgs(
    val postingId: String = "",
    val postingType: String? = "null",
    val postingPosition: String? = "null",
    val postingLevel: String? = "null",
    val siteSection: String? = "null",
    val categoryListing: String? = "null",
    val operationType: String? = "null",
    val showAppBar: Boolean = true,
    val screenName: String = "",
    val secondLead: String = ""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactFormFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.setClassLoader(ContactFormFragmentArgs::class.java.classLoader)
            val postingId: String = if (bundle.containsKey("postingId")) {
                bundle.getString("postingId")
                    ?: throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // Example: a bundle that maps postingType to null yields postingType == null, while a
            // bundle without the key yields the string "null"; the five lines after this one
            // follow the same rule.
            val postingType = if (bundle.containsKey("postingType")) bundle.getString("postingType") else "null"
            val postingPosition = if (bundle.containsKey("postingPosition")) bundle.getString("postingPosition") else "null"
            val postingLevel = if (bundle.containsKey("postingLevel")) bundle.getString("postingLevel") else "null"
            val siteSection = if (bundle.containsKey("siteSection")) bundle.getString("siteSection") else "null"
            val categoryListing = if (bundle.containsKey("categoryListing")) bundle.getString("categoryListing") else "null"
            val operationType = if (bundle.containsKey("operationType")) bundle.getString("operationType") else "null"
            val showAppBar = if (bundle.containsKey("showAppBar")) bundle.getBoolean("showAppBar") else true
            val screenName: String = if (bundle.containsKey("screenName")) {
                bundle.getString("screenName")
                    ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val secondLead: String = if (bundle.containsKey("secondLead")) {
                bundle.getString("secondLead")
                    ?: throw IllegalArgumentException("Argument \"secondLead\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return ContactFormFragmentArgs(
                postingId,
                postingType,
                postingPosition,
                postingLevel,
                siteSection,
                categoryListing,
                operationType,
                showAppBar,
                screenName,
                secondLead
            )
        }
    }
}
