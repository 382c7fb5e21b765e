/*
 * Picks the race mode. Either mode button clicks, records whether the mode is time attack and
 * moves on to level selection with the out transition. Back, by button or key, returns to the main
 * menu.
 */
package dormerix.project_gui;

import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.RaceGameState;

/**
 * Race or time attack, then the world.
 */
public class SelectGameModeScreen extends UIScreen {
	private final int RACE_BUTTON = 10;
	private final int TIME_ATTACK_BUTTON = 11;
	private final int BACK_BUTTON = 100;

	public SelectGameModeScreen() {
		loadFromFile("/select_mode_view.lrs");
		// These buttons grow by a fifth while pressed.
		findByID(RACE_BUTTON).SetChangeSizeOnSelect(1.2f);
		findByID(TIME_ATTACK_BUTTON).SetChangeSizeOnSelect(1.2f);
		m_nModalScreen = 2;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public void onBack() {
		// Back always opens a fresh main menu, whether or not a parent was set.
		UIScreen.SetNextScreen(new MainMenuScreen());
		readyForClose = true;
		StartTransitionOut();
		StartAnimationOut();
	}

	public boolean onTouchUpAction(int nID) {
		if (nID == RACE_BUTTON || nID == TIME_ATTACK_BUTTON) {
			CGSoundSystem.Play(2, false);
			// Set before leaving, so the race started later knows whether its clock has a limit.
			RaceGameState.timeAttack = nID == TIME_ATTACK_BUTTON;
			UIScreen.SetNextScreen(new LevelSelectScreen());
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		} else if (nID == BACK_BUTTON) {
			CGSoundSystem.Play(2, false);
			onBack();
		} else
			return false;
		return true;
	}
}
