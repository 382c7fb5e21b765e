package dormerix.system;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small files in the app's internal storage.
 */
public class InternalStorage {
	public static Context m_Context;

	/**
	 * The file's text, or null when it cannot be read.
	 */
	public static String Read(String name) {
		try {
			FileInputStream in = m_Context.openFileInput(name);
			byte[] data = new byte[in.available()];
			int n = in.read(data);
			in.close();
			return new String(data, 0, Math.max(n, 0), "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public static void Write(String name, String text) {
		try {
			FileOutputStream out = m_Context.openFileOutput(name, Context.MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			android.util.Log.e("InternalStorage", "Cannot write " + name, e);
		}
	}
}
