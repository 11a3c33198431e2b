package q9;

import org.greenrobot.greendao.Property;

/**
 * greenDAO's Property: one column of a DAO's table.
 */
public class g_2 extends Property {
   public g_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
      super(ordinal, type, name, primaryKey, columnName);
   }
}
