package dormerix.core_gui;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.Graphic2D;

/**
 * A layout's control: a solid placeholder rectangle with an optional centred word. Buttons take
 * touches; a selected control is drawn larger and lighter.
 */
public class UIControl {
	public final int id;
	protected final float x, y, w, h;
	protected final int colour;
	protected String word;
	boolean visible = true;
	boolean interactive;
	boolean selected = false;
	private float sizeOnSelect = 1f;

	public UIControl(int id, float x, float y, float w, float h, int colour, String word, boolean interactive) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.colour = colour;
		this.word = word;
		this.interactive = interactive;
	}

	public void SetChangeSizeOnSelect(float scale) {
		sizeOnSelect = scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean contains(float px, float py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	void paint() {
		if (!visible)
			return;
		if ((colour >>> 24) != 0) {
			float s = selected ? sizeOnSelect : 1f;
			// Selected: each channel a third of the way to white.
			int c = colour;
			for (int shift = 0; selected && shift < 24; shift += 8)
				c += ((0xff - ((colour >> shift) & 0xff)) / 3) << shift;
			Graphic2D.SetColor(c);
			Graphic2D.FillRect(x - w * (s - 1) / 2, y - h * (s - 1) / 2, w * s, h * s);
		}
		paintText();
	}

	protected void paintText() {
		if (word != null) {
			ApplicationData.defaultFont.SetSize(28);
			ApplicationData.defaultFont.RenderString(word, x + w / 2, y + h / 2, 3);
		}
	}
}
