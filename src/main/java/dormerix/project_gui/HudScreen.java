package dormerix.project_gui;

import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.RaceGameState;

import com.brilato.championshipjetski2013.AppActivity;

/**
 * The in-race screen over the race: the time, a start word for the first 1500 ms and the pause
 * button. A failed time attack opens RaceTimeFailScreen.
 */
public class HudScreen extends UIScreen {
	private final int PAUSE_BUTTON = 10;
	private final int TIME_TEXT = 200;
	private final int GO_TEXT = 201;

	public HudScreen() {
		AppActivity.instance.hideBanner();
		// The game has been played, so later plays need a network.
		AppActivity.instance.setFirstPlay(false);
		loadFromFile("/hud_view.lrs");
		m_nModalScreen = 0;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public void drawBackground() {
	}

	public void onBack() {
		UIScreen.SetNextScreen(new PauseMenu());
		UIScreen.GetNextScreen().setParent(this);
		readyForClose = true;
	}

	public void onUpdate(int dt) {
		super.onUpdate(dt);
		String time = formatTime(RaceGameState.raceTime);
		if (RaceGameState.timeAttack)
			time += " / " + formatTime(RaceGameState.timeLimit);
		((UIStaticText) findByID(TIME_TEXT)).setText(time);
		findByID(GO_TEXT).setVisible(lifeTime < 1500);
		if (RaceGameState.isTimeAttackFailed && !readyForClose) {
			UIScreen.SetNextScreen(new RaceTimeFailScreen());
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
		}
	}

	private static String formatTime(int ms) {
		return String.format("%d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
	}

	/**
	 * Shows the start word again, for a restarted race.
	 */
	public void resetHUD() {
		lifeTime = 0;
	}

	public boolean onTouchUpAction(int nID) {
		if (nID != PAUSE_BUTTON)
			return false;
		onBack();
		return true;
	}
}
