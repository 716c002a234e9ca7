/*
 * Stores social account entries (site name, user name, password, note) in a local SQLite table and
 * maps rows to Social objects. getAllSocial reads every row through getSocial, and getSocialById
 * and SocialExists scan that full list in memory. addSocial writes with replace, so a Social with
 * a positive id overwrites its row and one without an id gets a new row. Reads and writes hold the
 * static databaseLock and close the database afterwards; deleteSocial is the only method that
 * removes rows.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.Social;

import java.util.ArrayList;
import java.util.List;

public class DatabaseSocial extends SQLiteOpenHelper {

    private static final String TAG = DatabaseSocial.class.getSimpleName();
    SQLiteDatabase db;

    private Context mContext;

    public static final String DATABASE_NAME = "Social";
    /**
     * Raising this value triggers onUpgrade, which discards the whole table.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_SOCIAL = "social";

    // Shared lock guarding database access
    public static final Object[] databaseLock = new Object[] {};

    private static final String CREATE_SOCIAL_TABLE = "CREATE TABLE " + TABLE_SOCIAL
            + " (_id INTEGER PRIMARY KEY, sname TEXT, uname TEXT, "
            + "spassword TEXT, "
            + "snote TEXT )";

    public DatabaseSocial(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SOCIAL_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All saved social accounts are lost here; the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOCIAL);
        onCreate(db);
    }

    public List<Social> getAllSocial() {
        List<Social> socialList = new ArrayList<Social>();
        String selectQuery = "SELECT * FROM " + TABLE_SOCIAL;

        // The query runs inside the lock shared by all instances, so it does not overlap a write
        // from addSocial on another thread.
        synchronized (DatabaseSocial.databaseLock) {
            SQLiteDatabase database = this.getReadableDatabase();
            if (database != null) {
                Cursor cursor = database.rawQuery(selectQuery, null);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        Social social = getSocial(cursor);
                        socialList.add(social);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                database.close();
            }
        }

        return socialList;
    }

    private static Social getSocial(Cursor cursor) {
        // prepare Account object
        Social social = new Social();
        // Each field is read by column name, so it must match the names in CREATE_SOCIAL_TABLE
        // exactly.
        social.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        social.setSocialName(cursor.getString(cursor.getColumnIndex("sname")));
        social.setSocialUName(cursor.getString(cursor.getColumnIndex("uname")));
        social.setSocialPassword(cursor.getString(cursor.getColumnIndex("spassword")));
        social.setSocialNote(cursor.getString(cursor.getColumnIndex("snote")));
        return social;
    }

    public Long addSocial(Social social) {
        Long newId = null;

        synchronized (DatabaseSocial.databaseLock) {
            SQLiteDatabase database = this.getWritableDatabase();
            if (database != null) {
                ContentValues values = new ContentValues();
                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (social.getId() > 0) {
                    values.put("_id", social.getId());
                }
                values.put("sname", social.getSocialName());
                values.put("uname", social.getSocialUName());
                values.put("spassword", social.getSocialPassword());
                values.put("snote", social.getSocialNote());


                // Inserting or replacing the row
                try {
                    // replace returns the row id, or -1 when the write fails; newId stays null
                    // only if the call throws or no database was opened.
                    newId = database.replace(TABLE_SOCIAL, null, values);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to add SocialAccount to database " + e.getMessage());
                }
                database.close(); // Closing database connection
            }
        }
        return newId;
    }
    /**
     * The id is a long concatenated into the WHERE clause; the result is true when at least one
     * row was removed. The opened database is kept in the field db and left open after the call.
     */
    public boolean deleteSocial(long rowId) {
        db = this.getWritableDatabase();
        return db.delete(TABLE_SOCIAL, "_id=" + rowId, null) > 0;
    }

    public Social getSocialById(long id) {
        // Reads every row and returns the first with a matching id, or null when none matches; for
        // ids 2 and 5 and id 5, the second entry is returned.
        List<Social> tempSocialList = getAllSocial();
        Social returnSocial = null;
        for (Social social : tempSocialList) {
            if (social.getId() == id) {
                returnSocial = social;
                break;
            }
        }
        return returnSocial;

    }

    /**
     * Same full scan as getSocialById, returning true at the first matching id.
     */
    public boolean SocialExists(long itemId) {
        boolean exists = false;

        List<Social> tempSocialList = getAllSocial();
        for (Social social : tempSocialList) {
            if (social.getId() == itemId) {
                exists = true;
                break;
            }
        }

        return exists;
    }
}
