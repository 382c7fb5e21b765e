/*
 * Explains that the game cannot start without a connection and offers two ways out: the game's
 * store page or the system Wi-Fi settings. Both buttons launch the external activity and then
 * replace this screen with a fresh MainMenuScreen. The layout's back button is hidden, so these
 * two buttons are the only touches it handles.
 */
package dormerix.project_gui;

import android.content.Intent;
import android.net.Uri;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.system.Options;

import com.brilato.championshipjetski2013.AppActivity;

public class NoInternetScreen extends UIScreen {
	protected final int BACK_BUTTON = 100;
	protected final int HELP_TEXT = 201;

	private static final int ID_STATIC_REMOVE = 205;
	private static final int ID_BUTTON_REMOVE = 101;

	private static final int ID_STATIC_WIFI = 206;
	private static final int ID_BUTTON_WIFI = 102;

	public NoInternetScreen() {
		loadFromFile("/no_internet_view.lrs");
		findByID(ID_BUTTON_REMOVE).SetChangeSizeOnSelect(1.2f);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.SetFontID(0);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_REMOVE)).SetInteractive(true);
		((UIStaticText) findByID(ID_STATIC_REMOVE))
				.setText(ApplicationData.lp.getTranslatedString(
						Options.languageID, "ID_REMOVE"));

		findByID(ID_BUTTON_WIFI).SetChangeSizeOnSelect(1.2f);
		((UIStaticText) findByID(ID_STATIC_WIFI))
				.SetFontID(0);
		((UIStaticText) findByID(ID_STATIC_WIFI))
				.setAlignment(3);
		((UIStaticText) findByID(ID_STATIC_WIFI)).SetInteractive(true);
		((UIStaticText) findByID(ID_STATIC_WIFI))
				.setText(ApplicationData.lp.getTranslatedString(
						Options.languageID, "ID_BUTTON_WIFI"));

		((UIStaticText) findByID(HELP_TEXT))
				.SetFontID(0);
		((UIStaticText) findByID(HELP_TEXT))
				.setAlignment(3);
		((UIStaticText) findByID(HELP_TEXT)).setFontSize(35.0F);
		((UIStaticText) findByID(HELP_TEXT)).SetClipping(true);
		((UIStaticText) findByID(HELP_TEXT)).SetInteractive(true);
		((UIStaticText) findByID(HELP_TEXT))
				.setText(ApplicationData.lp.getTranslatedString(
						Options.languageID, "ID_NO_INTERNET_ANDRO"));
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
		findByID(BACK_BUTTON).setVisible(false);
	}

	public boolean onTouchUpAction(int nID) {
		// Any other ID, including the hidden back button, returns false.
		if (nID == ID_BUTTON_REMOVE) {
			String storeUrl = "https://play.google.com/store/apps/details?id=com.example.game";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(storeUrl));
			AppActivity.instance.startActivity(i);
			goToMenu();
		} else if (nID == ID_BUTTON_WIFI) {
			// Opens the Android Wi-Fi settings through Settings.ACTION_WIFI_SETTINGS. The switch
			// to the menu is queued right away, without waiting for the user to come back.
			AppActivity.instance.startActivity(new Intent(
					android.provider.Settings.ACTION_WIFI_SETTINGS));
			goToMenu();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Builds a new MainMenuScreen instead of returning to a parent, so the menu loads its layout
	 * and translates its captions again.
	 */
	private void goToMenu() {
		UIScreen.SetNextScreen(new MainMenuScreen());
		readyForClose = true;
		StartTransitionOut();
		StartAnimationOut();
	}
}
