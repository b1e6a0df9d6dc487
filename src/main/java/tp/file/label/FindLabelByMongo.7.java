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

	static String[] keys_match_reason_consider_array = { "构成+[\u4E00-\u9FA5、]+罪+?" };

	static String[]keys_match_reason_minshi_array={"一案","案由"};
	static String[]keys_case_type={"刑事","民事","行政","赔偿","执行"};

	static String[]keys_judge_step2 = {"非诉","减刑","其他执行"};

	static ArrayList<String> keys_reason_xingshi;

	static ArrayList<String> keys_reason_minshi;

	static ArrayList<String> keys_reason_zhixing;

	static ArrayList<String> keys_reason_xingzheng;

	static ArrayList<String> keys_reason_peichang;

	static Map<String,String> keys_map_procedure_from_caseid;
	static Map<String,String> keys_map_casetype;

	static String[]_id__match_Str;

	static Document doc=null;

	static final Logger LOG;

	public static String backups1222(Document old_doc) {
		Document obj_label = new Document();
		Document seg_label = (Document) old_doc.get("segdata");

		//截取包含关键词的中文段
		String seg_line = "";
		int seg_line_flag = 0;
		if (old_doc.get("segdata") != null && seg_label.get("审理经过") != null && seg_label.getString("审理经过").length() > 0
				&& findKeysSentence(seg_label.getString("审理经过"), keys_match_reason_array).size() != 0) {
			seg_line = seg_label.getString("审理经过");
		}

		String consider_line = "";
		int consider_line_flag = 0;
		if (old_doc.get("segdata") != null && seg_label.get("本院认为") != null && seg_label.getString("本院认为").length() > 0
				&& findKeysSentence(seg_label.getString("本院认为"), keys_match_reason_consider_array).size() != 0) {
			consider_line = seg_label.getString("本院认为");
		}

		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "").replace("&nbsp；", "");
		String[] line = lines.split("\n");

		String returnStr = "";
		//整个文章以及段落信息
		String txt = "";
		StringBuffer stb = new StringBuffer();
		;
		StringBuffer stb2 = new StringBuffer();
		;
		String _id = "";
		String id = "";
		//文件标题
		String title = "";
		//整个文章案由以及分段案由和标题案由
		String reason = "";
		String title_reason = "";
		String content_reason = "";
		String consider_reason = "";
		//整个文章案件类型以及分段案件类型和标题文章类型
		String case_type = "";
		String title_case_type = "";
		String sub_title_case_type = "";
		String caseid_case_type = "";
		int[] case_type_num = new int[3];
		Map<String, Integer> case_type_map = new HashMap<String, Integer>();

		String docum_type = "";
		String title_docum_type = "";
		String sub_title_docum_type = "";
		String file_docum_type = "";
		Map<String, Integer> docum_type_map = new HashMap<String, Integer>();

		String judge_step = "";
		String court = "";

		String court2 = "";
		// 案号
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean=-1;

		String judge_date = "";
		String judge_date_num = "";
		StringBuffer judge_dateb = new StringBuffer();
		StringBuffer judge_date_numb = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;

		StringBuffer clerkb = new StringBuffer();


		boolean caseid_flag = false;
		Boolean caseid_start_flag = false;
		String fayuan = "";
		String father_fayuan = "";
		String judge_date_legal = "";
		ThreeTuple tuple=null;
		
		ArrayList<String> case_ids_list = new ArrayList<String>();
		ArrayList<String> sj_seg_line_list = new ArrayList<String>();
		LinkedHashMap<String, Integer> word_map = new LinkedHashMap<String,Integer>();

		try {
			try {
				String fileName = null;
				String lineTxt = null;
				// 取路径中的文件名
				fileName = old_doc.get("path").toString()
						.substring(Math.max(old_doc.get("path").toString().lastIndexOf("/"), old_doc.get("path").toString().lastIndexOf("\\")) + 1);
			
				_id = findKeysBoolean(fileName, _id__match_Str);

				id = _id.substring(Math.max(0, _id.indexOf("_") + 1));

				//第一次判断文件文书类型
				if (docum_type.equals("")) {
					String temp_docum_type = findKeys(fileName, keys_docum_type);
					file_docum_type = temp_docum_type;
					if (temp_docum_type.length() > 0) {
						docum_type_map.put(temp_docum_type, 1);
					}
					System.out.println("docum_type1:" + temp_docum_type);
				}

				//抓取可能的案号
				if (case_id.equals("")) {
					String temp_caseid = fileName.substring(0, Math.max(0, fileName.indexOf("_")));
					if (findKeysBoolean(temp_caseid, keys_caseid_array).length() != 0) {
						case_id = temp_caseid;
					}
				}

				// 按行读取
				for (String rawLine : line) {
					lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "")
							.replaceAll("\u000B", "");
					// 空行跳过
					if (lineTxt.equals("")) {
						continue;
					} else {
						//开始给整个文书的标签标注
						if (txt.length() == 0) {

							//根据标题先确定文书类型和案件类型
							title = lineTxt;
							if (judge_step.equals("")) {
								judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
							}

							//再次抓取文书类型
							if (docum_type.equals("")) {
								String temp_docum_type = findKeys(title, keys_docum_type);
								title_docum_type = temp_docum_type;
								if (temp_docum_type.equals("")) {
								} else {
									if (!docum_type_map.containsKey(temp_docum_type)) {
										docum_type_map.put(temp_docum_type, 1);
									} else {
										docum_type = temp_docum_type;
									}
									System.out.println("docum_type2:" + temp_docum_type);
								}

							}

							//初始化案件类型
							if (case_type.equals("")) {
								String temp_case_type = findKeys(title, keys_case_type);
								case_type_num[0] = 1;
								title_case_type = temp_case_type;
								System.out.println("title_case_type:" + title_case_type);
								//判断3个案件类型的指标，如果2个相同，直接出案件类型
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

							txt = txt + lineTxt + "\r\n";
						}
						// 继续抓取标签
						else {
							//直接拼行文本
							txt = txt + lineTxt + "\r\n";

							// 已确定法院且未遇到案号时，从后续行抓取文书类型
							if (docum_type.equals("") && !court.equals("") && !caseid_flag) {

								// 以下是判别出文书类型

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

							if (case_type.equals("") && ((!court.equals("")) || lineTxt.indexOf("法院") != -1) && !caseid_flag) {

								// 以下抽取第2行案件类型：行尾为文书类型时抽取
								for (String i : keys_docum_type) {
									if (lineTxt.endsWith(i)) {
										case_type_num[1] = 1;
										//第2次判断是否有案件类型
										String temp_case_type = findKeysBoolean(lineTxt, keys_case_type);
										System.out.println("sub_title_case_type:" + sub_title_case_type);
										if (temp_case_type.equals("")) {
											break;
										} else {
											//抽到了
											sub_title_case_type = temp_case_type;
											//判断案件类型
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

							if (caseid_start_flag) {
								case_id = case_id + lineTxt;
								if (lineTxt.endsWith("号")) {
									caseid_start_flag = false;
								}
							} else {

								// 案号为空时提取案号，遇到案号后不再判别法院与文书类型
								if (case_id.equals("") && findKeysBoolean(lineTxt, keys_caseid_array).length() != 0) {
									caseid_flag = true;
									if (lineTxt.endsWith("、")) {
										caseid_start_flag = true;
										case_id = lineTxt;
									} else {
										// 定位“(2”或“（2”开头的案号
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
											String temp_caseid = temp_lineTxt.substring(0, temp_lineTxt.indexOf("号") + 1);
											if (findKeys(temp_caseid, not_caseid).length() == 0) {
												case_id = temp_caseid;
											}
										}
									}
								}
								// 通过案号提取案件类型
								if (case_type.equals("") && (!case_id.equals(""))) {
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

								//如果最后，案件类型用两种也未能判别出来，3选2
								if (case_type.equals("") && case_type_num[0] + case_type_num[1] + case_type_num[2] == 3) {
									if (sub_title_case_type.length() > 0) {
										case_type = sub_title_case_type;
									} else if (caseid_case_type.length() > 0) {
										case_type = caseid_case_type;
									} else if (title_case_type.length() > 0) {
										case_type = title_case_type;
									}
								}

								// 案号之前的行中判别法院
								if (!caseid_flag && court.equals("")) {
									if (findKeysBoolean(lineTxt, keys_court1).length() != 0) {
										court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
									} else if (findKeysBoolean(lineTxt, keys_court2).length() != 0) {
										court = lineTxt.substring(0, lineTxt.indexOf("人民院") + 3);
									} else if (lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) {
										court = lineTxt;
									}
								}

								// 找案由
								if (reason.equals("") && (!case_type.equals(""))) {
									switch (case_type) {
										case "刑事":
											Map<String, Integer> map = new HashMap<String, Integer>();
											// 提取标题案由
											title_reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
											// 标题无案由时在正文句子中查找
											if (title_reason.equals("")) {
												if (findKeysBoolean(lineTxt, keys_match_reason_xingshi_array).equals("")) {
													break;
												}
												List<String> list = findKeysSentence(lineTxt, keys_match_reason_xingshi_array);
												for (String s : list) {
													String temp_content_reason = findReasonsMatch(s, keys_reason_xingshi, case_type);
													if (temp_content_reason.length() > 0) {
														content_reason = temp_content_reason;
														if (map.containsKey(temp_content_reason)) {
															continue;
														} else {
															map.put(temp_content_reason, 1);
															if (map.size() > 1) {
																reason = title_reason;
																map.clear();
																break;
															}
														}
													}
												}
												if (reason.length() == 0 && map.size() == 1) {
													if (content_reason.length() > 0) {
														reason = content_reason;
													} else if (title_reason.length() > 0) {
														reason = title_reason;
													}
												}
											} else {
												reason = title_reason;
											}
											break;
										case "执行":
											title_reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
											System.out.println("title_reason:" + title_reason);
											if (findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
												break;
											}
											List<String> list1 = findKeysSentence(lineTxt, keys_match_reason_array);
											for (String s : list1) {
												System.out.println(s);
												System.out.println("size:" + keys_reason_zhixing.size());
												content_reason = findReasonsMatch(s, keys_reason_zhixing, case_type);
												System.out.println("content_reason:" + content_reason);
												if (content_reason.length() > 0) {
													System.out.println("content_reason:" + content_reason);
													reason = content_reason;
													break;
												}
											}
											if (content_reason.length() == 0) {
												reason = title_reason;
											}
											break;
										case "民事":
											title_reason = findReasonsMatch(title, keys_reason_minshi, case_type);
											if (findKeysBoolean(lineTxt, keys_match_reason_minshi_array).equals("")) {
												break;
											}
											List<String> list = findKeysSentence(lineTxt, keys_match_reason_minshi_array);
											for (String s : list) {
												System.out.println(s);
												content_reason = findReasonsMatch(s, keys_reason_minshi, case_type);
												if (content_reason.length() > 0) {
													reason = content_reason;
													break;
												}
											}
											if (content_reason.length() == 0) {
												reason = title_reason;
											}
											break;
										case "行政":
											title_reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
											if (findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
												break;
											}
											List<String> list2 = findKeysSentence(lineTxt, keys_match_reason_array);
											for (String s : list2) {
												System.out.println(s);
												content_reason = findReasonsMatch(s, keys_reason_xingzheng, case_type);
												if (content_reason.length() > 0) {
													reason = content_reason;
													break;
												}
											}
											if (content_reason.length() == 0) {
												reason = title_reason;
											}
											break;
										case "赔偿":
											title_reason = findReasonsMatch(title, keys_reason_peichang, case_type);
											if (findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
												break;
											}
											List<String> list3 = findKeysSentence(lineTxt, keys_match_reason_array);
											for (String s : list3) {
												System.out.println(s);
												content_reason = findReasonsMatch(s, keys_reason_zhixing, case_type);
												if (content_reason.length() > 0) {
													reason = content_reason;
													break;
												}
											}
											if (content_reason.length() == 0) {
												reason = title_reason;
											}
											break;
										default:
											title_reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
											if (findKeysBoolean(lineTxt, keys_match_reason_array).equals("")) {
												break;
											}
											List<String> list4 = findKeysSentence(lineTxt, keys_match_reason_array);
											for (String s : list4) {
												System.out.println(s);
												content_reason = findReasonsMatch(s, keys_reason_zhixing, case_type);
												if (content_reason.length() > 0) {
													reason = content_reason;
													break;
												}
											}
											if (content_reason.length() == 0) {
												reason = title_reason;
											}
									}
								}
							}
						}

					}

				}

				//---------以下是在标签最后要添加的条件
				//再次检查案由
				//整合是否有案由
				if (reason.equals("")) {
					if (content_reason.length() > 0) {
						reason = content_reason;
					} else if (title_reason.length() > 0) {
						reason = title_reason;
					}
				}

				//整合是否有文书类型
				if (docum_type.equals("")) {
					if (title_docum_type.length() > 0) {
						docum_type = title_docum_type;
					} else if (sub_title_docum_type.length() > 0) {
						docum_type = sub_title_docum_type;
					} else if (file_docum_type.length() > 0) {
						docum_type = file_docum_type;
					}
				}


				// 加入通过案号提取审判程序代码

				if (!case_id.equals("") && judge_step.equals("")) {
					for (Map.Entry<String, String> entry : keys_map_procedure_from_caseid.entrySet()) {
						if (case_id.indexOf(entry.getKey()) != -1) {
							judge_step = entry.getValue();
						}
					}
				}

			} catch (

					Exception e) {
			}
			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.casetype2",case_type);
			obj_label.append("basiclabel.casecause2",reason);
			obj_label.append("basiclabel.doctype2",docum_type);
			System.out.println(obj_label.toJson());

			Document label=(Document)old_doc.get("basiclabel");
			String old_casecause=label.getString("casecause");
			String old_casetype=label.getString("casetype");
			String old_doctype=label.getString("doctype");
			String old_procedure=label.getString("procedure");
			int flag=-1;
			if(!old_casecause.equals(reason)) {
				Mongo1222.WriteDataOnce(old_doc,0);
				Mongo1222.updateDataOnce(old_doc, obj_label,0);
			}
			if(!old_casetype.equals(case_type)) {
				Mongo1222.WriteDataOnce(old_doc,1);
				Mongo1222.updateDataOnce(old_doc, obj_label,1);
			}
			if(!old_doctype.equals(docum_type)) {
				Mongo1222.WriteDataOnce(old_doc,2);
				Mongo1222.updateDataOnce(old_doc, obj_label,2);
			}
			if(!old_procedure.equals(judge_step)) {
				Mongo1222.WriteDataOnce(old_doc,3);
				Mongo1222.updateDataOnce(old_doc, obj_label,3);
			}
			doc.clear();
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}
}
