/*
 * Static helpers for searching text and for formatting ThreeTuple results. Some helpers look up
 * keyword arrays by plain substring search. Others match regexes and return the matched text, a
 * flag, or the matching sentences. The sentence helpers split on the Chinese full stop and keep
 * the sentences that match. They then replace ASCII and full-width commas with %% and strip line
 * breaks, so no comma reaches the output. The XF variant also drops any sentence that contains a
 * phrase from words. The tuple lists become either a text block or BSON Documents for MongoDB.
 */
package tp.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;

public class FindMatchWord {

	/**
	 * Each phrase is compiled as a regex by the XF sentence filter, and a sentence that contains
	 * any of them is excluded.
	 */
	static String[] words = { "宪法、法律", "宪法与法律", "宪法和法律", "宪法法律" };
	/**
	 * Checked in array order by findKeys, so the earlier entry wins when a string contains
	 * several.
	 */
	public static String[] court_words = { "最高", "巡回", "高级", "中级" };

	public static void main(String[] args) {

	}

	/**
	 * Returns the first key, in array order, that occurs in str, or 基层 when none does; for
	 * example, 某某中级人民法院 with court_words gives 中级.
	 */
	public static String findKeys(String str, String[] keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr = s;
				break;
			}
		}
		if (returnStr.length()==0) {
			returnStr = returnStr + "基层";
		}
		return returnStr;
	}
	
	/**
	 * Gives the index of the first key in array order that occurs, not the earliest position in
	 * str; returns -1 when no key occurs.
	 */
	public static int findKeysLocation(String str, String[] keys) {
		int returnInt = -1;
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnInt = str.indexOf(s);
				break;
			}
		}
		return returnInt;
	}

	public static String findStartKeys(String str, String[] keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.startsWith(s)) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}

	/**
	 * No break, so the result is the matched text of the last pattern in the array that matches,
	 * or an empty string when none does.
	 */
	public static String findKeysMatchArray(String str, String[] match_Str) {
		String returnStr = "";
		for (String s : match_Str) {
			Pattern t_Pattern = Pattern.compile(s);
			Matcher matcher = t_Pattern.matcher(str);
			if (matcher.find()) {
				returnStr = matcher.group();
			}

		}

		return returnStr;
	}

	/**
	 * Empty input returns false before any pattern is compiled.
	 */
	public static boolean findKeysMatchStrBoolean(String str, String match_Str) {
		if (str.length() == 0) {
			return false;
		} else {
			boolean returnBoolean = false;
			Pattern t_Pattern = Pattern.compile(match_Str);
			Matcher matcher = t_Pattern.matcher(str);
			if (matcher.find()) {
				returnBoolean = true;
			}
			return returnBoolean;
		}
	}

	public static String findKeysMatchStrSentence(String str, String match_Str) {
		String returnTxt = "";
		if (str.length() == 0) {
			return "";
		} else {
			String returnStr = "";
			// Without a 。 the whole string is treated as a single sentence.
			if (str.indexOf("。") != -1) {
				String[] data = str.split("。");
				for (String s : data) {
					Pattern t_Pattern = Pattern.compile(match_Str);
					Matcher matcher = t_Pattern.matcher(s);
					if (matcher.find()) {
						// Every matching sentence is followed by ##; for example, 甲。乙 matched
						// against 乙 gives 乙##.
						returnStr = returnStr + s + "##";
					}
				}
			} else {
				Pattern t_Pattern = Pattern.compile(match_Str);
				Matcher matcher = t_Pattern.matcher(str);
				if (matcher.find()) {
					returnStr = returnStr + str + "##";
				}

			}

			// \r\n is removed before the lone \n, so that no stray \r is left behind.
			returnTxt = returnStr.replaceAll(",", "%%").replaceAll("，", "%%").replaceAll("\r\n", "").replaceAll("\n",
					"");
			return returnTxt;
		}
	}

	public static String findKeysMatchStrSentenceXF(String str, String match_Str) {
		String returnTxt = "";
		if (str.length() == 0) {
			return "";
		} else {
			String returnStr = "";
			if (str.indexOf("。") != -1) {
				String[] data = str.split("。");
				for (String s : data) {
					Pattern t_Pattern = Pattern.compile(match_Str);
					Matcher matcher = t_Pattern.matcher(s);
					if (matcher.find()) {
						String xf_str = s;
						// Keeps the sentence only if no phrase from words matches it, and joins
						// the kept sentences back with 。.
						if (findKeysMatchArray(xf_str, words).equals("")) {
							returnStr = returnStr + s + "。";
						}
					}
				}
			} else {
				Pattern t_Pattern = Pattern.compile(match_Str);
				Matcher matcher = t_Pattern.matcher(str);
				if (matcher.find()) {
					String xf_str = str;
					if (findKeysMatchArray(xf_str, words).equals("")) {
						returnStr = returnStr + str + "。";
					}
				}

			}

			returnTxt = returnStr.replaceAll(",", "%%").replaceAll("，", "%%").replaceAll("\r\n", "").replaceAll("\n",
					"");
			return returnTxt;
		}
	}

	/**
	 * Works like findKeys over a list, but returns an empty string rather than a default when
	 * nothing is found.
	 */
	public static String findReasons(String str, ArrayList<String> keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}

	/**
	 * Writes one <name,court,label> line per tuple, each ending in CRLF; a null field prints as
	 * null.
	 */
	public static String changeToString(ArrayList<ThreeTuple> list) {

		String returnStr = "";
		for (int i = 0; i < list.size(); i++) {
			returnStr = returnStr + "<" + list.get(i).getPeople_name() + ",";
			returnStr = returnStr + list.get(i).getCourt_name() + ",";
			returnStr = returnStr + list.get(i).getLabel_name() + ">" + "\r\n";
		}
		return returnStr;
	}

	/**
	 * Each tuple becomes one Document with the keys 姓名, 法院 and 身份, holding its people, court and
	 * label names.
	 */
	public static ArrayList<Document> changeToMongoList(ArrayList<ThreeTuple> list) {
		ArrayList<Document> returnList = new ArrayList<Document>();
		for (int i = 0; i < list.size(); i++) {
			Document docs = new Document();
			docs.append("姓名", list.get(i).getPeople_name());
			docs.append("法院", list.get(i).getCourt_name());
			docs.append("身份", list.get(i).getLabel_name());
			returnList.add(docs);
		}
		return returnList;
	}
	
	public static String killComma(String str) {
		String returnStr = "";
		returnStr = str.replaceAll(",", "%%").replaceAll("，", "%%");
		return returnStr;
	}
}
