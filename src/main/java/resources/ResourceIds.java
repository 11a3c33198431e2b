/*
 * Holds three constant integer ids, named for a ticket icon, color and divider.
 */
package resources;

/** @noinspection ALL*/
public final class ResourceIds {
	public static final int ticketIconId = 2131558673;

	public static final int ticketColorId = 2131558674;

	public static final int ticketDividerId = 2131558687;
}
