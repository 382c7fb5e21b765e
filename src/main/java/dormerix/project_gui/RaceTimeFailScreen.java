/*
 * Message box for a failed time attack. It clears RaceGameState.isTimeAttackFailed when built, and
 * both its button and back lead to a new MainMenuScreen.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.RaceGameState;
import dormerix.system.Options;

public class RaceTimeFailScreen extends YesNoScreen {

	public RaceTimeFailScreen() {

		RaceGameState.isTimeAttackFailed = false;

		setMessage(ApplicationData.lp.getTranslatedString(Options.languageID,
				"TIME_ATTACK_FAILED"), 25);
		setVisibleButtons(1);
	}

	@Override
	public void onBack() {
		onYesAction();
	}

	@Override
	protected void onYesAction() {
		UIScreen.SetNextScreen(new MainMenuScreen());
		readyForClose = true;
		StartAnimationOut();
	}

}
