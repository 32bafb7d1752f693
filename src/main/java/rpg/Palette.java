package rpg;

import javax.microedition.lcdui.Image;

import unnamed.Strings;

/**
 * The menu's images and labels, loaded at the start.
 */
public final class Palette {
	// small icons: 1 is the points icon, 1 and 3 the bags
	public static Image[] colors;
	// drawn for a skill at level -1
	public static Image icon;
	// the labels of the menu; 4 is the footer's
	public static Strings labels;
}
