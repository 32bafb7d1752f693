package unnamed;

import javax.microedition.lcdui.Graphics;

import rpg.Display;

/**
 * The detail panel of a skill: its name, text and level. Any key closes it.
 */
final class Option extends Window {
	private static final int WIDTH = 264;
	private static final int HEIGHT = 90;

	private final SkillMenu owner;
	private final byte slot;
	private final byte focus;
	private final byte level;
	private final byte kind;

	// slot is the name's place in the owner's table
	Option(SkillMenu owner, byte slot, byte focus, byte level, byte kind) {
		super(owner.screen, (byte) 1, (byte) 16, owner.colorIndex);
		this.owner = owner;
		this.slot = slot;
		this.focus = focus;
		this.level = level;
		this.kind = kind;
		originX = owner.originX + 20;
		originY = owner.originY + 40;
	}

	final boolean onKey(int type, int keyCode) {
		owner.activate(kind, slot);
		return true;
	}

	final void drawHeader(ScreenPainter painter) {
		int middle = originX + (WIDTH >> 1);
		painter.setColor(0);
		painter.fillRect(originX, originY, WIDTH, HEIGHT);
		// category 0 shows its icon, as its rows do
		if (focus == 0) {
			owner.paint(painter, slot, originX + 4, originY + 4);
			Display.flush(painter);
		}
		painter.setColor(16777215);
		Text.draw(painter, middle, originY + 4, owner.strings.get(slot << 1), 0, Graphics.HCENTER);
		Text.draw(painter, middle, originY + 28, owner.strings.get((slot << 1) + 1), 1, Graphics.HCENTER);
		Keys.drawCount(painter, level, middle, originY + 60, Graphics.HCENTER, 0);
	}

	final void drawCursor(ScreenPainter painter) {
		painter.setColor(Keys.colors[colorIndex]);
		painter.drawRect(originX, originY, WIDTH, HEIGHT);
	}
}
