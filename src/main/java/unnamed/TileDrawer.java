package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the tiles of a sheet of 12-px squares laid out in one row.
 */
public final class TileDrawer {
	public static final int SIZE = 12;
	// the sheet: a blank placeholder until there is art
	public static Image sheet;
	// the newest ScreenPainter
	static ScreenPainter painter;

	// clips to the tile and draws the sheet under it; rpg.Display.flush opens the clip again
	public static void draw(int tile, int x, int y) {
		painter.graphics.setClip(x, y, SIZE, SIZE);
		painter.graphics.drawImage(sheet, x - tile * SIZE, y, Graphics.TOP | Graphics.LEFT);
	}
}
