/*
 * Rebuilds the map screen's navigation arguments from a Bundle, requiring title, latitude and
 * longitude as non-null strings and throwing IllegalArgumentException otherwise.
 */
package app.posting2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All three values stay strings; nothing here parses latitude or longitude into numbers.
 */
data class MapScreenFragmentArgs(
  val title: String,
  val latitude: String,
  val longitude: String,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapScreenFragmentArgs {
      // Sets the bundle's class loader to this class's before any read, so unparcelling uses it.
      bundle.classLoader = MapScreenFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but maps to null is rejected separately from a missing key, each
        // with its own message.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __latitude : String?
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getString("latitude")
        if (__latitude == null) {
          throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
      }
      val __longitude : String?
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getString("longitude")
        if (__longitude == null) {
          throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three checks pass, so the nullable locals smart-cast to String.
      return MapScreenFragmentArgs(
        title = __title,
        latitude = __latitude,
        longitude = __longitude
      )
    }
  }
}
