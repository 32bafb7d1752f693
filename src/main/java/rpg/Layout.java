package rpg;

public final class Layout {
	// the menu's grid: two 100-px columns 152 px apart
	public static final int contentWidth = 304;
	// the message id of the paused screen's title
	public static final int titleSize = 23;
}
