package r9;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * greenDAO's Database over an SQLiteDatabase.
 */
public class a_2 extends StandardDatabase {
   public a_2(SQLiteDatabase database) {
      super(database);
   }

   public void d(String sql) {
      execSQL(sql);
   }
}
