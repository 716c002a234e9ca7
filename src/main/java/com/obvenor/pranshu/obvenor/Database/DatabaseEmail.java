/*
 * Persists email account records (address, alternate, password, security question and answer,
 * note) in a SQLite database file named Email. getAllEmail reads every row into Email objects
 * through getEmail while holding the static databaseLock, and it closes the cursor and connection
 * before returning. addEmail inserts or overwrites a row under the same lock, using replace keyed
 * on _id. getEmailById and EmailExists rely on getAllEmail and scan the full list for an id, while
 * deleteEmail removes a row directly.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.Email;

import java.util.ArrayList;
import java.util.List;

public class DatabaseEmail extends SQLiteOpenHelper {


    private static final String TAG = DatabaseEmail.class.getSimpleName();

    private Context mContext;

    public static final String TABLE_EMAIL = "email";

    public static final String DATABASE_NAME = "Email";
    public static final int DATABASE_VERSION = 1;
    /**
     * Static and shared by every DatabaseEmail instance, so their reads and adds never overlap.
     * Other helper classes use separate locks.
     */
    public static final Object[] databaseLock = new Object[0];

    /**
     * INTEGER PRIMARY KEY without AUTOINCREMENT lets SQLite assign the largest id plus one to new
     * rows, so a deleted top id can come back for the next record.
     */
    private static final String CREATE_EMAIL_TABLE
            = "CREATE TABLE " + TABLE_EMAIL + " (" +
            "_id INTEGER PRIMARY KEY, " +
            "eid TEXT, " +
            "ealternate TEXT, " +
            "epassword TEXT, " +
            "esecque TEXT, " +
            "esecans TEXT, " +
            "enote TEXT )";


    public DatabaseEmail(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EMAIL_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher DATABASE_VERSION wipes all email rows, because the table is dropped and created
        // again empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMAIL);
        onCreate(db);
    }

    /////////////////////////getAllEmail//////////////////////////////

    public List<Email> getAllEmail()
    {
        List<Email> emailList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_EMAIL;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if (db != null)
            {
                Cursor cursor = db.rawQuery(selectQuery, null);

                // moveToFirst returns false when there are no rows, which leaves emailList empty.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        Email email = getEmail(cursor);
                        emailList.add(email);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                // Closing the connection here means every call to getAllEmail, including the ones
                // from the lookups below, opens a new one.
                db.close();
            }
            return emailList;
        }
    }

    private static Email getEmail(Cursor cursor)
    {
        Email email = new Email();

        // Each field is fetched by column name, so adding columns to CREATE_EMAIL_TABLE does not
        // shift this mapping.
        email.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        email.setEmailID(cursor.getString(cursor.getColumnIndex("eid")));
        email.setEmailAlternate(cursor.getString(cursor.getColumnIndex("ealternate")));
        email.setEmailPassword(cursor.getString(cursor.getColumnIndex("epassword")));
        email.setEmailSecQue(cursor.getString(cursor.getColumnIndex("esecque")));
        email.setEmailSecAns(cursor.getString(cursor.getColumnIndex("esecans")));
        email.setEmailNote(cursor.getString(cursor.getColumnIndex("enote")));

        return email;
    }


    ///////////////////////////EMAIL-ADD///////////////////////////////

    public Long addEmail(Email email)
    {
        Long temp = null;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            if (db != null)
            {
                ContentValues values = new ContentValues();

                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (email.getId() > 0) {
                    values.put("_id", email.getId());
                }
                values.put("eid",email.getEmailID());
                values.put("ealternate",email.getEmailAlternate());
                values.put("epassword",email.getEmailPassword());
                values.put("esecque",email.getEmailSecQue());
                values.put("esecans",email.getEmailSecAns());
                values.put("enote",email.getEmailNote());

                try
                {
                    // When _id is set, REPLACE deletes the existing row with that id and inserts
                    // the new one. Otherwise SQLite assigns an id. The result is the row id, -1 if
                    // the write fails, or null if db is null or replace throws.
                    temp = db.replace(DatabaseEmail.TABLE_EMAIL, null,values);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Unable to add Email Account to database "+e.getMessage());
                }
                db.close();
            }
            return temp;
        }

    }

    ///////////////////EMAIL-DELETE///////////////////////////

    public boolean deleteEmail(long id)
    {
        // Uses a local connection, skips databaseLock and does not close it.
        SQLiteDatabase db = this.getWritableDatabase();

        // For id 12 the condition is "_id=12". Returns true only when at least one row was
        // deleted.
        return db.delete(TABLE_EMAIL,"_id=" + id,null) > 0;
    }

    ////////////////////EMAIL-GETbYiD//////////////////////////

    public Email getEmailById(long id)
    {
        // Reads the entire table and returns the first email whose id matches, or null when none
        // does.
        List<Email> emalList = getAllEmail();

        for (Email email : emalList)
        {
            if (email.getId() == id)
            {
                return email;
            }
        }
        return null;
    }

    public boolean EmailExists(long id)
    {
        // The same scan as getEmailById, but reports only whether a match was found.
        List<Email> emailList = getAllEmail();

        for (Email email : emailList)
        {
            if (email.getId() == id)
            {
                return true;
            }
        }
        return false;
    }
}
