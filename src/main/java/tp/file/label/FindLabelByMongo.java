package tp.file.label;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;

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

    //法院名称简写路径
    static String formatCourtPath;
    //刑事案由关键词路径
    static String basePath_xingshi;
    //民事案由关键词路径
    static String basePath_minshi;
    //执行案由关键词路径
    static String basePath_zhixing;
    //行政案由关键词路径
    static String basePath_xingzheng;
    //赔偿案由关键词路径
    static String basePath_peichang;
    //刑事提取结果映射路径
    static String basePath_map_xingshi;
    //民事提取结果映射路径
    static String basePath_map_minshi;
    //执行提取结果映射路径
    static String basePath_map_zhixing;
    //行政提取结果映射路径
    static String basePath_map_xingzheng;
    //赔偿提取结果映射路径
    static String basePath_map_peichang;
    //刑事案由关键词列表
    static ArrayList<String> keys_reason_xingshi;
    //民事案由关键词列表
    static ArrayList<String> keys_reason_minshi;
    //执行案由关键词列表
    static ArrayList<String> keys_reason_zhixing;
    //行政案由关键词列表
    static ArrayList<String> keys_reason_xingzheng;
    //赔偿案由关键词列表
    static ArrayList<String> keys_reason_peichang;

    //刑事案由映射处理表
    static Map<String, String> keys_map_reason_xingshi;
    //民事案由映射处理表
    static Map<String, String> keys_map_reason_minshi;
    //执行案由映射处理表
    static Map<String, String> keys_map_reason_zhixing;
    //行政案由映射处理表
    static Map<String, String> keys_map_reason_xingzheng;
    //赔偿案由映射处理表
    static Map<String, String> keys_map_reason_peichang;

    //法院简写名称映射处理表
    static Map<String, String> keys_map_court;
    //从caseid得到审判程序映射处理表
    static Map<String, String> keys_map_procedure_from_caseid;
    static Map<String, String> findMansMap;
    //案件类型简写名称映射处理表
    static Map<String, String> keys_map_casetype;
    //审判程序简写名称映射处理表
    static Map<String, String> keys_map_procedure;

    //日期正则表达式
    static String[] date_match_Str;

    //文书号正则表达式
    static String[] _id__match_Str;

    /**
     * This is static, so one Document instance is shared by every user of the class.
     */
    static Document doc;

    /**
     * This is final with no initializer, so Java requires exactly one assignment in a static
     * initializer of this class.
     */
    final static Logger LOG;

}
