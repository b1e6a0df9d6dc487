/*
 * Splits a court judgment text file into labelled sections and stores them as one document.
 * readTxtFile detects the file's charset and reads it line by line, stripping spaces, full-width
 * spaces and tag-like markup. It uses the keyword arrays and regex helpers to put 【label】 marker
 * lines before each section start: facts found, the court's opinion, result, judges, date, clerk
 * and attachment. The marked text is written as UTF-8 to a .tpse file under
 * ReadFilesSplit.splitPath. writeToDB reads that file back and turns each marker, with the lines
 * after it, into a key/value on the shared static doc. It adds an _id taken from the file name and
 * the full text, passes doc to WriteToMongoSplit.WriteDataOnce, then clears doc for the next file.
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;

import tp.util.FileCharsetDetector;
import tp.util.ThreeTuple;

public class SplitParagraphMapTxt {
	static String[] keys_docum_type = { "判决书", "裁定书", "调解书", "决定书", "通知书", "支付令", "执行令", "批复", "答复", "函", "其他" };
	static String[] keys_case_type = { "民事", "刑事", "行政", "执行", "赔偿" };
	static String[] keys_judge_step = { "一审", "二审", "再审", "非诉执行审查", "复核", "刑罚变更", "再审审查与审判监督", "其他" };
	static String[] keys_court_consider = { "本院认为" };
	/**
	 * The optional group lets 本院认为, 本院二审认为 and 本院再审认为 all match; readTxtFile tests it only against
	 * the first 20 characters of a line.
	 */
	static String[] keys_match_court_consider_array = { "本院(二审|再审|)认为" };
	static String[] keys_match_judge_decision_array = { "判决如下", "裁定如下", "决定如下", "达成如下协议",
			"(依|根)据.*(\"《\").*如下" };
	static String[] keys_match_court_ascertained_array = { "((本院)|(审理)|)((二|再审)|)查明", "确认.*(案|如下).*事实",
			"确认.*事实.*如下", "审理.*认定", "本院.*予以确认", "事实.*与.*审.*(一致|相同)",
			"本院.*(审查|理).*((认证|为)|(确认)).*如下", "经审(查|理)", "(经|)审理查明" };
	static String[] keys_match_court_ascertained_array_core = { "经审查", "(经|)审理(查明|)" };
	/**
	 * Lines matching these patterns mention a lower or earlier court's findings, and the
	 * decision-line test in readTxtFile skips them.
	 */
	static String[] keys_match_no_court_ascertained_array = { "(一|二|前|原审).*(法院|)((审(理|查))|)查明",
			"(一|二|前|原审).[(判决)|(法院)].[认定|为]" };
	static String[] keys_attachment = { "附", "法" };
	static String[] keys_judge_man = { "助理审判长", "代理审判长", "代审判长", "助理审判员", "代理审判员", "代审判员", "助理执行长",
			"代理执行长", "代执行长", "助理执行员", "代理执行员", "代执行员", "审判员", "审判长", "执行长", "执行员", "人民陪审员", "法官助理",
			"助理法官", "陪审员" };
	static String[] keys_clerk = { "代理书记员", "代书记员", "见习书记员", "实习书记员", "助理书记员", "书记员助理", "书记员" };
	static String keys_match_clerk = ".*书记员";
	// 从文件名中提取 _id
	static String _id__match_Str = "\\_+[a-zA-Z0-9\\-]+";

	static String[] encodes = { "UTF-16BE", "UTF-16LE", "Big5", "EUC-JP" };
	/**
	 * Holds one file's sections at a time: writeToDB fills it and clears it after each file,
	 * including on error.
	 */
	static Document doc = new Document();

	/**
	 * Returns "成功" once the reader is opened, even if a later line fails, and "" if the file is
	 * missing or opening fails.
	 */
	public static String readTxtFile(File filePath) {
		String returnStr = "";
		StringBuffer txt = new StringBuffer();
		String title = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		StringBuffer court_ascertained = new StringBuffer();
		StringBuffer court_consider = new StringBuffer();
		StringBuffer judge_decision = new StringBuffer();
		String judge_date = "";
		String judge_man = "";
		String clerk = "";
		String attachment = "";
		String allText = "";
		ThreeTuple tuple = null;
		ArrayList<String> tempTitle = new ArrayList<String>();
		ArrayList<String> tempPeople = new ArrayList<String>();
		Map<Integer, String> inqu_key = new LinkedHashMap<Integer, String>();
		// 获取是否已得到认定理由
		int court_consider_flag = 0;
		int judge_decision_flag = 0;
		int attachment_flag = 0;
		try {
			FileCharsetDetector fcd = new FileCharsetDetector();
			String encoding = fcd.guestFileEncoding(filePath);
			File file = filePath;
			// 如果文件存在
			if (file.isFile() && file.exists()) {
				try {
					// 得到文件内容
					InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
					BufferedReader bufferedReader = new BufferedReader(read);
					returnStr = "成功";
					String rawLine = null;
					String lineTxt = null;
					while ((rawLine = bufferedReader.readLine()) != null) {

						// 去除空格,标签
						lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "");

						if (lineTxt.equals("")) {
							continue;
						}

						allText += lineTxt + "\r\n";

						// 指定步骤
						if (judge_step.equals("")) {

							// Array order decides the step: a line containing 再审审查与审判监督 yields 再审,
							// because that key comes first.
							judge_step = findKeys(title, keys_judge_step);
							if (judge_step.equals("")) {
								judge_step = findKeys(lineTxt, keys_judge_step);
							}

						}

						// 查明（存在具体理由的）如下（关键词开头），从查明开始截取（传递）,一般包括查明后，及至认为的前一段
						if (court_ascertained.length() == 0) {

							// The first facts line starts the section and resets the opinion and
							// result state; an earlier 【本院认为】 or 【审理结果】 marker in txt is removed
							// so it does not come before the facts.
							if (!findKeysMatch(lineTxt, keys_match_court_ascertained_array).equals("")) {
								txt.append("【本院查明】" + "\r\n");
								court_ascertained.append(lineTxt + "\r\n");
								court_consider_flag = 0;
								judge_decision_flag = 0;
								judge_decision.setLength(0);
								court_consider.setLength(0);

								if (txt.indexOf("【本院认为】" + "\r\n") != -1) {
									txt.delete(txt.indexOf("【本院认为】\r\n"),
											txt.indexOf("【本院认为】\r\n") + "【本院认为】\r\n".length());
								}
								if (txt.indexOf("【审理结果】" + "\r\n") != -1) {
									txt.delete(txt.indexOf("【审理结果】\r\n"),
											txt.indexOf("【审理结果】\r\n") + "【审理结果】\r\n".length());
								}

							}

						} else {
							// 从满足查明的字段开始保存查明内容，存到txt（所编）
							if (!findKeysMatch(lineTxt, keys_match_court_ascertained_array).equals("")) {
								// A later facts line moves the section start: the first 【本院查明】
								// marker is removed and a new one is appended before this line.
								if (txt.indexOf("【本院查明】" + "\r\n") != -1) {
									txt.delete(txt.indexOf("【本院查明】\r\n"),
											txt.indexOf("【本院查明】\r\n") + "【本院查明】\r\n".length());
								}

								court_ascertained.setLength(0);
								txt.append("【本院查明】" + "\r\n");
								court_ascertained.append(lineTxt + "\r\n");

							}

							// 当段落字段包含 本院认为 为结束标志,暂无 法院,审理',
							if (findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)),
									keys_match_court_consider_array).equals("")) {
								court_ascertained.append(lineTxt + "\r\n");

							}
						}

						// 当本院认为 作为关键词，此段落的开始

						if (court_consider.length() == 0) {
							// Checking only the first 20 characters keeps a quoted 本院认为 deep
							// inside a line from starting the section; "本院二审认为，上诉…" does start it.
							if (!findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)),
									keys_match_court_consider_array).equals("")) {
								txt.append("【本院认为】" + "\r\n");
								court_consider.append(lineTxt + "\r\n");
								court_consider_flag = 0;
								judge_decision_flag = 0;
								judge_decision = judge_decision.delete(0, judge_decision.length());
								judge_decision.setLength(0);
								if (txt.indexOf("【审理结果】" + "\r\n") != -1) {
									txt.delete(txt.indexOf("【审理结果】\r\n"),
											txt.indexOf("【审理结果】\r\n") + "【审理结果】\r\n".length());
								}

								// The buffer now holds this line; if it already contains a
								// decision phrase, the opinion is marked as finished at once.
								if (findKeysMatch(court_consider.toString(), keys_match_judge_decision_array).equals("")) {
									court_consider.append(lineTxt + "\r\n");
								} else {
									// 此处若lineTxt中有 court_consider中没有，会有漏段
									court_consider_flag = 1;
								}

							}

						}
						// 从上文 【本院认为】\r\n 的开头，开始记录【本院认为】内容，一般到 判决如下 为止
						else {

							// The opinion grows until its buffer contains a decision phrase such
							// as 判决如下; after that, the flag marks it as closed.
							if (findKeysMatch(court_consider.toString(), keys_match_judge_decision_array).equals("")) {
								court_consider.append(lineTxt + "\r\n");

							} else {
								court_consider_flag = 1;
							}

						}

						// 把此段内容标注到 【本院认为】下
						if (!findKeysMatch(lineTxt, keys_match_judge_decision_array).equals("")
								&& findKeysMatch(lineTxt, keys_match_no_court_ascertained_array).equals("")) {
							court_consider_flag = 1;
							if (txt.indexOf("【本院认为】" + "\r\n") == -1) {
								txt.append("【本院认为】" + "\r\n");
							}
							court_consider.append(lineTxt + "\r\n");
							txt.append(lineTxt + "\r\n");
							continue;
						}

						// After the opinion, lines go to the result until a line starts with a
						// judge title; that line closes the result.
						if (court_consider_flag == 1 && judge_decision_flag == 0) {

							// 标注 【审理结果】
							if (judge_decision.length() == 0) {

								txt.append("【审理结果】" + "\r\n");
							}

							// Longer titles come before their suffixes (助理审判长 before 审判长), so a
							// prefix match returns the full title.
							if (findStartKeys(lineTxt, keys_judge_man).equals("")) {
								judge_decision.append(lineTxt + "\r\n");
							} else {
								judge_decision_flag = 1;
							}
						}

						// 标注【审判人员】
						if (!findStartKeys(lineTxt, keys_judge_man).equals("")) {
							if (judge_man.equals("")) {

								txt.append("【审判人员】" + "\r\n");
							}

							judge_man += lineTxt + "\r\n";

						}

						// 标注 【裁判日期】
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							txt.append("【裁判日期】" + "\r\n");
							judge_date = lineTxt + "\r\n";
						}
						// 书记员之后的内容标注为 【附】
						if (!clerk.equals("")) {
							if (attachment.equals("")) {
								txt.append("【附】" + "\r\n");
								attachment_flag = 1;
							}
							attachment += lineTxt + "\r\n";

						}

						// 标注 【书记员】
						if (!findStartKeys(lineTxt, keys_clerk).equals("")) {
							txt.append("【书记员】" + "\r\n");
							clerk = lineTxt + "\r\n";

						}

						// Markers added above land before the line they label, because the line
						// itself is appended last.
						txt.append(lineTxt + "\r\n");

					}
					read.close();

				} catch (Exception e) {

					System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
				}
				// 文本所编后保留到临时文件夹
				String tempFile = ReadFilesSplit.splitPath + "/"
						+ file.getName().substring(0, file.getName().indexOf(".txt")) + ".tpse";

				// 写入指定编码
				FileOutputStream fos = new FileOutputStream(tempFile);
				// Always UTF-8, whatever the source charset, because writeToDB reads the file back
				// as UTF-8.
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
				try {
					bw.write(txt.toString());
				} catch (Exception e) {
					System.out.println("写入中间文件错误：" + tempFile);
				}

				bw.close();
				// Runs even if the inner read failed part-way; txt then holds whatever was read
				// before the failure.
				writeToDB(tempFile, file.getAbsolutePath());

			} else {
				System.out.println("找不到指定的文件");
			}
		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}

		return returnStr;
	}

	// 遍历查找keys数组，
	public static String findKeys(String str, String[] keys) {
		String returnStr = "";
		for (String key : keys) {
			if (str.indexOf(key) != -1) {
				returnStr = key;
				break;
			}
		}
		return returnStr;

	}

	// 遍历查找keys数组返回关键词位置，
	public static int findKeysLocation(String str, String[] keys) {
		int returnInt = -1;
		for (String key : keys) {
			if (str.indexOf(key) != -1) {
				returnInt = str.indexOf(key);
				break;
			}
		}
		return returnInt;

	}

	/**
	 * 返回正则在字符串中的首个匹配，无匹配时返回空串
	 * 
	 * @param str
	 * @param matchStr
	 * @return
	 */
	public static String findKeysBoolean(String str, String matchStr) {

		String returnStr = "";
		Pattern p = Pattern.compile(matchStr);
		Matcher m = p.matcher(str);
		if (m.find()) {
			returnStr = m.group();
		}
		
		return returnStr;
	}

	// 遍历查找keys数组，以关键词开头
	public static String findStartKeys(String str, String[] keys) {
		String returnStr = "";
		for (String key : keys) {
			if (str.startsWith(key)) {
				returnStr = key;
				break;
			}
		}
		return returnStr;

	}

	
	/**
	 * Records each match position with its key and appends ",pos" to the previous entry, then
	 * recurses on the rest of the string. Example: size 10, str "审判员甲审判员乙", location 0, lastKey -1
	 * gives {-1:"null,0", 0:"审判员,4", 4:"审判员,10"}. The passed map is mutated and returned.
	 */
	public static Map<Integer,String> findKeysMap(int size,String str, String[] keys,Map<Integer,String> findKeysMap,int location,int lastKey) {
		Map<Integer,String>  returnMap=findKeysMap;
		int flag=location;
		String key="";
		String lastValue="";
		for (String strkey : keys) {
			if (str.indexOf(strkey) != -1) {
				lastValue=returnMap.get(lastKey)+","+(flag+str.indexOf(strkey)); 				
				returnMap.put(lastKey, lastValue);
				returnMap.put(flag+str.indexOf(strkey), strkey);
				key=strkey;
				break;
			}
		}
		if(!key.equals("")) {
			findKeysMap(size,str.substring(str.indexOf(key)+key.length()),keys_judge_man,returnMap,flag+str.indexOf(key)+key.length(),flag+str.indexOf(key));
		}else {
			lastValue=returnMap.get(lastKey)+","+(size); 
			returnMap.put(lastKey, lastValue);
		}
		
		return returnMap;

	}
	
	public static String findReasons(String str, ArrayList<String> keys) {
		String returnStr = "";
		for (String key : keys) {
			if (str.indexOf(key) != -1) {
				returnStr = key;
				break;
			}
		}

		return returnStr;
	}

	// 将三元组列表拼接为字符串
	public static String changeToString(ArrayList<ThreeTuple> list) {
		String returnStr = "";
		for (int i = 0; i < list.size(); i++) {
			returnStr += list.get(i).getPeople_name() + ",";
			returnStr += list.get(i).getCourt_name() + ",";
			returnStr += list.get(i).getLabel_name() + "\r\n";

		}

		return returnStr;

	}

	/**
	 * Tries the patterns in order and returns the first non-empty match text, so a pattern that
	 * can match only the empty string counts as no match.
	 */
	public static String findKeysMatch(String str, String[] keys) {

		String returnStr = "";
		for (String key : keys) {
			Pattern p = Pattern.compile(key);
			Matcher m = p.matcher(str);
			if (m.find()) {
				returnStr = m.group();
			}

			if (returnStr.length() != 0) {
				break;
			}
		}

		return returnStr;
	}

 
	/**
	 * Lines before the first 【 line are kept in the content but belong to no section.
	 */
	public static void writeToDB(String filePath, String old_path) {
		File file = new File(filePath);
		try {
			// 得到文件内容
			InputStreamReader read = new InputStreamReader(new FileInputStream(file), "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			StringBuffer tempLine = new StringBuffer();
			StringBuffer[] tempLines = new StringBuffer[7];
			boolean flag = false;
			String txt = "";

			while ((lineTxt = bufferedReader.readLine()) != null) {

				txt += lineTxt + "\r\n";

				if (!flag) {
					// 开始用【 ，在flag=true后每遇到一个【开始一个组或为一个组
					if (lineTxt.startsWith("【")) {
						flag = true;
						tempLine.append(lineTxt + "\r\n");
					}

					continue;
				}

				if (lineTxt.startsWith("【")) {
					// At each new marker, the buffered group becomes a key (the text between 【 and
					// 】) and a value (the body without the marker line); appending a key that is
					// already present replaces its value.
					String temp_key = tempLine.toString().substring(tempLine.indexOf("【") + 1,
							tempLine.indexOf("】"));
					String temp_value = tempLine
							.delete(tempLine.indexOf("【"), tempLine.indexOf("】\r\n") + "】\r\n".length()).toString();
					doc.append(temp_key, temp_value);
					tempLine.setLength(0);
					tempLine.append(lineTxt + "\r\n");
					continue;
				}
				tempLine.append(lineTxt + "\r\n");

			}
			// The last group is flushed here; a file with no marker at all is reported and not
			// stored.
			if (tempLine.indexOf("【") != -1 && tempLine.indexOf("】\r\n") != -1) {
				String temp_key = tempLine.toString().substring(tempLine.indexOf("【") + 1,
						tempLine.indexOf("】\r\n"));
				String temp_value = tempLine
						.delete(tempLine.indexOf("【"), tempLine.indexOf("】\r\n") + "】\r\n".length()).toString();
				doc.append(temp_key, temp_value);
				// Example: "case_ab12-3.tpse" gives "_ab12-3", then "ab12-3"; with no match, the
				// id is empty.
				String _id = findKeysBoolean(file.getName(), _id__match_Str);
				String id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
				doc.append("_id", id);
				doc.append("content",txt);
				WriteToMongoSplit.WriteDataOnce(doc);
				
			} else {
				System.out.println("无段落标记：" + filePath);
			}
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
