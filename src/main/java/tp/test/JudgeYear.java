/*
 * Cleans up and tallies the judgment dates of court documents stored in MongoDB. When the class
 * loads, it reads a mapping file into yearRelation, which maps the raw text before "年" to a
 * four-digit year. Each statistics method scans the court collection and takes the year from
 * judgedate_china. It maps that year through yearRelation, or else falls back to the four-digit
 * year in parentheses in caseid. It rebuilds the date string, converts it with
 * ChangeDate4.changeJudgeDateToNum, counts the results in the shared yearMap and writes them to a
 * UTF-8 text file. legalNumDate copies judgedate_num into basiclabel.judgedate_legal when the
 * value is a well-formed date before today, and main runs it over one collection and then closes
 * the shared client.
 */
package tp.test;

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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.util.ChangeDate4;
import tp.util.FileCharsetDetector;

public class JudgeYear {
	
	/**
	 * The URI comes from the mongo.uri system property, with a built-in default otherwise; it is
	 * read once, when the class is initialised, so the property must be set before the class is
	 * first touched.
	 */
	static MongoClientURI mongoURI = new MongoClientURI(System.getProperty("mongo.uri", "mongodb://dbuser:<password>@192.168.12.161:27017/?authSource=datamining"));						
    /**
     * One client serves every method; main closes it at the end, after which no collection in this
     * class can be used.
     */
    static MongoClient mongoClient = new MongoClient(mongoURI);
    
	
	static MongoDatabase mongoDatabase_all = mongoClient.getDatabase("wenshu");
	/**
	 * Full document collection: importLihunData reads it, and legalNumDate() reads it and updates
	 * it through the two-argument updateDataOnce.
	 */
	static MongoCollection mcoll_all = mongoDatabase_all.getCollection("origin2");
	
	static MongoDatabase mongoDatabase_tiny = mongoClient.getDatabase("datamining");
	static MongoCollection mcoll_online_tiny = mongoDatabase_tiny.getCollection("onlinedata");
	/**
	 * Court collection: importLihunData fills it, and every statistics scan below reads it.
	 */
	static MongoCollection mcoll_court_tiny = mongoDatabase_tiny.getCollection("court");
	static MongoCollection mcoll_anli_tiny = mongoDatabase_tiny.getCollection("gongbao_anli");
	static MongoCollection mcoll_yy = mongoDatabase_tiny.getCollection("yy");
	
	
	/**
	 * Counts keyed by year or numeric date; the statistics methods share this map and nothing
	 * clears it, so running two of them in one process mixes both sets of counts into the later
	 * output file.
	 */
	static Map<String, Integer> yearMap = new HashMap<String, Integer>();
	/**
	 * Full judgedate_china string mapped to the comma-joined _ids that carry it; only
	 * getLihunYear5bit fills it.
	 */
	static Map<String, String> yearIDMap = new HashMap<String, String>();
	static String yearMapPath = "";
	/**
	 * Raw year text mapped to its corrected year, filled by readYearFileToMap; every lookup
	 * accepts a value only when it is exactly four characters long.
	 */
	static Map<String, String> yearRelation = new HashMap<String, String>();
	static {
		// On Windows the path is relative to the working directory, elsewhere it is absolute; a
		// missing file only prints a message and leaves yearRelation empty, so every year then
		// comes from the case number.
		String os = System.getProperty("os.name");
		if (os.toLowerCase().startsWith("win")) {
			yearMapPath = "year/全量数据年份对应关系.txt";
		}else {
			yearMapPath = "/home/cloud/origin/year/全量数据年份对应关系.txt";
		}
		// The map this returns is ignored; the call matters only for filling yearRelation before
		// any method runs.
		readYearFileToMap(new File(yearMapPath));
	}
	/**
	 * Shared update body for both legalNumDate methods; it is cleared after each update so the
	 * next match starts from an empty $set.
	 */
	static Document doc = new Document();
	static String[] table = new String[]{"保证合同纠纷","盗窃罪","定金合同纠纷","行政处罚","机动车交通事故责任纠纷","金融借款合同纠纷","劳动争议","离婚纠纷","买卖合同纠纷",
		"民间借贷纠纷","侵害集体经济组织成员权益纠纷","容留他人吸毒罪","生命权、健康权、身体权纠纷","危险驾驶罪","物业服务合同纠纷","信用卡纠纷","刑事赔偿"};
	
	//设置时间格式，用于判断非法时间
	static String data_format = "([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})-(((0[13578]|1[02])-(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)-(0[1-9]|[12][0-9]|30))|(02-(0[1-9]|[1][0-9]|2[0-8])))";
    static String[] date_Str= new String[] {"年月月日","年年日","年月日","年日日","月月日","年月月","年月","年日","月日"};//判定数值化日期列表
	
    static final Logger LOG = Logger.getLogger(JudgeYear.class);
	
	//单条存入mcoll_court
    public static void WriteDataOnce( Document doc) {
		// insertOne keeps the source _id, so importing the same document twice makes the driver
		// throw a duplicate-key error, which is not caught here and ends the import loop.
		mcoll_court_tiny.insertOne(doc);
	}
    //单条更新mcoll_all，带自定义的doc更新形式
    public static void updateDataOnce(Document old_doc, Document new_doc) {
    	   try {
    		   // Wrapping new_doc in $set changes only the listed fields; errors are logged and
    		   // swallowed so one failed update does not stop the caller's scan.
    		   mcoll_all.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
	       } catch (Exception e) {
	           LOG.info("更新报错");
	           e.printStackTrace();
	       }
	}
    //单条存入基础数据表，带自定义的doc更新形式
    public static void updateDataOnce(Document old_doc, Document new_doc, MongoCollection mcoll) {
 	   try {
 		   // Same as the two-argument version, but against the collection the caller passes in.
 		   mcoll.updateOne(Filters.eq("_id", old_doc.get("_id").toString()), new Document("$set", new_doc));
	       } catch (Exception e) {
	           LOG.info("更新报错");
	           e.printStackTrace();
	       }
	}
  //汇总汉字日期中年份为空的文书ID，写出到文件，后期手动替换
  	public static void getLihunYearID() throws IOException {
  		String [] date = new String[] {"五","二Ｏ","二〇","二0","二O一","二O五","二O四","二〇六","二〇三","二〇一","二〇五",
  				"二、婚生女孩董某乙由被告董某某抚养，原告王某暂付孩子抚养费三"};
          //读取法院库
  		int count = 0;
          // noCursorTimeout keeps the server cursor open during a full collection scan that can
          // outlast the default idle timeout.
          FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
           MongoCursor<Document> mongoCursor = findIterable.iterator(); 
           String txt = "";
           while(mongoCursor.hasNext()){
        	   count += 1;
        	   LOG.debug(count);
        	   Document obj = mongoCursor.next();
        	   Document obj_label = (Document) obj.get("basiclabel");
        	   // Each document must have basiclabel.judgedate_china, otherwise this line throws
        	   // and the scan stops.
        	   String judgedate_china = obj_label.get("judgedate_china").toString();//汉字日期，如：“2017年05月16日”
        	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
   			   String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
   			   // indexOf gives -1 when there is no "年", and Math.max turns that into 0, so year is
   			   // empty both when "年" is missing and when it is the first character; "2017年05月16日"
   			   // gives "2017", "五月十六日" gives "".
   			   if(year.length() == 0) {//汉字日期未能解析为空，输出数据ID至文件中，统一打印出问题日期，便于替换
   				   // IDs are gathered into one string with CRLF separators and written in one call
   				   // after the scan.
   				   txt = txt + obj.getString("_id") + "\r\n" ;
   			   }
           }    	 
          //写出数据到指定文件
      	  String tempFile = "D:/天平/法条/离婚纠纷年度为空ID汇总.txt";
  		  // The output stream truncates an existing file of the same name.
  		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
  		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
  		  try {
  			   writer.write(txt);
  		  }catch(Exception e) {
  			System.out.println("写入文件错误：" + tempFile);
  		  }
  		  // Closing flushes the buffer; if a write fails, the message is printed and whatever was
  		  // written before the failure is kept.
  		  writer.close();    	 
    }
  //统计法院库中关联后的年份分布，存储文件
 	@SuppressWarnings("unused")
 	public static void getLihunYearRelation() throws IOException {
         int count = 0;
         FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
          MongoCursor<Document> mongoCursor = findIterable.iterator(); 
          String txt = "";
          while(mongoCursor.hasNext()){
       	   count += 1;
       	   LOG.debug(count);
       	   Document obj = mongoCursor.next();
       	   Document obj_label = (Document) obj.get("basiclabel");
       	   String judgedate_china = obj_label.get("judgedate_china").toString();//汉字日期，如：“2017年05月16日”
       	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
	       String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
	       //设置经过关联后的年份，受judgedate_china的数据格式影响，类型为String
	       String year_relation = "";
	       String case_id = "";
	       // A mapped year is used only when its value has four characters; any other value, or a
	       // missing key, falls through to the case number.
	       if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	    	   year_relation = yearRelation.get(year);
	       }else {
	    	   case_id = obj_label.getString("caseid");
	    	   //从案号中提取括号内的四位年份
	    	   Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	    	   // The pattern needs an opening "（" or "(", four digits, then one of ")", "|" or
	    	   // "）", so the first such group anywhere in the case number wins.
	    	   if(m.find()) {
	    		   // Dropping the first and last character of the match keeps the digits, e.g.
	    		   // "（2016）" gives "2016"; with no match, year_relation stays "" and is counted
	    		   // under the empty key.
	    		   year_relation = m.group().substring(1,m.group().length()-1);
	    	   }
	       }
	       // A first sighting of a key stores 1, and each later one adds 1.
	       if(!yearMap.containsKey(year_relation)) {
	    	   yearMap.put(year_relation, 1);
	       }else {
	    	   int num = yearMap.get(year_relation);
	    	   yearMap.put(year_relation, num+1);
	       }       	   
         }    	 
         //写出数据到指定文件
     	  String tempFile = "D:/天平/法条/离婚纠纷年度汇总0907_1.txt";
 		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
 		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
 		  try {
 			  // HashMap iteration order is unspecified, so the lines of the output file come in no
 			  // fixed order.
 			  for(Map.Entry<String, Integer> entry:yearMap.entrySet()){      				
 				   writer.write(entry.getKey() + "," +  entry.getValue() + "\r\n");
 			   }
 		  }catch(Exception e) {
 			System.out.println("写入文件错误：" + tempFile);
 		  }
 		  writer.close();    	 
   }  	

 	//统计法院库中日期数值化后的分布，并输出含“--”的异常日期
   @SuppressWarnings("unused")
   public static void insertNewDate() throws IOException {
       int count = 0;
       FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
        MongoCursor<Document> mongoCursor = findIterable.iterator(); 
        String txt = "";
        while(mongoCursor.hasNext()){
     	   count += 1;
     	   String judgedate_china = "";
     	   LOG.debug(count);
     	   Document obj = mongoCursor.next();
     	   Document obj_label = (Document) obj.get("basiclabel");
     	   //进行初步加工，日期中没有“年”字时补上“年”
  		   String judgedate_china_0 = obj_label.get("judgedate_china2").toString().replace("＋", "").replaceAll("\b", "");
  		   // With no "年" and "月" at index 5 or later, "年" is inserted after the first four
  		   // characters: "201705月16日" becomes "2017年05月16日".
  		   if(judgedate_china_0.indexOf("年")==-1 && judgedate_china_0.indexOf("月")>=5) {
  			   judgedate_china = judgedate_china_0.substring(0,4) + "年" + judgedate_china_0.substring(4);
  		   }else if(judgedate_china_0.indexOf("年")==-1 && judgedate_china_0.indexOf("月")<=2) {//如 12月16日 -> 年12月16日
  			   judgedate_china = "年" + judgedate_china_0;
  		   }
  		   // A bare four-character value with no month or day is treated as a year only, e.g.
  		   // "2017" becomes "2017年".
  		   if(judgedate_china_0.length()==4 && judgedate_china_0.indexOf("月")==-1 && judgedate_china_0.indexOf("日")==-1) {
  			   judgedate_china = judgedate_china_0 + "年";
  		   }
       	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
	       String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
	       //设置经过关联后的年份对应，受judgedate_china的数据格式影响，类型为String
	       String year_relation = "";
	       //设置经过关联后的日期对应，类型为String
	       String newDate = "";
	       String newDateNum = "";
	       String case_id = "";
	       if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	    	   year_relation = yearRelation.get(year);
	       }else {
	    	   case_id = obj_label.getString("caseid");
	    	   //从案号中提取括号内的四位年份
	    	   Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	    	   if(m.find()) {
	    		   year_relation = m.group().substring(1,m.group().length()-1);
	    	   }
	       }
	       //对日期进行数值化(通过汉字日期年份、日、月的位置进行一系列处理)
	        newDate = year_relation + judgedate_china.substring(Math.max(0,judgedate_china.indexOf("年")));
	        newDateNum = ChangeDate4.changeJudgeDateToNum(newDate);
	        if(!yearMap.containsKey(newDateNum)) {
		    	   yearMap.put(newDateNum, 1);
		       }else {
		    	   int num = yearMap.get(newDateNum);
		    	   yearMap.put(newDateNum, num+1);
		       }       	   
	        // Numeric results containing "--" are listed after the counts as the _id, then the
	        // cleaned, rebuilt and numeric forms prefixed "#", "##" and "###".
	        if(newDateNum.indexOf("--") != -1) {
	        	txt = txt + obj.get("_id").toString() + "\r\n" + "#" + judgedate_china + "\r\n" + "##" + newDate + "\r\n" + "###" + newDateNum + "\r\n";	        	
	        }
        }    	 
        //写出数据到指定文件
    	  String tempFile = "D:/天平/法条/离婚纠纷数值化年度汇总0908_6.txt";
		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
		  try {
			  for(Map.Entry<String, Integer> entry:yearMap.entrySet()){      				
				   writer.write(entry.getKey() + "," +  entry.getValue() + "\r\n");
			   }
			  // The separator line splits the count table from the listing of odd dates in the
			  // same file.
			  writer.write("=============================\r\n");
			  writer.write(txt);
		  }catch(Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		  }
		  writer.close();    	 
    }
        
  //日期数值化，统计各数值化日期的数量并写出到文件
   public static void insertNumDate() throws IOException {
       int count = 0;
       FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
        MongoCursor<Document> mongoCursor = findIterable.iterator(); 
        String txt = "";
        while(mongoCursor.hasNext()){
     	   count += 1;
     	   String judgedate_china = "";
     	   LOG.debug(count);
     	   Document obj = mongoCursor.next();
     	   Document obj_label = (Document) obj.get("basiclabel");
     	   //去除日期中的干扰字符
     	   judgedate_china = obj_label.get("judgedate_china").toString().replace("＋", "").replaceAll("\b", "")
     			   .replace("）", "").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
     	   String year = "";
     	   String year_relation = "";
     	   String newDate = "";
     	   String newDateNum = "";
     	   String case_id = "";
           // Empty dates are skipped entirely, so they are neither converted nor counted.
           if(judgedate_china.length() != 0) {
        	   if(judgedate_china.indexOf("年") != -1) {
        		  //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
	   			  year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
	   			  // Year lookup and case-number fallback follow the same rules as in
	   			  // getLihunYearRelation.
	   			  if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	   				  year_relation = yearRelation.get(year);
		    	  }else {	    	   
		    		  case_id = obj_label.getString("caseid");
		    	      //从案号中提取括号内的四位年份
		    	      Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
		    	      if(m.find()) {
		    		      year_relation = m.group().substring(1,m.group().length()-1);
		    	      }
		          }
	   			  // Two "年" characters mean the second one stands for some other unit.
	   			  if(judgedate_china.indexOf("年") != judgedate_china.lastIndexOf("年")) {
	   				// With ten or more characters, s1 is the text before the first "年" and s2 the
	   				// text between the two; "2017年05年16日" gives s1 "2017", s2 "05" and, with no
	   				// "月", becomes year_relation + "年05月16日".
	   				if(judgedate_china.length() >= 10) {
	   					String s1 = judgedate_china.substring(0,judgedate_china.indexOf("年"));
	   					String s2 = judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.lastIndexOf("年"));
	   					if(!s1.equals(s2)) {  //两个年字且前后内容不同
			   				  if(judgedate_china.indexOf("月") == -1) {
			   			        newDate = year_relation + "年" + s2 + "月" + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")+1));
			   			      }
			   			    }else {  //重复的年
			   			      // A repeated year such as "2017年2017年05月16日" keeps only the part
			   			      // from the last "年" on, giving year_relation + "年05月16日".
			   			      newDate = year_relation + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")));
			   			    }
	   				}else {
	   				  // Shorter strings skip the s1/s2 comparison and always read the middle part
	   				  // as the month: "17年5年3日" gives year_relation + "年5月3日".
	   				  if(judgedate_china.indexOf("月") == -1) {
	   			        newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.lastIndexOf("年")) + "月" + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")+1));
	   			      }
	   				}
			   			}else if(judgedate_china.indexOf("年月") != -1) {
			   			  // After "年月", a second "月" marks the real month: "2017年月05月16日" gives
			   			  // year_relation + "年05月16日".
			   			  if(judgedate_china.indexOf("月") != judgedate_china.lastIndexOf("月")) {
			   				  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1);
				   			}
		   			    // This check runs after the one above and overrides it; with two "日", the
		   			    // text between the first "月" and the first "日" becomes the month:
		   			    // "2017年月05日16日" gives year_relation + "年05月16日".
		   			    if(judgedate_china.indexOf("日") != judgedate_china.lastIndexOf("日")) {
		   			    	newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1,judgedate_china.indexOf("日")) + "月" + judgedate_china.substring(judgedate_china.indexOf("日")+1);
	   			    	}
		   			    }else if(judgedate_china.indexOf("月") == -1 && judgedate_china.indexOf("日") != judgedate_china.lastIndexOf("日")){ //没有月份且有两个日字
		       			  // With no "月" and two "日", the first "日" is read as "月": "2017年05日16日"
		       			  // gives year_relation + "年05月16日".
		       			  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.indexOf("日")) + "月" + judgedate_china.substring(judgedate_china.indexOf("日")+1);
		       			}else {
		           		  // The ordinary case only swaps in the corrected year; these rebuilt
		           		  // dates are also listed after the counts in the output file.
		           		  newDate = year_relation + judgedate_china.substring(Math.max(0,judgedate_china.indexOf("年")));
		           		  txt = txt + newDate + "\r\n";
		           		}
        	   }else {
        		   // With no "年", two "月" mean the text before the first "月" is the year key:
        		   // "2017月05月16日" looks up "2017" and gives year_relation + "年05月16日".
        		   if(judgedate_china.indexOf("月") != judgedate_china.lastIndexOf("月")) {
        			   year = judgedate_china.substring(0, judgedate_china.indexOf("月"));
	       			  if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	       				  year_relation = yearRelation.get(year);
	   		    	  }else {	    	   
	   		    		  case_id = obj_label.getString("caseid");
	   		    	      //从案号中提取括号内的四位年份
	   		    	      Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	   		    	      if(m.find()) {
	   		    		      year_relation = m.group().substring(1,m.group().length()-1);
	   		    	      }
	   		          }       				   
	       	  	   	  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1);           		 
	       	 	   }else if(judgedate_china.indexOf("月") == judgedate_china.lastIndexOf("月")) { //当前日期汉字中只有一个月
	           		 // With "月" past index 8, the first eight characters count only as a doubled
	           		 // year: "2017201705月16日" gives "2017年05月16日"; any other prefix, or "月" at
	           		 // index 7 or 8, leaves newDate empty.
	           		 if(judgedate_china.indexOf("月") > 8) {
	           			String s1 = judgedate_china.substring(0,4);
	           			String s2 = judgedate_china.substring(4,8);
	           			if(s1.equals(s2)) {  //纯数字日期中前面4位与后面4位数字相同
	           				newDate = s1 + "年" + judgedate_china.substring(8);
	           			}
	           		 }else if(judgedate_china.indexOf("月") == 5 || judgedate_china.indexOf("月") == 6) { //前4位作为年份	            			 
	           			 newDate = judgedate_china.substring(0,4) + "年" + judgedate_china.substring(4);            			 
	           		 }else if(judgedate_china.indexOf("月") < 5) { //准备关联年份不规整日期时
	           			case_id = obj_label.getString("caseid");
	           		    Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	           		    if(m.find()) {
	           		    	year_relation = m.group().substring(1,m.group().length()-1);
	           		    }
	           			newDate = year_relation + "年" + judgedate_china; 
	         		 }
	       		 }else {
	       			 case_id = obj_label.getString("caseid");
	       			 Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	       			if(m.find()) {
	   		    		                year_relation = m.group().substring(1,m.group().length()-1);
	   		    	      }        			 
	        			 newDate = year_relation + "年月" + judgedate_china;
	       		 }
           	   }
        	   //对日期进行数值化(通过汉字日期年份、日、月的位置进行一系列处理)
			   newDateNum = ChangeDate4.changeJudgeDateToNum(newDate);
			   // Counting happens inside the non-empty check, so each counted key comes from one
			   // non-empty date.
			   if(!yearMap.containsKey(newDateNum)) {
		    	   yearMap.put(newDateNum, 1);
		       }else {
		    	   int num = yearMap.get(newDateNum);
		    	   yearMap.put(newDateNum, num+1);
		       }
        	 }
        }    	 
        //写出数据到指定文件
    	  String tempFile = "D:/天平/法条/离婚纠纷数值化年度汇总0912_5.txt";
		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
		  try {
			  for(Map.Entry<String, Integer> entry:yearMap.entrySet()){      				
				   writer.write(entry.getKey() + "," +  entry.getValue() + "\r\n");
			   }
			  writer.write("=============================\r\n");
			  writer.write(txt);
		  }catch(Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		  }
		  writer.close();    	 
    }
    
    //筛选全量库（origin2）中的离婚纠纷文书，逐条存入mcoll_court
    public static void importLihunData() throws IOException {
        int count = 0;
        // The filter on the nested field basiclabel.casecause selects only that case cause; each
        // match is inserted into the court collection unchanged.
        FindIterable<Document> findIterable = mcoll_all.find(new Document("basiclabel.casecause","离婚纠纷")).noCursorTimeout(true);    	     	 
         MongoCursor<Document> mongoCursor = findIterable.iterator(); 
         while(mongoCursor.hasNext()){
      	   count += 1;
          // Progress is logged at info level every 10000 documents, while the per-document count
          // goes to debug.
          if(count%10000==0){
        	   LOG.info("import_count:"+count);
           }
      	   LOG.debug(count);
      	   Document obj = mongoCursor.next();
      	   //插入离婚纠纷
      	   WriteDataOnce(obj);
         }
    }
    //统计法院库中年份为五位的汉字日期及对应的ID
    @SuppressWarnings("unused")
	public static void getLihunYear5bit() throws IOException {
    		int count = 0;
    		String txt = "";
            FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
             MongoCursor<Document> mongoCursor = findIterable.iterator(); 
             while(mongoCursor.hasNext()){
          	   count += 1;
          	   LOG.debug(count);
          	   Document obj = mongoCursor.next();
          	   Document obj_label = (Document) obj.get("basiclabel");
          	   String judgedate_china = obj_label.get("judgedate_china").toString();//汉字日期，如：“2017年05月16日”
          	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
	  			   String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
	  			   // A five-character year marks a date that was read wrongly; only those are
	  			   // collected.
	  			   if(year.length() == 5) {//汉字日期解析为五位数，表示解析错误，输出日期和数据ID至文件中，便于替换
		    	       // Documents with the same full date string share one entry, and their _ids
		    	       // are joined with commas.
		    	       if(!yearIDMap.containsKey(judgedate_china)) {		    	    	   
		    	    	   yearIDMap.put(judgedate_china, obj.getString("_id"));
		    	       }else {
		    	    	   String num = yearIDMap.get(judgedate_china);
		    	    	   yearIDMap.put(judgedate_china, num + "," + obj.getString("_id"));
		    	       }       	   
	                }
             }    	 
             //写出数据到指定文件
         	  String tempFile = "D:/天平/法条/年度五位带ID.txt";
     		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
     		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
     		  try {
     			  for(Map.Entry<String, String> entry:yearIDMap.entrySet()){      				
     				   // A semicolon separates the date from the ID list because the IDs
     				   // themselves are comma-separated.
     				   writer.write(entry.getKey() + ";" +  entry.getValue() + "\r\n");
     			   }
     		  }catch(Exception e) {
     			System.out.println("写入文件错误：" + tempFile);
     		  }
     		  writer.close();    	 
       }
    //统计不在年份对应表中的原始年份
    @SuppressWarnings("unused")
	public static void getYearData() throws IOException {
        int count = 0;
        FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
         MongoCursor<Document> mongoCursor = findIterable.iterator(); 
         while(mongoCursor.hasNext()){
      	   count += 1;
      	   LOG.debug(count);
      	   Document obj = mongoCursor.next();
      	   Document obj_label = (Document) obj.get("basiclabel");
      	   String judgedate_china = obj_label.get("judgedate_china").toString();//汉字日期，如：“2017年05月16日”
      	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
			   String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
			   //关联年份中，则跳过不统计，保证数据唯一性
			   if(yearRelation.containsKey(year)) {
				   // Any year already a key in yearRelation is skipped whatever its value, so the
				   // output lists only raw years the mapping file does not yet cover, including ""
				   // for dates without "年".
				   continue;
			   }
	       // Counting uses the shared yearMap, so keys left over from an earlier scan in the same
	       // run are written out too.
	       if(!yearMap.containsKey(year)) {
	    	   yearMap.put(year, 1);
	       }else {
	    	   int num = yearMap.get(year);
	    	   yearMap.put(year, num+1);
	       }       	   
       }    	 
       //写出数据到指定文件
   	     String tempFile = "D:/天平/法条/全量数据年度0912.txt";
 		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
 		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
 		  try {
 			  for(Map.Entry<String, Integer> entry:yearMap.entrySet()){      				
 				   writer.write(entry.getKey() + "," +  entry.getValue() + "\r\n");
 			   }
 		  }catch(Exception e) {
 			System.out.println("写入文件错误：" + tempFile);
 		  }
 		  writer.close();    	 
   }
    
  //统计原始数据年份为空的条数
    @SuppressWarnings("unused")
	public static void getYearNullData() throws IOException {
        int count = 0;
        FindIterable<Document> findIterable = mcoll_court_tiny.find().noCursorTimeout(true);    	     	 
         MongoCursor<Document> mongoCursor = findIterable.iterator(); 
         while(mongoCursor.hasNext()){
      	   count += 1;
      	   LOG.debug(count);
      	   Document obj = mongoCursor.next();
      	   Document obj_label = (Document) obj.get("basiclabel");
      	   String judgedate_china = obj_label.get("judgedate_china").toString();//汉字日期，如：“2017年05月16日”
      	   //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
      	   String year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
      	   // Only the empty year is counted, so this scan adds at most one key, "", to yearMap.
      	   if(year.length() == 0) {
      		 if(!yearMap.containsKey(year)) {
        	    yearMap.put(year, 1);
        	 }else {
        	    int num = yearMap.get(year);
        	    yearMap.put(year, num+1);
        	 }
      	   }
       }
   	     // The whole shared yearMap is written, not just the empty-year count.
   	     String tempFile = "D:/天平/法条/全量数据月度0912.txt";
 		  FileOutputStream fos= new FileOutputStream(tempFile);    		  	
 		  BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
 		  try {
 			  for(Map.Entry<String, Integer> entry:yearMap.entrySet()){      				
 				   writer.write(entry.getKey() + "," +  entry.getValue() + "\r\n");
 			   }
 		  }catch(Exception e) {
 			System.out.println("写入文件错误：" + tempFile);
 		  }
 		  writer.close();    	 
   }   
   
    //逐行读取文件，目前只统计行数
    public static void tidyYear(File filePath) throws FileNotFoundException, IOException {
        // The file encoding is detected first and then used for the reader, so files that are not
        // UTF-8 are decoded correctly.
        String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
        File file = filePath;
        if (file.isFile() && file.exists()) {
            try {
                InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt_0 = "";    
                String lineTxt = "";
                int count = 0;
                // Lines are only counted; count is discarded when the method returns.
                while ((lineTxt_0 = bufferedReader.readLine()) != null) {//读取所有行
                	count = count + 1;
                }    
                return;
            } catch (Exception e) {
                // A read failure prints the path together with the detected encoding, then the
                // method returns normally.
                System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
            }
        }
        
    }
    
    //导入原始年份对应表（结果存入yearRelation）
    public static Map<String, String> readYearFileToMap(File filePath) {
        // The returned map is never filled; parsed pairs go straight into the static yearRelation.
        Map<String, String> reason = new HashMap<String, String>();
        //创建数组用来存储每一行拆分后的对象
        String[] singleLine = null;
        try {
            String encoding = "UTF-8";
            File file = filePath;
            if (file.isFile() && file.exists()) {
                InputStreamReader read = new InputStreamReader(
                        new FileInputStream(file), encoding);// 考虑到编码格式
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    // Blank lines and lines without a comma are skipped before splitting.
                    if (lineTxt.length() == 0) {
                        continue;
                    }
                    if (lineTxt.indexOf(",") == -1) {
                        continue;
                    }
                    //拆分每一行
                    singleLine = lineTxt.trim().split(",");

                    try {
                    	// Field 0 is the raw year and field 1 the corrected one, and extra fields
                    	// are ignored; a line such as "x," splits into one element, so index 1
                    	// throws and the line is printed; a repeated key keeps its last value.
                    	yearRelation.put(singleLine[0], singleLine[1]);
                    } catch (Exception e) {
                        System.out.println("=====>>" + lineTxt);
                    }
                }

            } else {
                // A missing file is reported but not thrown, so the static initialiser still
                // completes.
                System.out.println("ImportMap找不到指定的文件" + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("ImportMap读取文件内容出错:" + filePath.getAbsolutePath());
        }
        return reason;
    }
	
    //日期数值化，直接返回数值化日期
    public static String insertNumDate(String judgedate_china, String caseid) throws IOException {
    	// Applies the same rebuilding rules as the no-argument insertNumDate to one value;
    	// judgedate_china must not be null and is used without stripping stray characters, so
    	// callers clean it first.
    	String year = "";
        String year_relation = "";
        String newDate = "";
        String newDateNum = "";
        // A null case number becomes "", so the parenthesised-year pattern simply finds nothing.
        String case_id = caseid != null ? caseid : "";
           // Empty input skips ChangeDate4 and returns "".
           if(judgedate_china.length() != 0) {
        	   if(judgedate_china.indexOf("年") != -1) {
        		  //原数据年份(4)，例如 2017，受judgedate_china的数据格式影响，类型为String
	   			  year = judgedate_china.substring(0, Math.max(0,judgedate_china.indexOf("年")));
	   			  if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	   				  year_relation = yearRelation.get(year);
		    	  }else {	    	   
		    	      //从案号中提取括号内的四位年份
		    	      Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
		    	      if(m.find()) {
		    		      year_relation = m.group().substring(1,m.group().length()-1);
		    	      }
		          }
	   			  if(judgedate_china.indexOf("年") != judgedate_china.lastIndexOf("年")) {
	   				if(judgedate_china.length() >= 10) {
	   					String s1 = judgedate_china.substring(0,judgedate_china.indexOf("年"));
	   					String s2 = judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.lastIndexOf("年"));
	   					if(!s1.equals(s2)) {  //两个年字且前后内容不同
			   				  if(judgedate_china.indexOf("月") == -1) {
			   			        newDate = year_relation + "年" + s2 + "月" + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")+1));
			   			      }
			   			    }else {  //重复的年
			   			      newDate = year_relation + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")));
			   			    }
	   				}else {
	   				  if(judgedate_china.indexOf("月") == -1) {
	   			        newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.lastIndexOf("年")) + "月" + judgedate_china.substring(Math.max(0,judgedate_china.lastIndexOf("年")+1));
	   			      }
	   				}
			   			}else if(judgedate_china.indexOf("年月") != -1) {
			   			  if(judgedate_china.indexOf("月") != judgedate_china.lastIndexOf("月")) {
			   				  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1);
				   			}
		   			    if(judgedate_china.indexOf("日") != judgedate_china.lastIndexOf("日")) {
		   			    	newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1,judgedate_china.indexOf("日")) + "月" + judgedate_china.substring(judgedate_china.indexOf("日")+1);
	   			    	}
		   			    }else if(judgedate_china.indexOf("月") == -1 && judgedate_china.indexOf("日") != judgedate_china.lastIndexOf("日")){ //没有月份且有两个日字
		       			  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("年")+1,judgedate_china.indexOf("日")) + "月" + judgedate_china.substring(judgedate_china.indexOf("日")+1);
		       			}else {
		           		  // Unlike the scanning version, dates taken along this ordinary path are
		           		  // not logged anywhere.
		           		  newDate = year_relation + judgedate_china.substring(Math.max(0,judgedate_china.indexOf("年")));
		           		}
        	   }else {
        		   if(judgedate_china.indexOf("月") != judgedate_china.lastIndexOf("月")) {
        			   year = judgedate_china.substring(0, judgedate_china.indexOf("月"));
	       			  if(yearRelation.containsKey(year) && yearRelation.get(year).length() == 4) {
	       				  year_relation = yearRelation.get(year);
	   		    	  }else {	    	   
	   		    	      //从案号中提取括号内的四位年份
	   		    	      Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	   		    	      if(m.find()) {
	   		    		      year_relation = m.group().substring(1,m.group().length()-1);
	   		    	      }
	   		          }       				   
	       	  	   	  newDate = year_relation + "年" + judgedate_china.substring(judgedate_china.indexOf("月")+1);           		 
	       	 	   }else if(judgedate_china.indexOf("月") == judgedate_china.lastIndexOf("月")) { //当前日期汉字中只有一个月
	           		 if(judgedate_china.indexOf("月") > 8) {
	           			String s1 = judgedate_china.substring(0,4);
	           			String s2 = judgedate_china.substring(4,8);
	           			if(s1.equals(s2)) {  //纯数字日期中前面4位与后面4位数字相同
	           				newDate = s1 + "年" + judgedate_china.substring(8);
	           			}
	           		 }else if(judgedate_china.indexOf("月") == 5 || judgedate_china.indexOf("月") == 6) { //前4位作为年份	            			 
	           			 newDate = judgedate_china.substring(0,4) + "年" + judgedate_china.substring(4);            			 
	           		 }else if(judgedate_china.indexOf("月") < 5) { //准备关联年份不规整日期时
	           		    Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	           		    if(m.find()) {
	           		    	year_relation = m.group().substring(1,m.group().length()-1);
	           		    }
	           			newDate = year_relation + "年" + judgedate_china; 
	         		 }
	       		 }else {
	       			 Matcher m = Pattern.compile("[（(][\\d]{4}[)|）]").matcher(case_id);
	       			if(m.find()) {
	   		    		                year_relation = m.group().substring(1,m.group().length()-1);
	   		    	      }        			 
	        			 newDate = year_relation + "年月" + judgedate_china;
	       		 }
           	   }
        	   //对日期进行数值化(通过汉字日期年份、日、月的位置进行一系列处理)
			   newDateNum = ChangeDate4.changeJudgeDateToNum(newDate);
        	 }
		// The result is whatever ChangeDate4 produced for the rebuilt string, or "" for empty
		// input.
		return newDateNum; 
      }
    

    
  //筛选全量库中能合法化的数值化日期（日期存在、当前日期之前），存入合法化字段
    public static void legalNumDate() throws IOException {
        int count = 0;
        // Scans the whole full collection with the cursor timeout disabled, because this pass over
        // every document runs long.
        FindIterable<Document> findIterable = mcoll_all.find().noCursorTimeout(true);    	     	 
         MongoCursor<Document> mongoCursor = findIterable.iterator(); 
         while(mongoCursor.hasNext()){
      	   count += 1;
          if(count%10000 == 0) {
        	   LOG.debug("legalNumDate:" + count);
           }
      	   Document obj = mongoCursor.next();
      	   Document obj_label = (Document) obj.get("basiclabel");
      	   // data_format accepts years with at least one non-zero digit, months 01–12, days up to
      	   // 31, 30 or, for February, 28; "2010-02-15" passes, while "2016-02-29" and "2010-2-15"
      	   // do not.
      	   String judgedate_num = obj_label.get("judgedate_num").toString();//数值化日期，如：“2010-02-15”
      	   //判断日期是否在合法化数据格式范围 且 小于当前日期
      	   if(judgedate_num.matches(data_format) && isBeforeToday(judgedate_num)) {
      		   // The dotted key inside $set updates the nested judgedate_legal field of basiclabel
      		   // rather than creating a top-level field with a dot in its name.
      		   doc.append("basiclabel.judgedate_legal", judgedate_num);
      		   updateDataOnce(obj, doc);
      		   // Clearing after each update stops the field from one document leaking into the
      		   // next update.
      		   doc.clear();
      	   }
         }
    }
    
    //同上，整合进其他表中基础数据中
  public static void legalNumDate(MongoCollection mcoll) throws IOException {
      int count = 0;
      // Same as the no-argument version but for any collection, and without noCursorTimeout, so a
      // very long scan depends on the server's idle cursor timeout.
      FindIterable<Document> findIterable = mcoll.find();    	     	 
       MongoCursor<Document> mongoCursor = findIterable.iterator(); 
       while(mongoCursor.hasNext()){
    	   count += 1;
          if(count%10000 == 0) {
      	   LOG.debug("legalNumDate:" + count);
         }
    	   Document obj = mongoCursor.next();
    	   Document obj_label = (Document) obj.get("basiclabel");
    	   String judgedate_num = obj_label.get("judgedate_num").toString();//数值化日期，如：“2010-02-15”
    	   //判断日期是否在合法化数据格式范围 且 小于当前日期
    	   if(judgedate_num.matches(data_format) && isBeforeToday(judgedate_num)) {
    		   doc.append("basiclabel.judgedate_legal", judgedate_num);
    		   // Updates go back into the same collection that is being scanned.
    		   updateDataOnce(obj,doc,mcoll);
    		   doc.clear();
    	   }
       }
  }
    
  //判断日期是否在当前系统日期之前
  public static boolean isBeforeToday(String judgedate) {
      // The date is formatted as yyyy-MM-dd so that a plain string comparison orders dates
      // correctly; this works only for zero-padded input such as values that already match
      // data_format.
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Date date = new Date();
      String today = format.format(date);
      // Today itself gives 0 and returns false, so only strictly earlier dates count.
      if(judgedate.compareTo(today) < 0 ) {
      	return true;
      }
  	return false;
  }

    public static void main(String[] args) throws IOException {
             // The collection name is hard-coded; getCollection does not check that the collection
             // exists, so a missing name gives an empty scan and no updates.
             String s = "其他";
   		    LOG.info("子表：" + s + "->开始");
       		MongoCollection mcoll_tiny = mongoDatabase_tiny.getCollection(s);
       		legalNumDate(mcoll_tiny);      		 
       		LOG.info("子表：" + s + "->结束");
     //关闭mongoClient链接
		mongoClient.close();
		
   }
}
