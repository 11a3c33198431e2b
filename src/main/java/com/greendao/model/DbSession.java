/*
 * Builds the one ApostaCotadaDao over the given database and registers it under
 * ApostaCotada.class. Both getApostaCotadaDao and the base session's generic calls, such as
 * loadAll(ApostaCotada.class), therefore use the same DAO.
 */
package com.greendao.model;

import cambista.sportingplay.info.cambistamobile.w.jbmobile.data.entities.ApostaCotada;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's greenDAO session: it creates the DAOs and hands them out.
 */
public class DbSession extends AbstractDaoSession {
   private final ApostaCotadaDao apostaCotadaDao;

   public DbSession(Database database) {
      super(database);
      apostaCotadaDao = new ApostaCotadaDao(new DaoConfig(database, ApostaCotadaDao.class), this);
      registerDao(ApostaCotada.class, apostaCotadaDao);
   }

   public ApostaCotadaDao getApostaCotadaDao() {
      return apostaCotadaDao;
   }
}
