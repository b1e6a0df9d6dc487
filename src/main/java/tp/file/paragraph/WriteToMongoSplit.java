/*
 * Offers static helpers over the baselabel3 collection in database wenshu: insert one or many
 * documents, print the count, print all documents or a filtered sample, and delete by _id. The
 * client and collection are opened once in the static initializer and shared by every helper; main
 * only prints the whole collection.
 */
package tp.file.paragraph;

import com.mongodb.BasicDBObject;
import com.mongodb.Block;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.util.List;

import org.bson.Document;

public class WriteToMongoSplit {
	
	static MongoClient mc;
	static MongoDatabase md;
	static MongoCollection mcoll;
	static Document doc;
	
	public WriteToMongoSplit(){
	}
	
	static{
		// The server location comes from the mongo.uri system property, so a run can point at
		// another server with -Dmongo.uri=... without code changes.
		mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
		md = mc.getDatabase("wenshu");
		mcoll = md.getCollection("baselabel3");
		doc = new Document();
	}
	
	/**
	 * 一次插入一条数据
	 * */
	public static void WriteDataOnce(Document doc){
		mcoll.insertOne(doc);
	}
	
	/**
	 * 一次插入多条数据
	 * */
	public static void WriteDataMany(List<Document> list){
		mcoll.insertMany(list);
	}
	
	/**
	 * 获取总的数据条数
	 * */
	public static void getDataCount(){
		System.out.println(mcoll.count());
	}
	
	
	public static void getGroup(){
		DBObject key = new BasicDBObject();

		key.put("casecause", true);

		BasicDBObject query = new BasicDBObject();

		query.put("casecause", new BasicDBObject("$eq", ""));

		DBObject initial = new BasicDBObject();

		initial.put("_idCount", 0);

		String reduce = "function(obj,prev) {prev._idCount++;}";
	}
	
	/**
	 * 获取所有的数据
	 * */
	public static void getData(){
		FindIterable<Document> findIterable = mcoll.find();
		MongoCursor<Document> mongoCursor = findIterable.iterator();  
		while(mongoCursor.hasNext()){  
			System.out.println(mongoCursor.next());  
		}  
		
	}
	
	public static void findData(){
		// Matches documents whose casecause is exactly the empty string, not ones lacking the
		// field, and prints at most 50 of them as JSON.
		FindIterable<Document> iter = mcoll.find(new Document("casecause","")).limit(50);
		iter.forEach(new Block<Document>() {
		    @Override
		    public void apply(Document _doc) {
		        System.out.println(_doc.toJson());
		    }
		});
	}

	
	public static void deleteDataOne(String id){
		// Matches only an _id stored as this same string, and deleteOne removes at most one
		// document.
		mcoll.deleteOne(Filters.eq("_id", id));
	}
	
	public static void main(String[] args) {
		getData();
	}

}
