/*
 * Keeps user profiles in the users table of UserProfile.db, using an inner SQLiteOpenHelper that
 * creates the table on first open. The order of calls is fixed: construct, call open to store a
 * writable database in mDb, then insert or read, then close. insertUserDetails and
 * retriveUserDetails both go through mDb, so neither works before open. Reading returns only the
 * first row the query yields.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvenor.pranshu.obvenor.Model.User;

public class DBhelper {
    public static final String USER_ID = "id";
    public static final String USER_NAME = "name";
    public static final String USER_AGE = "age";
    public static final String USER_GENDER = "gender";

    private static final String DATABASE_NAME = "UserProfile.db";
    private static final String USERS_TABLE = "users";
    private static final int DATABASE_VERSION = 1;

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    private final Context mCtx;

    /**
     * All three data columns are not null; SQLiteDatabase.insert returns -1 rather than throwing
     * when a User with a null name or gender breaks this.
     */
    private static final String CREATE_USERS_TABLE = "create table " + USERS_TABLE +
            " (" + USER_ID + " integer primary key autoincrement, " + USER_NAME + " text not null, " +
            USER_AGE + " integer not null, " + USER_GENDER + " text not null " + ");";

    public DBhelper(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new DatabaseHelper(mCtx);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Raising DATABASE_VERSION above the version stored in the file makes the next open
            // call onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_USERS_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping the table before recreating it means no stored profile survives an upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + USERS_TABLE);
            onCreate(db);
        }
    }

    public DBhelper open() throws SQLException {
        // On the first call this creates the file and runs onCreate, so the table exists before
        // any insert.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    public void insertUserDetails(User user) {
        ContentValues cv = new ContentValues();
        cv.put(USER_NAME, user.getName());
        cv.put(USER_AGE, user.getAge());
        cv.put(USER_GENDER, user.getGender());
        // The id column is left out so SQLite assigns the next key; the returned row id is
        // discarded.
        mDb.insert(USERS_TABLE, null, cv);
    }

    public User retriveUserDetails() throws SQLException {
        User res1 = null;
        // Without a selection or order clause every row is returned, in whatever order SQLite
        // yields them.
        Cursor cur = mDb.query(USERS_TABLE, new String[]{USER_NAME, USER_AGE, USER_GENDER},
                null, null, null, null, null);
        // An empty table leaves res1 null, so callers get null rather than an exception.
        if (cur.moveToFirst()) {
            res1 = new User(cur.getString(cur.getColumnIndex(USER_NAME)),
                    cur.getInt(cur.getColumnIndex(USER_AGE)),
                    cur.getString(cur.getColumnIndex(USER_GENDER)));
        }
        cur.close();
        return res1;
    }
}
