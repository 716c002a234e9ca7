/*
 * Stores password entries in a local SQLite table and maps its rows to and from Password objects.
 * getAllPasswords reads every row through getPassword, and the lookups getPasswordById and
 * passwordExists scan that full list in memory rather than querying by id. addPassword writes with
 * replace, so a Password carrying a positive id overwrites that row, while one without an id gets
 * a fresh row id from SQLite. Reads and writes hold the static databaseLock, shared by every
 * instance, and close the database before releasing it.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.Password;

import java.util.ArrayList;
import java.util.List;

public class DatabasePassword extends SQLiteOpenHelper {

    private static final String TAG = DatabasePassword.class.getSimpleName();
    private Context mContext;

    public static final String DATABASE_NAME = "PassKey";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which wipes the
     * table.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_PASSWORD = "password";

    // Shared lock guarding database access
    public static final Object[] databaseLock = new Object[] {};

    // The "email" column holds the stored password
    private static final String CREATE_PASSWORD_TABLE = "CREATE TABLE " + TABLE_PASSWORD
            + " (_id INTEGER PRIMARY KEY, aname TEXT, account TEXT, "
            + "email TEXT, "
            + "notes TEXT) ";

    public DatabasePassword(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PASSWORD_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored row; nothing is carried from the old version into the recreated
        // table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PASSWORD);
        onCreate(db);
    }

    public List<Password> getAllPasswords() {
        List<Password> passwordList = new ArrayList<Password>();
        String selectQuery = "SELECT * FROM " + TABLE_PASSWORD;

        // getPasswordById and passwordExists enter this lock through this method, so they never
        // nest the lock themselves.
        synchronized (DatabasePassword.databaseLock) {
            SQLiteDatabase database = this.getReadableDatabase();
            if (database != null) {
                Cursor cursor = database.rawQuery(selectQuery, null);

                // looping through all rows and adding to list
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        Password password = getPassword(cursor);
                        passwordList.add(password);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                // The database is closed after each read, so every call reopens it through the
                // helper.
                database.close();
            }
        }

        return passwordList;
    }

    private static Password getPassword(Cursor cursor) {
        // prepare password object
        Password password = new Password();
        // Columns are looked up by name, so their order in CREATE_PASSWORD_TABLE does not matter
        // here.
        password.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        password.setAname(cursor.getString(cursor.getColumnIndex("aname")));
        password.setAccount(cursor.getString(cursor.getColumnIndex("account")));
        password.setPassword(cursor.getString(cursor.getColumnIndex("email")));
        password.setNote(cursor.getString(cursor.getColumnIndex("notes")));
        return password;
    }

    public Long addPassword(Password password) {
        Long newId = null;

        synchronized (DatabasePassword.databaseLock) {
            SQLiteDatabase database = this.getWritableDatabase();
            if (database != null) {
                ContentValues values = new ContentValues();
                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (password.getId() > 0) {
                    values.put("_id", password.getId());
                }
                values.put("aname", password.getAname());
                values.put("account", password.getAccount());
                values.put("email", password.getPassword());
                values.put("notes", password.getNote());

                // Inserting or replacing the row
                try {
                    // _id is an INTEGER PRIMARY KEY, so when it is left out SQLite assigns the
                    // next row id. replace returns that id, or -1 when the write fails; newId
                    // stays null only if the call throws or no database was opened.
                    newId = database.replace(TABLE_PASSWORD, null, values);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to add PasswordField to database " + e.getMessage());
                }
                database.close(); // Closing database connection
            }
        }
        return newId;
    }

    public Password getPasswordById(long id) {
        // Reads every row and scans in order: with stored ids 3 and 7 and id 7, the second entry
        // is returned; with no match the result is null.
        List<Password> tempPasswordList = getAllPasswords();
        Password returnPassword = null;
        for (Password password : tempPasswordList) {
            if (password.getId() == id) {
                returnPassword = password;
                break;
            }
        }
        return returnPassword;

    }

    /**
     * Same full scan as getPasswordById, stopping at the first matching id; false when the table
     * is empty.
     */
    public boolean passwordExists(long itemId) {
        boolean exists = false;

        List<Password> tempPasswordList = getAllPasswords();
        for (Password password : tempPasswordList) {
            if (password.getId() == itemId) {
                exists = true;
                break;
            }
        }

        return exists;
    }
}
