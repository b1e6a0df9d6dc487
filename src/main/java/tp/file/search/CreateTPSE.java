/*
 * Copies matching judgment records from the origin2 collection into tpse as flat documents.
 * query() scans origin2 for records whose basiclabel.casecause equals one fixed cause. For each
 * record it merges the top-level content, selected basiclabel fields and named segdata sections
 * into the shared doc under English field names, turning judge-panel entries into role fields
 * through judgemanMap. Each finished doc goes to WriteDataOnce, which inserts it into tpse, and is
 * then cleared for the next record; since doc is one static buffer, two concurrent query() calls
 * would mix their records.
 */
package tp.file.search;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.ChangeDate4;

public class CreateTPSE {
	
	static MongoClient mc;
	static MongoDatabase md;
	static MongoCollection mcoll_label;
	static MongoCollection mcoll_tpse;
	/**
	 * Output buffer holding one record at a time; query() fills it and empties it after each
	 * insert.
	 */
	static Document doc;
	final static Logger LOG;
	// 身份名称到角色字段名的映射
	static Map<String, String> judgemanMap;
	
	static{
		mc = new MongoClient(new com.mongodb.MongoClientURI(System.getProperty("mongo.uri", "mongodb://192.168.12.161:27017")));
		md = mc.getDatabase("wenshu");
		mcoll_label = md.getCollection("origin2");
		mcoll_tpse = md.getCollection("tpse");
		doc = new Document();
		LOG = Logger.getLogger(CreateTPSE.class);
		
		// Maps a title from a judgemember entry to the output field that the person's name goes
		// into. Several titles share one field, e.g. all five chief-judge variants go to
		// chiefjudge, and titles absent from the map are dropped.
		judgemanMap = new HashMap<String, String>();
		// 审判长
		judgemanMap.put("助理审判长", "chiefjudge");
		judgemanMap.put("代理审判长", "chiefjudge");
		judgemanMap.put("见习审判长", "chiefjudge");  // 见习，受到指导的
		judgemanMap.put("代审判长", "chiefjudge");
		judgemanMap.put("审判长", "chiefjudge");
		
		// 审判员
		judgemanMap.put("审判员", "judge");
		judgemanMap.put("法官助理", "judge");
		judgemanMap.put("助理法官", "judge");
		judgemanMap.put("助理审判员", "assistantjudge");
		judgemanMap.put("代理审判员", "actingjudge");
		judgemanMap.put("见习审判员", "actingjudge");
		judgemanMap.put("代审判员", "actingjudge");
		
		// 执行长
		judgemanMap.put("助理执行长", "chiefexecutiveofficer");
		judgemanMap.put("代理执行长", "chiefexecutiveofficer");
		judgemanMap.put("见习执行长", "chiefexecutiveofficer");
		judgemanMap.put("代执行长", "chiefexecutiveofficer");
		judgemanMap.put("执行长", "chiefexecutiveofficer");
		
		// 执行员
		judgemanMap.put("执行员", "executiveofficer");
		judgemanMap.put("助理执行员", "assistantofficer");
		judgemanMap.put("代理执行员", "assistantofficer");
		judgemanMap.put("见习执行员", "assistantofficer");
		judgemanMap.put("代执行员", "assistantofficer");
		judgemanMap.put("助执员", "assistantofficer");  // 助理执行员
		
		// 人民陪审员
		judgemanMap.put("人民陪审员", "juror");
		judgemanMap.put("陪审员", "juror");
		
		// 书记员
		judgemanMap.put("代理书记员", "clerk");
		judgemanMap.put("见习书记员", "clerk");
		judgemanMap.put("代书记员", "clerk");
		judgemanMap.put("书记员", "clerk");
		
	}
	
	public static void main(String[] args) {
		query();
	}

	public static void query() {
		// 不区分大小写
		Pattern pattern = Pattern.compile("^离婚纠纷$", Pattern.CASE_INSENSITIVE);
		BasicDBObject query = new BasicDBObject();
		// The ^ and $ anchors in the pattern make this an exact match on the whole casecause value
		// rather than a substring search.
		query.put("basiclabel.casecause",pattern);
		// noCursorTimeout stops the server from closing the cursor during a long scan in which
		// each record also costs an insert.
		FindIterable<Document> findIterable = mcoll_label.find(query).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		while (mongoCursor.hasNext()) {
			Document obj = mongoCursor.next();
			LOG.debug("id:" +  obj.get("_id").toString());
			// _id is stored as its string form, so an ObjectId source id becomes its hex text in
			// tpse.
			doc.append("_id", obj.get("_id").toString());
			Document obj_label = (Document) obj.get("basiclabel");
			Document obj_seg = (Document) obj.get("segdata");
			
			// Each field below is copied only when it is present and its string form is non-empty,
			// so an absent or blank source leaves no key at all rather than a null or empty value.
			if(obj.get("content") != null && !obj.get("content").toString().equals("")) {
				doc.append("content", obj.get("content").toString());
			}
			
			if(obj_label.get("judgemember") != null && !obj_label.get("judgemember").toString().equals("")){
				// 从basiclabel中取
				ArrayList<Document> judge_array = (ArrayList<Document>)obj_label.get("judgemember");
				// Names under one role are joined with ";"; a title with no role field is left out.
				for(Document d : judge_array){
					// Looks up the entry's title; an unmapped title gives null and the entry is
					// skipped.
					String role = judgemanMap.get(d.get("身份"));
					if(role != null){
						// Example: two entries whose titles both map to judge, names A then B,
						// give judge = "A;B", because append replaces the existing key. This
						// depends on doc having been cleared at the end of the previous record.
						doc.append(role, doc.get(role) == null ? d.get("姓名") : doc.get(role) + ";" + d.get("姓名"));
					}
				}
			}
			
			if(obj_label.get("court") != null && !obj_label.get("court").toString().equals("")){
				doc.append("court", obj_label.get("court").toString());
			}
			
			if(obj_label.get("caseid") != null && !obj_label.get("caseid").toString().equals("")){
				doc.append("caseid", obj_label.get("caseid").toString());
			}
			
			if(obj_label.get("casetype") != null && !obj_label.get("casetype").toString().equals("")){
				doc.append("casetype", obj_label.get("casetype").toString());
			}
			
			if(obj_label.get("casecause") != null && !obj_label.get("casecause").toString().equals("")){
				doc.append("casecause", obj_label.get("casecause").toString());
			}
			
			if(obj_label.get("doctype") != null && !obj_label.get("doctype").toString().equals("")){
				doc.append("doctype", obj_label.get("doctype").toString());
			}
			
			if(obj_label.get("procedure") != null && !obj_label.get("procedure").toString().equals("")){
				// The source key procedure is written as proceduretype.
				doc.append("proceduretype", obj_label.get("procedure").toString());	
			}
			
			if(obj_label.get("acceptdate_china") != null && !obj_label.get("acceptdate_china").toString().equals("")){
				// Stored as the value ChangeDate4 returns for the raw text, not the text itself;
				// judgedate below is handled the same way by its own converter.
				doc.append("acceptdate", ChangeDate4.changeAcceptDateToNum(obj_label.get("acceptdate_china").toString()));
			}
			
			if(obj_label.get("judgedate_china") != null && !obj_label.get("judgedate_china").toString().equals("")){
				doc.append("judgedate", ChangeDate4.changeJudgeDateToNum(obj_label.get("judgedate_china").toString()));
			}
			
			if(obj_label.get("title") != null && !obj_label.get("title").toString().equals("")){
				doc.append("title", obj_label.get("title").toString());
			}
			
			// From here on the values come from segdata, one section per key, each written under
			// an English field name such as involved_person.
			if(obj_seg.get("当事人") != null && !obj_seg.get("当事人").toString().equals("")){
				doc.append("involved_person", obj_seg.get("当事人").toString());	
			}
			
			if(obj_seg.get("审理经过") != null && !obj_seg.get("审理经过").toString().equals("")){
				doc.append("trialprocess", obj_seg.get("审理经过").toString());
			}
			
			if(obj_seg.get("公诉机关称") != null && !obj_seg.get("公诉机关称").toString().equals("")){
				doc.append("prosecutor_opinion", obj_seg.get("公诉机关称").toString());
			}
			
			if(obj_seg.get("被告辩称") != null && !obj_seg.get("被告辩称").toString().equals("")){
				doc.append("defender_opinion", obj_seg.get("被告辩称").toString());
			}
			
			if(obj_seg.get("本院查明") != null && !obj_seg.get("本院查明").toString().equals("")){
				doc.append("court_ascertained", obj_seg.get("本院查明").toString());
			}

			if(obj_seg.get("本院认为") != null && !obj_seg.get("本院认为").toString().equals("")){
				doc.append("court_consider", obj_seg.get("本院认为").toString());
			}
			
			if(obj_seg.get("裁判结果") != null && !obj_seg.get("裁判结果").toString().equals("")){
				doc.append("judge_decision", obj_seg.get("裁判结果").toString());
			}
			
			if(obj_seg.get("审判人员") != null && !obj_seg.get("审判人员").toString().equals("")){
				doc.append("judge_member", obj_seg.get("审判人员").toString());
			}
			
			if(obj_seg.get("一审经过") != null && !obj_seg.get("一审经过").toString().equals("")){
				doc.append("first_instance", obj_seg.get("一审经过").toString());
			}
			
			if(obj_seg.get("原告诉称") != null && !obj_seg.get("原告诉称").toString().equals("")){
				doc.append("appellant_opinion", obj_seg.get("原告诉称").toString());
			}
			
			if(obj_seg.get("前审经过") != null && !obj_seg.get("前审经过").toString().equals("")){
				doc.append("before_instance", obj_seg.get("前审经过").toString());
			}
			
			if(obj_seg.get("第三人称") != null && !obj_seg.get("第三人称").toString().equals("")){
				doc.append("third_opinion", obj_seg.get("第三人称").toString());
			}
			
			if(obj_seg.get("裁判日期") != null && !obj_seg.get("裁判日期").toString().equals("")){
				doc.append("ps_judgedate", obj_seg.get("裁判日期").toString());
			}
			
			// ps_clerk keeps the segdata text apart from the clerk field built from judgemember,
			// so both can exist in one document.
			if(obj_seg.get("书记员") != null && !obj_seg.get("书记员").toString().equals("")){
				doc.append("ps_clerk", obj_seg.get("书记员").toString());	
			}
			
			if(obj_seg.get("附") != null && !obj_seg.get("附").toString().equals("")){
				doc.append("attach", obj_seg.get("附").toString());
			}
			
			if(obj_seg.get("法庭辩论") != null && !obj_seg.get("法庭辩论").toString().equals("")){
				doc.append("court_debate", obj_seg.get("法庭辩论").toString());
			}
			
			// Insert failures are logged and swallowed inside WriteDataOnce, so clear() still runs
			// and the loop goes on with the next record.
			WriteDataOnce(doc);
			doc.clear();
		}
	}
	
	/**
	 * 一次写入一条数据
	 */
	public static boolean WriteDataOnce(Document doc){
		// Returns true only when insertOne completes. Any exception, such as a duplicate _id when
		// query() is rerun over records already copied, is logged and yields false.
		boolean returnBoolean = false;
		LOG.debug("入库之前");
		try{
			mcoll_tpse.insertOne(doc);
			returnBoolean = true;
		}catch(Exception e){
			LOG.info("入库报错");
			e.printStackTrace();
		}
		LOG.debug("入库之后");
		return returnBoolean;
	}
}
