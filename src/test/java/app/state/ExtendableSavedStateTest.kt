/*
 * Writes an ExtendableSavedState to a Parcel and reads it back through its CREATOR. Checks that
 * the wrapped super state and each named child Bundle survive the round trip.
 */
package app.state

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendableSavedStateTest {
    @Test
    fun childStatesAndSuperStateSurviveAParcel() {
        val state = ExtendableSavedState(Bundle().apply { putString("view", "super") })
        state.childStates.put("first", Bundle().apply { putInt("n", 1) })
        state.childStates.put("second", Bundle().apply { putInt("n", 2) })

        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0)
        // The ClassLoaderCreator form passes a class loader that the nested Bundles are read with.
        val read = (ExtendableSavedState.CREATOR as android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>)
            .createFromParcel(parcel, javaClass.classLoader)
        // The parcel is recycled only after everything has been read from it.
        parcel.recycle()

        assertEquals("super", (read.superState as Bundle).getString("view"))
        assertEquals(2, read.childStates.size())
        assertEquals(1, read.childStates["first"]!!.getInt("n"))
        assertEquals(2, read.childStates["second"]!!.getInt("n"))
    }
}
