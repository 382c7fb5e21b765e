package dormerix.core_gui;

import android.view.MotionEvent;

import java.util.ArrayList;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.graphic2d.Graphic2D;
import dormerix.system.FileManager;
import dormerix.system.Options;

/**
 * A screen built from a layout file, a control a line, drawn in file order:
 * TYPE ID X Y W H COLOUR [WORD...], where TYPE is I (image placeholder), B (button) or T (static
 * text), COLOUR is hex ARGB and WORD, a language key, is shown on it.
 * One screen is current; a screen that is readyForClose hands over to the next screen once its
 * out time has passed.
 */
public abstract class UIScreen {
	public static final int eTransitionType_None = 0;
	public static final int eTransitionType_Black = 1;

	private static UIScreen currentScreen;
	private static UIScreen nextScreen;

	protected boolean readyForClose = false;
	protected int lifeTime = 0;
	protected boolean bDrawParent = false;
	protected UIScreen parentScreen;
	/** 2 hides the race beneath the screen. */
	public int m_nModalScreen = 0;

	private final ArrayList<UIControl> controls = new ArrayList<UIControl>();
	private UIControl touched;
	private int transitionIn = eTransitionType_None;
	private int transitionOut = eTransitionType_None;
	private int transitionTime = 0;
	// Time since the screen was opened, and when its out transition and animation started.
	private int clock = 0;
	private int transitionOutStart = -1;
	private int animationOutStart = -1;

	public static void SetCurrentScreen(UIScreen screen) {
		currentScreen = screen;
		screen.readyForClose = false;
		screen.touched = null;
		screen.clock = 0;
		screen.transitionOutStart = -1;
		screen.animationOutStart = -1;
	}

	public static UIScreen GetCurrentScreen() {
		return currentScreen;
	}

	public static void SetNextScreen(UIScreen screen) {
		nextScreen = screen;
	}

	public static UIScreen GetNextScreen() {
		return nextScreen;
	}

	/**
	 * The frame step: the current screen's update, then the hand-over once it is closed.
	 */
	public static void Update(int dt) {
		UIScreen screen = currentScreen;
		screen.clock += dt;
		screen.onUpdate(dt);
		int outStart = Math.max(screen.transitionOutStart, screen.animationOutStart);
		if (screen.readyForClose && nextScreen != null
				&& (outStart < 0 || screen.clock - outStart >= screen.transitionTime))
			SetCurrentScreen(nextScreen);
	}

	public void loadFromFile(String file) {
		controls.clear();
		for (String line : FileManager.ReadLines(file)) {
			String[] f = line.trim().split("\\s+", 8);
			int id = Integer.parseInt(f[1]);
			float x = Float.parseFloat(f[2]), y = Float.parseFloat(f[3]);
			float w = Float.parseFloat(f[4]), h = Float.parseFloat(f[5]);
			int colour = (int) Long.parseLong(f[6], 16);
			String word = f.length > 7 ? ApplicationData.lp.getTranslatedString(Options.languageID, f[7]) : null;
			if (f[0].equals("T"))
				controls.add(new UIStaticText(id, x, y, w, h, colour, word));
			else
				controls.add(new UIControl(id, x, y, w, h, colour, word, f[0].equals("B")));
		}
	}

	/**
	 * The control with that id, or null.
	 */
	public UIControl findByID(int id) {
		for (UIControl control : controls)
			if (control.id == id)
				return control;
		return null;
	}

	public void setParent(UIScreen parent) {
		parentScreen = parent;
	}

	public void SetTransition(int in, int out, int ms) {
		transitionIn = in;
		transitionOut = out;
		transitionTime = ms;
	}

	public void StartTransitionOut() {
		transitionOutStart = clock;
	}

	public void StartAnimationOut() {
		animationOutStart = clock;
	}

	public void paint() {
		if (bDrawParent && parentScreen != null)
			parentScreen.paint();
		drawBackground();
		drawControls();
		drawForeground();
		drawTransition();
	}

	public void drawBackground() {
		Graphic2D.SetColor(0xb0000000);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	public void drawControls() {
		// Once the out animation starts, the controls fade out over the transition time.
		int alpha = animationOutStart < 0 ? 255 : 255 - fraction(clock - animationOutStart) * 255 / 100;
		Graphic2D.canvas.saveLayerAlpha(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight, alpha);
		for (UIControl control : controls)
			control.paint();
		Graphic2D.canvas.restore();
	}

	public void drawForeground() {
	}

	public void drawTransition() {
		int percent = 0;
		if (transitionOut == eTransitionType_Black && transitionOutStart >= 0)
			percent = fraction(clock - transitionOutStart);
		else if (transitionIn == eTransitionType_Black)
			percent = 100 - fraction(clock);
		if (percent > 0) {
			Graphic2D.SetColor((percent * 255 / 100) << 24);
			Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		}
	}

	/**
	 * How far, in percent, a transition that has run for ms is.
	 */
	private int fraction(int ms) {
		return transitionTime <= 0 ? 100 : Math.min(100, ms * 100 / transitionTime);
	}

	/**
	 * A down selects the first visible interactive control under it; an up on that control is its
	 * action. True when a control took the touch.
	 */
	public boolean keyTouchEvent(TouchCommand tc) {
		if (tc.action == MotionEvent.ACTION_DOWN) {
			touched = null;
			for (UIControl control : controls)
				if (control.visible && control.interactive && control.contains(tc.x, tc.y)) {
					touched = control;
					touched.selected = true;
					break;
				}
			return touched != null;
		}
		if (tc.action != MotionEvent.ACTION_UP || touched == null)
			return touched != null;
		UIControl control = touched;
		control.selected = false;
		touched = null;
		return control.contains(tc.x, tc.y) && onTouchUpAction(control.id);
	}

	public void onBack() {
		if (parentScreen != null) {
			SetNextScreen(parentScreen);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
	}

	public void onUpdate(int dt) {
		lifeTime += dt;
	}

	public abstract boolean onTouchUpAction(int nID);
}
