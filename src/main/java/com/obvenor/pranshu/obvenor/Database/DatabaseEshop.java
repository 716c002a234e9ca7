/*
 * Saves shopping-site account records (site, user name, password, note) in a SQLite database file
 * named Eshop and converts its rows into Eshop objects. getAllEshop and addEshop synchronize on
 * the static databaseLock, open a connection, and close it when they are done. getEshopById and
 * EshopExists fetch the full list through getAllEshop and look for a matching id. deleteEshop
 * works on the table directly by id.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.Eshop;

import java.util.ArrayList;
import java.util.List;

public class DatabaseEshop extends SQLiteOpenHelper {

    private static final String TAG = DatabaseEshop.class.getSimpleName();

    private Context mContext;
    SQLiteDatabase db;


    public static final String TABLE_ESHOP = "eshop";

    public static final String DATABASE_NAME = "Eshop";
    public static final int DATABASE_VERSION = 1;
    /**
     * Because it is static, all DatabaseEshop instances serialize their reads and adds on this one
     * object.
     */
    public static final Object[] databaseLock = new Object[0];

    /**
     * _id has no AUTOINCREMENT, so new rows get the current maximum id plus one, and an id can
     * repeat after the highest row is deleted.
     */
    private static final String CREATE_ESHOP_TABLE
            = "CREATE TABLE " + TABLE_ESHOP + " (" +
            "_id INTEGER PRIMARY KEY, " +
            "esname TEXT, " +
            "esuname TEXT, " +
            "espassword TEXT, " +
            "esnote TEXT )";


    public DatabaseEshop(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_ESHOP_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the eshop table, so all stored records are gone before onCreate rebuilds
        // it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ESHOP);
        onCreate(db);
    }

    //////////////////////getAllEshop///////////////////////////////

    public List<Eshop> getAllEshop()
    {
        List<Eshop> eshopList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_ESHOP;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if (db != null)
            {
                Cursor cursor = db.rawQuery(selectQuery, null);

                // An empty table makes moveToFirst false, so the method returns an empty list.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        Eshop eshop = getEshop(cursor);
                        eshopList.add(eshop);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                db.close();
            }
            return eshopList;
        }
    }

    private static Eshop getEshop(Cursor cursor)
    {
        Eshop eshop = new Eshop();

        // Values are read by column name, so the order of columns in CREATE_ESHOP_TABLE does not
        // matter here.
        eshop.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        eshop.setEshopSite(cursor.getString(cursor.getColumnIndex("esname")));
        eshop.setEshopUName(cursor.getString(cursor.getColumnIndex("esuname")));
        eshop.setEshopPassword(cursor.getString(cursor.getColumnIndex("espassword")));
        eshop.setEshopNote(cursor.getString(cursor.getColumnIndex("esnote")));

        return eshop;
    }

    /////////////////////////Eshop-Add//////////////////////////////

    public Long addEshop(Eshop eshop)
    {
        Long temp = null;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            if (db != null)
            {
                ContentValues values = new ContentValues();

                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (eshop.getId() > 0) {
                    values.put("_id", eshop.getId());
                }
                values.put("esname",eshop.getEshopSite());
                values.put("esuname",eshop.getEshopUName());
                values.put("espassword",eshop.getEshopPassword());
                values.put("esnote",eshop.getEshopNote());

                try
                {
                    // With _id present, REPLACE swaps out the row holding that id. Without it,
                    // SQLite assigns a new id. Callers get the row id, -1 on a failed write, or
                    // null if db is null or replace throws.
                    temp = db.replace(DatabaseEshop.TABLE_ESHOP, null,values);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Unable to add E-Commerce Account to database "+e.getMessage());
                }
                db.close();
            }
            return temp;
        }

    }

    ///////////////////////////getEshopById///////////////////////////

    public Eshop getEshopById(long id)
    {
        // Reads every row, then returns the first Eshop with the given id, or null if there is
        // none.
        List<Eshop> eshopList = getAllEshop();

        for (Eshop eshop : eshopList)
        {
            if (eshop.getId() == id)
            {
                return eshop;
            }
        }
        return null;
    }

    ////////////////////////////Eshop-Delete///////////////////////////

    public boolean deleteEshop(long id)
    {
        // Holds the connection in the db field, outside databaseLock, and leaves it open.
        db = this.getWritableDatabase();

        // The id is concatenated as a number, so 5 yields "_id=5". true means a row was deleted.
        return db.delete(TABLE_ESHOP,"_id=" + id,null) > 0;
    }

    ////////////////////////////doesExist//////////////////////////


    public boolean EshopExists(long id)
    {
        // Repeats the full scan of getEshopById, returning true on the first matching id and false
        // otherwise.
        List<Eshop> eshopList = getAllEshop();

        for (Eshop eshop : eshopList)
        {
            if (eshop.getId() == id)
            {
                return true;
            }
        }
        return false;
    }


}
