/*
 * Handles the three button actions of the draw-location screen, chosen by kind: 0 goes back, 1
 * applies the drawn polygon as a filter and closes the screen, and any other kind toggles draw
 * mode and the draw button's colors, all through state on the given fragment.
 */
package app.listing.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.adondevivir.R.id as ViewIds
import com.elriren.realestate.listing.ui.DrawLocationFragment
import app.search.PolygonFilter

class DrawLocationClickListener(
  val fragment: DrawLocationFragment,
  val kind: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> fragment.requireActivity().onBackPressed()
      1 -> {
        val points = fragment.viewModel.polygonPoints.value
        if (points != null) {
          fragment.filterViewModel.setPolygonFilter(PolygonFilter(points))
        }
        // Runs whether or not points existed; inclusive true pops location_fragment itself along
        // with everything above it.
        NavHostFragment.findNavController(fragment).popBackStack(ViewIds.location_fragment, true)
      }
      else -> {
        // The flag flips on every click, while the tint branch below is chosen separately by
        // comparing the clicked view's background with the primary color.
        fragment.hasPendingDraw = !fragment.hasPendingDraw

        if (v!!.backgroundTintList == ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))) {
          fragment.btnDraw?.backgroundTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
          fragment.btnDraw?.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
        } else {
          fragment.btnDraw?.backgroundTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
          fragment.btnDraw?.imageTintList = ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
        }
      }
    }
  }
}
