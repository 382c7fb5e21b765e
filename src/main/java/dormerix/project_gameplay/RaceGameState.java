package dormerix.project_gameplay;

/**
 * The race's state that the screens read and set. Part of the plain stand-in for the 3D race.
 */
public class RaceGameState {
	public static boolean timeAttack = false;
	public static int world = 0;
	public static int track = 0;
	/** Milliseconds since the start. */
	public static int raceTime = 0;
	/** The selected track's limit for time attack, in milliseconds. */
	public static int timeLimit = 0;
	public static boolean isTimeAttackFailed = false;
}
