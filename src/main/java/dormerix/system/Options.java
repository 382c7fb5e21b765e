/*
 * Keeps languageID as decimal text in the file options; load falls back to 0 when the file cannot
 * be read.
 */
package dormerix.system;

/**
 * The player's settings, kept in internal storage.
 */
public class Options {
	private static final String FILE = "options";

	public static int languageID = 0;

	public static void load() {
		String text = InternalStorage.Read(FILE);
		languageID = text == null ? 0 : Integer.parseInt(text.trim());
	}

	public static void save() {
		InternalStorage.Write(FILE, Integer.toString(languageID));
	}
}
