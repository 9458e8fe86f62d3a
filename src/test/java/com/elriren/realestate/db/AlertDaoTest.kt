/*
 * Checks the Room alert DAO against an in-memory database: writes run on a single background
 * executor and are awaited, reads by id run on the main thread as allowMainThreadQueries permits,
 * and the LiveData list is observed while the test pumps the main looper. The executor and
 * database are closed after the test.
 */
package com.elriren.realestate.db

import alerts.AlertRecord
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AlertDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), REDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.alertDao()
    private val diskIO = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        diskIO.shutdown()
        db.close()
    }

    @Test
    fun alertRecordIsStoredAndFoundById() {
        val saved = AlertRecord(7, "Casas en Palermo", "Venta,Casa", "{\"searchType\":\"1\"}", 1)
        val recent = AlertRecord(3, "Deptos", "Alquiler", "{\"searchType\":\"2\"}", 0)
        // submit(...).get() blocks until the insert has finished, so the reads below see both
        // rows.
        diskIO.submit { dao.insert(listOf(saved, recent)) }.get()

        // read on the main thread, as the create-alert screen does
        assertEquals(saved, dao.findById(7))
        // A record's json and filterData are expected to hold the same value.
        assertEquals(saved.json, dao.findById(7)?.filterData)
        assertNull(dao.findById(8))

        val alerts = dao.getAlerts()
        var seen: List<AlertRecord>? = null
        val observer = Observer<List<AlertRecord>> { seen = it }
        alerts.observeForever(observer)
        // At most 500 rounds of idling the looper and sleeping 5 ms, about 2.5 seconds, for Room's
        // background query to post its first list.
        repeat(500) {
            if (seen == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        alerts.removeObserver(observer)
        // Id 3 comes before id 7 although it was inserted second, so the test relies on the
        // query's ordering, not insertion order.
        assertEquals(listOf(recent, saved), seen)

        diskIO.submit { dao.deleteAll() }.get()
        assertNull(dao.findById(7))
    }
}
