package dormerix.graphic2d;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * White text with a dark shadow in Android's default typeface. Anchor bits: 1 centres on x, 2
 * centres on y; 0 is left and top.
 */
public class Font {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Font(int size) {
		paint.setTypeface(Typeface.DEFAULT);
		SetSize(size);
	}

	public void SetSize(float size) {
		paint.setTextSize(size);
	}

	public int GetHeight() {
		return (int) Math.ceil(paint.descent() - paint.ascent());
	}

	public float GetWidth(String text) {
		return paint.measureText(text);
	}

	public void RenderString(String text, float x, float y, int anchor) {
		if ((anchor & 1) != 0)
			x -= GetWidth(text) / 2;
		if ((anchor & 2) != 0)
			y -= GetHeight() / 2f;
		y -= paint.ascent();
		paint.setColor(0xc0000000);
		Graphic2D.canvas.drawText(text, x + 2, y + 2, paint);
		paint.setColor(0xffffffff);
		Graphic2D.canvas.drawText(text, x, y, paint);
	}
}
