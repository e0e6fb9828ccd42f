package app.database;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.allatix.changecontacts.persistence.PhonesDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops, and checks the schema of the phones table for the given schema version.
 */
public class PhonesOpenHelper extends RoomOpenHelper.Delegate {
    public final PhonesDatabase_Impl database;

    public PhonesOpenHelper(PhonesDatabase_Impl db, int version) {
        super(version);
        this.database = db;
    }

    /**
     * Creates the phones table with every column NOT NULL and id as primary key, then records the
     * schema identity hash in the master table.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phones` (`contact_id` INTEGER NOT NULL, "
                + "`id` INTEGER NOT NULL, "
                + "`type` INTEGER NOT NULL, "
                + "`name` TEXT NOT NULL, "
                + "`phone` TEXT NOT NULL, "
                + "`new_phone` TEXT NOT NULL, "
                + "`carrier` TEXT NOT NULL, "
                + "`is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the hash identifying this schema; changing the table definition without
        // changing this value lets a mismatched schema pass the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"72df10e00b9c9e2c2812464fd64cadcf\")");
    }

    /**
     * Drops only the phones table; the master table row is left in place.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `phones`");
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the FTS content sync triggers before migrating.
        List<String> _dropSql = new ArrayList<String>();
        String _queryTriggers = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
        Cursor _cursor2 = _db.query(_queryTriggers);
        try {
            while (_cursor2.moveToNext()) {
                final String _curName;
                _curName = _cursor2.getString(0);
                _dropSql.add(_curName);
            }
        } finally {
            _cursor2.close();
        }
        // Names are collected first so no trigger is dropped while the cursor over sqlite_master
        // is still open.
        for (String _sql : _dropSql) {
            // Only triggers with this prefix are dropped; any other trigger is kept.
            if (_sql.startsWith("room_fts_content_sync_")) {
                _db.execSQL("DROP TRIGGER IF EXISTS " + _sql);
            }
        }
    }

    /**
     * Compares the expected phones schema with what the database actually holds and throws on any
     * difference.
     */
    @Override
    public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPhones = new HashMap<String, TableInfo.Column>(8);
        _columnsPhones.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0));
        // The last argument is the primary key position: 1 marks id as the only key column, 0
        // means not part of the key.
        _columnsPhones.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhones.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsPhones.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPhones.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsPhones.put("new_phone", new TableInfo.Column("new_phone", "TEXT", true, 0));
        _columnsPhones.put("carrier", new TableInfo.Column("carrier", "TEXT", true, 0));
        _columnsPhones.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0));
        // The expected schema declares no foreign keys and no indices, so any present in the table
        // causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhones = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhones = new TableInfo("phones", _columnsPhones, _foreignKeysPhones, _indicesPhones);

        // Reads the columns of the existing table.
        // A table that does not exist yields no columns, leaving the map empty and
        // guaranteeing a mismatch.
        // Reads the foreign keys of the existing table.
        // Reads the indices of the existing table; null when they cannot be read.
        // Only indices with origin "c" are compared; those SQLite creates implicitly
        // for primary keys or unique constraints are skipped.
        // One unreadable index discards the whole set, leaving it null instead of
        // partly filled.
        final TableInfo _existingPhones = TableInfo.read(_db, "phones");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // stops the open with both schemas in the message.
        if (!_infoPhones.equals(_existingPhones)) {
            throw new IllegalStateException("Migration didn't properly handle phones(com.allatix.changecontacts.persistence.Phone).\n"
                    + " Expected:\n" + _infoPhones + "\n"
                    + " Found:\n" + _existingPhones);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    /**
     * Keeps the opened database on the RoomDatabase and starts its invalidation tracking, as
     * Room's generated code does.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        database.onOpenDatabase(_db);
    }
}
