/*
 * Tallies how often each court name occurs in MongoDB judgment records and writes the counts to
 * text files, largest first. It also writes derived court and title fields back into the court
 * collection, and lists records whose court appears on an error list. The counting scans share the
 * static courtMap, and only getCourt9Data clears it afterwards. The update scans reuse the static
 * doc and clear it after each record. getErrorCourtData matches nothing until readCourtFileToMap
 * has filled courtError.
 */
package tp.test;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.label.split.SearchCourt;
import tp.util.FileCharsetDetector;

public class CourtTest {

	/**
	 * Both clients take their URI from the system property "mongo.uri" when it is set, so in that
	 * case they connect to the same server.
	 */
	static MongoClient mc = new MongoClient(new MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
	static MongoDatabase md = mc.getDatabase("wenshu");
	/**
	 * Only getDataCount and deleteDataOne use this handle.
	 */
	static MongoCollection mcoll_read = md.getCollection("origin2");
	static MongoCollection mcoll_lihun = md.getCollection("lihun_yy");
	static MongoCollection mcoll_courtNull = md.getCollection("courtNull_yy");
	static MongoClientURI mongoURI = new MongoClientURI(
			System.getProperty("mongo.uri", "mongodb://<username>:<password>@192.168.12.161:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoDatabase mongoDatabase_all = mongoClient.getDatabase("wenshu");
	/**
	 * This is the source collection scanned by getCourtData, getCourt9Data, getErrorCourtData and
	 * getAllCourtData.
	 */
	static MongoCollection mcoll_all = mongoDatabase_all.getCollection("origin2");
	static MongoDatabase mongoDatabase_tiny = mongoClient.getDatabase("datamining");
	static MongoCollection mcoll_online_tiny = mongoDatabase_tiny.getCollection("onlinedata");
	/**
	 * Read by getCourt8Data and the court2/court scans, and the target of every insert and update
	 * here.
	 */
	static MongoCollection mcoll_court_tiny = mongoDatabase_tiny.getCollection("court");
	static Map<String, Integer> yearMap = new HashMap<>();
	/**
	 * Maps court name to number of records and is shared by the counting scans, so running
	 * getCourtData then getCourt8Data in one run sums both tallies into one file.
	 */
	static Map<String, Integer> courtMap = new HashMap<>();
	/**
	 * Maps a record id to its court name plus a content snippet; filled by getErrorCourtData.
	 */
	static Map<String, String> courtIDMap = new HashMap<>();
	/**
	 * Only its keys matter to getErrorCourtData: each key is a court name to flag.
	 */
	static Map<String, String> courtError = new HashMap<>();
	/**
	 * One scratch Document reused for every update; it is cleared after each call so fields from
	 * one record do not carry into the next.
	 */
	static Document doc = new Document();
	static String courtMapPath = "D:/天平/法院/" + "法院问题0927.txt";
	static final Logger LOG = Logger.getLogger(CourtTest.class);

	/**
	 * 一次写入
	 */
	public static void WriteDataOnce(Document doc) {

		// Inserts into the court collection, not origin2.
		mcoll_court_tiny.insertOne(doc);

	}

	public static void WriteDataOnce500(Document doc) {

	}

	public static void WriteDataOnceNull(Document doc) {

	}

	public static void WriteDataOnce500Null(Document doc) {

	}

	public static void WriteDataMany(List<Document> list) {
	}

	public static void updateDataOnce(Document old_doc, Document new_doc) {
		LOG.debug("更新之前");

		try {
			// The filter compares _id with old_doc's _id as a string, so a stored _id must equal
			// that text to match. $set changes only the fields in new_doc. Failures are logged and
			// swallowed, so one bad update does not stop a scan.
			mcoll_court_tiny.updateOne(Filters.eq("_id", old_doc.get("_id").toString()),
					new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		LOG.debug("更新之后");

	}

	public static void getDataCount() {
		System.out.println(mcoll_read.count());

	}

	public static void getCourtData() throws IOException {
		int count = 0;
		// noCursorTimeout keeps the server from closing the cursor during a long full-collection
		// scan.
		FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			Document obj_label = (Document) obj.get("basiclabel");
			// A record without basiclabel or basiclabel.court throws here and ends the scan before
			// any file is written.
			String court = obj_label.get("court").toString();
			// A name seen for the first time gets 1, and each later sighting adds 1.
			if (!courtMap.containsKey(court)) {
				courtMap.put(court, 1);
			} else {
				int num = courtMap.get(court);
				courtMap.put(court, num + 1);
			}
		}
		List<Map.Entry<String, Integer>> list_Data = new ArrayList<>(courtMap.entrySet());// 转换为list
		// Sorts by descending count: compare(5, 3) returns 3 - 5 = -2, so the entry with 5 comes
		// first.
		Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
				return o2.getValue() - o1.getValue();// 大的放前面
			}
		});
		// 排序后,写入文件
		String tempFile = "D:/天平/法条/全量数据court_1011_1.txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {
			for (Map.Entry<String, Integer> entry : list_Data) {
				// Each line is "court,count" ending in CRLF.
				writer.write(entry.getKey() + "," + entry.getValue() + "\r\n");
			}
		} catch (Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		}
		// Runs after the try, so the writer is closed even when a write error was caught and
		// printed.
		writer.close();

	}

	// basicLabel{"法院".Value}
	public static void getCourt9Data() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			Document obj_label = (Document) obj.get("basiclabel");
			// Reads the key "法院" instead of court, and skips records lacking it rather than
			// failing.
			if (obj_label.get("法院") != null) {
				String court = obj_label.get("法院").toString();
				if (!courtMap.containsKey(court)) {
					courtMap.put(court, 1);
				} else {
					int num = courtMap.get(court);
					courtMap.put(court, num + 1);
				}
			}
		}
		List<Map.Entry<String, Integer>> list_Data = new ArrayList<>(courtMap.entrySet());// 转换为list
		Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
				return o2.getValue() - o1.getValue();// 大的放前面
			}
		});
		// 排序后,写入文件
		String tempFile = "/home/cloud/baselabel_code/全量数据basiclabelcourt_1204_1.txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {
			for (Map.Entry<String, Integer> entry : list_Data) {
				writer.write(entry.getKey() + "," + entry.getValue() + "\r\n");
			}
		} catch (Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		}
		writer.close();
		// Clearing lets a later count in the same run start from zero.
		courtMap.clear();
	}

	public static void getCourt8Data() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			// Counts the court8 field of the court collection itself; records without it are
			// skipped.
			if (obj.get("court8") != null) {
				String court = obj.get("court8").toString();
				if (!courtMap.containsKey(court)) {
					courtMap.put(court, 1);
				} else {
					int num = courtMap.get(court);
					courtMap.put(court, num + 1);
				}
			}

		}
		List<Map.Entry<String, Integer>> list_Data = new ArrayList<>(courtMap.entrySet());// 转换为list
		Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
				return o2.getValue() - o1.getValue();// 大的放前面
			}
		});
		// 排序后,写入文件
		String tempFile = "D:/天平/法院/全量数据court8_1020_1.txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {
			for (Map.Entry<String, Integer> entry : list_Data) {
				writer.write(entry.getKey() + "," + entry.getValue() + "\r\n");
			}
		} catch (Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		}
		writer.close();
	}

	public static void getCourt2DataToCourt3() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			// Every record must have court2. Its formatted form from SearchCourt.formatCourt is
			// stored as court3.
			String court = obj.get("court2").toString();
			String court_format = SearchCourt.formatCourt(court);
			doc.append("court3", court_format);
			updateDataOnce(obj, doc);
			doc.clear();
		}
	}

	public static void getCourtNotNullCourt2Null() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			String court = obj.get("court").toString();
			String court2 = obj.get("court2").toString();
			// Only records with a non-empty court and an empty court2 get court4. Both fields must
			// exist, or toString throws.
			if (court.length() != 0 && court2.length() == 0) {
				String court_format = SearchCourt.formatCourt(court);
				doc.append("court4", court_format);
				updateDataOnce(obj, doc);
				doc.clear();
			}
		}
	}

	public static void getErrorCourtData() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			Document obj_label = (Document) obj.get("basiclabel");
			String court = obj_label.get("court").toString();
			String id = obj.get("_id").toString();
			String content = obj.get("content").toString();
			// For a flagged court, the snippet runs up to and including the first "法院". If it sits
			// at index 10, substring(0, 12) is used. If it is absent, indexOf gives -1, so only
			// the first character is kept. Empty content gives min(1, 0) = 0 and an empty snippet.
			if (courtError.containsKey(court)) {
				String txtValue = court + "==>\r\n"
						+ content.substring(0, Math.min(content.indexOf("法院") + 2, content.length()));
				// A repeated id overwrites the earlier entry.
				courtIDMap.put(id, txtValue);
			}
		}
		// 写入文件
		String tempFile = "D:/天平/法院/全量错误数据法院0928_1.txt";
		FileOutputStream fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
		try {
			// HashMap order is unspecified. Each block is the id line, then the court and snippet,
			// then a blank line.
			for (Map.Entry<String, String> entry : courtIDMap.entrySet()) {
				writer.write(entry.getKey() + "\r\n" + entry.getValue() + "\r\n\r\n");
			}
		} catch (Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		}
		writer.close();
	}

	// 将basiclabel中的title写入court集合对应记录的title字段
	public static void getAllCourtData() throws IOException {
		int count = 0;
		FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			count++;
			LOG.debug(count);
			Document obj = mongoCursor.next();
			Document obj_label = (Document) obj.get("basiclabel");
			String court = obj_label.get("court").toString();
			String id = obj.get("_id").toString();
			String content = obj.get("content").toString();
			String title = obj_label.get("title").toString();
			// The title from origin2 is set on the court record whose _id string equals this
			// origin2 _id. Records with no such match are left unchanged.
			doc.append("title", title);
			updateDataOnce(obj, doc);
			doc.clear();
		}
	}

	public static void deleteDataOne(String id) {
		// Matches _id by string and removes at most one document.
		mcoll_read.deleteOne(Filters.eq("_id", id));
	}

	/**
	 * 读文件文本内容
	 *
	 * @param filePath
	 */
	public static void tidyYear(File filePath) throws FileNotFoundException, IOException {
		// The charset is guessed by FileCharsetDetector before opening. The loop reads to the end
		// and keeps only a local line count. Read errors are printed, not rethrown.
		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) {
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				int count = 0;

				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					count++;
				}

			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}

		}
	}

	/**
	 * 读文件文本内容
	 *
	 * @param filePath
	 */
	public static void matchCourt(File filePath) {

		// 其中一行读取内容
		String[] singleLine = null;
		try {

			// The file is always decoded as UTF-8, whatever its real encoding.
			String encoding = "UTF-8";// 文件编码
			File file = filePath;
			if (file.isFile() && file.exists()) {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;

				while ((lineTxt = bufferedReader.readLine()) != null) {
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportMap读取文件内容出错:" + filePath.getAbsolutePath());
		}
	}

	public static void main(String[] args) throws IOException {
		// Only the 法院-key scan runs; every other scan must be called in code.
		getCourt9Data();

	}

	/**
	 * 读文件文本内容,每行按逗号拆分后存入courtError
	 *
	 * @param filePath
	 */
	public static Map<String, String> readCourtFileToMap(File filePath) {

		// The method returns this new map, while the parsed pairs go into the static courtError.
		Map<String, String> reason = new HashMap<String, String>();
		// 其中一行读取内容
		String[] singleLine = null;
		try {

			String encoding = "UTF-8";// 文件编码
			File file = filePath;
			if (file.isFile() && file.exists()) {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;

				while ((lineTxt = bufferedReader.readLine()) != null) {
					// Blank lines and lines without a comma are skipped.
					if (lineTxt.length() == 0 || lineTxt.indexOf(",") == -1)
						continue;

					// The line is trimmed and split, so "甲,乙" gives key 甲 and value 乙. "甲," splits
					// to just ["甲"], because trailing empty parts are dropped. Index 1 then throws
					// and the line is printed.
					singleLine = lineTxt.trim().split(",");
					try {
						// A duplicate court name keeps the value from its last line.
						courtError.put(singleLine[0], singleLine[1]);
					} catch (Exception e) {
						System.out.println("=====>>" + lineTxt);
					}

				}

			} else {
				// If the path is not a readable file, only this message appears, and courtError is
				// left as it was.
				System.out.println("ImportMap找不到指定的文件" + file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportMap读取文件内容出错:" + filePath.getAbsolutePath());
		}
		return reason;
	}

}
