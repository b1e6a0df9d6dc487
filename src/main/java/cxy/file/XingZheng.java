/*
 * For each of five fixed case causes, queries origin2 in wenshu for documents whose
 * basiclabel.casecause matches the cause exactly. Each match's content field is written to a UTF-8
 * .txt file under D:/天平, named after the last segment of its path field. main calls
 * getXingZhengData once per cause, and that method passes each document to writeContent. The
 * client and collections are static fields opened at class load, with the URI taken from the
 * mongo.uri property or a default.
 */
package cxy.file;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

public class XingZheng {

	static MongoClientURI mongoURI = new MongoClientURI(
			System.getProperty("mongo.uri", "mongodb://<user>:<password>@db.example:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);

	static MongoDatabase mongoDatabase_all = mongoClient
			.getDatabase("wenshu");
	static MongoCollection mcoll_all = mongoDatabase_all
			.getCollection("origin2");

	static MongoDatabase mongoDatabase_tiny = mongoClient
			.getDatabase("datamining");
	static MongoCollection mcoll_online_tiny = mongoDatabase_tiny
			.getCollection("onlinedata");
	static MongoCollection mcoll_court_tiny = mongoDatabase_tiny
			.getCollection("court");
	static MongoCollection mcoll_xingzheng_tiny = mongoDatabase_tiny
			.getCollection("xingzheng");

	
	
	/**
	 * Each entry becomes a regex; the （） here are full-width characters, so they match literally
	 * and are not regex groups.
	 */
	static String[] casecause_xingzheng = { "公安行政管理", "治安管理（治安）",
		"消防管理（消防）", "道路交通管理（道路）", "其他（公安）"};
	

	static Document doc = new Document();

	final static Logger LOG = Logger.getLogger(XingZheng.class);

	

	public static void WriteDataOnce(Document doc) {
		LOG.debug("入库之前");
		try {
			// An insert error is logged and printed but not rethrown, so callers cannot tell
			// success from failure.
			mcoll_xingzheng_tiny.insertOne(doc);
		} catch (Exception e) {
			LOG.info("入库报错");
			e.printStackTrace();
		}

		LOG.debug("入库之后");
	}

	public static void updateDataOnce(Document old_doc, Document new_doc) {
		LOG.debug("更新之前");
		try {
			// $set replaces only the fields present in new_doc and leaves the other fields of the
			// matched document unchanged.
			mcoll_xingzheng_tiny.updateOne(
					Filters.eq("_id", old_doc.get("_id").toString()),
					new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		LOG.debug("更新之后");
	}

	public static void getXingZhengData(String casecause) throws IOException {
		int count = 0;
		// The cause is placed in the pattern unescaped, so any regex metacharacters in it take
		// effect.
		Pattern pattern = Pattern.compile("^" + casecause + "$",
				Pattern.CASE_INSENSITIVE);
		BasicDBObject query = new BasicDBObject();
		query.put("basiclabel.casecause", pattern);
		FindIterable<Document> findIterable = mcoll_all.find(
				query).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		Document obj = null;
		while (mongoCursor.hasNext()) {
			obj = mongoCursor.next();
			count++;
			
			XingZheng.writeContent(obj);
			System.out.println("count:"+count);
		}
	}


	

	
	public static void writeContent(Document doc) throws IOException {

		String content = null;
		Document obj = (Document) doc.get("basiclabel");
		String path = doc.getString("path");
		// The name is the text after the last '/': for "a/b/c" it is "c", and a path with no '/'
		// is used whole because lastIndexOf gives -1 and substring(0) follows.
		String title = path.substring(path.lastIndexOf("/")+1);
		content = doc.getString("content");

		if (title.length() != 0 && content.length() != 0) {
			

			// Documents whose paths end in the same name overwrite one another's file.
			String tempFile = "D:/天平/"+title+".txt";

			FileOutputStream fos = new FileOutputStream(tempFile);
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
			// 写入中文字符时解决中文乱码问题
			
			try {
				writer.write(content);
			} catch (Exception e) {
				System.out.println("写入文件错误：" + tempFile);
			}
			writer.close();
		}
	}
		
	public static void deleteDataOne(String id) {

	}


	public static void main(String[] args) throws FileNotFoundException,
			IOException {
		// Causes run in array order, each with its own query and its own counter starting at 0.
		for (String s : XingZheng.casecause_xingzheng) {

			XingZheng.getXingZhengData(s);	
			
		}
	}

}
