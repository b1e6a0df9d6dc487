/*
 * Extracts labelled fields from a GBK-encoded court document text file and prints them as
 * marker-prefixed lines between START and END markers. readTxtFile reads the file line by line and
 * fills each field once, from the first line that matches that field's rule, so the order of the
 * checks and their continue statements decides which field a line can feed. The keyword arrays
 * drive the small finders findKeys, findKeysLocation and findStartKeys, while the per-case-type
 * reason lists are loaded once at class initialisation and searched by findReasons. Judge lines
 * are split into label/name pairs by the recursive findKeysMap and then rendered by
 * changeToString.
 */
package tp.file.search;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tp.file.label.ReasonImport;
import tp.util.ChangeDate2;

public class SearchLabel {

	/**
	 * Only used as a gate for criminal cases: a body line is searched for a criminal reason only
	 * if it contains one of these words.
	 */
	static String[] keys_reason = new String[] { "涉嫌", "指控", "罪", "被告", "一案" };
	static String[] keys_docum_type = new String[] { "判决书", "裁定书", "调解书",
			"决定书", "通知书", "支付令", "执行令", "批复", "答复", "函", "其他" };
	static String[] keys_case_type = new String[] { "民事", "刑事", "行政", "执行",
			"赔偿" };
	static String[] keys_judge_step = new String[] { "一审", "二审", "再审",
			"非诉执行审查", "复核", "刑罚变更", "再审审查与审判监督", "其他" };

	static String[] keys_reference_type = new String[] { "普通案例", "最高法指导案例",
			"检察院指导案例", "公报裁判文书", "公报案例" };
	static String[] keys_accept_date = new String[] { "日向本院", "日立案", "日受理",
			"日本院", "日向我院", "日起诉", "日诉至" };
	/**
	 * Order matters: longer labels come before the shorter ones they contain, because
	 * findStartKeys and findKeysMap take the earlier array entry when two labels start at the same
	 * position.
	 */
	static String[] keys_judge_man = new String[] { "助理审判长", "代理审判长",
			"助理审判员", "代理审判员", "助理执行长", "代理执行长", "助理执行员", "代理执行员",
			"审判员", "代理书记员", "代书记员", "审判长", "执行长", "执行员", "人民陪审员",
			"法官助理", "助理法官", "书记员", "陪审员" };
	static String[] keys_judge_date = new String[] { "二〇", "二○", "二O", "二０" };

	static String basePath_xingshi = "D:\\天平\\案由词库\\刑事new.txt";
	static String basePath_minshi = "D:\\天平\\案由词库\\民事new.txt";
	static String basePath_zhixing_2 = "D:\\天平\\案由词库\\执行手动改版.txt";
	static String basePath_xingzheng = "D:\\天平\\案由词库\\行政主体.txt";
	static String basePath_peichang = "D:\\天平\\案由词库\\国家赔偿.txt";

	/**
	 * Loaded once when the class is first used, so every parsed file shares the same lists;
	 * findReasons returns the first entry in list order that occurs in the text.
	 */
	static ArrayList<String> keys_reason_xingshi = ReasonImport
			.readReasonFile(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi = ReasonImport
			.readReasonFile(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing_2 = ReasonImport
			.readReasonFile(new File(basePath_zhixing_2));
	static ArrayList<String> keys_reason_xingzheng = ReasonImport
			.readReasonFile2(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang = ReasonImport
			.readReasonFile(new File(basePath_peichang));

	/**
	 * Fields start empty and each is filled at most once, so a later matching line never
	 * overwrites an earlier match; the one exception is judge_date, where the last matching line
	 * wins.
	 */
	public static void readTxtFile(File filePath) {
		String txt = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_man = "";
		String judge_man_label = "";
		String clerk = "";
		String date_Str = "\\d{4}年\\d{1,2}月\\d{1,2}日";
		JudgeTuple tuple = null;
		ArrayList<JudgeTuple> tupleList = new ArrayList<JudgeTuple>();
		ArrayList<JudgeTuple> tupleTempList = new ArrayList<JudgeTuple>();

		Map<Integer, String> findKeysMap = new LinkedHashMap<Integer, String>();

		try {
			String encoding = "GBK";
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				InputStreamReader read = new InputStreamReader(
						new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String rawLine = null;
				String lineTxt = null;
				Pattern pattern = Pattern.compile(date_Str);
				while ((rawLine = bufferedReader.readLine()) != null) {
					// Removing ASCII and full-width spaces lets keywords, dates and labels match
					// even when the document pads them with spacing.
					lineTxt = rawLine.trim().replaceAll(" ", "")
							.replaceAll("　", "");
					txt += lineTxt + "\r\n";

					// Every line is taken as the title until one contains a document type, so a
					// document whose first line lacks one ends up with a later line as its title.
					if (docum_type.equals("")) {
						title = lineTxt;
						docum_type = findKeys(title, keys_docum_type);
						continue;
					} else {

						if (judge_step.equals("")) {
							judge_step = findKeys(title, keys_judge_step);
							if (judge_step.equals("")) {
								judge_step = findKeys(lineTxt, keys_judge_step);
							}
						}

						if (case_type.equals("")) {
							case_type = findKeys(title, keys_case_type);
							// Outside the title, the case type is only looked for on a line ending
							// with the document type, which is usually the heading line.
							if (case_type.equals("")
									&& lineTxt.endsWith(docum_type)) {
								case_type = findKeys(lineTxt, keys_case_type);
							}
						}
						// A line ending in 法院 is taken as the court line, keeping only the text
						// after the last ASCII or full-width colon, and the rest of the line is
						// skipped. A line that merely contains 法院 keeps the text up to and
						// including 法院 and carries on to the other checks.
						if (court.equals("")) {
							if (lineTxt.endsWith("法院")) {
								if (lineTxt.lastIndexOf(":") != -1) {
									court = lineTxt.substring(lineTxt
											.lastIndexOf(":") + 1);
								} else if (lineTxt.lastIndexOf("：") != -1) {
									court = lineTxt.substring(lineTxt
											.lastIndexOf("：") + 1);
								} else {
									court = lineTxt;
								}
								continue;
							} else if (lineTxt.indexOf("法院") != -1) {
								court = lineTxt.substring(0,
										lineTxt.indexOf("法院") + 2);
							}
						}
					}
					// Case numbers are recognised by a leading ASCII or full-width parenthesis or
					// a trailing 号.
					if (case_id.equals("")) {
						if (lineTxt.startsWith("（")
								|| lineTxt.startsWith("(")
								|| lineTxt.endsWith("号")) {
							case_id = lineTxt;
							continue;
						}
					}
					if (reason.equals("")) {
						// case_type can only be one of keys_case_type or empty, so the default
						// branch runs when no case type was found, and then the execution list is
						// used.
						switch (case_type) {

						case "刑事":
							reason = findReasons(title, keys_reason_xingshi);

							// For criminal cases a body line is searched only if it contains a
							// keys_reason word, which stops stray mentions elsewhere from being
							// taken as the reason.
							if (reason.equals("")
									&& findKeysLocation(lineTxt, keys_reason) != -1) {
								reason = findReasons(lineTxt,
										keys_reason_xingshi);
							}
							break;
						case "民事":
							reason = findReasons(title, keys_reason_minshi);

							if (reason.equals("")) {
								reason = findReasons(lineTxt,
										keys_reason_minshi);
							}

							break;

						case "执行":

							reason = findReasons(title, keys_reason_zhixing_2);
							if (reason.equals("")) {
								reason = findReasons(lineTxt,
										keys_reason_zhixing_2);
							}

							break;

						case "行政":

							reason = findReasons(title, keys_reason_xingzheng);

							if (reason.equals("")) {
								reason = findReasons(lineTxt,
										keys_reason_xingzheng);
							}
							break;
						case "赔偿":

							reason = findReasons(title, keys_reason_peichang);
							if (reason.equals("")) {
								reason = findReasons(lineTxt,
										keys_reason_peichang);
							}
							break;
						default:
							reason = findReasons(title, keys_reason_zhixing_2);
							if (reason.equals("")) {
								reason = findReasons(lineTxt,
										keys_reason_zhixing_2);
							}
							break;
						}
					}

					// findKeysLocation gives the index of the matched key, which always begins
					// with 日, the last character of the date before it.
					if (accept_date.equals("")) {
						accept_date_boolean = findKeysLocation(lineTxt,
								keys_accept_date);
						if (accept_date_boolean != -1) {
							try {
								// The window runs from at most 20 characters before the key up to
								// and including its 日. For example, in 原告于2015年3月2日向本院, 日向本院 is
								// found at 11, so substring(0,12) yields 原告于2015年3月2日 and the
								// regex takes 2015年3月2日.
								accept_dates = lineTxt
										.substring(
												Math.max(0,
														accept_date_boolean - 20),
												accept_date_boolean + 1);
								Matcher matcher = pattern.matcher(accept_dates);
								if (matcher.find()) {
									accept_date = matcher.group();
								}
							} catch (Exception e) {
								System.out.println("=====>>" + title);
							}

						}
						// The line that gave the accept date is not also parsed as a judge line.
						if (!accept_date.equals("")) {
							continue;
						}
					}

					// Judge parsing stops for good once a clerk has been found, so lines after the
					// signature block are ignored.
					if (clerk.equals("")) {
						judge_man_label = findStartKeys(lineTxt,
								keys_judge_man);

						if (!judge_man_label.equals("")) {
							judge_man = lineTxt.replaceAll(":", "").replaceAll(
									"：", "");
							// The clerk is the text after the first 书记员 in the colon-free line.
							if (judge_man_label.indexOf("书记员") != -1) {

								clerk = judge_man.substring(judge_man
										.indexOf("书记员") + 3);
							}

							// The first call passes first = 0 and second = 0. Because this line
							// starts with a label, its entry at offset 0 replaces the
							// null-prefixed placeholder the first step writes.
							findKeysMap = findKeysMap(judge_man.length(),
									judge_man, keys_judge_man, findKeysMap, 0, 0);

							if (findKeysMap.size() != 0) {
								for (Map.Entry<Integer, String> entry : findKeysMap
										.entrySet()) {
									// The name runs from the label's end (start offset plus label
									// length) to the end offset stored after the comma.
									tuple = new JudgeTuple();
									// 取人名
									tuple.setPeople_name(judge_man
											.substring(
													Math.max(
															0,
															entry.getKey()
																	+ entry.getValue()
																			.substring(
																					0,
																					entry.getValue()
																							.indexOf(
																									","))
																			.length()),
													Integer.parseInt(entry
															.getValue()
															.substring(
																	entry.getValue()
																			.indexOf(
																					",") + 1))));
									// 取标签
									tuple.setLabel_name(entry.getValue()
											.substring(
													0,
													entry.getValue().indexOf(
															",")));
									tupleTempList.add(tuple);
								}

							}
						}
						// The temporary list and map are cleared on every line, so each judge line
						// is split on its own.
						tupleList.addAll(tupleTempList);
						tupleTempList.clear();
						findKeysMap.clear();
					}

					// A line starting with 二 and ending in 日 is treated as the Chinese-numeral
					// judgement date; the last such line in the file wins.
					if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
						judge_date = lineTxt;
					}

				}
				read.close();

				/*
				 * title : 题目 case_reason : 案由 case_type : 案件类别 docum_type :
				 * 文书类型 judge_step : 审讯程序 court : 法院 case_id : 案号 accept_date :
				 * 立案日期 judge_date : 判决日期 clerk : 书记员
				 */
				System.out.println("@$#&*?@<START>");
				System.out.println("@$#&*?@<title>=" + title);
				System.out.println("@$#&*?@<case_reason>=" + reason);
				System.out.println("@$#&*?@<case_type>=" + case_type);
				System.out.println("@$#&*?@<docum_type>=" + docum_type);
				System.out.println("@$#&*?@<judge_step>=" + judge_step);
				System.out.println("@$#&*?@<court>=" + court);
				System.out.println("@$#&*?@<case_id>=" + case_id);
				System.out.println("@$#&*?@<accept_date>="
						+ ChangeDate2.changeAcceptDateToNum(accept_date));

				/*
				 * chiefjudge judge_member
				 */

				System.out.println(changeToString(tupleList));

				// The date strings are handed to ChangeDate2 for conversion; an empty string is
				// passed when no date was found.
				System.out.println("@$#&*?@<judge_date>="
						+ ChangeDate2.changeJudgeDateToNum(judge_date));
				System.out.println("@$#&*?@<clerk>=" + clerk);
				System.out.println("@$#&*?@<END>");

			} else {
				System.out.println("找不到指定的文件");
			}

		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}

	}

	/**
	 * Returns the first key in array order that occurs anywhere in str, not the leftmost
	 * occurrence, or "" if none occurs.
	 */
	public static String findKeys(String str, String[] keys) {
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
	 * Returns the position of the first key in array order that is found, or -1; an earlier key
	 * found later in str still wins.
	 */
	public static int findKeysLocation(String str, String[] keys) {
		int index = -1;
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				index = str.indexOf(s);

				break;
			}
		}
		return index;
	}

	/**
	 * Returns the first key in array order that str starts with, or "".
	 */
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
	 * Builds a map from each label's absolute start offset to label + "," + end offset, where the
	 * end offset is the next label's start or size. Example: 审判长张三审判员李四 (size 10) gives {0=审判长,5;
	 * 5=审判员,10}, so the names are substring(3,5) and substring(8,10).
	 */
	public static Map<Integer, String> findKeysMap(int size, String str,
			String[] keys, Map<Integer, String> findKeysMap, int first,
			int second) { // key 是标签起始位置，value 是：标签+","+结束位置
		String firstKey = "";
		String value = "";
		// The leftmost label in str; at one position the earlier label in the array wins.
		for (String s : keys) {
			if (str.indexOf(s) != -1 && (firstKey.equals("") || str.indexOf(s) < str.indexOf(firstKey))) {
				firstKey = s;
			}
		}
		// 递归查找剩余部分中的下一个标签
		if (!firstKey.equals("")) {
			// Completes the previous label's entry with this label's absolute start as its end
			// offset, then records this label at its own offset for the next step to complete.
			value = findKeysMap.get(second) + ","
					+ (first + str.indexOf(firstKey));
			findKeysMap.put(second, value);
			findKeysMap.put(first + str.indexOf(firstKey), firstKey);
			findKeysMap(
					size,
					str.substring(str.indexOf(firstKey) + firstKey.length()),
					keys_judge_man,
					findKeysMap,
					first + str.indexOf(firstKey) + firstKey.length(),
					first + str.indexOf(firstKey));

		} else {
			// With no label left, the last label's entry ends at the line length.
			value = findKeysMap.get(second) + "," + size;
			findKeysMap.put(second, value);
		}

		return findKeysMap;
	}

	/**
	 * Reason lists can be long, so their order decides which of several matching reasons is
	 * returned.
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
	 * Each 审判长 or 执行长 gets its own chiefjudge line, clerk labels are skipped, and every other
	 * label's name is joined with ";" into a single judge_member entry that has no trailing line
	 * break.
	 */
	public static String changeToString(ArrayList<JudgeTuple> list) {
		String returnStr = "";
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getLabel_name().equals("审判长")
					|| list.get(i).getLabel_name().equals("执行长")) {

				returnStr += "@$#&*?@<chiefjudge>=" + list.get(i).getPeople_name() + "\r\n";
			} else if (list.get(i).getLabel_name().indexOf("书记员") != -1) {
				continue;
			} else {
				if (returnStr.indexOf("judge_member") == -1) {
					returnStr += "@$#&*?@<judge_member>=" + list.get(i).getPeople_name();
				} else {
					returnStr += ";" + list.get(i).getPeople_name();
				}
			}

		}
		return returnStr;
	}
}
