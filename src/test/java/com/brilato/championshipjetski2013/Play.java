package com.brilato.championshipjetski2013;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import dormerix.core_gui.UIScreen;
import dormerix.graphic2d.Graphic2D;

/**
 * The start: plays the host's part for the game. It builds AppActivity under Robolectric, then
 * acts as the GL thread, a frame each 50 ms of the clock, and runs the commands of the system
 * property play, separated by ';': tap X Y (800x480 layout), wait MS, back, shot NAME (to
 * target/play/NAME.png). It prints the current screen after each.
 *   mvn -B -q test -Dtest=Play -Dplay="tap 400 240;wait 3000;shot menu"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/** A GL that does nothing: Robolectric has no GL. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	public static ActivityController<AppActivity> controller;
	public static AppActivity activity;

	public static AppActivity start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		activity.renderer.onSurfaceCreated(GL, null);
		activity.renderer.onSurfaceChanged(GL, 800, 480);
		frames(50);
		return activity;
	}

	/** Runs the frames of that many milliseconds. */
	public static void frames(int ms) {
		for (int t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			activity.renderer.onDrawFrame(GL);
		}
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(50);
	}

	private static void touch(int action, float x, float y) {
		float w = activity.renderer.getWidth() / 800f, h = activity.renderer.getHeight() / 480f;
		activity.renderer.onTouchEvent(MotionEvent.obtain(0, 0, action, x * w, y * h, 0));
	}

	public static void back() {
		activity.onBackPressed();
		frames(50);
	}

	public static String screen() {
		return UIScreen.GetCurrentScreen().getClass().getSimpleName();
	}

	public static void shot(String name) throws Exception {
		File file = new File("target/play/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(Graphic2D.frame, 0, 0, 800, 480).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void play() throws Exception {
		start();
		System.out.println("start -> " + screen());
		for (String command : System.getProperty("play", "").split(";")) {
			String[] a = command.trim().split("\\s+");
			if (a[0].equals("tap"))
				tap(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			else if (a[0].equals("wait"))
				frames(Integer.parseInt(a[1]));
			else if (a[0].equals("back"))
				back();
			else if (a[0].equals("shot"))
				shot(a[1]);
			else if (a[0].length() > 0)
				throw new IllegalArgumentException("Unknown command: " + command);
			System.out.println(command.trim() + " -> " + screen());
		}
	}
}
