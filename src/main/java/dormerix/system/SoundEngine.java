package dormerix.system;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sounds through one SoundPool.
 */
public class SoundEngine {
	public static Activity m_AppActivity;

	private static SoundPool pool;

	public static void Init() {
		if (pool != null)
			pool.release();
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Loads a raw resource and returns the sound's id for Play.
	 */
	public static int Load(int resID) {
		return pool.load(m_AppActivity, resID, 1);
	}

	public static void Play(int soundID, boolean loop) {
		pool.play(soundID, 1f, 1f, 1, loop ? -1 : 0, 1f);
	}

	public static void PauseAll() {
		pool.autoPause();
	}

	public static void ResumeAll() {
		pool.autoResume();
	}
}
