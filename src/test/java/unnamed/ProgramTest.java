/*
 * Starts the MIDlet in a headless 320x240 emulator with its own loop, then checks the first screen
 * and how hiding the canvas pauses the game.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The MIDlet as the emulator starts it, its own loop running.
 */
public class ProgramTest {

	@BeforeClass
	public static void start() throws InterruptedException {
		Headless.main(new String[] {"--resizableDevice", "320", "240", "--appclassloader", "system", "unnamed.ScreenManager"});
		// Polls every 100 ms, at most 100 times, until the loop's load has finished.
		for (int i = 0; i < 100 && !GameConfig.loaded; i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void startsOnTheSkillMenu() {
		assertTrue(GameConfig.loaded);
		assertTrue(((Keys) GameCanvas.listener).window instanceof InputMenu);
	}

	@Test
	public void hidingPausesAndThePressThatResumesGoesNoFurther() throws InterruptedException {
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		GameCanvas canvas = (GameCanvas) display.getCurrent();
		Keys keys = (Keys) GameCanvas.listener;
		InputMenu menu = (InputMenu) keys.window;
		// Showing a Form hides the canvas, which the test expects to leave the game paused.
		display.setCurrent(new Form(""));
		Thread.sleep(500);
		assertTrue(GameCanvas.paused);
		// a closing flip, or any key, while hidden leaves it paused
		canvas.keyPressed(-12);
		canvas.keyPressed(-2);
		Thread.sleep(300);
		assertTrue(GameCanvas.paused);
		display.setCurrent(canvas);
		Thread.sleep(500);
		// After the canvas is shown again, this press and release must resume the game without
		// moving the menu off its header.
		canvas.keyPressed(-2);
		canvas.keyReleased(-2);
		Thread.sleep(300);
		assertTrue(!GameCanvas.paused);
		assertSame(menu, keys.window);
		assertTrue(menu.onHeader);
		// the next press reaches the menu
		canvas.keyPressed(-2);
		Thread.sleep(300);
		assertTrue(!menu.onHeader);
	}
}
