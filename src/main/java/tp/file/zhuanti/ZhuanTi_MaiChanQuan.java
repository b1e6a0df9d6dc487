/*
 * Copies court judgment records whose case cause matches any of a list of keywords from the
 * wenshu.origin2 collection into datamining.chanquan. Each case becomes one flat document with its
 * labels, parties, lawyers, judges and text. getMaiData fills the shared static doc, inserts it,
 * clears it, and tallies the first eight-digit run of each source path in uploadYearMap. takenIds
 * carries case ids across keyword queries so each case is inserted once per run. main runs every
 * keyword load first, then writes the tally sheet, then reads chanquan back to write one folder
 * per case title holding an .xls label sheet and a .txt of the text.
 */
package tp.file.zhuanti;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.log4j.Logger;
import org.bson.Document;

public class ZhuanTi_MaiChanQuan {

	// 文书库地址
	static MongoClientURI mongoURI = new MongoClientURI(
			System.getProperty("mongo.uri", "mongodb://user:<password>@mongo.example:27017/?authSource=datamining"));
	/**
	 * One client serves both databases: origin2 is only read, and chanquan receives the flattened
	 * records and is read back for export.
	 */
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoDatabase mongoDatabase_all = mongoClient.getDatabase("wenshu");
	static MongoCollection<Document> mcoll_all = mongoDatabase_all.getCollection("origin2");
	static MongoDatabase mongoDatabase_tiny = mongoClient.getDatabase("datamining");
	static MongoCollection<Document> mcoll_chanquan_tiny = mongoDatabase_tiny.getCollection("chanquan");
	
	/**
	 * Eight consecutive digits; findYear counts the first such run in each source path, and the
	 * count sheet lists these runs under 日期.
	 */
	static String time = "[0-9]{8}";
	/**
	 * A segment containing any one of these characters is treated as address-like by getAddr.
	 */
	static String keys_addr = "[省市区县镇村旗路号室座楼栋屯]";
	/**
	 * Order matters because splitNameAddr stops at the first prefix that matches: "住所地为X" hits
	 * "住所地为" before "住所地" or "住", so the address is "X" rather than "地为X".
	 */
	static String[] keys_addr_array = {"住所地为", "住所地在","住所地", "住所在", "住址为", "住址", "住所", "现住", "住"};
	/**
	 * Filled by findYear during getMaiData and read by writeCQTimeCountToExcel, so it only holds
	 * counts for cases loaded earlier in the same run.
	 */
	static Map<String, Integer> uploadYearMap = new HashMap<String, Integer>();
	/**
	 * Holds the string form of every _id inserted in this run, shared across all keyword queries.
	 */
	static Set<String> takenIds = new HashSet<String>();

	/**
	 * Row labels for the per-case sheet and also the keys read from each stored record; a key the
	 * record lacks gives an empty value cell.
	 */
	static String[] excel_label = { "文书标题", "案号", "审理法院名称", "案件类型", "案由", "文书类型", "审理程序", "裁判日期", "原告名称",
			"原告住址", "被告名称", "被告住址", "第三人名称", "第三人住址", "公诉机关名称", "公诉机关住址", "原告律师名称", "原告律师律所", "被告律师名称", "被告律师律所",
			"第三人律师名称", "第三人律师律所", "审判长", "代理审判长", "审判员", "代理审判员", "助理审判员", "执行长", "执行员", "助理执行员", "人民陪审员", "书记员",
			"其他" };

	/**
	 * Each entry is placed into an unanchored, case-insensitive regex on basiclabel.casecause, so
	 * a cause containing it anywhere matches.
	 */
	static String[] casecause_chanquan = { "专利", "发明", "实用新型", "外观","商标", "特殊标志","产地","服务标记", "企业名称", "商号", "知名产品（商品）",
			"集成电路", "著作", "版权", "网络传播权", "作品", "表演者权", "广播", "出版", "计算机软件", "创作", "演出", "音像制品", "植物新品种", "技术合同","网络域名",
            "科技成果", "技术成果", "不正当竞争", "市场支配",  "经营者集中", "仿冒", "伪造", "商业秘密", "垄断", "伪劣", "虚假宣传", "技术秘密", "不当得利",  "知识产权"

			};
	/**
	 * Maps a judge's raw 身份 title to the column that receives the name; several variants share one
	 * column, e.g. 代理书记员, 见习书记员 and 代书记员 all go to 书记员.
	 */
	static Map<String, String> judgemanMap = new HashMap<String, String>();
	static {
		judgemanMap.put("审判长", "审判长");
		judgemanMap.put("代理审判长", "代理审判长");
		judgemanMap.put("审判员", "审判员");
		judgemanMap.put("代理审判员", "代理审判员");
		judgemanMap.put("助理执行长", "执行长");
		judgemanMap.put("代理执行长",  "执行长");
		judgemanMap.put("见习执行长",  "执行长");
		judgemanMap.put("代执行长",  "执行长");
		judgemanMap.put("执行长",  "执行长");
		judgemanMap.put("执行员", "执行员");
		judgemanMap.put("助理执行员", "助理执行员");
		judgemanMap.put("代理执行员", "助理执行员");
		judgemanMap.put("见习执行员",  "助理执行员");
		judgemanMap.put("代执行员",  "助理执行员");
		judgemanMap.put("助执员",  "助理执行员");
		judgemanMap.put("人民陪审员","人民陪审员");
		judgemanMap.put("陪审员", "人民陪审员");
		judgemanMap.put("代理书记员", "书记员");
		judgemanMap.put("见习书记员",  "书记员");
		judgemanMap.put("代书记员",  "书记员");
		judgemanMap.put("书记员", "书记员");
		judgemanMap.put("助理审判长", "其他");
		judgemanMap.put("见习审判长", "其他");
		judgemanMap.put("代审判长", "其他");
		judgemanMap.put("法官助理", "其他");
		judgemanMap.put("助理法官", "其他");
		judgemanMap.put("助理审判员", "其他");
		judgemanMap.put("见习审判员", "其他");
		judgemanMap.put("代审判员", "其他");

	}
	/**
	 * Scratch record reused for every case; it is cleared right after each insert so fields from
	 * one case do not carry into the next.
	 */
	static Document doc = new Document();
 
	static final Logger LOG = Logger.getLogger(ZhuanTi_MaiChanQuan.class);

	// 入库
	public static void WriteDataOnce(Document doc) {
		LOG.debug("入库之前");
		try {
			mcoll_chanquan_tiny.insertOne(doc);
		} catch (Exception e) {
            LOG.info("入库报错");
            e.printStackTrace();
        }
		LOG.debug("入库之后");
	}

	// 更新文书
	public static void updateDataOnce(Document old_doc, Document new_doc) {
		LOG.debug("更新之前");
		try {
			mcoll_chanquan_tiny.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		LOG.debug("更新之后");
	}

	/**
	 * Scans all origin2 documents whose cause matches the keyword, flattens each one into doc and
	 * inserts it. noCursorTimeout keeps the server from dropping the cursor during a long scan.
	 */
	public static void getMaiData(String casecause) {
		Pattern pattern = Pattern.compile("^.*"+casecause+".*$", Pattern.CASE_INSENSITIVE); // 不区分大小写
		BasicDBObject query = new BasicDBObject();
		query.put("basiclabel.casecause", pattern);

		FindIterable<Document> findIterable = mcoll_all.find(query).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			Document obj = mongoCursor.next();
			// A cause matching several keywords comes back once per keyword; it is taken once.
			if (!takenIds.add(obj.get("_id").toString()))
				continue;
			Document obj_label = (Document) obj.get("basiclabel");
			// The id is stored as a string, which is also the form updateDataOnce filters on.
			doc.append("_id", obj.get("_id").toString());
			LOG.debug(obj.get("_id").toString());
			// Only labels present in the source are copied; absent ones leave no key, and the
			// export later shows them as empty cells.
			if (obj_label.get("court") != null) 
				doc.append("审理法院名称", obj_label.get("court").toString());
			
			if (obj_label.get("title") != null)
				doc.append("文书标题", obj_label.get("title").toString());
			
			if (obj_label.get("caseid") != null)
				doc.append("案号", obj_label.get("caseid").toString());	
			
			if (obj_label.get("casetype") != null)
				doc.append("案件类型", obj_label.get("casetype").toString());
			
			if (obj_label.get("casecause") != null)
				doc.append("案由", obj_label.get("casecause").toString());
			
			if (obj_label.get("doctype") != null)
				doc.append("文书类型", obj_label.get("doctype").toString());
			
			if (obj_label.get("procedure") != null)
				doc.append("审理程序", obj_label.get("procedure").toString());
			
			if (obj_label.get("judgedate_china") != null)
				doc.append("裁判日期", obj_label.get("judgedate_china").toString());

			// When 当事人 exists, each missing role is still written as empty name and address; when
			// 当事人 itself is absent, none of these keys are written.
			if (obj_label.get("当事人") != null) {
				Document people = (Document) obj_label.get("当事人");
				if (people.get("原告") != null) {					
					// The role word is passed as the split key, so text before the first "原告" is
					// dropped and each later occurrence starts one party.
					String[] data = splitNameAddr(people.get("原告").toString(), "原告");
					doc.append("原告名称", data[0]);
					doc.append("原告住址", data[1]);
				} else {
					doc.append("原告名称", "");
					doc.append("原告住址", "");
				}
				if (people.get("被告") != null) {					
					String[] data = splitNameAddr(people.get("被告").toString(), "被告");
					doc.append("被告名称", data[0]);
					doc.append("被告住址", data[1]);
				} else {
					doc.append("被告名称", "");
					doc.append("被告住址", "");
				}
				if (people.get("第三人") != null) {					
					String[] data = splitNameAddr(people.get("第三人").toString(), "第三人");
					doc.append("第三人名称", data[0]);
					doc.append("第三人住址", data[1]);
				} else {
					doc.append("第三人名称", "");
					doc.append("第三人住址", "");
				}
				if (people.get("公诉机关") != null) {					
					String[] data = splitNameAddr(people.get("公诉机关").toString(), "公诉机关");
					doc.append("公诉机关名称", data[0]);
					doc.append("公诉机关住址", data[1]);
				} else {
					doc.append("公诉机关名称", "");
					doc.append("公诉机关住址", "");
				}
			}
			
			// Same pattern for lawyers, but the name/firm split keys on 事务所 instead of a role
			// word.
			if (obj_label.get("律师律所") != null) {
				Document lawyer = (Document) obj_label.get("律师律所");
				if (lawyer.get("原告律师律所") != null) {					
					String[] data = splitLawyerAddr(lawyer.get("原告律师律所").toString());
					doc.append("原告律师名称", data[0]);
					doc.append("原告律师律所", data[1]);
				} else {
					doc.append("原告律师名称", "");
					doc.append("原告律师律所", "");
				}
				if (lawyer.get("被告律师律所") != null) {					
					String[] data = splitLawyerAddr(lawyer.get("被告律师律所").toString());
					doc.append("被告律师名称", data[0]);
					doc.append("被告律师律所", data[1]);
				} else {
					doc.append("被告律师名称", "");
					doc.append("被告律师律所", "");
				}
				if (lawyer.get("第三人律师律所") != null) {					
					String[] data = splitLawyerAddr(lawyer.get("第三人律师律所").toString());
					doc.append("第三人律师名称", data[0]);
					doc.append("第三人律师律所", data[1]);
				} else {
					doc.append("第三人律师名称", "");
					doc.append("第三人律师律所", "");
				}
			}

			// The toString length check skips an empty value; the value is then cast to a list of
			// sub-documents with 身份 and 姓名.
			if (obj_label.get("judgemember") != null && obj_label.get("judgemember").toString().length() != 0) {
				ArrayList<Document> judge_array = (ArrayList<Document>) obj_label.get("judgemember");
				for(Document dd:judge_array){	
					// A title the map does not know is filed under 其他.
					String role = judgemanMap.getOrDefault(dd.get("身份"), "其他");
					// Several people with one role share a column joined by ";", e.g. two 审判员 A
					// and B give "A;B".
					if(doc.get(role) == null) {
						doc.append(role, dd.get("姓名"));
					} else {
						String name = doc.getString(role);
						name = name+";"+dd.get("姓名");
						doc.append(role, name);
					}
				}				
			}			
			// The full text is stored so writeContent can later write it to a .txt beside the
			// sheet.
			if (obj.get("content") != null) 
				doc.append("文书内容", obj.get("content").toString());
			WriteDataOnce(doc);
			
			doc.clear();
			
			// Runs only for cases not skipped as duplicates, so each case adds one count to its
			// eight-digit key.
			String path = obj.getString("path");
			findYear(path,time);
		}
	}
	
	/**
	 * Writes a case's text to <title>/<title>.txt under the export root; the folder must already
	 * exist, which writeCQToExcel ensures by creating it first.
	 */
	public static void writeContent(Document doc) throws IOException{
		String title = doc.getString("文书标题");
		String content = doc.getString("文书内容");
		// A missing or empty title or text writes nothing.
		if(title == null || content == null || title.length() == 0 || content.length() == 0) return;
		
		String tempFile = "D:/知识产权卖数据专题/"+title+"/"+title+".txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {	
			// Every line break and tab becomes a %% marker and then CRLF, e.g. "A\nB\tC" ends up
			// as "A\r\nB\r\nC"; "\n\t" and "\r\n" are replaced first so each pair yields one
			// break.
			String temp_content1 = content.replace("\n\t", "%%").replace("\r\n", "%%");
			String temp_content2 = temp_content1.replace("\t", "%%").replace("\r", "%%").replace("\n", "%%");
			String temp_content3 = temp_content2.replace("%%", "\r\n");
			writer.write(temp_content3);
		}catch (Exception e) {
			System.out.println("写入文件错误："+tempFile);
		}
		writer.close();
	}
	
	/**
	 * Exports at most 400 stored records in the collection's natural order; records with a missing
	 * or empty 原告名称 are skipped.
	 */
	public static void writeCQToExcel() throws IOException {
		FindIterable<Document> findIterable = mcoll_chanquan_tiny.find().limit(400).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {	
			Document obj = mongoCursor.next();	
			
			if(obj.get("原告名称")==null)
				continue;
			else if(obj.getString("原告名称").length()<=0)
				continue;
						
			String title = obj.getString("文书标题");
			
			// The case title names both the folder and the files inside it.
			File filePath = new File("D:/知识产权卖数据专题/"+title);
			if (!filePath.exists()) {
				filePath.mkdirs();
			}
			File file = new File(filePath + "/"+title+".xls");
			
			String[] headers = { "标签", "内容" };
			try {
				// 创建文件
				if (!file.exists()) {
					file.createNewFile();
				}

				// 打开文件
				WritableWorkbook workbook;
				// createWorkbook writes a new workbook to the file; the sheet has a 标签/内容 header
				// row, then excel_label[i] in column 0 and its value in column 1 on row i+1.
				workbook = Workbook.createWorkbook(file);
				// 生成名为sheet1的工作表，参数0表示这是第一页
				WritableSheet sheet = workbook.createSheet("sheet1", 0);

				Label label = null;
				// 在表格中添加表头
				for (int i = 0; i < headers.length; i++) {
					label = new Label(i, 0, headers[i]);
					sheet.addCell(label);
				}
				// 在表格中添加数据
				for (int i = 0; i < excel_label.length; i++) {
					label = new Label(0, i + 1, excel_label[i]);
					sheet.addCell(label);
					if (obj.get(excel_label[i]) != null) {						
						label = new Label(1, i + 1, obj.getString(excel_label[i]));
						sheet.addCell(label);
					}else{				
						label = new Label(1, i + 1, "");
						sheet.addCell(label);
					}
				}
				// 写入数据并关闭文件
				workbook.write();
				workbook.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("表格生成！");
			
			writeContent(obj);
			
		}
	}
	
	/**
	 * Splits a party string into parallel name and address lists joined by ";". Example with key
	 * "原告": "原告张三，男，住北京市。" splits into pieces 张三, 男, 住北京市 and a trailing empty piece. 张三 is the
	 * first non-empty piece and becomes the name; "住北京市" starts with 住, so the address is "北京市".
	 */
	public static String[] splitNameAddr(String tempStr, String key){
		String returnArray[] = {"",""}; //返回的姓名列表和地址列表中，可能有一个为空	
		String returnTempArray[] = {"",""};
		String str = tempStr.replaceAll("\t", "").replaceAll("\r", "").replaceAll("\n", "");
		String[] peopleStr = str.split(key);
		if(peopleStr.length>0){
			// Two slots per party after the first split piece: even index for the name, odd for
			// the address; a null slot means nothing was found.
			String returnStrArray[] = new String[2*(peopleStr.length-1)];
			for(int i=1; i < peopleStr.length;i++){
				String[] splitStr = peopleStr[i].split("[:：,，。]");
				if(splitStr.length>0){
					// Stops before the last piece so splitStr[j+1] is always in range when a piece
					// is exactly a prefix such as "住址" and the address follows the separator.
					for(int j=0;j<splitStr.length-1;j++){
						if(splitStr[j].length()!=0){
							if(returnStrArray[2*(i-1)]==null){
								returnStrArray[2*(i-1)] = splitStr[j];
							}	
							if(returnStrArray[2*(i-1)+1]==null){								
								for(String key2:keys_addr_array){								
									if(splitStr[j].startsWith(key2)){							
										if(splitStr[j].length()==key2.length()){
											returnStrArray[2*(i-1)+1] = splitStr[j+1];
											break;
										}else if(splitStr[j].length()>key2.length()){
											returnStrArray[2*(i-1)+1] = splitStr[j].substring(key2.length());
										}
										break;
									}
								}
							}	
						}											
					}
					// Fallback: the last piece is tried as an address, and if the party still has
					// neither name nor address, it becomes the name.
					if(returnStrArray[2*(i-1)+1]==null){
						for(String key2:keys_addr_array){	
							if(splitStr[splitStr.length-1].startsWith(key2)){
								returnStrArray[2*(i-1)+1] = splitStr[splitStr.length-1].substring(key2.length());
								break;
							}
						}						
						if(returnStrArray[2*(i-1)+1]==null && returnStrArray[2*(i-1)]==null){
							returnStrArray[2*(i-1)] = splitStr[splitStr.length-1];
						}
					}
				}
			}
			// Null slots still add a ";" so names and addresses stay aligned by party, e.g.
			// parties (A, X) and (B, none) give "A;B" and "X;".
			for(int i=0;i<returnStrArray.length;i++){
				if(i%2 == 0){				
					if(returnStrArray[i] == null){
						returnTempArray[0] = returnTempArray[0] + ";";
					}else{
						returnTempArray[0] = returnTempArray[0] + returnStrArray[i] + ";";
					}					
				}else{
					if(returnStrArray[i] == null){
						returnTempArray[1] = returnTempArray[1] +";";
					}else{
						returnTempArray[1] = returnTempArray[1] + returnStrArray[i] + ";";
					}
				}
			}
			System.out.println("returnTempArray");
			for(String s:returnTempArray)
				System.out.println(s);
			// Removes only the final separator; when the key never occurs there are no slots and
			// both results stay "".
			if(returnTempArray[0].endsWith(";"))
				returnArray[0] = returnTempArray[0].substring(0, returnTempArray[0].length()-1);
			if(returnTempArray[1].endsWith(";"))
				returnArray[1] = returnTempArray[1].substring(0, returnTempArray[1].length()-1);
			System.out.println("returnArray");
			for(String s:returnArray)
				System.out.println(s);
			return returnArray;
		}else{
			return returnArray;
		}	
	}
	
	/**
	 * Splits lawyer text into lawyer names and firm names. Entries are split on semicolons, then
	 * each entry on commas, colons or 、. Example: "甲、乙，丙律师事务所" gives lawyers "甲;乙" and firms
	 * "丙律师事务所". Unlike splitNameAddr, the two lists are not aligned by position.
	 */
	public static String[] splitLawyerAddr (String str){
		String returnArray[] = {"",""}; //返回的律师列表和律所列表中，可能有一个为空	
		String returnTempArray[] = {"",""};
		String[] peopleStr = str.split("[;；]");
		for(int i=0; i < peopleStr.length;i++){
			String[] splitStr = peopleStr[i].split("[:：,，、]");
			for(int j=0;j<splitStr.length;j++){
				// Any piece containing 事务所 counts as a firm; every other piece, empty ones
				// included, counts as a lawyer name.
				if(splitStr[j].indexOf("事务所")!=-1){
					returnTempArray[1] = returnTempArray[1] + splitStr[j] + ";";
				}else{
					returnTempArray[0] = returnTempArray[0] + splitStr[j] + ";";
				}
			}
		}
		if(returnTempArray[0].endsWith(";"))
			returnArray[0] = returnTempArray[0].substring(0, returnTempArray[0].length()-1);
		if(returnTempArray[1].endsWith(";"))
			returnArray[1] = returnTempArray[1].substring(0, returnTempArray[1].length()-1);
		return returnArray;		
	}
	
	/**
	 * Prints every origin2 document whose _id equals the given string as JSON.
	 */
	public static void getOne(String id) throws IOException{
		FindIterable<Document> findIterable = mcoll_all.find(new Document("_id",id)).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {	
			Document obj = mongoCursor.next();	
			System.out.println(obj.toJson());
		}
	}
	
	/**
	 * Counts only the first match in str; a path with no match adds nothing, and a new key starts
	 * at 1.
	 */
	public static void findYear(String str, String match_Str) {
		 String year = "";
		 Pattern pattern = Pattern.compile(match_Str);
		 Matcher matcher = pattern.matcher(str);
		 if (matcher.find()) {	
			 year=matcher.group();	
			 int num;
			 if(!uploadYearMap.containsKey(year)) {
				 uploadYearMap.put(year, 1);
			 } else {
				 num = uploadYearMap.get(year);
				 uploadYearMap.put(year, num+1);
			 }		
		 }
	}
	
	/**
	 * Writes one row per key in uploadYearMap, from row 1 under a 日期/案件个数 header; HashMap order
	 * means the rows are not sorted.
	 */
	public static void writeCQTimeCountToExcel() throws IOException {
		File filePath = new File("D:/知识产权卖数据专题");
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		File file = new File(filePath + "/按日期统计案件个数.xls");
		
		String[] headers = { "日期", "案件个数" };
		try {
			// 创建文件
			if (!file.exists()) {
				file.createNewFile();
			}

			// 打开文件
			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file);
			// 生成名为sheet1的工作表，参数0表示这是第一页
			WritableSheet sheet = workbook.createSheet("sheet1", 0);

			Label label = null;
			// 在表格中添加表头
			for (int i = 0; i < headers.length; i++) {
				label = new Label(i, 0, headers[i]);
				sheet.addCell(label);
			}
			int count = 1;
			for(Map.Entry<String, Integer> entry : uploadYearMap.entrySet()){	
				label = new Label(0, count, entry.getKey());
				sheet.addCell(label);
				label = new Label(1, count, entry.getValue().toString());
				sheet.addCell(label);
				count++;
			}
				
			// 写入数据并关闭文件
			workbook.write();
			workbook.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("表格生成！");
	}
	
/**
 * Returns the first match of match_Str in str, or "" when none; callers test the length to check
 * for presence.
 */
public static String findKeysBoolean(String str, String match_Str) {
	 String returnStr = "";
	 Pattern pattern = Pattern.compile(match_Str);
	 Matcher matcher = pattern.matcher(str);
	 if (matcher.find()) {	
		 returnStr=matcher.group();			
	 }
	 return returnStr;
}
	
	/**
	 * Gathers address-like segments from the party name fields of up to 10000 stored records into
	 * one text file, one segment per line.
	 */
	public static void getAddr() throws IOException {
		String txt = "";
		FindIterable<Document> findIterable = mcoll_chanquan_tiny.find().limit(10000).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {	
			Document obj = mongoCursor.next();		
			
			// String concatenation turns a missing field into the text "null" rather than failing.
			String addr = obj.getString("原告名称");
			addr = addr + obj.getString("被告名称");
			addr = addr + obj.getString("公诉机关名称");
			String[] splitStr = addr.split("[,，。]");
			for(String s:splitStr){
				// Keeps a segment when it holds any single character from keys_addr.
				if(findKeysBoolean(s, keys_addr).length()!=0){
					txt = txt + s+"\r\n";
				}
			}
		}
		
		String tempFile = "D:/知识产权卖数据专题/住所写法1127_1.txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {	
			
			writer.write(txt);
		}catch (Exception e) {
			System.out.println("写入文件错误："+tempFile);
		}
		writer.close();
	}

	/**
	 * Loads every keyword first so the tally is complete before the count sheet is written; the
	 * case export then reads chanquan, which may also hold records from earlier runs.
	 */
	public static void main(String args[]) throws FileNotFoundException, IOException {
			
		for(String s:casecause_chanquan){
			System.out.println(s);
			getMaiData(s);
		}
		writeCQTimeCountToExcel();
		writeCQToExcel();	
						
	}
}
