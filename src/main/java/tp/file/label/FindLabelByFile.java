package tp.file.label;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.test.JudgeYear;
import tp.util.CaseCauseUtil;
import tp.util.ChangeDate4;
import tp.util.FileCharsetDetector;
import tp.util.ThreeTuple;
import tp.util.UnicodeInputStream;

public class FindLabelByFile {

	static String[] keys_reason = new String[] { "涉嫌", "指控", "罪", "被告", "一案" };
	static String[] keys_match_reason_array = new String[] { "涉嫌", "指控", "[^曾]犯.*罪?", "被告", "一案" };
	static String[] keys_docum_type = new String[] { "判决书", "裁定书", "调解书", "决定书", "通知书", "支付令", "执行令", "批复", "答复", "函" };
	static String[] keys_case_type = new String[] { "民事", "刑事", "行政", "执行" };
	static String[] keys_case_type_2 = new String[] { "民事", "刑事", "行政", "执行", "赔偿", "知识产权" };
	static String[] keys_judge_step = new String[] { "一审", "二审", "非诉执行审查", "复核", "刑罚变更", "再审审查与审判监督", "再审" };
	static String[] keys_judge_step2 = new String[] { "非诉", "减刑", "其他执行", "再审复查与审判监督" };
	static String[] keys_reference_type = new String[] { "普通案例", "最高法指导案例", "检察院指导案例", "公报裁判文书", "公报案例" };
	static String[] keys_accept_date = new String[] { "日立案", "日受理", "日起诉", "日诉至" };
	static String[] keys_accept_date2 = new String[] { "日向本院", "日向我院", "日本院", "日我院" };
	static String[] keys_judge_man = new String[] { "助理审判长", "代理审判长", "见习审判长", "代审判长", "助理审判员", "见习审判员", "代理审判员", "代审判员", "审判员",
			"助理执行长", "见习执行长", "代理执行长", "代执行长", "助理执行员", "代理执行员", "见习执行员", "代执行员", "助执员", "代理书记员", "见习书记员", "代书记员",
			"审判长", "执行长", "执行员", "人民陪审员", "法官助理", "助理法官", "书记员", "陪审员" };
	static String[] keys_judge_date = new String[] { "二〇", "二○", "二O", "二０", "二0", "二Ｏ" };
	static String keys_court = "[省市区县团旗州]|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治).*((法院)|(人民院))";
	static String keys_court1 = "[省市区县团旗州]|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治).*(法院)";
	static String keys_court2 = "[省市区县团旗州]|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治).*(人民院)";
	static String keys_caseid = "[民刑行执赔知商辖].*(字第)?.*号";
	static String basePath_xingshi = "";
	static String basePath_minshi = "";
	static String basePath_zhixing = "";
	static String basePath_xingzheng = "";
	static String basePath_peichang = "";
	static String basePath_map_xingshi = "";
	static String basePath_map_minshi = "";
	static String basePath_map_zhixing = "";
	static String basePath_map_xingzheng = "";
	static String basePath_map_peichang = "";
	static String formatCourtPath = "";
	static {
		String os = System.getProperty("os.name");
		if (os.toLowerCase().startsWith("win")) {
			basePath_xingshi = "casecause/list/xingshi_0818.txt";
			basePath_minshi = "casecause/list/minshi_0818.txt";
			basePath_zhixing = "casecause/list/zhixing_0818.txt";
			basePath_xingzheng = "casecause/list/xingzheng_0818.txt";
			basePath_peichang = "casecause/list/peichang_0818.txt";
			basePath_map_xingshi = "casecause/map/xingshi.txt";
			basePath_map_minshi = "casecause/map/minshi.txt";
			basePath_map_zhixing = "casecause/map/zhixing.txt";
			basePath_map_xingzheng = "casecause/map/xingzheng.txt";
			basePath_map_peichang = "casecause/map/peichang.txt";
			formatCourtPath = "court/法院规范名称.txt";
		} else {
			basePath_xingshi = "/home/cloud/origin/casecause/list/xingshi_0818.txt";
			basePath_minshi = "/home/cloud/origin/casecause/list/minshi_0818.txt";
			basePath_zhixing = "/home/cloud/origin/casecause/list/zhixing_0818.txt";
			basePath_xingzheng = "/home/cloud/origin/casecause/list/xingzheng_0818.txt";
			basePath_peichang = "/home/cloud/origin/casecause/list/peichang_0818.txt";
			basePath_map_xingshi = "/home/cloud/origin/casecause/map/xingshi.txt";
			basePath_map_minshi = "/home/cloud/origin/casecause/map/minshi.txt";
			basePath_map_zhixing = "/home/cloud/origin/casecause/map/zhixing.txt";
			basePath_map_xingzheng = "/home/cloud/origin/casecause/map/xingzheng.txt";
			basePath_map_peichang = "/home/cloud/origin/casecause/map/peichang.txt";
			formatCourtPath = "/home/cloud/origin/court/法院规范名称.txt";
		}
	}

	// 根据路径获取list结合
	static ArrayList<String> keys_reason_xingshi = ReasonImport.readReasonFileToList(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi = ReasonImport.readReasonFileToList(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing = ReasonImport.readReasonFileToList(new File(basePath_zhixing));
	static ArrayList<String> keys_reason_xingzheng = ReasonImport.readReasonFileToList(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang = ReasonImport.readReasonFileToList(new File(basePath_peichang));
	// 根据路径获取（搜索值，写入值）的map集合
	static Map<String, String> keys_map_reason_xingshi = ReasonImport.readReasonFileToMap(new File(basePath_map_xingshi));
	static Map<String, String> keys_map_reason_minshi = ReasonImport.readReasonFileToMap(new File(basePath_map_minshi));
	static Map<String, String> keys_map_reason_zhixing = ReasonImport.readReasonFileToMap(new File(basePath_map_zhixing));
	static Map<String, String> keys_map_reason_xingzheng = ReasonImport.readReasonFileToMap(new File(basePath_map_xingzheng));
	static Map<String, String> keys_map_reason_peichang = ReasonImport.readReasonFileToMap(new File(basePath_map_peichang));
	static Map<String, String> casecauseMap = CaseCauseUtil.getCasecausesReverse();
	static String caseid_match_Str = "[（|(]?.*[\u4e00-\u9fa50-9]号(之[一二三四五六七八九十〇1234567890])?";
	static String[] keys_caseid_array = new String[] { "[民刑行执赔知商辖劳保提协调撤催破初终再减诉立审证登外权宣恢督].*(字第)?[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}号?(之[一二三四五六七八九十〇1234567890、-])?",
			"[字第][.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}号(之[一二三四五六七八九十〇1234567890、-])?", "[\\(\\\uff08]?\\d{4}[\\)\\\uff09]?.*[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}号",
			"[字第][.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}",
			"[民刑行执赔知商辖劳保提协调撤催破初终再减诉立审证登外权宣恢督].*(字第)?[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}(之[一二三四五六七八九十〇1234567890、])?号" };
	static String[] date_match_Str = new String[] { "\\d{4}年\\d{1,2}月\\d{1,2}日", "[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\u0007?]+年[一二三四五六七八九十]+月[一二三四五六七八九十]+日" };
	static String[] _id__match_Str = new String[] { "\\_+[a-zA-Z0-9\\-]+" };
	static Map<String, String> keys_map_procedure_from_caseid = new LinkedHashMap<String, String>();

	static {
		keys_map_procedure_from_caseid.put("监", "再审审查与审判监督");
		keys_map_procedure_from_caseid.put("申", "再审审查与审判监督");
		keys_map_procedure_from_caseid.put("提", "再审审查与审判监督");
		keys_map_procedure_from_caseid.put("抗", "再审审查与审判监督");
		keys_map_procedure_from_caseid.put("再", "再审");
		keys_map_procedure_from_caseid.put("核", "复核");
		keys_map_procedure_from_caseid.put("更", "刑罚变更");
		keys_map_procedure_from_caseid.put("审", "非诉执行审查");
		keys_map_procedure_from_caseid.put("终", "二审");
		keys_map_procedure_from_caseid.put("初", "一审");
	}

	static Map<String, String> findMansMap = new LinkedHashMap<String, String>();
	static Map<String, String> keys_map_casetype = new LinkedHashMap<String, String>();

	static {
		keys_map_casetype.put("赔", "赔偿");
		keys_map_casetype.put("执", "执行");
		keys_map_casetype.put("民", "民事");
		keys_map_casetype.put("刑", "刑事");
		keys_map_casetype.put("行", "行政");
	}

	static Map<String, String> keys_map_procedure = new LinkedHashMap<String, String>();

	static {
		keys_map_procedure.put("非诉", "非诉执行审查");
		keys_map_procedure.put("其他执行", "其他");
		keys_map_procedure.put("减刑", "刑罚变更");
		keys_map_procedure.put("再审复查与审判监督", "再审审查与审判监督");
	}

	/**
	 * 用于结束findMansMap递归的异常
	 */
	static class StopMsgException extends RuntimeException {
	}

	static Map<String, String> labelMap = new LinkedHashMap<String, String>();

	static {
		labelMap.put("审理法院", "法院");
		labelMap.put("上级法院", "上级法院");
		labelMap.put("案号", "caseid");
		labelMap.put("案由", "casecause");
		labelMap.put("案件类型", "casetype");
		labelMap.put("文书类型", "doctype");
		labelMap.put("文书性质", "doctype");
		labelMap.put("审理程序", "procedure");
		labelMap.put("裁判日期", "judgedate_legal");
	}

	static Document doc = new Document();
	final static Logger LOG = Logger.getLogger(FindLabelByFile.class);

	public static String readTxtFile(File filePath) {
		String returnStr = "";
		String txt = "";
		String _id = "";
		String id = "";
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
		String clerk = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();

		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		try {

			String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				try {
					InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);
					String rawLine = "";
					String lineTxt = "";
					while ((rawLine = bufferedReader.readLine()) != null) {
						lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
						if (lineTxt.equals("")) {
							continue;
						}
						if (txt.length() == 0) {
							title = lineTxt;

							txt += lineTxt + "\r\n";

							docum_type = findKeys(title, keys_docum_type);
							judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
							case_type = findKeys(title, keys_case_type);
							continue;
						}
						if (docum_type.equals("")) {
							docum_type = findKeys(lineTxt, keys_docum_type);
						}
						if (judge_step.equals("")) {
							judge_step = findKeys(lineTxt, keys_judge_step, keys_judge_step2);
						}
						if (case_type.equals("")) {
							case_type = findKeys(lineTxt, keys_case_type);
						}
						if (court.equals("")) {
							if (lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) {
								court = lineTxt.substring(Math.max(lineTxt.lastIndexOf("：") + 1, lineTxt.lastIndexOf(":") + 1));
								continue;
							} else if (lineTxt.indexOf("法院") != -1 || lineTxt.indexOf("人民院") != -1) {
								court = lineTxt.substring(0, lineTxt.indexOf("院") + 1);
							}
						}
						if (case_id.equals("")) {
							if (lineTxt.startsWith("（") || lineTxt.startsWith("(") || lineTxt.endsWith("号")) {
								case_id = lineTxt;
								continue;
							} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
								case_id = findKeysBoolean(lineTxt, caseid_match_Str);
							}
						}
						if (!case_id.equals("") && case_type.equals("") && case_type.equals("") && !case_id.equals("")) {
							for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
								if (case_id.indexOf(entry.getKey()) != -1) {
									case_type = entry.getValue();
									break;
								} else {
									case_type = "其他";
								}
							}
						}
						if (!case_id.equals("") && judge_step.equals("")) {
							if (case_id.indexOf("再") != -1 || case_id.indexOf("终") != -1) {
								if (case_id.indexOf("再") != -1) {
									judge_step = "再审";
								} else if (case_id.indexOf("终") != -1) {
									judge_step = "二审";
								}
							} else if (case_id.indexOf("初") != -1) {
								judge_step = "一审";
							}
						}

						// 第一轮就找全，后边只是补充缺失的
						if (reason.equals("") && !case_type.equals("")) {
							switch (case_type) {
								case "刑事":
									reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
									if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_xingshi, case_type);
									}
									break;
								case "民事":
									reason = findReasonsMatch(title, keys_reason_minshi, case_type);
									if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_minshi, case_type);
									}
									break;
								case "执行":
									reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
									}
									break;
								case "行政":
									reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_xingzheng, case_type);
									}
									break;
								case "赔偿":
									reason = findReasonsMatch(title, keys_reason_peichang, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_peichang, case_type);
									}
									break;
								default:
									reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
									}
							}

						}

						if (accept_date.equals("")) {
							accept_date_boolean = findKeysLocation(lineTxt, keys_accept_date, keys_accept_date2);
							if (accept_date_boolean != -1) {
								// 取关键字之前的20个字符，并用date_match_Str来提取日期
								accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
								accept_date = findKeysBoolean(accept_dates, date_match_Str);
							}
						}
						if (!date_txt_boolean && clerk.equals("")) {
							judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
							if (judge_man_label.length() != 0) {
								date_txt_boolean = true;
							}
						}
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							judge_date = lineTxt;
						}

						if (date_txt_boolean) {
							start_date_txt.append(lineTxt);
							if (start_date_txt.indexOf("书记员") != -1 || !judge_date.equals("")) {
								date_txt_boolean = false;
								end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));// 取前50个字符进行分析

								// 这步定位裁判日期
								String return_judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str[1]);
								if (return_judge_date.length() != 0) {
									if (judge_date.equals("")) {
										judge_date = return_judge_date;
									}
									// 去掉日期
									judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date)) + start_date_txt.substring(start_date_txt.indexOf(return_judge_date) + return_judge_date.length()));
								} else {
									judge_txt.append(start_date_txt);
								}

								System.out.println("judge_txt:" + judge_txt);
								judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
								try {
									findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);
								} catch (StopMsgException e) {

								}

								if (findMansMap.size() != 0) {
									for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
										tuple = new ThreeTuple();
										tuple.setPeople_name(entry.getKey());
										tuple.setCourt_name(court);
										tuple.setLabel_name(entry.getValue());
										tupleTempList.add(tuple);
									}
								}

								tupleList.addAll(tupleTempList);
								tupleTempList.clear();
								findMansMap.clear();
								judge_man_label.setLength(0);
								start_date_txt.setLength(0);
								end_date_txt.setLength(0);
								judge_man.setLength(0);
								judge_txt.setLength(0);

							}
						}

						txt += lineTxt + "\r\n";
					}
					read.close();
				} catch (Exception e) {
					System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
				}

				LOG.debug("标签提取完毕");
				doc.append("filepath", file.getAbsolutePath());
				doc.append("encoding", encoding);
				doc.append("court", court);
				doc.append("caseid", case_id);
				doc.append("casetype", case_type);
				doc.append("casecause", reason);
				doc.append("doctype", docum_type);
				doc.append("procedure", judge_step);
				doc.append("judgemember", changeToMongoList(tupleList));
				doc.append("acceptdate_num", ChangeDate4.changeAcceptDateToNum(accept_date));
				doc.append("judgedate_num", ChangeDate4.changeJudgeDateToNum(judge_date));
				doc.append("acceptdate_china", accept_date);
				doc.append("judgedate_china", judge_date);
				doc.append("_id", id);
				doc.append("title", title);

				LOG.info("encoding" + encoding);
				LOG.info("court" + court);
				LOG.info("caseid" + case_id);
				LOG.info("casetype" + case_type);
				LOG.info("casecause" + reason);
				LOG.info("doctype" + docum_type);
				LOG.info("procedure" + judge_step);
				changeToString(tupleList);
				LOG.info("acceptdate_num" + ChangeDate4.changeAcceptDateToNum(accept_date));
				LOG.info("judgedate_num" + ChangeDate4.changeJudgeDateToNum(judge_date));
				LOG.info("acceptdate_china" + accept_date);
				LOG.info("judgedate_china" + judge_date);
				LOG.info("title" + title);
			} else {
				System.out.println("FindKey找不到指定的文件:" + file.getAbsolutePath());
				System.out.println(file.getPath());
			}
		} catch (Exception e) {
			System.out.println("FindKey读取文件内容出错:" + filePath.getAbsolutePath());
			e.printStackTrace();
		}
		return returnStr;
	}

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

	public static String findKeys(String str, String[] keys1, String[] keys2) {
		String returnStr = "";
		for (String key : keys1) {
			if (str.indexOf(key) != -1) {
				returnStr = key;
				break;
			}
		}
		if (returnStr.length() == 0) {
			for (String key : keys2) {
				if (str.indexOf(key) != -1) {
					returnStr = keys_map_procedure.get(key);
					break;
				}
			}
		}
		return returnStr;
	}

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

	public static int findKeysLocation(String str, String[] keys1, String[] keys2) {
		int returnInt = -1;
		for (String key : keys1) {
			if (str.indexOf(key) != -1) {
				returnInt = str.indexOf(key);
				break;
			}
		}
		if (returnInt == -1) {
			for (String key : keys2) {
				if (str.indexOf(key) != -1) {
					String temp = str.substring(str.indexOf(key) + key.length(), Math.min((str.indexOf(key) + key.length() + 10), str.length()));
					if (temp.indexOf("诉") != -1 && temp.indexOf("撤") == -1) {
						returnInt = str.indexOf(key);
						break;
					}
				}
			}
		}
		return returnInt;
	}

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

	public static String findKeysBoolean(String str, String[] match_Str) {
		String returnStr = "";
		for (String string : match_Str) {
			Pattern pattern = Pattern.compile(string);
			Matcher matcher = pattern.matcher(str);
			if (matcher.find()) {
				returnStr = matcher.group();
			}
		}
		return returnStr;
	}

	public static String findKeysBoolean(String str, String match_Str) {
		String returnStr = "";
		Pattern pattern = Pattern.compile(match_Str);
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			returnStr = matcher.group();
		}
		return returnStr;
	}

	public static void findMansMap(String firstStr, String str, String[] keys, Map<String, String> findKeysMap) {
		String secondStr = "";
		String key = firstStr;
		findMansMap = findKeysMap;
		String value = "";
		String newStr = "";
		int length = str.length() - key.length() - 1;

		for (int i = 1; i <= length; i++) {
			String tempStr = str.substring(key.length() + i);
			for (String subkey : keys) {
				if (tempStr.startsWith(subkey)) {
					newStr = tempStr;
					value = str.substring(firstStr.length(), firstStr.length() + i);
					findMansMap.put(value, key);
					secondStr = subkey;
					findMansMap(secondStr, newStr, keys_judge_man, findMansMap);
					break;
				}
			}
		}

		if (newStr.equals("")) {
			value = str.substring(firstStr.length());
			findMansMap.put(value, key);
			throw new StopMsgException();
		}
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

	// 将ThreeTuple转换为string,并返回
	public static String changeToString(ArrayList<ThreeTuple> list) {

		String returnStr = "";
		for (int i = 0; i < list.size(); i++) {
			returnStr += "\r\n<" + list.get(i).getPeople_name() + ",";
			returnStr += list.get(i).getCourt_name() + ",";
			returnStr += list.get(i).getLabel_name() + ">\r\n";
		}
		LOG.info("judgemember" + returnStr);
		return returnStr;
	}

	// 使用三元组变成Mongodb的list格式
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

	// 根据案由匹配表来获得案由
	public static String findReasonsMatch(String str, ArrayList<String> keys, String case_type) {
		String returnStr = "";
		for (String key : keys) {
			Pattern pattern = Pattern.compile(key.substring(0, key.indexOf(",")));
			Matcher matcher = pattern.matcher(str);
			if (matcher.find()) {
				switch (case_type) {
					case "刑事":
						returnStr = keys_map_reason_xingshi.get(key.substring(key.indexOf(",") + 1));
						break;
					case "民事":
						returnStr = keys_map_reason_minshi.get(key.substring(key.indexOf(",") + 1));
						break;
					case "执行":
						returnStr = keys_map_reason_zhixing.get(key.substring(key.indexOf(",") + 1));
						break;
					case "行政":
						returnStr = keys_map_reason_xingzheng.get(key.substring(key.indexOf(",") + 1));
						break;
					case "赔偿":
						returnStr = keys_map_reason_peichang.get(key.substring(key.indexOf(",") + 1));
						break;
					default:
						returnStr = keys_map_reason_zhixing.get(key.substring(key.indexOf(",") + 1));
				}
			}
			if (returnStr.length() != 0) {
				break;
			}
		}
		return returnStr;
	}

	// 备份
	public static String backups(File filePath) {
		String returnStr = "";
		String txt = "";
		String _id = "";
		String id = "";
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
		String clerk = "";
		String judge_date_num = "";
		String court2 = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();

		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		try {

			String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				try {
					InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);
					String rawLine = "";
					String lineTxt = "";
					while ((rawLine = bufferedReader.readLine()) != null) {
						lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
						if (lineTxt.equals("")) {
							continue;
						}
						if (txt.length() == 0) {
							title = lineTxt;
							docum_type = findKeys(title, keys_docum_type);
							judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
							case_type = findKeys(title, keys_case_type);
							if (case_type.equals("") && !case_id.equals("")) {
								for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
									if (case_id.indexOf(entry.getKey()) != -1) {
										case_type = entry.getValue();
										break;
									} else {
										case_type = "其他";
									}
								}
							}
							txt += lineTxt + "\r\n";

							continue;
						}
						if (docum_type.equals("")) {
							docum_type = findKeys(lineTxt, keys_docum_type);
						}
						if (judge_step.equals("")) {
							judge_step = findKeys(lineTxt, keys_judge_step, keys_judge_step2);
						}
						if (case_type.equals("")) {
							case_type = findKeys(lineTxt, keys_case_type);
						}
						if (findKeysBoolean(lineTxt, keys_caseid).length() != 0) {
							caseid_flag = true;
						}

						if (!caseid_flag && court.equals("")) {
							if (findKeysBoolean(lineTxt, keys_court1).length() != 0) {
								court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
							} else if (findKeysBoolean(lineTxt, keys_court2).length() != 0) {
								court = lineTxt.substring(0, lineTxt.indexOf("人民院") + 3);
							} else {
								if (lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) {
									court = lineTxt;

								}
							}
						}
						if (case_id.equals("")) {
							if (lineTxt.startsWith("（") || lineTxt.startsWith("(") || lineTxt.endsWith("号")) {
								case_id = lineTxt;
								continue;
							} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
								case_id = findKeysBoolean(lineTxt, caseid_match_Str);
							}
						}
						if (!case_id.equals("") && case_type.equals("") && case_type.equals("") && !case_id.equals("")) {
							for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
								if (case_id.indexOf(entry.getKey()) != -1) {
									case_type = entry.getValue();
									break;
								} else {
									case_type = "其他";
								}
							}
						}

						if (!case_id.equals("") && judge_step.equals("")) {
							if (case_id.indexOf("再") != -1 || case_id.indexOf("终") != -1) {
								if (case_id.indexOf("再") != -1) {
									judge_step = "再审";
								} else if (case_id.indexOf("终") != -1) {
									judge_step = "二审";
								}
							} else if (case_id.indexOf("初") != -1) {
								judge_step = "一审";
							}
						}

						// 第一轮就找全，后边只是补充缺失的
						if (reason.equals("") && !case_type.equals("")) {
							switch (case_type) {
								case "刑事":
									reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
									if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_xingshi, case_type);
									}
									break;

								case "民事":
									reason = findReasonsMatch(title, keys_reason_minshi, case_type);
									if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_minshi, case_type);
									}
									break;
								case "执行":
									reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
									}
									break;
								case "行政":
									reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_xingzheng, case_type);
									}
									break;
								case "赔偿":
									reason = findReasonsMatch(title, keys_reason_peichang, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_peichang, case_type);
									}
									break;
								default:
									reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									if (reason.equals("")) {
										reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
									}
							}

						}

						if (accept_date.equals("")) {
							accept_date_boolean = findKeysLocation(lineTxt, keys_accept_date, keys_accept_date2);
							if (accept_date_boolean != -1) {
								// 取关键字之前的20个字符，并用date_match_Str来提取日期
								accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
								accept_date = findKeysBoolean(accept_dates, date_match_Str);
							}
						}
						if (!date_txt_boolean && clerk.equals("")) {
							judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
							if (judge_man_label.length() != 0) {
								date_txt_boolean = true;
							}
						}
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							judge_date = lineTxt;
						}

						if (date_txt_boolean) {
							start_date_txt.append(lineTxt);
							if (start_date_txt.indexOf("书记员") != -1 || findKeysBoolean(start_date_txt.toString(), date_match_Str).length() != 0 || lineTxt.startsWith("附")) {
								date_txt_boolean = false;

								end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));// 取前50个字符进行分析
								// 这步定位裁判日期
								String return_judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str);
								if (return_judge_date.length() != 0) {
									if (judge_date.equals("")) {
										judge_date = return_judge_date;
									}
									// 去掉日期
									judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date)) + start_date_txt.substring(start_date_txt.indexOf(return_judge_date) + return_judge_date.length()));
								} else {
									judge_txt.append(start_date_txt);
								}
								judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
								try {
									findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);
								} catch (StopMsgException e) {

								}

								if (findMansMap.size() != 0) {
									for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
										tuple = new ThreeTuple();
										tuple.setPeople_name(entry.getKey());
										tuple.setCourt_name(court);
										tuple.setLabel_name(entry.getValue());
										tupleTempList.add(tuple);
									}
								}

								tupleList.addAll(tupleTempList);
								tupleTempList.clear();
								findMansMap.clear();
								judge_man_label.setLength(0);
								start_date_txt.setLength(0);
								end_date_txt.setLength(0);
								judge_man.setLength(0);
								judge_txt.setLength(0);
							}
						}

						txt += lineTxt + "\r\n";
					}
					judge_date_num = JudgeYear.insertNumDate(judge_date, case_id);
					// court过长时，去掉其中与标题后半部分重复的内容
					if (court.length() > 15) {
						String temp_title = title.substring(title.length() / 2);
						if (court.indexOf(temp_title) != -1) {
							court2 = court.substring(court.indexOf(temp_title) + temp_title.length());
						} else {
							court2 = court;
						}
					} else {
						court2 = court;
					}
					read.close();
				} catch (Exception e) {
					System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
				}

				LOG.debug("标签提取完毕");
				doc.append("filepath", file.getAbsolutePath());
				doc.append("encoding", encoding);
				doc.append("court", court2);
				doc.append("caseid", case_id);
				doc.append("casetype", case_type);
				doc.append("casecause", reason);
				doc.append("doctype", docum_type);
				doc.append("procedure", judge_step);
				doc.append("judgemember", changeToMongoList(tupleList));
				doc.append("acceptdate_num", ChangeDate4.changeAcceptDateToNum(accept_date));
				doc.append("judgedate_num", judge_date_num);
				doc.append("acceptdate_china", accept_date);
				doc.append("judgedate_china", judge_date);
				doc.append("_id", id);
				doc.append("title", title);

				LOG.info("encoding" + encoding);
				LOG.info("court" + court2);
				LOG.info("caseid" + case_id);
				LOG.info("casetype" + case_type);
				LOG.info("casecause" + reason);
				LOG.info("doctype" + docum_type);
				LOG.info("procedure" + judge_step);
				changeToString(tupleList);
				LOG.info("acceptdate_num" + ChangeDate4.changeAcceptDateToNum(accept_date));
				LOG.info("judgedate_num" + judge_date_num);
				LOG.info("acceptdate_china" + accept_date);
				LOG.info("judgedate_china" + judge_date);
				LOG.info("title" + title);
			} else {
				System.out.println("FindKey找不到指定的文件:" + file.getAbsolutePath());
				System.out.println(file.getPath());
			}
		} catch (Exception e) {
			System.out.println("FindKey读取文件内容出错:" + filePath.getAbsolutePath());
			e.printStackTrace();
		}
		return returnStr;
	}

	// 提取指导案例
	public static void FindLabelFromAnliTxtNoBOM(File filePath) throws FileNotFoundException, IOException {
		String returnStr = "";
		String txt = "";
		String _id = "";
		String id = "";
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
		String clerk = "";
		String judge_date_num = "";
		String court2 = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();

		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		boolean abstract_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		String enc = null;
		UnicodeInputStream uin = new UnicodeInputStream(new FileInputStream(filePath), enc);
		enc = uin.getEncoding();
		InputStreamReader in;
		if (enc == null) {
			in = new InputStreamReader(uin);
		} else {
			in = new InputStreamReader(uin, enc);
		}
		try {

			BufferedReader reader = new BufferedReader(in);
			String rawLine = "";
			String lineTxt = "";
			while ((rawLine = reader.readLine()) != null) {
				lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replace("\u00a0", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
				if (lineTxt.equals("")) {
					continue;
				}
				// 找到判决摘要后开始找案由等
				if (!abstract_flag)// 此段标志内只执行找title
				{
					if (lineTxt.equals("【裁判摘要】") || title.endsWith("案")) {
						abstract_flag = true;
					} else {
						title += lineTxt;
					}
					txt += lineTxt + "\r\n";
					continue;
				}
				// 以下内容是"【裁判摘要】"以后

				txt += lineTxt + "\r\n";

				if (reason.equals("")) {
					reason = findReasonsMatch(title, keys_reason_zhixing, "执行");
				}

				if (lineTxt.startsWith("最高人民法院")) {
					if (court.equals("")) {
						court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
					}
					if (case_type.equals("")) {
						case_type = findKeys(lineTxt, keys_case_type);
					}
					if (docum_type.equals("")) {
						docum_type = findKeys(lineTxt, keys_docum_type);
					}
				}
				if (findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
					caseid_flag = true;
				}
				if (case_id.equals("") && (lineTxt.startsWith("（") || lineTxt.startsWith("("))) {
					if (lineTxt.endsWith("号")) {
						case_id = lineTxt;
						continue;
					} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
						case_id = findKeysBoolean(lineTxt, caseid_match_Str);
					}
				}

				if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
					reason = findReasonsMatch(lineTxt, keys_reason_zhixing, "执行");
				}

				if (accept_date.equals("")) {
					accept_date_boolean = findKeysLocation(lineTxt, keys_accept_date, keys_accept_date2);
					if (accept_date_boolean != -1) {
						// 取关键字之前的20个字符，并用date_match_Str来提取日期
						accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
						accept_date = findKeysBoolean(accept_dates, date_match_Str);
					}
				}
				if (!date_txt_boolean && clerk.equals("")) {
					judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
					if (judge_man_label.length() != 0) {
						date_txt_boolean = true;
					}
				}
				if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
					// 去掉日期行中夹杂的字符
					judge_date = lineTxt.replace("＋", "").replaceAll("\b", "").replace("）", "").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
				}

				if (date_txt_boolean) {
					start_date_txt.append(lineTxt);
					if (start_date_txt.indexOf("书记员") != -1 || findKeysBoolean(start_date_txt.toString(), date_match_Str).length() != 0 || lineTxt.startsWith("附")) {
						date_txt_boolean = false;
						end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));// 取前50个字符进行分析
						// 这步定位裁判日期
						String return_judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str);
						if (return_judge_date.length() != 0) {
							if (judge_date.equals("")) {
								judge_date = return_judge_date;
							}
							// 去掉日期
							judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date)) + start_date_txt.substring(start_date_txt.indexOf(return_judge_date) + return_judge_date.length()));
						} else {
							judge_txt.append(start_date_txt);
						}
						judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
						try {
							findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);
						} catch (StopMsgException e) {

						}

						if (findMansMap.size() != 0) {
							for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
								tuple = new ThreeTuple();
								tuple.setPeople_name(entry.getKey());
								tuple.setCourt_name(court);
								tuple.setLabel_name(entry.getValue());
								tupleTempList.add(tuple);
							}
						}

						tupleList.addAll(tupleTempList);
						tupleTempList.clear();
						findMansMap.clear();
						judge_man_label.setLength(0);
						start_date_txt.setLength(0);
						end_date_txt.setLength(0);
						judge_man.setLength(0);
						judge_txt.setLength(0);

					}
				}
			}
			judge_date_num = JudgeYear.insertNumDate(judge_date, case_id);
			// court过长时，去掉其中与标题后半部分重复的内容
			if (court.length() > 15) {
				String temp_title = title.substring(title.length() / 2);
				if (court.indexOf(temp_title) != -1) {
					court2 = court.substring(court.indexOf(temp_title) + temp_title.length());
				} else {
					court2 = court;
				}
			} else {
				court2 = court;
			}

			if (case_type.equals("") && !reason.equals("")) {
				case_type = casecauseMap.get(reason);
			}

			if (case_type.equals("") && !case_id.equals("")) {
				for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
					if (case_id.indexOf(entry.getKey()) != -1) {
						case_type = entry.getValue();
					}
				}
			}

			if (!case_id.equals("") && judge_step.equals("")) {
				for (Map.Entry<String, String> entry : keys_map_procedure_from_caseid.entrySet()) {
					if (case_id.indexOf(entry.getKey()) != -1) {
						judge_step = entry.getValue();
					}
				}
			}

			reader.close();
		} catch (Exception e) {
			System.out.println("无法读取文件:" + filePath.getAbsolutePath());
		}

		LOG.debug("标签提取完毕");
		doc.append("basiclabel.caseid", case_id);
		doc.append("basiclabel.casetype", case_type);
		doc.append("basiclabel.casecause", reason);
		doc.append("basiclabel.doctype", docum_type);
		doc.append("basiclabel.procedure", judge_step);
		ReadFilesLabel.updateDataOnce(title, doc);
		doc.clear();

	}

	/**
	 * 提取指导文件中的标签
	 */
	public static void FindLabelFromGuidingTxtNoBOM(File filePath) throws FileNotFoundException, IOException {
		String txt = "";
		String _id = "";
		String id = "";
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
		String clerk = "";
		String judge_date_num = "";
		String court2 = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();

		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean end_flag = false;
		boolean people_flag = false;
		Document doc_people = new Document();
		String enc = null;
		UnicodeInputStream uin = new UnicodeInputStream(new FileInputStream(filePath), enc);
		enc = uin.getEncoding();
		InputStreamReader in;
		if (enc == null) {
			in = new InputStreamReader(uin);
		} else {
			in = new InputStreamReader(uin, enc);
		}
		try {

			BufferedReader bufferedReader = new BufferedReader(in);
			String rawLine = "";
			String lineTxt = "";
			while ((rawLine = bufferedReader.readLine()) != null) {
				txt += rawLine;
				if (txt.indexOf("法院层级") == -1) {
					title += "\n" + rawLine.trim();
				}
				lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replace("\u00a0", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
				if (lineTxt.equals("")) {
					if (people_flag) {
						end_flag = true;// 退出当事人字段
						doc.append("当事人", doc_people);
					}

					continue;
				}
				if (people_flag && lineTxt.indexOf("关键词") != -1) {
					end_flag = true;// 退出当事人字段
					doc.append("当事人", doc_people);
				}
				if (people_flag && !end_flag) {
					String[] peopledata = lineTxt.split("[：:]");
					if (peopledata.length > 1) {
						doc_people.append(peopledata[0], peopledata[1]);
					}
				}
				String[] data = lineTxt.split("[：:]");
				if (!data[0].equals("当事人")) {
					if (labelMap.containsKey(data[0]) && data.length > 1 && data[1].length() > 0) {
						doc.append(labelMap.get(data[0]), data[1]);
					}
				} else {
					people_flag = true;
				}
			}

			bufferedReader.close();
		} catch (Exception e) {
			System.out.println("无法读取文件:" + filePath.getAbsolutePath());
		}

		_id = title.trim().replace("\u3000", "").replace("\u30fb", "\u00b7");
		Document dd = new Document();
		dd.append("basiclabel", doc);
		dd.append("_id", _id);
		ReadFilesLabel.updateDataOnce(_id, dd);
		dd.clear();
		doc.clear();
	}

	// 提取指导案例
	public static String FindLabelFromAnliTxt(File filePath) {
		String returnStr = "";
		String txt = "";
		String _id = "";
		String id = "";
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
		String clerk = "";
		String judge_date_num = "";
		String court2 = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();

		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		boolean abstract_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		try {

			String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				try {
					InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);
					String rawLine = "";
					String lineTxt = "";
					while ((rawLine = bufferedReader.readLine()) != null) {
						lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replace("\u00a0", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
						if (lineTxt.equals("")) {
							continue;
						}
						// 找到判决摘要后开始找案由等
						if (!abstract_flag)// 此段标志内只执行找title
						{
							if (lineTxt.equals("【裁判摘要】") || title.endsWith("案")) {
								abstract_flag = true;
							} else {
								title += lineTxt;
							}
							txt += lineTxt + "\r\n";
							continue;
						}
						// 以下内容是"【裁判摘要】"以后

						txt += lineTxt + "\r\n";

						if (reason.equals("")) {
							reason = findReasonsMatch(title, keys_reason_zhixing, "执行");
						}

						if (lineTxt.startsWith("最高人民法院")) {
							if (court.equals("")) {
								court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
							}
							if (case_type.equals("")) {
								case_type = findKeys(lineTxt, keys_case_type);
							}
							if (docum_type.equals("")) {
								docum_type = findKeys(lineTxt, keys_docum_type);
							}
						}
						if (findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
							caseid_flag = true;
						}
						if (case_id.equals("") && (lineTxt.startsWith("（") || lineTxt.startsWith("("))) {
							if (lineTxt.endsWith("号")) {
								case_id = lineTxt;
								continue;
							} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
								case_id = findKeysBoolean(lineTxt, caseid_match_Str);
							}
						}

						if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_zhixing, "执行");
						}

						if (accept_date.equals("")) {
							accept_date_boolean = findKeysLocation(lineTxt, keys_accept_date, keys_accept_date2);
							if (accept_date_boolean != -1) {
								// 取关键字之前的20个字符，并用date_match_Str来提取日期
								accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
								accept_date = findKeysBoolean(accept_dates, date_match_Str);
							}
						}
						if (!date_txt_boolean && clerk.equals("")) {
							judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
							if (judge_man_label.length() != 0) {
								date_txt_boolean = true;
							}
						}
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							// 去掉日期行中夹杂的字符
							judge_date = lineTxt.replace("＋", "").replaceAll("\b", "").replace("）", "").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
						}

						if (date_txt_boolean) {
							start_date_txt.append(lineTxt);
							if (start_date_txt.indexOf("书记员") != -1 || findKeysBoolean(start_date_txt.toString(), date_match_Str).length() != 0 || lineTxt.startsWith("附")) {
								date_txt_boolean = false;
								end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));// 取前50个字符进行分析
								// 这步定位裁判日期
								String return_judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str);
								if (return_judge_date.length() != 0) {
									if (judge_date.equals("")) {
										judge_date = return_judge_date;
									}
									// 去掉日期
									judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date)) + start_date_txt.substring(start_date_txt.indexOf(return_judge_date) + return_judge_date.length()));
								} else {
									judge_txt.append(start_date_txt);
								}
								judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
								try {
									findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);
								} catch (StopMsgException e) {

								}

								if (findMansMap.size() != 0) {
									for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
										tuple = new ThreeTuple();
										tuple.setPeople_name(entry.getKey());
										tuple.setCourt_name(court);
										tuple.setLabel_name(entry.getValue());
										tupleTempList.add(tuple);
									}
								}

								tupleList.addAll(tupleTempList);
								tupleTempList.clear();
								findMansMap.clear();
								judge_man_label.setLength(0);
								start_date_txt.setLength(0);
								end_date_txt.setLength(0);
								judge_man.setLength(0);
								judge_txt.setLength(0);

							}
						}
					}
					judge_date_num = JudgeYear.insertNumDate(judge_date, case_id);
					// court过长时，去掉其中与标题后半部分重复的内容
					if (court.length() > 15) {
						String temp_title = title.substring(title.length() / 2);
						if (court.indexOf(temp_title) != -1) {
							court2 = court.substring(court.indexOf(temp_title) + temp_title.length());
						} else {
							court2 = court;
						}
					} else {
						court2 = court;
					}

					if (case_type.equals("") && !case_id.equals("")) {
						for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
							if (case_id.indexOf(entry.getKey()) != -1) {
								case_type = entry.getValue();
							}
						}
					}

					if (!case_id.equals("") && judge_step.equals("")) {
						for (Map.Entry<String, String> entry : keys_map_procedure_from_caseid.entrySet()) {
							if (case_id.indexOf(entry.getKey()) != -1) {
								judge_step = entry.getValue();
							}
						}
					}

					read.close();
				} catch (Exception e) {
					System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
				}

				LOG.debug("标签提取完毕");
				doc.append("court", court2);
				doc.append("caseid", case_id);
				doc.append("casetype", case_type);
				doc.append("casecause", reason);
				doc.append("doctype", docum_type);
				doc.append("procedure", judge_step);
				doc.append("judgemember", changeToMongoList(tupleList));
				doc.append("acceptdate_num", ChangeDate4.changeAcceptDateToNum(accept_date));
				doc.append("judgedate_num", judge_date_num);
				doc.append("acceptdate_china", accept_date);
				doc.append("judgedate_china", judge_date);

				Document dd = new Document();
				dd.append("basiclabel", doc);
				dd.append("filename", file.getName());
				dd.append("content", txt);
				dd.append("_id", title);
				ReadFilesLabel.WriteDataOnce(dd);
				dd.clear();
				doc.clear();
			} else {
				System.out.println("FindKey找不到指定的文件:" + file.getAbsolutePath());
				System.out.println(file.getPath());
			}
		} catch (Exception e) {
			System.out.println("FindKey读取文件内容出错:" + filePath.getAbsolutePath());
			e.printStackTrace();
		}
		return returnStr;
	}

	/**
	 * 从文本内容中抽取基本标签
	 * 
	 * @param content
	 *            文本内容
	 * @return 基本标签
	 * @throws IOException
	 */
	public static Document findBasicLabelFromText(String content) throws IOException {
		Document returnDoc = new Document();
		String txt = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String case_id = "";
		boolean caseid_flag = false;
		String lineTxt = "";
		String[] split_content = content.split("[\\v\t\r\n]");
		for (String rawLine : split_content) {
			lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("\u3000", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u0007", "");
			if (lineTxt.equals("")) {
				continue;
			}
			if (txt.length() == 0) {
				title = lineTxt;
				docum_type = findKeys(title, keys_docum_type);
				judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
				case_type = findKeys(title, keys_case_type);
				txt += lineTxt + "\r\n";
				continue;
			}
			if (docum_type.equals("")) {
				docum_type = findKeys(lineTxt, keys_docum_type);
			}
			if (judge_step.equals("")) {
				judge_step = findKeys(lineTxt, keys_judge_step, keys_judge_step2);
			}
			if (case_type.equals("") && !docum_type.equals("") && !caseid_flag) {
				if (lineTxt.endsWith(docum_type)) {
					case_type = findKeysBoolean(lineTxt, keys_case_type);
				}
			}
			if (findKeysBoolean(lineTxt, keys_caseid).length() != 0) {
				caseid_flag = true;
			}
			if (case_id.equals("")) {
				if (lineTxt.startsWith("（") || lineTxt.startsWith("(") || lineTxt.endsWith("号")) {
					case_id = lineTxt;
					continue;
				} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
					case_id = findKeysBoolean(lineTxt, caseid_match_Str);
				}
			}
			if (!case_id.equals("") && case_type.equals("") && case_type.equals("") && !case_id.equals("")) {
				for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
					if (case_id.indexOf(entry.getKey()) != -1) {
						case_type = entry.getValue();
						break;
					} else {
						case_type = "其他";
					}
				}
			}
			if (!case_id.equals("") && judge_step.equals("")) {
				if (case_id.indexOf("再") != -1 || case_id.indexOf("终") != -1) {
					if (case_id.indexOf("再") != -1) {
						judge_step = "再审";
					} else if (case_id.indexOf("终") != -1) {
						judge_step = "二审";
					}
				} else if (case_id.indexOf("初") != -1) {
					judge_step = "一审";
				}
			}
			if (reason.equals("") && !case_type.equals("")) {
				switch (case_type) {
					case "刑事":
						reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
						if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_xingshi, case_type);
						}
						break;
					case "民事":
						reason = findReasonsMatch(title, keys_reason_minshi, case_type);
						if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_minshi, case_type);
						}
						break;
					case "执行":
						reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
						if (reason.equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
						}
						break;
					case "行政":
						reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
						if (reason.equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_xingzheng, case_type);
						}
						break;
					case "赔偿":
						reason = findReasonsMatch(title, keys_reason_peichang, case_type);
						if (reason.equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_peichang, case_type);
						}
						break;
					default:
						reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
						if (reason.equals("")) {
							reason = findReasonsMatch(lineTxt, keys_reason_zhixing, case_type);
						}
				}
			}
			txt += lineTxt + "\r\n";
		}

		LOG.debug("标签提取完毕");
		returnDoc.append("caseid", case_id);
		returnDoc.append("casetype", case_type);
		returnDoc.append("casecause", reason);
		returnDoc.append("doctype", docum_type);
		returnDoc.append("procedure", judge_step);
		returnDoc.append("title", title);
		return returnDoc;

	}
}
