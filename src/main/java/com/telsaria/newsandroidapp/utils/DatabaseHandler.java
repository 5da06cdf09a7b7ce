/*
 * Manages the SQLite database "dataManager", which holds one table of rows with auto-assigned ids,
 * an image URL, a headline and an integer favourite flag. onCreate builds the table, and onUpgrade
 * drops and rebuilds it. Exist reads the flag of the first row matching a flag value, and
 * deleteEntry removes a row by its id.
 */
package com.telsaria.newsandroidapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
public Context context;
public static final int DATABASE_VERSION=1;
public static final String DATABASE_NAME="dataManager";
public static final String TABLE_NAME="data";
public static final String KEY_ID="id";
public static final String KEY_IMG_URL="ImgFavourite";
public static final String KEY_HEADLINE="HeadLine";
public static final String KEY_IS_FAVOURITE="IsFavourite";
public static final String CREATE_TABLE="CREATE TABLE "+TABLE_NAME+"("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+KEY_IMG_URL+" TEXT,"+KEY_HEADLINE+" TEXT,"+KEY_IS_FAVOURITE+" INTEGER)";
public static final String DROP_TABLE="DROP TABLE IF EXISTS "+TABLE_NAME;

    public DatabaseHandler(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
        this.context=context;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Dropping the table on any version change discards every stored row before the empty
        // table is recreated.
        sqLiteDatabase.execSQL(DROP_TABLE);
        onCreate(sqLiteDatabase);

    }

    public String Exist(String id)
    {
        String check="";
        SQLiteDatabase db = this.getReadableDatabase();
        // Despite the parameter name, the filter matches the IsFavourite column, not the id; the
        // value is bound as a query argument.
        try (Cursor cursor = db.query(TABLE_NAME, null, KEY_IS_FAVOURITE + "=?", new String[]{String.valueOf(id)}, null, null, null)) {
            if(cursor == null) {
               return "";
            }
            // With no matching row, moveToFirst leaves the cursor before the first row, so
            // getString throws. The catch below then returns "". For example, Exist("1") returns
            // "1" when some row has flag 1, and "" otherwise.
            cursor.moveToFirst();

            check = cursor.getString(cursor.getColumnIndex(KEY_IS_FAVOURITE));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return check;
    }


    public void deleteEntry(long row)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The long id is joined into the where clause; an id that matches no row deletes nothing.
        db.delete(TABLE_NAME, "id"+"="+row,null);
    }





    
}
