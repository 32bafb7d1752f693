package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class KeysTest extends MenuCase {

	@Test
	public void qwertyLettersArriveAsTheirDigits() {
		// c is 8: into the grid, then one row down; r is 2: one row up
		press('c', 'c');
		assertEquals(2, menu().selected);
		press('r');
		assertEquals(0, menu().selected);
		assertFalse(menu().onHeader);
	}

	@Test
	public void releasesNeverReachTheWindowAsUp() {
		// a tap between two frames arrives as press then release: into the grid
		canvas.keyPressed(DOWN);
		canvas.keyReleased(DOWN);
		ScreenManager.tick(keys);
		assertEquals(0, menu().selected);
		// a new press releases the held key first; no release moves the cursor up
		canvas.keyPressed(DOWN);
		ScreenManager.tick(keys);
		canvas.keyPressed(DOWN);
		ScreenManager.tick(keys);
		canvas.keyReleased(DOWN);
		ScreenManager.tick(keys);
		assertEquals(4, menu().selected);
		assertFalse(menu().onHeader);
	}

	@Test
	public void apostropheLeaves() {
		InputMenu before = menu();
		press('\'');
		assertNotSame(before, menu());
	}
}
