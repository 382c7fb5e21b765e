package dormerix.system;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the game's files from the assets.
 */
public class FileManager {
	public static Context m_Context;

	/**
	 * The asset's non-empty lines; the name may start with a slash.
	 */
	public static ArrayList<String> ReadLines(String name) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					m_Context.getAssets().open(name.startsWith("/") ? name.substring(1) : name), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().length() > 0)
					lines.add(line);
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + name, e);
		}
		return lines;
	}
}
