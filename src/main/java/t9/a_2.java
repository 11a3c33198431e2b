package t9;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A DAO's config. greenDAO's DaoConfig is final, so this holds one, read from the DAO class's
 * TABLENAME and Properties.
 */
public class a_2 {
   private final DaoConfig config;

   public a_2(Database database, Class<? extends AbstractDao<?, ?>> daoClass) {
      this.config = new DaoConfig(database, daoClass);
   }

   public DaoConfig a() {
      return config;
   }
}
