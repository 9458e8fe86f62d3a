package com.elriren.realestate.db

import alerts.AlertRecord
import androidx.lifecycle.LiveData

/** The recent searches and alerts kept on the device (table alert). Writes run off the main thread. */
interface AlertDao {
    fun findById(id: Int): AlertRecord?

    /** All records by their index, updated whenever the table changes. */
    fun getAlerts(): LiveData<List<AlertRecord>>

    fun insert(records: List<AlertRecord>)

    fun deleteAll()
}
