/*
 * Wraps one SharedPreferences file and reads six boolean flags, each under a fixed key, with false
 * for a key never stored. Nothing is cached here: every getter asks the preferences again, so a
 * value committed later shows at the next call.
 */
package cambista.sportingplay.info.cambistamobile;

import android.content.SharedPreferences;

/**
 * The app's settings, read from its SharedPreferences; each is false until it is stored.
 */
public class Settings {
	/**
	 * TicketListAdapterTest writes its flags into this same file.
	 */
	public static final String PREFERENCES = "settings";

	private final SharedPreferences preferences;

	Settings(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean getNaoExibirStatusListagem() {
		return preferences.getBoolean("naoExibirStatusListagem", false);
	}

	public boolean getExibirImpresso() {
		return preferences.getBoolean("exibirImpresso", false);
	}

	public boolean getImpressaoExclusiva() {
		return preferences.getBoolean("impressaoExclusiva", false);
	}

	public boolean getCancelamentoPassador() {
		return preferences.getBoolean("cancelamentoPassador", false);
	}

	public boolean getLiberarReimpressao() {
		return preferences.getBoolean("liberarReimpressao", false);
	}

	public boolean getPermiteCashOut() {
		return preferences.getBoolean("permiteCashOut", false);
	}
}
