package unnamed;

public final class GameConfig {
	// set once the start has loaded what the menu reads
	public static boolean loaded;
}
