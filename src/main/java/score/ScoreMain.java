/*
 * Scores court judgment records held in MongoDB and studies how the scores spread. getScoreData
 * reads divorce-dispute records and sends each one through get_value_pp, which adds five weighted
 * sub-scores: completeness, court authority, procedure preference, reasoning quality and
 * timeliness. It copies each record into an output collection and then sets the score fields on
 * that copy. getScoreGroup then sorts the stored totals into 0.1-wide bins and writes bin counts,
 * plus up to ten ids per bin, to text files. The static doc and the bin maps are state shared
 * across these calls, so main runs scoring before grouping and closes the client last.
 */
package score;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

public class ScoreMain
{
	
	/**
	 * The connection string comes from the mongo.uri system property, and the built-in default
	 * applies only when that property is unset.
	 */
	static MongoClientURI mongoURI = new MongoClientURI(System.getProperty("mongo.uri", "mongodb://score_user:<PASSWORD>@192.168.12.161:27017/?authSource=datamining"));
	static MongoClient mongoClient = new MongoClient(mongoURI);
	static MongoDatabase mongoDatabase_all=mongoClient.getDatabase("wenshu");
	static MongoCollection mcoll_all=mongoDatabase_all.getCollection("origin2");
	
	static MongoDatabase mongoDatabase_tiny=mongoClient.getDatabase("datamining");
	static MongoCollection mcoll_court_tiny = mongoDatabase_tiny.getCollection("court");
	static MongoCollection mcoll_courtTest_tiny = mongoDatabase_tiny.getCollection("court_yy");
	static MongoCollection mcoll_copyfrom_tiny=mongoDatabase_tiny.getCollection("离婚纠纷");
	static MongoCollection mcoll_copyto_tiny=mongoDatabase_tiny.getCollection("score_jiashi");
	static MongoCollection mcoll_copyto_10w_tiny=mongoDatabase_tiny.getCollection("score_离婚纠纷_10w");
	static MongoCollection mcoll_copyto_10w_tiny_2=mongoDatabase_tiny.getCollection("score_离婚纠纷_10w_7");
	/**
	 * SelectAndWriteToExcel uses this with String.matches, which needs the whole line to be
	 * letters, digits or hyphens.
	 */
	static String _id__match_Str[]={"[a-zA-Z0-9\\-]+"};
	
	static String table[]={"保证合同纠纷","盗窃罪","定金合同纠纷","行政处罚","机动车交通事故责任纠纷",
		"金融借款合同纠纷","劳动争议","离婚纠纷","买卖合同纠纷","民间借贷纠纷","侵害集体经济组织成员权益纠纷",
		"容留他人吸毒罪","生命权、健康权、身体权纠纷","危险驾驶罪","物业服务合同纠纷","信用卡纠纷","刑事赔偿"};

	//权重计算(文书得分)
	static double weight_pp=0.5;
	/**
	 * These five weights add up to 1.00, and get_value_pp applies them to the sub-scores. With
	 * sub-score maxima of 1, 0.68, 1, 1 and 1.5, the highest total is 0.07 + 0.204 + 0.1 + 0.28 +
	 * 0.375 = 1.029.
	 */
	static double weight_complete=0.07;
	static double weight_authority=0.30;
	static double weight_preference=0.10;
	static double weight_reason=0.28;
	static double weight_time=0.25;
	
	
	/**
	 * Weights inside the completeness score; they sum to 1.0, so completeness stays within 0 to 1.
	 */
	static double weight_c_basic=0.4;
	static double weight_c_segment=0.4;
	static double weight_c_mining=0.2;
	
	/**
	 * The reference part is fixed at 0.2 in get_authority_score, so it always adds 0.08, and the
	 * court level supplies the rest, up to 0.6.
	 */
	static double weight_a_reference=0.4;
	static double weight_a_level=0.6;
	
	/**
	 * Weights inside the reasoning score; the seven add up to 1.0. The feature term can be −1, so
	 * the whole sum can fall below zero.
	 */
	static double weight_debate=0.15;
	static double weight_feature=0.10;
	static double weight_contentdes=0.05;
	static double weight_provedes=0.35;
	static double weight_proveLen=0.025;
	static double weight_desidedes=0.30;
	static double weight_desideLen=0.025;
	
	static String[] label_complete_basic={"法院","caseid","casetype","casecause","doctype","procedure","acceptdate_china","judgedate_legal","当事人","审判人员","律师律所"};
	static String[] label_complete_mining={"相关案号","引用法条","相关法条","案件特征","原告诉求","被告诉求","裁判结果","争议焦点"};
	
	static String[] label_complete_seg_xingshi1={"当事人","审理经过","公诉机关称","辩称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg_xingshi2={"当事人","审理经过","一审经过","诉称","公诉机关称","辩称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg_xingshi3={"当事人","审理经过","前审经过","诉称","公诉机关称","辩称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg_minshi1={"当事人","审理经过","诉称","辩称","第三人称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg_minshi2={"当事人","审理经过","一审经过","诉称","辩称","第三人称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg_minshi3={"当事人","审理经过","前审经过","诉称","辩称","第三人称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	static String[] label_complete_seg={"当事人","审理经过","前审经过","一审经过","诉称","辩称","第三人称","公诉机关称","本院查明","本院认为","裁判结果","审判人员","裁判日期","书记员"};
	/**
	 * Maps a case kind and stage to its list of expected segments, and LinkedHashMap keeps the
	 * order of insertion.
	 */
	static Map<String,String[]> com_seg_map=new LinkedHashMap<>();
	
	
	
	static{
		com_seg_map.put("刑事一审", label_complete_seg_xingshi1);
		com_seg_map.put("刑事二审", label_complete_seg_xingshi2);
		com_seg_map.put("刑事再审", label_complete_seg_xingshi3);
		com_seg_map.put("民事一审", label_complete_seg_minshi1);
		com_seg_map.put("民事二审", label_complete_seg_minshi2);
		com_seg_map.put("民事再审", label_complete_seg_minshi3);
	}
	/**
	 * Formats to exactly four decimals, so "0.0000" and "1.0290" both start with a three-character
	 * bin key.
	 */
	static DecimalFormat df=new DecimalFormat("0.0000");
	
	/**
	 * Keyed by the first three characters of a formatted 总分, e.g. "0.7342" → "0.7". The highest
	 * total, about 1.03, falls under "1.0".
	 */
	static Map<String,Integer> group_value_pp_map;
	static{
		group_value_pp_map=new LinkedHashMap<>();
		group_value_pp_map.put("0.0", 0);
		group_value_pp_map.put("0.1", 0);
		group_value_pp_map.put("0.2", 0);
		group_value_pp_map.put("0.3", 0);
		group_value_pp_map.put("0.4", 0);
		group_value_pp_map.put("0.5", 0);
		group_value_pp_map.put("0.6", 0);
		group_value_pp_map.put("0.7", 0);
		group_value_pp_map.put("0.8", 0);
		group_value_pp_map.put("0.9", 0);
		group_value_pp_map.put("1.0", 0);
	}
	
	/**
	 * Bins 0.01 wide from 0.70 to 0.79, filled by getScoreGroupMINI using the first four
	 * characters of a score.
	 */
	static Map<String,Integer> group_value_pp_mini_map;
	static{
		group_value_pp_mini_map=new LinkedHashMap<>();
		group_value_pp_mini_map.put("0.70", 0);
		group_value_pp_mini_map.put("0.71", 0);
		group_value_pp_mini_map.put("0.72", 0);
		group_value_pp_mini_map.put("0.73", 0);
		group_value_pp_mini_map.put("0.74", 0);
		group_value_pp_mini_map.put("0.75", 0);
		group_value_pp_mini_map.put("0.76", 0);
		group_value_pp_mini_map.put("0.77", 0);
		group_value_pp_mini_map.put("0.78", 0);
		group_value_pp_mini_map.put("0.79", 0);
	}
	
	/**
	 * For each 0.1 bin, holds a comma-joined string of the first ten _id values seen in that bin.
	 */
	static Map<String,String> id_value_pp_map;
	static{
		id_value_pp_map=new LinkedHashMap<>();
		id_value_pp_map.put("0.0", "");
		id_value_pp_map.put("0.1", "");
		id_value_pp_map.put("0.2", "");
		id_value_pp_map.put("0.3", "");
		id_value_pp_map.put("0.4", "");
		id_value_pp_map.put("0.5", "");
		id_value_pp_map.put("0.6", "");
		id_value_pp_map.put("0.7", "");
		id_value_pp_map.put("0.8", "");
		id_value_pp_map.put("0.9", "");
		id_value_pp_map.put("1.0", "");
	}
	
	static final Logger LOG = Logger.getLogger(ScoreMain.class);
    /**
     * get_value_pp writes the component fields into this shared accumulator, and getScoreData adds
     * 总分, uses it as the $set body, then clears it before the next record.
     */
    static Document doc = new Document();
	
	public static void WriteDataOnce(Document doc)
	{
	    mcoll_copyto_10w_tiny_2.insertOne(doc);
	}
	
	/**
	 * Sets the fields of new_doc on the output record whose _id equals the string form of
	 * old_doc's _id. Any failure is logged and swallowed, so a calling loop carries on.
	 */
	public static void updateDataOnce(Document old_doc,Document new_doc)
	{
		LOG.debug("更新之前");
		try {
			
			mcoll_copyto_10w_tiny_2.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		
		LOG.debug("更新之后");
	}
	
	/**
	 * Same as the two-argument form, but runs against the collection passed in.
	 */
	public static void updateDataOnce(Document old_doc,Document new_doc,MongoCollection mcoll)
	{
		LOG.debug("更新之前");
		try {
			
			mcoll.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
		} catch (Exception e) {
			LOG.info("更新报错");
			e.printStackTrace();
		}
		
		LOG.debug("更新之后");
	}
	public static void getScoreData(String id) throws IOException, ParseException
	{
		// Looks up one source record by id and prints its total. The component fields stay in the
		// shared doc after this returns.
		FindIterable<Document> findIterable=mcoll_all.find(new Document("_id",id)).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor=findIterable.iterator();		
		while(mongoCursor.hasNext())
		{
			Document obj=mongoCursor.next();
			double score=get_value_pp(obj);
			System.out.println(score);
			
		}
	}
	
	public static void getScoreData() throws IOException, ParseException
	{
		// Returns at most 50,000 source records whose basiclabel.casecause equals 离婚纠纷.
		FindIterable<Document> findIterable=mcoll_copyfrom_tiny.find(new Document("basiclabel.casecause","离婚纠纷")).limit(50000);
		MongoCursor<Document> mongoCursor=findIterable.iterator();
		while(mongoCursor.hasNext())
		{
			Document obj=mongoCursor.next();
			System.out.println("_id:"+obj.getString("_id"));
			// The reasoning sub-score can be negative, so the total is clamped at 0 before
			// formatting and never gives a key below "0.0".
			double score=Math.max(0, get_value_pp(obj));			
			doc.append("总分",df.format(score));			
			// The insert must come first: the update that follows finds the copy by _id, so
			// without the copy it would match nothing.
			WriteDataOnce(obj);
			updateDataOnce(obj,doc);
			// Without this clear, the next record's $set would also carry this record's fields.
			doc.clear();
			System.out.println("----------------------");
		}
		
	}
	
	
	/**
	 * Works out each sub-score once and returns their weighted sum. As a side effect it appends
	 * ten formatted fields (raw and weighted values) to the shared doc, which callers must empty
	 * between records.
	 */
	public static double get_value_pp(Document obj) throws ParseException
	{
		double returnDouble=0;
		
		double complete_score=get_complete_score(obj);
		double authority_score=get_authority_score(obj);
		double preference_score=get_preference_score(obj);
		double reason_score=get_reason_score(obj);
		double time_score=get_time_score(obj);

		returnDouble=weight_complete*complete_score+weight_authority*authority_score+weight_preference*preference_score+weight_reason*reason_score+weight_time*time_score;
		
		doc.append("完整性", df.format(complete_score));
		doc.append("完整性乘权重", df.format(weight_complete*complete_score));
		doc.append("权威性", df.format(authority_score));
		doc.append("权威性乘权重", df.format(weight_authority*authority_score));
		doc.append("搜索偏好", df.format(preference_score));
		doc.append("搜索偏好乘权重", df.format(weight_preference*preference_score));
		doc.append("说理质量", df.format(reason_score));
		doc.append("说理质量乘权重", df.format(weight_reason*reason_score));
		doc.append("时效性", df.format(time_score));
		doc.append("时效性乘权重", df.format(weight_time*time_score));
		
		return returnDouble;
	}
	
	/**
	 * Missing basiclabel, segdata or mininglabel becomes an empty Document, so that group counts
	 * zero and nothing fails. Fields outside the three special basic names must be strings,
	 * because getString is used to check for emptiness. Example: 9 basic counts, 10 of 14 segments
	 * and 4 of 8 mining labels give 0.4×0.75 + 0.4×0.714 + 0.2×0.5 ≈ 0.686.
	 */
	public static double get_complete_score(Document obj)
	{
		double returnDouble=0;
		int count_basic=0;
		int count_segment=0;
		int count_mining=0;
		double value_basic=0,vaule_segment=0,value_mining=0;
		Document obj_label=new Document();
		Document obj_segment=new Document();
		Document obj_mining=new Document();
		if(obj.get("basiclabel")!=null)
		{
			obj_label=(Document)obj.get("basiclabel");
		}
		if(obj.get("segdata")!=null)
		{
			obj_segment=(Document)obj.get("segdata");
		}
		if(obj.get("mininglabel")!=null)
		{
			obj_mining=(Document)obj.get("mininglabel");
		}
		
		for(String s:label_complete_basic)
		{
			if(obj_label.get(s)!=null)
			{
				// 当事人 and 审判人员 count just for being present, whatever their value type.
				if(s.equals("当事人"))
				{
					count_basic++;
				}
				else if(s.equals("审判人员"))
				{
					count_basic++;
				}
				else if(s.equals("律师律所"))
				{
					// 律师律所 is a sub-document that can count twice, once for the plaintiff's lawyer
					// and once for the defendant's.
					Document doc=(Document)obj_label.get(s);
					if(doc.get("原告律师律所")!=null)
					{
						count_basic++;
					}
					if(doc.get("被告律师律所")!=null)
					{
						count_basic++;
					}
				}
				else
				{
					if(obj_label.getString(s).length()>0)
					{
						count_basic++;
					}
				}
				
			}
		}
		// The divisor is 12, not 11, because 律师律所 can add two counts. All labels present with both
		// lawyers gives 12/12 = 1.0, and only the plaintiff's lawyer gives 11/12 ≈ 0.917.
		value_basic=1/(label_complete_basic.length+1.0)*count_basic;
		
		System.out.println("value_basic:"+value_basic+",count_basic:"+count_basic);
		
		
		// Checks the combined 14-name list whatever the case type, so a first-instance record
		// without 前审经过 or 一审经过 cannot reach 1.0.
		for(String s:label_complete_seg)
		{
			if(obj_segment.get(s)!=null)
			{
				count_segment++;
			}
		}
		vaule_segment=1/(double)label_complete_seg.length*count_segment;
		System.out.println("vaule_segment:"+vaule_segment+",count_segment:"+count_segment);
		
		for(String s:label_complete_mining)
		{
			if(obj_mining.get(s)!=null)
			{
				count_mining++;
			}
		}
		value_mining=1/(double)label_complete_mining.length*count_mining;
		System.out.println("value_mining:"+value_mining+",count_mining:"+count_mining);
		
		returnDouble=weight_c_basic*value_basic+weight_c_segment*vaule_segment+weight_c_mining*value_mining;
		System.out.println("value_complete:"+returnDouble);
		return returnDouble;
	}
	
	/**
	 * basiclabel must be present, or the get on the null cast result throws. An intermediate court
	 * gives 0.4×0.2 + 0.6×0.8 = 0.56, and a record without 法院 keeps a level of 0 and scores 0.08.
	 */
	public static double get_authority_score(Document obj)
	{
		double returnDouble=0;
		double value_a_reference=0.2;
		double value_a_lavel=0;
		Document obj_label=(Document)obj.get("basiclabel");
		if(obj_label.get("法院")!=null)
		{
			String fayuan=obj_label.getString("法院");
			if(fayuan.equals("最高人民法院"))
			{
				value_a_lavel=1.0;
			}
			else if(fayuan.endsWith("高级人民法院"))
			{
				value_a_lavel=0.9;
			}
			else if(fayuan.endsWith("中级人民法院"))
			{
				value_a_lavel=0.8;
			}
			else
			{
				value_a_lavel=0.2;
			}
		}
		
		returnDouble=weight_a_reference*value_a_reference+weight_a_level*value_a_lavel;
		System.out.println("value_authority:"+returnDouble);
		return returnDouble;
	}
	
	/**
	 * basiclabel.procedure and doctype must both be present strings, since length() and equals are
	 * called on them. A non-empty procedure other than 一审, 二审 or 再审 keeps the score at 0.
	 */
	public static double get_preference_score(Document obj)
	{
		double returnDouble=0;
		Document obj_label=(Document)obj.get("basiclabel");
		String procedure=obj_label.getString("procedure");
		String doctype=obj_label.getString("doctype");
		if(procedure.length()>0)
		{
			if(procedure.equals("一审"))
			{
				returnDouble=1.0;
			}
			else if(procedure.equals("二审") || procedure.equals("再审"))
			{
				returnDouble=0.5;
			}
		}
		else
		{
			if(doctype.equals("裁定书"))
			{
				returnDouble=0.5;
			}
			else
			{
				returnDouble=0.3;
			}
		}
		System.out.println("value_preference:"+returnDouble);
		return returnDouble;
	}
	
	/**
	 * Counts of 争议焦点 (or 裁判要点 when that is absent) and of 案件特征 are mapped to scores that peak in a
	 * middle range. Then the phrase 争议焦点 is looked for in content and the two segments. content
	 * must be a non-null string. Example: 4 points, 1 feature, phrase found in content and in a
	 * 900-character 本院认为 gives 0.15 + 0.06 + 0.05 + 0.30 + 0.025 = 0.585.
	 */
	public static double get_reason_score(Document obj)
	{
		double returnDouble=0;
		double value_debate=0;
		double value_feature=0;
		double value_contentdes=0;
		
		double value_provedes=0;
		double value_proveLen=0;
		double value_desidedes=0;
		double value_desideLen=0;
		
		if(obj.get("mininglabel")!=null)
		{
			Document obj_mining=(Document)obj.get("mininglabel");
			int debate_num=0;
			int feature_num=0;
			if(obj_mining.get("争议焦点")!=null)
			{
				List<String> list_debate=(List<String>)obj_mining.get("争议焦点");
				debate_num=list_debate.size();
			}
			else if(obj_mining.get("裁判要点")!=null)
			{
				List<String> list_debate=(List<String>)obj_mining.get("裁判要点");
				debate_num=list_debate.size();
			}
			if(obj_mining.get("案件特征")!=null)
			{
				List<String> list_feature=(List<String>)obj_mining.get("案件特征");
				feature_num=list_feature.size();
			}
			
			
			if(debate_num>=3 && debate_num<=7)
			{
				value_debate=1.0;
			}
			else if(debate_num==2)
			{
				value_debate=0.9;
			}
			else if(debate_num==1)
			{
				value_debate=0.3;
			}
			else if(debate_num==0)
			{
				value_debate=0.0;
			}
			else if(debate_num>7)
			{
				// Above seven points, cos(atan(x)) = 1/√(1+x²) falls off smoothly: 8 points gives
				// 0.707 and 10 gives about 0.316.
				value_debate=Math.cos(Math.atan(debate_num-7));
			}
			
			if(feature_num>=2 && feature_num<=5)
			{
				value_feature=1.0;
			}
			else if(feature_num==1)
			{
				value_feature=0.6;
			}
			else if(feature_num==0)
			{
				// With mininglabel present but no 案件特征 the feature term is −1 and takes 0.1 off
				// the sum. If mininglabel itself is missing, this branch is never reached and the
				// term stays 0.
				value_feature=-1.0;
			}
			else if(feature_num>5)
			{
				// Six features give cos(atan(1)) ≈ 0.707.
				value_feature=Math.cos(Math.atan(feature_num-5));
			}
		}
		
		String content=obj.getString("content");
		String proveStr="";
		String desideStr="";
		if(obj.get("segdata")!=null)
		{
			Document obj_seg=(Document)obj.get("segdata");
			if(obj_seg.get("本院查明")!=null)
			{
				proveStr=obj_seg.getString("本院查明");
			}
			if(obj_seg.get("本院认为")!=null)
			{
				desideStr=obj_seg.getString("本院认为");
			}
		}
		
		if(content.indexOf("争议焦点")!=-1)
		{
			value_contentdes=1.0;
		}
		if(proveStr.indexOf("争议焦点")!=-1)
		{
			value_provedes=1.0;
		}
		if(desideStr.indexOf("争议焦点")!=-1)
		{
			value_desidedes=1;
		}
		
		// The length bonus needs both the phrase and more than 800 characters in the same segment,
		// so a long segment without the phrase earns nothing.
		if(value_provedes==1)
		{
			if(proveStr.length()>800)
			{
				value_proveLen=1;
			}
		}
		if(value_desidedes==1)
		{
			if(desideStr.length()>800)
			{
				value_desideLen=1;
			}
		}
		
		returnDouble=weight_debate*value_debate+weight_feature*value_feature+weight_contentdes*value_contentdes+weight_provedes*value_provedes+weight_proveLen*value_proveLen+weight_desidedes*value_desidedes+weight_desideLen*value_desideLen;
		System.out.println("value_reason:"+returnDouble);
		return returnDouble;
	}
	
	/**
	 * judgedate_legal must start with a four-digit year and parse as yyyy-MM-dd. A malformed date
	 * throws ParseException up to the caller.
	 */
	public static double get_time_score(Document obj) throws ParseException
	{
		double returnDouble=0;
		Document obj_label=(Document)obj.get("basiclabel");
		if(obj_label.get("judgedate_legal")!=null)
		{
			String judgedate_legal=obj_label.getString("judgedate_legal");
			String year=judgedate_legal.substring(0, 4);
			// Judgments from 2010 or earlier, or records with no judgedate_legal, score 0.
			// Judgments after 2010 score at least about 0.135 (2011-01-01 gives 3287 days, log
			// ratio ≈ 0.910).
			if(Integer.parseInt(year)>2010)
			{
				String judgedate=judgedate_legal+" 00:06:14";
				String ruledate="0000-01-01 00:06:14";
				String alldate="2020-01-01 00:06:14";
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date judge = format.parse(judgedate);
				Date rule = format.parse(ruledate);
				Date all = format.parse(alldate);
				int judgedays=getDays(judge, rule);
				int alldays=getDays(all, rule);
				
				String startdate="2020-01-01 00:06:14";
				String enddate="2000-01-01 00:06:14";
				Date  start= format.parse(startdate);
				Date  end= format.parse(enddate);
				int startdays=getDays(start, rule);
				int enddays=getDays(end, rule);
				
				// The shared 0000-01-01 reference cancels out. fenzi_num is the days from the
				// judge date to 2020-01-01, and fenmu_num is the days from 2000-01-01 to
				// 2020-01-01 (7305). A judgment on 2019-01-01 gives 365 days, so 1.5 × (1 −
				// 2.562/3.864) ≈ 0.51. A judgment on or after 2019-12-31 counts as one day and
				// gets the full 1.5.
				int fenzi_num=Math.max(1, alldays-judgedays);
				int fenmu_num=startdays-enddays;
				double fenzi=Math.log10(fenzi_num);
				double fenmu=Math.log10(fenmu_num);
				returnDouble=(1-fenzi/fenmu)*1.5;
			}
		}
		System.out.println("value_time:"+returnDouble);
		return returnDouble;
	}
	
	/**
	 * Millisecond difference divided by 86,400,000, with the long division cutting toward zero.
	 * For example, 36 hours gives 1 day and −36 hours gives −1.
	 */
	public static int getDays(Date date1,Date date2)
	{
		int returnInt=0;
		returnInt=(int)((date1.getTime()-date2.getTime())/(1000*3600*24));
		return returnInt;
	}
	
	public static void getData()
	{
		// Anchored patterns, so only an exact 离婚纠纷 cause and 再审 procedure match.
		Pattern pattern = Pattern.compile("^离婚纠纷$",Pattern.CASE_INSENSITIVE);
		Pattern pattern2 = Pattern.compile("^再审$",Pattern.CASE_INSENSITIVE);
		BasicDBObject query=new BasicDBObject();
		query.put("basiclabel.casecause",pattern);
		query.put("basiclabel.procedure",pattern2);
		// Copies up to 15 matching records into the output collection as they are, with no score
		// fields.
		FindIterable<Document> findIterable=mcoll_copyfrom_tiny.find(query).limit(15).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor=findIterable.iterator();
		while(mongoCursor.hasNext())
		{
			Document obj=mongoCursor.next();
			WriteDataOnce(obj);
		}
	}
	
	/**
	 * Every record in mcoll must have a string 总分 of the form made by df, and its first three
	 * characters must be one of the 11 preset keys, or the unboxing of a missing map value throws.
	 * The counts add on top of whatever earlier calls left in the static maps.
	 */
	public static void getScoreGroup(MongoCollection mcoll) throws IOException
	{
		FindIterable<Document> findIterable=mcoll.find().noCursorTimeout(true);
		MongoCursor<Document> mongoCursor=findIterable.iterator();
		while(mongoCursor.hasNext())
		{
			Document obj=mongoCursor.next();
			String value_pp_new=obj.getString("总分");
			String key=value_pp_new.substring(0, 3);
			LOG.debug(key);
			int num=group_value_pp_map.get(key);
			// Only the first ten records in each bin have their ids kept, but the count still
			// grows for every record.
			if(num<10)
			{
				String ids=id_value_pp_map.get(key);
				if(ids.length()>0)
				{
					ids=ids+","+obj.getString("_id");
				}
				else
				{
					ids=ids+obj.getString("_id");
				}
				
				id_value_pp_map.put(key, ids);
			}
			
			group_value_pp_map.put(key, num+1);
		}
		
	       String tempFile = "D:/天平/文书得分/文书得分分布情况-离婚纠纷-全量数据-改参数1229_3.txt";
	       FileOutputStream fos = new FileOutputStream(tempFile);
	       BufferedWriter writer = null;
	       writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
	       try{
	 	  for(Map.Entry<String, Integer> entry:group_value_pp_map.entrySet())
	 	  {
	 		  writer.write(entry.getKey()+","+entry.getValue()+"\r\n");
	 	  }
	       }catch (Exception e) {
	 	   System.out.println("写入文件错误："+tempFile);
	       }    
	       writer.close();
	       
	       String tempFile2 = "D:/天平/文书得分/文书得分文书ID分布情况-离婚纠纷-全量数据-改参数1229_3.txt";
	       FileOutputStream fos2 = new FileOutputStream(tempFile2);
	       BufferedWriter writer2 = null;
	       writer2 = new BufferedWriter(new OutputStreamWriter(fos2, "UTF-8"));
	       try{
	 	   for(Map.Entry<String, String> entry:id_value_pp_map.entrySet())
	 	   {
	 		   // A bin with no ids holds "", which split turns into a single empty string, so one
	 		   // blank line follows its key.
	 		   String data[]=entry.getValue().split(",");
	 		   writer2.write(entry.getKey()+"\r\n");
	 		   for(String s:data)
	 		   {
	 			   writer2.write(s+"\r\n");
	 		   }
	 		  writer2.write("\r\n\r\n");
	 	   }
	           }catch (Exception e) {
	            System.out.println("写入文件错误："+tempFile2);
	           }    
	       writer2.close();
	}
	
	/**
	 * Reads value_pp_new, not 总分, from mcoll_copyto_tiny. Each key is the first four characters,
	 * for example "0.7731" → "0.77", and it must be one of the ten preset 0.7x keys.
	 */
	public static void getScoreGroupMINI() throws IOException
	{
		Pattern pattern = Pattern.compile("^0.77.*$", Pattern.CASE_INSENSITIVE);
		BasicDBObject query=new BasicDBObject();
		query.put("value_pp_new",pattern);
		FindIterable<Document> findIterable=mcoll_copyto_tiny.find(query).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor=findIterable.iterator();
		while(mongoCursor.hasNext())
		{
			Document obj=mongoCursor.next();
			String value_pp_new=obj.getString("value_pp_new");
			String key=value_pp_new.substring(0, 4);
			LOG.debug(key);
			LOG.debug(value_pp_new);
			int num=group_value_pp_mini_map.get(key);
			group_value_pp_mini_map.put(key, num+1);
		}
		
	       String tempFile = "D:/天平/文书得分/文书value_pp_mini_new分布情况1220_1.txt";
	       FileOutputStream fos = new FileOutputStream(tempFile);
	       BufferedWriter writer = null;
	       writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
	       try{
	 	  for(Map.Entry<String, Integer> entry:group_value_pp_mini_map.entrySet())
	 	  {
	 		  writer.write(entry.getKey()+","+entry.getValue()+"\r\n");
	 	  }
	       }catch (Exception e) {
	 	   System.out.println("写入文件错误："+tempFile);
	       }    
	       writer.close();
	}
	
	/**
	 * Returns the last matching record, or an empty Document when no record has that _id.
	 */
	public static Document getOne(String id) throws IOException
	{
		Document returnDoc=new Document();
		FindIterable<Document> findIterable=mcoll_copyto_tiny.find(new Document("_id",id)).noCursorTimeout(true);
		MongoCursor<Document> mongoCursor=findIterable.iterator();
		while(mongoCursor.hasNext())
		{
			returnDoc=mongoCursor.next();
		}
		return returnDoc;
	}
	
	public static void writeToExcel(Document obj)
	{
		
	}
	
	/**
	 * Blank lines are skipped, and key lines such as "0.7" fail the id pattern because of their
	 * dot, so only id lines lead to a lookup. Any exception stops the read and is printed.
	 */
	public static void SelectAndWriteToExcel()
	{
		try {
            String encoding="UTF-8";
            File file=new File("D:/天平/文书得分/文书value_pp_new文书ID分布情况1220_1.txt");
            if(file.isFile() && file.exists())
            {
                InputStreamReader read = new InputStreamReader(new FileInputStream(file),encoding);
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                while((lineTxt = bufferedReader.readLine()) != null)
                {
                	if(lineTxt.length()!=0)
                	{
                		if(lineTxt.matches(_id__match_Str[0]))
                		{
                			Document obj=getOne(lineTxt);
                			writeToExcel(obj);
                		}
                	}     
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
	}
	/**
	 * Scoring must run first so that every record in the output collection carries 总分 before
	 * grouping reads it.
	 */
	public static void main(String[] args) throws IOException, ParseException 
	{	
		getScoreData();
		getScoreGroup(mcoll_copyto_10w_tiny_2);
		mongoClient.close();		
	}
	
}
