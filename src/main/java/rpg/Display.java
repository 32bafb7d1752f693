package rpg;

import unnamed.ScreenPainter;

/**
 * The screen the menu is laid out on.
 */
public final class Display {
	// the x the menu's header is centred on: the middle of a 320-px screen
	public static final int width = 160;

	// after a tile: the clip is the whole frame again
	public static void flush(ScreenPainter painter) {
		painter.graphics.setClip(0, 0, ScreenPainter.image.getWidth(), ScreenPainter.image.getHeight());
	}
}
