/*
 * At process start Android runs onCreate once. It keeps the instance in a static field, builds
 * Settings over the private preferences file, and opens the database writable through DbOpenHelper
 * inside a greenDAO session. Other classes reach all of these through getInstance, which stays
 * null until onCreate has run.
 */
package cambista.sportingplay.info.cambistamobile;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.greendao.model.DbOpenHelper;
import com.greendao.model.DbSession;

import java.util.Locale;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * The application: it opens the database at start and hands out the session, the settings and
 * what kind of device this is.
 */
public class SportingApplication extends Application {
	private static SportingApplication instance;

	private Settings settings;
	private DbSession dbSession;

	public static SportingApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		settings = new Settings(getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE));
		DbOpenHelper helper = new DbOpenHelper(this, DbOpenHelper.VERSION);
		// getWritableDatabase first runs the helper's onCreate or onUpgrade when the file is new
		// or older, so the table exists before any DAO call.
		dbSession = new DbSession(new StandardDatabase(helper.getWritableDatabase()));
	}

	public Settings getSettings() {
		return settings;
	}

	public DbSession getDbSession() {
		return dbSession;
	}

	/**
	 * Smart POS terminals name "smart" in their model.
	 */
	public boolean isSmartTerminal() {
		return Build.MODEL.toLowerCase(Locale.ROOT).contains("smart");
	}
}
