/*
 * Checks the quote table through the application's own session. It covers two rows read back field
 * by field, createTable's IF NOT EXISTS flag, and an upgrade through DbOpenHelper that empties the
 * table. The first test expects the table to be empty when it starts.
 */
package com.greendao.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import cambista.sportingplay.info.cambistamobile.SportingApplication;
import cambista.sportingplay.info.cambistamobile.w.jbmobile.data.entities.ApostaCotada;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApostaCotadaDaoTest {
   /**
    * Built per test instance, after Robolectric has created the application, so getInstance is
    * already set.
    */
   private final DbSession session = SportingApplication.getInstance().getDbSession();
   private final ApostaCotadaDao dao = session.getApostaCotadaDao();

   @Test
   public void storesQuotesAndReadsThemBack() {
      dao.insert(new ApostaCotada(12.5, 3, "1234", 7, 80));
      dao.insert(new ApostaCotada(0.75, 4, null, 2, 95));

      List<ApostaCotada> quotes = dao.loadAll();
      // The test takes loadAll's order to be insertion order, so index 0 is the first insert.
      assertEquals(2, quotes.size());
      ApostaCotada first = quotes.get(0);
      assertEquals(12.5, first.getNumValorPagoCotada(), 0);
      assertEquals(3, first.getSntTipoJogo());
      assertEquals("1234", first.getStrJogo());
      assertEquals(7, first.getTnyExtracao());
      assertEquals(80, first.getIntPercPagoCotada());
      ApostaCotada second = quotes.get(1);
      assertEquals(0.75, second.getNumValorPagoCotada(), 0);
      assertEquals(4, second.getSntTipoJogo());
      assertNull(second.getStrJogo());
      assertEquals(2, second.getTnyExtracao());
      assertEquals(95, second.getIntPercPagoCotada());

      // The base session finds the same DAO through the class that DbSession registered.
      assertEquals(2, session.loadAll(ApostaCotada.class).size());
      dao.deleteAll();
      assertEquals(0, dao.count());
   }

   @Test
   public void createTableTwiceNeedsIfNotExists() {
      Database database = session.getDatabase();
      // With true an existing table is left alone; with false the CREATE TABLE fails and Android
      // reports it as SQLiteException.
      ApostaCotadaDao.createTable(database, true);
      assertThrows(SQLiteException.class, () -> ApostaCotadaDao.createTable(database, false));
   }

   @Test
   public void upgradeDropsTheRows() {
      dao.insert(new ApostaCotada(1, 1, "1", 1, 1));

      // A second helper on the same file asking for VERSION + 1 makes getWritableDatabase run
      // onUpgrade, which drops and recreates the table.
      DbOpenHelper helper = new DbOpenHelper(SportingApplication.getInstance(), DbOpenHelper.VERSION + 1);
      DbSession upgraded = new DbSession(new StandardDatabase(helper.getWritableDatabase()));
      assertEquals(0, upgraded.getApostaCotadaDao().count());
      // The recreated table accepts inserts again, including a null strJogo.
      upgraded.getApostaCotadaDao().insert(new ApostaCotada(2, 2, null, 2, 2));
      assertEquals(1, upgraded.getApostaCotadaDao().count());
   }
}
