package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text in the painter's colour, its top at y.
 */
public final class Text {
	// font 0 is the bold one, 1 the plain one
	private static final Font[] fonts = {
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL)
	};

	// align is Graphics.LEFT, HCENTER or RIGHT
	public static void draw(ScreenPainter painter, int x, int y, String s, int font, int align) {
		painter.graphics.setFont(fonts[font]);
		painter.graphics.drawString(s, x, y, align | Graphics.TOP);
	}

	// starts at x
	public static void draw(ScreenPainter painter, int x, int y, String s, int font) {
		draw(painter, x, y, s, font, Graphics.LEFT);
	}

	// draws the message id with its middle at y
	public static void drawCentered(ScreenPainter painter, int x, int y, int id, int font, int align) {
		draw(painter, x, y - (fonts[font].getHeight() >> 1), Res.messages.get(id), font, align);
	}
}
