/*
 * Navigation arguments for the posting detail screen, each with a default, plus fromBundle to
 * rebuild them from a Bundle. Absent keys fall back to the same defaults as the constructor. A
 * non-null string key that is present but holds null throws IllegalArgumentException, while
 * nullable keys simply become null. Several defaults are the literal text "null", which differs
 * from a real null value.
 */
package app.posting2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PostingDetailFragmentArgs(
        val postingId: String = "",
        val postingType: String? = "",
        val postingPosition: String = "",
        val postingLevel: String? = "null",
        val categoryListing: String? = "null",
        val operationType: String? = "null",
        val originRecommendation: Boolean = false,
        val recommendationPosition: String = "0",
        val originListing: Boolean = false,
        val isVirtualTour: Boolean = false
) : NavArgs {
    // The names the detail screen reads: the posting id, the position it had among the
    // recommendations (the sort it was listed in) and whether it was opened from the results list.
    val classifiedId: String get() = postingId
    val sortOrder: String get() = recommendationPosition
    val isFeatured: Boolean get() = originListing

    companion object {
        /**
         * @param bundle bundle containing all arguments
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostingDetailFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(PostingDetailFragmentArgs::class.java.classLoader)
            // Example: a bundle without "postingId" gives "", but one mapping "postingId" to null
            // throws.
            val postingId: String = if (bundle.containsKey("postingId")) {
                bundle.getString("postingId") ?: throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // Present-but-null gives null here, while an absent key gives "".
            val postingType: String? = if (bundle.containsKey("postingType")) {
                bundle.getString("postingType")
            } else ""
            val postingPosition: String = if (bundle.containsKey("postingPosition")) {
                bundle.getString("postingPosition") ?: throw IllegalArgumentException("Argument \"postingPosition\" is marked as non-null but was passed a null value.")
            } else ""
            val postingLevel: String? = if (bundle.containsKey("postingLevel")) {
                bundle.getString("postingLevel")
            } else "null"
            val categoryListing: String? = if (bundle.containsKey("categoryListing")) {
                bundle.getString("categoryListing")
            } else "null"
            val operationType: String? = if (bundle.containsKey("operationType")) {
                bundle.getString("operationType")
            } else "null"
            // Booleans cannot be null, so only presence decides between the stored value and
            // false.
            val originRecommendation: Boolean = if (bundle.containsKey("originRecommendation")) bundle.getBoolean("originRecommendation") else false
            val recommendationPosition: String = if (bundle.containsKey("recommendationPosition")) {
                bundle.getString("recommendationPosition") ?: throw IllegalArgumentException("Argument \"recommendationPosition\" is marked as non-null but was passed a null value.")
            } else "0"
            val originListing: Boolean = if (bundle.containsKey("originListing")) bundle.getBoolean("originListing") else false
            // isVirtualTour is read without a containsKey check; getBoolean yields false for an
            // absent key, matching the constructor default.
            return PostingDetailFragmentArgs(postingId, postingType, postingPosition, postingLevel, categoryListing, operationType, originRecommendation, recommendationPosition, originListing, bundle.getBoolean("isVirtualTour"))
        }
    }
}
