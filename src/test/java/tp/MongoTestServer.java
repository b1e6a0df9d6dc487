package tp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoCollection;

import org.bson.Document;

import standin.MongoServerStandIn;

/**
 * Surefire listener (see pom.xml): starts the MongoDB stand-in once, in-process, at the port of
 * the mongo.uri that the pom sets, before any class under test loads. Tests reach it through coll().
 */
public class MongoTestServer extends RunListener {

	static MongoClient client;

	@Override
	public void testRunStarted(Description description) {
		String host = new MongoClientURI(System.getProperty("mongo.uri")).getHosts().get(0);
		MongoServerStandIn.start(Integer.parseInt(host.substring(host.indexOf(':') + 1)));
	}

	/** The collection, emptied, for a test to seed. */
	public static MongoCollection<Document> coll(String db, String name) {
		if (client == null) {
			client = new MongoClient(new MongoClientURI(System.getProperty("mongo.uri")));
		}
		MongoCollection<Document> c = client.getDatabase(db).getCollection(name);
		c.deleteMany(new Document());
		return c;
	}
}
