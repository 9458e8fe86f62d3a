package maps.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiSettingsProxyTest {
    @Test
    fun eachSettingSendsItsFlagUnderItsOwnCode() {
        val binder = RecordingBinder()
        val settings: UiSettingsDelegate = UiSettingsProxy(binder)

        settings.setCompassEnabled(true)
        settings.setZoomGesturesEnabled(false)
        settings.setRotateGesturesEnabled(true)
        settings.setMapToolbarEnabled(false)

        assertEquals(listOf(1, 3, 18, 2), binder.calls.map { it.first })
        assertEquals(listOf(1, 0, 1, 0), binder.calls.map { (_, data) ->
            data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
            data.readInt()
        })
    }
}
