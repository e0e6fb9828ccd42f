package com.allatix.changecontacts

import android.database.sqlite.SQLiteDatabase
import app.contacts.convert.ContactsViewModel
import com.allatix.changecontacts.persistence.PhonesDatabase
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import io.fabric.sdk.android.Fabric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggingAndDatabaseTest {

    @Test
    fun logLinesAndThrowablesReachCrashReporting() {
        // Exactly the Crashlytics and Answers kits must be registered with Fabric; a missing or
        // extra kit fails the set comparison.
        assertEquals(setOf(Crashlytics::class.java, Answers::class.java), Fabric.kits().map { it.javaClass }.toSet())
        // Clearing first keeps lines recorded by earlier tests in the same process out of these
        // checks.
        Crashlytics.clear()
        Timber.d("hello %s", "world")
        val error = IllegalStateException("boom")
        Timber.e(error, "failed")
        assertTrue(Crashlytics.logLines().any { it.contains("hello world") })
        assertTrue(Crashlytics.logLines().any { it.contains("failed") })
        // distinct() lets the same throwable be recorded more than once, but no other throwable
        // may appear.
        assertEquals(listOf<Throwable>(error), Crashlytics.nonFatals().distinct())
    }

    /**
     * Returns column names in declaration order; generateSequence stops at the first null, which
     * the lambda returns once the cursor has no more rows.
     */
    private fun phonesColumns(database: PhonesDatabase): List<String> =
        database.openHelper.writableDatabase.query("PRAGMA table_info(`phones`)").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndex("name")) else null }.toList()
        }

    @Test
    fun phonesDatabaseIsCreatedOnceAndOpensAgain() {
        val app = TestSupport.app
        ContactsViewModel(app)
        val columns = listOf("contact_id", "id", "type", "name", "phone", "new_phone", "carrier", "is_selected")
        val first = PhonesDatabase.getInstance(app)
        assertEquals(columns, phonesColumns(first))
        // Closing and calling getInstance again must find the same eight columns in the file
        // created the first time.
        first.close()
        val second = PhonesDatabase.getInstance(app)
        assertEquals(columns, phonesColumns(second))
        second.close()
        assertTrue(app.getDatabasePath("phones.db").exists())
    }

    @Test
    fun phonesTableOfAnotherShapeIsRefused() {
        val app = TestSupport.app
        val file = app.getDatabasePath("phones.db").apply { parentFile!!.mkdirs() }
        // Writes a two-column phones table before the app opens the file, so the app meets an
        // existing table that does not match its schema.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE phones (id INTEGER PRIMARY KEY, phone TEXT)") }
        try {
            phonesColumns(PhonesDatabase.getInstance(app))
            fail("a wrong phones table was accepted")
        } catch (e: IllegalStateException) {
            // Room's schema validation throws IllegalStateException with this message; any other
            // exception type escapes the catch and fails the test.
            assertTrue(e.message!!.startsWith("Migration didn't properly handle phones"))
        }
    }
}
