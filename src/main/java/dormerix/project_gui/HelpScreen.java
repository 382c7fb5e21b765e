/*
 * Help text drawn over its parent screen and clipped to its text box. Only the back button acts:
 * it clicks and returns through onBack.
 */
package dormerix.project_gui;

import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;

/**
 * The help text; back returns to the screen that opened it.
 */
public class HelpScreen extends UIScreen {
	private final int BACK_BUTTON = 100;
	private final int HELP_TEXT = 200;

	public HelpScreen() {
		loadFromFile("/help_view.lrs");
		((UIStaticText) findByID(HELP_TEXT)).SetClipping(true);
		// onBack leaves only when a parent has been set.
		bDrawParent = true;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public boolean onTouchUpAction(int nID) {
		if (nID != BACK_BUTTON)
			return false;
		CGSoundSystem.Play(2, false);
		onBack();
		return true;
	}
}
