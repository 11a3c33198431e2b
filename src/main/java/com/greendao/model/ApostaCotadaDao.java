/*
 * Maps ApostaCotada objects to the five-column APOSTA_COTADA table through greenDAO, with no
 * primary key, so the key type is Void. createTable and dropTable build and run the DDL.
 * bindValues writes an entity's fields into an insert statement at indices 1 to 5, and readEntity
 * rebuilds an entity from cursor columns offset+0 to offset+4. The Properties ordinals use the
 * same order. Keeping the DDL column order, the bind indices, the cursor offsets and the ordinals
 * in step is what lets rows round-trip.
 */
package com.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cambista.sportingplay.info.cambistamobile.w.jbmobile.data.entities.ApostaCotada;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ApostaCotadaDao extends AbstractDao<ApostaCotada, Void> {
   public static final String TABLENAME = "APOSTA_COTADA";

   public ApostaCotadaDao(DaoConfig config, DbSession session) {
      super(config, session);
   }

   /**
    * Passing ifNotExists=true yields CREATE TABLE IF NOT EXISTS "APOSTA_COTADA" (...), so calling
    * this on an existing table does nothing instead of failing.
    */
   public static void createTable(Database database, boolean ifNotExists) {
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ");
      String constraint;
      if(ifNotExists) {
         constraint = "IF NOT EXISTS ";
      } else {
         constraint = "";
      }

      builder.append(constraint);
      // STR_JOGO is the only column without NOT NULL, which is why it alone gets null handling
      // when binding and reading.
      builder.append("\"APOSTA_COTADA\" (\"NUM_VALOR_PAGO_COTADA\" REAL NOT NULL ,\"SNT_TIPO_JOGO\" INTEGER NOT NULL ,\"STR_JOGO\" TEXT,\"TNY_EXTRACAO\" INTEGER NOT NULL ,\"INT_PERC_PAGO_COTADA\" INTEGER NOT NULL );");
      String sql = builder.toString();
      database.execSQL(sql);
   }

   /**
    * Passing ifExists=true makes dropping a missing table a no-op instead of an SQL error.
    */
   public static void dropTable(Database database, boolean ifExists) {
      StringBuilder builder = new StringBuilder();
      builder.append("DROP TABLE ");
      String constraint;
      if(ifExists) {
         constraint = "IF EXISTS ";
      } else {
         constraint = "";
      }

      builder.append(constraint);
      builder.append("\"APOSTA_COTADA\"");
      String sql = builder.toString();
      database.execSQL(sql);
   }

   protected final void bindValues(SQLiteStatement statement, ApostaCotada entity) {
      // Clearing first keeps a reused statement from carrying the previous entity's strJogo into
      // index 3 when the current one is null.
      statement.clearBindings();
      double numValorPagoCotada = entity.getNumValorPagoCotada();
      statement.bindDouble(1, numValorPagoCotada);
      long sntTipoJogo = entity.getSntTipoJogo();
      statement.bindLong(2, sntTipoJogo);
      String strJogo = entity.getStrJogo();
      if(strJogo != null) {
         statement.bindString(3, strJogo);
      }

      long tnyExtracao = entity.getTnyExtracao();
      statement.bindLong(4, tnyExtracao);
      // The int getter is widened to long here because SQLiteStatement binds integers only as
      // long.
      long intPercPagoCotada = entity.getIntPercPagoCotada();
      statement.bindLong(5, intPercPagoCotada);
   }

   protected final void bindValues(DatabaseStatement statement, ApostaCotada entity) {
      statement.clearBindings();
      double numValorPagoCotada = entity.getNumValorPagoCotada();
      statement.bindDouble(1, numValorPagoCotada);
      long sntTipoJogo = entity.getSntTipoJogo();
      statement.bindLong(2, sntTipoJogo);
      String strJogo = entity.getStrJogo();
      // A null strJogo leaves index 3 unbound, as in the SQLiteStatement form.
      if(strJogo != null) {
         statement.bindString(3, strJogo);
      }

      long tnyExtracao = entity.getTnyExtracao();
      statement.bindLong(4, tnyExtracao);
      int intPercPagoCotada = entity.getIntPercPagoCotada();
      statement.bindLong(5, intPercPagoCotada);
   }

   /**
    * With no key column there is nothing to return, so greenDAO can't look entities up or cache
    * them by key.
    */
   public Void getKey(ApostaCotada entity) {
      return null;
   }

   public boolean hasKey(ApostaCotada entity) {
      return false;
   }

   protected final boolean isEntityUpdateable() {
      return true;
   }

   /**
    * offset is the index of this entity's first column, so one cursor can hold several entities'
    * columns side by side. For example, offset 5 reads STR_JOGO from column 7.
    */
   public ApostaCotada readEntity(Cursor cursor, int offset) {
      double numValorPagoCotada = cursor.getDouble(offset + 0);
      long sntTipoJogo = cursor.getLong(offset + 1);
      int strJogoIndex = offset + 2;
      String strJogo;
      // Checking isNull keeps a stored NULL as null instead of reading it back as some other
      // string.
      if(cursor.isNull(strJogoIndex)) {
         strJogo = null;
      } else {
         strJogo = cursor.getString(strJogoIndex);
      }

      long tnyExtracao = cursor.getLong(offset + 3);
      int intPercPagoCotada = cursor.getInt(offset + 4);
      return new ApostaCotada(numValorPagoCotada, sntTipoJogo, strJogo, tnyExtracao, intPercPagoCotada);
   }

   /**
    * greenDAO calls this only from refresh, which first requires a single primary key.
    */
   protected final void readEntity(Cursor cursor, ApostaCotada entity, int offset) {
      throw new UnsupportedOperationException("refresh needs a primary key");
   }

   /**
    * Key reads and updates return null for the same reason as getKey: the table has no key column.
    */
   public Void readKey(Cursor cursor, int offset) {
      return null;
   }

   /**
    * The SQLite rowId is dropped because the entity has no key field to store it in.
    */
   protected final Void updateKeyAfterInsert(ApostaCotada entity, long rowId) {
      return null;
   }

   /**
    * Each Property's first argument is its ordinal and matches its cursor offset. The false flag
    * marks it as not a primary key. The field declaration order below doesn't matter; only the
    * ordinals do.
    */
   public static class Properties {
      public static final Property intPercPagoCotada;
      public static final Property numValorPagoCotada;
      public static final Property sntTipoJogo;
      public static final Property strJogo;
      public static final Property tnyExtracao;

      static {
         numValorPagoCotada = new Property(0, double.class, "numValorPagoCotada", false, "NUM_VALOR_PAGO_COTADA");
         sntTipoJogo = new Property(1, long.class, "sntTipoJogo", false, "SNT_TIPO_JOGO");
         strJogo = new Property(2, String.class, "strJogo", false, "STR_JOGO");
         tnyExtracao = new Property(3, long.class, "tnyExtracao", false, "TNY_EXTRACAO");
         intPercPagoCotada = new Property(4, int.class, "intPercPagoCotada", false, "INT_PERC_PAGO_COTADA");
      }
   }
}
