package dormerix.graphic2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The frame that the engine draws into. GL ES 1 wants power-of-two textures, so the frame is
 * 1024x512, of which the 800x480 layout uses the top left.
 */
public class Graphic2D {
	public static Bitmap frame;
	public static Canvas canvas;
	private static final Paint paint = new Paint();

	public static void Init() {
		frame = Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
	}

	public static void SetColor(int argb) {
		paint.setColor(argb);
	}

	public static void FillRect(float x, float y, float w, float h) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}
}
