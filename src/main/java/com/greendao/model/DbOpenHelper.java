/*
 * getWritableDatabase calls onCreate for a new file and onUpgrade when the requested version
 * exceeds the stored one. Both build the table through ApostaCotadaDao, and an upgrade discards
 * every stored row.
 */
package com.greendao.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database: makes the tables when it is created, and drops and makes them again
 * when its version rises.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
   public static final String NAME = "cambista.db";
   public static final int VERSION = 1;

   public DbOpenHelper(Context context, int version) {
      // No cursor factory; passing VERSION + 1, as ApostaCotadaDaoTest does, makes the next open
      // run onUpgrade.
      super(context, NAME, null, version);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      // false means a plain CREATE TABLE, which suits onCreate because it runs only on a new file.
      ApostaCotadaDao.createTable(new StandardDatabase(db), false);
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      StandardDatabase database = new StandardDatabase(db);
      // true adds IF EXISTS, so the drop does not fail when the table is missing.
      ApostaCotadaDao.dropTable(database, true);
      ApostaCotadaDao.createTable(database, false);
   }
}
