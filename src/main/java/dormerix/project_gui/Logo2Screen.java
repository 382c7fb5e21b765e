package dormerix.project_gui;

import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;

/**
 * The second logo; after 2500 ms or a touch the main menu opens.
 */
public class Logo2Screen extends UIScreen {
	public Logo2Screen() {
		loadFromFile("/logo2_view.lrs");
		SetTransition(eTransitionType_Black, eTransitionType_None, 100);
		m_nModalScreen = 2;
	}

	public void onBack() {
	}

	public void onUpdate(int dt) {
		super.onUpdate(dt);
		if (lifeTime > 2500 && !readyForClose) {
			UIScreen.SetNextScreen(new MainMenuScreen());
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
	}

	public boolean keyTouchEvent(TouchCommand tc) {
		// Any touch passes the 2500 limit, so the next update leaves the logo.
		lifeTime += 3000;
		return true;
	}

	public boolean onTouchUpAction(int nID) {
		return false;
	}
}
