/*
 * Room database class whose companion builds a database in the file phones.db, always using the
 * application context.
 */
package com.allatix.changecontacts.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class PhonesDatabase : RoomDatabase() {

    companion object {
        private val FILE_NAME = "phones.db"

        /**
         * Each call builds a new instance; nothing here caches one.
         */
        fun getInstance(context: Context): PhonesDatabase {
            // The application context outlives any Activity, so the database never holds on to the
            // caller.
            val applicationContext = context.applicationContext
            if (FILE_NAME.trim().isEmpty()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            if (applicationContext == null) {
                throw IllegalArgumentException("Cannot provide null context for the database.")
            }
            // build() only configures; Room opens the file on first access.
            return Room.databaseBuilder(applicationContext, PhonesDatabase::class.java, FILE_NAME).build()
        }

    }

}
