/*
 * Holds the two string arguments of the alert-creation screen and rebuilds them from a Bundle,
 * reading each key on its own. If a key is absent, that argument falls back to the literal text
 * "null", so callers always get a non-null String.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAlertArgs(
    val serializedFilterId: String = "null",
    val newSerializedFilterId: String = "null"
) : NavArgs {
    override fun toString(): String =
        "CreateAlertFragmentArgs(serializedFilterId=$serializedFilterId, newSerializedFilterId=$newSerializedFilterId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAlertArgs {
            // Set before any get call so the Bundle unparcels its values with this class's loader.
            bundle.classLoader = CreateAlertArgs::class.java.classLoader
            val __serializedFilterId: String
            if (bundle.containsKey("serialized_filter_id")) {
                // A key that is present but maps to null is rejected, not defaulted:
                // putString("serialized_filter_id", null) makes this throw instead of yielding
                // "null".
                __serializedFilterId = bundle.getString("serialized_filter_id") ?: throw IllegalArgumentException("Argument \"serialized_filter_id\" is marked as non-null but was passed a null value.")
            } else {
                __serializedFilterId = "null"
            }
            val __newSerializedFilterId: String
            if (bundle.containsKey("new_serialized_filter_id")) {
                __newSerializedFilterId = bundle.getString("new_serialized_filter_id") ?: throw IllegalArgumentException("Argument \"new_serialized_filter_id\" is marked as non-null but was passed a null value.")
            } else {
                __newSerializedFilterId = "null"
            }
            return CreateAlertArgs(__serializedFilterId, __newSerializedFilterId)
        }
    }
}
