/*
 * Shows a logo over a white full-screen fill until lifeTime passes 2500, then hands over to
 * Logo2Screen. A touch skips ahead.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;
import dormerix.graphic2d.Graphic2D;

import com.brilato.championshipjetski2013.AppActivity;

public class Logo1Screen extends UIScreen {
	public Logo1Screen() {
		AppActivity.instance.hideLoginButton();
		loadFromFile("/logo_c2m_view.lrs");
		SetTransition(eTransitionType_Black, eTransitionType_None, 300);
		m_nModalScreen = 2;
	}

	public void onBack() {
	}

	public void onUpdate(int dt) {
		super.onUpdate(dt);
		if (lifeTime > 2500 && !readyForClose) {

			UIScreen.SetNextScreen(new Logo2Screen());
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}

	}

	
	public void paint() {
 	Graphic2D.SetColor(0xffffffff);
	Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		drawControls();
		
		drawTransition();
	}

	public boolean keyTouchEvent(TouchCommand tc) {
		// Adding 3000 pushes lifeTime past the 2500 threshold, so the next onUpdate starts the
		// hand-over. readyForClose stops it from switching screens twice.
		lifeTime+=3000;
		return true;
	}
	public boolean onTouchUpAction(int nID) {
		return false;
	}

}
