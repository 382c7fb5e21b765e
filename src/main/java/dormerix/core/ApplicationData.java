/*
 * Engine-wide static state and the per-frame step. init rebuilds everything in dependency order
 * and ends with the first logo screen. touch and backPressed queue input under the touches lock,
 * and update hands that queue to the current screen before it steps the race and the screen. paint
 * clears the frame to opaque black, then draws the race in game mode beneath the current screen.
 */
package dormerix.core;

import java.util.ArrayList;

import com.brilato.championshipjetski2013.AppActivity;

import dormerix.core_gui.UIScreen;
import dormerix.graphic2d.Font;
import dormerix.graphic2d.Graphic2D;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.Engine;
import dormerix.project_gui.Logo1Screen;
import dormerix.system.Options;
import dormerix.system.SoundEngine;

/**
 * The engine's shared state. The UI thread queues input here; the renderer's thread updates and
 * paints the current screen and, in game mode, the race.
 */
public class ApplicationData {
	public static AppActivity m_AppActivity;
	public static boolean m_bDestroyApp = false;
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static LanguagePack lp;
	public static Font defaultFont;

	private static final ArrayList<Font> fonts = new ArrayList<Font>();
	/**
	 * Also the lock for backQueued, so update takes the touches and the back press as one batch.
	 */
	private static final ArrayList<TouchCommand> touches = new ArrayList<TouchCommand>();
	/**
	 * A flag, not a count: several back presses between two updates give one onBack.
	 */
	private static boolean backQueued;
	private static boolean paused;
	private static boolean gameMode;

	/**
	 * Statics outlive an activity, so each new renderer sets the engine up afresh.
	 */
	public static void init() {
		m_bDestroyApp = false;
		paused = false;
		gameMode = false;
		synchronized (touches) {
			touches.clear();
			backQueued = false;
		}
		// Languages must load before the first screen is set, since loadFromFile translates layout
		// words through lp.
		loadLanguages();
		Options.load();
		Graphic2D.Init();
		// Cleared so a repeated init keeps the new default font at id 0, the only id getFontByID
		// can serve.
		fonts.clear();
		defaultFont = new Font(30);
		fonts.add(defaultFont);
		Engine.m_Engine = new CGEngine();
		CGSoundSystem.Init();
		UIScreen.SetCurrentScreen(new Logo1Screen());
	}

	public static void loadLanguages() {
		lp = new LanguagePack("languages.lrs");
	}

	public static Font getFontByID(int id) {
		return fonts.get(id);
	}

	public static Engine getGame() {
		return Engine.m_Engine;
	}

	public static void setMainMenuMode() {
		gameMode = false;
	}

	public static void setGameMode() {
		gameMode = true;
	}

	public static void pauseApp() {
		paused = true;
		SoundEngine.PauseAll();
	}

	/**
	 * Resumes only with the window's focus; without it the game stays paused until focus comes.
	 */
	public static void resumeApp(boolean hasFocus) {
		if (hasFocus) {
			paused = false;
			SoundEngine.ResumeAll();
		}
	}

	public static void backPressed() {
		synchronized (touches) {
			backQueued = true;
		}
	}

	public static void touch(TouchCommand tc) {
		synchronized (touches) {
			touches.add(tc);
		}
	}

	public static void update(int dt) {
		// While paused, queued touches and back presses stay queued and reach the screen after
		// resume.
		if (paused)
			return;
		UIScreen screen = UIScreen.GetCurrentScreen();
		synchronized (touches) {
			for (TouchCommand tc : touches)
				screen.keyTouchEvent(tc);
			touches.clear();
			if (backQueued)
				screen.onBack();
			backQueued = false;
		}
		if (gameMode && !CGEngine.m_bPause)
			getGame().update(dt);
		UIScreen.Update(dt);
	}

	public static void paint() {
		Graphic2D.SetColor(0xff000000);
		Graphic2D.FillRect(0, 0, screenWidth, screenHeight);
		UIScreen screen = UIScreen.GetCurrentScreen();
		// Modal levels below 2 keep the race visible under the screen.
		if (gameMode && screen.m_nModalScreen < 2)
			getGame().paint();
		screen.paint();
	}
}
