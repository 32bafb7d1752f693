package unnamed;

/**
 * Takes the keys that GameCanvas passes on.
 */
public interface InputHandler {
	// type 0 is a press, 1 a release
	void onKey(int type, int keyCode);

	// the game goes on after a pause
	void onResume();

	// the canvas was hidden
	void clear();
}
