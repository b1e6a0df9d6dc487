package tp.file.label;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.mongodb.client.MongoCollection;
import org.apache.log4j.Logger;
import org.bson.Document;
import tp.label.split.SearchCourt;
import tp.mining.law.FindLawByMongo;
import tp.test.JudgeYear;
import tp.util.ThreeTuple;

/*
 * @ describe: 封装裁判文书信息
 */
public class FindLabelByMongo {

    //案由关键词
    static String[] keys_reason = {"\u6d89\u5acc", "\u6307\u63a7", "\u7f6a", "\u88ab\u544a", "\u4e00\u6848"};
    //案由匹配正则
    static String[] keys_match_reason_consider_array = {"\u6784\u6210+[\u4e00-\u9fa5\u3001]+\u7f6a+?"};
    /**
     * Each entry is a regex. The first two are anchored at the start and allow exactly one leading
     * character, which must not start the excluded word, directly before the keyword. A keyword
     * deeper in the text does not match them.
     */
    static String[] keys_match_reason_array = {"^((?!\u66fe).)\u56e0\u6d89\u5acc", "^((?!\u66fe).)\u6d89\u5acc",
            "\u6307\u63a7", "[\u72af|\u56e0|\u4ee5]+[\u4e00-\u9fa5\u3001\uff08\uff09]+\u7f6a+?", "\u4e00\u6848",
            "\u6848\u7531"};
    /**
     * This is the general list above with its third entry removed. Criminal hits are also screened
     * against keys_match_reason_xingshi_array_no.
     */
    static String[] keys_match_reason_xingshi_array = {"^((?!\u66fe).)\u56e0\u6d89\u5acc", "^((?!\u66fe).)\u6d89\u5acc",
            "[\u72af|\u56e0|\u4ee5]+[\u4e00-\u9fa5\u3001\uff08\uff09]+\u7f6a+?", "\u4e00\u6848", "\u6848\u7531"};
    //刑事案由排除正则
    static String[] keys_match_reason_xingshi_array_no = {"\u670d\u5211\u671f\u95f4", "\u6094\u7f6a",
            "((?!\u786e).)\u8ba4\u7f6a", "\u539f\u72af\u7f6a", "\u66fe\u72af", "\u66fe\u56e0", "\u66fe\u4ee5"};
    /**
     * This holds only the last two entries of the general list. It has no anchored look-ahead
     * patterns.
     */
    static String[] keys_match_reason_minshi_array = {"\u4e00\u6848", "\u6848\u7531"};
    //裁判文书类型关键词
    static String[] keys_docum_type = {"\u5224\u51b3\u4e66", "\u88c1\u5b9a\u4e66", "\u8c03\u89e3\u4e66",
            "\u51b3\u5b9a\u4e66", "\u901a\u77e5\u4e66", "\u652f\u4ed8\u4ee4", "\u6267\u884c\u4ee4", "\u6279\u590d",
            "\u7b54\u590d", "\u51fd"};
    //案件类型关键词
    static String[] keys_case_type = {"\u5211\u4e8b", "\u6c11\u4e8b", "\u884c\u653f", "\u8d54\u507f", "\u6267\u884c"};
    /**
     * This holds the five entries of keys_case_type in a different order, plus one more. Any
     * caller that keeps the first hit will get different results from the two arrays.
     */
    static String[] keys_case_type_2 = {"\u6c11\u4e8b", "\u5211\u4e8b", "\u884c\u653f", "\u6267\u884c", "\u8d54\u507f",
            "\u77e5\u8bc6\u4ea7\u6743"};
    //审判程序关键词
    static String[] keys_judge_step = {"\u4e00\u5ba1", "\u4e8c\u5ba1", "\u975e\u8bc9\u6267\u884c\u5ba1\u67e5",
            "\u590d\u6838", "\u5211\u7f5a\u53d8\u66f4", "\u518d\u5ba1\u5ba1\u67e5\u4e0e\u5ba1\u5224\u76d1\u7763",
            "\u518d\u5ba1\u590d\u67e5\u4e0e\u5ba1\u5224\u76d1\u7763", "\u518d\u5ba1"};
    static String[] keys_judge_step2 = {"\u975e\u8bc9", "\u51cf\u5211", "\u5176\u4ed6\u6267\u884c"};
    //裁量依据类型关键字
    static String[] keys_reference_type = {"\u666e\u901a\u6848\u4f8b", "\u6700\u9ad8\u6cd5\u6307\u5bfc\u6848\u4f8b",
            "\u68c0\u5bdf\u9662\u6307\u5bfc\u6848\u4f8b", "\u516c\u62a5\u88c1\u5224\u6587\u4e66",
            "\u516c\u62a5\u6848\u4f8b"};
    //受理日期关键词
    static String[] keys_accept_date = {"\u65e5\u7acb\u6848", "\u65e5\u53d7\u7406", "\u65e5\u8d77\u8bc9",
            "\u65e5\u8bc9\u81f3"};
    static String[] keys_accept_date2 = {"\u65e5\u5411\u672c\u9662", "\u65e5\u5411\u6211\u9662", "\u65e5\u672c\u9662",
            "\u65e5\u6211\u9662"};
    //审判人员关键词
    static String[] keys_judge_man = {"\u52a9\u7406\u5ba1\u5224\u957f", "\u4ee3\u7406\u5ba1\u5224\u957f",
            "\u89c1\u4e60\u5ba1\u5224\u957f", "\u4ee3\u5ba1\u5224\u957f", "\u52a9\u7406\u5ba1\u5224\u5458",
            "\u89c1\u4e60\u5ba1\u5224\u5458", "\u4ee3\u7406\u5ba1\u5224\u5458", "\u4ee3\u5ba1\u5224\u5458",
            "\u5ba1\u5224\u5458", "\u52a9\u7406\u6267\u884c\u957f", "\u89c1\u4e60\u6267\u884c\u957f",
            "\u4ee3\u7406\u6267\u884c\u957f", "\u4ee3\u6267\u884c\u957f", "\u52a9\u7406\u6267\u884c\u5458",
            "\u4ee3\u7406\u6267\u884c\u5458", "\u89c1\u4e60\u6267\u884c\u5458", "\u4ee3\u6267\u884c\u5458",
            "\u52a9\u6267\u5458", "\u4ee3\u7406\u4e66\u8bb0\u5458", "\u89c1\u4e60\u4e66\u8bb0\u5458",
            "\u4ee3\u4e66\u8bb0\u5458", "\u5ba1\u5224\u957f", "\u6267\u884c\u957f", "\u6267\u884c\u5458",
            "\u4eba\u6c11\u966a\u5ba1\u5458", "\u6cd5\u5b98\u52a9\u7406", "\u52a9\u7406\u6cd5\u5b98",
            "\u4e66\u8bb0\u5458", "\u966a\u5ba1\u5458"};
    //审判日期关键字
    static String[] keys_judge_date = {"\u4e8c\u3007", "\u4e8c\u25cb", "\u4e8cO", "\u4e8c\uff10", "\u4e8c0",
            "\u4e8c\uff2f"};
    //日期格式正则(yyyy-MM-dd)
    static String data_format = "([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})-(((0[13578]|1[02])-(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)-(0[1-9]|[12][0-9]|30))|(02-(0[1-9]|[1][0-9]|2[0-8])))";
    //法院名称正则
    static String keys_court = "[\u7701|\u5e02|\u533a|\u53bf|\u56e2|\u65d7|\u5dde|(\u94c1\u8def)|(\u9ad8\u7ea7)|(\u4e2d\u7ea7)|(\u6d77\u4e8b)|(\u6700\u9ad8)|(\u77e5\u8bc6\u4ea7\u6743)|(\u7ecf\u6d4e\u6280\u672f)|(\u81ea\u6cbb)|(\u4eba\u6c11)].*((\u6cd5\u9662)|(\u4eba\u6c11\u9662))";
    /**
     * This has the same leading class as keys_court but keeps only the first of its two endings.
     */
    static String keys_court1 = "[\u7701|\u5e02|\u533a|\u53bf|\u56e2|\u65d7|\u5dde|(\u94c1\u8def)|(\u9ad8\u7ea7)|(\u4e2d\u7ea7)|(\u6d77\u4e8b)|(\u6700\u9ad8)|(\u77e5\u8bc6\u4ea7\u6743)|(\u7ecf\u6d4e\u6280\u672f)|(\u81ea\u6cbb)|(\u4eba\u6c11)].*\u6cd5\u9662";
    /**
     * This has the same leading class as keys_court but keeps only the second of its two endings.
     */
    static String keys_court2 = "[\u7701|\u5e02|\u533a|\u53bf|\u56e2|\u65d7|\u5dde|(\u94c1\u8def)|(\u9ad8\u7ea7)|(\u4e2d\u7ea7)|(\u6d77\u4e8b)|(\u6700\u9ad8)|(\u77e5\u8bc6\u4ea7\u6743)|(\u7ecf\u6d4e\u6280\u672f)|(\u81ea\u6cbb)|(\u4eba\u6c11)].*\u4eba\u6c11\u9662";
    /**
     * The first pattern starts with one of the single characters. The second starts with one of
     * the multi-character words, written as a group alternation.
     */
    static String[] keys_court1_array = {"[\u7701|\u5e02|\u533a|\u53bf|\u56e2|\u65d7|\u5dde].*\u6cd5\u9662",
            "((\u94c1\u8def)|(\u9ad8\u7ea7)|(\u4e2d\u7ea7)|(\u6d77\u4e8b)|(\u6700\u9ad8)|(\u77e5\u8bc6\u4ea7\u6743)|(\u7ecf\u6d4e\u6280\u672f)|(\u81ea\u6cbb)|(\u4eba\u6c11)).*\u6cd5\u9662"};
    /**
     * This is the same split as keys_court1_array, ending in the other court suffix.
     */
    static String[] keys_court2_array = {"[\u7701|\u5e02|\u533a|\u53bf|\u56e2|\u65d7|\u5dde].*\u4eba\u6c11\u9662",
            "((\u94c1\u8def)|(\u9ad8\u7ea7)|(\u4e2d\u7ea7)|(\u6d77\u4e8b)|(\u6700\u9ad8)|(\u77e5\u8bc6\u4ea7\u6743)|(\u7ecf\u6d4e\u6280\u672f)|(\u81ea\u6cbb)|(\u4eba\u6c11)).*\u4eba\u6c11\u9662"};
    //法院名称排除关键词
    static String[] keys_court_not_array = {"\u8bc9\u79f0", "\u8bc9\u81f3", "\u672c\u9662\u8ba4\u4e3a", "\u53c2\u7167"};
    //案号匹配正则
    static String caseid_match_Str = "[\uff08|(]?.*[\u4e00-\u9fa50-9]\u53f7(\u4e4b[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u30071234567890])?";
    //裁判文书号关键词
    static String keys_caseid = "[\u6c11\u5211\u884c\u6267\u8d54\u77e5\u5546\u8f96].*(\u5b57\u7b2c)?.*\u53f7";
    static String keys_caseid_long = "[\\[\\(\\{\uff08\uff3b\ufe5d\ufe59\u3014\u3010<\ufe64\u3008]?([1\uff11l][9\uff19]|[2\uff12][0\uff10Oo])[0-9\uff10-\uff19oOl][0-9\uff10-\uff19oOl][\\]\\)\\}\uff09\uff3d\ufe5e\ufe5a\u3015\u3011>\ufe65\u3009]?[\\u4e00-\\u7b2b\\u7b2d-\\u9fa50-9\uff10-\uff19()\uff08\uff09\\d\\-\u00d7xX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19\\[\\(\\{\uff08\uff3b\ufe5d\ufe59\u3014\u3010<\ufe64\u3008\\]\\)\\}\uff09\uff3d\ufe5e\ufe5a\u3015\u3011>\ufe65\u3009]{3,10}\u7b2c?[oOl0-9\uff10-\uff19\u67d0\uff0a\u203bXx\uff38\uff58\u2573\u00d7\u2169\\*\\d]+([\u2014\uff0d\\-][oOl0-9\uff10-\uff19\u67d0\uff0a\u203bXx\uff38\uff58\u2573\u00d7\u2169\\*\\d]+)*\u53f7";
    //案号排除关键词
    static String[] not_caseid = {"\u539f\u544a", "\u88ab\u544a", "\u6cd5\u9662", "\u518d\u5ba1", "\u7533\u8bf7",
            "\u6267\u884c", "\u672c\u9662", "\u516c\u53f8", "\u8ba4\u4e3a", "\u4e8b\u5b9e", "\u5ba1\u7406",
            "\u6d89\u6848", "\u8bc1\u636e", "\u6848\u7531", "\u610f\u89c1", "\u590d\u6838", "\u786e\u8ba4"};
    static String[] keys_caseid_array = {"[\u6c11\u5211\u884c\u6267\u8d54\u77e5\u5546\u8f96\u52b3\u4fdd\u63d0\u534f\u8c03\u64a4\u50ac\u7834\u521d\u7ec8\u518d\u51cf\u8bc9\u7acb\u5ba1\u8bc1\u767b\u5916\u6743\u5ba3\u6062\u7763].*(\u5b57\u7b2c)?[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}\u53f7?(\u4e4b[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u30071234567890\u3001-])?",
            "[\u5b57\u7b2c][.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}\u53f7(\u4e4b[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u30071234567890\u3001-])?",
            "[\\(\\\uff08]?\\d{4}[\\)\\\uff09]?.*[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}\u53f7",
            "[\u5b57\u7b2c][.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}",
            "[\u6c11\u5211\u884c\u6267\u8d54\u77e5\u5546\u8f96\u52b3\u4fdd\u63d0\u534f\u8c03\u64a4\u50ac\u7834\u521d\u7ec8\u518d\u51cf\u8bc9\u7acb\u5ba1\u8bc1\u767b\u5916\u6743\u5ba3\u6062\u7763].*(\u5b57\u7b2c)?[.-\u00d7x\u203bX\uff38\uff0aolO\uff0d\u20140-9\uff10-\uff19]{1,10}(\u4e4b[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u30071234567890\u3001])?\u53f7"};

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
				throw e;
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
									break;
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
							judge_date = findKeysBoolean(lineTxt, date_match_Str);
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
				throw e;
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
				throw e;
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
				throw e;
			}

			LOG.debug("标签提取完毕");
			obj_label.append("_id", old_doc.get("_id").toString());
			obj_label.append("caseid", case_id);
			CaseID.WriteDataOnce(obj_label);
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnStr;
	}

	@SuppressWarnings({ "resource", "unused" })
	public static String readDoc4(Document old_doc,MongoCollection mcoll){
		
		Document obj = new Document();
		
		//取得DOC格式的标题段落
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "").replace("&nbsp；", "");
		String[] line = lines.split("\n"); //换行提取标题
		String returnStr = "";
		String txt = "";
		StringBuffer birthday_sb = new StringBuffer();
		StringBuffer reason_sb = new StringBuffer();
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
		StringBuffer man_sb = new StringBuffer();
		StringBuffer court_name_sb = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer refuse_txt_sb = new StringBuffer();
		int lineCount = 0;
		boolean caseid_flag = false;
		boolean caseid_start_flag = false;
		ThreeTuple tuple = null;
		ArrayList<Document> document_list = new ArrayList<Document>();
		ArrayList<String> judge_men_list = new ArrayList<String>();
		Map<String,String> men_court_map = new LinkedHashMap<String, String>();
		
		try{
		try{
		String lineTxt=null;
		String fileName = old_doc.get("path").toString().substring(Math.max(old_doc.get("path").toString().lastIndexOf("/"),
								old_doc.get("path").toString().lastIndexOf("\\"))+1);
		_id = findKeysBoolean(fileName,_id__match_Str);
		id = _id.substring(Math.max(0, _id.indexOf("_")+1));
		
		//从文件名提取案号
    	if(case_id.equals("")){
			String temp_caseid = fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			if(findKeysBoolean(temp_caseid,keys_caseid_array).length()!=0){
				case_id = temp_caseid;
			}
    	}
		
		for(String str:line){
					lineTxt = str.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000B", "");
					if(lineTxt.equals("")){
						continue;//跳过所有空白行
					}
					if(txt.length()==0){
						title = lineTxt;
						txt+=lineTxt+"\r\n";
					}else{
						txt+=lineTxt+"\r\n";
						lineCount+=1;
						
						if(caseid_start_flag){
							case_id += lineTxt;
							if(lineTxt.endsWith("号")){
								caseid_start_flag = false;
							}
							continue;
						}
						
						if(case_id.equals("") && findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
							caseid_flag = true;
							if(lineTxt.endsWith("、")){
								caseid_start_flag = true;
								case_id = lineTxt;
								continue;
							}
							
							int flag = -2;
							int flag0 = lineTxt.indexOf("(2");
							int flag1 = lineTxt.indexOf("（2");
							if((flag0==-1&&flag1!=-1)||(flag0!=-1&&flag1==-1)){
								flag = Math.max(flag0, flag1);
							}else if(flag0!=-1&&flag1!=-1){
								flag = Math.min(flag0, flag1);
							}
							if(flag>-2&&flag<=10){
								//认为是同本，提取CASE_ID
								//去除不被标签的case_id;
								String temp_lineTxt = lineTxt.substring(flag); 
								String temp_caseid = temp_lineTxt.substring(0,temp_lineTxt.indexOf("号")+1);
								if(findKeys(temp_caseid,not_caseid).length()==0){
									case_id = temp_caseid;
								}
								continue;
							}
						}
					}
					
				}
		}catch(Exception e){
			throw e;
		}
		
		LOG.debug("标签提取完毕");
		
		doc.append("basiclabel.caseid", case_id);
		CaseID.updateDataOnce(old_doc, doc,mcoll);
		doc.clear();
		
		
		}catch (Exception e){
			e.printStackTrace();
		}
		return returnStr;
		
	}



	@SuppressWarnings({ "resource", "unused" })
	public static String readDoc5(Document old_doc){
		Document obj_label = new Document();
		
		//取得DOC格式的标题段落
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line = lines.split("\n"); //换行提取标题
		String returnStr = "";
		String txt = "";
		StringBuffer birthday_sb = new StringBuffer();
		StringBuffer reason_sb = new StringBuffer();
		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String case_type2 = "";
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
		StringBuffer man_sb = new StringBuffer();
		StringBuffer court_name_sb = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer refuse_txt_sb = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<Document> document_list = new ArrayList<Document>();
		ArrayList<String> judge_men_list = new ArrayList<String>();
		Map<String,String> men_court_map = new LinkedHashMap<String, String>();

		try{
		try{
		String lineTxt=null;
		String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
		_id = findKeysBoolean(fileName,_id__match_Str);
		id = _id.substring(Math.max(0, _id.indexOf("_")+1));
		
		if(docum_type.equals("")){
			docum_type = findKeys(fileName,keys_docum_type);
		}
		
		if(case_id.equals("")){
			case_id = fileName.substring(0,Math.max(0, fileName.indexOf("_")));
		}
		
		for(String str:line){
					lineTxt = str.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000B", "");
					if(lineTxt.equals("")){
						continue;//跳过所有空白行
					}
					if(txt.length()==0){
						title = lineTxt;
						//得到判决步骤和文书类型
						if(judge_step.equals("")){
							judge_step = findKeys(title,keys_judge_step,keys_judge_step2);
						}
						if(docum_type.equals("")){
							docum_type = findKeys(title,keys_docum_type);
						}
						//案件类型在判断文书类型(docum_type)的时候判断，借用，书写格式：刑事判决类型。
						txt+=lineTxt+"\r\n";
					}else{
						txt+=lineTxt+"\r\n";
						
						if(docum_type.equals("")){
							docum_type = findKeys(lineTxt,keys_docum_type);
						}
						
						if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag){
							if(lineTxt.endsWith(docum_type)){
								case_type = findKeysBoolean(lineTxt,keys_case_type);
							}
						}
						
						if(judge_step.equals("")){
							;
						}
						
						if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
							caseid_flag = true;
						}
						
					}
					
				}
		//根据案号确定案件类型
		if(case_type.equals("")&&!case_id.equals("")){
			for(Map.Entry<String, String> entry:keys_map_casetype.entrySet()){
				if(case_id.indexOf(entry.getKey())!=-1){
					case_type = entry.getValue();
				}
			}
		}
		
		//如果根据case_id都找不到的，根据名称找出first_type
		if(case_type.equals("")&&!title.equals("")){
			case_type = findKeys(title,keys_case_type);
		}
		
		//最终找不到first_type的直接归类为其他
		if(case_type.equals("")){
			case_type = "其他";
		}
		
		
		
		}catch(Exception e){
			throw e;
		}
			LOG.debug("标签提取完毕");
			
			obj_label.append("basiclabel.casetype2", case_type);
			ChangeCaseType.updateDataOnce(old_doc, obj_label);
			doc.clear();
			obj_label.clear();
		
		}catch (Exception e){
			e.printStackTrace();
		}
		return returnStr;
	}
	
	
	
	
	//查询是否有关键词
	public static String findKeys(String text,String[] keys){
		String returnStr = "";
		for(String key:keys){
			if(text.indexOf(key)!=-1){
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	
	public static String findKeys(String text,String[] keys1,String[] keys2){
		String returnStr = "";
		for(String key:keys1){
			if(text.indexOf(key)!=-1){
				returnStr = key;
				break;
			}
		}
		if(returnStr.length()==0){
			for(String key:keys2){
				if(text.indexOf(key)!=-1){
					returnStr = keys_map_procedure.get(key);
					return returnStr;
				}
			}
			return returnStr;
		}else{
			return returnStr;
		}
	}
	
	public static int findKeysLocation(String text,String[] keys){
		int returnInt = -1;
		for(String key:keys){
			if(text.indexOf(key)!=-1){
				returnInt = text.indexOf(key);
				break;
			}
		}
		return returnInt;
	}
	
	public static int findKeysLocation(String text,String[] keys1,String[] keys2){
		int returnInt = -1;
		for(String key:keys1){
			if(text.indexOf(key)!=-1){
				returnInt = text.indexOf(key);
				break;
			}
		}
		if(returnInt==-1){
			for(String key:keys2){
				if(text.indexOf(key)!=-1){
					String temp = text.substring(text.indexOf(key)+key.length(), Math.min(text.indexOf(key)+key.length()+10, text.length()));
					if(temp.indexOf("诉")!=-1&&temp.indexOf("撤")==-1){
						returnInt = text.indexOf(key);
						return returnInt;
					}
				}
			}
			return returnInt;
		}else{
			return returnInt;
		}
		
	}
	
	
	//查询是否以关键词开头
	public static String findStartKeys(String text,String[] keys){
		String returnStr = "";
		for(String key:keys){
			if(text.startsWith(key)){
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	
	public static String findKeysBoolean(String text,String[] match_Str){
		String returnStr = "";
		for(String str:match_Str){
			Pattern pattern = Pattern.compile(str);
			Matcher matcher = pattern.matcher(text);
			if(matcher.find()){
				returnStr = matcher.group();
				break;
			}
		}
		return returnStr;
	}
	
	public static String findKeysBoolean(String text,String match_Str){
		String returnStr = "";
		Pattern pattern = Pattern.compile(match_Str);
		Matcher matcher = pattern.matcher(text);
		if(matcher.find()){
			returnStr = matcher.group();
		}
		return returnStr;
	}
	
	public static List<String> findKeysSentence(String text,String[] match_Str){
		List<String> returnList = new ArrayList<String>();
		String[] data = text.split("[,，。]");
		for(String ob:data){
			for(String str:match_Str){
				Pattern pattern = Pattern.compile(str);
				Matcher matcher = pattern.matcher(ob);
				if(matcher.find()){
					if(findKeysBoolean(ob,keys_match_reason_xingshi_array_no).length()==0){
						returnList.add(ob);
						break;
					}
				}
			}
		}
		return returnList;
	}
	
	
	//递归拆分人员名单，拆分结束时抛出StopMsgException
	public static void findMansMap(String firstStr,String str,String[] keys,Map<String,String> findKeysMap){
		findMansMap = findKeysMap;
		String secondStr = "";
		String key = firstStr;
		String value = "";
		String newStr = "";
		int length = str.length()-key.length()-1;
		for(int i = 1;i<=length;i++){
			String tempStr = str.substring(key.length()+i);
			for(String item:keys){
				if(tempStr.startsWith(item)){
					newStr = tempStr;
					value = str.substring(firstStr.length(), firstStr.length()+i);
					findMansMap.put(value, key);
					secondStr = item;
					findMansMap(secondStr, newStr, keys_judge_man, findKeysMap);
					break;
				}
			}
		
		}
		if(newStr.equals("")){
			value = str.substring(firstStr.length());
			findMansMap.put(value, key);
			throw new StopMsgException();
		}

	}
	
	
	//判断是否有关键词（ArrayList）
		public static String findReasons(String text,ArrayList<String> keys){
			String returnStr = "";
			for(String str:keys){
				if(text.indexOf(str)!=-1){
					returnStr = str;
					break;
				}
			}
			return returnStr;
		}
	//list<tuple> <list<document>>
		public static ArrayList<Document> changeToMongoList(ArrayList<ThreeTuple> list){
			ArrayList<Document> returnList = new ArrayList<Document>();
			for(int i = 0 ; i< list.size(); i++){
				Document docs = new Document();
				docs.append("姓名", list.get(i).getPeople_name());
				docs.append("法院", list.get(i).getCourt_name());
				docs.append("身份", list.get(i).getLabel_name());
				returnList.add(docs);
			}
			return returnList;
		}
		
		//判断是否有关键词（Arraylist数组第一维部分关键词），返回对应字符串
		public static String findReasonsMatch(String text,ArrayList<String> keys,String case_type){
			String returnStr = "";
			for(String item:keys){
				Pattern pattern = Pattern.compile(item.substring(0,item.indexOf(",")));
				Matcher matcher = pattern.matcher(text);
				if(matcher.find()){
					switch(case_type){
					case "刑事":
						returnStr = keys_map_reason_xingshi.get(item.substring(item.indexOf(",")+1));
						break;
					case "民事":
						returnStr = keys_map_reason_minshi.get(item.substring(item.indexOf(",")+1));
						break;
					case "执行":
						returnStr = keys_map_reason_zhixing.get(item.substring(item.indexOf(",")+1));
						break;
					case "行政":
						returnStr = keys_map_reason_xingzheng.get(item.substring(item.indexOf(",")+1));
						break;
					case "赔偿":
						returnStr = keys_map_reason_peichang.get(item.substring(item.indexOf(",")+1));
						break;
					default:
						returnStr = keys_map_reason_zhixing.get(item.substring(item.indexOf(",")+1));	
						break;
					}
					if(returnStr.length()!=0){
						break;
					}
				}
			}
			return returnStr;
		}

	/*
	 * Builds the basic label set for a court document: reads the file name and
	 * text lines, collects case id, court, case type, reason, dates, procedure
	 * step and judge members, then saves the labels.
	 */
	public static String backups(Document old_doc) {
		Document obj_label=new Document();
		String lines=old_doc.get("content").toString().replaceAll("\t","").replaceAll("\r","").replace("&nbsp；","");
		String [] line=lines.split("\n");
		String returnStr="";
		String txt="";
		
		StringBuffer start_date_txt=new StringBuffer();
		StringBuffer end_date_txt=new StringBuffer();
		
		String _id="";
		String id="";
		String title="";
		String reason="";//案由
		String case_type="";//案件类型
		String docum_type="";//文书类型
		String judge_step="";//审理程序
		String court="";
		String court2="";
		String case_id="";//案号
		String accept_date="";//受理日期
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";//裁判日期
		String judge_date_num="";//裁判日期
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";//书记员
		boolean date_txt_boolean=false;//日期起始标识符
		StringBuffer judge_txt=new StringBuffer();
		boolean caseid_flag=false;
		Boolean caseid_start_flag=false;
		ThreeTuple tuple=null;
		ArrayList<ThreeTuple> tupleList=new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList=new ArrayList<ThreeTuple>();
		Map<String, ArrayList<ThreeTuple>> judgeman_peoplesList=new LinkedHashMap<String, ArrayList<ThreeTuple>>();
		try {
			try {
				String lineTxt = null;
				String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
				_id=findKeysBoolean(fileName,_id__match_Str);
				id=_id.substring(Math.max(0,_id.indexOf("_")+1));
				if(docum_type.equals("")){
					 docum_type=findKeys(fileName,keys_docum_type);//文书类型
				}
				if(case_id.equals("")){
					String temp_caseid=fileName.substring(0,Math.max(0,fileName.indexOf("_")));
					if(findKeysBoolean(temp_caseid, keys_caseid_array).length()!=0){
						case_id=temp_caseid;
					}
				}
				if(judge_step.equals("")&&!case_id.equals("")){
					if(case_id.indexOf("再")!=-1||case_id.indexOf("终")!=-1){
						if(case_id.indexOf("再")!=-1){
							judge_step="再审";
						}else if(case_id.indexOf("终")!=-1){
							judge_step="二审";
						}
					}else if(case_id.indexOf("初")!=-1){
						judge_step="一审";
					}
				}
				for(String lineTxt_0:line) {
					lineTxt= lineTxt_0.trim().replaceAll(" ","").replaceAll("　","").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000b", "");
					if(!lineTxt.equals("")){
						if(txt.length()==0){
							title=lineTxt;
							if(judge_step.equals("")){
								judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
							}
							if(docum_type.equals("")){
								docum_type=findKeys(title,keys_docum_type);//文书类型
							}
							txt+=lineTxt+"\r\n";	
						}else{
							txt+=lineTxt+"\r\n";
							if(docum_type.equals("")){
								docum_type=findKeys(lineTxt,keys_docum_type);//文书类型
							}
							if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag&&lineTxt.endsWith(docum_type)){
								case_type=findKeysBoolean(lineTxt,keys_case_type);//案件类型
							}
							
							if(judge_step.equals("")){//审理程序
							}
							if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag&&lineTxt.endsWith(docum_type)){
								case_type=findKeysBoolean(lineTxt,keys_case_type);//案件类型
							}
							
							if(caseid_start_flag){
								case_id+=lineTxt;
								if(lineTxt.endsWith("号")){
									caseid_start_flag=false;
								}
							}else{
								if(case_id.equals("")&&findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
									caseid_flag=true;
									if(lineTxt.endsWith("、")){
										caseid_start_flag=true;
										case_id=lineTxt;
									}else{
										//案号
										int flag=-2;
										int flag0=lineTxt.indexOf("(2");
										int flag1=lineTxt.indexOf("（2");
										if(flag0==-1&&flag1!=-1 || flag0!=-1&&flag1==-1){
											flag=Math.max(flag0, flag1);
										}else{
											if(flag0!=-1&&flag1!=-1){
												flag=Math.min(flag0, flag1);
											}
										}
										if(flag>-2&&flag<=10){
											String temp_lineTxt=lineTxt.substring(flag);
											String temp_caseid=temp_lineTxt.substring(0,temp_lineTxt.indexOf("号")+1);
											String is_caseid=findKeys(temp_caseid,not_caseid);
											if(is_caseid.length()==0){
												case_id=temp_caseid;
											}
										}
									}
								}
								
								//法院
								if(!caseid_flag&&court.equals("")){
									if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
										court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
									}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
										court=lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
									}else if(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院")){
										court=lineTxt;
									}
								}	
								//案由
								if(reason.equals("")&&!case_type.equals("")){
									switch (case_type) {
									case "刑事":
										//案由
										reason=findReasonsMatch(title,keys_reason_xingshi,case_type);
										if(reason.equals("")){
											String temp_is_casereason=findKeysBoolean(lineTxt,keys_match_reason_array);
											if(!temp_is_casereason.equals("")){
												reason=findReasonsMatch(lineTxt,keys_reason_xingshi,case_type);
											}
										}
										break;
									case "民事":
										//案由
										reason=findReasonsMatch(title,keys_reason_minshi,case_type);
										if(reason.equals("")){
											String temp_is_casereason=findKeysBoolean(lineTxt,keys_match_reason_array);
											if(!temp_is_casereason.equals("")){
												reason=findReasonsMatch(lineTxt,keys_reason_minshi,case_type);
											}
										}
										break;
									case "行政":
										//案由
										reason=findReasonsMatch(title,keys_reason_xingzheng,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_xingzheng,case_type);
										}
										break;
									case "赔偿":
										reason=findReasonsMatch(title,keys_reason_peichang,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_peichang,case_type);
										}
										break;
									case "执行":
									default:
										reason=findReasonsMatch(title,keys_reason_zhixing,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
										}
										break;
									}
								}
								//受理日期
								if(accept_date.equals("")){
									accept_date_boolean=findKeysLocation(lineTxt,keys_accept_date,keys_accept_date2);
									if(accept_date_boolean!=-1){
										accept_dates=lineTxt.substring(Math.max(0,accept_date_boolean-20),accept_date_boolean+1);
										accept_date=findKeysBoolean(accept_dates, date_match_Str);
									}
								}
								//法官
								if(!date_txt_boolean&&clerk.equals("")){
									judge_man_label.append(findStartKeys(lineTxt,keys_judge_man));
									if(judge_man_label.length()!=0){
										date_txt_boolean=true;
									}
								}
								//裁判日期
								if(lineTxt.startsWith("二")&&lineTxt.endsWith("日")){
									judge_date=lineTxt.replace("＋","").replaceAll("\b","").replace("）","").replace("是","").replace("就","").replace("无","").replace("市","");
								}
								if(date_txt_boolean){
									start_date_txt.append(lineTxt);
									if(start_date_txt.indexOf("书记员")!=-1||findKeysBoolean(start_date_txt.toString(),date_match_Str).length()!=0||lineTxt.startsWith("附")){
										date_txt_boolean=false;
										end_date_txt.append(start_date_txt.substring(0,Math.min(50,start_date_txt.length())));
										String return_judge_date=findKeysBoolean(end_date_txt.toString(),date_match_Str);
										if(return_judge_date.length()!=0){
											if(judge_date.equals("")){
												judge_date=return_judge_date;
											}
											judge_txt.append(start_date_txt.substring(0,start_date_txt.indexOf(return_judge_date))+start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
										}else{
											judge_txt.append(start_date_txt);
										}
										judge_man.append(judge_txt.toString().replaceAll(":","").replaceAll("：","").replaceAll("[(|（].?[）|)]",""));
										try{
											findMansMap(judge_man_label.toString(),judge_man.toString(),keys_judge_man, findMansMap);
										}catch(StopMsgException e){
											
										}
										if(findMansMap.size()!=0){
											for(Map.Entry<String, String> entry:findMansMap.entrySet()){
												tuple=new ThreeTuple();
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
						}
					}
				}
				judge_date_num=JudgeYear.insertNumDate(judge_date,case_id);//裁判日期
				//法院
				if(court.length()>15){
					String temp_title=title.substring(title.length()/2);
					if(court.indexOf(temp_title)!=-1){
						court2=court.substring(court.indexOf(temp_title)+temp_title.length());
					}else{
						court2=court;
					}
				}else{
					court2=court;
				}
				//案件类型
				if(case_type.equals("")&&!case_id.equals("")){
					for(Map.Entry<String, String> entry:keys_map_casetype.entrySet()){
						if(case_id.indexOf(entry.getKey())!=-1){
							case_type=entry.getValue();
						}
					}
				}
				if(case_type.equals("")&&!title.equals("")){
					case_type=findKeys(title,keys_case_type);//案件类型 
				}
				if(case_type.equals("")){
					case_type="其他";
				}
			} catch (Exception e) {
				throw e;
			}
			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.court",court2);
			obj_label.append("basiclabel.caseid",case_id);
			obj_label.append("basiclabel.casetype",case_type);
			obj_label.append("basiclabel.casecause",reason);
			obj_label.append("basiclabel.doctype",docum_type);
			obj_label.append("basiclabel.procedure",judge_step);
			obj_label.append("basiclabel.judgedate_china",judge_date);
			obj_label.append("basiclabel.judgedate_num",judge_date_num);
			obj_label.append("basiclabel.acceptdate_china",accept_date);
			obj_label.append("basiclabel.judgemember",changeToMongoList(tupleList));
			obj_label.append("basiclabel.title",title);
			doc.append("_id", id);
			doc.append("content", txt);
			doc.append("basiclabel",obj_label);
			// 更新数据库
			DoingByMongo.updateDataOnce(old_doc, obj_label);
			doc.clear();
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  returnStr;
	}

    /**
     * 从文本中抽取基本标签信息
     */
    public static Document findBasicLabel(Document old_doc)
      {
    	Document return_doc = old_doc;
    	Document obj_label = new Document();
        String lines =old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", ""); // 读取字符
        String[] line = lines.split("\n"); // 根据换行符分割
        String lineTxt = null; // 每一行
        String returnStr = "";
        String txt ="";
        StringBuffer start_date_txt =new StringBuffer();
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
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
    //获取每行的标题与内容
        try
          {
        try
          {
        	  String fileName = old_doc.get("path").toString().substring(
	              	    Math.max(
	              	    		old_doc.get("path").toString().lastIndexOf("/"),
	              	    		old_doc.get("path").toString().lastIndexOf("\\")
	              	    		) + 1);
    	      //抽取标签后文件id
	          _id=findKeysBoolean(fileName,_id__match_Str);
	          id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
	          //抽取官方文档官方名称:判决,调解
		  		if(docum_type.equals("")){
		             docum_type = findKeys(fileName,keys_docum_type);
		          }
		  		//抽取案号
	          	if(case_id.equals("")){
	          		case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
	          	}else{}
	          	//抽取审判流程:一审/二审/再审
	          	if(judge_step.equals("") && !case_id.equals("")){
	          		if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
	          			if(case_id.indexOf("再")!=-1){
		          			judge_step = "再审";
		          		}else if(case_id.indexOf("终")!=-1){
		          			judge_step = "二审";
		          		}
		          	}else if(case_id.indexOf("初")!=-1){
		          		judge_step = "一审";
	          		}
	          }
          for (String lineTxt_0 : line)
            {
              lineTxt=lineTxt_0.trim();
              // 去除所有的空格
              lineTxt=lineTxt.replaceAll(" ", "");
              lineTxt=lineTxt.replaceAll("　", "");
              lineTxt=lineTxt.replaceAll("</?[^>]+>", "");//去除所有的<语义标签>
              lineTxt=lineTxt.replaceAll("[?]", "");
              lineTxt=lineTxt.replaceAll("\u000B", "");
              if(!lineTxt.equals("")){
                	if (txt.length()==0)
                	  {
                		//得到文件标题
                  	title = lineTxt;
                  	//judge_step
                    if(judge_step.equals("")){
                    	judge_step = findKeys(title,keys_judge_step,keys_judge_step2);
                    }
                    //docum_type
					if(docum_type.equals("")){
                 		docum_type = findKeys(title,keys_docum_type);
                    }else{}
					txt = txt + lineTxt + "\r\n" ;
                	  }
                	else{
											txt = txt + lineTxt + "\r\n" ;
											//抽取官方文档官方名称:判决,调解
											if(docum_type.equals("")){
                         docum_type = findKeys(lineTxt,keys_docum_type);
                     }else{}
                    if(judge_step.equals("")){
                    	
                    	}
									//抽取案件名称中类型:刑事/民事
                                        if(case_type.equals("")&&
                                               !docum_type.equals("") &&
                                                !caseid_flag && lineTxt.endsWith(docum_type))
                                        	case_type = findKeysBoolean(lineTxt,keys_case_type);
											//从所有内容中找到具体某几行符合正则表达式
											if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
	                     	caseid_flag=true;
	                     }else{
													}
		                     //抽取法院名称:中级/基层
		                    if((!caseid_flag) && court.equals("")){
											if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("法院")+2);
											}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
											}else{
												if(lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) 
												court = lineTxt;
												else {
													}
										}
		                     }else{}
										//抽取案号
										        if(case_id.equals("")){
										        	if(lineTxt.startsWith("（") || 
													   lineTxt.startsWith("(") || lineTxt.endsWith("号")){
											//以括号开头或以“号”结尾的行即为案号
											case_id = lineTxt;
											continue;
																}else{
                             if(findKeysBoolean(lineTxt,caseid_match_Str).length()!=0){
                           	  case_id = findKeysBoolean(lineTxt,caseid_match_Str);
                             }else{}
										        	}
									}
										        // 根据case_id确定judge_step
		    	            	     	if((!case_id.equals("")) && judge_step.equals("")){
	    	            	     		if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
	    		    	            		if(case_id.indexOf("再")!=-1){
	    		    		            		judge_step = "再审";
		    		            		}else if(case_id.indexOf("终")!=-1){
	    		    	            			judge_step = "二审";
	    		    		            	}
	    	    	            			}else if(case_id.indexOf("初")!=-1){
	    		    		            		judge_step = "一审";
	    		    	            		}
	    			            		}else{
			    	                     		}
												//reasons
												if(reason.equals("") && !case_type.equals("")){
			    		    	        		switch (case_type) {
							 		    			case "刑事":
							 		    				reason = findReasonsMatch(title,keys_reason_xingshi,case_type);
							 		    				if(reason.equals("")){
							 		    					if(!findKeysBoolean(lineTxt,keys_match_reason_array).equals(""))
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_xingshi,case_type);
							 		    				}
							 		    				break;
							 		    			case "民事":
							 		    				reason = findReasonsMatch(title,keys_reason_minshi,case_type);
							 		    				if(reason.equals("")){
							 		    					if(!findKeysBoolean(lineTxt,keys_match_reason_array).equals(""))
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_minshi,case_type);
							 		    				}
							 		    				break;
							 		    			case "行政":
							 		    				reason = findReasonsMatch(title,keys_reason_xingzheng,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_xingzheng,case_type);
							 		    				}
							 		    				break;
							 		    			case "赔偿":
							 		    				reason = findReasonsMatch(title,keys_reason_peichang,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_peichang,case_type);
							 		    				}
							 		    				break;
							 		    			case "执行":
							 		    				reason = findReasonsMatch(title,keys_reason_zhixing,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
							 		    				}
							 		    				break;
							 		    			default:
							 		    				reason = findReasonsMatch(title,keys_reason_zhixing,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
							 		    				}
							 		    				break;
			    		    	        		}
											}else{
			    		    	        	}
		                         //抽取其他日期:立案/受理
		                         if(accept_date.equals("")){
	                             accept_date_boolean=findKeysLocation(lineTxt,keys_accept_date,keys_accept_date2);
	                             if(accept_date_boolean != -1){
	                            	 //根据位置获得立案日期
	                            	 accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
	                            	 accept_date = findKeysBoolean(accept_dates,date_match_Str);
	                             }else{}
		                         }else{}
		                         //抽取<审议日期><审议人员><书记员>
				                 if(!date_txt_boolean){
				                	 if(clerk.equals("")){
												String start_key = findStartKeys(lineTxt,keys_judge_man);
												judge_man_label.append(start_key);
												if(judge_man_label.length()!=0) date_txt_boolean=true;
											}
				                 }
				                 if(lineTxt.startsWith("二") && lineTxt.endsWith("日")){
				                	 judge_date = lineTxt.replace("＋","").replaceAll("\b", "")
				                			 .replace("）","").replace("是","").replace("就","")
				                			 .replace("无","").replace("市","");
				                 }
				                 if (date_txt_boolean) {
				                	 start_date_txt.append(lineTxt);
				                	 if(start_date_txt.indexOf("书记员")!=-1 || 
				                			 findKeysBoolean(start_date_txt.toString(),date_match_Str).length()!=0 || 
				                			 lineTxt.startsWith("附")){
				                	 date_txt_boolean=false;
				                			//判断剩余字符中是否还有其他时间
				                	end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));
				                			String return_judge_date = findKeysBoolean(end_date_txt.toString(),date_match_Str);
				                			if(return_judge_date.length()!=0){
				                				if(judge_date.equals("")){
				                				judge_date = return_judge_date;
				                				}
				                				judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date))
						                				+ start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
				                			}else{
				                				judge_txt.append(start_date_txt);
				                			}

					                		 judge_man.append(judge_txt.toString().replaceAll(":","")
						                			.replaceAll("：","").replaceAll("[(|（].?[）|)]",""));
					                		  //判断后续文本中，判断可能出现的同一类匹配信息
					                		 try
					                		 {
											  findMansMap(judge_man_label.toString(),judge_man.toString(),keys_judge_man,findMansMap);
					                		 }
					                		 catch (StopMsgException e){}
					                		if(findMansMap.size()!=0){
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
					                		//重新置零，防止掺入下篇文章
					                		judge_man_label.setLength(0);
					                		start_date_txt.setLength(0);
					                		end_date_txt.setLength(0);
					                    judge_man.setLength(0);
					                    judge_txt.setLength(0);
					                    
				                		 }else{}
				                	 }else{}
                           }
                     }
           }
        judge_date_num = JudgeYear.insertNumDate(judge_date,case_id);
        	if(court.length()>15){
        		String temp_title = title.substring(title.length()/2);
        		if(court.indexOf(temp_title)!=-1){
        			court2 = court.substring(court.indexOf(temp_title)+temp_title.length());
        		}else{
        			court2 = court;
        		}
        	}else{
        		court2 = court;
        	}
        	if(case_type.equals("") && !case_id.equals("")){
        		for(Map.Entry<String,String> entry : keys_map_casetype.entrySet()){
    				if(case_id.indexOf(entry.getKey()) != -1){
    					case_type = entry.getValue();
    				}
    			}
        	}
        	if(case_type.equals("") && !title.equals("")){
        		case_type = findKeys(title,keys_case_type);
        	}
        	if(case_type.equals("")){
        		case_type="其他";
        	}
          }
        catch (Exception e)
          {
            throw e;
          }
        LOG.debug("标签提取完毕");
        obj_label.append("court", SearchCourt.formatCourt(court2));
        obj_label.append("caseid", case_id);
        obj_label.append("casetype", case_type);
        obj_label.append("casecause", reason);
        obj_label.append("doctype", docum_type);
        obj_label.append("procedure", judge_step);
        obj_label.append("judgemember", changeToMongoList(tupleList));
        obj_label.append("acceptdate_china", accept_date);
        obj_label.append("judgedate_china", judge_date);
        obj_label.append("judgedate_num", judge_date_num);
        obj_label.append("title", title);
        return_doc.append("basiclabel",obj_label);
          }
        catch (Exception e)
          {
            e.printStackTrace();
          }
        return return_doc;
      }
    
    public static void findDemoLabel(Document old_doc)
    {
  	Document obj_label = new Document();
      String lines =old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", ""); // 读取字符
      String[] line = lines.split("\n"); // 根据换行符分割
      String lineTxt = null; // 每一行
      String returnStr = "";
      String txt ="";
      StringBuffer start_date_txt =new StringBuffer();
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
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
      Map<String, String>   findMansMap = new LinkedHashMap<String, String>();
  //获取每行的标题与内容
      try
        {
      try
        {
      	  String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/") + 1);
    	      //抽取标签后文件id
	          _id=findKeysBoolean(fileName,_id__match_Str);
	          id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
        for (String lineTxt_0 : line)
          {
            lineTxt=lineTxt_0.trim();
            // 去除所有的空格
            lineTxt=lineTxt.replaceAll(" ", "");
            lineTxt=lineTxt.replaceAll("　", "");
            lineTxt=lineTxt.replaceAll("</?[^>]+>", "");//去除所有的<语义标签>
            lineTxt=lineTxt.replaceAll("[?]", "");
            lineTxt=lineTxt.replaceAll("\u000B", "");
            if(!lineTxt.equals("")){
              	if (txt.length()==0){
                		//得到文件标题
                	title = lineTxt;

										txt = txt + lineTxt + "\r\n" ;
                }else{
										txt = txt + lineTxt + "\r\n" ;
										//抽取案件名称中类型:刑事/民事
                                      if(case_type.equals("")&&
                                             !docum_type.equals("") &&
                                              !caseid_flag && lineTxt.endsWith(docum_type))
                                      	case_type = findKeysBoolean(lineTxt,keys_case_type);
											//从所有内容中找到具体某几行符合正则表达式
											if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
	                     	caseid_flag=true;
	                     }else{
													}
		                     //抽取法院名称:中级/基层
		                    if((!caseid_flag) && court.equals("")){
											if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("法院")+2);
											}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
											}else{
												if(lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) 
												court = lineTxt;
												else {
													}
										}
		                     }else{}
										//抽取案号
										if(case_id.equals("")){
											if(lineTxt.startsWith("（") || 
												   lineTxt.startsWith("(") || lineTxt.endsWith("号")){
										//以括号开头或以“号”结尾的行即为案号
										case_id = lineTxt;
															}else{
						                             if(findKeysBoolean(lineTxt,caseid_match_Str).length()!=0){
						                           	  case_id = findKeysBoolean(lineTxt,caseid_match_Str);
						                             }else{}
									}
								}else{
								}
                       }
           }
           }
        if(court.length()>=30){
        	if(findKeysBoolean(court,keys_court_not_array).length()==0){
        		for(Map.Entry<String,String> entry : keys_map_court.entrySet()){
					if(court.endsWith(entry.getKey())){
						court2 = entry.getKey();
					}
        		}
        	}else{
        		court2 = "";
        	}
        }else if(court.length()>=15 && court.length()<30){
        	String temp_fore_title = title.substring(0,title.length()/2);
        	String temp_last_title = title.substring(title.length()/2);
        	if(court.indexOf(temp_last_title)!=-1){
        		court2 = court.substring(court.indexOf(temp_last_title)+temp_last_title.length());
        	}else if(court.startsWith(temp_fore_title)){
    			for(Map.Entry<String,String> entry : keys_map_court.entrySet()){
    				if(court.endsWith(entry.getKey())){
    					court2 = entry.getKey();
    				}
            	}
    		}else{
        			court2 = court;
    			}
        }else{
        	court2 = court;
        }
        	if(case_type.equals("") && !case_id.equals("")){
        		for(Map.Entry<String,String> entry : keys_map_casetype.entrySet()){
    				if(case_id.indexOf(entry.getKey()) != -1){
    					case_type = entry.getValue();
    				}
    			}
        	}
        	if(case_type.equals("") && !title.equals("")){
        		case_type = findKeys(title,keys_case_type);
        	}
        	if(case_type.equals("")){
        		case_type="其他";
        	}
          }
        catch (Exception e)
          {
            throw e;
          }
        LOG.debug("标签提取完毕");
        obj_label.append("basiclabel.court", SearchCourt.formatCourt(court2));
        obj_label.append("basiclabel.casetype", case_type);
        Document obj_law = FindLawByMongo.readDocReturn(old_doc);
        DemoTest.updateDataOnce(old_doc, obj_law);
        DemoTest.updateDataOnce(old_doc, obj_label);
        doc.clear();
        obj_label.clear();
        obj_law.clear();
        }
      catch (Exception e)
        {
          e.printStackTrace();
        }
      }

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
												content_reason = findReasonsMatch(s, keys_reason_peichang, case_type);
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
				throw e;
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
											content_reason = findReasonsMatch(temp_title, keys_reason_peichang, case_type);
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
				throw e;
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
											content_reason = findReasonsMatch(sentence, keys_reason_peichang,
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
			// The old labels go back unchanged, without half-found second labels.
			e.printStackTrace();
			return label;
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

	public static class StopMsgException extends RuntimeException {
	}
}
