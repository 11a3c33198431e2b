package q9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m7.DbSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

import r9.c_2;

/**
 * greenDAO's AbstractDao under the one-letter names the DAOs implement.
 */
public abstract class a_2<T, K> extends AbstractDao<T, K> {
   public a_2(t9.a_2 config, DbSession session) {
      super(config.a(), session);
   }

   protected abstract void d(SQLiteStatement statement, T entity);

   protected abstract void e(c_2 statement, T entity);

   public abstract K r(T entity);

   public abstract boolean w(T entity);

   protected abstract boolean C();

   public abstract T O(Cursor cursor, int offset);

   public abstract K P(Cursor cursor, int offset);

   protected abstract K V(T entity, long rowId);

   protected final void bindValues(SQLiteStatement statement, T entity) {
      d(statement, entity);
   }

   protected final void bindValues(DatabaseStatement statement, T entity) {
      e(new c_2(statement), entity);
   }

   protected final K getKey(T entity) {
      return r(entity);
   }

   protected final boolean hasKey(T entity) {
      return w(entity);
   }

   protected final boolean isEntityUpdateable() {
      return C();
   }

   protected final T readEntity(Cursor cursor, int offset) {
      return O(cursor, offset);
   }

   protected final K readKey(Cursor cursor, int offset) {
      return P(cursor, offset);
   }

   protected final K updateKeyAfterInsert(T entity, long rowId) {
      return V(entity, rowId);
   }

   /**
    * greenDAO calls this only from refresh, which first requires a single primary key.
    */
   protected final void readEntity(Cursor cursor, T entity, int offset) {
      throw new UnsupportedOperationException("refresh needs a primary key");
   }
}
