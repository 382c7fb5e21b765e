package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.system.Options;

/**
 * The language setting; back returns to the screen that opened it.
 */
public class OptionsScreen extends UIScreen {
	private final int LANGUAGE_BUTTON = 10;
	private final int BACK_BUTTON = 100;

	public OptionsScreen() {
		// The layout shows the language's name, so it is loaded again after each change.
		loadFromFile("/options_view.lrs");
		bDrawParent = true;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public boolean onTouchUpAction(int nID) {
		if (nID == LANGUAGE_BUTTON) {
			CGSoundSystem.Play(2, false);
			Options.languageID = (Options.languageID + 1) % ApplicationData.lp.getLanguageCount();
			Options.save();
			loadFromFile("/options_view.lrs");
		} else if (nID == BACK_BUTTON) {
			CGSoundSystem.Play(2, false);
			onBack();
		} else
			return false;
		return true;
	}
}
