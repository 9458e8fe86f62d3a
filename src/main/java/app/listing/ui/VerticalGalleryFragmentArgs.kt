/*
 * Holds the vertical gallery screen's navigation arguments and builds them from a Bundle, with
 * fromBundle delegating to Factory.create.
 */
package app.listing.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerticalGalleryFragmentArgs(
  val postingId: String = "",
  val postingType: String = "",
  val postingPosition: String = "",
  val postingLevel: String? = "null",
  val categoryListing: String? = "null",
  val operationType: String? = "null"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerticalGalleryFragmentArgs {
      return Factory.create(bundle)
    }
  }

  object Factory {
    // @formatter:off
    @JvmStatic fun create(bundle: Bundle): VerticalGalleryFragmentArgs {
      // Set before any read so the bundle unparcels with this class's loader.
      bundle.classLoader = VerticalGalleryFragmentArgs::class.java.classLoader
      // For the three non-null strings a missing key gives an empty string, while a key present
      // with a null value throws IllegalArgumentException. For the three nullable ones a missing
      // key gives the text "null", not a Kotlin null, and a key mapped to null gives a real null:
      // absent postingLevel yields "null", putString("postingLevel", null) yields null.
      return VerticalGalleryFragmentArgs(
        postingId = if (bundle.containsKey("postingId")) bundle.getString("postingId") ?: throw IllegalArgumentException("Argument \"postingId\" is marked as non-null but was passed a null value.") else "",
        postingType = if (bundle.containsKey("postingType")) bundle.getString("postingType") ?: throw IllegalArgumentException("Argument \"postingType\" is marked as non-null but was passed a null value.") else "",
        postingPosition = if (bundle.containsKey("postingPosition"))  bundle.getString("postingPosition")  ?: throw IllegalArgumentException("Argument \"postingPosition\" is marked as non-null but was passed a null value.") else "",

        postingLevel = if (bundle.containsKey("postingLevel")) bundle.getString("postingLevel") else "null",

        categoryListing = if (bundle.containsKey("categoryListing")) bundle.getString("categoryListing") else "null",
        operationType = if (bundle.containsKey("operationType")) bundle.getString("operationType") else "null")
    }
    // @formatter:on
  }
}
