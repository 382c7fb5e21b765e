/*
 * Builds the world-choice menu from a layout file, shows the three world captions in the current
 * language, and sends touches either to a track picker for the chosen world or back to the
 * game-mode menu. Every exit follows the same order: queue the next screen, mark this one ready to
 * close, then start the outgoing transition and animation.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.system.Options;

import com.brilato.championshipjetski2013.AppActivity;

public class LevelSelectScreen extends UIScreen {
	private final int WORLD1_BUTTON = 10;
	private final int WORLD2_BUTTON = 11;
	private final int WORLD3_BUTTON = 12;
	private final int BACK_BUTTON = 100;

	private final int CALIFORNIA_STATIC_TEXT = 15;
	private final int MONACO_STATIC_TEXT = 16;
	private final int AUSTRALIA_STATIC_TEXT = 17;

	public LevelSelectScreen() {
		loadFromFile("/level_select_view.lrs");
		// Each caption is styled and translated only when the layout contains its ID. The world
		// buttons further down are used with no such check.
		if (findByID(CALIFORNIA_STATIC_TEXT) != null) {
			((UIStaticText) findByID(CALIFORNIA_STATIC_TEXT)).SetFontID(0);
			((UIStaticText) findByID(CALIFORNIA_STATIC_TEXT))
					.setAlignment(3);
			((UIStaticText) findByID(CALIFORNIA_STATIC_TEXT))
					.setFontSize(35.0F);
			((UIStaticText) findByID(CALIFORNIA_STATIC_TEXT))
					.setText(ApplicationData.lp
							.getTranslatedString(Options.languageID,
									"ID_ENV_1"));
		}
		if (findByID(AUSTRALIA_STATIC_TEXT) != null) {
			((UIStaticText) findByID(AUSTRALIA_STATIC_TEXT)).SetFontID(0);
			((UIStaticText) findByID(AUSTRALIA_STATIC_TEXT))
					.setAlignment(3);
			((UIStaticText) findByID(AUSTRALIA_STATIC_TEXT))
					.setFontSize(35.0F);
			((UIStaticText) findByID(AUSTRALIA_STATIC_TEXT))
					.setText(ApplicationData.lp
							.getTranslatedString(Options.languageID,
									"ID_ENV_3"));
		}
		if (findByID(MONACO_STATIC_TEXT) != null) {
			((UIStaticText) findByID(MONACO_STATIC_TEXT)).SetFontID(0);
			((UIStaticText) findByID(MONACO_STATIC_TEXT))
					.setAlignment(3);
			((UIStaticText) findByID(MONACO_STATIC_TEXT))
					.setFontSize(35.0F);
			((UIStaticText) findByID(MONACO_STATIC_TEXT))
					.setText(ApplicationData.lp
							.getTranslatedString(Options.languageID,
									"ID_ENV_2"));
		}
		
		findByID(WORLD1_BUTTON).SetChangeSizeOnSelect(1.2f);
		findByID(WORLD2_BUTTON).SetChangeSizeOnSelect(1.2f);
		findByID(WORLD3_BUTTON).SetChangeSizeOnSelect(1.2f);

		m_nModalScreen = 2;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
		AppActivity.instance.showBanner();
	}

	public void drawBackground() {
		super.drawBackground();
	}

	/**
	 * Returns to the game-mode menu. Unlike the world buttons, it gives the new screen no parent.
	 */
	public void onBack() {
		UIScreen.SetNextScreen(new SelectGameModeScreen());
		readyForClose = true;
		StartTransitionOut();
		StartAnimationOut();	
	}

	public boolean onTouchUpAction(int nID) {
		// Buttons map to a world index by position: WORLD1_BUTTON opens SelectTrackScreen(0),
		// WORLD2_BUTTON opens (1) and WORLD3_BUTTON opens (2), each with this screen as parent.
		// Any other ID returns false, so the touch is reported as unhandled.
		switch (nID) {
		case WORLD1_BUTTON:
			UIScreen.SetNextScreen(new SelectTrackScreen(0));
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		case WORLD2_BUTTON:
			UIScreen.SetNextScreen(new SelectTrackScreen(1));
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		case WORLD3_BUTTON:
			UIScreen.SetNextScreen(new SelectTrackScreen(2));
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		case BACK_BUTTON:
			onBack();
			return true;
		}
		return false;
	}
}
