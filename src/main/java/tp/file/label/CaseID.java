package tp.file.label;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoCollection;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.mining.law.SelectByTinyMongo;

/**
 * Writes the case ids found by FindLabelByMongo.readDoc4: new records into datamining.caseid, or
 * basiclabel.caseid into the collection the caller hands in.
 */
public class CaseID {

	static MongoClientURI mongoURI = new MongoClientURI(System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoCollection<Document> mcoll_caseid = mongoClient.getDatabase("datamining").getCollection("caseid");

	static final Logger LOG = Logger.getLogger(CaseID.class);

	//单条存入caseid
	public static void WriteDataOnce(Document doc) {
		try {
			mcoll_caseid.insertOne(doc);
		} catch (Exception e) {
			LOG.info("入库报错");
			e.printStackTrace();
		}
	}

	public static void updateDataOnce(Document old_doc, Document new_doc, MongoCollection mcoll) {
		SelectByTinyMongo.updateDataOnce(old_doc, new_doc, mcoll);
	}
}
