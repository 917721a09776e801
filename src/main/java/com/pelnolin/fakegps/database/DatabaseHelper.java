/*
 * Stores routes in an SQLite database with two tables of nearly the same shape: History, and
 * Favourite, which adds a required name. The Add methods insert rows and return the new row ID.
 * The get methods run a query, turn each row into a HistoryModel or FavouriteModel by column name,
 * and then close both the cursor and the database. Deletes and updates use the open database and
 * leave it open, and the next call reopens it as needed. onCreate builds both tables, and
 * onUpgrade drops and rebuilds them.
 */
package com.pelnolin.fakegps.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelnolin.fakegps.model.FavouriteModel;
import com.pelnolin.fakegps.model.HistoryModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "FakeGpsBooly.db";

    public DatabaseHelper(Context context) {
        // The version passed here is the one SQLiteOpenHelper compares with the stored version to
        // decide whether onUpgrade runs.
        super(context, DATABASE_NAME, null, 1);

    }

    private static final String TABLE_History = "History";
    private static final String TABLE_Favourite= "Favourite";


    /**
     * Declared as integer primary key, so SQLite fills it in automatically when an insert leaves
     * it out. The Add methods rely on this.
     */
    private static final String KEY_ID = "ID";

    private static final String KEY_Speed = "Speed";

    private static final String KEY_Distance = "Distance";
    private static final String KEY_Listoflatlong = "Listoflatlong";
    private static final String KEY_Timestamp = "Timestamp";
    private static final String KEY_Duration = "Duration";
    private static final String KEY_Latitude = "Latitude";
    private static final String KEY_Longitude = "Longitude";
    private static final String KEy_Fav = "FavName";

    /**
     * Latitude, Longitude and FavName are NOT NULL. An insert that passes null for any of them
     * fails.
     */
    private static final String CREATE_TABLE_Favourite = "CREATE TABLE "
            + TABLE_Favourite + " (" + KEY_ID
            + " integer primary key not null, "
            + KEy_Fav
            + " text not null ,"
            + KEY_Speed
            + " text ,"
            + KEY_Distance + " text ,"
            + KEY_Listoflatlong
            + " text,"
            + KEY_Latitude + " REAL not null,"
            + KEY_Longitude + " REAL not null,"
            + KEY_Timestamp
            + " text,"
            + KEY_Duration
            + " text"
            + ")";
    // History table create statement
    private static final String CREATE_TABLE_History = "CREATE TABLE "
            + TABLE_History + " (" + KEY_ID
            + " integer primary key not null,"
            + KEY_Speed
            + " text ,"
            + KEY_Distance + " text ,"
            + KEY_Listoflatlong
            + " text,"
            + KEY_Latitude + " REAL not null,"
            + KEY_Longitude + " REAL not null,"
            + KEY_Timestamp
            + " text,"
            + KEY_Duration
            + " text"
            + ")";

    /**
     * The new ID is assigned by SQLite. Latitude and longitude arrive as strings but go into REAL
     * columns, so numeric text is stored as a number. SQLiteDatabase.insert returns the new row
     * ID, or -1 when the insert fails, for example on a null latitude.
     */
    public long AddHistory(String speed,String distance,String listOfLatLong,String latitude,String longitude,String timestamp,String Duration) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_Speed, speed);
        values.put(KEY_Distance, distance);
        values.put(KEY_Listoflatlong, listOfLatLong);
        values.put(KEY_Latitude, latitude);
        values.put(KEY_Longitude, longitude);
        values.put(KEY_Timestamp, timestamp);
        values.put(KEY_Duration, Duration);
        return db.insert(TABLE_History, null, values);
    }



    /**
     * Like AddHistory with the extra name. A null name breaks the NOT NULL rule, so the insert
     * returns -1.
     */
    public long AddFavourite(String name,String speed,String distance,String listOfLatLong,String latitude,String longitude,String timestamp,String Duration) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEy_Fav, name);
        values.put(KEY_Speed, speed);
        values.put(KEY_Distance, distance);
        values.put(KEY_Listoflatlong, listOfLatLong);
        values.put(KEY_Latitude, latitude);
        values.put(KEY_Longitude, longitude);
        values.put(KEY_Timestamp, timestamp);
        values.put(KEY_Duration, Duration);
        return db.insert(TABLE_Favourite, null, values);
    }



    /**
     * getReadableDatabase opens the database, and creates it if needed, before it is closed, so
     * this call also works when nothing is open yet.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

    public ArrayList<HistoryModel> getHistory(){
        ArrayList<HistoryModel> histories=new ArrayList<HistoryModel>();

        // Each reader closes the cursor and the database in finally. The next call reopens the
        // database through getWritableDatabase.
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        Cursor cursor = null;
        try {
            String selectAll = "SELECT * FROM History";
            cursor = sqLiteDatabase.rawQuery(selectAll, null);

            if (cursor.moveToFirst()) {
                do {
                    // Columns are found by name, so their order in the table does not matter. A
                    // row whose Timestamp is null or not a whole number makes Long.parseLong
                    // throw; the finally block still closes the cursor and the database.
                    HistoryModel top=new HistoryModel(cursor.getInt(cursor.getColumnIndex(KEY_ID)),cursor.getString(cursor.getColumnIndex(KEY_Speed)),cursor.getString(cursor.getColumnIndex(KEY_Duration)),cursor.getString(cursor.getColumnIndex(KEY_Distance)),cursor.getString(cursor.getColumnIndex(KEY_Listoflatlong)),Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_Timestamp))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Latitude))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Longitude))));
                    histories.add(top);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }

        return histories;

    }


    public ArrayList<HistoryModel> getHistoryLast(){
        ArrayList<HistoryModel> histories=new ArrayList<HistoryModel>();

        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        Cursor cursor = null;
        try {
            // Sorting by ID descending with LIMIT 1 yields only the row with the highest ID. The
            // list holds one element, or none when History is empty.
            String selectAll = "SELECT * FROM History ORDER BY ID DESC LIMIT 1";
            cursor = sqLiteDatabase.rawQuery(selectAll, null);

            if (cursor.moveToFirst()) {
                do {
                    HistoryModel top=new HistoryModel(cursor.getInt(cursor.getColumnIndex(KEY_ID)),cursor.getString(cursor.getColumnIndex(KEY_Speed)),cursor.getString(cursor.getColumnIndex(KEY_Duration)),cursor.getString(cursor.getColumnIndex(KEY_Distance)),cursor.getString(cursor.getColumnIndex(KEY_Listoflatlong)),Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_Timestamp))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Latitude))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Longitude))));
                    histories.add(top);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }

        return histories;

    }

    public ArrayList<FavouriteModel> getFavourite() {
        ArrayList<FavouriteModel> favourites = new ArrayList<FavouriteModel>();

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = null;
        try {
            String selectAll = "SELECT * FROM Favourite";
            cursor = sqLiteDatabase.rawQuery(selectAll, null);

            if (cursor.moveToFirst()) {
                do {
                    // The name column is read as the second argument. Apart from that, the row is
                    // mapped the same way as a History row.
                    FavouriteModel top = new FavouriteModel(cursor.getInt(cursor.getColumnIndex(KEY_ID)),
                            cursor.getString(cursor.getColumnIndex(KEy_Fav)),
                            cursor.getString(cursor.getColumnIndex(KEY_Speed)), cursor.getString(cursor.getColumnIndex(KEY_Duration)),
                            cursor.getString(cursor.getColumnIndex(KEY_Distance)), cursor.getString(cursor.getColumnIndex(KEY_Listoflatlong)),
                            Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_Timestamp))),
                            Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Latitude))),
                            Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Longitude))));
                    favourites.add(top);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }

        return favourites;

    }
    public HistoryModel getHistoryModel(String search){
        HistoryModel top=null;

        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        Cursor cursor = null;
        try {
            // The ID must match as a whole, so "1" finds ID 1 and not 10 or 21.
            String selectAll = "SELECT * FROM History WHERE "+KEY_ID+" = ?";
            cursor = sqLiteDatabase.rawQuery(selectAll, new String[] { search });

            // At most one row matches. The result is null when nothing does.
            if (cursor.moveToFirst()) {
                do {
                    // Logs each matched ID at error level under the tag "vvv".
                    Log.e("vvv",cursor.getInt(cursor.getColumnIndex(KEY_ID))+"+");
                    // The loop keeps overwriting top, so if several rows ever matched, the last
                    // one read would be returned.
                    top=new HistoryModel(cursor.getInt(cursor.getColumnIndex(KEY_ID)),cursor.getString(cursor.getColumnIndex(KEY_Speed)),cursor.getString(cursor.getColumnIndex(KEY_Duration)),cursor.getString(cursor.getColumnIndex(KEY_Distance)),cursor.getString(cursor.getColumnIndex(KEY_Listoflatlong)),Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_Timestamp))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Latitude))),Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Longitude))));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }

        return top;

    }


    public FavouriteModel getFavourite(String search) {
        FavouriteModel top = null;

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = null;
        try {
            // Whole-ID match, as in getHistoryModel. The result is null when there is none.
            String selectAll = "SELECT * FROM Favourite WHERE "+ KEY_ID +" = ?";
            cursor = sqLiteDatabase.rawQuery(selectAll, new String[] { search });

            if (cursor.moveToFirst()) {
                do {
                    top = new FavouriteModel(cursor.getInt(cursor.getColumnIndex(KEY_ID)),
                            cursor.getString(cursor.getColumnIndex(KEy_Fav)),
                            cursor.getString(cursor.getColumnIndex(KEY_Speed)), cursor.getString(cursor.getColumnIndex(KEY_Duration)),
                            cursor.getString(cursor.getColumnIndex(KEY_Distance)), cursor.getString(cursor.getColumnIndex(KEY_Listoflatlong)),
                            Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_Timestamp))),
                            Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Latitude))),
                            Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_Longitude))));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            sqLiteDatabase.close();
        }

        return top;

    }

    /**
     * Removes the row with ID listid, then every row whose ID appears in list. An ID found in both
     * places is simply deleted twice, and the second delete matches nothing.
     */
    public void deleteMaster(int listid, ArrayList<HistoryModel> list){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_History, KEY_ID + " = ?",
                new String[] { String.valueOf(listid)});

        deleteAllRunning(list);

    }

    public void deleteAllRunning( ArrayList<HistoryModel> list){
        // The loop walks a copy of the list, so the caller's list is only read here.
        ArrayList<HistoryModel> list2=new ArrayList<HistoryModel>();
        list2.addAll(list);
        for (int i=0;i<list2.size();i++){
            // getWritableDatabase returns the helper's already-open database on later iterations.
            // The database is left open afterwards.
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(TABLE_History, KEY_ID + " = ?",
                    new String[] { String.valueOf(list2.get(i).getId())});
        }
    }

    public long UpdateEndtime(String Endtime,int listid) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Only the Speed column of the matching row is overwritten, and it is set to the Endtime
        // argument.
        values.put(KEY_Speed, Endtime);

        // Returns how many rows changed: 1 when listid exists and 0 when it does not.
        return db.update(TABLE_History, values, KEY_ID + " = ?",
                new String[] { String.valueOf(listid) });

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure is only printed. If the first statement throws, History is never created, and
        // later queries on it fail.
        try {
            db.execSQL(CREATE_TABLE_Favourite);
            db.execSQL(CREATE_TABLE_History);


        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Makes SQLite use its rollback journal instead of write-ahead logging for this
        // connection.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs when the stored version is lower than the one given to the super constructor.
        // Dropping both tables loses every saved history and favourite row before onCreate
        // rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS History");
        db.execSQL("DROP TABLE IF EXISTS Favourite");
        onCreate(db);
    }
}
