package r9;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * greenDAO's DatabaseStatement under the names the DAOs bind with.
 */
public class c_2 {
   private final DatabaseStatement statement;

   public c_2(DatabaseStatement statement) {
      this.statement = statement;
   }

   public void e() {
      statement.clearBindings();
   }

   public void c(int index, double value) {
      statement.bindDouble(index, value);
   }

   public void d(int index, long value) {
      statement.bindLong(index, value);
   }

   public void b(int index, String value) {
      statement.bindString(index, value);
   }
}
