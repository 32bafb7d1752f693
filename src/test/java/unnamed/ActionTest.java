package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActionTest extends MenuCase {

	@Test
	public void levelUpSpendsAPointInEachCategory() {
		// category 0: the second unequipped value, 5 at level 1
		press(DOWN, DOWN, RIGHT, FIRE, FIRE);
		assertEquals(2, Dialog.tally.countOf((byte) 5));
		assertEquals(4, Dialog.tally.remaining);
		// category 1: the first equipped value, 0 at level 1
		press(UP, UP, RIGHT, DOWN, FIRE, FIRE);
		assertEquals(2, Dialog.tally.valueAt((byte) 0));
		assertEquals(3, Dialog.tally.remaining);
		// category 2: value 10 at level 1
		press(UP, RIGHT, DOWN, FIRE, FIRE);
		assertEquals(2, Dialog.tally.countOf((byte) 10));
		assertEquals(2, Dialog.tally.remaining);
	}

	@Test
	public void noLevellingAtTheMaximumOrWithoutPoints() {
		// value 7 is at level 3: only the two bags and the details
		press(DOWN, DOWN, DOWN, RIGHT, FIRE);
		assertEquals(3, menu().panel.visibleCount);
		Dialog.tally.remaining = 0;
		keys.show();
		// value 5 at level 1, no points
		press(DOWN, DOWN, RIGHT, FIRE);
		assertEquals(3, menu().panel.visibleCount);
		// value 6 at level 0 and no points: the details at once
		press('5', DOWN, LEFT, FIRE);
		assertTrue(menu().panel instanceof Option);
	}

	@Test
	public void emptyOrUnlevelledEntriesOpenNothing() {
		// the empty bag, then value 8 at level -1
		press(DOWN, RIGHT, FIRE);
		assertNull(menu().panel);
		press(LEFT, DOWN, DOWN, DOWN, FIRE);
		assertEquals(6, menu().selected);
		assertNull(menu().panel);
	}

	@Test
	public void equipAndUnequipInCategoryZero() {
		// value 5 into bag 2
		press(DOWN, DOWN, RIGHT, FIRE, DOWN, DOWN, FIRE);
		assertArrayEquals(new byte[] {4, 5}, Dialog.bagCounts);
		// bag 1 emptied
		press(UP, LEFT, FIRE, DOWN, FIRE);
		assertArrayEquals(new byte[] {-1, 5}, Dialog.bagCounts);
	}

	@Test
	public void equipAndUnequipInCategoryOne() {
		// value 8, the first of page 2, into position 3
		press(RIGHT, DOWN, DOWN, DOWN, FIRE);
		assertEquals(6, menu().panel.visibleCount);
		press(DOWN, DOWN, DOWN, FIRE);
		assertArrayEquals(new byte[] {0, 3, 8, -1}, Dialog.tally.itemCounts);
		// position 1 emptied
		press(UP, UP, FIRE, DOWN, FIRE);
		assertArrayEquals(new byte[] {-1, 3, 8, -1}, Dialog.tally.itemCounts);
	}

	@Test
	public void detailsOpenAndAKeyClosesThem() {
		// the last choice is the details
		press(DOWN, DOWN, RIGHT, FIRE, UP, FIRE);
		assertTrue(menu().panel instanceof Option);
		press('5');
		assertNull(menu().panel);
	}

	@Test
	public void leavingRollsBackAndOpensTheMenuAfresh() {
		press(RIGHT, DOWN, FIRE, FIRE, DOWN, DOWN, FIRE, DOWN, DOWN, DOWN, FIRE);
		assertEquals(4, Dialog.tally.remaining);
		InputMenu before = menu();
		press('l');
		assertNotSame(before, menu());
		assertEquals(0, menu().focus);
		assertEquals(5, Dialog.tally.remaining);
		assertEquals(1, Dialog.tally.valueAt((byte) 0));
		assertArrayEquals(new byte[] {0, 3, -1, -1}, Dialog.tally.itemCounts);
	}
}
