/*
 * Scans every document in segdata3_jh and keeps the five opinion and court sections that contain
 * the keyword 宪法. Each hit is enriched with province and case labels from origin2 and written to
 * zhuanti_xianfa. query fills the shared static doc with the _id and section texts, then calls
 * queryMore, which appends the label fields, hands doc to WriteDataOnce and clears it. Because doc
 * is shared, queryMore must only run after query has filled it.
 */
package tp.file.zhuanti;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.ChangeDate3;
import tp.util.FindCity;
import tp.util.FindMatchWord;

public class ZhuanTi_XianFa {//输出含有宪法的案子

	/**
	 * The connection string comes from the mongo.uri system property, with a built-in default, and
	 * every collection below shares this client.
	 */
	static MongoClient mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
	static MongoDatabase md = mc.getDatabase("wenshu");
	static MongoCollection mcoll_label = md.getCollection("origin2");
	static MongoCollection mcoll_seg = md.getCollection("segdata3_jh");
	static MongoCollection mcoll_write  = md.getCollection("zhuanti_xianfa");
	/**
	 * Reusable buffer for the record being built: query and queryMore both append to it, and it
	 * must be cleared before the next source document.
	 */
	static Document doc = new Document();
	static final Logger LOG = Logger.getLogger(ZhuanTi_XianFa.class);

	/**
	 * 按id查询标签信息
	 *doc中添加省份及案件信息后入库
	 * 
	 */
	public static void queryMore(String id) {

		Pattern pattern = Pattern.compile("^"+id+'$', Pattern.CASE_INSENSITIVE);
		BasicDBObject query = new BasicDBObject();
		query.put("_id", pattern);  
		//过滤条件
		FindIterable<Document> findIterable = mcoll_label.find(new Document("_id",id)).noCursorTimeout(true);//遍历某个id
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		Document obj = new Document(); // 遍历的时候用来迭代的
		// If no origin2 record matches, the loop body never runs and doc is still inserted with
		// only the segment fields.
		while(mongoCursor.hasNext()){
			obj = mongoCursor.next();
			LOG.debug("label_id:"+obj.get("_id").toString());
			//采集省份
			doc.append("province",FindCity.getProvinceFromPath(obj.get("path").toString()));
			Document objs = (Document)obj.get("basiclabel");
			doc.append("court",objs.get("court").toString());//审判法院
			
			doc.append("caseid", objs.get("caseid").toString());//案号
			
			doc.append("casetype",objs.get("casetype").toString());//案件类型
			
			doc.append("casecause",objs.get("casecause").toString());//案由
			
			doc.append("doctype", objs.get("doctype").toString());//文件类型
			
			doc.append("proceduretype",objs.get("procedure").toString());//审判方式
			
			doc.append("title",objs.get("title").toString());//标题
			
			doc.append("judgedate",ChangeDate3.changeJudgeDateToNum(objs.get("judgedate_china").toString()));//裁判日期

		}
		
		WriteDataOnce(doc);
		//清空doc供下次使用
		doc.clear();
	}

	public static void query() {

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
		query.put("$or", condList);
		
		// The whole collection is read without a filter, and the keyword test is done per document
		// below.
		FindIterable<Document> findIterable = mcoll_seg.find()
				.noCursorTimeout(true);//遍历整个表格
		
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		int count = 0;//统计数量
		boolean flag;//判断每一个字段是否含有宪法
		while(mongoCursor.hasNext()){
			// Progress is logged at counts 10000, 20000 and so on.
			count++;
			if(count%10000==0){
			LOG.info("count:"+count);
			}
			Document objs = mongoCursor.next(); // 遍历的时候用来迭代的
			flag = false;

			LOG.debug("seg_id:"+objs.get("_id").toString());
			// The segment _id becomes the _id of the inserted record, so rerunning into the same
			// collection makes every insert fail as a duplicate key.
			doc.append("_id", objs.get("_id").toString());
			
			//公诉机关
			
			if(FindMatchWord.findKeysMatchStrBoolean(objs.get("公诉机关称").toString(), str)){
				// A section keeps its full text when it contains the keyword and is stored as ""
				// otherwise, so every output record has all five fields.
				doc.append("prosecutor_opinion", objs.get("公诉机关称").toString());
				flag = true;
			}else{
				doc.append("prosecutor_opinion","");
			}
			
			//原告诉称
			
			if(FindMatchWord.findKeysMatchStrBoolean(objs.get("原告诉称").toString(), str)){
				doc.append("appellant_opinion", objs.get("原告诉称").toString());

				flag = true;
			}else{
				doc.append("appellant_opinion","");
			}
			
			//辩护
			
			if(FindMatchWord.findKeysMatchStrBoolean(objs.get("被告辩称").toString(), str)){
				doc.append("defender_opinion", objs.get("被告辩称").toString());
				flag = true;
			}else{
				doc.append("defender_opinion","");
			}
			
			//本院认为
			
			if(FindMatchWord.findKeysMatchStrBoolean(objs.get("本院认为").toString(), str)){
				doc.append("court_consider", objs.get("本院认为").toString());
				flag = true;
			}else{
				doc.append("court_consider","");
			}
			
			//本院查明
			
			if(FindMatchWord.findKeysMatchStrBoolean(objs.get("本院查明").toString(), str)){
				doc.append("court_ascertained", objs.get("本院查明").toString());
				flag = true;
			}else{
				doc.append("court_ascertained","");
			}
			
			// Only records with at least one matching section reach queryMore, which writes and
			// clears doc; otherwise doc is cleared here.
			if(flag){
				queryMore(objs.get("_id").toString());
			}else{
				doc.clear();
			}
			//如果这个字段都没有，doc也要置空
			
		}

	}
	
	/**
	 * 将doc信息改写入库
	 * @param doc
	 */
	public static boolean WriteDataOnce(Document doc) {

		// Returns true once insertOne succeeds and false when it throws, for example on a
		// duplicate _id; the error is logged and printed, not rethrown.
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
