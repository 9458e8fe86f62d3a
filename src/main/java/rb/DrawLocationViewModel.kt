package rb

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng

/** The area drawn on the location map: the stroke's points and the polygon shown. */
class DrawLocationViewModel : ViewModel() {

    /** The stroke handed on when it ends (the area to apply). */
    val polygonPoints = MutableLiveData<List<LatLng>>()

    /** The area shown: the one of the current filter, then each stroke drawn. */
    val polygon = MediatorLiveData<List<LatLng>>().apply { addSource(polygonPoints) { value = it } }

    private val pins = ArrayList<LatLng>()

    /** The pins of the stroke being drawn, in drawing order. */
    val points: List<LatLng> get() = pins.toList()

    fun addPin(latLng: LatLng) {
        pins.add(latLng)
    }

    /** A new stroke starts without pins. */
    fun reset() = pins.clear()

    fun clearDrawing() {
        pins.clear()
        polygonPoints.value = null
        polygon.value = null
    }
}
