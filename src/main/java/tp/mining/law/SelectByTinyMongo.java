package tp.mining.law;

import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;

import org.apache.log4j.Logger;
import org.bson.Document;

/**
 * Writes labels back to the collection the caller hands in.
 */
public class SelectByTinyMongo {

	static final Logger LOG = Logger.getLogger(SelectByTinyMongo.class);

	//单条更新mcoll，带自定义的doc更新形式
	public static void updateDataOnce(Document old_doc, Document new_doc, MongoCollection mcoll) {
		try {
			mcoll.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
	}
}
