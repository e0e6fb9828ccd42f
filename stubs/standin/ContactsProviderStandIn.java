/*
 * Stand-in for the phone's contacts provider (authority "com.android.contacts", see
 * android.provider.ContactsContract), which Robolectric does not have. Phone rows live in memory
 * with the columns raw_contact_id, _id, data2 (Phone.TYPE), display_name and data1 (Phone.NUMBER).
 *
 * Supported: query() on Phone.CONTENT_URI (content://com.android.contacts/data/phones) and on
 * Data.CONTENT_URI, answering exactly the requested projection, unsorted; update() on
 * Data.CONTENT_URI (and Phone.CONTENT_URI) with values for these columns. Selections: null, or
 * "column = ?" terms joined by AND, e.g. the app's "raw_contact_id = ? AND _id = ? ".
 * ContentResolver.applyBatch() works through ContentProvider's own applyBatch, which calls
 * update(). getType answers no type; insert and delete are not supported (the app does not use them).
 *
 * Use under Robolectric (tests and the start):
 *   ContactsProviderStandIn contacts =
 *       Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
 *   contacts.loadSampleContacts();          // rows from stubs/contacts.csv (working dir = project root)
 *   // or contacts.addPhone(rawContactId, id, Phone.TYPE_MOBILE, "Name", "0168 123 4567");
 *   ... run the app ...
 *   contacts.numberOf(id);                  // the stored number of a row
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsProviderStandIn extends ContentProvider {
    /** The sample data file, relative to the working directory (the project root under Maven). */
    public static final String SAMPLE_FILE = "stubs/contacts.csv";

    /** The columns of a row, in this order. */
    public static final List<String> COLUMNS = Arrays.asList(
            Phone.RAW_CONTACT_ID, Phone._ID, Phone.TYPE, Phone.DISPLAY_NAME, Phone.NUMBER);
    private static final List<String> INTEGER_COLUMNS = Arrays.asList(
            Phone.RAW_CONTACT_ID, Phone._ID, Phone.TYPE);

    private static final int DATA = 1;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", DATA);
    }

    /** Rows in insertion order; each maps column name to Long (integer columns) or String. */
    private final List<Map<String, Object>> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
        for (String column : columns) {
            checkColumn(column);
        }
        // sortOrder is ignored and rows come in insertion order, unlike the Android contacts
        // provider, which sorts by it.
        List<Map<String, Object>> result = select(uri, selection, selectionArgs);
        MatrixCursor cursor = new MatrixCursor(columns, result.size());
        for (Map<String, Object> row : result) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        synchronized (this) {
            List<Map<String, Object>> matching = select(uri, selection, selectionArgs);
            for (String column : values.keySet()) {
                checkColumn(column);
            }
            for (Map<String, Object> row : matching) {
                for (String column : values.keySet()) {
                    row.put(column, convert(column, values.get(column)));
                }
            }
            count = matching.size();
        }
        if (count > 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("stand-in: insert is not supported: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("stand-in: delete is not supported: " + uri);
    }

    /** The rows (live) that uri, selection and args pick, in insertion order. */
    private List<Map<String, Object>> select(Uri uri, String selection, String[] args) {
        if (MATCHER.match(uri) != DATA) {
            throw new IllegalArgumentException("stand-in: unknown uri " + uri);
        }
        Map<String, String> bySelection = parseSelection(selection, args);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (matches(row, bySelection)) {
                result.add(row);
            }
        }
        return result;
    }

    /** "col = ? AND col = ?" -> {col: arg, ...}; null or blank -> {} (all rows). */
    private static Map<String, String> parseSelection(String selection, String[] args) {
        Map<String, String> terms = new LinkedHashMap<>();
        if (selection == null || selection.trim().isEmpty()) {
            return terms;
        }
        String[] parts = selection.trim().split("(?i)\\s+AND\\s+");
        if (args == null || args.length != parts.length) {
            throw new IllegalArgumentException("stand-in: " + parts.length + " terms but "
                    + (args == null ? 0 : args.length) + " arguments in selection: " + selection);
        }
        for (int i = 0; i < parts.length; i++) {
            String[] sides = parts[i].split("=", -1);
            if (sides.length != 2 || !sides[1].trim().equals("?")) {
                throw new IllegalArgumentException(
                        "stand-in: only \"column = ?\" terms joined by AND are supported: " + selection);
            }
            String column = sides[0].trim();
            checkColumn(column);
            terms.put(column, args[i]);
        }
        return terms;
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> terms) {
        for (Map.Entry<String, String> term : terms.entrySet()) {
            Object value = row.get(term.getKey());
            Object arg;
            try {
                arg = convert(term.getKey(), term.getValue());
            } catch (NumberFormatException e) {
                return false;
            }
            if (value == null || !value.equals(arg)) {
                return false;
            }
        }
        return true;
    }

    private static void checkColumn(String column) {
        if (!COLUMNS.contains(column)) {
            throw new IllegalArgumentException("stand-in: no such column: " + column);
        }
    }

    /** Integer columns hold Long values, the others Strings. */
    private static Object convert(String column, Object value) {
        if (value == null) {
            return null;
        }
        if (INTEGER_COLUMNS.contains(column)) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        return value.toString();
    }

    // ---- filling and reading the rows (for tests and the start) ----

    public synchronized void addPhone(long rawContactId, long id, int type, String displayName, String number) {
        for (Map<String, Object> row : rows) {
            if (Long.valueOf(id).equals(row.get(Phone._ID))) {
                throw new IllegalArgumentException("stand-in: a row with _id " + id + " exists");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(Phone.RAW_CONTACT_ID, rawContactId);
        row.put(Phone._ID, id);
        row.put(Phone.TYPE, (long) type);
        row.put(Phone.DISPLAY_NAME, displayName);
        row.put(Phone.NUMBER, number);
        rows.add(row);
    }

    /** Adds the rows of SAMPLE_FILE; returns how many. */
    public int loadSampleContacts() throws IOException {
        return load(new File(SAMPLE_FILE));
    }

    private int load(File csv) throws IOException {
        try (InputStream in = new FileInputStream(csv)) {
            return load(in);
        }
    }

    /**
     * Adds rows from CSV lines "raw_contact_id,_id,type,display_name,number" (no quoting; lines
     * starting with '#', blank lines and a header line starting with "raw_contact_id" are skipped).
     * Returns how many rows were added.
     */
    private int load(InputStream csv) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(csv, StandardCharsets.UTF_8));
        int added = 0;
        int lineNo = 0;
        for (String line; (line = reader.readLine()) != null; ) {
            lineNo++;
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(Phone.RAW_CONTACT_ID)) {
                continue;
            }
            String[] f = trimmed.split(",", -1);
            if (f.length != 5) {
                throw new IOException("line " + lineNo + ": expected 5 fields, got " + f.length + ": " + line);
            }
            try {
                addPhone(Long.parseLong(f[0].trim()), Long.parseLong(f[1].trim()),
                        Integer.parseInt(f[2].trim()), f[3].trim(), f[4].trim());
            } catch (NumberFormatException e) {
                throw new IOException("line " + lineNo + ": " + e.getMessage() + ": " + line);
            }
            added++;
        }
        return added;
    }

    /** The stored number of the row with this _id, or null when there is no such row. */
    public synchronized String numberOf(long id) {
        for (Map<String, Object> row : rows) {
            if (Long.valueOf(id).equals(row.get(Phone._ID))) {
                return (String) row.get(Phone.NUMBER);
            }
        }
        return null;
    }
}
