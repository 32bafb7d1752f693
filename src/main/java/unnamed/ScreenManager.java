package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import rpg.Palette;

/**
 * The MIDlet: shows the canvas, loads what the menu reads, opens the skill menu and runs the
 * game loop.
 */
public final class ScreenManager extends MIDlet implements Runnable {
	private GameCanvas canvas;
	private Thread loop;

	protected void startApp() {
		if (canvas == null) {
			canvas = new GameCanvas();
			Display.getDisplay(this).setCurrent(canvas);
			loop = new Thread(this);
			loop.start();
		}
	}

	protected void pauseApp() {
		pause();
	}

	protected void destroyApp(boolean unconditional) {
		loop = null;
	}

	// the loop stops ticking until resume
	public static void pause() {
		GameCanvas.paused = true;
	}

	public static void resume() {
		GameCanvas.paused = false;
	}

	// loads the tables, the art and the starting game state, then opens the skill menu
	static Keys load(GameCanvas canvas) {
		Res.messages = new Strings("/t/m");
		Palette.labels = new Strings("/t/l");
		// blank placeholder art
		Palette.icon = Image.createImage(9, 9);
		Palette.colors = new Image[4];
		for (int i = 0; i < 4; i++) {
			Palette.colors[i] = Image.createImage(8, 8);
		}
		TileDrawer.sheet = Image.createImage(12 * TileDrawer.SIZE, TileDrawer.SIZE);
		Dialog.slotCount = 3;
		Dialog.bagCounts = new byte[] {4, -1};
		Dialog.tally = new Tally((byte) 5, new byte[] {0, 3, -1, -1},
				new byte[] {0, 0, 0, 0, 2, 1, 0, 3, -1, 1, 1, 0},
				new byte[] {1, 0, 2, 3, 0, 1, 0, 2, 1, 0, 0, 1, 2, 0, 1, 0, 3, 0, 1, 0});
		// a black frame to draw the menu on
		ScreenPainter.image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		ScreenPainter painter = new ScreenPainter(ScreenPainter.image.getGraphics());
		painter.setColor(0);
		painter.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
		Keys keys = new Keys(canvas);
		keys.mode = 3;
		keys.show();
		GameCanvas.setListener(keys);
		GameConfig.loaded = true;
		return keys;
	}

	// one frame: unless paused, the keys reach the open window and it is drawn
	static void tick(Keys keys) {
		if (!GameCanvas.paused) {
			GameCanvas.flushKeys();
			keys.window.draw(new ScreenPainter(ScreenPainter.image.getGraphics()));
		}
	}

	// the canvas repaints every frame, so the paused message blinks
	public void run() {
		Keys keys = load(canvas);
		while (loop == Thread.currentThread()) {
			tick(keys);
			canvas.repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
