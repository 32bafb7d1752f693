package unnamed;

/**
 * The skill points, the levels and category 1's equipped values. The menu's edits roll back to
 * the state the tally was made with.
 */
public final class Tally {
	// which of the party's slots are wide
	private static final boolean[] wide = {true, false, false};

	public byte remaining;
	// category 1's four equipped values, -1 where empty
	public byte[] itemCounts;
	// levels of the values of categories 0 and 2 (4 to 11)
	private final byte[] counts;
	// levels of the values of category 1 (0 to 19)
	private final byte[] values;

	private final byte start;
	private final byte[] startItems;
	private final byte[] startCounts;
	private final byte[] startValues;

	public Tally(byte points, byte[] items, byte[] counts, byte[] values) {
		start = points;
		startItems = items;
		startCounts = counts;
		startValues = values;
		itemCounts = new byte[items.length];
		this.counts = new byte[counts.length];
		this.values = new byte[values.length];
		reset();
		clearSelection();
	}

	public static boolean isWide(int slot) {
		return wide[slot];
	}

	// the level of a value of category 0 or 2
	public byte countOf(byte value) {
		return counts[value];
	}

	// the level of a value of category 1
	public byte valueAt(byte value) {
		return values[value];
	}

	// the value is equipped in category 1
	public boolean hasAny(byte value) {
		for (int i = 0; i < itemCounts.length; i++) {
			if (itemCounts[i] == value) {
				return true;
			}
		}
		return false;
	}

	public void set(byte position, byte value) {
		itemCounts[position] = value;
	}

	public void remove(byte position) {
		itemCounts[position] = -1;
	}

	// raises a level of category 0 or 2, up to max
	public void setCount(int max, byte value) {
		if (counts[value] < max) {
			counts[value]++;
		}
	}

	// raises a level of category 1
	public void levelUp(byte value) {
		values[value]++;
	}

	// points and levels back to the start
	public void reset() {
		remaining = start;
		System.arraycopy(startCounts, 0, counts, 0, counts.length);
		System.arraycopy(startValues, 0, values, 0, values.length);
	}

	// category 1's equipped values back to the start
	public void clearSelection() {
		System.arraycopy(startItems, 0, itemCounts, 0, itemCounts.length);
	}
}
