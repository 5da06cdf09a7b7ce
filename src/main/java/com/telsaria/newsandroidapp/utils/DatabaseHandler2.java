/*
 * Manages a second SQLite database, "dataManager2", whose table adds a NewsDetail text column to
 * the image URL, headline and favourite flag. The schema is created in onCreate and rebuilt on any
 * version change. Exist looks up a row by flag value, deleteEntry removes one row by id, and
 * deleteEntry2 removes every row carrying a given flag.
 */
package com.telsaria.newsandroidapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler2 extends SQLiteOpenHelper {
public Context context;
public static final int DATABASE_VERSION=1;
public static final String DATABASE_NAME="dataManager2";
public static final String TABLE_NAME="data2";
public static final String KEY_ID="id";
public static final String KEY_IMG_URL="ImgFavourite";
public static final String KEY_HEADLINE="HeadLine";
public static final String KEY_IS_FAVOURITE="IsFavourite";
public static final String NEWS_DETAIL="NewsDetail";
public static final String CREATE_TABLE="CREATE TABLE "+TABLE_NAME+"("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+KEY_IMG_URL+" TEXT,"+KEY_HEADLINE+" TEXT,"+NEWS_DETAIL+" TEXT,"+KEY_IS_FAVOURITE+" INTEGER)";
public static final String DROP_TABLE="DROP TABLE IF EXISTS "+TABLE_NAME;

    public DatabaseHandler2(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
        this.context=context;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the table with all saved rows, then recreates it empty.
        sqLiteDatabase.execSQL(DROP_TABLE);
        onCreate(sqLiteDatabase);

    }

    public String Exist(String headLine)
    {
        String newsProperty="";
        SQLiteDatabase db = this.getReadableDatabase();
        // The argument is compared with the IsFavourite column, so a headline string only matches
        // a row whose flag equals that text.
        try (Cursor cursor = db.query(TABLE_NAME, null, KEY_IS_FAVOURITE + "=?", new String[]{String.valueOf(headLine)}, null, null, null)) {
            if(cursor == null) {
               return "";
            }
            // If no row matched, getString on the unpositioned cursor throws and is caught,
            // leaving newsProperty as "".
            cursor.moveToFirst();
            newsProperty = cursor.getString(cursor.getColumnIndex(KEY_IS_FAVOURITE));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return newsProperty;
    }


    public void deleteEntry(long row)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "id"+"="+row,null);
    }
    public void deleteEntry2(long status)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose flag equals status. For example, deleteEntry2(1) clears all rows
        // flagged 1, whereas deleteEntry removes at most the single row with that id.
        db.delete(TABLE_NAME, KEY_IS_FAVOURITE+"="+status,null);
    }



}
