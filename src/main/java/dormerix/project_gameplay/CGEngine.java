package dormerix.project_gameplay;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.Graphic2D;

/**
 * Plain stand-in for the 3D race: the clock runs, the kart steers across the water, and time
 * attack fails once the track's limit passes.
 */
public class CGEngine extends Engine {
	public static boolean m_bPause = false;

	public void update(int dt) {
		RaceGameState.raceTime += dt;
		Kart.player.steer(dt, AndroidAccelerometer.getInstance().y);
		// Set once, when the time passes the limit.
		if (RaceGameState.timeAttack && RaceGameState.raceTime > RaceGameState.timeLimit
				&& RaceGameState.raceTime - dt <= RaceGameState.timeLimit)
			RaceGameState.isTimeAttackFailed = true;
	}

	public void paint() {
		Graphic2D.SetColor(waterColour);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		Kart.player.paint();
	}
}
