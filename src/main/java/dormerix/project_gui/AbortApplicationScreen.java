package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.system.Options;

/**
 * Asks whether to quit; yes finishes the activity, whose onDestroy then ends the process.
 */
public class AbortApplicationScreen extends YesNoScreen {
	public AbortApplicationScreen() {
		setMessage(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_QUIT"), 35);
	}

	protected void onYesAction() {
		ApplicationData.m_bDestroyApp = true;
		ApplicationData.m_AppActivity.finish();
	}
}
