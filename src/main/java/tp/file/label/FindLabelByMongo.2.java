package tp.file.label;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;
import tp.test.JudgeYear;
import tp.util.ThreeTuple;

public class FindLabelByMongo {

	static String[] keys_case_type_2 = { "民事", "刑事", "行政", "执行", "赔偿", "知识产权" };
	static String[] keys_judge_step2 = { "非诉", "减刑", "其他执行" };
	static String caseid_match_Str = "[（|(]?.*[\u4E00-\u9FA50-9]号(之[一二三四五六七八九十〇1234567890])?";
	static String formatCourtPath = "";
	static String basePath_xingshi = ""; static String basePath_minshi = ""; static String basePath_zhixing = "";
	static String basePath_xingzheng = ""; static String basePath_peichang = ""; static String basePath_map_xingshi = "";
	static String basePath_map_minshi = ""; static String basePath_map_zhixing = ""; static String basePath_map_xingzheng = "";
	static String basePath_map_peichang = "";
	static {
		String os = System
				.getProperty("os.name");
		if(os.toLowerCase().startsWith("win")) {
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
		}else {
			basePath_xingshi = "/home/cloud/baselabel_code/casecause/list/xingshi_0818.txt"; 
			basePath_minshi = "/home/cloud/baselabel_code/casecause/list/minshi_0818.txt";
			basePath_zhixing = "/home/cloud/baselabel_code/casecause/list/zhixing_0818.txt";
			basePath_xingzheng = "/home/cloud/baselabel_code/casecause/list/xingzheng_0818.txt";
			basePath_peichang = "/home/cloud/baselabel_code/casecause/list/peichang_0818.txt";			
			basePath_map_xingshi = "/home/cloud/baselabel_code/casecause/map/xingshi.txt";
			basePath_map_minshi = "/home/cloud/baselabel_code/casecause/map/minshi.txt";
			basePath_map_zhixing = "/home/cloud/baselabel_code/casecause/map/zhixing.txt";
			basePath_map_xingzheng = "/home/cloud/baselabel_code/casecause/map/xingzheng.txt";
			basePath_map_peichang = "/home/cloud/baselabel_code/casecause/map/peichang.txt";
			formatCourtPath = "/home/cloud/origin/court/法院规范名称.txt";
		}
	}
	static ArrayList<String> keys_reason_xingshi = ReasonImport.readReasonFileToList(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi = ReasonImport.readReasonFileToList(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing = ReasonImport.readReasonFileToList(new File(basePath_zhixing));
	static ArrayList<String> keys_reason_xingzheng = ReasonImport.readReasonFileToList(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang = ReasonImport.readReasonFileToList(new File(basePath_peichang));

	static Map<String, String> keys_map_reason_xingshi = ReasonImport.readReasonFileToMap(new File(basePath_map_xingshi));
	static Map<String, String> keys_map_reason_minshi = ReasonImport.readReasonFileToMap(new File(basePath_map_minshi));
	static Map<String, String> keys_map_reason_zhixing = ReasonImport.readReasonFileToMap(new File(basePath_map_zhixing));
	static Map<String, String> keys_map_reason_xingzheng = ReasonImport.readReasonFileToMap(new File(basePath_map_xingzheng));
	static Map<String, String> keys_map_reason_peichang = ReasonImport.readReasonFileToMap(new File(basePath_map_peichang));

	static Map<String, String> keys_map_court = ReasonImport.readCourtFileToMap(new File(formatCourtPath));
	
	static Map<String, String> keys_map_procedure_from_caseid = new LinkedHashMap<>();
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
	
	static Map<String, String> findMansMap = new LinkedHashMap<>();

	static Map<String, String> keys_map_casetype = new LinkedHashMap<>();
	static {
		// 顺序不能变动,否则出现 行政赔偿 却分类到"行政"或"赔偿"
		keys_map_casetype.put("刑", "刑事");
		keys_map_casetype.put("民", "民事");
		keys_map_casetype.put("行赔", "赔偿");
		keys_map_casetype.put("行", "行政");
		keys_map_casetype.put("知", "民事");
		keys_map_casetype.put("商", "民事");
		keys_map_casetype.put("赔", "赔偿");
		keys_map_casetype.put("执", "执行"); // 执行先放后面
	}

	static Map<String, String> keys_map_procedure = new HashMap<>();
	static {
		keys_map_procedure.put("非诉", "非诉执行审查");
		keys_map_procedure.put("其他执行", "其他");
		keys_map_procedure.put("减刑", "刑罚变更");
	}

	static String[] date_match_Str = {
			"\\d{4}年\\d{1,2}月\\d{1,2}日",	// 2016年12月30日
			"[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+年[一二三四五六七八九十元X×]+月[一二三四五六七八九十X×]+日", // 二一七年××月×日,
			"[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(年|月)?[一二三四五六七八九十元X×]+(月)?[一二三四五六七八九十X×]+(日|月|某)?",			
			"(年)?[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(月)?[一二三四五六七八九十元x×]+日?",	// 二一七年十二月三十日
			"[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(年)?(月)?[一二三四五六七八九十元X×]+日?",			
			"[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(年)?[一二三四五六七八九十元〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(月)?日?",
			"[一二三四五六七八九十〇○oO0\uFF2F\uFF10\uFFFD\u0007?X×]+(年)?(月)?日?",
	};

	static String[] _id__match_Str = {
			"\\_+[a-zA-Z0-9\\-]+"
	};

	static Document doc = new Document();

	static final Logger LOG = Logger.getLogger(FindLabelByMongo.class);

	/**
	 * 读取每行,定位出标签
	 * @param old_doc
	 */
	public static String readDoc(Document old_doc) {
		Document obj_label = new Document();
		// 去掉所有格式符
		String lineTxt =  null;
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line = lines.split("\n");
		String returnStr = "";
		String txt = ""; StringBuffer sb = new StringBuffer(); StringBuffer sb_clerk = new StringBuffer();
		String _id = ""; String id = ""; String title = ""; String reason = ""; String case_type = "";
		String docum_type = ""; String judge_step = ""; String court = ""; 
		String case_id = ""; String accept_date = ""; String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = ""; String judge_date_num = "";
		StringBuffer listSB = new StringBuffer(); StringBuffer judge_man_label = new StringBuffer(); String clerk = "";
		boolean date_txt_boolean = false; StringBuffer sb_date = new StringBuffer(); int lineCount = 0;
		ThreeTuple tuple = null;
		ArrayList<String> court_list = new ArrayList<>(); ArrayList<String> date_temp_list = new ArrayList<>();
		Map<String, String> date_num_map = new LinkedHashMap<>();
		try {
			try {
				String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
				_id = findKeysBoolean(fileName, _id__match_Str);
				id = _id.substring(Math.max(0, _id.indexOf("_") + 1));

				if(docum_type.equals("")) docum_type = findKeys(fileName, keys_docum_type);
				if(case_id.equals(""))    case_id = fileName.substring(0, Math.max(0, fileName.indexOf("_")));
				if(case_type.equals(""))  case_type = findKeys(old_doc.get("path").toString(), keys_case_type_2);
				if(judge_step.equals("")) {
					if(!case_id.equals("")) {
						if (case_id.indexOf("再") != -1 || case_id.indexOf("终") != -1) {
							if(case_id.indexOf("再") != -1) judge_step = "再审";
							else if(case_id.indexOf("终") != -1) judge_step = "二审";
						}else if(case_id.indexOf("初") != -1) judge_step = "一审";
					}
				}

				for (String lineTxt_0 : line) {		
					lineTxt = lineTxt_0.trim().replaceAll(" ", "").replaceAll("　", "");
					lineTxt = lineTxt.replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000B", "");
					if(lineTxt.equals("")) continue;

					if (txt.length() == 0) {
						title = lineTxt;
						if(judge_step.equals("")) judge_step = findKeys(title, keys_judge_step, keys_judge_step2);
						txt = txt + lineTxt + "\r\n";
						continue;
					} else txt = txt + lineTxt + "\r\n";

					lineCount++;
					if(docum_type.equals("")) docum_type = findKeys(lineTxt, keys_docum_type);

					if (court.equals("") && lineCount <= 3) {
						String court_txt = findKeysBoolean(lineTxt, keys_court);
						if (court_txt.length() != 0) court = lineTxt.substring(0, lineTxt.indexOf("法院") + 2);
					}

					if (case_id.equals("")) {
						if(lineTxt.startsWith("（") || lineTxt.startsWith("(") || lineTxt.endsWith("号")) { case_id = lineTxt; continue;}
						if(findKeysBoolean(lineTxt, caseid_match_Str).length()!=0) case_id = findKeysBoolean(lineTxt, caseid_match_Str);
					}

					if(!case_id.equals("") && case_type.equals("") && case_type.equals("") && !case_id.equals("")) {
						for (Map.Entry<String, String> entry : keys_map_casetype.entrySet()) {
							if (case_id.indexOf(entry.getKey()) != -1) {
								case_type = entry.getValue();
								break;
							}else case_type = "其他";
						}
					}

					if(!case_id.equals("") && judge_step.equals("")) {
						if (case_id.indexOf("再") != -1 || case_id.indexOf("终") != -1) {
							if(case_id.indexOf("再") != -1) judge_step = "再审";
							else if(case_id.indexOf("终") != -1) judge_step = "二审";
						}else if(case_id.indexOf("初") != -1) judge_step = "一审";
					}

					if (!date_txt_boolean && clerk.equals("")) {	
						judge_man_label.append(findStartKeys(lineTxt,keys_judge_man));
						if (judge_man_label.length() != 0) date_txt_boolean = true;
					}

					if(lineTxt.startsWith("二")) {
						if(lineTxt.endsWith("日")) judge_date = lineTxt.replace("＋", "").replaceAll("\b", "").replace("）", "").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
					}
				}
				judge_date_num = JudgeYear.insertNumDate(judge_date, case_id);
			} catch (Exception e) {
			}

			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.court",court);
			DoingByMongo.updateDataOnce(old_doc, obj_label);
			doc.clear(); obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

	public static class StopMsgException extends RuntimeException {
	}
}
