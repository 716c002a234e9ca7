/*
 * Keeps a single integer password in its own SQLite table for signing in. open() must run before
 * insertUserDetails, retriveUserDetails or Reset, because only open() sets mDb, which those
 * methods use. The nested DatabaseHelper creates the table, and its drop-and-recreate upgrade also
 * serves as Reset.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvenor.pranshu.obvenor.Model.Signupin;

public class DatabaseSignUPIN {
    public static final String USER_ID = "id";
    public static final String USER_PASSWORD = "password";

    private static final String DATABASE_NAME = "UserSign.db";
    private static final String USERS_TABLE = "users";
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    private final Context mCtx;

    private static final String CREATE_USERS_TABLE = "create table " + USERS_TABLE +
            " (" + USER_ID + " integer primary key autoincrement, " + USER_PASSWORD + " integer not null " + ");";

    /**
     * Calls the helper's upgrade directly with the same version, dropping and recreating the users
     * table and erasing every stored password.
     */
    public void Reset() {
        mDbHelper.onUpgrade(this.mDb, DATABASE_VERSION, DATABASE_VERSION);
    }

    public DatabaseSignUPIN(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new DatabaseHelper(mCtx);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_USERS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + USERS_TABLE);
            onCreate(db);
        }
    }

    public DatabaseSignUPIN open() throws SQLException {
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper closes the database held in mDb; call open() again before further
        // use.
        mDbHelper.close();
    }

    public void insertUserDetails(Signupin one) {
        ContentValues cv = new ContentValues();
        cv.put(USER_PASSWORD, one.getPass());
        // Each call adds another row; nothing removes earlier rows, and the returned row id is
        // ignored.
        mDb.insert(USERS_TABLE, null, cv);
    }


    public Signupin retriveUserDetails() throws SQLException {
        Signupin res1 = null;
        // With no selection or ordering, the value returned is whatever row the cursor yields
        // first.
        Cursor cur = mDb.query(true, USERS_TABLE, new String[]{USER_ID,
                        USER_PASSWORD}, null,
                null, null, null, null, null);
        // An empty table leaves res1 null, so callers must check for null before reading the
        // password.
        if ((cur.moveToFirst())) {
            int pass = cur.getInt(cur.getColumnIndex(USER_PASSWORD));
            cur.close();
            res1 = new Signupin(pass);
        } else {
            cur.close();
        }
        return res1;
    }
}
