package tp.file.label;

import com.mongodb.client.MongoCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;
import tp.util.ThreeTuple;

public class FindLabelByMongo {
	static String[] keys_match_reason_minshi_array = {"\u4e00\u6848", "\u6848\u7531"};
	static String[] keys_case_type = {"\u5211\u4e8b", "\u6c11\u4e8b", "\u884c\u653f", "\u8d54\u507f", "\u6267\u884c"};
	static String[] keys_judge_step2 = {"\u975e\u8bc9", "\u51cf\u5211", "\u5176\u4ed6\u6267\u884c"};
	static ArrayList<String> keys_reason_xingshi;
	static ArrayList<String> keys_reason_minshi;
	static ArrayList<String> keys_reason_zhixing;
	static ArrayList<String> keys_reason_xingzheng;
	static ArrayList<String> keys_reason_peichang;
	static Map<String, String> keys_map_procedure_from_caseid;
	static Map<String, String> keys_map_casetype;
	static String[] _id__match_Str;
	static Document doc;
	static final Logger LOG;

	/**
	 * Reads the text of a stored document, works out its case type, case cause and
	 * document type, and writes them back to the collection.
	 */
	public static String backups1222(Document old_doc,MongoCollection mcoll) {
		Document obj_label = new Document();

		String str= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "").replace("&nbsp；", "");
		String[] rows = str.split("\n");
		// accumulated text of the document; empty until the title line is read
		String sb = "";
		String txt = "";
		String _id ="";
		String id ="";
		String title ="";//文书标题
		String reason = "";//案由
		String title_reason = "";
		String content_reason = "";
		String consider_reason = "";
		String case_type = "";//案件类型
		String title_case_type ="";
		String sub_title_case_type ="";
		String caseid_case_type = "";
		int[] case_type_num = new int[3];
		Map<String, Integer> map_case_type = new HashMap<>();
		String docum_type ="";//文书类型
		String title_docum_type ="";
		String sub_title_docum_type ="";
		String file_docum_type ="";
		Map<String, Integer> map_docum_type = new HashMap<String, Integer>();
		String judge_step ="";//审判程序
		String court ="";//法院
		String court2 = "";
		String case_id = "";//案号
		String accept_date ="";//受理日期
		String accept_dates ="";//受理日期
		int accept_date_boolean = -1;
		String judge_date ="";//判决日期
		String judge_date_num ="";//判决日期
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer sb1 = new StringBuffer();
		StringBuffer sb2 = new StringBuffer();
		boolean caseid_flag = false;
		Boolean caseid_start_flag = false;
		String fayuan = "";
		String father_fayuan = "";
		String judge_date_legal = "";
		ThreeTuple tuple = null;
		ArrayList<String> plaintiff = new ArrayList<String>(); // 原告
		ArrayList<String> defendant = new ArrayList<String>(); // 被告
		Map<String, String> map_judicial_officers = new LinkedHashMap<String, String>();
		try {
			try {

				String path = old_doc.get("path").toString().substring(Math.max(old_doc.get("path").toString().lastIndexOf("/"), old_doc.get("path").toString().lastIndexOf("\\")) + 1);
				_id = findKeysBoolean(path, _id__match_Str);
				id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
				if (docum_type.equals("")){
					String temp_docum_type = findKeys(path, keys_docum_type);
					file_docum_type = temp_docum_type;
					if (temp_docum_type.length() > 0){
						map_docum_type.put(temp_docum_type, 1);
					}
					System.out.println("docum_type1:" + temp_docum_type);
				}

				if (case_id.equals("")){
					String temp_caseid = path.substring(0, Math.max(0, path.indexOf("_")));

					if (findKeysBoolean(temp_caseid, keys_caseid_array).length() != 0) {
						case_id = temp_caseid;
					}
				}

				for(String str_row:rows) {
					txt = str_row.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>","").replaceAll("[?]","").replaceAll("\u000B","");
					if (!txt.equals("")) {
						if (sb.length() ==0) {
							title = txt;

							if(judge_step.equals("")) {
								judge_step= findKeys(title, keys_judge_step, keys_judge_step2);
							}
							if (docum_type.equals("")){
								String temp_docum_type = findKeys(title, keys_docum_type);
								title_docum_type = temp_docum_type;
								if (!temp_docum_type.equals("")) {
									if (!map_docum_type.containsKey(temp_docum_type)) {
										map_docum_type.put(temp_docum_type, 1);
									}
									else {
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
									if (!map_case_type.containsKey(temp_case_type)) {
										if(map_case_type.size() == 2) {
											case_type = sub_title_case_type;
										}
										else {
											map_case_type.put(temp_case_type, 1);
										}
									}
									else {
										case_type = temp_case_type;
									}
								}
								System.out.println("case_type1:" + temp_case_type);
								System.out.println("case_type:" + case_type);
							}
							sb += txt + "\r\n";
						}

						else {
							sb += txt + "\r\n";
							if (docum_type.equals("")) {
								if (!court.equals("") && caseid_flag == false){
									String temp_docum_type = findKeys(txt, keys_docum_type);
									sub_title_docum_type = temp_docum_type;
									if (temp_docum_type.length() > 0) {
										if (!map_docum_type.containsKey(temp_docum_type)){
											docum_type = title_docum_type;
										}
										else {
											docum_type = temp_docum_type;
										}
									}
									System.out.println("docum_type3:" + temp_docum_type);
								}
							}

							if (case_type.equals("")) {
								if ((!court.equals("") || txt.indexOf("法院") != -1) && caseid_flag == false) {
									for(String end_docum_type : keys_docum_type) {
										if(txt.endsWith(end_docum_type)) {
											case_type_num[1] = 1;
											String temp_case_type = findKeysBoolean(txt, keys_case_type);
											System.out.println("sub_title_case_type:" + sub_title_case_type);
											if(!temp_case_type.equals("")) {
												sub_title_case_type = temp_case_type;
												if (!map_case_type.containsKey(temp_case_type)) {
													if(map_case_type.size() == 2) {
														case_type = sub_title_case_type;
													}
													else {
														map_case_type.put(temp_case_type, 1);
													}
												}
												else {
													case_type = temp_case_type;
												}
												System.out.println("case_type2:" + temp_case_type);
												System.out.println("case_type:" + case_type);
											}
											break;
										}
									}

								}
							}

							if(caseid_start_flag) {
								case_id += txt;
								if(txt.endsWith("号")) {
									caseid_start_flag = false;
								}
							}
							else {
								if (case_id.equals("")){

									if (findKeysBoolean(txt, keys_caseid_array).length() != 0) {
										caseid_flag = true;
										// a case id ending in "、" continues on the following lines
										if(txt.endsWith("、")) {
											caseid_start_flag = true;
											case_id = txt;
										}
										else {
											int temp1 = -2;
											int temp2 = txt.indexOf("(2");
											int temp3 = txt.indexOf("（2");
											if((temp2 == -1 && temp3 != -1)  || (temp2 != -1 && temp3 == -1)) {
												temp1 = Math.max(temp2, temp3);
											}
											else if (temp2 != -1 && temp3 != -1) {
												temp1 = Math.min(temp2, temp3);
											}
											if(temp1 > -2 && temp1 <= 10) {
												String temp_txt = txt.substring(temp1);
												String temp_caseid = temp_txt.substring(0, temp_txt.indexOf("号") + 1);
												if(findKeys(temp_caseid, not_caseid).length() == 0) {
													case_id = temp_caseid;
												}
											}
										}
									}
								}
								if (case_type.equals("") && !case_id.equals("")) {
									case_type_num[2] = 1;
									for (Map.Entry<String, String> entry_keys:keys_map_casetype.entrySet()) {
										if (case_id.indexOf(entry_keys.getKey())!=-1) {
											String temp_case_type = entry_keys.getValue();
											caseid_case_type = temp_case_type;
											System.out.println("caseid_case_type:" + caseid_case_type);
											if (!map_case_type.containsKey(temp_case_type)) {
												if(map_case_type.size() == 2) {
													case_type = sub_title_case_type;
												}
												else {
													map_case_type.put(temp_case_type, 1);
												}
											}
											else {
												case_type = temp_case_type;
											}
											System.out.println("case_type3:" + temp_case_type);
											System.out.println("case_type:" + case_type);
											break;
										}
									}
								}

								if (case_type.equals("") && case_type_num[0] + case_type_num[1] + case_type_num[2] == 3){
									if (sub_title_case_type.length() > 0) {
										case_type = sub_title_case_type;
									}
									else if (caseid_case_type.length() > 0){
										case_type = caseid_case_type;
									}
									else {
										if (title_case_type.length() > 0) {
											case_type = title_case_type;
										}
									}
								}

								if (caseid_flag == false && court.equals("")) {
									if (findKeysBoolean(txt, keys_court1).length() != 0) {

										court = txt.substring(0, txt.indexOf("法院") + "法院".length());
									}
									else if (findKeysBoolean(txt, keys_court2).length() != 0){

										court = txt.substring(0, txt.indexOf("人民院") + "人民院".length());
									}
									else if (txt.endsWith("法院") || txt.endsWith("人民院")) {
										court = txt;
									}
								}

								if (reason.equals("") && !case_type.equals(""))
								switch(case_type) {
								//民事
								case "民事":
									title_reason = findReasonsMatch(title, keys_reason_minshi, case_type);
									if (!findKeysBoolean(txt, keys_match_reason_minshi_array).equals("")) {
										List<String> sentence = findKeysSentence(txt, keys_match_reason_minshi_array);
										Iterator<String> it = sentence.iterator();
										while(it.hasNext()) {
											String temp_title = it.next();
											System.out.println(temp_title);
											content_reason = findReasonsMatch(temp_title, keys_reason_minshi, case_type);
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
								//刑事
								case "刑事":
									Map<String, Integer> map = new HashMap<String, Integer>();
									title_reason = findReasonsMatch(title, keys_reason_xingshi, case_type);
									if (title_reason.equals("")) {
										if (!findKeysBoolean(txt, keys_match_reason_xingshi_array).equals("")) {
											List<String> sentence = findKeysSentence(txt, keys_match_reason_xingshi_array);
											Iterator<String> it = sentence.iterator();
											while(it.hasNext()) {
												String temp_title = it.next();
												String temp_content_reason = findReasonsMatch(temp_title, keys_reason_xingshi, case_type);
												if (temp_content_reason.length() > 0) {
													content_reason = temp_content_reason;
													// more than one distinct cause found: fall back to the title's
													if(!map.containsKey(temp_content_reason)) {
														map.put(temp_content_reason, 1);
														if(map.size() > 1) {
															reason = title_reason;
															map.clear();
															break;
														}
													}
												}
											}
											if (reason.length() == 0 && map.size() == 1) {
												if(content_reason.length() > 0) {
													reason = content_reason;
												}
												else if(title_reason.length() > 0) {
													reason = title_reason;
												}
											}
										}
									}
									else {
										reason = title_reason;
									}
									break;
								//执行
								case "执行":
									title_reason = findReasonsMatch(title, keys_reason_zhixing, case_type);
									System.out.println("title_reason:" + title_reason);
									if (!findKeysBoolean(txt, keys_match_reason_array).equals("")) {
										List<String> sentence = findKeysSentence(txt, keys_match_reason_array);
										for(String temp_title :sentence) {
											System.out.println(temp_title);
											content_reason = findReasonsMatch(temp_title, keys_reason_zhixing, case_type);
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
								//行政
								case "行政":
									title_reason = findReasonsMatch(title, keys_reason_xingzheng, case_type);
									if (!findKeysBoolean(txt, keys_match_reason_array).equals("")){
										List<String> sentence = findKeysSentence(txt, keys_match_reason_array);
										for(String temp_title :sentence) {
											System.out.println(temp_title);
											content_reason = findReasonsMatch(temp_title, keys_reason_xingzheng, case_type);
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

								//赔偿
								case "赔偿":
									title_reason = findReasonsMatch(title, keys_reason_peichang, case_type);
									if (!findKeysBoolean(txt, keys_match_reason_array).equals("")){
										List<String> sentence = findKeysSentence(txt, keys_match_reason_array);
										for(String temp_title :sentence) {
											System.out.println(temp_title);
											content_reason = findReasonsMatch(temp_title, keys_reason_zhixing, case_type);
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
									if (!findKeysBoolean(txt, keys_match_reason_array).equals("")){
										List<String> sentence = findKeysSentence(txt, keys_match_reason_array);
										for(String temp_title :sentence) {
											System.out.println(temp_title);
											content_reason = findReasonsMatch(temp_title, keys_reason_zhixing, case_type);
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

				if (reason.equals("")) {
					if (content_reason.length() > 0) {
						reason = content_reason;
					}
					else if (title_reason.length() > 0) {
						reason = title_reason;
					}
				}

				if (docum_type.equals("")){
					if (title_docum_type.length() > 0) {
						docum_type = title_docum_type;
					}
					else if (sub_title_docum_type.length() > 0) {
						docum_type = sub_title_docum_type;
					}
					else if (file_docum_type.length() > 0) {
						docum_type = file_docum_type;
					}
				}
				if (!case_id.equals("") && judge_step.equals("")) {
					for (Map.Entry<String, String> entry_keys:keys_map_procedure_from_caseid.entrySet()) {
						if (case_id.indexOf(entry_keys.getKey())!=-1) {
							judge_step = entry_keys.getValue();
						}
					}
				}

			}catch(Exception e) {
			}
			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.casetype2", case_type);//案件类型
			obj_label.append("basiclabel.casecause2", reason);
			obj_label.append("basiclabel.doctype2", docum_type);
			Document label = (Document) old_doc.get("basiclabel");
			String old_casecause = label.getString("casecause");
			LOG.debug("old_casecause:"+old_casecause);
			System.out.println(obj_label.toJson());
			Mongo1226.updateDataOnce(old_doc, obj_label,mcoll);
			doc.clear();
			obj_label.clear();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
