package dormerix.project_gui;

import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;

/**
 * A question over the screen that opened it. No and back return to that screen.
 */
public abstract class YesNoScreen extends UIScreen {
	private final int YES_BUTTON = 10;
	private final int NO_BUTTON = 11;
	private final int MESSAGE_TEXT = 200;

	public YesNoScreen() {
		loadFromFile("/yes_no_view.lrs");
		bDrawParent = true;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public void setMessage(String message, int fontSize) {
		((UIStaticText) findByID(MESSAGE_TEXT)).setFontSize(fontSize);
		((UIStaticText) findByID(MESSAGE_TEXT)).setText(message);
	}

	/**
	 * 1 shows only yes; 2 shows yes and no.
	 */
	public void setVisibleButtons(int count) {
		findByID(NO_BUTTON).setVisible(count > 1);
	}

	protected abstract void onYesAction();

	public boolean onTouchUpAction(int nID) {
		if (nID == YES_BUTTON) {
			CGSoundSystem.Play(2, false);
			onYesAction();
		} else if (nID == NO_BUTTON) {
			CGSoundSystem.Play(2, false);
			onBack();
		} else
			return false;
		return true;
	}
}
