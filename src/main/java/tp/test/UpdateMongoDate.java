/*
 * Samples court records of one case cause from a MongoDB read collection and copies those with a
 * judge date strictly inside a fixed range into a write collection. The client and both
 * collections are created in static fields, so loading the class opens the connection. updateDate
 * walks the cursor, picks every 19400th record, checks its date with compareDate, fills the shared
 * doc and inserts it through WriteDataOnce. Because that document is shared, calls to updateDate
 * must not overlap. main runs only updateDate.
 */
package tp.test;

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

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.ChangeDate3;

public class UpdateMongoDate {
    /**
     * The mongo.uri system property overrides the built-in default. It is read once at class
     * initialization, so it must be set before the class is first used.
     */
    static MongoClient mc=new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
    static MongoDatabase md = mc.getDatabase("wenshu");
    static MongoCollection mcoll_read= md.getCollection("baselabel8");
    static MongoCollection mcoll_write= md.getCollection("baselabel3");
    /**
     * Scratch document reused for every insert in updateDate.
     */
    static Document doc = new Document();
    /**
     * compareDate compares these bounds as strings against ChangeDate3's output and excludes both
     * ends.
     */
    final static String start_time="2015年03月01日";
    final static String end_time  ="2017年06月20日";
    final static Logger LOG = Logger.getLogger(UpdateMongoDate.class);
    /**
     * Returns true only if insertOne did not throw. Failures such as a duplicate _id are logged
     * and swallowed, and the method then returns false.
     */
    public static boolean WriteDataOnce(Document doc) {
        boolean returnBoolean = false;
        LOG.debug("入库之前");
        try {
            mcoll_write.insertOne(doc);
            returnBoolean = true;
        } catch (Exception e) {
            LOG.info("入库报错");
            e.printStackTrace();
        }
        LOG.debug("入库之后");
        return returnBoolean;
    }
    /**
     * Same contract for a batch. With the driver's default ordered insert, documents before a
     * failing one stay written, yet the method still returns false.
     */
    public static boolean WriteDataMany(List<Document> list){
        boolean returnBoolean = false;
        LOG.debug("入库之前");
        try {
            mcoll_write.insertMany(list);
            returnBoolean = true;
        } catch (Exception e) {
            LOG.info("入库报错");
            e.printStackTrace();
        }
        LOG.debug("入库之后");
        return returnBoolean;
    }
    public static void getDataCount(){
        System.out.println(mcoll_read.count());
    }
    public static void getGroup(){
        DBObject  key  =   new  BasicDBObject();
        key.put("casecause" , true);
        BasicDBObject query =  new  BasicDBObject();
        query.put("casecause",new BasicDBObject("$eq",""));
        DBObject initial = new BasicDBObject();
        initial.put( "_idCount" ,  0 );
        String reduce =  "function(obj,prev) {prev._idCount++;}" ;
    }
    public static void updateDate(){
        int count = 0;
        FindIterable<Document> findIterable = mcoll_read.find(new Document("casecause","离婚纠纷"));
        MongoCursor<Document> mongoCursor=findIterable.iterator();
        // 每 19400 条取一条，判决日期在范围内的写入目标集合
        while(mongoCursor.hasNext()&&count<1940040){
            count++;
            if (count%19400==0) {
                LOG.debug(count);
                Document d = mongoCursor.next();
                LOG.debug(d.get("judgedate_china").toString());
                // Assumes each sampled record carries judgedate_china, since toString is called on
                // the value directly.
                if (compareDate(d.get("judgedate_china").toString())) {
                    LOG.debug(d.get("title"));
                    LOG.debug(d.get("filepath"));
                    // Copies 14 fields, including the source _id. A second run therefore collides
                    // with ids already written, and WriteDataOnce returns false for them.
                    doc.append("_id",d.get("_id"));
                    doc.append("filepath",d.get("filepath"));
                    doc.append("encoding",d.get("encoding"));
                    doc.append("court",d.get("court"));
                    doc.append("caseid",d.get("caseid"));
                    doc.append("casetype",d.get("casetype"));
                    doc.append("casecause",d.get("casecause"));
                    doc.append("doctype",d.get("doctype"));
                    doc.append("procedure",d.get("procedure"));
                    doc.append("judgemember",d.get("judgemember"));
                    doc.append("acceptdate_china",d.get("acceptdate_china"));
                    doc.append("judgedate_china",d.get("judgedate_china"));
                    doc.append("title",d.get("title"));
                    doc.append("content",d.get("content"));
                    WriteDataOnce(doc);
                    // append adds to the shared doc, so clearing it keeps one record's fields out
                    // of the next insert.
                    doc.clear();
                }
            }
            else {
                mongoCursor.next();
            }
        }
    }
    public static void findData(){
        // Prints up to 50 records whose casecause is an empty string, as JSON.
        FindIterable<Document> iter= mcoll_read.find(new Document("casecause","")).limit(50);
        iter.forEach(new Block<Document>() {
            @Override
            public void apply(Document _doc) {
                System.out.println(_doc.toJson());
            }
        });
    }
    /**
     * Matches only a document whose _id equals this string value, and deletes from the read
     * collection.
     */
    public static void deleteDataOne(String id){
        mcoll_read.deleteOne(Filters.eq("_id", id));
    }
    /**
     * An empty date returns false without conversion. If conversion yields "2016年01月01日", it sorts
     * after start_time and before end_time, so the result is true.
     */
    public static boolean compareDate(String dateStr){
        if (dateStr.length()==0) return false;
        boolean returnBoolean = false;
        String newDate=ChangeDate3.changeJudgeDateToNum(dateStr);
        if (newDate.compareTo(start_time)>0&&newDate.compareTo(end_time)<0){
            LOG.debug(newDate);
            returnBoolean=true;
        }
        return returnBoolean;
    }
    public static void main(String[] args) {
        updateDate();
    }
}
