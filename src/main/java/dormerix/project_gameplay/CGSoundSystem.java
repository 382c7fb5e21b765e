package dormerix.project_gameplay;

import android.app.Activity;

import dormerix.system.SoundEngine;

/**
 * The game's sounds by number, loaded from raw resources by name.
 */
public class CGSoundSystem {
	public static Activity m_AppActivity;

	/** Raw resource names by sound number; sound 2 is the button click. */
	private static final String[] NAMES = { null, null, "click" };
	private static final int[] sounds = new int[NAMES.length];

	public static void Init() {
		SoundEngine.Init();
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i] != null)
				sounds[i] = SoundEngine.Load(m_AppActivity.getResources().getIdentifier(NAMES[i], "raw",
						m_AppActivity.getPackageName()));
	}

	public static void Play(int id, boolean loop) {
		SoundEngine.Play(sounds[id], loop);
	}
}
