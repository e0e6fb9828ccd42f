package app.database;

import android.database.Cursor;

import b.v.q;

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
public class PhonesOpenHelper extends q.a_2 {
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
    public void a(b.x.a.b_2 _db) {
        b.x.a.a.b_2 _db2 = (b.x.a.a.b_2) _db;
        _db2.b.execSQL("CREATE TABLE IF NOT EXISTS `phones` (`contact_id` INTEGER NOT NULL, "
                + "`id` INTEGER NOT NULL, "
                + "`type` INTEGER NOT NULL, "
                + "`name` TEXT NOT NULL, "
                + "`phone` TEXT NOT NULL, "
                + "`new_phone` TEXT NOT NULL, "
                + "`carrier` TEXT NOT NULL, "
                + "`is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        b.x.a.a.b_2 _db3 = (b.x.a.a.b_2) _db;
        _db3.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        b.x.a.a.b_2 _db4 = (b.x.a.a.b_2) _db;
        // Row 42 stores the hash identifying this schema; changing the table definition without
        // changing this value lets a mismatched schema pass the identity check.
        _db4.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"72df10e00b9c9e2c2812464fd64cadcf\")");
    }

    /**
     * Drops only the phones table; the master table row is left in place.
     */
    @Override
    public void b(b.x.a.b_2 _db) {
        b.x.a.a.b_2 _db2 = (b.x.a.a.b_2) _db;
        _db2.b.execSQL("DROP TABLE IF EXISTS `phones`");
    }

    @Override
    public void d(b.x.a.b_2 _db) {
        // Drops the FTS content sync triggers before migrating.
        List<String> _dropSql = new ArrayList<String>();
        b.x.a.a.b_2 _db2 = (b.x.a.a.b_2) _db;
        String _queryTriggers = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
        Cursor _cursor2 = _db2.a(_queryTriggers);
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
                b.x.a.a.b_2 _db3 = (b.x.a.a.b_2) _db;
                _db3.b.execSQL("DROP TRIGGER IF EXISTS " + _sql);
            }
        }
    }

    /**
     * Compares the expected phones schema with what the database actually holds and throws on any
     * difference.
     */
    @Override
    public void e(b.x.a.b_2 _db) {
        final HashMap<String, b.v.b.a_2.a_3> _columnsPhones = new HashMap<String, b.v.b.a_2.a_3>(8);
        _columnsPhones.put("contact_id", new b.v.b.a_2.a_3("contact_id", "INTEGER", true, 0));
        // The last argument is the primary key position: 1 marks id as the only key column, 0
        // means not part of the key.
        _columnsPhones.put("id", new b.v.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsPhones.put("type", new b.v.b.a_2.a_3("type", "INTEGER", true, 0));
        _columnsPhones.put("name", new b.v.b.a_2.a_3("name", "TEXT", true, 0));
        _columnsPhones.put("phone", new b.v.b.a_2.a_3("phone", "TEXT", true, 0));
        _columnsPhones.put("new_phone", new b.v.b.a_2.a_3("new_phone", "TEXT", true, 0));
        _columnsPhones.put("carrier", new b.v.b.a_2.a_3("carrier", "TEXT", true, 0));
        _columnsPhones.put("is_selected", new b.v.b.a_2.a_3("is_selected", "INTEGER", true, 0));
        // The expected schema declares no foreign keys and no indices, so any present in the table
        // causes a mismatch.
        final HashSet<b.v.b.a_2.b_2> _foreignKeysPhones = new HashSet<b.v.b.a_2.b_2>(0);
        final HashSet<b.v.b.a_2.d_2> _indicesPhones = new HashSet<b.v.b.a_2.d_2>(0);
        final b.v.b.a_2 _infoPhones = new b.v.b.a_2("phones", _columnsPhones, _foreignKeysPhones, _indicesPhones);

        // Reads the columns of the existing table.
        b.x.a.a.b_2 _db2 = (b.x.a.a.b_2) _db;
        Cursor _columnsCursor = _db2.a("PRAGMA table_info(`" + "phones" + "`)");
        final Map<String, b.v.b.a_2.a_3> _existingColumns = new HashMap<String, b.v.b.a_2.a_3>();
        try {
            // A table that does not exist yields no columns, leaving the map empty and
            // guaranteeing a mismatch.
            if (_columnsCursor.getColumnCount() > 0) {
                int _nameIndex = _columnsCursor.getColumnIndex("name");
                int _typeIndex = _columnsCursor.getColumnIndex("type");
                int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                int _pkIndex = _columnsCursor.getColumnIndex("pk");
                while (_columnsCursor.moveToNext()) {
                    String _name = _columnsCursor.getString(_nameIndex);
                    String _type = _columnsCursor.getString(_typeIndex);
                    boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                    int _pk = _columnsCursor.getInt(_pkIndex);
                    _existingColumns.put(_name, new b.v.b.a_2.a_3(_name, _type, _notNull, _pk));
                }
            }
        } finally {
            _columnsCursor.close();
        }

        // Reads the foreign keys of the existing table.
        final Set<b.v.b.a_2.b_2> _existingForeignKeys = new HashSet<b.v.b.a_2.b_2>();
        Cursor _foreignKeysCursor = _db2.a("PRAGMA foreign_key_list(`" + "phones" + "`)");
        try {
            int _idIndex = _foreignKeysCursor.getColumnIndex("id");
            int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
            int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
            int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
            int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
            // The ordered key list is read before the position loop, which moves the cursor
            // itself.
            List<b.v.b.a_2.c_2> _orderedKeys = b.v.b.a_2.a(_foreignKeysCursor);
            int _count = _foreignKeysCursor.getCount();
            for (int _position = 0; _position < _count; _position++) {
                _foreignKeysCursor.moveToPosition(_position);
                // Only the first row of each constraint (seq 0) creates an entry; the other rows
                // for that id are merged in through the ordered key list.
                if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                    int _id = _foreignKeysCursor.getInt(_idIndex);
                    List<String> _columns = new ArrayList<String>();
                    List<String> _referenceColumns = new ArrayList<String>();
                    for (b.v.b.a_2.c_2 _key : _orderedKeys) {
                        if (_key.a == _id) {
                            _columns.add(_key.c);
                            _referenceColumns.add(_key.d);
                        }
                    }
                    _existingForeignKeys.add(new b.v.b.a_2.b_2(_foreignKeysCursor.getString(_tableIndex),
                            _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                            _columns, _referenceColumns));
                }
            }
        } finally {
            _foreignKeysCursor.close();
        }

        // Reads the indices of the existing table; null when they cannot be read.
        Set<b.v.b.a_2.d_2> _existingIndices = null;
        Cursor _indicesCursor = _db2.a("PRAGMA index_list(`" + "phones" + "`)");
        try {
            int _nameIndex = _indicesCursor.getColumnIndex("name");
            int _originIndex = _indicesCursor.getColumnIndex("origin");
            int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
            if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                Set<b.v.b.a_2.d_2> _found = new HashSet<b.v.b.a_2.d_2>();
                while (_indicesCursor.moveToNext()) {
                    // Only indices with origin "c" are compared; those SQLite creates implicitly
                    // for primary keys or unique constraints are skipped.
                    if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                        continue;
                    }
                    b.v.b.a_2.d_2 _index = b.v.b.a_2.a(_db2, _indicesCursor.getString(_nameIndex),
                            _indicesCursor.getInt(_uniqueIndex) == 1);
                    // One unreadable index discards the whole set, leaving it null instead of
                    // partly filled.
                    if (_index == null) {
                        _found = null;
                        break;
                    }
                    _found.add(_index);
                }
                _existingIndices = _found;
            }
        } finally {
            _indicesCursor.close();
        }

        final b.v.b.a_2 _existingPhones = new b.v.b.a_2("phones", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // stops the open with both schemas in the message.
        if (!_infoPhones.equals(_existingPhones)) {
            throw new IllegalStateException("Migration didn't properly handle phones(com.allatix.changecontacts.persistence.Phone).\n"
                    + " Expected:\n" + _infoPhones + "\n"
                    + " Found:\n" + _existingPhones);
        }
    }

    @Override
    public void c(b.x.a.b_2 _db) {
    }
}
