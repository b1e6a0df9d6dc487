/*
 * Copies every record of zhuanti_xianfa into zhuanti_xianfa2 and replaces each of the five section
 * texts with a flag: "1" when the text is present and non-empty, "" otherwise. Case label fields
 * are copied as strings only when the source has them. The shared static doc is filled for each
 * record, written by WriteDataOnce and cleared before the next record.
 */
package tp.file.zhuanti;

import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import org.apache.log4j.Logger;
import org.bson.Document;

public class ZhuanTi_XianFa2 {//将含有宪法的字段转为标记后入库

	static MongoClient mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
	static MongoDatabase md = mc.getDatabase("wenshu");
	static MongoCollection mcoll_label = md.getCollection("origin2");
	static MongoCollection mcoll_seg = md.getCollection("segdata3_jh");
	/**
	 * The source is the keyword-scan output, and the destination receives the flagged copy.
	 */
	static MongoCollection mcoll_read  = md.getCollection("zhuanti_xianfa");
	static MongoCollection mcoll_write  = md.getCollection("zhuanti_xianfa2");
	static Document doc = new Document();
	static final Logger LOG = Logger.getLogger(ZhuanTi_XianFa2.class);

	public static void query() {

		FindIterable<Document> findIterable = mcoll_read.find()
				.noCursorTimeout(true);//遍历整个表格
		
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		boolean flag;
		while(mongoCursor.hasNext()){
			Document objs = mongoCursor.next(); // 遍历的时候用来迭代的
			flag = false;

			LOG.debug("seg_id:"+objs.get("_id").toString());
			// Keeping the _id gives a one-to-one match with the source, but a rerun into a
			// non-empty zhuanti_xianfa2 makes every insert fail as a duplicate key.
			doc.append("_id", objs.get("_id").toString());
			
			//公诉机关
			
			if(objs.get("prosecutor_opinion")==null||objs.get("prosecutor_opinion").toString().length()==0){
				// A missing key and an empty string both map to "". Any non-empty text, even a
				// single character, maps to "1".
				doc.append("prosecutor_opinion","");
			}else{
				doc.append("prosecutor_opinion", "1");
			}
			
			//辩护
			
			if(objs.get("defender_opinion")==null||objs.get("defender_opinion").toString().length()==0){
				doc.append("defender_opinion","");
			}else{
				doc.append("defender_opinion", "1");
			}
			
			//本院查明
			
			if(objs.get("court_ascertained")==null||objs.get("court_ascertained").toString().length()==0){
				doc.append("court_ascertained","");
			}else{
				doc.append("court_ascertained", "1");
			}
			
			//本院认为
			
			if(objs.get("court_consider")==null||objs.get("court_consider").toString().length()==0){
				doc.append("court_consider","");
			}else{
				doc.append("court_consider", "1");
			}
			
			//原告诉称
			
			if(objs.get("appellant_opinion")==null||objs.get("appellant_opinion").toString().length()==0){
				doc.append("appellant_opinion","");
			}else{
				doc.append("appellant_opinion", "1");
			}
			
			//case_info
			
			if(objs.get("court")!=null){
				// Unlike the section flags, which are always written, absent label fields are left
				// out of the output entirely.
				doc.append("court", objs.get("court").toString());//审判法院
			}
			
			if(objs.get("caseid")!=null){
				doc.append("caseid", objs.get("caseid").toString());//案号
			}
			
			if(objs.get("casetype")!=null){
			doc.append("casetype",objs.get("casetype").toString());//案件类型
			}
			
			if(objs.get("casecause")!=null){
			doc.append("casecause",objs.get("casecause").toString());//案由
			}
			
			if(objs.get("doctype")!=null){
			doc.append("doctype", objs.get("doctype").toString());//文件类型
			}
			
			if(objs.get("proceduretype")!=null){
			doc.append("proceduretype",objs.get("proceduretype").toString());//审判方式
			}
			
			if(objs.get("judgedate")!=null){
			doc.append("judgedate",objs.get("judgedate").toString());//裁判日期
			}
			
			if(objs.get("title")!=null){
			doc.append("title",objs.get("title").toString());//标题
			}
			
			if(objs.get("province")!=null){
			doc.append("province", objs.get("province").toString());
		    }
			
			// Every source record is written whatever its flags, and clearing afterwards stops
			// optional label fields from carrying into the next record.
			WriteDataOnce(doc);

			//清空doc供下次使用
			doc.clear();
		}

	}
	
	/**
	 * 将doc信息改写入库
	 * @param doc
	 */
	public static boolean WriteDataOnce(Document doc) {

		// Returns true on a successful insert and false when insertOne throws; the error is logged
		// and printed, not rethrown.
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
	
}
