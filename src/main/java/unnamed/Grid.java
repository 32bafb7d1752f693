package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import rpg.Layout;

/**
 * The choices for a skill, listed beside the chosen column. Up and down move, the select key
 * hands the choice back to the menu.
 */
final class Grid extends Window {
	private static final int WIDTH = 140;

	private final SkillMenu owner;
	private final byte[][] entries;

	// side is Graphics.RIGHT or LEFT: the half of the menu it opens on
	Grid(SkillMenu owner, byte[][] entries, int side) {
		super(owner.screen, (byte) entries.length, (byte) 16, owner.colorIndex);
		this.owner = owner;
		this.entries = entries;
		originX = owner.originX + (side == Graphics.RIGHT ? Layout.contentWidth - WIDTH - 6 : 6);
		originY = owner.originY + 40;
	}

	final boolean onKey(int type, int keyCode) {
		if (type == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
			selected = (byte) ((selected + visibleCount - 1) % visibleCount);
		} else if (type == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
			selected = (byte) ((selected + 1) % visibleCount);
		} else if (Keys.isSelect(type, keyCode)) {
			owner.activate((byte) 6, selected);
		}
		return true;
	}

	final void drawHeader(ScreenPainter painter) {
		painter.setColor(0);
		painter.fillRect(originX, originY, WIDTH, visibleCount * rowHeight + 4);
		painter.setColor(15723216);
		painter.drawRect(originX, originY, WIDTH, visibleCount * rowHeight + 4);
		for (int i = 0; i < visibleCount; i++) {
			Text.draw(painter, originX + (WIDTH >> 1), originY + 3 + i * rowHeight, new String(entries[i]), 1, Graphics.HCENTER);
		}
	}

	final void drawCursor(ScreenPainter painter) {
		painter.setColor(Keys.colors[colorIndex]);
		painter.drawRect(originX + 2, originY + 2 + selected * rowHeight, WIDTH - 4, rowHeight);
	}
}
