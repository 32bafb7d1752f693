package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import rpg.Palette;

/**
 * What every window is built with: the screen that opens the windows and hands the open one its
 * keys, and the key tests and drawings the windows share.
 */
public final class Keys implements InputHandler {
	// cursor colours, picked by a window's colorIndex
	public static final int[] colors = {16777215, 14597755, 16755968};

	// the screen show() opens: 3 is the skill screen
	public byte mode;
	// the open window
	Window window;
	private final Canvas canvas;

	public Keys(Canvas canvas) {
		this.canvas = canvas;
	}

	public void show() {
		if (mode == 3) {
			window = new InputMenu(this);
		}
	}

	// a press reaches the open window as its game action and code; releases stop here
	public void onKey(int type, int keyCode) {
		if (type == 0) {
			window.onKey(canvas.getGameAction(keyCode), keyCode);
		}
	}

	// the menu is shown again at once
	public void onResume() {
		canvas.repaint();
	}

	// a hidden game drops the open panel
	public void clear() {
		window.clearPending();
	}

	// leave: a soft key, or the -666 GameCanvas makes of 'l' and the apostrophe
	public static boolean isExit(int type, int keyCode) {
		return keyCode == -6 || keyCode == -7 || keyCode == -666;
	}

	// choose: fire or 5
	public static boolean isSelect(int type, int keyCode) {
		return type == Canvas.FIRE || keyCode == Canvas.KEY_NUM5;
	}

	// left or 4
	public static boolean isPrevious(int type, int keyCode) {
		return type == Canvas.LEFT || keyCode == Canvas.KEY_NUM4;
	}

	// right or 6
	public static boolean isNext(int type, int keyCode) {
		return type == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6;
	}

	// icon index of Palette.colors, dy below y
	public static void drawIcon(ScreenPainter painter, int index, int x, int y, int align, int dy) {
		painter.drawImage(Palette.colors[index], x, y + dy, align | Graphics.TOP);
	}

	// an arrow on each side of a box, span apart, pointing out (or in)
	public static void drawArrow(ScreenPainter painter, int x, int y, int span, int color, boolean inward) {
		int d = inward ? -1 : 1;
		painter.setColor(color);
		for (int i = 0; i < 4; i++) {
			painter.drawLine(x - i * d, y - 3 + i, x - i * d, y + 3 - i);
			painter.drawLine(x + span + i * d, y - 3 + i, x + span + i * d, y + 3 - i);
		}
	}

	// a count in white
	public static void drawCount(ScreenPainter painter, int count, int x, int y, int align, int font) {
		painter.setColor(16777215);
		Text.draw(painter, x, y, String.valueOf(count), font, align);
	}
}
