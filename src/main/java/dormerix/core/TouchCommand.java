package dormerix.core;

/**
 * One touch for the engine: a MotionEvent action (down, move or up) at a point in the 800x480
 * layout.
 */
public class TouchCommand {
	public final int action;
	public final float x;
	public final float y;

	public TouchCommand(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
