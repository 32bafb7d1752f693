/*
 * Checks how the skill menu's cursor moves, by pressing keys through MenuCase's frames and reading
 * the focus, onHeader, onFooter, selected and cursor fields of the menu ScreenManager.load opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends MenuCase {

	@Test
	public void headerWrapsOverThreeCategories() {
		// Left from category 0 wraps to category 2; right then wraps to 0, and the digit 6 moves
		// on like right, to 1.
		press(LEFT);
		assertEquals(2, menu().focus);
		press(RIGHT, '6');
		assertEquals(1, menu().focus);
		assertTrue(menu().onHeader);
	}

	@Test
	public void gridIsEnteredAtZeroAndLeftFromTheTopRow() {
		press(RIGHT, DOWN, DOWN);
		assertEquals(2, menu().selected);
		press(UP, UP);
		assertTrue(menu().onHeader);
		press(FIRE);
		assertEquals(0, menu().selected);
		assertFalse(menu().onHeader);
	}

	@Test
	public void leftAndRightMoveBetweenColumns() {
		// Down enters the grid at 0 and right moves to 1; at odd 1 right does nothing, down and 4
		// go on to 2, and left from even 2 stays.
		press(DOWN, RIGHT);
		assertEquals(1, menu().selected);
		press(RIGHT, DOWN, '4');
		assertEquals(2, menu().selected);
		press(LEFT);
		assertEquals(2, menu().selected);
	}

	@Test
	public void bottomRowLeadsToTheHeaderOrTheFooter() {
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		assertTrue(menu().onHeader);
		press(RIGHT, DOWN, DOWN, DOWN, DOWN, DOWN);
		assertTrue(menu().onFooter);
	}

	@Test
	public void footerPagesWrapOverFiveAndTheRowsFollow() {
		// the wide first slot starts category 1 at page 2; up from the header is the footer
		press(RIGHT, UP);
		assertTrue(menu().onFooter);
		assertEquals(2, menu().cursor);
		// Row 0 shows cursor times 4: 8 on page 2, then 0 on page 0 and 16 on page 4.
		assertEquals(8, menu().getValue((byte) 0, false));
		// From page 2, three rights go 3, 4, then wrap to 0.
		press(RIGHT, RIGHT, RIGHT);
		assertEquals(0, menu().cursor);
		assertEquals(0, menu().getValue((byte) 0, false));
		press(LEFT);
		assertEquals(4, menu().cursor);
		assertEquals(16, menu().getValue((byte) 0, false));
		// up leaves the footer for the bottom row
		press(UP);
		assertEquals(6, menu().selected);
		assertFalse(menu().onFooter);
	}
}
