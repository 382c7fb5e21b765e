/*
 * Shows a translated loading caption while the level loads in stages over successive update ticks.
 * An interstitial is shown when the screen is built and closed when loading ends.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.system.Options;

import com.brilato.championshipjetski2013.AppActivity;

public class LoadingScreen extends UIScreen {
	int nTicker = 0;

	public LoadingScreen() {
		AppActivity.instance.showInterstitial();
		AppActivity.instance.hideLoginButton();
		loadFromFile("/loading_screen_view.lrs");
		ApplicationData.setMainMenuMode();
		m_nModalScreen = 2;
	}

	public void drawBackground() {
	}

	public void drawForeground() {
		super.drawForeground();
		ApplicationData.getFontByID(0).SetSize(40);
		
		String txt = ApplicationData.lp.getTranslatedString(Options.languageID,
				"ID_LOADING");
		// Centred; the text sits two default-font line heights above the bottom edge.
		ApplicationData.getFontByID(0).RenderString(txt, ApplicationData.screenWidth / 2f,
				ApplicationData.screenHeight - 2 * ApplicationData.defaultFont.GetHeight(), 3);
	}

	public void onBack() {
	}

	public void onUpdate(int dt) {
		lifeTime += dt;
		// lifeTime is advanced here directly because super.onUpdate is not called. Counting ticks:
		// the 2nd starts loading, the 4th runs four load steps, and the 6th finishes loading,
		// closes the screen and clears the parent. The whole chain sits under !readyForClose, so
		// nothing loads after the close.
		nTicker++;
		if (!readyForClose)
			if (nTicker == 2)
				ApplicationData.getGame().startLoading("level.lrs");
			else if (nTicker == 4) {
				ApplicationData.getGame().stepLoading("level.lrs");
				ApplicationData.getGame().stepLoading("level.lrs");
				ApplicationData.getGame().stepLoading("level.lrs");
				ApplicationData.getGame().stepLoading("level.lrs");
			} else if (nTicker == 6) {
				ApplicationData.getGame().endLoading("level.lrs");
				readyForClose = true;
				StartTransitionOut();
				StartAnimationOut();
				setParent(null);
				AppActivity.instance.closeInterstitial();
			}
	}

	public boolean onTouchUpAction(int nID) {
		return false;
	}

}
