/*
 * SQLite store of saved cards in cards.db at schema version 1. onCreate builds the userslist
 * table, and insert and update write a name plus every FIELDS value taken from a card bundle.
 * getCard reads those values back into a bundle. Column names and bundle keys both come from
 * FIELDS, so one array keeps creation, writes and reads aligned.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

/**
 * The saved cards: table userslist (id, name, then one column per card bundle key, named as the
 * key).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Order matters: FramesActivity copies its extras onto this array by index, and getCard reads
     * cursor columns by the same index.
     */
    public static final String[] FIELDS = {"selectedImageUri", "edit_girl_name", "edit_boys_name", "edit_event",
            "edit_date", "edit_month", "edit_day", "edit_year", "edit_daygo", "edit_quotes"};

    // The int is what callers pass (0); it selects nothing.
    public DatabaseHelper(Context context, int mode) {
        super(context, "cards.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The result reads as CREATE TABLE userslist (id INTEGER PRIMARY KEY AUTOINCREMENT, name
        // TEXT, selectedImageUri TEXT, edit_girl_name TEXT, … , edit_quotes TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE userslist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT");
        for (String field : FIELDS) {
            sql.append(", ").append(field).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static ContentValues values(String name, Bundle card) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        for (String field : FIELDS) {
            // A key missing from the bundle gives null, which is stored as SQL NULL.
            values.put(field, card.getString(field));
        }
        return values;
    }

    public long insert(String name, Bundle card) {
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert("userslist", null, values(name, card));
    }

    public void update(int id, String name, Bundle card) {
        // Only the row with a matching id is overwritten; an unknown id changes no row.
        getWritableDatabase().update("userslist", values(name, card), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The row's fields under the bundle keys, plus int "id". */
    public Bundle getCard(int id) {
        Bundle card = new Bundle();
        Cursor cursor = getReadableDatabase().query("userslist", FIELDS, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        // For an unknown id the loop is skipped and the bundle holds only "id".
        if (cursor.moveToFirst()) {
            for (int i = 0; i < FIELDS.length; i++) {
                // Column i lines up with FIELDS[i] because FIELDS itself is the projection passed
                // to query.
                card.putString(FIELDS[i], cursor.getString(i));
            }
        }
        cursor.close();
        card.putInt("id", id);
        return card;
    }
}
