/*
 * Pause overlay over a running race. It sets the engine pause flag and draws its parent behind it.
 * On resume or restart it makes the parent the current screen at once and clears the flag.
 * Options, help and the abort prompt open with this menu as their parent.
 */
package dormerix.project_gui;

import android.util.Log;

import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gameplay.Engine;
import dormerix.project_gameplay.Kart;

import com.brilato.championshipjetski2013.AppActivity;

public class PauseMenu extends UIScreen {

	private final int RESUME_TEXT = 203;

	private final int RESTART_TEXT = 202;

	private final int OPTIONS_TEXT = 201;

	private final int HELP_TEXT = 200;

	private final int MAIN_MENU_TEXT = 204;

	private final int RESUME_BUTTON = 8;

	private final int RESTART_BUTTON = 5;

	private final int OPTIONS_BUTTON = 7;

	private final int HELP_BUTTON = 6;

	private final int MAIN_MENU_BUTTON = 4;

	public PauseMenu() {
		AppActivity.instance.showInterstitial();
		loadFromFile("/pause_view.lrs");

		bDrawParent = true;

		CGEngine.m_bPause = true;
		m_nModalScreen = 1;
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
	}

	public void onBack() {
		comebackToGame();
	}

	/**
	 * Switches back to the parent immediately with no transition. It rebuilds the kart shadow mesh
	 * before unpausing.
	 */
	private void comebackToGame() {
		UIScreen.SetNextScreen(parentScreen);
		UIScreen.SetCurrentScreen(UIScreen.GetNextScreen());
		UIScreen.SetNextScreen(parentScreen);
		readyForClose = true;
		Kart.initializeShadowMesh();
		CGEngine.m_bPause = false;

	}

	/**
	 * The parent must be a HudScreen, or the cast throws. The HUD and the level are reset before
	 * play resumes.
	 */
	private void restartLevel() {
		((HudScreen) parentScreen).resetHUD();
		Engine.m_Engine.RestartLevel();
		comebackToGame();
	}

	@Override
	public boolean onTouchUpAction(int nID) {

		// Logs every touched ID, whether or not it is handled.
		Log.i("", "nid = " + nID);
		if (nID == RESUME_BUTTON) {
			comebackToGame();
		} else if (nID == RESTART_BUTTON) {
			restartLevel();
		} else if (nID == OPTIONS_BUTTON) {
			UIScreen.SetNextScreen(new OptionsScreen());
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();

		} else if (nID == HELP_BUTTON) {
			UIScreen.SetNextScreen(new HelpScreen());
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();

		} else if (nID == MAIN_MENU_BUTTON) {
			UIScreen.SetNextScreen(new AbortGameScreen());

			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();

		} else
			return false;

		return true;
	}
}
