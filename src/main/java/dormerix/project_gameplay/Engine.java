package dormerix.project_gameplay;

import java.util.ArrayList;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.project_gui.HudScreen;
import dormerix.system.FileManager;

/**
 * Plain stand-in for the 3D race engine: it loads the selected track from the level file, a line
 * a track: WORLD TRACK TIME_LIMIT_MS WATER_COLOUR.
 */
public abstract class Engine {
	public static Engine m_Engine;

	protected int waterColour = 0xff1e6eb4;
	private ArrayList<String> levelLines;
	private int linesTaken;

	public void startLoading(String file) {
		levelLines = FileManager.ReadLines(file);
		linesTaken = 0;
	}

	/**
	 * Takes in one more line of the level file.
	 */
	public void stepLoading(String file) {
		if (linesTaken < levelLines.size()) {
			String[] f = levelLines.get(linesTaken++).trim().split("\\s+");
			if (Integer.parseInt(f[0]) == RaceGameState.world && Integer.parseInt(f[1]) == RaceGameState.track) {
				RaceGameState.timeLimit = Integer.parseInt(f[2]);
				waterColour = (int) Long.parseLong(f[3], 16);
			}
		}
	}

	public void endLoading(String file) {
		while (linesTaken < levelLines.size())
			stepLoading(file);
		Kart.initializeShadowMesh();
		RestartLevel();
		CGEngine.m_bPause = false;
		ApplicationData.setGameMode();
		UIScreen.SetNextScreen(new HudScreen());
	}

	public void RestartLevel() {
		RaceGameState.raceTime = 0;
		RaceGameState.isTimeAttackFailed = false;
		Kart.player.reset();
	}

	public abstract void update(int dt);

	public abstract void paint();
}
