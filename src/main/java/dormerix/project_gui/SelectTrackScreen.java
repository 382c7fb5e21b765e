/*
 * Lists one world's tracks under the world's translated name. Picking a track stores the world and
 * the track in the race state and moves on to the loading screen.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.RaceGameState;
import dormerix.system.Options;

/**
 * The three tracks of one world (0 to 2); a track opens the loading screen.
 */
public class SelectTrackScreen extends UIScreen {
	private final int TRACK1_BUTTON = 10;
	private final int TRACK3_BUTTON = 12;
	private final int BACK_BUTTON = 100;
	private final int TITLE_TEXT = 200;

	private final int world;

	public SelectTrackScreen(int world) {
		this.world = world;
		// After loading, the title gets the key ID_ENV_ plus world + 1, so world 0 reads ID_ENV_1.
		loadFromFile("/select_track_view.lrs");
		((UIStaticText) findByID(TITLE_TEXT)).setText(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_ENV_" + (world + 1)));
		// Ids 10 to 12 are the track buttons, and each grows by a fifth when pressed.
		for (int id = TRACK1_BUTTON; id <= TRACK3_BUTTON; id++)
			findByID(id).SetChangeSizeOnSelect(1.2f);
		m_nModalScreen = 2;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public boolean onTouchUpAction(int nID) {
		if (nID >= TRACK1_BUTTON && nID <= TRACK3_BUTTON) {
			CGSoundSystem.Play(2, false);
			RaceGameState.world = world;
			// The track number comes from the button id: id 11 gives track 1.
			RaceGameState.track = nID - TRACK1_BUTTON;
			UIScreen.SetNextScreen(new LoadingScreen());
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		} else if (nID == BACK_BUTTON) {
			CGSoundSystem.Play(2, false);
			// onBack leaves only when a parent has been set.
			onBack();
		} else
			return false;
		return true;
	}
}
