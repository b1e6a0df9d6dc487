package tp.file.label;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;
import tp.util.ThreeTuple;

public class FindLabelByMongo {
	static String[] keys_match_reason_minshi_array = { "一案", "案由" };
	static String[] keys_case_type = { "刑事", "民事", "行政", "赔偿", "执行" };
	static String[] keys_judge_step2 = { "非诉", "减刑", "其他执行" };
	static ArrayList<String> keys_reason_xingshi;
	static ArrayList<String> keys_reason_minshi;
	static ArrayList<String> keys_reason_zhixing;
	static ArrayList<String> keys_reason_xingzheng;
	static ArrayList<String> keys_reason_peichang;
	static Map<String, String> keys_map_procedure_from_caseid;
	static Map<String, String> keys_map_casetype;
	static String _id__match_Str[];
	static final Logger LOG;
	
	public static Document backups1227(Document old_doc) {
		Document obj_label = new Document();
		// 案件标签
		Document label = (Document) old_doc.get("basiclabel");
		// 裁判文书内容
		String lines = old_doc.get("content").toString().replaceAll("\t", "") // Tab
				.replaceAll("\r", "") // 回车
				.replace("&nbsp；", "");
		String[] line = lines.split("\n");
		String lineTxt = null;
		String returnStr = "";
		String txt = "";
		StringBuffer content_next_line = new StringBuffer();
		StringBuffer content_next_line_str = new StringBuffer();

		// 案号
		String _id = "";
		String id = "";
		// 案由
		String title = "";
		String reason = "";
		String title_reason = "";
		String content_reason = "";
		String consider_reason = "";

		// 案件类型
		String case_type = "";
		String title_case_type = "";
		String sub_title_case_type = "";
		String caseid_case_type = "";
		int case_type_num[] = new int[3];
		Map<String, Integer> case_type_map = new HashMap<>();

		// 文书类型
		String docum_type = "";
		String title_docum_type = "";
		String sub_title_docum_type = "";
		String file_docum_type = "";
		Map<String, Integer> docum_type_map = new HashMap<>();

		// 审判程序
		String judge_step = "";
		// 法院
		String court = "";
		String court2 = "";

		// 案号
		String case_id = "";
		// 受理日期
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		// 审判日期
		String judge_date = "";
		String judge_date_num = "";
		StringBuffer living_next_line = new StringBuffer();
		StringBuffer living_next_line_str = new StringBuffer();
		String clerk = "";
		// 审判日期段落
		boolean date_txt_boolean = false;
		StringBuffer judge_date_buff = new StringBuffer();

		boolean caseid_flag = false;
		Boolean caseid_start_flag = false;

		// 上级法院
		String fayuan = "";
		String father_fayuan = "";
		// 临时审判日期
		String judge_date_legal = "";

		String fileName;
		List<Document> casecause_clone = new ArrayList<Document>();
		List<Document> tags_clone = new ArrayList<Document>();
		LinkedHashMap<String, String> keyword = new LinkedHashMap<>();

		ThreeTuple tuple = null;

		try {

			fileName = old_doc.get("path").toString()
					.substring(Math.max((old_doc.get("path").toString().lastIndexOf("/")),
							(old_doc.get("path").toString().lastIndexOf("\\"))) + 1);

			_id = findKeysBoolean(fileName, _id__match_Str);
			id = _id.substring(Math.max(0, (_id.indexOf("_") + 1)));
			if (docum_type.equals("")) {
				String temp_docum_type = findKeys(fileName, keys_docum_type);
				file_docum_type = temp_docum_type;
				if (temp_docum_type.length() > 0) {
					docum_type_map.put(temp_docum_type, 1);
				}
				System.out.println("docum_type1:" + temp_docum_type);
			}
			if (case_id.equals("")) {
				String temp_caseid = fileName.substring(0, Math.max(0, fileName.indexOf("_")));
				if (findKeysBoolean(temp_caseid, keys_caseid_array).length() != 0) {
					case_id = temp_caseid;
				}
			}
			for (String rawLine : line) {
				lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "")
						.replaceAll("[?]", "").replaceAll("\u000b", "");
				if (!lineTxt.equals("")) {

					// 第一行非空内容作为标题
					if (txt.length() == 0) {
						title = lineTxt;
						if (judge_step.equals("")) {
							judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
						}

						if (docum_type.equals(""))

						{
							String temp_docum_type = findKeys(title, keys_docum_type);
							title_docum_type = temp_docum_type;
							if (!temp_docum_type.equals("")) {
								if (!docum_type_map.containsKey(temp_docum_type)) {
									docum_type_map.put(temp_docum_type, 1);
								} else {
									docum_type = temp_docum_type;
								}

								System.out.println("docum_type2:" + temp_docum_type);
							}
						}

						if (case_type.equals("")) {
							String temp_case_type = findKeys(title, keys_case_type);
							case_type_num[0] = 1;
							title_case_type = temp_case_type;
							System.out.println("title_case_type:" + title_case_type);
							if (temp_case_type.length() > 0) {
								if (!case_type_map.containsKey(temp_case_type)) {
									if (case_type_map.size() == 2) {
										case_type = sub_title_case_type;
									} else {
										case_type_map.put(temp_case_type, 1);
									}
								} else {
									case_type = temp_case_type;
								}
							}
							System.out.println("case_type1:" + temp_case_type);
							System.out.println("case_type:" + case_type);

						}
						txt += lineTxt + "\r\n";

					} else {
						txt += lineTxt + "\r\n";
						if (docum_type.equals("") && (!court.equals("")) && (!caseid_flag)) {
							String temp_docum_type = findKeys(lineTxt, keys_docum_type);

							sub_title_docum_type = temp_docum_type;
							if (temp_docum_type.length() > 0) {
								if (!docum_type_map.containsKey(temp_docum_type)) {
									docum_type = title_docum_type;
								} else {
									docum_type = temp_docum_type;
								}
							}
							System.out.println("docum_type3:" + temp_docum_type);

						}

						if (case_type.equals("")
								&& ((!court.equals("")) || (lineTxt.indexOf("法院") != -1)) && (!caseid_flag)) {
							for (String s : keys_docum_type) {
								if (lineTxt.endsWith(s)) {
									case_type_num[1] = 1;
									String temp_case_type = findKeysBoolean(lineTxt, keys_case_type);
									System.out.println("sub_title_case_type:" + sub_title_case_type);
									if (!temp_case_type.equals("")) {
										sub_title_case_type = temp_case_type;
										if (!case_type_map.containsKey(temp_case_type)) {
											if (case_type_map.size() == 2) {
												case_type = sub_title_case_type;
											} else {
												case_type_map.put(temp_case_type, 1);
											}
										} else {
											case_type = temp_case_type;
										}

										System.out.println("case_type2:" + temp_case_type);
										System.out.println("case_type:" + case_type);
									}
									break;
								}
							}

						}

						// 案号跨行时继续拼接，直到以“号”结尾
						if (caseid_start_flag) {
							case_id += lineTxt;
							if (lineTxt.endsWith("号")) {

								caseid_start_flag = false;
							}
						} else {

							if (case_id.equals("")) {
								if (findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
									caseid_flag = true;
									if (lineTxt.endsWith("、")) {

										caseid_start_flag = true;
										case_id = lineTxt;
									} else
									{
										int flag = -2;
										int flag0 = lineTxt.indexOf("(2");
										int flag1 = lineTxt.indexOf("（2");
										if ((flag0 == -1 && flag1 != -1) || (flag0 != -1 && flag1 == -1)) {
											flag = Math.max(flag0, flag1);
										} else if (flag0 != -1 && flag1 != -1) {
											flag = Math.min(flag0, flag1);
										}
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

							if (case_type.equals("")) {
								if (!case_id.equals("")) {
									case_type_num[2] = 1;
									for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
										if (case_id.indexOf(entry.getKey()) != -1) {
											String temp_case_type = entry.getValue();
											caseid_case_type = temp_case_type;
											System.out.println("caseid_case_type:" + caseid_case_type);
											if (!case_type_map.containsKey(temp_case_type)) {
												if (case_type_map.size() == 2) {
													case_type = sub_title_case_type;
												} else {
													case_type_map.put(temp_case_type, 1);
												}
											} else {
												case_type = temp_case_type;
											}

											System.out.println("case_type3:" + temp_case_type);
											System.out.println("case_type:" + case_type);

											break;
										}
									}
								}
							}
							if (case_type.equals("")) {
								if ((case_type_num[0] + case_type_num[1] + case_type_num[2]) == 3) {
									if (sub_title_case_type.length() > 0) {
										case_type = sub_title_case_type;
									} else if (caseid_case_type.length() > 0) {
										case_type = caseid_case_type;
									} else if (title_case_type.length() > 0) {
										case_type = title_case_type;
									}
								}
							}

							if (caseid_flag == false && court.equals("")) {
								if (findKeysBoolean(lineTxt, keys_court1).length() != 0) {
									court = lineTxt.substring(0, (lineTxt.indexOf("法院") + 2));
								} else if (findKeysBoolean(lineTxt, keys_court2).length() != 0) {
									court = lineTxt.substring(0, (lineTxt.indexOf("人民院") + 3));
								} else if (lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) {
									court = lineTxt;
								}
							}

							if (reason.equals("") && (!case_type.equals(""))) {
								switch (case_type) {
								case "刑事":
									Map<String, Integer> map = new HashMap<>();
									title_reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
									if (title_reason.equals("")) {
										String has_keys_match_reason_array = findKeysBoolean(lineTxt,
												keys_match_reason_xingshi_array);
										if (!has_keys_match_reason_array.equals("")) {
											List<String> findKeys_match_reason_sentence_array = findKeysSentence(
													lineTxt, keys_match_reason_xingshi_array);
											for (String sentence : findKeys_match_reason_sentence_array) {
												String temp_content_reason = findReasonsMatch(sentence,
														keys_reason_xingshi, case_type);
												if (temp_content_reason.length() > 0) {
													content_reason = temp_content_reason;
													// 句子中匹配到不止一种案由时放弃内容案由
													if (!map.containsKey(temp_content_reason)) {
														map.put(temp_content_reason, 1);
														if (map.size() > 1) {
															reason = title_reason;
															map.clear();
															break;
														}
													}
												}
											}
											if ((reason.length() == 0) && (map.size() == 1)) {
												if (content_reason.length() > 0) {
													reason = content_reason;
												} else if (title_reason.length() > 0) {
													reason = title_reason;
												}
											}
										}

									} else {
										reason = title_reason;
									}

									break;

								case "行政":
									title_reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
									if (!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										List<String> findKeys_match_reason_sentence_array = findKeysSentence(lineTxt,
												keys_match_reason_array);
										for (String sentence : findKeys_match_reason_sentence_array) {
											System.out.println(sentence);
											content_reason = findReasonsMatch(sentence, keys_reason_xingzheng,
													case_type);
											if (content_reason.length() > 0) {
												reason = content_reason;
												break;
											}
										}
										if (content_reason.length() == 0) {
											reason = title_reason;
										}
									}
									break;

								case "民事":
									title_reason = findReasonsMatch(title, keys_reason_minshi, case_type);
									if (!findKeysBoolean(lineTxt, keys_match_reason_minshi_array).equals("")) {
										List<String> findKeys_match_reason_sentence_array = findKeysSentence(lineTxt,
												keys_match_reason_minshi_array);
										for (String sentence : findKeys_match_reason_sentence_array) {
											System.out.println(sentence);
											content_reason = findReasonsMatch(sentence, keys_reason_minshi, case_type);
											if (content_reason.length() > 0) {
												reason = content_reason;
												break;
											}
										}
										if (content_reason.length() == 0) {
											reason = title_reason;
										}
									}
									break;

								case ("执行"):
									title_reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									System.out.println("title_reason:" + title_reason);
									if (!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										List<String> findKeys_match_reason_sentence_array = findKeysSentence(lineTxt,
												keys_match_reason_array);
										for (String sentence : findKeys_match_reason_sentence_array) {
											System.out.println(sentence);
											content_reason = findReasonsMatch(sentence, keys_reason_zhixing,
													case_type);
											if (content_reason.length() > 0) {
												reason = content_reason;
												break;
											}
										}
										if (content_reason.length() == 0) {
											reason = title_reason;
										}
									}
									break;

								case ("赔偿"):
									title_reason = findReasonsMatch(title, keys_reason_peichang, case_type);
									if (!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										List<String> findKeys_match_reason_sentence_array = findKeysSentence(lineTxt,
												keys_match_reason_array);
										for (String sentence : findKeys_match_reason_sentence_array) {
											System.out.println(sentence);
											content_reason = findReasonsMatch(sentence, keys_reason_zhixing,
													case_type);
											if (content_reason.length() > 0) {
												reason = content_reason;
												break;
											}
										}
										if (content_reason.length() == 0) {
											reason = title_reason;
										}
									}
									break;

								default:
									title_reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									if (!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
										List<String> findKeys_match_reason_sentence_array = findKeysSentence(lineTxt,
												keys_match_reason_array);
										for (String sentence : findKeys_match_reason_sentence_array) {
											System.out.println(sentence);
											content_reason = findReasonsMatch(sentence, keys_reason_zhixing,
													case_type);
											if (content_reason.length() > 0) {
												reason = content_reason;
												break;
											}
										}
										if (content_reason.length() == 0) {
											reason = title_reason;
										}
									}
									break;
								}
							}
						}

					}
				}
			}

			if (reason.equals("")) {
				if (content_reason.length() > 0) {
					reason = content_reason;
				} else {
					if (title_reason.length() > 0) {
						reason = title_reason;
					}
				}
			}

			if (docum_type.equals("")) {
				if (title_docum_type.length() > 0) {
					docum_type = title_docum_type;
				} else if (sub_title_docum_type.length() > 0) {
					docum_type = sub_title_docum_type;
				} else if (file_docum_type.length() > 0) {
					docum_type = file_docum_type;
				}

			}

			// 根据案号推断审判程序
			if ((!case_id.equals("")) && (judge_step.equals(""))) {
				for (Map.Entry<String, String> entry : keys_map_procedure_from_caseid.entrySet()) {
					if ((case_id.indexOf(entry.getKey())) != -1) {
						judge_step = entry.getValue();
					}
				}
			}
		} catch (Exception e) {

		}

		try {
			LOG.debug("标签提取完毕");
			String old_casecause = label.getString("casecause");
			LOG.debug("old_casecause:" + old_casecause);
			System.out.println(obj_label.toJson());
			label.append("casecause2", reason);
			label.append("casetype2", case_type);
			label.append("doctype2", docum_type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return label;

	}

	
}
