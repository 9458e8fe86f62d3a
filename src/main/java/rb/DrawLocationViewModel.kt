package rb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng

/** The area drawn on the location map: the stroke's points and the polygon shown. */
class DrawLocationViewModel : ViewModel() {

    val polygon = MutableLiveData<List<LatLng>>()
    val polygonPoints = MutableLiveData<List<LatLng>>()

    fun clearDrawing() {
        polygonPoints.value = null
        polygon.value = null
    }
}
