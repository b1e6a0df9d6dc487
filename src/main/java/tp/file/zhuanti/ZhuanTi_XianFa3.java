/*
 * Scans origin2 records that carry both a basiclabel and a segdata subdocument. For four segdata
 * sections (诉称, 辩称, 本院认为, 本院查明) it keeps whatever FindMatchWord.findKeysMatchStrSentenceXF returns
 * for the keyword 宪法, along with a "1" or "" flag. Records with at least one non-empty result get
 * case labels, province, a numeric judge date and a court level added, then go into
 * zhuanti_xianfa. For 最高 or 高级 courts whose 本院认为 section matched, the full text is also stored and
 * written to a local txt file. main redirects standard output first, so the file names printed
 * during query land in a timestamped .dat file.
 */
package tp.file.zhuanti;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.ChangeDate3;
import tp.util.FindCity;
import tp.util.FindMatchWord;

public class ZhuanTi_XianFa3 {//输出含有宪法的案子

	static MongoClient mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
	static MongoDatabase md = mc.getDatabase("wenshu");
	static MongoCollection mcoll_label = md.getCollection("origin2");
	static MongoCollection mcoll_write  = md.getCollection("zhuanti_xianfa");
	static Document doc = new Document();
	static final Logger LOG = Logger.getLogger(ZhuanTi_XianFa3.class);

	public static void main(String[] args) throws IOException {
		// Must run before query so the printed file names go to the redirected stream instead of
		// the console.
		ZhuanTi_XianFa3.writeListToFile();//控制台写入本地文件
		ZhuanTi_XianFa3.query();
	}
	
	public static void query() throws IOException {

		String str = "宪法";
		BasicDBList condList = new BasicDBList();
		BasicDBObject cond = null;
		Pattern pattern;
		pattern = Pattern.compile("^.*" + str + ".*$", Pattern.CASE_INSENSITIVE);
		cond = new BasicDBObject();
		cond.put("prosecutor_opinion", pattern);
		condList.add(cond);
		cond = new BasicDBObject();
		cond.put("appellant_opinion", pattern);
		condList.add(cond);
		cond = new BasicDBObject();
		cond.put("defender_opinion", pattern);
		condList.add(cond);
		cond = new BasicDBObject();
		cond.put("court_consider", pattern);
		condList.add(cond);
		cond = new BasicDBObject();
		cond.put("court_ascertained", pattern);
		condList.add(cond);
		BasicDBObject query = new BasicDBObject();
		query.put("$group", "province");
		
		FindIterable<Document> findIterable = mcoll_label.find()
				.noCursorTimeout(true);//遍历整个表格
		
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		int count = 0;//统计数量
		boolean flag;//判断每一个字段是否含有宪法
		// Set only when 本院认为 yields a non-empty result; together with the court level it decides
		// whether the full text is kept.
		boolean court_consider_boolean = false;
		while(mongoCursor.hasNext()){
			count++;
			// The count includes skipped records, because it is incremented before the skip check.
			if(count%10000==0){
			LOG.info("count:"+count);
			}
			Document obj = mongoCursor.next(); // 遍历的时候用来迭代的
			Document obj_label = (Document)obj.get("basiclabel");
			Document obj_seg = (Document)obj.get("segdata");
			//跳过seg和label没有的案子
			if(obj.get("segdata")==null||obj.get("basiclabel")==null){
				doc.clear();
				continue;
			}
			LOG.debug("_id:"+obj.get("_id").toString());
			flag = false;
			court_consider_boolean = false;
			doc.append("_id", obj.get("_id").toString());
			
			//原告诉称
			
			if(obj_seg.get("诉称")!=null){
			
			// An empty return means no sentence matched. A non-empty s2 is stored with
			// appellant_opinion_flag "1"; otherwise both fields are "", as they are when the 诉称
			// key is missing.
			String s2 = FindMatchWord.findKeysMatchStrSentenceXF(obj_seg.get("诉称").toString(), str);//data
			
			if(s2.length()!=0){
				doc.append("appellant_opinion", s2);//data
				doc.append("appellant_opinion_flag","1");//label
				flag = true;
			}else{
				doc.append("appellant_opinion","");//data
				doc.append("appellant_opinion_flag","");//label
			}
			}else{
				doc.append("appellant_opinion","");//data
				doc.append("appellant_opinion_flag","");//label
				
			}
			
			//辩护辩称
			
			if(obj_seg.get("辩称")!=null){
            String s3 = FindMatchWord.findKeysMatchStrSentenceXF(obj_seg.get("辩称").toString(), str);//data
			
			if(s3.length()!=0){
				doc.append("defender_opinion", s3);//data
				doc.append("defender_opinion_flag","1");//label
				flag = true;
			}else{
				doc.append("defender_opinion","");//data
				doc.append("defender_opinion_flag","");//label
			}
			}else{
				doc.append("defender_opinion","");//data
				doc.append("defender_opinion_flag","");//label
			}
			
			//本院认为
			
            if(obj_seg.get("本院认为")!=null){
            String s4 = FindMatchWord.findKeysMatchStrSentenceXF(obj_seg.get("本院认为").toString(), str);//data
			
			if(s4.length()!=0){
				court_consider_boolean = true;
				doc.append("court_consider", s4);//data
				doc.append("court_consider_flag","1");//label
				flag = true;
			}else{
				doc.append("court_consider","");//data
				doc.append("court_consider_flag","");//label
			}
			}else{
				doc.append("court_consider","");//data
				doc.append("court_consider_flag","");//label
			}
			
			//本院查明
			
            
            if(obj_seg.get("本院查明")!=null){
            String s5 = FindMatchWord.findKeysMatchStrSentenceXF(obj_seg.get("本院查明").toString(), str);//data
			
			if(s5.length()!=0){
				doc.append("court_ascertained", s5);//data
				doc.append("court_ascertained_flag","1");//label
				flag = true;
			}else{
				doc.append("court_ascertained","");//data
				doc.append("court_ascertained_flag","");//label
			}
			}else{
				doc.append("court_ascertained","");//data
				doc.append("court_ascertained_flag","");//label

			}
			// Label fields are added only for matching records. A matching record without path or
			// any of these label keys throws NullPointerException, which stops the scan.
			if(flag){
				//标签信息写入doc
				doc.append("caseid", obj_label.get("caseid").toString());
				doc.append("casetype", obj_label.get("casetype").toString());
				doc.append("title",FindMatchWord.killComma(obj_label.get("title").toString()));
				
				doc.append("court", obj_label.get("court").toString());
				doc.append("casecause", FindMatchWord.killComma(obj_label.get("casecause").toString()));
				doc.append("proceduretype", obj_label.get("procedure").toString());

				doc.append("province",FindCity.getProvinceFromPath(obj.get("path").toString()));
			    doc.append("judgedate", ChangeDate3.changeJudgeDateToNum(obj_label.get("judgedate_china").toString()));
				
				//法院级别
			    String level = FindMatchWord.findKeys(obj_label.get("court").toString(), FindMatchWord.court_words);
			    if(!level.equals("")){
			    	doc.append("court_level", level);
			    }else{
			    	doc.append("court_level", "");
			    }

			    //最高级或者高级法院并且经过本院认为
				if((level.equals("最高")||level.equals("高级"))&&court_consider_boolean){
					String returnTxt = FindMatchWord.killComma(obj.get("content").toString());
				    doc.append("content", returnTxt);
				    
				    //把文书内容存放到本地文件夹txt
				    
				    String tempFile = "/home/cloud/baselabel_code/txt/"+obj.getString("path").substring(obj.getString("path").lastIndexOf("/")+1);
				    FileOutputStream fos = new FileOutputStream(tempFile);
				    BufferedWriter writer = 
				                        new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
				    try {
				        // The raw content is written to the file, while the stored copy goes
				        // through killComma.
				        writer.write(obj.get("content").toString());
				    } catch (Exception e) {
				        System.out.println("写入文件错误："+tempFile);
				    }
				    writer.close();
				    // Because main redirected standard output, each written file name is recorded
				    // in the .dat log.
				    System.out.println(obj.getString("path").substring(obj.getString("path").lastIndexOf("/")+1));
					
				}else{
					doc.append("content", "");
				}
				//入库
				WriteDataOnce(doc);
			}
			
			//清空doc供下次使用
			doc.clear();
		}
		

	}
	
	/**
	 * 将doc信息改写入库
	 * @param doc
	 */
	public static boolean WriteDataOnce(Document doc) {

		// Returns true on a successful insert and false if insertOne throws, for example on a
		// duplicate _id from a rerun; the error is logged, not rethrown.
		boolean returnBoolean = false;
		LOG.debug("入库之前");
		try {
			//mongoDB入库
			mcoll_write.insertOne(doc);
			returnBoolean = true;
		} catch (Exception e) {
			LOG.info("入库报错");
			e.printStackTrace();
		}
		LOG.debug("入库之后");
		return returnBoolean;
	}

	/**
	 * 将控制台输出重定向到本地文件
	 */
	public static void writeListToFile() {
		
		try {
			// The name is the current time in milliseconds, so each run gets its own log. If the
			// file cannot be created, the exception is printed and output stays on the console.
			PrintStream ps = new PrintStream("/home/cloud/baselabel_code/txt/" + System.currentTimeMillis() + ".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
}
