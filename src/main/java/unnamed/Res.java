package unnamed;

/**
 * The string tables of the menu.
 */
public final class Res {
	// category titles, the choices and the paused message
	public static Strings messages;
	// names and texts of the values of categories 0 and 2
	public static Strings slotStrings;
	// names and texts of the values of category 1
	public static Strings pageStrings;
}
