/*
 * Constructing the view sets up ApplicationData and makes this view its own renderer. The GL
 * thread then calls onSurfaceCreated to make the texture, onSurfaceChanged to set the projection,
 * and onDrawFrame once per frame to step, paint and upload Graphic2D.frame. Touches are rescaled
 * to ApplicationData's screen size before they reach it.
 */
package dormerix.system;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.graphic2d.Graphic2D;

/**
 * Starts the engine and, on the GL thread, updates and paints it each frame. The frame bitmap goes
 * into one texture, drawn as a full-screen quad.
 */
public class OpenGLRenderer extends GLSurfaceView implements GLSurfaceView.Renderer {
	/**
	 * Four RGBA bytes per texel of the 1024x512 upload, 2,097,152 bytes; copyPixelsToBuffer fails
	 * if the frame bitmap needs more.
	 */
	private final ByteBuffer pixels = ByteBuffer.allocateDirect(1024 * 512 * 4);
	// The quad's corners, then the 800x480 part of the 1024x512 texture.
	private final FloatBuffer vertices = floats(0, 0, 800, 0, 0, 480, 800, 480);
	/**
	 * 800/1024 = 0.78125 and 480/512 = 0.9375, in the same corner order as vertices, so only the
	 * filled area of the texture is sampled.
	 */
	private final FloatBuffer texCoords = floats(0, 0, 800 / 1024f, 0, 0, 480 / 512f, 800 / 1024f, 480 / 512f);
	private final int[] texture = new int[1];
	private long lastFrame = 0;

	public OpenGLRenderer(Context context) {
		super(context);
		ApplicationData.init();
		setRenderer(this);
	}

	/**
	 * Direct and in native order, as GL client arrays need; position 0 makes GL read from the
	 * first value.
	 */
	private static FloatBuffer floats(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glGenTextures(1, texture, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top and bottom are swapped so y grows downward, as it does in the bitmap and in touch
		// coordinates.
		gl.glOrthof(0, ApplicationData.screenWidth, ApplicationData.screenHeight, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// A long gap (the app was paused) counts as one short step.
		int dt = lastFrame == 0 ? 0 : (int) Math.min(now - lastFrame, 100);
		lastFrame = now;
		ApplicationData.update(dt);
		ApplicationData.paint();

		// copyPixelsToBuffer advances the position, so it is reset before and after the copy so
		// that GL reads from byte 0.
		pixels.position(0);
		Graphic2D.frame.copyPixelsToBuffer(pixels);
		pixels.position(0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, 1024, 512, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Example: a 1600x960 view over an 800x480 screen maps a touch at (800, 480) to (400,
		// 240). Returning true keeps the gesture's later events coming here.
		ApplicationData.touch(new TouchCommand(event.getActionMasked(),
				event.getX() * ApplicationData.screenWidth / getWidth(),
				event.getY() * ApplicationData.screenHeight / getHeight()));
		return true;
	}
}
