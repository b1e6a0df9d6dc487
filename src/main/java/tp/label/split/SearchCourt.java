package tp.label.split;

import java.io.File;

import bk.SpellChecker;

/**
 * Formats a court name taken from a judgment to the standard court name, matched in the BK-tree of
 * the standard names (court/法院规范名称.txt) the way bk.SpellChecker matches.
 */
public class SearchCourt {

	static String formatCourtPath = "";
	static {
		String os = System.getProperty("os.name");
		if (os.toLowerCase().startsWith("win")) {
			formatCourtPath = "court/法院规范名称.txt";
		} else {
			formatCourtPath = "/home/cloud/origin/court/法院规范名称.txt";
		}
		SpellChecker.createBKTree(new File(formatCourtPath));
	}

	/** The standard name, or the name unchanged when none is accepted. */
	public static String formatCourt(String court) {
		if (court.length() == 0) {
			return court;
		}
		String name = SpellChecker.matchName(court);
		return name == null ? court : name;
	}
}
