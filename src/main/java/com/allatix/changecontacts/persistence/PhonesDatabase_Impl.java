package com.allatix.changecontacts.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.PhonesOpenHelper;

/**
 * Room's generated half of PhonesDatabase, written by hand.
 */
public final class PhonesDatabase_Impl extends PhonesDatabase {
    // Room.databaseBuilder(...).build() loads this class by name.
    // Nested classes swap dots for underscores, e.g. PhonesDatabase becomes
    // PhonesDatabase_Impl in the same package.

    /** Schema identity hash, the same value PhonesOpenHelper writes into room_master_table. */
    static final String IDENTITY_HASH = "72df10e00b9c9e2c2812464fd64cadcf";

    /** Room's legacy hash: MD5 of the phones table's CREATE statement. */
    static final String LEGACY_HASH = "a14a0b593a0f3dc2ff7d8ec2112598fd";

    // The generated class must have a public no-argument constructor.
    public PhonesDatabase_Impl() {
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // On open, RoomOpenHelper compares the hash stored in room_master_table with these hashes
        // and stops on a mismatch. A schema change must change them together with the version
        // passed here.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new PhonesOpenHelper(this, 1), IDENTITY_HASH, LEGACY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only "phones" is tracked. Observers of any table not listed here are never notified.
        return new InvalidationTracker(this, "phones");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `phones`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run only after the transaction has ended, because VACUUM
            // cannot run inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // An outer transaction may still be open; in that case VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called from PhonesOpenHelper.onOpen: keeps the opened database and starts invalidation
     * tracking (RoomDatabase's tracker hook is protected, so the helper reaches it through here).
     */
    public void onOpenDatabase(SupportSQLiteDatabase _db) {
        // The handle is kept first and tracking starts next, so the callbacks below run on an open
        // database with tracking already running.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback _callback : mCallbacks) {
                _callback.onOpen(_db);
            }
        }
    }
}
