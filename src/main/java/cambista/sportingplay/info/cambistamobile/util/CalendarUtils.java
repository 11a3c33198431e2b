/*
 * Converts the server's yyyy-MM-dd'T'HH:mm:ss text to a Calendar and then to day-first display
 * text. Each call makes its own Locale.US SimpleDateFormat, so calls share no formatter state.
 */
package cambista.sportingplay.info.cambistamobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reads the server's date-time text and writes it day first for the screen.
 */
public final class CalendarUtils {
	private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
	private static final String DISPLAY_PATTERN = "dd/MM/yyyy HH:mm";

	private CalendarUtils() {
	}

	public static Calendar parseCalendar(String text) {
		Calendar calendar = Calendar.getInstance();
		try {
			// Parsed and later formatted in the device's default time zone, so the clock time is
			// kept and display drops the seconds.
			calendar.setTime(new SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(text));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
		return calendar;
	}

	public static String formatCalendar(Calendar calendar) {
		return new SimpleDateFormat(DISPLAY_PATTERN, Locale.US).format(calendar.getTime());
	}
}
