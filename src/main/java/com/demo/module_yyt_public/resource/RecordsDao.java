/*
 * Opens a one-table SQLite database through an anonymous SQLiteOpenHelper, which creates the file
 * and table on first use. Each method asks the helper for a database on every call. addRecords
 * relies on isHasRecord to skip texts already stored, and the readers sort by the autoincrement
 * id, so lists come back in insertion order.
 */
package com.demo.module_yyt_public.resource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The resource search history, kept in a small SQLite table on the device: each search text once,
 * in the order first searched.
 */
public class RecordsDao {

    private static final String TABLE = "records";

    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        // The application context keeps the helper from holding on to an Activity. With version 1
        // and an empty onUpgrade, an existing table is left as it is.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "resource_search_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, name varchar(200))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addRecords(String record) {
        // Uniqueness rests on this check alone; the table has no unique constraint on name.
        if (isHasRecord(record)) return;
        ContentValues values = new ContentValues();
        values.put("name", record);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public boolean isHasRecord(String record) {
        // try-with-resources closes the cursor once moveToFirst has told whether any row matched.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "name = ?",
                new String[]{record}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public List<String> getRecordsList() {
        return names(helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "id"));
    }

    /** The records containing the text, oldest first. */
    public List<String> querySimlarRecord(String text) {
        // An empty text becomes "%%" and returns every record, and a % or _ inside the text acts
        // as a LIKE wildcard.
        return names(helper.getReadableDatabase().query(TABLE, new String[]{"name"}, "name like ?",
                new String[]{"%" + text + "%"}, null, null, "id"));
    }

    public void deleteRecords(String record) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{record});
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Reads column 0 of each row and closes the cursor even if reading fails.
     */
    private static List<String> names(Cursor cursor) {
        List<String> list = new ArrayList<>();
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }
}
