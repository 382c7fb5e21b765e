/*
 * Lays out a control's text line by line. paintText splits the word on spaces and packs words into
 * lines no wider than w, using the chosen font and size. It then stacks the lines from the top or
 * centred vertically, each line left-aligned or centred on x, and can clip to the rectangle.
 */
package dormerix.core_gui;

import java.util.ArrayList;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.Font;
import dormerix.graphic2d.Graphic2D;

/**
 * Text in a rectangle, wrapped at spaces to its width, over an optional fill.
 */
public class UIStaticText extends UIControl {
	private int fontID = 0;
	/**
	 * 3 sets both bits, so text is centred both ways by default.
	 */
	private int alignment = 3;
	private float fontSize = 28f;
	private boolean clipping = false;

	public UIStaticText(int id, float x, float y, float w, float h, int colour, String text) {
		super(id, x, y, w, h, colour, text, false);
	}

	public void SetFontID(int fontID) {
		this.fontID = fontID;
	}

	/**
	 * Anchor bits as the font's: 1 centres on x, 2 centres on y.
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public void setText(String text) {
		word = text;
	}

	public void SetInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	public void SetClipping(boolean clipping) {
		this.clipping = clipping;
	}

	protected void paintText() {
		if (word == null)
			return;
		Font font = ApplicationData.getFontByID(fontID);
		font.SetSize(fontSize);
		ArrayList<String> lines = new ArrayList<String>();
		String line = null;
		for (String part : word.split(" ")) {
			String longer = line == null ? part : line + " " + part;
			// The first word of a line is kept even when it is wider than w, so a long word
			// overflows instead of breaking.
			if (line != null && font.GetWidth(longer) > w) {
				lines.add(line);
				longer = part;
			}
			line = longer;
		}
		lines.add(line);
		int lineHeight = font.GetHeight();
		// With 3 lines of 30 px and h = 120, centred text starts 15 px below y.
		float top = (alignment & 2) != 0 ? y + (h - lines.size() * lineHeight) / 2 : y;
		if (clipping) {
			Graphic2D.canvas.save();
			Graphic2D.canvas.clipRect(x, y, x + w, y + h);
		}
		for (int i = 0; i < lines.size(); i++)
			font.RenderString(lines.get(i), (alignment & 1) != 0 ? x + w / 2 : x, top + i * lineHeight, alignment & 1);
		if (clipping)
			Graphic2D.canvas.restore();
	}
}
