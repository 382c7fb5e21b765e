package dormerix.core;

import java.util.HashMap;

import dormerix.system.FileManager;

/**
 * Translations from a language file: one key a line, then its text in each language, separated by
 * tabs.
 */
public class LanguagePack {
	private final HashMap<String, String[]> texts = new HashMap<String, String[]>();
	private int languageCount = 0;

	public LanguagePack(String file) {
		for (String line : FileManager.ReadLines(file)) {
			String[] row = line.split("\t");
			texts.put(row[0], row);
			languageCount = Math.max(languageCount, row.length - 1);
		}
	}

	/**
	 * A key the file lacks comes back as itself.
	 */
	public String getTranslatedString(int languageID, String key) {
		String[] row = texts.get(key);
		return row == null ? key : row[languageID + 1];
	}

	public int getLanguageCount() {
		return languageCount;
	}
}
