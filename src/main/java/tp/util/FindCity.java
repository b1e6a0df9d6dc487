/*
 * Extracts a two-character province name from a file path, either by counting slashes or by
 * finding an eight-digit date folder; main runs the date-based version on a sample path and
 * discards the result.
 */
package tp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindCity {
	/**
	 * Regex for eight consecutive digits, used to find the date folder in a path.
	 */
	static String time = "[0-9]{8}";

	public static void main(String[] args) {
		String filePath = "D:/library/wenshu/test/test/20171023/内蒙古/370/民事案件/（2015）内民申字第00674号_a8e6fc15-6077-4812-9170-a80700a113eb裁定书.txt";
		getProvinceFromPathDate(filePath);
	}

	public static String getProvinceFromPath(String filePath) {
		String returnStr = "";
		if (filePath.length() != 0) {
			// province is the two characters after the fifth slash
			Matcher slashMatcher = Pattern.compile("/").matcher(filePath);
			int slashCount = 0;
			while (slashMatcher.find()) {
				if (++slashCount == 5)
					break;
			}
			// With fewer than five slashes the loop exhausts the matcher, and start() then throws
			// IllegalStateException.
			int start_index = slashMatcher.start() + 1;

			returnStr = filePath.substring(start_index, start_index + 2);

		}
		return returnStr;
	}

	public static String getProvinceFromPathDate(String filePath) {
		String returnStr = "";
		if (filePath.length() != 0) {
			Matcher dateMatcher = Pattern.compile(time).matcher(filePath);
			if (dateMatcher.find()) {
				// skip the eight-digit date and the following separator
				String temp_path = filePath.substring(dateMatcher.start() + 9);
				// For the sample path the folder after 20171023/ is 内蒙古, so this returns 内蒙; a
				// longer name is always cut to two characters.
				returnStr = temp_path.substring(0, 2);
			}

		}
		return returnStr;
	}
}
