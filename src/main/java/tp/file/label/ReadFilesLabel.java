package tp.file.label;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;

import org.apache.log4j.Logger;
import org.bson.Document;

/**
 * Writes the labels of the gazette and guiding cases that FindLabelByFile reads to
 * datamining.gongbao_anli.
 */
public class ReadFilesLabel {

	static MongoClientURI mongoURI = new MongoClientURI(System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoCollection<Document> mcoll_anli_tiny = mongoClient.getDatabase("datamining").getCollection("gongbao_anli");

	static final Logger LOG = Logger.getLogger(ReadFilesLabel.class);

	//单条存入gongbao_anli
	public static void WriteDataOnce(Document doc) {
		try {
			mcoll_anli_tiny.insertOne(doc);
		} catch (Exception e) {
			LOG.info("入库报错");
			e.printStackTrace();
		}
	}

	//单条更新gongbao_anli中_id为id的文档
	public static void updateDataOnce(String id, Document new_doc) {
		try {
			mcoll_anli_tiny.updateOne(Filters.eq("_id", id), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
	}
}
