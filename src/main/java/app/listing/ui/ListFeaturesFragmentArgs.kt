/*
 * Holds the feature list screen's navigation argument and rebuilds it from a Bundle: a missing
 * categoryId becomes "", while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package app.listing.ui

import android.os.Bundle

import androidx.navigation.NavArgs

public data class ListFeaturesFragmentArgs(
    public val categoryId: String = ""
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListFeaturesFragmentArgs {
            // Presence is tested through BundleUtils.hasBundleKey, so the null check below only
            // runs for a key reported as present.
            val __categoryId: String?
            if (BundleUtils.hasBundleKey(bundle, "bundle", ListFeaturesFragmentArgs::class.java, "categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __categoryId = ""
            }
            return ListFeaturesFragmentArgs(__categoryId)
        }
    }
}
