/*
 * Checks two binder proxies by recording the transactions they send. The settings proxy must write
 * each flag as an int under its own transaction code, after the interface token. The Street View
 * fragment proxy must read its saved state and its view back out of the reply parcel.
 * RecordingBinder copies each request, so the test can reread it after the call has returned.
 */
package maps.internal

import android.os.Binder
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapProxiesTest {
    @Test
    fun eachSettingSendsItsFlagUnderItsOwnCode() {
        val binder = RecordingBinder()
        val settings: UiSettingsDelegate = UiSettingsProxy(binder)

        settings.setCompassEnabled(true)
        settings.setZoomGesturesEnabled(false)
        settings.setRotateGesturesEnabled(true)
        settings.setMapToolbarEnabled(false)

        assertEquals(listOf(1, 3, 18, 2), binder.calls.map { it.first })
        // Each recorded request begins with the interface token, so enforceInterface must consume
        // it before readInt reaches the flag; true travels as 1 and false as 0.
        assertEquals(listOf(1, 0, 1, 0), binder.calls.map { (_, data) ->
            data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
            data.readInt()
        })
    }

    @Test
    fun streetViewStateComesBackFromTheReplyAndViewsAsWrappedBinders() {
        val view = Binder()
        val binder = RecordingBinder { code, reply ->
            reply.writeNoException()
            // The reply for code 10 puts a non-zero int before the bundle, the layout in which a
            // nullable parcelable comes back in a reply.
            if (code == 10) {
                reply.writeInt(1)
                Bundle().apply { putString("pano", "p1") }.writeToParcel(reply, 0)
            } else if (code == 4) {
                reply.writeStrongBinder(view)
            }
        }
        val fragment = StreetViewFragmentProxy(binder)

        val outState = Bundle()
        fragment.onSaveInstanceState(outState)
        assertEquals("p1", outState.getString("pano"))
        // asBinder on the wrapper that onCreateView returns must be the very binder object that
        // the reply carried.
        assertSame(view, fragment.onCreateView(null, null, null).asBinder())
        fragment.onDestroy()
        assertEquals(listOf(10, 4, 14), binder.calls.map { it.first })
    }
}
