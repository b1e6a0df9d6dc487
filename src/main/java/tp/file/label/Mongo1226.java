/*
 * Walks a MongoDB collection and hands each document, together with that collection, to
 * FindLabelByMongo.backups1222. It can also extract fragments from documents with case cause 盗窃罪
 * into a text file. Two static clients exist. mc backs md and the four flag-routed test
 * collections, and getCourtData and getSent close it. mongoClient backs the origin2, onlinedata
 * and court collections and the collection main scans. Both clients read the mongo.uri system
 * property, and findSentence tests its exclusions through findKeysBoolean.
 */
package tp.file.label;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

public class Mongo1226 {
	/**
	 * Patterns run with Matcher.find() against single segments, so an unanchored one may hit
	 * anywhere within a segment.
	 */
	static String[] keys_match_reason_xingshi_array = { "^((?!曾).)因涉嫌",
			"^((?!曾).)涉嫌", "[犯|因]+[一-龥、]+罪+?",
			"[以|因]+[一-龥、]+罪判处", "一案", "案由" };// 刑事正则
	static String[] keys_match_reason_daoqie_array = { "盗窃罪" };// 刑事正则
	/**
	 * A segment matching any of these is dropped by findSentence, whichever inclusion pattern hit
	 * it.
	 */
	static String[] keys_match_reason_xingshi_array_no = { "服刑期间", "悔罪",
			"((?!确).)认罪", "原犯罪" }; // 去除刑事正则
	/**
	 * Static accumulator appended to by getSent and never cleared, so repeated calls in one JVM
	 * re-emit earlier fragments.
	 */
	static List<String> all_list = new ArrayList<String>();
	/**
	 * First client, created at class load; md and the test collections below all come from it.
	 */
	static MongoClient mc = new MongoClient(new MongoClientURI(System.getProperty("mongo.uri", "mongodb://203.0.113.10:14726")));
	static MongoDatabase md = mc.getDatabase("wenshu");
	static MongoCollection mcoll_divorce = md.getCollection("divorce");
	static MongoCollection mcoll_theft = md.getCollection("theft");

	static MongoCollection mcoll_cc_tiny = md.getCollection("test_cc_yy");// 测试文书库
	static MongoCollection mcoll_ct_tiny = md.getCollection("test_ct_yy");
	static MongoCollection mcoll_dt_tiny = md.getCollection("test_dt_yy");
	static MongoCollection mcoll_pd_tiny = md.getCollection("test_pd_yy");
	/**
	 * Second client from the same property with a different fallback; when mongo.uri is set, mc
	 * and mongoClient are two connections to the same deployment.
	 */
	static MongoClientURI mongoURI = new MongoClientURI(
			System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017,192.168.12.162:27017,192.168.12.163:27017,192.168.12.164:27017,192.168.12.169:27017,192.168.12.162:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoDatabase mongoDatabase_all = mongoClient
			.getDatabase("wenshu");
	static MongoCollection mcoll_all = mongoDatabase_all
			.getCollection("origin2");
	
	/**
	 * A separate database on mongoClient; main also looks up its target collection here.
	 */
	static MongoDatabase mongoDatabase_tiny = mongoClient
			.getDatabase("datamining");
	static MongoCollection mcoll_online_tiny = mongoDatabase_tiny
			.getCollection("onlinedata");
	static MongoCollection mcoll_court_tiny = mongoDatabase_tiny
			.getCollection("court");
	static String[] table1 = new String[] { "保证合同纠纷", "盗窃罪", "定金合同纠纷", "行政处罚" };
	static String[] table2 = new String[] { "机动车交通事故责任纠纷", "金融借款合同纠纷", "劳动争议", "离婚纠纷" };
	static String[] table3 = new String[] { "买卖合同纠纷", "民间借贷纠纷", "侵害集体经济组织成员权益纠纷", "容留他人吸毒罪" };
	static String[] table4 = new String[] { "生命权、健康权、身体权纠纷", "危险驾驶罪", "物业服务合同纠纷", "信用卡纠纷",
			"刑事赔偿" };
	/**
	 * LinkedHashMap returns table1 through table4 in insertion order when iterated.
	 */
	static Map<String, String[]> tableMap = new LinkedHashMap<String, String[]>();
	static {
		tableMap.put("table1", table1);
		tableMap.put("table2", table2);
		tableMap.put("table3", table3);
		tableMap.put("table4", table4);
	}
	static Document doc = new Document();
	final static Logger LOG = Logger.getLogger(Mongo1226.class);

	/**
	 * 插库(备用)
	 * 
	 * @param doc
	 */
	public static void WriteDataOnce(Document doc) {
		LOG.debug("入库之前");

		LOG.debug("入库之后");
	}

	/**
	 * flag 0 to 3 picks one of the four test collections in declaration order; any other flag is a
	 * no-op. Exceptions are logged and swallowed, so the caller gets no failure signal.
	 */
	public static void WriteDataOnce(Document doc, int flag) {
		LOG.debug("入库之前");
		try {
			switch (flag) {
			case 0:// 测试文书库
				mcoll_cc_tiny.insertOne(doc);
				break;
			case 1:
				mcoll_ct_tiny.insertOne(doc);
				break;
			case 2:
				mcoll_dt_tiny.insertOne(doc);
				break;
			case 3:
				mcoll_pd_tiny.insertOne(doc);
				break;
			}
		} catch (Exception e) {
			LOG.info("入库报错");
			e.printStackTrace();
		}
		LOG.debug("入库之后");
	}

	/**
	 * 更新(备用)
	 * 
	 * @param old_doc
	 * @param new_doc
	 */
	public static void updateDataOnce(Document old_doc, Document new_doc) {
		LOG.debug("更新之前");
		LOG.debug("更新之后");
	}

	/**
	 * Matches on the string form of old_doc's _id and applies new_doc via $set, so fields absent
	 * from new_doc keep their stored values. An old_doc without _id throws NullPointerException
	 * inside the try, and that is only logged.
	 */
	public static void updateDataOnce(Document old_doc, Document new_doc,
			int flag) {
		LOG.debug("更新之前");
		try {
			switch (flag) {
			case 0:// 测试文书库
				mcoll_cc_tiny.updateOne(
						Filters.eq("_id", old_doc.get("_id").toString()),
						new Document("$set", new_doc));
				break;
			case 1:
				mcoll_ct_tiny.updateOne(
						Filters.eq("_id", old_doc.get("_id").toString()),
						new Document("$set", new_doc));
				break;
			case 2:
				mcoll_dt_tiny.updateOne(
						Filters.eq("_id", old_doc.get("_id").toString()),
						new Document("$set", new_doc));
				break;
			case 3:
				mcoll_pd_tiny.updateOne(
						Filters.eq("_id", old_doc.get("_id").toString()),
						new Document("$set", new_doc));
				break;
			}
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		LOG.debug("更新之后");
	}
	
	/**
	 * Variant with no flag: it updates the given collection directly, using the same string _id
	 * filter, the same $set behaviour and the same swallowed errors.
	 */
	public static void updateDataOnce(Document old_doc, Document new_doc,MongoCollection mcoll) {
		LOG.debug("更新之前");
		try {
			mcoll.updateOne(
					Filters.eq("_id", old_doc.get("_id").toString()),
					new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		LOG.debug("更新之后");
	}

	/**
	 * 获取民事数据
	 * 
	 * @param mcoll
	 */
	public static void getCCData(MongoCollection mcoll) {
		// This scan keeps the server's default idle-cursor timeout, since no noCursorTimeout is
		// set.
		int count = 0;
		String _id = "";
		FindIterable<Document> findIterable = null;
		// A non-empty _id restricts the find to that single document; otherwise the whole
		// collection is read.
		if (_id.length() > 0) {
			findIterable = mcoll.find(new Document("_id", _id));
		} else {
			findIterable = mcoll.find();
		}
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			if (count % 10000 == 0)
				LOG.info("cc_count:" + count);
			Document obj = mongoCursor.next();
			LOG.debug(obj.get("_id").toString());
			// 更新标签库
			FindLabelByMongo.backups1222(obj,mcoll);
		}
	}

	/**
	 * 获取刑事数据
	 * 
	 * @param mcoll
	 */
	public static void getCourtData(MongoCollection mcoll) {
		// noCursorTimeout stops the server from closing the cursor during a long run. Each
		// document goes to the one-argument backups1222.
		int count = 0;
		FindIterable<Document> findIterable = mcoll.find()
				.noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			if (count % 10000 == 0)
				LOG.info("court_count:" + count);
			Document obj = mongoCursor.next();
			LOG.debug(obj.get("_id").toString());
			// 更新标签库
			FindLabelByMongo.backups1222(obj);
		}
		// Closes mc, the client behind md and the test collections, but not mongoClient; call this
		// only after all work on mc is done.
		mc.close();
	}

	/**
	 * 打印所有句子并保存
	 * 
	 * @param mcoll
	 * @throws IOException
	 */
	public static void getSent(MongoCollection mcoll) throws IOException {
		// Selects documents whose basiclabel.casecause equals 盗窃罪 exactly, since the pattern is
		// anchored. It also filters basiclabel.casecause2 by regex.
		Pattern casecause = Pattern.compile("^盗窃罪$", Pattern.CASE_INSENSITIVE);
		Pattern casecause2 = Pattern.compile("", Pattern.CASE_INSENSITIVE);
		BasicDBObject query = new BasicDBObject();
		query.put("basiclabel.casecause", casecause);
		query.put("basiclabel.casecause2", casecause2);
		int count = 0;
		FindIterable<Document> findIterable = mcoll.find(query)
				.noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			if (count % 10000 == 0)
				LOG.info("sent_count:" + count);
			Document obj = mongoCursor.next();
			LOG.debug(obj.get("_id").toString());
			// A document lacking content passes null to findSentence, whose split throws
			// NullPointerException and aborts the loop.
			String cont = obj.getString("content");
			List<String> list = findSentence(cont,
					keys_match_reason_daoqie_array);
			all_list.addAll(list);
		}
		// mc closes before the file is written; the fragments already live in all_list.
		mc.close();
		String tempFile = "D:/天平/盗窃1225_1.txt";
		FileOutputStream fos;
		// Opening the stream truncates any existing file at this path, so each run overwrites it.
		fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,
				"UTF-8"));
		try {
			for (String s : all_list) {
				// Each fragment becomes one UTF-8 line ending in CRLF.
				writer.write(s + "\r\n");
			}
		} catch (Exception e) {
			// A write failure is only printed; the writer is still closed below.
			System.out.println("写入文件错误：" + tempFile);
		}
		writer.close();
	}

	/**
	 * 根据关键词对句子(此处为\\，|。)进行查找句段
	 * 
	 * @param text
	 * @param match_Str
	 * @return
	 */
	public static List<String> findSentence(String text, String[] match_Str) {
		List<String> returnList = new ArrayList<String>();
		// Splits on ',', '，' and '。'; e.g. '被告人犯盗窃罪，盗窃罪后悔罪。' yields '被告人犯盗窃罪' and '盗窃罪后悔罪'. With
		// {盗窃罪}, the first is kept and the second dropped because 悔罪 also matches it. Trailing
		// empty segments are removed by split.
		String[] data = text.split("[,，。]");
		for (String s : data) {

			for (String regex : match_Str) {
				// Compiles a new Pattern for every segment and pattern pair.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(s);
				// Kept only if a match_Str pattern finds the segment and no
				// keys_match_reason_xingshi_array_no pattern does. The break adds each segment at
				// most once.
				if (matcher.find()
						&& findKeysBoolean(s, keys_match_reason_xingshi_array_no)
								.length() == 0) {
					returnList.add(s);
					break;
				}
			}

		}
		return returnList;
	}

	/**
	 * 特征词匹配
	 * 
	 * @param text
	 * @param match_Str
	 * @return
	 */
	public static String findKeysBoolean(String text, String[] match_Str) {
		// Tries patterns in array order and returns the text the first successful one matched, or
		// the empty string if none matches.
		String returnStr = "";
		for (String regex : match_Str) {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(text);
			if (matcher.find()) {
				returnStr = matcher.group();
				break;
			}
		}
		return returnStr;
	}

	public static void main(String[] args) throws FileNotFoundException,
			IOException {
		// Scans the one collection named by s in the datamining database, through mongoClient.
		String s="其他";
			LOG.info("案由：" + s + "->开始");
			MongoCollection mcoll_tiny = mongoDatabase_tiny
					.getCollection(s);
			getCCData(mcoll_tiny);
			LOG.info("案由：" + s + "->结束");
		// Closes mongoClient after the scan, since getCCData read a collection from it.
		mongoClient.close();
	}
}
