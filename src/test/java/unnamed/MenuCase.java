package unnamed;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * The program's objects joined by its own start, on a headless emulator. No loop runs: the
 * tests run its frames, a key pressed in one and released in the next.
 */
abstract class MenuCase {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

	GameCanvas canvas;
	Keys keys;

	@BeforeClass
	public static void host() {
		Headless.main(new String[] {"--appclassloader", "system"});
	}

	@Before
	public void start() {
		canvas = new GameCanvas();
		keys = ScreenManager.load(canvas);
		ScreenManager.tick(keys);
	}

	void press(int... codes) {
		for (int i = 0; i < codes.length; i++) {
			canvas.keyPressed(codes[i]);
			ScreenManager.tick(keys);
			canvas.keyReleased(codes[i]);
			ScreenManager.tick(keys);
		}
	}

	InputMenu menu() {
		return (InputMenu) keys.window;
	}
}
