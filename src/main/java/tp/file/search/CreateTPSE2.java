/*
 * Rewrites every document in the tpse collection in place so that each one also carries uniqId,
 * equal to the string form of its _id. query() walks the whole collection and copies the known
 * tpse fields into the shared static doc as strings. It then swaps the original for doc with
 * findOneAndReplace and clears doc before the next document. The listed fields match those
 * CreateTPSE writes, so the rewrite drops only blank values and any field outside that list.
 */
package tp.file.search;

import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import org.apache.log4j.Logger;
import org.bson.Document;

/**
 * 重写tpse集合中的文档，增加uniqId字段
 */
public class CreateTPSE2 {

	static MongoClient mc;
	static MongoDatabase md;
	static MongoCollection mcoll;

	/**
	 * Reused buffer for the replacement document; it must be empty at the start of each loop pass,
	 * which the clear() after each replace ensures.
	 */
	static Document doc;
	final static Logger LOG;

	static {
		mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
		md = mc.getDatabase("wenshu");
		mcoll = md.getCollection("tpse");
		doc = new Document();
		LOG = Logger.getLogger(CreateTPSE2.class);
	}

	public static void main(String[] args) {
		query();
	}

	public static void query() {
		// Unfiltered find, so every document is rewritten, including ones that already have
		// uniqId. A rerun gives the same result because uniqId is recomputed from _id.
		FindIterable<Document> findIterable = mcoll.find();
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			Document obj = mongoCursor.next();
			LOG.debug("id:" + obj.get("_id").toString());
			// When tpse was filled by CreateTPSE the _id is already a string, so toString()
			// returns it unchanged and the replacement keeps the same _id, which MongoDB requires
			// of a replace.
			doc.append("_id", obj.get("_id").toString());
			// uniqId duplicates _id as a plain field, e.g. _id "abc" gives uniqId "abc".
			doc.append("uniqId", obj.get("_id").toString());

			// Only the fields copied below survive the replacement, so every field CreateTPSE
			// writes is copied; fields whose value is empty are absent afterwards.
			if (obj.get("content") != null && !obj.get("content").toString().equals("")) {
				doc.append("content", obj.get("content").toString());
			}

			if (obj.get("title") != null && !obj.get("title").toString().equals("")) {
				doc.append("title", obj.get("title").toString());
			}

			// The role fields hold names that CreateTPSE joined with ";"; they are copied whole,
			// not split.
			if (obj.get("clerk") != null && !obj.get("clerk").toString().equals("")) {
				doc.append("clerk", obj.get("clerk").toString());
			}

			if (obj.get("chiefjudge") != null && !obj.get("chiefjudge").toString().equals("")) {
				doc.append("chiefjudge", obj.get("chiefjudge").toString());
			}

			if (obj.get("judge") != null && !obj.get("judge").toString().equals("")) {
				doc.append("judge", obj.get("judge").toString());
			}

			if (obj.get("actingjudge") != null && !obj.get("actingjudge").toString().equals("")) {
				doc.append("actingjudge", obj.get("actingjudge").toString());
			}

			if (obj.get("assistantjudge") != null && !obj.get("assistantjudge").toString().equals("")) {
				doc.append("assistantjudge", obj.get("assistantjudge").toString());
			}

			if (obj.get("chiefexecutiveofficer") != null && !obj.get("chiefexecutiveofficer").toString().equals("")) {
				doc.append("chiefexecutiveofficer", obj.get("chiefexecutiveofficer").toString());
			}

			if (obj.get("executiveofficer") != null && !obj.get("executiveofficer").toString().equals("")) {
				doc.append("executiveofficer", obj.get("executiveofficer").toString());
			}

			if (obj.get("assistantofficer") != null && !obj.get("assistantofficer").toString().equals("")) {
				doc.append("assistantofficer", obj.get("assistantofficer").toString());
			}

			if (obj.get("juror") != null && !obj.get("juror").toString().equals("")) {
				doc.append("juror", obj.get("juror").toString());
			}

			// court, caseid and the other label fields below carry CreateTPSE's values forward
			// unchanged apart from the string conversion.
			if (obj.get("court") != null && !obj.get("court").toString().equals("")) {
				doc.append("court", obj.get("court").toString());
			}

			if (obj.get("caseid") != null && !obj.get("caseid").toString().equals("")) {
				doc.append("caseid", obj.get("caseid").toString());
			}

			if (obj.get("casetype") != null && !obj.get("casetype").toString().equals("")) {
				doc.append("casetype", obj.get("casetype").toString());
			}

			if (obj.get("casecause") != null && !obj.get("casecause").toString().equals("")) {
				doc.append("casecause", obj.get("casecause").toString());
			}

			if (obj.get("doctype") != null && !obj.get("doctype").toString().equals("")) {
				doc.append("doctype", obj.get("doctype").toString());
			}

			if (obj.get("proceduretype") != null && !obj.get("proceduretype").toString().equals("")) {
				doc.append("proceduretype", obj.get("proceduretype").toString());
			}

			// toString() turns the date value into text, whatever type ChangeDate4 produced, so
			// after the rewrite acceptdate and judgedate are strings and must be compared as
			// strings.
			if (obj.get("acceptdate") != null && !obj.get("acceptdate").toString().equals("")) {
				doc.append("acceptdate", obj.get("acceptdate").toString());
			}

			if (obj.get("judgedate") != null && !obj.get("judgedate").toString().equals("")) {
				doc.append("judgedate", obj.get("judgedate").toString());
			}

			// The section texts from here on are copied verbatim; only blank ones are left out.
			if (obj.get("involved_person") != null && !obj.get("involved_person").toString().equals("")) {
				doc.append("involved_person", obj.get("involved_person").toString());
			}

			if (obj.get("trialprocess") != null && !obj.get("trialprocess").toString().equals("")) {
				doc.append("trialprocess", obj.get("trialprocess").toString());
			}

			if (obj.get("prosecutor_opinion") != null && !obj.get("prosecutor_opinion").toString().equals("")) {
				doc.append("prosecutor_opinion", obj.get("prosecutor_opinion").toString());
			}

			if (obj.get("defender_opinion") != null && !obj.get("defender_opinion").toString().equals("")) {
				doc.append("defender_opinion", obj.get("defender_opinion").toString());
			}

			if (obj.get("court_ascertained") != null && !obj.get("court_ascertained").toString().equals("")) {
				doc.append("court_ascertained", obj.get("court_ascertained").toString());
			}

			if (obj.get("court_consider") != null && !obj.get("court_consider").toString().equals("")) {
				doc.append("court_consider", obj.get("court_consider").toString());
			}

			if (obj.get("judge_decision") != null && !obj.get("judge_decision").toString().equals("")) {
				doc.append("judge_decision", obj.get("judge_decision").toString());
			}

			if (obj.get("judge_member") != null && !obj.get("judge_member").toString().equals("")) {
				doc.append("judge_member", obj.get("judge_member").toString());
			}

			if (obj.get("first_instance") != null && !obj.get("first_instance").toString().equals("")) {
				doc.append("first_instance", obj.get("first_instance").toString());
			}

			if (obj.get("appellant_opinion") != null && !obj.get("appellant_opinion").toString().equals("")) {
				doc.append("appellant_opinion", obj.get("appellant_opinion").toString());
			}

			if (obj.get("before_instance") != null && !obj.get("before_instance").toString().equals("")) {
				doc.append("before_instance", obj.get("before_instance").toString());
			}

			if (obj.get("third_opinion") != null && !obj.get("third_opinion").toString().equals("")) {
				doc.append("third_opinion", obj.get("third_opinion").toString());
			}

			// ps_judgedate was already the raw section text, unlike judgedate, and stays that way.
			if (obj.get("ps_judgedate") != null && !obj.get("ps_judgedate").toString().equals("")) {
				doc.append("ps_judgedate", obj.get("ps_judgedate").toString());
			}

			if (obj.get("ps_clerk") != null && !obj.get("ps_clerk").toString().equals("")) {
				doc.append("ps_clerk", obj.get("ps_clerk").toString());
			}

			if (obj.get("attach") != null && !obj.get("attach").toString().equals("")) {
				doc.append("attach", obj.get("attach").toString());
			}

			if (obj.get("court_debate") != null && !obj.get("court_debate").toString().equals("")) {
				doc.append("court_debate", obj.get("court_debate").toString());
			}

			// The filter is the whole document as read, so the replace happens only if every field
			// is still unchanged. If another writer altered the document meanwhile, nothing
			// matches, the call returns null and the document keeps its old form.
			mcoll.findOneAndReplace(obj, doc);
			// Clearing here keeps one document's fields from leaking into the next replacement.
			doc.clear();
		}
	}
}
