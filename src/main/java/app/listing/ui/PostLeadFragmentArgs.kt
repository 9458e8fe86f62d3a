/*
 * Holds the post-lead screen's two string navigation arguments and rebuilds them from a Bundle.
 * Each argument defaults to "" when its key is absent and throws IllegalArgumentException when the
 * key holds null.
 */
package app.listing.ui

import android.os.Bundle

import androidx.navigation.NavArgs

public data class PostLeadFragmentArgs(
    public val publisherUrl: String = "",
    public val publisherName: String = ""
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PostLeadFragmentArgs {
            // publisherUrl's presence is tested through BundleUtils.hasBundleKey.
            val __publisherUrl: String?
            if (BundleUtils.hasBundleKey(bundle, "bundle", PostLeadFragmentArgs::class.java, "publisherUrl")) {
                __publisherUrl = bundle.getString("publisherUrl")
                if (__publisherUrl == null) {
                    throw IllegalArgumentException("Argument \"publisherUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __publisherUrl = ""
            }
            // publisherName's presence uses plain Bundle.containsKey instead, so the two arguments
            // can be detected differently for the same bundle.
            val __publisherName: String?
            if (bundle.containsKey("publisherName")) {
                __publisherName = bundle.getString("publisherName")
                if (__publisherName == null) {
                    throw IllegalArgumentException("Argument \"publisherName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __publisherName = ""
            }
            return PostLeadFragmentArgs(__publisherUrl, __publisherName)
        }
    }
}
