package unnamed;

import rpg.Display;
import rpg.Layout;
import rpg.Palette;

/**
 * A menu used for equipping and leveling up skills.
 */
abstract class SkillMenu extends Window {
	private static final byte ICONS = 0;
	private static final byte GRID = 2;
	
	protected static final byte[] sizes = {8, 8, 2};
	
	protected static byte columns = 2;
	/**
	 * Evaluated once when the class loads: 4 * 2 = 8. Later changes to columns do not update it.
	 */
	protected static byte rowCount = (byte) (4 * columns);
	// the width of the level bar
	protected byte barWidth = 25;
	// the category shown: 0, 1 or 2
	protected int focus = 0;
	// the cursor is on the category header
	protected boolean onHeader = true;
	// the cursor is on the page footer of category 1
	protected boolean onFooter = false;
	
	protected boolean refresh;
	// the page shown in category 1, one of the footer's five
	protected byte cursor;
	// the names of the skills
	protected Strings strings;
	
	protected boolean spent;
	protected boolean canLevel;
	// the category's equipped values, -1 where empty
	protected byte[] slots;
	// the max leveling of a skill
	protected byte maxLevel;
	// the points and levels being edited
	protected Tally counter;
	
	// construct the menu logic to the derived classes' desired state
	abstract void init();
	// recalculate the available items based on changes
	abstract void recalculate();
	// get the value of a type without its appropriate state
	abstract byte getValue(byte index, boolean active);
	// return how much of a particular type exists
	abstract byte getCount(byte type);
	// return if the particular skill has reached its desired points
	abstract boolean isFull(byte type);
	// handle when the player chooses a skill with no level
	protected abstract void pick(byte type);
	// handle when the player levels up a particular type
	protected abstract void apply(byte slot, byte type);
	// handle when the player presses a key to cancel the menu
	protected abstract void cancel();
	// draw the screen specific to the type
	protected abstract void paint(ScreenPainter canvas, byte type, int x, int y);
	
	// create the menu and let the derived class set up its state
	public SkillMenu(Keys keys, byte state, byte rows, byte color) {
		super(keys, state, rows, color);
		focus = 0;
		counter = Dialog.tally;
		// Leveling options are offered only while points remain. consume keeps this flag in step
		// afterwards.
		canLevel = counter.remaining > 0;
		refresh = true;
		visible = true;
		spent = false;
		maxLevel = 3;
		// This runs inside the super constructor chain, before the subclass's own field
		// initializers. Any subclass field that has an initializer will overwrite what init
		// assigns to it.
		init();
	}
	
	/**
	 * Traverse between the skill categories and return to the menu when needed.
	 * 
	 * @param keyA the first key
	 * @param keyB the second key
	 * @param length the last skill
	 * @return whether an option was chosen
	 */
	protected final boolean moveCursor(int keyA, int keyB, byte length) {
		if (Keys.isPrevious(keyA, keyB)) {
			// Adding length before the modulo keeps the left operand non-negative, because Java's
			// % keeps the sign of the dividend. With length 3, focus 0 wraps to 2 instead of -1.
			focus = (focus + length - 1) % length;
			refresh = true;
		} else if (Keys.isNext(keyA, keyB)) {
			focus = (focus + 1) % length;
			refresh = true;
		} else if (keyA != 6 && keyA != 8 && keyB != 56 && keyB != 53) {
			// not down, fire, 8 or 5
			return false;
		} else {
			selected = 0;
			onHeader = false;
		}

		return true;
	}
	
	/**
	 * Traverse between the footer's pages and return to the header when needed.
	 * 
	 * @param keyA the first key
	 * @param keyB the second key
	 * @param length the last skill
	 * @return whether an option was chosen
	 */
	protected final boolean navigate(int keyA, int keyB, byte length) {
		if (Keys.isPrevious(keyA, keyB)) {
			// Same wraparound as moveCursor. With length 4, cursor 0 steps back to 3.
			cursor = (byte) ((cursor + length - 1) % length);
		} else if (Keys.isNext(keyA, keyB)) {
			cursor = (byte) ((cursor + 1) % length);
		} else if (keyA == 6 || keyB == 56) {
			// down or 8
			onFooter = false;
			onHeader = true;
		} else {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Render the common menu options between the switch and level menus.
	 * 
	 * @param canvas the graphics object
	 * @param y1 the top of the content
	 * @param y2 the middle of the screen
	 * @param rows the size of the grid
	 */
	protected final void drawPanel(ScreenPainter canvas, int y1, int y2, byte rows) {
		if (refresh) {
			recalculate();
		}

		// the rows holding the selected items
		int middle = rows >> 1;
		drawFrame(canvas, false, true, true, false);
		int sequenceX = Display.width - 75;
		// clear and append an arrow when moving between elements
		canvas.setColor(0);
		canvas.fillRect(sequenceX, y1, 150, 16);
		
		if (!onHeader) {
			Keys.drawArrow(canvas, sequenceX - 4, y1 + 7, 158, 0, false);
		}
		
		// draw the header of the current category
		canvas.setColor(14597755);
		Text.draw(canvas, Display.width, y1 + 1, Res.messages.get(20 + focus), 0, 1);
		// show a separator between the selected and unselected equipment items
		canvas.setColor(15723216);
		canvas.drawLine(originX, y2 + 1, originX + Layout.contentWidth - 1, y2 + 1);
		canvas.drawLine(originX, y2 + 120, originX + Layout.contentWidth - 1, y2 + 120);
		
		// render each selected item
		for (int y = 0; y < middle; y++) {
			for (int x = 0; x < columns; x++) {
				// Row-major index. For example, x 1 and y 1 with 2 columns give slot 3.
				byte slot = (byte) (x + y * columns);
				byte type = getValue(slot, true);
				drawSlot(canvas, originX + 2 + x * (Layout.contentWidth >> 1), y2 + 10 + y * 29, type, true);
			}
		}

		// The unselected area is neither cleared nor drawn while the grid category has focus.
		if (focus != GRID) {
			// clear the remaining space for the unselected items
			int top = y2 + 1 + middle * 30;
			canvas.setColor(3550755);
			// Height covers the unselected rows minus one line. With middle 2 that is 30 * 2 - 1 =
			// 59.
			canvas.fillRect(originX, top, Layout.contentWidth, 30 * (4 - middle) - 1);
					
			// draw all of the unselected items
			for (int y = 0; y < 4 - middle; y++) {
				for (int x = 0; x < columns; x++) {
					byte type = getValue((byte) (x + y * columns), false);
					drawSlot(canvas, originX + 2 + x * (Layout.contentWidth >> 1), y2 + 10 + (y + middle) * 29, type, isFull(type));
				}
			}
		}
		
		// show the remaining points
		if (canLevel) {
			int x =  originX + Layout.contentWidth - 30 - 1;
			int y =  originY + 174 - 10 - 1;
			canvas.setColor(3550755);
			canvas.fillRect(x, y, 30, 10);
			canvas.drawImage(Palette.colors[1], x + 4, y + 1, 20);
			Keys.drawCount(canvas, counter.remaining, x + 30 - 4, y + 1, 8, 0);
		}
	}
	
	/**
	 * Render the cursor highlight for the current selection.
	 * 
	 * @param canvas the graphics context
	 */
	protected final void drawCursor(ScreenPainter canvas) {
		int row, inset, x;
		int y = originY + 13;

		if (onHeader) {
			x = Display.width - 75;
			// draw the arrow over the type selection
			Keys.drawArrow(canvas, x - 4, y + 5, 158, Keys.colors[colorIndex], false);
			// update the box to show the type selection
			canvas.drawRect(x + 1, y + 1, 147, 13);
		} else if (onFooter) {
			x = originX + 1;
			// draw the rectangle around the selected Icon set
			y = originY + 174 - 14 - 2;
			canvas.setColor(Keys.colors[colorIndex]);
			canvas.drawRect(x, y, 60, 14);
		} else {
			row = selected / columns;
			// Right-column slots get a 4-pixel inset. Left-column slots get none.
			inset = selected % columns == 0 ? 0 : 4;
			System.out.println("col =" + selected + "/" + columns);
			System.out.println("row =" + selected + "/" + columns);
			System.out.println("tempx =" + inset);
			// convert the selected skill into positional parameters
			final int x2 = originX + 2 + (selected % columns * 152 + inset);
			final int y2 = y + 16 + 10 + row * 29;
			System.out.println("calling RectSkillBOx()............! x=" + x2 + "  y=" + y2);
			// The inner part is barWidth + 2 wide (27 by default), so it surrounds the 25-wide
			// level bar drawn by drawSlot.
			drawBox(canvas, x2, y2, (byte) 100, (byte) 14, (byte) (barWidth + 2), (byte) 4, Keys.colors[colorIndex]);
		}
	}
	
	/**
	 * Render a square around the provided measurements.
	 * 
	 * @param canvas the graphics context
	 * @param x the left position of the box
	 * @param y the top position of the box
	 * @param w the width of the box
	 * @param h the height of the box
	 * @param b the bottom position of the inner component
	 * @param t the top position of the inner component
	 * @param color the color of the box
	 */
	protected static void drawBox(ScreenPainter canvas, int x, int y, byte w, byte h, byte b, byte t, int color) {
		// Subtraction binds tighter than the shift, so this is (w - b) / 2. With b = 27 the
		// inner part starts 36 pixels in, centred in the 100-wide box.
		int tx = x + (w - b >> 1);
		// Bottom edge of the 14-high outer box.
		int ty = y + h - 1;
		canvas.setColor(color);
		int inner = b - 1;
		canvas.drawLine(x, y, x + w - 1, y); // top - outer
		canvas.drawLine(tx, ty + t, tx + inner, ty + t); // bottom - inner
		
		for (int i = 0; i < 2; i++) {
			canvas.drawLine(x + i * (w - 1), y, x + i * (w - 1), ty); // left & right of outer
			canvas.drawLine(tx + i * inner, ty, tx + i * inner, ty + t - 1); // left & right of inner
		}
		
		canvas.drawLine(x, ty, tx, ty); // left; outer - inner
		// The outer bottom edge is split on each side of the inner part, leaving a b-wide opening
		// over it.
		canvas.drawLine(tx + b, ty, x + w - 1, ty); // right; outer - inner
	}
	
	/**
	 * Render a specific skill as an equipped or unequipped icon.
	 * 
	 * @param canvas the graphics context
	 * @param x the left position of the icon
	 * @param y the top position of the icon
	 * @param slot the relative position of the skill
	 * @param selected whether the skill is selected
	 */
	private void drawSlot(ScreenPainter canvas, int x, int y, byte slot, boolean selected) {
		// determine the center to fill the level bar
		int tx = x + (100 - barWidth >> 1);
		int ty = y + 14;

		// convert it to a box if it is equipped
		if (slot == -2) {
			drawBox(canvas, x, y, (byte) 100, (byte) 14, barWidth, (byte) 3, 0);
			return;
		}
		
		// clear the window and border for both types of skill representations
		canvas.setColor(0);
		canvas.fillRect(x, y, 100, 14);
		canvas.fillRect(tx, ty, barWidth, 3);

		// show a placeholder if the slot is unequipped or full for the particular skill
		if (slot < 0) {
			return;
		}

		// show the skill's level
		byte count = getCount(slot);
		
		// A positive count draws level marks. A count of -1 draws an icon only, lower counts draw
		// nothing, and 0 draws just a grey label.
		if (count > 0) {
			// use wider marks when the max level is 3
			int size = maxLevel == 3 ? 7 : 4;
			
			// switch between the selected/unselected colors
			canvas.setColor(selected ? 16755968 : 9531436);
			
			// fill up the level accordingly
			for (int i = 0; i < count; i++) {
				canvas.fillRect(tx + 1 + i * (size + 1), ty, size, 2);
			}
		} else if (count == -1) {
			// draw an icon instead of the label
			canvas.drawImage(Palette.icon, x + 50, y + 1, 17);
			return;
			// avoid rendering text for any lower count
		} else if (count < -1) {
			return;
		}
		
		// pick the label color
		canvas.setColor(count > 0 ? 16777215 : 8355711);
		byte name = mapValue(slot);
		tx = x + 50;

		// render the type of the level
		if (focus == ICONS) {
			paint(canvas, name, x + 1, y + 1);
			Display.flush(canvas);
			// Shifts the name right so it clears the painted icon.
			tx += 7;
		}
		
		// render the skill name
		Text.draw(canvas, tx, y, strings.get(name << 1), 1, 1);
	}
	
	/**
	 * Render the footer with the level option.
	 * 
	 * @param canvas the graphics context
	 * @param options the number of options
	 */
	protected final void drawFooter(ScreenPainter canvas, byte options) {
		int x = originX + 1;
		int y = originY + 174 - 14 - 1;
		canvas.setColor(3550755);
		canvas.fillRect(x, y, 60, 14);
		canvas.setColor(14597755);
		// show the exit command next to the levelup option
		Text.draw(canvas, x + 29, y, Palette.labels.get(4), 0);
		drawOptions(canvas, x + 8, y + 1, cursor + 1, options, 4);
		// draw the arrow over the type selection
		Keys.drawArrow(canvas, x + 2, y + 4, 56, 16777215, false);
	}
	
	protected final void setGrid(byte[][] options) {
		// The grid offset is 8 or 4 depending on the column parity of selected. The parity is
		// reversed when the grid category has focus.
		int index = focus == GRID ? (selected % 2 == 1 ? 8 : 4) : (selected % 2 == 0 ? 8 : 4);
		panel = new Grid(this, options, index);
	}
	
	protected final void setOption(byte slot, byte level, boolean apply, boolean view) {
		if (apply) {
			// In apply mode the slot is shifted down by 4 before the option panel is built.
			slot -= 4;
		}
		
		panel = new Option(this, slot, (byte) focus, level, view ? (byte) 3 : (byte) 5);
	}
	
	protected byte mapValue(byte value) {
		return value;
	}
	
	/**
	 * Move the cursor vertically within the skill grid.
	 * 
	 * @param keyA the first key
	 * @param keyB the second key
	 * @param length the number of skills
	 * @param apply whether moving past the last row goes to the footer
	 * @return whether an option was chosen
	 */
	protected final boolean stepCursor(int keyA, int keyB, int length, boolean apply) {
		if (keyB == 50 || keyA == 1) {
			// Selections 0 and 1 are the top row, so moving up leaves the grid.
			if (selected == 0 || selected == 1) {
				// return back to the menu
				onHeader = true;
			} else {
				// move up one row
				selected -= 2;
			}
			
			return true;
		} else if (keyB == 56 || keyA == 6) {
			// The last two indices form the bottom row.
			if (selected >= length - 2) {
				// move to the footer or back to the header
				if (apply) {
					onFooter = true;
				} else {
					onHeader = true;
				}
			} else {
				selected += columns;
			}

			return true;
		}
		
		return false;
	}

	protected final boolean chooseSlot(boolean apply, byte length) {
		// Indices below length address the selected list. Higher indices address the unselected
		// list, starting again at 0.
		boolean focused = selected < length;
		byte slot = (byte) (focused ? selected : selected - length);
		byte state = getValue(slot, focused);
		
		// Empty slots and negative counts still report the key as handled, so it goes no further.
		if (state < 0) {
			return true;
		}
		
		byte level = getCount(state);
		
		if (level < 0) {
			return true;
		}
		
		// Applying shifts the pair of string entries from 29/30 to 31/32.
		int base = apply ? 2 : 0;
		
		// if the skill is unequipped...
		if (selected < length) {
			// ... and a final level has not been reached, show an extra option for leveling up
			if (canLevel && level < maxLevel) {
				setGrid(Res.messages.build(24, 28, 25));
				// ... and the final level has been reached, show an option to leave
			} else {
				setGrid(Res.messages.build(28, 25));
			}
			// if cancelling the menu and there is still a mid-level...
		} else {
			if (canLevel && level < maxLevel) {
				if (level == 0) {
					setGrid(Res.messages.build(24, 25));
				} else {
					setGrid(Res.messages.build(24, base + 29, base + 30, 25));
				}
				// if cancelling the menu and there is a full level...
			} else {
				if (level == 0) {
					// With no level and no points, the option panel opens directly instead of a
					// message. Its apply and view flags are the inverse of apply.
					setOption(state, level, !apply, !apply);
				} else {
					setGrid(Res.messages.build(base + 29, base + 30, 25));
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Handle apply and cancel events for slots.
	 * 
	 * @param action the operation to perform
	 * @param slot the slot for the operation
	 * @param state the skill to perform the operation on
	 * @param length the size of new selectable options
	 * @param apply false if cancelling and not applying, true if applying and not cancelling
	 */
	protected final void handleAction(byte action, byte slot, byte state, byte length, boolean apply) {
		// the opened menu will show an additional level equipping option
		if (selected < length) {
			// if the slot has not reached its max level...
			if (canLevel && state < maxLevel) {
				if (action == 0) {
					pick(slot);
				} else if (state > 0 && action == 1) {
					Dialog.choose(selected, apply);
				} else {
					setOption(slot, state, apply, apply);
				}
				// if the the slot has been maxed...
			} else {
				if (action == 0) {
					Dialog.choose(selected, apply);
				} else {
					setOption(slot, state, apply, apply);
				}
			}
			return;
		}
		
		// if the slot has not reached its max level...
		if (canLevel && state < maxLevel) {
			// the currently selected skill has not been maxed
			if (action == 0) {
				pick(slot);
			} else if (state > 0 && (action == 1 || action == 2)) {
				// Actions 1 and 2 map to codes 0 and 1 when applying, and to 2 and 3 otherwise.
				Dialog.apply(action - 1 + (apply ? 0 : 2),  slot);
			} else {
				setOption(slot, state, apply, apply);
			}
			// if the the slot has been maxed...
		} else {
			if (action == 0 || action == 1) {
				// Actions 0 and 1 map to codes 0 and 1 when applying, and to 2 and 3 otherwise.
				Dialog.apply(action + (apply ? 0 : 2),  slot);
			} else {
				setOption(slot, state, apply, apply);
			}
		}
	}
	
	/**
	 * Handle cancel and apply events for slots.
	 * 
	 * @param action the operation to perform
	 * @param slot the slot for the operation
	 * @param state the skill to perform the operation on
	 * @param length the size of new selectable options
	 * @param cancel false if applying and not cancelled, true if cancelled and not applied
	 */
	protected final void handleAlternate(byte action, byte slot, byte state, byte length, boolean cancel) {
		if (selected < length) {
			// the opened menu will not show an additional level equipping option
			if (canLevel && state < maxLevel) {
				if (action == 0) {
					pick(slot);
				} else if (action == 1) {
					cancel();
				} else {
					setOption(slot, state, false, cancel);
				}
			} else {
				if (action == 0) {
					cancel();
				} else {
					setOption(slot, state, false, cancel);
				}
			}
			// the option the options menu will show an additional level equipping option
		} else {
			if (canLevel && state < maxLevel) {
				if (action == 0) {
					// equipped but not maxed out skills will show the option to equip
					pick(slot);
				} else if (state > 0 && action > 0 && action <= length) {
					// equipped but not maxed out will perform the selected action
					apply((byte) (action - 1), slot);
				} else {
					setOption(slot, state, false, cancel);
				}
			} else {
				// With no pick entry, actions from 0 to length - 1 map directly onto apply.
				if (action >= 0 && action <= length - 1) {
					// the currently selected skill has been maxed
					apply(action, slot);
				} else {
					setOption(slot, state, false, cancel);
				}
			}
		}
	}
	
	// subtract a point and disable leveling once none remain
	protected final void consume() {
		counter.remaining--;
		// Recomputed on every call, so the leveling entries disappear once the count reaches 0.
		canLevel = counter.remaining > 0;
		spent = true;
	}
	
}
