/*
 * Relabels court fields on judgment documents in MongoDB by matching each document's recorded
 * court name, or the first 100 characters of its content, against a court directory read from two
 * spreadsheets. The directory must be loaded first: readCourtNameFileToMap fills courtMap with
 * candidate name lists, and readCourtParentFileToMap fills courtParentMap with parent courts. The
 * getCourtData variants read those maps without checks. Each variant picks a candidate list by
 * province and matches with getExactMatch or getCourtNullData. It writes basiclabel.法院 and
 * basiclabel.上级法院 through updateDataOnce, using the shared static doc, which is cleared after
 * every update.
 */
package bk;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.FindCity;

//关联法院数据
public class CourtRelation {
    /**
     * The connection string comes from the mongo.uri system property, with a built-in default;
     * every collection below shares this one client.
     */
    static MongoClientURI  mongoURI = new MongoClientURI(
            System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017/?authSource=datamining"));
    static MongoClient mongoClient = new MongoClient(mongoURI);
    static  MongoDatabase mongoDatabase_all = mongoClient.getDatabase("wenshu");  // 连接到数据库
    /**
     * Source collection scanned by getCourtData(), getCourtData(String) and removeCourtAreaData;
     * their updates still go to court_yy, matched by the _id taken from this collection.
     */
    static MongoCollection mcoll_all = mongoDatabase_all.getCollection("origin2");

    static MongoDatabase mongoDatabase_tiny = mongoClient.getDatabase("datamining");  // 连接到数据库
    static MongoCollection mcoll_court_tiny = mongoDatabase_tiny.getCollection("court");
    /**
     * Target of WriteDataOnce and of the two-argument updateDataOnce.
     */
    static MongoCollection mcoll_courtTest_tiny = mongoDatabase_tiny.getCollection("court_yy");

    static String[] city_level = {"省","北京市","上海市","天津市","重庆市","市","自治区","新疆生产建设兵团","实验区","开发区","地区","林区","矿区","区","自治县","县","自治旗","旗"};
    /**
     * Regex alternation that removeLevel deletes wherever it matches: province names, level
     * suffixes and court suffixes. Full names come before short ones and before bare 省, so 河北省
     * goes in one match. Example: 河北省石家庄市中级人民法院 loses 河北省, 市 and 人民法院 and becomes 石家庄中级.
     */
    static String level = "((河北省)|(山西省)|(辽宁省)|(吉林省)|(黑龙江省)|(江苏省)|(浙江省)|(安徽省)|(福建省)|(江西省)|(山东省)|(河南省)|(湖北省)|(湖南省)|(广东省)|(海南省)|(四川省)|(贵州省)|(云南省)|(陕西省)|(甘肃省)|(青海省)|(台湾省)|(内蒙古自治区)|(广西壮族自治区)|(西藏自治区)|(宁夏回族自治区)|(新疆维吾尔自治区)|(香港特别行政区)|(澳门特别行政区)|(河北)|(山西)|(辽宁)|(黑龙江)|(江苏)|(浙江)|(安徽)|(福建)|(江西)|(山东)|(河南)|(湖北)|(湖南)|(广东)|(海南)|(四川)|(贵州)|(云南)|(陕西)|(甘肃)|(青海)|(台湾)|(内蒙古)|(广西)|(西藏)|(宁夏)|(新疆)|(香港)|(澳门)|(省)|(北京市)|(上海市)|(天津市)|(重庆市)|(市)|(自治区)|(新疆生产建设兵团)|(实验区)|(地区)|(区)|(自治县)|(县)|(自治旗)|(旗)|(人民法院)|(基层法院)|(人民院))";
    /**
     * Same as level but without the court suffixes, so content stripped by getCourtNullData keeps
     * 人民法院 and can still contain a candidate such as 朝阳人民法院.
     */
    static String level_content = "((河北省)|(山西省)|(辽宁省)|(吉林省)|(黑龙江省)|(江苏省)|(浙江省)|(安徽省)|(福建省)|(江西省)|(山东省)|(河南省)|(湖北省)|(湖南省)|(广东省)|(海南省)|(四川省)|(贵州省)|(云南省)|(陕西省)|(甘肃省)|(青海省)|(台湾省)|(内蒙古自治区)|(广西壮族自治区)|(西藏自治区)|(宁夏回族自治区)|(新疆维吾尔自治区)|(香港特别行政区)|(澳门特别行政区)|(河北)|(山西)|(辽宁)|(黑龙江)|(江苏)|(浙江)|(安徽)|(福建)|(江西)|(山东)|(河南)|(湖北)|(湖南)|(广东)|(海南)|(四川)|(贵州)|(云南)|(陕西)|(甘肃)|(青海)|(台湾)|(内蒙古)|(广西)|(西藏)|(宁夏)|(新疆)|(香港)|(澳门)|(省)|(北京市)|(上海市)|(天津市)|(重庆市)|(市)|(自治区)|(新疆生产建设兵团)|(实验区)|(地区)|(区)|(自治县)|(县)|(自治旗)|(旗))";
    /**
     * Only full provincial names; removePro uses it to drop the province prefix from
     * intermediate-court names.
     */
    static String removePro = "((河北省)|(山西省)|(辽宁省)|(吉林省)|(黑龙江省)|(江苏省)|(浙江省)|(安徽省)|(福建省)|(江西省)|(山东省)|(河南省)|(湖北省)|(湖南省)|(广东省)|(海南省)|(四川省)|(贵州省)|(云南省)|(陕西省)|(甘肃省)|(青海省)|(台湾省)|(内蒙古自治区)|(广西壮族自治区)|(西藏自治区)|(宁夏回族自治区)|(新疆维吾尔自治区)|(香港特别行政区)|(澳门特别行政区))";

    /**
     * Key is the first two characters of column D of the name spreadsheet, value is the column C
     * court names joined by ';'. The 最高 lookup in getCourtData works only if column D holds values
     * starting with those two characters.
     */
    static Map<String,String> courtMap = new HashMap<String, String>();
    static Map<String,String> courtRelation = new HashMap<String, String>();
    /**
     * Court name (column C) to parent court (column D) from the unchanged directory; a repeated
     * name keeps the last row's parent.
     */
    static Map<String,String> courtParentMap = new HashMap<String, String>();
    /**
     * Counts how often each court was found only through the content fallback; printed at the end
     * of getCourtData.
     */
    static Map<String,Integer> courtErrorMap = new HashMap<String, Integer>();

    static String courtNameLargePath = "";
    static String courtFormatNamePath = "";

    static String[] table;
    static final Logger LOG = Logger.getLogger(CourtRelation.class);

    //更新时复用的文档
    static  Document doc = new Document();

    //按操作系统选择法院目录文件的位置
    static {
        // Windows gets relative paths under the working directory, every other OS gets absolute
        // paths.
        String os = System.getProperty("os.name");
        if (os.toLowerCase().startsWith("win")) {
            courtNameLargePath = "court/全国法院目录-中院省份超级完整版.xls";
            courtFormatNamePath = "court/全国法院目录-未改动.xls";
        } else {
            courtNameLargePath = "/home/cloud/baselabel_code/court/全国法院目录-中院省份超级完整版.xls";
            courtFormatNamePath = "/home/cloud/baselabel_code/court/全国法院目录-未改动.xls";
        }
        table = new String[]{"保证合同纠纷","盗窃罪","定金合同纠纷","行政处罚","机动车交通事故责任纠纷",
                "金融借款合同纠纷","劳动争议","离婚纠纷","买卖合同纠纷","民间借贷纠纷",
                "侵害集体经济组织成员权益纠纷","容留他人吸毒罪","生命权、健康权、身体权纠纷",
                "危险驾驶罪","物业服务合同纠纷","信用卡纠纷","刑事赔偿"};
    }

    //一次写入
    public static void WriteDataOnce(Document doc){
        // Always inserts into court_yy, whatever collection the document came from.
        mcoll_courtTest_tiny.insertOne(doc);
    }

    //一次更新
    public static void updateDataOnce(Document old_doc, Document new_doc){
        LOG.debug("更新之前");
        try{
            // Matches on the string form of _id and uses $set, so only the dotted fields in
            // new_doc change and other basiclabel fields stay. Any exception is logged and
            // swallowed, so the caller's loop moves on to the next document.
            mcoll_courtTest_tiny.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
        }catch (Exception e){
            LOG.info("更新报错");
            e.printStackTrace();
        }
        LOG.debug("更新之后");
    }

    //一次更新
    public static void updateDataOnce(Document old_doc, Document new_doc, MongoCollection mcoll){
        LOG.debug("更新之前");
        try{
            // Same update against the caller's collection; on failure it also logs the _id so the
            // document can be found again.
            mcoll.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
        }catch (Exception e){
            LOG.info("更新报错");
            LOG.info(old_doc.get("_id").toString());
            LOG.info("--------------------");
            e.printStackTrace();
        }
        LOG.debug("更新之后");
    }

    public static void getDataCount(){
    }


    //核对数据准确与否（法院）
    public static void getCourtData(String id) throws IOException
    {
        Document obj;
        String path;

        int count = 0;
        String content, court, province, names;
        String new_court = "";
        // _id is unique in MongoDB, so this loop runs at most once; the no-timeout cursor only
        // matters for the long full scans.
        FindIterable<Document> findIterable = mcoll_all.find(new Document("_id",id)).noCursorTimeout(true);

        MongoCursor<Document> mongoCursor = findIterable.iterator();
        while (mongoCursor.hasNext()) {
            count = count + 1;
            if (count % 10000 == 0) {
                LOG.info(count);
            }
            obj = mongoCursor.next();


            LOG.debug(obj.getString("_id"));
            Document obj_label = (Document) obj.get("basiclabel");
            court = obj_label.get("court").toString();

            path = obj.getString("path");
            // The province code picks a courtMap key; "99" and an empty result both fall back to
            // searching every court.
            province = FindCity.getProvinceFromPathDate(path);
            String[] split_name;

            // Names containing 高级 or 最高 search the 最高 list. Other names search their province's
            // list, or every list when the code is "99" or empty.
            if (court.indexOf("高级") != -1 || court.indexOf("最高") != -1) {
                split_name = courtMap.get("最高").split(";");
            } else {
                if (province.length() > 0) {
                    if (!province.equals("99")) {
                        split_name = courtMap.get(province).split(";");
                    } else {
                        names = "";
                        // All lists are joined with ';' and split again. HashMap iteration order
                        // is unspecified, so when several candidates match, which one comes first
                        // in this list decides the result.
                        for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                            names = names + entry.getValue() + ";";
                        }
                        split_name = names.split(";");
                    }
                } else {
                    names = "";
                    for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                        names = names + entry.getValue() + ";";
                    }
                    split_name = names.split(";");
                }
            }

            // An empty recorded name skips the exact match and leaves new_court empty, which sends
            // the document to the content fallback.
            if (court.length() > 0) {
                new_court = getExactMatch(court, split_name);
            }
            if (new_court.length() == 0) {
                String new_court2 = "";
                // Math.min keeps the substring in bounds when content is shorter than 100
                // characters.
                content = obj.getString("content").substring(0, Math.min(100,obj.getString("content").length()));

                if (content.length() > 0) {
                    new_court2 = getCourtNullData(content,split_name);
                }
                if (new_court2.length() > 0) {
                    // The shared doc must be cleared after each update, or the next $set would
                    // carry this document's fields. A court missing from courtParentMap writes a
                    // null parent.
                    doc.append("basiclabel.法院",new_court2);
                    doc.append("basiclabel.上级法院",courtParentMap.get(new_court2));
                    updateDataOnce(obj,doc);
                    doc.clear();
                    if(courtErrorMap.containsKey(new_court2) == false){
                        courtErrorMap.put(new_court2,1);
                    }else{
                        int num = courtErrorMap.get(new_court2);
                        courtErrorMap.put(new_court2,num + 1);
                    }
                }
            } else {
                doc.append("basiclabel.法院",new_court);
                doc.append("basiclabel.上级法院",courtParentMap.get(new_court));
                updateDataOnce(obj,doc);
                doc.clear();
            }
        }
        // Prints "court,count" lines to System.out, which writeErrorToFile can redirect to a file.
        for (Map.Entry<String, Integer> entry : courtErrorMap.entrySet()) {
            System.out.println(entry.getKey() + "," + entry.getValue());
        }
    }
    //核对数据准确与否（法院）
    public static void getCourtData() throws IOException
    {
        Document obj;
        String path;

        int count = 0;
        String content, court, province, names;
        String new_court = "";
        FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);

        MongoCursor<Document> mongoCursor = findIterable.iterator();
        while (mongoCursor.hasNext()) {
            // Reset per document so a previous match is not written to a document that has no
            // match of its own.
            new_court = "";
            count = count + 1;
            if (count % 10000 == 0) {
                LOG.info(count);
            }
            obj = mongoCursor.next();


            LOG.debug(obj.getString("_id"));
            Document obj_label = (Document) obj.get("basiclabel");
            court = obj_label.get("court").toString();

            path = obj.getString("path");
            province = FindCity.getProvinceFromPathDate(path);
            String[] split_name;

            if (court.indexOf("高级") != -1 || court.indexOf("最高") != -1) {
                split_name = courtMap.get("最高").split(";");
            } else {
                if (province.length() > 0) {
                    if (!province.equals("99")) {
                        split_name = courtMap.get(province).split(";");
                    } else {
                        names = "";
                        for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                            names = names + entry.getValue() + ";";
                        }
                        split_name = names.split(";");
                    }
                } else {
                    names = "";
                    for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                        names = names + entry.getValue() + ";";
                    }
                    split_name = names.split(";");
                }
            }

            if (court.length() > 0) {
                new_court = getExactMatch(court, split_name);
            }
            if (new_court.length() == 0) {
                String new_court2 = "";
                content = obj.getString("content").substring(0, Math.min(100,obj.getString("content").length()));

                if (content.length() > 0) {
                    new_court2 = getCourtNullData(content,split_name);
                }
                if (new_court2.length() > 0) {
                    doc.append("basiclabel.法院",new_court2);
                    doc.append("basiclabel.上级法院",courtParentMap.get(new_court2));
                    updateDataOnce(obj,doc);
                    doc.clear();
                    if(courtErrorMap.containsKey(new_court2) == false){
                        courtErrorMap.put(new_court2,1);
                    }else{
                        int num = courtErrorMap.get(new_court2);
                        courtErrorMap.put(new_court2,num + 1);
                    }
                }
            } else {
                doc.append("basiclabel.法院",new_court);
                doc.append("basiclabel.上级法院",courtParentMap.get(new_court));
                updateDataOnce(obj,doc);
                doc.clear();
            }
        }
        for (Map.Entry<String, Integer> entry : courtErrorMap.entrySet()) {
            System.out.println(entry.getKey() + "," + entry.getValue());
        }
    }
    //核对数据准确与否（法院）
    public static void getCourtData(MongoCollection mcoll) throws IOException
    {
        Document obj;
        String path;

        int count = 0;
        String content, court, province, names;
        String new_court = "";
        // Scans and later updates the same collection passed in; unlike the other variants, the
        // cursor here can time out.
        FindIterable<Document> findIterable = mcoll.find();

        MongoCursor<Document> mongoCursor = findIterable.iterator();
        while (mongoCursor.hasNext()) {

            obj = mongoCursor.next();

            Document obj_label = (Document) obj.get("basiclabel");
            court = obj_label.get("court").toString();
            // Only names shorter than 5 or longer than 30 characters are redone, e.g. 法院 (2
            // characters); a 10-character name is left untouched and not counted.
            if (court.length() < 5 || court.length() > 30) {

                count = count + 1;
                if (count % 10000 == 0) {
                    LOG.info(count);
                }

                LOG.debug(obj.getString("_id"));

                path = obj.getString("path");
                province = FindCity.getProvinceFromPathDate(path);
                String[] split_name;

                if (court.indexOf("高级") != -1 || court.indexOf("最高") != -1) {
                    split_name = courtMap.get("最高").split(";");
                } else {
                    if (province.length() > 0) {
                        if (!province.equals("99")) {
                            split_name = courtMap.get(province).split(";");
                        } else {
                            names = "";
                            for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                                names = names + entry.getValue() + ";";
                            }
                            split_name = names.split(";");
                        }
                    } else {
                        names = "";
                        for (Map.Entry<String, String> entry : courtMap.entrySet()) {
                            names = names + entry.getValue() + ";";
                        }
                        split_name = names.split(";");
                    }
                }
                // This variant never tries getExactMatch; the content prefix is the only source of
                // the court.
                new_court = "";
                content = obj.getString("content").substring(0, Math.min(100,obj.getString("content").length()));

                if (content.length() > 0) {

                    new_court = getCourtNullData(content, split_name);
                }
                if (new_court.length() > 0) {

                    // Intermediate courts lose their province prefix before being written; other
                    // courts are written as matched.
                    String new_court2 = removePro(new_court, removePro);

                    doc.append("basiclabel.法院", new_court2);

                    // 最高人民法院 gets no parent field written.
                    if (!new_court2.equals("最高人民法院")) {

                        // The parent is looked up by the unstripped name, because courtParentMap
                        // keys are the spreadsheet names; removePro passes a missing parent
                        // through as null.
                        String father_court = removePro(courtParentMap.get(new_court), removePro);
                        doc.append("basiclabel.上级法院", father_court);
                    }
                } else {
                    // With no match, existing 法院 and 上级法院 fields are blanked, but absent fields
                    // are not created.
                    if (obj_label.get("法院") != null) {

                        doc.append("basiclabel.法院", "");
                    }
                    if (obj_label.get("上级法院") != null) {

                        doc.append("basiclabel.上级法院", "");
                    }
                }
                updateDataOnce(obj, doc, mcoll);
                doc.clear();
            }
        }
    }

    //在content中查找第一个出现的法院
    public static String getCourtNullData(String content,String[] name_list){
        String returnStr = "";
        String court_names,ss1;
        // Level words are stripped from the content so a candidate's short form can be found in
        // it. Content that strips to nothing, 人民法院 or 法院 gives no match.
        court_names = removeLevel(content,level_content);

        if (!(court_names.length() <= 0 || court_names.equals("人民法院") || court_names.equals("法院"))){
            for(String s : name_list){
                // The first candidate whose stripped name occurs anywhere in the stripped content
                // wins, and its full name is returned. Example: 北京市朝阳区人民法院民事判决书 strips to
                // 朝阳人民法院民事判决书, which contains 朝阳人民法院, the stripped form of 朝阳区人民法院.
                ss1 = removeLevel(s,level_content);
                if (!(ss1.length() <= 0 || ss1.equals("人民法院"))){
                    if (court_names.indexOf(ss1) != -1) {
                        returnStr = s;
                        LOG.debug("court_names:" + court_names + "==" +  "s:" + s + "->"  +  "ss:" + ss1);
                        break;
                    }
                }
            }
        }

        return returnStr;

    }
    //先利用全称变简称，再与法院列表匹配
    public static String getExactMatch(String court_name,String[] name_list){
        String returnStr = "";
        // Both sides are stripped with level, which also drops court suffixes. A candidate matches
        // when its stripped form equals the input's, or either ends with the other. Example:
        // 石家庄市中级人民法院 and 河北省石家庄市中级人民法院 both strip to 石家庄中级.
        String court_names = removeLevel(court_name,level);
        String ss1;
        if (!(court_names.length() <= 0 || court_names.equals("人民法院"))){
            for(String s : name_list){
                ss1 = removeLevel(s,level);
                if (!(ss1.length() <= 0 || ss1.equals("人民法院"))) {
                    if (court_names.equals(ss1) || ss1.endsWith(court_names) || court_names.endsWith(ss1)){
                        LOG.debug("court_names:" + court_names);
                        LOG.debug("s:" + s + "->"  +  "ss:" + ss1);
                        returnStr = s;
                        break;
                    }
                }
            }

        }
        return returnStr;
    }

    //另一种，单字相同数量
    public static String getSingleWordTime(String court_name,String[] name_list){
        // Raw names are tried first with the same equal-or-suffix test. Failing that, every
        // candidate is scored by countSameWord and the highest score wins. An empty list returns
        // "".
        String returnStr = "";
        String court_names = removeLevel(court_name,level);
        int count;

        for(String s : name_list){
            if (court_name.equals(s) || s.endsWith(court_name) || court_name.endsWith(s)){
                returnStr = s;
                return returnStr;
            }
        }


        // Duplicate candidate names collapse into one map entry; ties after sorting keep the
        // HashMap's unspecified order.
        Map<String,Integer> maxMap = new HashMap<String, Integer>();

        for(String s : name_list){
            count = countSameWord(court_names,s);
            maxMap.put(s,count);
        }

        List<Map.Entry<String, Integer>> list_Data = new ArrayList<Map.Entry<String, Integer>>(maxMap.entrySet());
        Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return (o2.getValue() - o1.getValue());
            }
        });

        for (Iterator iterator = list_Data.iterator(); iterator.hasNext();) {
            Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) iterator.next();
            returnStr = entry.getKey();
            break;
        }

        return returnStr;
    }

    /**
     * Counts every equal character pair, so repeats add up: 中中 against 中 scores 2. The caller
     * strips court_name; format_name is stripped here.
     */
    public static int countSameWord(String court_name,String format_name){
        int count;
        count = 0;
        String format_names = removeLevel(format_name,level);
        for (int i = 0; i < court_name.length(); i++) {
            for (int j=0; j < format_names.length(); j++) {
                if (court_name.charAt(i) == format_names.charAt(j)) {
                    count = count + 1;
                }
            }
        }
        return  count;
    }

    //去掉与str匹配的行政级别字段
    public static String removeLevel(String city,String str){
        String returnStr = "";
        // replaceAll treats str as a regex, which is why the level patterns are written as
        // alternations.
        returnStr=city.replaceAll(str,"");
        return returnStr;
    }

    /**
     * Reads sheet 0 with column C (index 2) as the court and column D as its parent. The inner
     * loop runs once per row, and any header row is read as data. A missing file only prints a
     * message, and exceptions are printed, leaving the map partly filled.
     */
    public static void readCourtParentFileToMap(File filePath){
        try{
            if(filePath.exists()){
                Workbook workbook = Workbook.getWorkbook(filePath);
                Sheet sheet = workbook.getSheet(0);
                Cell cell_name,cell_father;
                for(int i = 0; i < sheet.getRows(); i++){
                    for(int j = 2; j < 3; j++){
                        cell_name = sheet.getCell(j, i);
                        cell_father = sheet.getCell(j + 1, i);
                        courtParentMap.put(cell_name.getContents(),cell_father.getContents());
                    }
                }
                workbook.close();
            }else {
                System.out.println("文件不存在");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void readCourtNameFileToMap(File filePath){
        try{
            if(filePath.exists()){
                Workbook workbook = Workbook.getWorkbook(filePath);
                Sheet sheet = workbook.getSheet(0);
                Cell cell_name,cell_father;
                String father;
                for(int i = 0; i < sheet.getRows(); i++){
                    for(int j = 2; j < 3; j++){
                        cell_name = sheet.getCell(j, i);
                        cell_father = sheet.getCell(j + 1, i);
                        // A column D cell shorter than two characters throws here, and the outer
                        // catch then stops reading the remaining rows.
                        father = cell_father.getContents().substring(0,2);
                        // Names under the same key are joined with ';' so getCourtData can split
                        // them back into a candidate array.
                        if (courtMap.containsKey(father) == false){
                            courtMap.put(father,cell_name.getContents());
                        }else {
                            String name = courtMap.get(father);
                            name = name + ";" + cell_name.getContents();
                            courtMap.put(father,name);
                        }
                    }
                }
                workbook.close();
            }else {
                System.out.println("文件不存在");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void writeErrorToFile(){
        try {
            // Redirects all later System.out output, such as the courtErrorMap counts, into a file
            // named by the current time; it must run before the printing to capture it.
            PrintStream ps = new PrintStream("D:/天平/法院/对应关系/" + System.currentTimeMillis() +  ".dat");
            System.setOut(ps);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
    }

    //去掉法院名称中的省级字段
    public static void removeCourtAreaData() throws IOException
    {
        Document obj;

        int count = 0;
        String court, father_court;
        // Only documents that already have a 法院 field are updated, and their new values go to
        // court_yy by _id.
        FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);
        MongoCursor<Document> mongoCursor = findIterable.iterator();
        while (mongoCursor.hasNext()) {
            count = count + 1;
            if (count % 10000 == 0) {
                LOG.info(count);
            }
            obj = mongoCursor.next();

            Document obj_label = (Document) obj.get("basiclabel");

            LOG.debug(obj.getString("_id"));
            court = "";
            father_court = "";
            if (obj_label.get("法院") != null) {
                if(obj_label.getString("法院").equals("最高人民法院")){
                    court = "最高人民法院";
                    father_court = "";
                } else{
                    court = removePro(obj_label.getString("法院"),removePro);
                    // An intermediate court loses its province prefix; a null 上级法院 passes through
                    // removePro and is written as null.
                    father_court = removePro(obj_label.getString("上级法院"),removePro);
                }

                Document doc = new Document();
                doc.append("basiclabel.法院",court);
                doc.append("basiclabel.上级法院",father_court);

                updateDataOnce(obj, doc);
            }

        }
    }

    //中级法院去掉省级的字段
    public static String removePro(String court, String str){
        String returnStr = "";

        // Only names containing 中级 are changed: 河北省石家庄市中级人民法院 becomes 石家庄市中级人民法院, while a basic
        // court keeps its province. A null input returns null.
        if (court != null && court.indexOf("中级") != -1){
            returnStr = court.replaceAll(str, "");
        } else {
            returnStr = court;
        }
        return returnStr;
    }

    public static void main(String[] args) throws IOException {
        // Both maps must be filled before getCourtData runs, since it reads courtMap and
        // courtParentMap directly.
        readCourtNameFileToMap(new File(courtNameLargePath));
        readCourtParentFileToMap(new File(courtFormatNamePath));

        String s = "其他";
        LOG.info("子表："+s+"->开始");
        // Processes the datamining collection named 其他, updating its documents in place.
        MongoCollection mcoll_tiny = mongoDatabase_tiny.getCollection(s);
        getCourtData(mcoll_tiny);
        LOG.info("子表："+s+"->结束");

        // Closing the shared client ends every collection handle declared above.
        mongoClient.close();
    }
}
