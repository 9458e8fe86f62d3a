/*
 * Turns finger strokes on a Google map into a list of coordinates for an area search, serving
 * either of two fragments chosen by the constructor used. While the target fragment's
 * hasPendingDraw flag is set, ACTION_DOWN starts a stroke. Each ACTION_MOVE converts the touch to
 * a LatLng, adds it as a pin through the fragment's view model and draws a segment from the
 * previous point. ACTION_UP ends the stroke, thins long strokes and posts the pins as
 * polygonPoints. The fragment's firstLatLng, secondLatLng, polylineList and hasPendingDraw fields
 * carry the stroke between events, so a stroke starts from its own first point only when DOWN
 * comes before MOVE.
 */
package app.listing.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.DrawLocationFragment

class DrawTouchListener : View.OnTouchListener {

    // 0 for a DrawLocationFragment, 1 for a MapListingsFragment
    @JvmField
    val mode: Int

    /**
     * Holds the fragment passed to the constructor; onTouch casts it to the type that mode names,
     * so mode and target must stay paired as the two constructors set them.
     */
    @JvmField
    val target: Any

    constructor(fragment: DrawLocationFragment) {
        mode = 0
        target = fragment
    }

    constructor(fragment: MapListingsFragment) {
        mode = 1
        target = fragment
    }

    /**
     * Returns true only for DOWN, UP and MOVE while a draw is pending, which consumes those
     * events; every other case returns false and leaves the event to the view.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (mode == 0) {
            val fragment = target as DrawLocationFragment
            val x = event.x
            val y = event.y
            // Touch coordinates are floats, but the map projection takes a Point, so they are
            // rounded to whole pixels.
            val mapPoint = Point(Math.round(x), Math.round(y))

            if (fragment.hasPendingDraw) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new stroke throws away the previous pins and the recorded segments
                        // before anything is added.
                        fragment.viewModel.reset()
                        fragment.polylineList.clear()
                        val coordinates = fragment.mMap.projection.fromScreenLocation(mapPoint)
                        // Both ends start at the touch point, so the first MOVE draws its segment
                        // from exactly here.
                        fragment.firstLatLng = coordinates
                        fragment.secondLatLng = coordinates
                        fragment.viewModel.addPin(coordinates)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Clearing the map removes everything drawn on it, including this stroke's
                        // segments, while polylineList still holds the Polyline objects read
                        // below.
                        fragment.mMap.clear()
                        // The flag had to be true to reach this branch, so this turns drawing off,
                        // and later touches return false until the fragment sets it again.
                        fragment.hasPendingDraw = !fragment.hasPendingDraw
                        // Long strokes are thinned out to about 150 pins
                        if (fragment.polylineList.size > 150) {
                            // Example: 400 segments give steps = 400/150 + 1 = 3, so indices 0, 3,
                            // ..., 399 yield 134 pins; the + 1 makes steps exceed size/150, which
                            // keeps the pin count at or below 150.
                            val steps = fragment.polylineList.size.div(150) + 1
                            fragment.viewModel.reset()
                            for (i in 0..fragment.polylineList.size - 1 step steps) {
                                val latLng =
                                    fragment.polylineList[i].points.first()
                                fragment.viewModel.addPin(latLng)
                            }
                        }
                        // With 150 segments or fewer, the pins added during DOWN and MOVE are
                        // posted unchanged; postValue delivers the list to observers later, on the
                        // main thread.
                        fragment.viewModel.polygonPoints.postValue(fragment.viewModel.points)
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The current point goes into firstLatLng while secondLatLng still holds
                        // the previous one, which gives the two ends of the new segment.
                        val currentLatLng = fragment.mMap.projection.fromScreenLocation(mapPoint)
                        fragment.firstLatLng = currentLatLng
                        fragment.viewModel.addPin(currentLatLng)
                        val polylineOptions = PolylineOptions()
                        // The segment is drawn only when both ends are non-null, and DOWN makes
                        // sure they are.
                        fragment.secondLatLng?.let {
                            polylineOptions.add(it)
                            fragment.firstLatLng
                                ?.let { latlng ->
                                    polylineOptions.add(latlng)
                                    polylineOptions
                                        .width(12f)
                                        .color(
                                            Color.argb(
                                                255,
                                                58,
                                                12,
                                                61
                                            )
                                        )
                                        .jointType(JointType.ROUND)
                                        .startCap(RoundCap())
                                        .endCap(RoundCap())
                                    val polyline =
                                        fragment.mMap.addPolyline(polylineOptions)
                                    fragment.polylineList.add(polyline)
                                }
                        }
                        // The current point becomes the start of the next segment.
                        fragment.secondLatLng = fragment.firstLatLng
                        return true
                    }
                    else -> return false
                }
            }
            return false
        }

        // Without a pending draw, a touch only clears any selected item and then returns false, so
        // the map still handles the gesture.
        val fragment = target as MapListingsFragment
        if (!fragment.hasPendingDraw) {
            if (fragment.viewModel.selectedItem.value != null) {
                fragment.viewModel.clearSelection()

            }
        } else {
            val mapPoint = Point(Math.round(event.x), Math.round(event.y))
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (fragment.viewModel.selectedItem.value != null) {
                        fragment.viewModel.clearSelection()

                    }
                    // Unlike mode 0, the pins are cleared by assigning an empty list to points
                    // instead of calling reset, and any selection is cleared first.
                    fragment.viewModel.points.value = emptyList()
                    fragment.polylineList.clear()
                    val coordinates = fragment.mMap.projection.fromScreenLocation(mapPoint)
                    fragment.firstLatLng = coordinates
                    fragment.secondLatLng = coordinates
                    fragment.viewModel.addPin(coordinates)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // Unlike mode 0, the map is not cleared here, so the stroke's segments stay
                    // visible after drawing ends; the draw button's tints are reset in the same
                    // step.
                    fragment.hasPendingDraw = !fragment.hasPendingDraw
                    fragment.binding.drawButton.backgroundTintList =
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white))
                    fragment.binding.drawButton.imageTintList =
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.newColorPrimary))
                    // Long strokes are thinned out to about 150 pins
                    if (fragment.polylineList.size > 150) {
                        // Same thinning as mode 0: at most 150 pins, taken from the starting point
                        // of every steps-th segment.
                        val steps = fragment.polylineList.size.div(150) + 1
                        fragment.viewModel.points.value = emptyList()
                        for (i in 0..fragment.polylineList.size - 1 step steps) {
                            val latLng =
                                fragment.polylineList[i].points.first()
                            fragment.viewModel.addPin(latLng)
                        }
                    }
                    // The current pin list is handed to postValue before points and previousPoints
                    // are replaced with empty lists, and isAreaDrawn records that an area now
                    // exists.
                    fragment.viewModel.polygonPoints.postValue(fragment.viewModel.points.value)
                    fragment.viewModel.points.value = emptyList()
                    fragment.viewModel.previousPoints = emptyList()
                    fragment.viewModel.isAreaDrawn = true
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentLatLng = fragment.mMap.projection.fromScreenLocation(mapPoint)
                    fragment.firstLatLng = currentLatLng
                    fragment.viewModel.addPin(currentLatLng)
                    val polylineOptions = PolylineOptions()
                    fragment.secondLatLng?.let {
                        polylineOptions.add(it)
                        fragment.firstLatLng
                            ?.let { latlng ->
                                polylineOptions.add(latlng)
                                polylineOptions
                                    .width(12f)
                                    .color(
                                        Color.argb(
                                            255,
                                            58,
                                            12,
                                            61
                                        )
                                    )
                                    .jointType(JointType.ROUND)
                                    .startCap(RoundCap())
                                    .endCap(RoundCap())
                                val polyline =
                                    fragment.mMap.addPolyline(polylineOptions)
                                fragment.polylineList.add(polyline)
                            }
                    }
                    fragment.secondLatLng = fragment.firstLatLng
                    return true
                }
                else -> return false
            }
        }
        return false
    }
}
