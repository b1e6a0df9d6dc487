package tp.file.label;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.label.split.SearchCourt;
import tp.util.ThreeTuple;

/**
 * 从文本中读取标签信息
 *
 */
public class FindLabelByMongo {
	static final Logger LOG;
	static String[] keys_case_type_2 = { "民事", "刑事", "行政", "执行", "赔偿", "知识产权" };
	static String[] keys_judge_step2 = { "非诉", "减刑", "其他执行" };
	static String[] keys_court_not_array = { "诉称", "诉至", "本院认为", "参照" };
	static String caseid_match_Str = "[（|(]?.*[一-龥0-9]号(之[一二三四五六七八九十〇1234567890])?";

	static Map<String, String> keys_map_court;
	static Map<String, String> findMansMap;
	static Map<String, String> keys_map_casetype;
	static String[] date_match_Str;
	static String[] _id__match_Str;
	static Document doc;

	public static class StopMsgException extends RuntimeException { // 继承RuntimeException

	}

	/**
	 * 读取原文件中的数据，提取判决日期和审判人员标签，并把新字段保存到原始集合中
	 * 
	 * @param old_doc
	 * @return 空字符串
	 */
	public static String readDoc2(Document old_doc) {
		Document obj_label = new Document();
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line = lines.split("\n");
		String lineTxt = null;
		String returnStr = "";
		String txt = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();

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
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();
		String clerk = "";// 标签内无clerk，暂时不赋值
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		try {
			try {
				// 读取path 作为_id的输入项
				String fileName = old_doc.get("path").toString()
						.substring(old_doc.get("path").toString().lastIndexOf("/") + 1);
				_id = findKeysBoolean(fileName, _id__match_Str);
				id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
				if (docum_type.equals("")) {
					docum_type = findKeys(fileName, keys_docum_type);
				}
				if (case_id.equals("")) {
					case_id = fileName.substring(0, Math.max(0, fileName.indexOf("_")));
				}
				if (case_type.equals("")) {
					case_type = findKeys(old_doc.get("path").toString(), keys_case_type_2);
				}
				if (judge_step.equals("") && !case_id.equals("")) {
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
				for (String lineTxt_0 : line) {
					lineTxt = lineTxt_0.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "").replaceAll("\u000B", "");
					if (lineTxt.equals(""))// 去除空行
						continue;
					// 取标题
					if (txt.length() == 0) {
						title = lineTxt;
						if (judge_step.equals("")) {
							judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
						}
						txt += lineTxt + "\r\n";
					} else {
						txt += lineTxt + "\r\n";

						// 取标签 文书名称docum_type
						if (docum_type.equals("")) {
							docum_type = findKeys(lineTxt, keys_docum_type);
						}
						// 取标签 审理程序 judge_step
						if (judge_step.equals("")) {
							judge_step = findKeys(lineTxt, keys_judge_step, keys_judge_step2);
						}
						// 取标签 法院court
						if (court.equals("")
								&& (lineTxt.endsWith("法院") || lineTxt.endsWith(
										"人民院"))) {
							court = lineTxt.substring(
									Math.max(lineTxt.lastIndexOf("：") + 1, lineTxt.lastIndexOf(":") + 1));
							continue;
						}
						// 取标签 案号 case_id
						if (case_id.equals("")) {
							if (lineTxt.startsWith("（") || lineTxt.startsWith("(") || lineTxt.endsWith("号")) {
								case_id = lineTxt;
								continue;
							} else if (findKeysBoolean(lineTxt, caseid_match_Str).length() != 0) {
								case_id = findKeysBoolean(lineTxt, caseid_match_Str);
							}
						}
						// 取标签 案件类型 case_type
						if (!case_id.equals("") && case_type.equals("") && case_type.equals("") && !case_id.equals("")) {
							for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
								if (case_id.indexOf(entry.getKey()) != -1) {
									case_type = entry.getValue();
								} else {
									case_type = "其他";
								}
							}
						}
						// 取标签 审理程序 judge_step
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
						// 取标签 审判员judge_man_label
						if (!date_txt_boolean && clerk.equals("")) {
							judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
							if (judge_man_label.length() != 0)
								date_txt_boolean = true;
						}
						// 取标签 判决日期
						if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {
							judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str);
						}
						if (date_txt_boolean) {
							start_date_txt.append(lineTxt);
							if (start_date_txt.indexOf("书记员") != -1
									|| findKeysBoolean(start_date_txt.toString(), date_match_Str).length() != 0
									|| lineTxt.startsWith("附")) {
								date_txt_boolean = false;
								end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));
								String return_judge_date = findKeysBoolean(end_date_txt.toString(), date_match_Str);
								// 判决日期
								if (return_judge_date.length() != 0) {
									if (judge_date.equals("")) {
										judge_date = (return_judge_date);
									}
									judge_txt.append(start_date_txt.substring(0,
											start_date_txt.indexOf(return_judge_date))
											+ start_date_txt.substring(start_date_txt.indexOf(return_judge_date)
													+ return_judge_date.length()));
								} else {
									judge_txt.append(start_date_txt);
								}
								judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "")
										.replaceAll("[(|（].?[）|)]", ""));

								try {
									findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man,
											findMansMap);
								} catch (StopMsgException e) {

								}

								if (findMansMap.size() != 0)
									for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
										tuple = new ThreeTuple();
										tuple.setPeople_name(entry.getKey());
										tuple.setCourt_name(court);
										tuple.setLabel_name(entry.getValue());
										tupleTempList.add(tuple);
									}
								tupleList.addAll(tupleTempList);
								tupleTempList.clear();
								findMansMap.clear();
								judge_man_label.setLength(0);
								start_date_txt.setLength(0);
								end_date_txt.setLength(0);
								judge_man.setLength(0);
								judge_txt.setLength(0);
								continue;
							} else {
								continue;
							}

						} else {
							continue;
						}
					}
				}
			} catch (Exception e) {
			}

			LOG.debug("标签提取完毕");

			obj_label.append("basiclabel.judgedate_china2", judge_date);
			obj_label.append("basiclabel.judgemember", changeToMongoList(tupleList));

			DoingByMongo.updateDataOnce(old_doc, obj_label);
			doc.clear();
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnStr;
	}

	/**
	 * 读取原文件中的数据，提取法院名称，并把新字段保存到原始集合中
	 * 
	 * @param old_doc
	 * @return 空字符串
	 */
	public static String readDoc3(Document old_doc) {
		Document obj_label = new Document();
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line = lines.split("\n");
		String lineTxt = null;
		String returnStr = "";
		String txt = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();

		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String court2 = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_date_num = "";
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();
		String clerk = "";// 标签内无clerk，暂时不赋值
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		int lineCount = 0;
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		Map<String, String> findMansMap = new LinkedHashMap<String, String>();
		try {
			try {
				for (String lineTxt_0 : line) {
					lineTxt = lineTxt_0.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "").replaceAll("\u000B", "");
					if (lineTxt.equals(""))// 去除空行
						continue;
					// 取标题
					if (txt.length() == 0) {
						title = lineTxt;
						txt += lineTxt + "\r\n";
					} else {
						txt += lineTxt + "\r\n";
						lineCount++;
						if (findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
							caseid_flag = true;
						}
						// 取标签 法院court
						if (!caseid_flag && court.equals("")) {
							if (findKeysBoolean(lineTxt, keys_court1_array).length() != 0) {
								court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
							} else if (findKeysBoolean(lineTxt, keys_court2_array).length() != 0) {
								court = lineTxt.substring(0, lineTxt.indexOf("人民院") + 3);
							} else {
								if (lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) {
									if (lineTxt.length() < 30) {
										court = lineTxt;
									}
								}
							}
						}
					}
				}
				if (court.length() >= 30) {
					if (findKeysBoolean(court, keys_court_not_array).length() != 0) {
						court2 = "";
					} else {
						for (Map.Entry<String, String> entry : keys_map_court.entrySet()) {
							if (court.endsWith(entry.getKey())) {
								court2 = entry.getKey();
							}
						}
					}
				} else if ((court.length() >= 15 && court.length() < 30)) {
					String temp_fore_title = title.substring(0, title.length() / 2);
					String temp_last_title = title.substring(title.length() / 2);
					// 找到则截断
					if (court.indexOf(temp_last_title) != -1) {
						court2 = (court.substring(court.indexOf(temp_last_title) + temp_last_title.length()));
					}
					// 找不到则判断标题前一半是否在开头
					else if (court.startsWith(temp_fore_title)) {
						for (Map.Entry<String, String> entry : keys_map_court.entrySet()) {
							if (court.endsWith(entry.getKey())) {
								court2 = entry.getKey();
							}
						}
					} else {
						court2 = court;
					}
				} else {
					court2 = court;
				}
			} catch (Exception e) {
			}

			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.court", SearchCourt.formatCourt(court2));
			DoingByMongo.updateDataOnce(old_doc, obj_label);

			doc.clear();
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

	/**
	 * 从文件名和文书内容中提取案号
	 * 
	 * @param old_doc
	 * @return 空字符串
	 */
	public static String readDoc4(Document old_doc) {
		Document obj_label = new Document();
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "").replace("&nbsp；",
				"");
		String[] line = lines.split("\n");
		String lineTxt = null;
		String returnStr = "";
		String txt = "";
		StringBuffer start_date_txt = new StringBuffer();
		StringBuffer end_date_txt = new StringBuffer();

		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String court2 = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_date_num = "";
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();
		String clerk = "";// 标签内无clerk，暂时不赋值
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		int lineCount = 0;
		boolean caseid_flag = false;
		boolean caseid_start_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		Map<String, String> findMansMap = new LinkedHashMap<String, String>();
		try {
			try {
				// 读取path 作为_id的输入项
				String fileName = old_doc.get("path").toString()
						.substring(old_doc.get("path").toString().lastIndexOf("/") + 1);
				_id = findKeysBoolean(fileName, _id__match_Str);
				id = _id.substring(Math.max(0, _id.indexOf("_") + 1));

				// 从文件名中取案号
				if (case_id.equals("")) {
					String temp_caseid = fileName.substring(0, Math.max(0, fileName.indexOf("_")));
					if (findKeysBoolean(temp_caseid, keys_caseid_array).length() != 0) {
						case_id = temp_caseid;
					}
				}
				for (String lineTxt_0 : line) {
					lineTxt = lineTxt_0.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "").replaceAll("\u000B", "");
					if (lineTxt.equals(""))// 去除空行
						continue;
					// 取标题
					if (txt.length() == 0) {
						title = lineTxt;
						txt += lineTxt + "\r\n";
					} else {
						txt += lineTxt + "\r\n";
						lineCount++;
						if (caseid_start_flag) {
							case_id += lineTxt;
							if (lineTxt.endsWith("号")) {
								caseid_start_flag = false;
							}
						} else if (case_id.equals("")
								&& findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
							caseid_flag = true;
							if (lineTxt.endsWith("、")) {
								caseid_start_flag = true;
								case_id = lineTxt;
							} else {
								int flag = -2;
								int flag0 = lineTxt.indexOf("(2");
								int flag1 = lineTxt.indexOf("（2");
								if ((flag0 == -1 && flag1 != -1) || (flag0 != -1 && flag1 == -1)) {
									flag = Math.max(flag0, flag1);
								} else if (flag0 != -1 && flag1 != -1) {
									flag = Math.min(flag0, flag1);
								}
								// 只取“(2”或“（2”出现在行首附近的案号
								if (flag > -2 && flag <= 10) {
									String temp_lineTxt = lineTxt.substring(flag);
									String temp_caseid = temp_lineTxt.substring(0,
											temp_lineTxt.indexOf("号") + 1);
									if (findKeys(temp_caseid, not_caseid).length() == 0) {
										case_id = temp_caseid;
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}

			LOG.debug("标签提取完毕");
			CaseID.WriteDataOnce(obj_label);
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

}
