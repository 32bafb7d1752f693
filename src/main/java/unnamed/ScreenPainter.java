package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws on a Graphics. The newest painter is the one tiles are drawn on.
 */
public final class ScreenPainter {
	// the frame the loop draws and GameCanvas copies to the screen
	public static Image image;

	public final Graphics graphics;

	public ScreenPainter(Graphics graphics) {
		this.graphics = graphics;
		TileDrawer.painter = this;
	}

	public void setColor(int color) {
		graphics.setColor(color);
	}

	public void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		graphics.drawLine(x1, y1, x2, y2);
	}

	public void drawRect(int x, int y, int width, int height) {
		graphics.drawRect(x, y, width, height);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		graphics.drawImage(img, x, y, anchor);
	}
}
