/*
 * A three-tab SkillMenu whose tab is chosen by focus (0, 1 or 2), each tab splitting its rows at
 * offsets[focus]. Rows above the split read indices from the slots array, and rows below map to a
 * base index computed in getValue. onKey consumes every key, routing it through navigation, exit,
 * header, footer, selection and cursor stepping. A selection either opens a grid of message
 * options through setGrid or applies directly through setOption, and activate then acts on grid
 * entry 6. recalculate rebinds row count, slots and strings to focus, and apply or cancel set
 * spent so that exit resets the counter.
 */
package unnamed;

final class InputMenu extends SkillMenu {

	/**
	 * Split point per focus: positions below offsets[focus] come from slots, later ones are
	 * shifted down by it.
	 */
	private final byte[] offsets = { 2, 4, 2 };

	public InputMenu(Keys keys) {
		super(keys, SkillMenu.rowCount, (byte) 4, SkillMenu.columns);
		cursor = 0;
		// cursor sums 4 per wide slot and 2 per other slot, then divides by 4; three slots with
		// one wide give 8 / 4 = 2, and three narrow give 6 / 4 = 1.
		for (byte i = 0; i < Dialog.slotCount; i++) {
			cursor += Tally.isWide(i) ? 4 : 2;
		}
		cursor /= 4;
	}

	final boolean onKey(int type, int keyCode) {
		if (handleNav(type, keyCode)) {
			return true;
		}

		if (Keys.isExit(type, keyCode)) {
			// Unsaved edits are dropped on exit before the screen returns to mode 3.
			if (spent) {
				counter.reset();
				counter.clearSelection();
				spent = false;
			}
			screen.mode = 3;
			screen.show();
			return true;
		}

		if (onHeader) {
			// Both branches return true, so a header key is always consumed.
			if ((type == 1 || keyCode == 50) && focus == 1) {
				onHeader = false;
				onFooter = true;
			} else if (!moveCursor(type, keyCode, (byte) 3)) {
				return true;
			}
			return true;
		}

		if (onFooter) {
			if (type == 1 || type == 8 || keyCode == 50 || keyCode == 53) {
				// Leaving the footer puts the position two below the size of the current
				// list.
				selected = (byte) (SkillMenu.sizes[focus] - 2);
				onFooter = false;
			} else {
				navigate(type, keyCode, (byte) 5);
			}
			return true;
		}

		if (Keys.isSelect(type, keyCode)) {
			byte resolved;
			// Focus 2 resolves to index 10 + selected and offers the grid only while the tally
			// count is below maxLevel.
			if (focus == 2) {
				resolved = getValue(selected, false);
				byte held = Dialog.tally.countOf(resolved);
				if (canLevel && held < maxLevel) {
					setGrid(Res.messages.build(24, 25));
				} else {
					setOption(resolved, held, true, true);
				}
				return true;
			}
			if (focus == 0) {
				return chooseSlot(false, offsets[focus]);
			}
			// Focus 0 and 2 have returned, so from here focus is 1 and the split is 4; selected 6
			// becomes getValue(2, false).
			boolean inFirst = selected < offsets[focus];
			byte mapped = getValue((byte) (inFirst ? selected : selected - offsets[focus]), inFirst);
			// A negative index or value leaves the menu unchanged.
			if (mapped >= 0) {
				byte equipped = counter.valueAt(mapped);
				if (equipped >= 0) {
					// Slot rows offer message 28, with 24 added while the value can still level;
					// lower rows with value 0 go straight to setOption when they cannot level.
					if (selected < offsets[focus]) {
						if (canLevel && equipped < maxLevel) {
							setGrid(Res.messages.build(24, 28, 25));
						} else {
							setGrid(Res.messages.build(28, 25));
						}
					} else if (canLevel && equipped < maxLevel) {
						if (equipped == 0) {
							setGrid(Res.messages.build(24, 25));
						} else {
							setGrid(Res.messages.build(new int[] { 24, 33, 34, 35, 36, 25 }));
						}
					} else if (equipped == 0) {
						setOption(mapped, equipped, false, true);
					} else {
						setGrid(Res.messages.build(new int[] { 33, 34, 35, 36, 25 }));
					}
				}
			}
			return true;
		}

		if (stepCursor(type, keyCode, SkillMenu.sizes[focus], focus == 1)) {
			return true;
		}

		if (handleFallback(type, keyCode)) {
			return true;
		}

		// Every path of onKey returns true.
		return true;
	}

	final void activate(byte gridIndex, byte currentValue) {
		clearPending();
		// Grid entries other than 6 only clear the pending state.
		if (gridIndex == 6) {
			byte slotIndex;
			if (focus == 2) {
				slotIndex = getValue(selected, false);
				if (currentValue == 0) {
					pick(slotIndex);
				} else {
					setOption(slotIndex, counter.countOf(slotIndex), true, true);
				}
			} else {
				boolean inFirst = selected < offsets[focus];
				byte localPos = (byte) (inFirst ? selected : selected - offsets[focus]);
				slotIndex = getValue(localPos, inFirst);
				if (focus == 0) {
					handleAction(currentValue, slotIndex, Dialog.tally.countOf(slotIndex), offsets[focus], true);
				} else {
					handleAlternate(currentValue, slotIndex, counter.valueAt(slotIndex), offsets[focus], true);
				}
			}
		}
	}

	protected final void pick(byte slotIndex) {
		consume();
		// Focus 1 levels up the slot; focus 0 and 2 set its tally count to slotCount.
		if (focus != 1) {
			Dialog.tally.setCount(Dialog.slotCount, slotIndex);
		} else {
			Dialog.tally.levelUp(slotIndex);
		}
	}

	protected final void drawHeader(ScreenPainter c) {
		// The panel is 16 pixels tall, starting 13 below originY.
		int panelTop = originY + 13;
		int panelBottom = panelTop + 16;
		drawPanel(c, panelTop, panelBottom, offsets[focus]);
		int i = 0;
		if (focus == 0) {
			while (i < 2) {
				if (Dialog.bagCounts[i] > 0) {
					// Icons sit in half-width columns, icon 1 for bag entry 0 and icon 3 for entry
					// 1, shown only when that count is positive.
					Keys.drawIcon(c, 1 + (i << 1), originX + 5 + i * (rpg.Layout.contentWidth >> 1), panelBottom + 10, 4, 0);
				}
				i++;
			}
		}
		if (focus == 2) {
			for (int row = 1; row < 4; row++) {
				for (int col = 0; col < SkillMenu.columns; col++) {
					// Three rows of boxes, 29 pixels apart, below the panel.
					SkillMenu.drawBox(c, originX + 2 + col * (rpg.Layout.contentWidth >> 1), panelBottom + 10 + row * 29, (byte) 100, (byte) 14, barWidth, (byte) 3, 15723216);
				}
			}
		}
		if (focus == 1) {
			drawFooter(c, (byte) 5);
		}
	}

	final boolean isFull(byte valueIndex) {
		if (focus == 0) {
			return Dialog.isOwned(valueIndex, true);
		}
		return counter.hasAny(valueIndex);
	}

	final byte getCount(byte valueIndex) {
		if (focus == 1) {
			return counter.valueAt(valueIndex);
		}
		return counter.countOf(valueIndex);
	}

	/**
	 * For focus 0, position 3 gives 7, and for focus 2 it gives 13. Focus 1 pages by cursor with
	 * base (sizes[1] - 4) * cursor. Focus 2 ignores fromSlots.
	 */
	final byte getValue(byte position, boolean fromSlots) {
		if (!fromSlots || focus == 2) {
			byte base = 0;
			switch (focus) {
			case 0:
				base = 4;
				break;
			case 1:
				// With sizes[1] 12 and cursor 2 the base is (12 - 4) * 2 = 16, so position 3 gives
				// 19; the byte cast wraps values past 127.
				base = (byte) ((SkillMenu.sizes[focus] - offsets[focus]) * cursor);
				break;
			case 2:
				base = 10;
				break;
			}
			return (byte) (base + position);
		}
		// Focus 0 and 1 return the raw slots entry, which may be negative.
		return slots[position];
	}

	protected final byte mapValue(byte valueIndex) {
		if (focus == 1) {
			return valueIndex;
		}
		// Focus 0 and 2 subtract 4, so index 7 becomes 3.
		return (byte) (valueIndex - 4);
	}

	protected final void recalculate() {
		// rowCount is static, so this changes it for every SkillMenu.
		SkillMenu.rowCount = SkillMenu.sizes[focus];
		visibleCount = SkillMenu.rowCount;
		rowHeight = 4;
		slots = focus == 0 ? Dialog.bagCounts : counter.itemCounts;
		strings = focus == 1 ? Res.pageStrings : Res.slotStrings;
		refresh = false;
	}

	final void init() {
		// The slot table path depends on slotCount; 3 slots load "/t/s3".
		Res.slotStrings = new Strings("/t/s" + Dialog.slotCount);
		Res.pageStrings = new Strings("/t/ps");
	}

	protected final void apply(byte position, byte valueIndex) {
		counter.set(position, valueIndex);
		// Marks the counter as edited so that exit resets it.
		spent = true;
	}

	protected final void cancel() {
		counter.remove(selected);
		spent = true;
	}

	protected final void paint(ScreenPainter c, byte option, int x, int y) {
		// Tiles are offset by 4, so option 0 draws tile 4.
		TileDrawer.draw(option + 4, x, y);
	}
}
