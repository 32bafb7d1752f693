package unnamed;

/**
 * The game state the skill menu edits.
 */
public final class Dialog {
	// the party's size; it picks the table /t/s<slotCount>
	public static byte slotCount;
	public static Tally tally;
	// category 0's two equipped values, -1 where empty
	public static byte[] bagCounts;

	// the value is in a bag (equipped) or in neither (!equipped)
	public static boolean isOwned(byte value, boolean equipped) {
		return (bagCounts[0] == value || bagCounts[1] == value) == equipped;
	}

	// empties a bag position
	public static void choose(int position, boolean apply) {
		if (apply) {
			bagCounts[position] = -1;
		}
	}

	// codes 0 and 1 put the value in that bag position
	public static void apply(int code, byte value) {
		bagCounts[code] = value;
	}
}
