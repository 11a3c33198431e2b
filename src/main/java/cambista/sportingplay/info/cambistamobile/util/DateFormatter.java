/*
 * Parses the server text and formats it day first; for example, 2026-12-15T09:30:00 gives
 * 15/12/2026 09:30, and bad text throws IllegalArgumentException.
 */
package cambista.sportingplay.info.cambistamobile.util;

/**
 * Turns the server's date-time text into the day-first text shown on screen.
 */
public final class DateFormatter {
	private DateFormatter() {
	}

	public static String format(String text) {
		return CalendarUtils.formatCalendar(CalendarUtils.parseCalendar(text));
	}
}
