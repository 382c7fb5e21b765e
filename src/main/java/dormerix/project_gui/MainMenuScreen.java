/*
 * Main menu: loads its layout, translates its captions and sends button touches to game-mode
 * selection, help, options, an exit prompt or external links opened in another activity. It
 * remembers the language ID the captions were set for. On each update it retranslates them if
 * Options.languageID has changed, so a language change made elsewhere shows up here. The help,
 * options, exit-prompt and no-internet screens receive this menu as their parent; the game-mode
 * screen does not.
 */
package dormerix.project_gui;

import android.content.Intent;
import android.net.Uri;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.system.Options;

import com.brilato.championshipjetski2013.AppActivity;

public class MainMenuScreen extends UIScreen {
	protected static final int ID_BUTTON_REMOVE = 16;
	protected static final int ID_BUTTON_FB = 10;
	protected static final int ID_BUTTON_PLAY = 8;
	protected static final int ID_BUTTON_OPTIONS = 7;
	protected static final int ID_BUTTON_HELP = 6;
	protected static final int ID_BUTTON_MORE = 15;
	protected static final int ID_BUTTON_BACK = 100;

	protected static final int ID_STATIC_OPTIONS = 200;
	protected static final int ID_STATIC_PLAY = 201;
	protected static final int ID_STATIC_HELP = 202;
	protected static final int ID_STATIC_MORE = 203;
	protected static final int ID_STATIC_REMOVE = 204;

	/**
	 * Language ID the captions were last translated for. onUpdate compares it against
	 * Options.languageID.
	 */
	private int initLangID = 0;

	public MainMenuScreen() {
		AppActivity.instance.loadBanner();
		AppActivity.instance.showBanner();
		AppActivity.instance.showLoginButton();		

		loadFromFile("/main_menu_ads_view.lrs");
		// The ID_REMOVE caption is translated before loadLanguages runs below. updateTexts later
		// overwrites it along with the other captions.
		findByID(ID_BUTTON_REMOVE).SetChangeSizeOnSelect(1.2f);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.setFontSize(35.0F);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.setText(ApplicationData.lp.getTranslatedString(
						Options.languageID, "ID_REMOVE"));
		ApplicationData.setMainMenuMode();
		
		ApplicationData.loadLanguages();
		initLangID = Options.languageID;
		
		findByID(ID_BUTTON_PLAY).SetChangeSizeOnSelect(1.2f);
		findByID(ID_BUTTON_OPTIONS).SetChangeSizeOnSelect(1.2f);
		findByID(ID_BUTTON_HELP).SetChangeSizeOnSelect(1.2f);
		findByID(ID_BUTTON_BACK).SetChangeSizeOnSelect(1.2f);
		findByID(ID_BUTTON_MORE).SetChangeSizeOnSelect(1.2f);

		((UIStaticText) findByID(ID_STATIC_PLAY))
				.SetFontID(0);
		((UIStaticText) findByID(ID_STATIC_PLAY))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_PLAY)).setFontSize(35.0F);
		((UIStaticText) findByID(ID_STATIC_PLAY))
				.setText(ApplicationData.lp.getTranslatedString(
						Options.languageID, "ID_PLAY"));

		((UIStaticText) findByID(ID_STATIC_OPTIONS))
				.SetFontID(0);
		((UIStaticText) findByID(ID_STATIC_OPTIONS))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_OPTIONS)).setFontSize(35.0F);
		((UIStaticText) findByID(ID_STATIC_OPTIONS)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_OPTIONS"));

		((UIStaticText) findByID(ID_STATIC_HELP))
				.SetFontID(0);
		((UIStaticText) findByID(ID_STATIC_HELP))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_HELP)).setFontSize(35.0F);
		((UIStaticText) findByID(ID_STATIC_HELP)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_HELP"));

		((UIStaticText) findByID(ID_STATIC_MORE))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_MORE))
				.setFontSize(35.0F);
		((UIStaticText) findByID(ID_STATIC_MORE))
				.setText(ApplicationData.lp
						.getTranslatedString(Options.languageID,
								"ID_MORE"));

		m_nModalScreen = 2;
		SetTransition(UIScreen.eTransitionType_None,
				UIScreen.eTransitionType_None, 200);
	}

	public void drawBackground() {
	}

	/**
	 * Opens the exit prompt with this menu as parent. Only the animation is started; there is no
	 * outgoing transition as the other exits have.
	 */
	public void onBack() {
		UIScreen.SetNextScreen(new AbortApplicationScreen());
		UIScreen.GetNextScreen().setParent(this);
		readyForClose = true;
		StartAnimationOut();
	}

	public void onUpdate(int dt) {
		super.onUpdate(dt);
		// updateTexts sets the labels in the new language and stores its ID, so this check fires
		// once per language change.
		if(initLangID !=  Options.languageID) updateTexts();
	}

	public boolean onTouchUpAction(int nID) {
		if (nID == ID_BUTTON_PLAY) {
			// When shouldBlockGame is true, Play leads to NoInternetScreen, parented to this menu,
			// instead of the game-mode menu. Both paths play the same sound and close this screen.
			boolean blockByTime = AppActivity.instance.shouldBlockGame();
			if (!blockByTime) {
				AppActivity.instance.loadBanner();
				UIScreen.SetNextScreen(new SelectGameModeScreen());

			} else {
				UIScreen.SetNextScreen(new NoInternetScreen());
				UIScreen.GetNextScreen().setParent(this);
			}
			CGSoundSystem.Play(2, false);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		}
		if (nID == ID_BUTTON_BACK) {
			CGSoundSystem.Play(2, false);
			onBack();
		} else if (nID == ID_BUTTON_FB) {
			String facebookUrl = "https://www.facebook.com/example.studio";

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(facebookUrl));
			AppActivity.instance.startActivity(i);

		} else if (nID == ID_BUTTON_HELP) {
			CGSoundSystem.Play(2, false);
			UIScreen.SetNextScreen(new HelpScreen());
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		} else if (nID == ID_BUTTON_REMOVE) {
			CGSoundSystem.Play(2, false);
			String storeUrl = "https://play.google.com/store/apps/details?id=com.example.game";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(storeUrl));
			AppActivity.instance.startActivity(i);
		} else if (nID == ID_BUTTON_MORE) {
			CGSoundSystem.Play(2, false);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
			AppActivity.instance.startActivity(i);
		} else if (nID == ID_BUTTON_OPTIONS) {
			CGSoundSystem.Play(2, false);
			UIScreen.SetNextScreen(new OptionsScreen());
			UIScreen.GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
			return true;
		} else {
			// Any other ID returns false; every handled ID returns true.
			return false;
		}
		return true;
	}

	public void onExternalMethod(int id) {
	}

	/**
	 * Records the language ID first and then refreshes all five captions, so onUpdate stops
	 * calling this until the language changes again.
	 */
	public void updateTexts() {
		initLangID = Options.languageID;
		((UIStaticText) findByID(ID_STATIC_PLAY)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_PLAY"));
		((UIStaticText) findByID(ID_STATIC_OPTIONS)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_OPTIONS"));
		((UIStaticText) findByID(ID_STATIC_HELP)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_HELP"));
		((UIStaticText) findByID(ID_STATIC_MORE)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_MORE"));
		((UIStaticText) findByID(ID_STATIC_REMOVE)).setText(ApplicationData.lp
				.getTranslatedString(Options.languageID, "ID_REMOVE"));
	}
}
