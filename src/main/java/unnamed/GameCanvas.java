/*
 * A full-screen MIDP canvas that paints one of three states and queues key events for a single
 * InputHandler. Before GameConfig.loaded it paints black, while paused it blinks a centered title,
 * and otherwise it copies ScreenPainter.image. keyPressed and keyReleased only store codes in
 * static fields. flushKeys, called from outside, delivers them as onKey(0, code) for a press and
 * onKey(1, code) for a release, and tracks one held key. Hiding the canvas sets paused, releases
 * the held key and clears the listener.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {

	public static InputHandler listener = null;
	/**
	 * Mapped press waiting for flushKeys; 0 means none, so a key code of 0 is never queued.
	 */
	private static int pendingKey;
	private static int releasedKey;
	/**
	 * Last press delivered to the listener and not yet released, or 0 when nothing is held.
	 */
	private static int heldKey;
	public static boolean paused;
	private static byte frame;
	private static Res resources;
	private static boolean ready;

	public GameCanvas() {
		setFullScreenMode(true);
	}

	protected final void paint(Graphics graphics) {
		if (!GameConfig.loaded) {
			int width = getWidth(), height = getHeight();
			graphics.setClip(0, 0, width, height);
			graphics.setColor(0);
			graphics.fillRect(0, 0, width, height);
			graphics.setColor(0xFFFFFF);
			new ScreenPainter(graphics);
		} else {
			if (paused) {
				int width = getWidth(), height = getHeight();
				graphics.setClip(0, 0, width, height);
				graphics.setColor(0);
				graphics.fillRect(0, 0, width, height);
				graphics.setColor(0xFFFFFF);
				// frame runs from 0 to 31, so the title shows for 20 of every 32 paints and is
				// blank for the other 12, which makes it blink.
				if (frame < 20) {
					ScreenPainter canvas = new ScreenPainter(graphics);
					Text.drawCentered(canvas, width >> 1, height >> 1, rpg.Layout.titleSize, 0, 1);
				}
				if (frame++ > 30) {
					frame = 0;
				}
			} else {
				if (ScreenPainter.image != null) {
					// Anchor 20 is Graphics.TOP | Graphics.LEFT.
					graphics.drawImage(ScreenPainter.image, 0, 0, 20);
				}
			}
		}
	}

	protected final void keyPressed(int keyCode) {
		if (keyCode == 108 || keyCode == 39) {
			keyCode = -666;
		}

		// This call comes before the loaded check, so it pauses the ScreenManager even while
		// loading.
		if (keyCode == -12) {
			ScreenManager.pause();
		}

		if (!GameConfig.loaded) {
			return;
		}

		if (paused) {
			// While paused, a press only resumes the game and is not queued as input.
			if (isShown()) {
				paused = false;
				ScreenManager.resume();
				if (listener != null) {
					listener.onResume();
				}
			}
		} else {
			// letter keys of a QWERTY keyboard are mapped onto the numeric keypad
			if (keyCode == 101) {
				pendingKey = 49;
			} else if (keyCode == 114) {
				pendingKey = 50;
			} else if (keyCode == 116) {
				pendingKey = 51;
			} else if (keyCode == 100) {
				pendingKey = 52;
			} else if (keyCode == 102) {
				pendingKey = 53;
			} else if (keyCode == 103) {
				pendingKey = 54;
			} else if (keyCode == 120) {
				pendingKey = 55;
			} else if (keyCode == 99) {
				pendingKey = 56;
			} else if (keyCode == 118) {
				pendingKey = 57;
			} else if (keyCode == 122) {
				pendingKey = 42;
			} else if (keyCode == 98) {
				pendingKey = 35;
			} else {
				pendingKey = keyCode;
			}
		}
	}

	protected final void keyReleased(int keyCode) {
		// Uses the same letter mapping as keyPressed, but is not gated by loaded or paused.
		if (keyCode == 101) {
			releasedKey = 49;
		} else if (keyCode == 114) {
			releasedKey = 50;
		} else if (keyCode == 116) {
			releasedKey = 51;
		} else if (keyCode == 100) {
			releasedKey = 52;
		} else if (keyCode == 102) {
			releasedKey = 53;
		} else if (keyCode == 103) {
			releasedKey = 54;
		} else if (keyCode == 120) {
			releasedKey = 55;
		} else if (keyCode == 99) {
			releasedKey = 56;
		} else if (keyCode == 118) {
			releasedKey = 57;
		} else if (keyCode == 122) {
			releasedKey = 42;
		} else if (keyCode == 98) {
			releasedKey = 35;
		} else {
			releasedKey = keyCode;
		}
	}

	public static void flushKeys() {
		// The press is handled before the release, so a tap between two flushes gives a press and
		// then a release. A new press first releases the key held before it.
		if (pendingKey != 0) {
			if (heldKey != 0) {
				if (listener != null) {
					listener.onKey(1, heldKey);
				}
				heldKey = 0;
			}
			heldKey = pendingKey;
			if (listener != null) {
				listener.onKey(0, pendingKey);
			}
			pendingKey = 0;
		}
		// Any release ends the held key, whichever code was released.
		if (releasedKey != 0) {
			if (heldKey != 0) {
				if (listener != null) {
					listener.onKey(1, heldKey);
				}
				heldKey = 0;
			}
			releasedKey = 0;
		}
	}

	protected final void showNotify() {
	}

	protected final void hideNotify() {
		if (!GameConfig.loaded) {
			return;
		}
		paused = true;
		ScreenManager.pause();
		if (listener != null) {
			listener.onKey(1, heldKey);
			heldKey = 0;
			listener.clear();
		}
	}

	public static boolean setListener(InputHandler handler) {
		// True when no listener was set before this call.
		boolean first = listener == null;
		listener = handler;
		return first;
	}
}
