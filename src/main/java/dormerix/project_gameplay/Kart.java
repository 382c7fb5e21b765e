package dormerix.project_gameplay;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.Graphic2D;

/**
 * Plain stand-in for the player's craft: a rectangle on its shadow, steered sideways by the
 * accelerometer's tilt and kept on the water.
 */
public class Kart {
	public static final Kart player = new Kart();

	private static final int WIDTH = 60;
	private static final int LENGTH = 110;
	private static final int TOP = 300;
	/** Pixels a second for each m/s² of tilt. */
	private static final float STEER_SPEED = 60f;
	/** The shadow's offset and size: x, y, width, height. */
	private static float[] shadowMesh;

	/** The kart's centre, across the 800x480 layout. */
	public float x;

	public static void initializeShadowMesh() {
		shadowMesh = new float[] { -WIDTH * 0.6f, LENGTH * 0.15f, WIDTH * 1.2f, LENGTH * 0.95f };
	}

	public void reset() {
		x = ApplicationData.screenWidth / 2f;
	}

	public void steer(int dt, float tilt) {
		x = Math.max(WIDTH / 2f, Math.min(ApplicationData.screenWidth - WIDTH / 2f, x + tilt * STEER_SPEED * dt / 1000f));
	}

	public void paint() {
		Graphic2D.SetColor(0x80000000);
		Graphic2D.FillRect(x + shadowMesh[0], TOP + shadowMesh[1], shadowMesh[2], shadowMesh[3]);
		Graphic2D.SetColor(0xffe03020);
		Graphic2D.FillRect(x - WIDTH / 2f, TOP, WIDTH, LENGTH);
	}
}
