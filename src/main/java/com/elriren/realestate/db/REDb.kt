package com.elriren.realestate.db

import androidx.room.RoomDatabase
import app.posting.PostingDao

/**
 * The app's database: the posting cache (tables posting, posting_mini, posting_mini_map) and the
 * recent searches and alerts (table alert). Its implementation, REDb_Impl, is written the way Room
 * generates it; Room.databaseBuilder finds it by name. Build it with allowMainThreadQueries():
 * the create-alert screen reads an alert on the main thread.
 */
abstract class REDb : RoomDatabase() {
    abstract fun postingDao(): PostingDao

    abstract fun alertDao(): AlertDao
}
