package unnamed;

import rpg.Display;
import rpg.Layout;

/**
 * The base of the menu and of the panels it opens over itself.
 */
abstract class Window {
	// what the window was built with; it opens screens
	protected Keys screen;
	protected int originX;
	protected int originY;
	// the entry the cursor is on
	protected byte selected;
	protected boolean visible;
	// the panel open over this window; it takes the keys
	protected Window panel;
	// the cursor colour in Keys.colors
	protected byte colorIndex;
	protected byte visibleCount;
	protected byte rowHeight;

	Window(Keys keys, byte state, byte rows, byte color) {
		screen = keys;
		visibleCount = state;
		rowHeight = rows;
		colorIndex = color;
		// the menu's place on a 320x240 screen; panels move themselves
		originX = Display.width - (Layout.contentWidth >> 1);
		originY = 32;
	}

	// a key press, as its game action and code
	abstract boolean onKey(int type, int keyCode);

	// the window's body
	abstract void drawHeader(ScreenPainter painter);

	// the cursor over the body
	abstract void drawCursor(ScreenPainter painter);

	// the body, its cursor, then the open panel over them
	final void draw(ScreenPainter painter) {
		drawHeader(painter);
		drawCursor(painter);
		if (panel != null) {
			panel.draw(painter);
		}
	}

	// a panel hands back a choice; here it only closes
	void activate(byte gridIndex, byte value) {
		clearPending();
	}

	// closes the open panel
	final void clearPending() {
		panel = null;
	}

	// an open panel takes the key
	final boolean handleNav(int type, int keyCode) {
		if (panel == null) {
			return false;
		}
		panel.onKey(type, keyCode);
		return true;
	}

	// what no other rule took: left and right move between the grid's two columns
	final boolean handleFallback(int type, int keyCode) {
		if (Keys.isPrevious(type, keyCode) && selected % 2 == 1) {
			selected--;
		} else if (Keys.isNext(type, keyCode) && selected % 2 == 0) {
			selected++;
		} else {
			return false;
		}
		return true;
	}

	// the menu's body and the edges asked for
	final void drawFrame(ScreenPainter painter, boolean top, boolean left, boolean right, boolean bottom) {
		int x2 = originX + Layout.contentWidth - 1, y2 = originY + 174;
		painter.setColor(3550755);
		painter.fillRect(originX, originY, Layout.contentWidth, 175);
		painter.setColor(15723216);
		if (top) {
			painter.drawLine(originX, originY, x2, originY);
		}
		if (left) {
			painter.drawLine(originX, originY, originX, y2);
		}
		if (right) {
			painter.drawLine(x2, originY, x2, y2);
		}
		if (bottom) {
			painter.drawLine(originX, y2, x2, y2);
		}
	}

	// a mark for each of total pages, gap apart; the current one (from 1) lit
	final void drawOptions(ScreenPainter painter, int x, int y, int current, int total, int gap) {
		for (int i = 1; i <= total; i++) {
			painter.setColor(i == current ? Keys.colors[colorIndex] : 8355711);
			painter.fillRect(x + (i - 1) * gap, y + 4, gap - 1, 4);
		}
	}
}
