/*
 * Checks whether a bundle holds a key after setting the bundle's class loader to that of a given
 * class, so any unparceling the lookup triggers uses that loader; the extension function forwards
 * to the same check.
 */
package app.listing.ui

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object BundleUtils {
    @JvmStatic
    fun hasBundleKey(bundle: Bundle?, name: String, clazz: Class<*>, key: String): Boolean {
        // Reports a missing bundle under the caller's parameter name
        Intrinsics.checkNotNullParameter(bundle, name)
        // The !! cannot fail here, because a null bundle has already thrown in the check above.
        bundle!!.classLoader = clazz.classLoader

        return bundle.containsKey(key)
    }
}

fun Bundle?.hasBundleKey(name: String, clazz: Class<*>, key: String): Boolean =
    BundleUtils.hasBundleKey(this, name, clazz, key)
