/*
 * Keeps records of account, name, password and note in a SQLite database file named ComLog and
 * maps its rows to CompLog objects. getAllCompLogs and addCompLog hold the class's static
 * databaseLock while they open, use and close a connection. getCompLogById and compLogExists build
 * on getAllCompLogs by scanning every row for an id. addCompLog writes by replace, so it creates a
 * row or overwrites one depending on whether the record already carries an id.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.CompLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseComLogs extends SQLiteOpenHelper {

    private static final String TAG = DatabaseComLogs.class.getSimpleName();

    private Context mContext;
    SQLiteDatabase db;


    public static final String TABLE_COMLOG = "complog";

    public static final String DATABASE_NAME = "ComLog";
    public static final int DATABASE_VERSION = 1;
    /**
     * One monitor shared by all DatabaseComLogs instances, so their reads and adds are serialized.
     */
    public static final Object[] databaseLock = new Object[0];

    /**
     * Unlike the other tables in this package, _id uses AUTOINCREMENT, so SQLite never reuses an
     * id, even after the row holding the largest one is deleted.
     */
    private static final String CREATE_COMLOG_TABLE
            = "CREATE TABLE " + TABLE_COMLOG + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "account TEXT, " +
            "name TEXT, " +
            "password TEXT, " +
            "note TEXT )";


    public DatabaseComLogs(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_COMLOG_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops complog with all its rows and then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMLOG);
        onCreate(db);
    }

    public List<CompLog> getAllCompLogs()
    {
        List<CompLog> compLogList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMLOG;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if (db != null)
            {
                Cursor cursor = db.rawQuery(selectQuery, null);

                // On an empty table moveToFirst fails, so an empty list is returned.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        CompLog compLog = getCompLog(cursor);
                        compLogList.add(compLog);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                db.close();
            }
            return compLogList;
        }
    }

    private static CompLog getCompLog(Cursor cursor)
    {
        CompLog compLog = new CompLog();

        // Columns are looked up by name, so the mapping does not depend on the column order in
        // CREATE_COMLOG_TABLE.
        compLog.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        compLog.setmCompAccount(cursor.getString(cursor.getColumnIndex("account")));
        compLog.setmName(cursor.getString(cursor.getColumnIndex("name")));
        compLog.setmPassword(cursor.getString(cursor.getColumnIndex("password")));
        compLog.setmNote(cursor.getString(cursor.getColumnIndex("note")));


        return compLog;
    }

    ///////////////////////CompLog-ADD/////////////////////////////////

    public Long addCompLog(CompLog compLog)
    {
        Long temp = null;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            if (db != null)
            {
                ContentValues values = new ContentValues();

                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (compLog.getId() > 0) {
                    values.put("_id", compLog.getId());
                }
                values.put("account",compLog.getCompAccount());
                values.put("name",compLog.getmName());
                values.put("password",compLog.getmPassword());
                values.put("note",compLog.getmNote());


                try
                {
                    // Without _id, AUTOINCREMENT picks a fresh id. With one, REPLACE removes any
                    // row holding that id and inserts the new values. The result is the row id or
                    // -1 on failure, and it is null only when db is null or replace throws.
                    temp = db.replace(DatabaseComLogs.TABLE_COMLOG, null,values);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Unable to add ComputerLogin to database "+e.getMessage());
                }
                db.close();
            }
            return temp;
        }

    }

    /////////////////////COMPLOG-DELETE/////////////////////////////////

    public boolean deleteComplog(long id)
    {
        // Runs without databaseLock and leaves the connection held in the db field open.
        db = this.getWritableDatabase();

        // The condition reads "_id=" followed by the id. A count above zero means the row existed
        // and is now gone.
        return db.delete(TABLE_COMLOG,"_id=" + id,null) > 0;
    }

    ////////////////////ComLog-getById///////////////////////////////////

    public CompLog getCompLogById(long id)
    {
        // Loads every row and returns the first with a matching id, or null when none has it.
        List<CompLog> compLogList = getAllCompLogs();

        for (CompLog compLog : compLogList)
        {
            if (compLog.getId() == id)
            {
                return compLog;
            }
        }
        return null;
    }

    public boolean compLogExists(long id)
    {
        // Same full-table scan as getCompLogById, giving only a yes or no.
        List<CompLog> compLogList = getAllCompLogs();

        for (CompLog compLog : compLogList)
        {
            if (compLog.getId() == id)
            {
                return true;
            }
        }
        return false;
    }


}
