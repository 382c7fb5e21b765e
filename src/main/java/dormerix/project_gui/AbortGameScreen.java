package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.system.Options;

/**
 * Asks whether to leave the race; yes opens the main menu.
 */
public class AbortGameScreen extends YesNoScreen {
	public AbortGameScreen() {
		setMessage(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LEAVE_RACE"), 35);
	}

	protected void onYesAction() {
		UIScreen.SetNextScreen(new MainMenuScreen());
		readyForClose = true;
		StartAnimationOut();
	}
}
