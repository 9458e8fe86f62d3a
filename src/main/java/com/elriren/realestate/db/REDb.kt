package com.elriren.realestate.db

import androidx.room.RoomDatabase
import app.posting.PostingDao

/**
 * The app's database: the posting cache (tables posting, posting_mini, posting_mini_map). Its
 * implementation, REDb_Impl, is written the way Room generates it; Room.databaseBuilder finds it
 * by name.
 */
abstract class REDb : RoomDatabase() {
    abstract fun postingDao(): PostingDao
}
