package com.allatix.changecontacts.persistence

import android.content.Context
import b.c.a.a.c_2
import b.v.a_2
import b.v.p
import b.x.a.a.e_2

abstract class PhonesDatabase : p() {

    companion object {
        private val FILE_NAME = "phones.db"

        /**
         * Builds a new database instance on every call; callers keep the one they use.
         */
        fun getInstance(context: Context): PhonesDatabase {
            val applicationContext = context.applicationContext
            // FILE_NAME is a non-empty constant, so this check never throws.
            if (FILE_NAME.trim().isEmpty()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            val journalMode = p.b_2.AUTOMATIC
            val migrations = p.c_2()
            if (applicationContext == null) {
                throw IllegalArgumentException("Cannot provide null context for the database.")
            }
            val executor = c_2.b
            val factory = e_2()
            val configuration = a_2(applicationContext, FILE_NAME, factory, migrations, null, false,
                    journalMode.a(applicationContext), executor, executor, false, true, false, null)

            // Load the generated implementation class by name
            val packageName = PhonesDatabase::class.java.`package`.name
            val canonicalName = PhonesDatabase::class.java.canonicalName
            // Nested classes swap dots for underscores, e.g. PhonesDatabase becomes
            // PhonesDatabase_Impl in the same package.
            val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName)
                    .replace('.', '_') + "_Impl"
            val database: Any = try {
                // The generated class must have a public no-argument constructor.
                Class.forName(if (packageName.isEmpty()) implName else "$packageName.$implName").newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("cannot find implementation for " + PhonesDatabase::class.java.canonicalName
                        + ". " + implName + " does not exist")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor" + PhonesDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + PhonesDatabase::class.java.canonicalName)
            }
            val room = database as p
            // The instance cannot be used until this configuration call has run.
            room.b(configuration)
            return room as PhonesDatabase
        }

    }

}
