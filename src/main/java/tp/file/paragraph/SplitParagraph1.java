/*
 * Cleans a court-document text file line by line, puts 【name】 marker lines before the lines it
 * recognises, and writes the result to an intermediate UTF-8 file. It then reads that file back,
 * splits it at the markers into fields of a shared BSON Document, and hands the document to
 * WriteToMongoSplit. readTxtFile drives the whole flow and calls writeToDB at the end. The keyword
 * helpers (substring, prefix and regex search) decide which marker goes before each line. The
 * static doc is shared by all calls and cleared after each file, so calls must not overlap.
 */
package tp.file.paragraph;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;

import tp.util.FileCharsetDetector;
import tp.util.ThreeTuple;

/*
 * 分割段落类
 * （1）读进来要先去掉所有html标签、空格
 * （2）按段落关键字来找到相关段落，加上【段落名】标记后写入中间文件
 * （3）读取中间文件，按段落标记拆分后写入数据库
 * */
public class SplitParagraph1 {
// 文书类型01判决书 02裁定书 03调解书 04决定书 05通知书 06支付令 07执行令 08批复 09答复 10函 11其他
	static String[] keys_docum_type = { "判决书", "裁定书", "调解书",
			"决定书", "通知书", "支付令", "执行令", "批复", "答复", "函", "其他" };
// 案件类型
	static String[] keys_case_type = { "民事", "刑事", "行政", "执行", "赔偿" };
// 审理级别 一审 二审 再审 复核 非诉执行审查 刑罚变更
	static String[] keys_judge_step = { "一审", "二审", "再审", "非诉执行审查",
			"复核", "刑罚变更", "再审审查与审判监督", "其他" };
	static String[] keys_court_consider = { "本院认为" }; // 判决理由 keys
	/**
	 * The empty alternative lets this match 本院认为 as well as 本院二审认为 or 本院再审认为; readTxtFile tests it
	 * only against the first 20 characters of a line.
	 */
	static String[] keys_match_court_consider_array = { "本院(二审|再审|)认为" }; // 判决理由 keys
	/**
	 * Tried in array order by findKeysMatch; the plain phrases have no regex metacharacters, so
	 * they match literally. The last one needs 依据 or 根据, then a 《 wrapped in double quote
	 * characters, then 如下, all on the same text.
	 */
	static String[] keys_match_judge_decision_array = { "判决如下", "裁定如下",
			"决定如下", "达成如下协议", "(依|根)据.*(\"《\").*如下" }; // 判决结果 keys
// 法院查明 keys
	static String[] keys_match_court_ascertained_array1 = {
			"((本院)|(审理))查明", "确认.*(案|如下).*事实", "确认.*事实.*如下", "审理.*认定",
			"本院.*予以确认", "事实.*与.*审.*(一致|相同)",
			"本院.*(审查|理).*((认证|为)|(确认)).*如下", "经审(查|理)",
			"(经|)审理查明" };
	static String[] keys_match_court_ascertained_array_core = { "经审查",
			"(经|)审理(查明|)" };
	/**
	 * A line that matches a decision phrase and also one of these 一审/二审/前/原审 patterns is not taken
	 * as the start of the decision.
	 */
	static String[] keys_match_no_court_ascertained_array = {
			"(一|二|前|原审).*(法院|)((审(理|查))|)查明",
			"(一|二|前|原审).[(判决)|(法院)].[认定|为]" };
	static String[] keys_attachment = { "附", "法" };
// 法官关键词
	static String[] keys_judge_man = { "助理审判长", "代理审判长", "代审判长", "助理审判员",
			"代理审判员", "代审判员", "助理执行长", "代理执行长", "代执行长", "助理执行员",
			"代理执行员", "代执行员", "审判员", "审判长", "执行长", "执行员", "人民陪审员",
			"法官助理", "助理法官", "陪审员", };

// 书记员
	static String[] keys_clerk = { "代理书记员", "代书记员", "见习书记员", "实习书记员", "助理书记员",
			"书记员助理", "书记员" };
	static String keys_match_clerk = ".*书记员";
	/**
	 * One or more underscores followed by letters, digits or hyphens; writeToDB takes the first
	 * such run in the file name to build the _id.
	 */
	static String _id__match_Str = "\\_+[a-zA-Z0-9\\-]+";
	static String[] encodes = { "UTF-16BE", "UTF-16LE", "Big5", "EUC-JP" };
	/**
	 * Holds the sections of the file being stored; writeToDB clears it after each file on every
	 * path.
	 */
	static Document doc = new Document();

	// 读文本行，标记段落边界，写入中间文件后入库
	public static String readTxtFile(File filePath) {
		// Stays empty unless the reader is opened, and becomes 成功 from then on, even if a later
		// line fails.
		String returnStr = "";
		StringBuffer txt = new StringBuffer();
		String title = "", case_type = "", docum_type = "", judge_step = "", judge_date = "", judge_man = "", clerk = "", attachment = "";
		StringBuffer court_ascertained = new StringBuffer(), court_consider = new StringBuffer(), judge_decision = new StringBuffer();
		String ss = "";
		int court_ascertained_flag = 0;
		int court_consider_flag = 0;
		int judge_decision_flag = 0;
		int attachment_flag = 0;
		try {
			// 获取文件的原始编码后进行读取
			String encoding = new FileCharsetDetector()
					.guestFileEncoding(filePath);
			File file = filePath;
			// isFile() is already false for a missing path, so exists() adds nothing here.
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				try {
					InputStreamReader read = new InputStreamReader(
							new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);
					returnStr = "成功";
					String lineTxt_0 = null;
					String lineTxt = null;
					while ((lineTxt_0 = bufferedReader.readLine()) != null) {
						// Removes ASCII spaces, full-width spaces and anything shaped like an HTML
						// tag, e.g. "<p>本院 认为</p>" becomes "本院认为".
						lineTxt = lineTxt_0.trim().replaceAll(" ", "")
								.replaceAll("　", "")
								.replaceAll("</?[^>]+>", "");// replace 是全局替换，不会改变原字串
						// Lines that are empty after cleaning get no marker and are not written.
						if (lineTxt.equals(""))
							continue;

						ss = ss + lineTxt + "\r\n";
						// Set once, from the first line containing any 审理级别 keyword; array order
						// decides ties, so a line holding both 再审 and 二审 yields 二审.
						if (judge_step.equals("")) {
							judge_step = findKeys(title, keys_judge_step);
							if (judge_step.equals(""))
								judge_step = findKeys(lineTxt, keys_judge_step);
						}
						// 判断是否为本院查明
						if (judge_step.equals("一审")) {
							// The 【本院查明】 marker is written only at the first line that matches a
							// fact-finding pattern.
							if (court_ascertained.length() == 0) { // 初始化
								if (!findKeysMatch(lineTxt,
										keys_match_court_ascertained_array1)
										.equals("")) { // 本院查明、…案…事实、…与…一致

									txt.append("【本院查明】\r\n");
									court_ascertained.append(lineTxt + "\r\n");
									court_ascertained_flag = 1;
								}
							} else {
								if (!findKeysMatch(lineTxt,
										keys_match_court_ascertained_array1)
										.equals("")) {
									// 再次匹配到查明关键词时，只保留后面的查明事实
									court_ascertained.setLength(0);
									court_ascertained.append(lineTxt + "\r\n");
								}
								// 行首不是本院认为时，放在本院查明里
								if (findKeysMatch(
										lineTxt.substring(0,
												Math.min(lineTxt.length(), 20)),
										keys_match_court_consider_array)
										.equals("")) {
									court_ascertained.append(lineTxt + "\r\n");
								}
							}
							// 判断是否为本院认为
							if (court_consider.length() == 0) {
								if (!findKeysMatch(
										lineTxt.substring(0,
												Math.min(lineTxt.length(), 20)),
										keys_match_court_consider_array)
										.equals("")) {
									txt.append("【本院认为】\r\n");
									court_consider.append(lineTxt + "\r\n");
									// 本院认为中还没有判决结果关键词时，后面的行继续追加
									if (!findKeysMatch(court_consider.toString(),
											keys_match_judge_decision_array)
											.equals(""))
										// 之前的全置为本院认为，之后的全置为判决结果
										court_consider_flag = 1;
								}
							} else if (findKeysMatch(court_consider.toString(),
									keys_match_judge_decision_array).equals("")) {
								// The check runs on the text gathered so far before this line is
								// added, so the line holding 判决如下 is still appended, and the flag
								// flips at the next line, which is not appended.
								court_consider.append(lineTxt + "\r\n");
							} else
								// 之前的全置为本院认为，之后的全置为判决结果
								court_consider_flag = 1;

						}
						// 判决结果：裁定如下、判决如下、决定如下，下面是处理没有本院认为的段落
						if (!findKeysMatch(lineTxt,
								keys_match_judge_decision_array).equals("")) {
							// A decision phrase outside an earlier-court finding starts the
							// decision. Such a line is filed under 本院认为, and continue skips the
							// checks below, so the line itself never lands in 审理结果.
							if (findKeysMatch(lineTxt,
									keys_match_no_court_ascertained_array).equals("")) {
								court_consider_flag = 1;
								// Avoids a second 【本院认为】 when the 一审 branch above already wrote
								// one.
								if(txt.indexOf("【本院认为】\r\n")==-1)
									txt.append("【本院认为】\r\n");
								court_consider.append(lineTxt + "\r\n");
								txt.append(lineTxt + "\r\n");
								continue;
							}
						}
						// 输出判决结果
						if (court_consider_flag == 1 && judge_decision_flag == 0) {
							// Reached only while judge_decision_flag is 0, so the marker is
							// written before the first line of the decision.
							if (judge_decision.length() == 0) {
								txt.append("【审理结果】\r\n");
							}
							if (!findStartKeys(lineTxt, keys_judge_man).equals(
									"")) {// 遇到审判人员行，判决结果结束
								// Ends the decision; the judge line itself is then filed under
								// 【审判人员】 just below.
								judge_decision_flag = 1;
							} else
								judge_decision.append(lineTxt + "\r\n");
						}

						// 审判人员
						if (!findStartKeys(lineTxt, keys_judge_man).equals("")) {
							// Only the first judge line gets the marker; later ones join the same
							// section.
							if (judge_man.equals(""))
								txt.append("【审判人员】\r\n");
							judge_man += (lineTxt + "\r\n");
						}

						// 判断是否为裁判日期
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							txt.append("【裁判日期】\r\n");
							judge_date = lineTxt + "\r\n";
						}

						// Checked before the clerk test below, so the clerk line itself is not in
						// 附, while every line after the first clerk line is.
						if (!clerk.equals("")) { // 书记员之后的内容为附
							if (attachment.equals("")) { // 第一次进入时加标题
								txt.append("【附】\r\n");
								attachment_flag = 1;
							}
							attachment += (lineTxt + "\r\n");
						}
						// Every line starting with a clerk title gets a new marker; clerk keeps
						// the last one.
						if (!findStartKeys(lineTxt, keys_clerk).equals("")) {
							txt.append("【书记员】\r\n");
							clerk = lineTxt + "\r\n";
						}

						// Each kept line is written once, after any markers added for it.
						txt.append(lineTxt + "\r\n");
					}
					read.close();
				} catch (Exception e) {
					// A read failure is only printed; the partly built txt is still written and
					// stored below.
					System.out.println("无法读取文件:"
							+ file.getAbsolutePath() + "," + "解析编码:"
							+ encoding);
				}
				// 写入中间文件
				String tempFile = ReadFilesSplit.splitPath
						+ "/"
						+ file.getName().substring(0,
								file.getName().indexOf(".txt")) + ".tpse";
				// Named after the input up to ".txt", e.g. a_123.txt becomes splitPath/a_123.tpse.
				// A name without ".txt" makes substring throw, and the outer handler catches it
				// before anything is written.
				FileOutputStream fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,
						"UTF-8"));
				try {
					// Written as UTF-8 because writeToDB reads it back as UTF-8.
					writer.write(txt.toString());
				} catch (Exception e) {
					System.out.println("写入中间文件错误：" + tempFile);
				}
				writer.close();

				writeToDB(tempFile, file.getAbsolutePath());

			} else {
				System.out.println("找不到指定的文件");
			}
		} catch (Exception e) {
			// Also catches failures from the encoding detector, the output file and writeToDB's
			// caller path; returnStr may already be 成功.
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}
		return returnStr;
	}

	/********************************************************************
	 * 判断key是否在校验串中
	 * 
	 * @param str:
	 *            校验串
	 * @param keys:
	 *            关键词数组
	 * @return 找到的第一个关键词，没有则为空串
	 ********************************************************************/
	public static String findKeys(String str, String[] keys) {
		// Returns the first key in array order that occurs anywhere, not the one earliest in str:
		// "二审再审" with keys {再审, 二审} gives 再审.
		String returnStr = "";
		// 开始比较
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}

	/********************************************************************
	 * 判断key是否在校验串中
	 * 
	 * @param str:
	 *            校验串
	 * @param keys:
	 *            关键词数组
	 * @return 找到的第一个关键词在校验串中的位置，没有则为-1
	 ********************************************************************/
	public static int findKeysLocation(String str, String[] keys) {
		// The index of the first key in array order that occurs in str, or -1.
		int returnInt = -1;
		// 开始比较
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnInt = str.indexOf(s);
				break;
			}
		}
		return returnInt;
	}

	/********************************************************************
	 * 判断match是否在字符串中
	 * 
	 * @param str:
	 *            校验串
	 * @param matchStr:
	 *            正则表达式
	 * @return 第一个匹配到的内容，没有则为空串
	 ********************************************************************/
	public static String findKeysBoolean(String str, String matchStr) {
		// Compiles the pattern on every call and returns the leftmost match.
		String returnStr = "";
		// 开始比较
		Pattern pattern = Pattern.compile(matchStr);
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			returnStr = matcher.group();
		}
		return returnStr;
	}

	/********************************************************************
	 * 判断key是否在校验串中，并一定在开头
	 * 
	 * @param str:
	 *            校验串
	 * @param keys:
	 *            关键词数组
	 * @return 校验串开头的关键词，没有则为空串
	 ********************************************************************/
	public static String findStartKeys(String str, String[] keys) {
		// Prefix match in array order, so longer titles must come first to be returned: "代理审判员…"
		// yields 代理审判员, not 审判员.
		String returnStr = "";
		// 开始比较
		for (String s : keys) {
			if (str.startsWith(s)) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}

	/********************************************************************
	 * 在字符串中依次查找关键词：每找到一个关键词，就把它在整篇文档中的起始位置作为key、关键词作为value放入map，
	 * 并把这个位置追加到上一个关键词的value后面（逗号隔开）；之后从关键词之后的部分递归继续查找。
	 * 没有再找到关键词时，把size追加到上一个关键词的value后面。
	 *******************************************************************/
	// size:长度，str:匹配串，keys:关键词，findKeysMap:输出结果，location:匹配串在整篇文档中的起始位置，lastKey:上一个关键词的位置
	public static Map<Integer, String> findKeysMap(int size, String str,
			String[] keys, Map<Integer, String> findKeysMap, int location, int lastKey) {
		// 匹配最早的关键词
		Map<Integer, String> returnMap = findKeysMap;
		// flag is the offset of str within the whole text, so the stored positions are absolute.
		int flag = location;
		String key = "";
		String lastValue = "";
		for (String s : keys) {
			// Keeps the key with the smallest index in str; on a tie the earlier key in the array
			// wins.
			if (str.indexOf(s) != -1 && (key.equals("") || str.indexOf(s) < str.indexOf(key))) {
				key = s;
			}
		}
		// 找到关键词
		if (!key.equals("")) {
			// With size 8 and "审判长甲审判员乙" at location 0, the first call stores map[0]=审判长. The
			// recursion then finds 审判员 at 4, making map[0]="审判长,4", and finally map[4]="审判员,8".
			lastValue = returnMap.get(lastKey) + "," + (flag + str.indexOf(key));
			returnMap.put(lastKey, lastValue);
			returnMap.put(flag + str.indexOf(key), key);
			// 下一段字符串开始位置； 下一段字符串中匹配串 ；
			findKeysMap(
					size,
					str.substring(str.indexOf(key) + key.length()),
					keys_judge_man,
					returnMap,
					flag + str.indexOf(key) + key.length(),
					flag + str.indexOf(key));

		}
		// 什么关键词也没找到
		else {
			lastValue = returnMap.get(lastKey) + "," + size;
			returnMap.put(lastKey, lastValue);
		}
		return returnMap;
	}

	/********************************************************************
	 * 找到key是否在校验串中
	 * 
	 * @param str:
	 *            校验串
	 * @param keys:
	 *            关键词列表
	 * @return 找到的第一个关键词，没有则为空串
	 *******************************************************************/
	public static String findReasons(String str, ArrayList<String> keys) {
		// Same search as findKeys, over a list.
		String returnStr = "";
		// 开始比较
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}

	/********************************************************************
	 * ArrayList<ThreeTuple>转化为String类型并返回
	 * 
	 * @param list
	 *            ThreeTuple的ArrayList
	 * @return 注意：返回值每行形如： people_name,court_name,label_name
	 *******************************************************************/
	public static String changeToString(ArrayList<ThreeTuple> list) {
		// One line per tuple, "people,court,label\r\n"; an empty list gives "".
		String returnStr = "";
		for (int i = 0; i < list.size(); i++) {
			returnStr += list.get(i).getPeople_name() + ",";
			returnStr += list.get(i).getCourt_name() + ",";
			returnStr += list.get(i).getLabel_name() + "\r\n";
		}
		return returnStr;
	}

	/********************************************************************
	 * 判断match是否在字符串中
	 * 
	 * @param str:
	 *            校验串
	 * @param keys:
	 *            正则表达式数组
	 * @return 第一个匹配到的内容，没有则为空串
	 ********************************************************************/
	public static String findKeysMatch(String str, String[] keys) {
		// Returns the leftmost match of the first pattern that matches; a zero-length match counts
		// as none, and the loop goes on to the next pattern.
		String returnStr = "";
		// 开始比较
		for (String s : keys) {

			Pattern pattern = Pattern.compile(s);
			Matcher matcher = pattern.matcher(str);
			if (matcher.find()) {
				returnStr = matcher.group();
			}
			if (returnStr.length() != 0)
				break;
		}
		return returnStr;
	}

	/******************************************************************
	 * 
	 * Description:读取中间文件，按【】段落标记拆分后写入数据库
	 * 
	 ******************************************************************/
	public static void writeToDB(String filePath,String old_path) {
		File file = new File(filePath);
		try {
			InputStreamReader read = new InputStreamReader(
					new FileInputStream(file), "UTF-8");// 考虑到编码格式
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			StringBuffer tempLine = new StringBuffer();
			StringBuffer[] tempLines = new StringBuffer[7];
			// Lines before the first 【 line go only into content, not into any section.
			boolean flag = false; // 在正文中的标志
			String txt = "";
			while ((lineTxt = bufferedReader.readLine()) != null) {
				txt += (lineTxt + "\r\n");
				if (!flag) {
					if (lineTxt.startsWith("【")) {
						flag = true;
						tempLine.append(lineTxt + "\r\n");
					}
				} else {
					// A new marker closes the previous section. "【本院认为】\r\n本院认为…\r\n" gives the
					// key 本院认为 and the value "本院认为…\r\n".
					if (lineTxt.startsWith("【")) {
						// 添加到Document对象，并清空line
						// 上一个段落结束
						String temp_key = tempLine.toString().substring(
								tempLine.indexOf("【") + 1,
								tempLine.indexOf("】"));
						String temp_value = tempLine.delete(
								tempLine.indexOf("【"),
								tempLine.indexOf("】\r\n")
										+ ("】\r\n").length()).toString();
						// Document.append replaces an existing key, so a repeated marker such as
						// 【书记员】 keeps only its last section.
						doc.append(temp_key, temp_value);
						tempLine.setLength(0);
						// 进入下一个段落
						tempLine.append(lineTxt + "\r\n");
					} else {
						tempLine.append(lineTxt + "\r\n");
					}
				}
			}

			// A file whose final buffer has no marker is not stored at all.
			if (tempLine.indexOf("【") == -1 || tempLine.indexOf("】\r\n") == -1) {
				System.out.println("无段落标记：" + filePath);
			} else {
				// 最后一个段落结束
				String temp_key = tempLine.toString().substring(
						tempLine.indexOf("【") + 1, tempLine.indexOf("】\r\n"));
				String temp_value = tempLine.delete(tempLine.indexOf("【"),
						tempLine.indexOf("】\r\n") + ("】\r\n").length())
						.toString();
				doc.append(temp_key, temp_value);
				// "case_AB12-3.tpse" matches "_AB12-3", which gives the id AB12-3; with no match
				// the id is empty.
				String _id = findKeysBoolean(file.getName(), _id__match_Str);
				String id = _id.substring(Math.max(0, _id.indexOf("_") + 1));

				doc.append("_id", id);
				doc.append("content", txt);
				// One write per file, holding every section plus _id and the full content.
				WriteToMongoSplit.WriteDataOnce(doc);
			}
			// Runs on both the stored and the skipped path, so the next file starts empty.
			doc.clear();
			tempLine.setLength(0);
			read.close();
		} catch (Exception e) {
			System.out.println("读取中间文件错误：" + filePath);
			e.printStackTrace();
			// The next file must not inherit this one's sections.
			doc.clear();
		}
	}


}
