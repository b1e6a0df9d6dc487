package tp.mining.law;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;

import org.apache.log4j.Logger;
import org.bson.Document;

/**
 * Writes labels back to wenshu.origin2.
 */
public class SelectByMongo {

	static MongoClientURI mongoURI = new MongoClientURI(System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoCollection<Document> mcoll_all = mongoClient.getDatabase("wenshu").getCollection("origin2");

	static final Logger LOG = Logger.getLogger(SelectByMongo.class);

	//单条更新mcoll_all，带自定义的doc更新形式
	public static void updateDataOnce(Document old_doc, Document new_doc) {
		try {
			mcoll_all.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
	}
}
