/*
 * Carries the posting id that the report screen takes as a navigation argument, with value
 * equality on that id.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args Class for navigation action. Needed by navigation architecture component.
 *
 */
class ReportFragmentArgs(
        val postingId: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportFragmentArgs {
            val __postingId : String
            // A present key holding null throws IllegalArgumentException; an absent key gives the
            // empty default.
            if (bundle.hasBundleKey("bundle", ReportFragmentArgs::class.java, "postingId")) {
                __postingId = bundle.getString("postingId") ?:
                        throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.")
            }else {
                __postingId = ""
            }

            return ReportFragmentArgs(__postingId)
        }
    }

    /**
     * Two args are equal only when they are of the same class and have equal postingId, which
     * matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ReportFragmentArgs

        return postingId == other.postingId
    }

    override fun hashCode(): Int {
        return postingId.hashCode()
    }

    override fun toString(): String {
       return "ReportFragmentArgs(postingId=$postingId)"
    }
}
