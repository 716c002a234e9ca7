/*
 * Stores card records in a SQLite database file named Cards that holds one table, and maps its
 * rows to and from Card objects. getAllCards and addCard each take the class-wide databaseLock,
 * open a connection, use it and close it before they return. getAllCards turns every row into a
 * Card through getCard, and getCardById and CardExists reuse it by loading all rows and scanning
 * them for an id. addCard writes with a replace, so one call both inserts new cards and overwrites
 * stored ones.
 */
package com.obvenor.pranshu.obvenor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvenor.pranshu.obvenor.Model.Card;

import java.util.ArrayList;
import java.util.List;

public class DatabaseCards extends SQLiteOpenHelper {

    private static final String TAG = DatabaseCards.class.getSimpleName();

    private Context mContext;
    SQLiteDatabase db;


    public static final String TABLE_CARDS = "cards";

    public static final String DATABASE_NAME = "Cards";
    public static final int DATABASE_VERSION = 1;
    /**
     * Static, so every DatabaseCards instance in the process shares this one monitor, and reads
     * and adds from different threads run one at a time.
     */
    public static final Object[] databaseLock = new Object[0];

    /**
     * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite gives a new row the largest
     * existing id plus one, and deleting the top row lets its id be handed out again. DOUBLE and
     * INTEGER give number and pin numeric affinity, so numeric-looking text may be stored as a
     * number.
     */
    private static final String CREATE_CARDS_TABLE
            = "CREATE TABLE " + TABLE_CARDS + " (" +
            "_id INTEGER PRIMARY KEY, " +
            "name TEXT, " +
            "number DOUBLE, " +
            "pin INTEGER, " +
            "holder TEXT, " +
            "exp DATE, " +
            "scode TEXT, " +
            "paylim TEXT, " +
            "note TEXT," +
            "imagePath TEXT)";


    public DatabaseCards(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CARDS_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table, so every stored card is discarded before the
        // empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARDS);
        onCreate(db);
    }

    public List<Card> getAllCards()
    {
        List<Card> cardList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_CARDS;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if (db != null)
            {
                Cursor cursor = db.rawQuery(selectQuery, null);

                // moveToFirst is false on an empty table, so an empty list comes back rather than
                // null.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        Card card = getCard(cursor);
                        cardList.add(card);
                        cursor.moveToNext();
                    }
                }
                // Cursor and connection are both closed while the lock is still held, so the next
                // caller opens its own connection.
                cursor.close();
                db.close();
            }
            return cardList;
        }
    }

    private static Card getCard(Cursor cursor)
    {
        Card card = new Card();

        card.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        card.setcCardName(cursor.getString(cursor.getColumnIndex("name")));
        // The number column is DOUBLE: a number stored as a real is read whole, so its digits stay.
        int number = cursor.getColumnIndex("number");
        // For example, a real stored as 4111.0 gives getLong 4111 and the string "4111", and any
        // fractional part is dropped. Values stored as text go through getString as they are.
        card.setcCardNo(cursor.getType(number) == Cursor.FIELD_TYPE_FLOAT
                ? String.valueOf(cursor.getLong(number)) : cursor.getString(number));
        card.setcCardPin(cursor.getString(cursor.getColumnIndex("pin")));
        card.setcCardHolder(cursor.getString(cursor.getColumnIndex("holder")));
        card.setcExpiration(cursor.getString(cursor.getColumnIndex("exp")));
        card.setcSecurityCode(cursor.getString(cursor.getColumnIndex("scode")));
        card.setcPaymentLimit(cursor.getString(cursor.getColumnIndex("paylim")));
        card.setcNote(cursor.getString(cursor.getColumnIndex("note")));
        card.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));

        return card;
    }

    /////////////////////////   ADD-CARD ////////////////////////////

    public Long addCard(Card card)
    {
        Long temp = null;

        synchronized (databaseLock)
        {
            SQLiteDatabase db = this.getWritableDatabase();

            if (db != null)
            {
                ContentValues values = new ContentValues();

                // A stored record keeps its id, so the write replaces its row instead of adding one.
                if (card.getId() > 0) {
                    values.put("_id", card.getId());
                }
                values.put("name",card.getcCardName());
                values.put("number",card.getcCardNo());
                values.put("pin",card.getcCardPin());
                values.put("holder",card.getcCardHolder());
                values.put("exp",card.getcExpiration());
                values.put("scode",card.getcSecurityCode());
                values.put("paylim",card.getcPaymentLimit());
                values.put("note",card.getcNote());
                values.put("imagePath",card.getImagePath());


                try
                {
                    // replace returns the row id, or -1 when the write fails. temp stays null only
                    // if db is null or replace throws, so callers can get null, -1 or a positive
                    // id.
                    temp = db.replace(DatabaseCards.TABLE_CARDS, null,values);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Unable to add Cards to database "+e.getMessage());
                }
                db.close();
            }
            return temp;
        }

    }

    //////////////////////DELETE_CARDS//////////////////////////////

    public boolean deleteCard(long id)
    {
        // Runs without databaseLock and keeps the connection in the db field open after it
        // returns.
        db = this.getWritableDatabase();

        // The condition is built from a long, so id 7 gives "_id=7". true means at least one row
        // was removed, and false means no row had that id.
        return db.delete(TABLE_CARDS,"_id=" + id,null) > 0;
    }

    public Card getCardById(long id)
    {
        // Each lookup reads the whole table through getAllCards, so its cost grows with the number
        // of cards. The first match is returned, and null means no card has the id.
        List<Card> cardList = getAllCards();

        for (Card card : cardList)
        {
            if (card.getId() == id)
            {
                return card;
            }
        }
        return null;
    }

    public boolean CardExists(long id)
    {
        // Same full scan as getCardById, reduced to whether any match exists.
        List<Card> cardList = getAllCards();

        for (Card card : cardList)
        {
            if (card.getId() == id)
            {
                return true;
            }
        }
        return false;
    }


}
