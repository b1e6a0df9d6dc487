/*
 * Queries sampledata for up to 20 documents whose basiclabel.casecause is exactly 离婚纠纷. For each
 * one it makes a folder named after the title under D:/案件特征, holding an .xls sheet with the
 * mininglabel 案件特征 list and a .txt file with the content field. getTeZhengData drives the loop and
 * creates the folder that writeTeZhengContent then writes into. The client and collections are
 * static fields opened when the class loads, with the URI taken from the mongo.uri system property
 * or a default.
 */
package cxy.file;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.log4j.Logger;
import org.bson.Document;

public class TeZheng {

	/**
	 * The URI is resolved once at class load, so mongo.uri must be set before the class is first
	 * used.
	 */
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
	static MongoCollection mcoll_sample_tiny = mongoDatabase_tiny.getCollection("sampledata");

	static Document doc = new Document();

	final static Logger LOG = Logger.getLogger(TeZheng.class);

	public static void getTeZhengData() throws IOException {
		int count = 0;
		// The ^ and $ anchors make this a match on the whole field, not a substring match.
		Pattern pattern = Pattern.compile("^离婚纠纷$",
				Pattern.CASE_INSENSITIVE);
		BasicDBObject query = new BasicDBObject();
		query.put("basiclabel.casecause", pattern);
		FindIterable<Document> findIterable = mcoll_sample_tiny.find(
				query).limit(20).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		Document obj = null;
		Document obj_tezheng = null;
		Document obj_basic = null ;
		while (mongoCursor.hasNext()) {
			count++;
			
			obj = mongoCursor.next();
			obj_tezheng = (Document) obj.get("mininglabel");
			obj_basic = (Document) obj.get("basiclabel");
			String title = obj_basic.getString("title");
			
			// The title is used as-is for the folder and file names, so documents with the same
			// title share one folder and overwrite each other's files.
			File filePath = new File("D:/案件特征/"+title);
			if(!filePath.exists()){
				 filePath.mkdirs();
			}
			
			File file = new File(filePath+"/"+title+".xls");
			String[] headers = { "案件特征"}; // excel的表头
			try {
				if (!file.exists()) {
					file.createNewFile(); // 不存在，则创建
				}
				WritableWorkbook workbook = Workbook
						.createWorkbook(new File(filePath+"/"+title+".xls")); // 创建一个Excel文件
				WritableSheet sheet = workbook.createSheet("sheet1", 0); // 创建一个表单
				Label label = null;
				for (int i = 0; i < headers.length; i++) {
					// Row 0 holds the header, so data rows start at row 1.
					label = new Label(i, 0, headers[i]);
					sheet.addCell(label);
				}
				
				ArrayList<String> tezheng_array = (ArrayList<String>) obj_tezheng.get("案件特征");
				for (int i = 0; i < tezheng_array.size(); i++) {

					// Each item goes in column 0, with item i in row i+1; three items fill rows 1
					// to 3.
					label = new Label(0, i + 1, tezheng_array.get(i));
					sheet.addCell(label);

				}

				workbook.write(); // 写入其中
				workbook.close();
			} catch (Exception e) {
				// A spreadsheet failure is only printed, and the .txt below is still written.
				e.printStackTrace();
			}
			System.out.println("表格生成！");
			
			TeZheng.writeTeZhengContent(obj);
			System.out.println("count:"+count);

		}
	}

	public static void writeTeZhengContent(Document doc) throws IOException {

		String content = null;
		Document basic = (Document) doc.get("basiclabel");
		content = doc.getString("content");
		String title = basic.getString("title");

		// An empty title or empty content means no .txt is written for this document.
		if (title.length() != 0 && content.length() != 0) {
			
			String tempFile = "D:/案件特征/"+title+"/"+title+".txt";
			
			// Replaces any existing file with the same title.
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

		TeZheng.getTeZhengData();
		

	}

}
