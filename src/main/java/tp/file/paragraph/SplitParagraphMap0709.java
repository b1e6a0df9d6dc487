/*
 * Splits a plain-text court judgment into labelled sections and stores them as one BSON document.
 * readTxtFile reads the file in its detected charset, strips ASCII and full-width spaces and
 * angle-bracket tags, and drops blank lines. It writes the kept lines to an intermediate UTF-8
 * .tpse file, with a 【name】 marker line before each line that opens a section. writeToDB reads
 * that file back, turns each marker and the lines after it into one key/value pair of the shared
 * static doc, adds _id and both paths, and passes the document to WriteToMongoSplit.
 */
package tp.file.paragraph;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;

import tp.util.FileCharsetDetector;
import tp.util.ThreeTuple;

public class SplitParagraphMap0709 {

	static String[] keys_docum_type = {"判决书","裁定书","调解书","决定书","通知书",
			"支付令","执行令","批复","答复","函","其他"};
	
	static String[] keys_case_type = {"民事","刑事","行政","执行","赔偿"};					//案件类型
	static String[] keys_judge_step = {"一审","二审","再审","非诉执行审查","复核","刑罚变更","再审审查与审判监督","其他"};	//判决阶段
	static String[] keys_court_consider = {"本院认为"};		//法院认为
	/**
	 * The empty alternative lets plain 本院认为 match as well as 本院二审认为 and 本院再审认为.
	 */
	static String[] keys_match_court_consider_array = {"本院(二审|再审|)认为"};//法院认为
	
	/**
	 * A line containing any of these ends the court-opinion section, and the lines after it become
	 * the decision.
	 */
	static String[] keys_match_judge_decision_array = {"判决如下","裁定如下","决定如下","达成如下协议","(依|根)据.*[\"《\""
			+ "|法].*如下",""};//审理结果
	
	/**
	 * The first pattern's empty alternatives let a bare 查明 anywhere in a line open the findings
	 * section.
	 */
	static String[] keys_match_court_ascertained_array = {"((本院)|(审理)|)((二|再审)|)查明","确认.*(案|如下).*事实","确认.*事实.*如下","审理.*认定","本院.*予以确认","事实.*与.*审.*(一致|相同)"
			,"本院.*(审查|理).*((认证|为)|(确认)).*如下","经审查","经审理查明"};
	//法院查明
	static String[] keys_match_no_court_ascertained_array = {"[前|原审]查明","[原|前审].[(判决)|(法院)].[认定|为]"};
	
	static String[] keys_attachment = {"附","法"};//附件
	/**
	 * Tested with startsWith; readTxtFile only checks whether a title matched, not which one.
	 */
	static String[] keys_judge_man = {"助理审判长","代理审判长","助理审判员","代理审判员","助理执行长","代理执行长",
			"助理执行员","代理执行员","审判员","审判长","执行长","执行员","人民陪审员","法官助理","助理法官","陪审员"};//审判人员
	static String[] keys_clerk = {"代理书记员","代书记员","见习书记员","实习书记员","助理书记员","书记员助理","书记员"
	};//书记员
	static String keys_match_clerk = ".*书记员";
	/**
	 * Matches a run of underscores plus letters, digits and hyphens, e.g. "_12-ab" in
	 * "case_12-ab.tpse".
	 */
	static String _id__match_Str = "\\_+[a-zA-Z0-9\\-]+";
	static String[] encodes = {"UTF-16BE", "UTF-16LE", "Big5", "EUC-JP"};
	
	/**
	 * One shared document filled by writeToDB and emptied at its end, so files pass through it one
	 * at a time.
	 */
	static Document doc = new Document();
	
	/**
	 * Returns "成功" once the reader has opened, even if later parsing, writing or storing fails;
	 * returns "" if the path is not a file or cannot be opened.
	 */
	public static String readTxtFile(File filePath) {
		String returnStr = "";
		StringBuffer txt = new StringBuffer();
		
		String title = "";							//标题

		String case_type = "";						//案件类型
		String docum_type = "";						//文书类型
		String judge_step = "";						//判决阶段
		StringBuffer court_ascertained = new StringBuffer();				//法院查明
		StringBuffer court_consider = new StringBuffer();					//法院认为
		StringBuffer judge_decision = new StringBuffer();					//审理结果
		String judge_date = "";						//判决日期
		String judge_man = "";						//审判人员
		String clerk = "";							//书记员
		String attachment = "";						//附件
		
		String ss = "";
		ThreeTuple tuple = null;
		
		ArrayList<String> keys_array = new ArrayList<>();
		ArrayList<ThreeTuple> tuple_array = new ArrayList<>();
		LinkedHashMap<Integer,String> map = new LinkedHashMap<>();
		
		// court_consider_flag = 1 means a decision phrase has been seen and the following lines
		// are decision text; judge_decision_flag = 1 means a judge-title line has closed the
		// decision.
		int court_consider_flag = 0;
		int judge_decision_flag = 0;	
		//打开文件
		try {
			String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		  	File file = filePath;
		  	if (file.isFile() && file.exists()) { //判断文件是否存在
		  		
		  		try {
		  			//按照解析出的编码读取文件
		  			InputStreamReader read = new InputStreamReader(
		  					new FileInputStream(file), encoding);
		  			BufferedReader bufferedReader = new BufferedReader(read);
		  			returnStr = "成功";

		  	        String lineTxt = null;
		  	        String keys;
		  	        while((lineTxt = bufferedReader.readLine()) != null){
		  	        	// A line made only of tags or spaces becomes empty here and is skipped
		  	        	// below.
		  	        	lineTxt = lineTxt.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "");//去空格和去标签
		  	        	if(!lineTxt.equals("")){//去空行
		  	        		ss = ss + lineTxt + "\r\n";
		  	        		
		  	        		//查找判决阶段
		  	        		if(judge_step.equals("")){
		  	        			// title stays empty in this method, so the step comes from the
		  	        			// first line that contains a step keyword.
		  	        			judge_step = findKeys(title,keys_judge_step);
		  	        			if(judge_step.equals("")){
		  	        				judge_step = findKeys(lineTxt,keys_judge_step);
		  	        			}
		  	        		}
		  	        		
		  	        		// Only the first matching line opens the findings section. Opening it
		  	        		// resets the opinion and decision buffers and flags.
		  	        		if(court_ascertained.length() == 0) {
	  	        				keys = findKeysMatch(lineTxt, keys_match_court_ascertained_array);
			  	        		if(!keys.equals("")) {//法院查明
		  	        				txt.append("【本院查明】\r\n");
		  	        				
		  	        				court_ascertained.append(lineTxt + "\r\n");//法院查明
		  	        				
		  	        				court_consider_flag = 0;
		  	        				judge_decision_flag = 0;
		  	        				judge_decision.setLength(0);
		  	        				court_consider.setLength(0);
		  	        				// Only the marker line is removed; the opinion and decision
		  	        				// lines already in txt stay and fall into whichever section
		  	        				// precedes them.
		  	        				if(txt.indexOf("【本院认为】\r\n") != -1) {
		  	        					txt.delete(txt.indexOf("【本院认为】\r\n"), txt.indexOf("【本院认为】\r\n") + "【本院认为】\r\n".length());
		  	        				}
		  	        				if(txt.indexOf("【审理结果】\r\n") != -1) {
		  	        					txt.delete(txt.indexOf("【审理结果】\r\n"), txt.indexOf("【审理结果】\r\n") + "【审理结果】\r\n".length());
		  	        				}
		  	        			}
	  	        			}else{
	  	        				// Only the first 20 characters are checked, so the findings stop
	  	        				// at a line that starts with the opinion phrase, not one that
	  	        				// mentions it further on.
	  	        				if(findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)), keys_match_court_consider_array).equals("")) {
		  	        				court_ascertained.append(lineTxt + "\r\n");//法院查明
		  	        			}
	  	        			}
		  	        		
		  	        		if(court_consider.length() == 0) {
	  	        				// Opening the opinion section clears any decision collected so far
	  	        				// and removes its marker.
	  	        				if(!findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)), keys_match_court_consider_array).equals("")){//法院认为
		  	        				txt.append("【本院认为】\r\n");
		  	        				court_consider.append(lineTxt + "\r\n");//法院认为
		  	        				
		  	        				court_consider_flag = 0;
		  	        				judge_decision_flag = 0;
		  	        				judge_decision = judge_decision.delete(0, judge_decision.length());
		  	        				judge_decision.setLength(0);
		  	        				if(txt.indexOf("【审理结果】\r\n") != -1) {
		  	        					txt.delete(txt.indexOf("【审理结果】\r\n"), txt.indexOf("【审理结果】\r\n") + "【审理结果】\r\n".length());
		  	        				}
		  	        				// If the opening line already contains a decision phrase, the
		  	        				// flag sends the following lines to the decision.
		  	        				if(findKeysMatch(court_consider.toString(), keys_match_judge_decision_array).equals("")){
		  	        					court_consider.append(lineTxt + "\r\n");//法院认为
		  	        				}else {
		  	        					court_consider_flag = 1;
		  	        				}
		  	        			}
	  	        			}else{
	  	        				// The whole opinion buffer is tested, so once it holds a decision
	  	        				// phrase no further lines are added to it.
	  	        				if(findKeysMatch(court_consider.toString(), keys_match_judge_decision_array).equals("")){//审理结果
		  	        				
		  	        				court_consider.append(lineTxt + "\r\n");//法院认为
		  	        			}else {
		  	        				court_consider_flag = 1;
		  	        			}
	  	        			}
		  	        		
		  	        		// The line with the decision phrase goes into txt before any marker,
		  	        		// so it stays in the opinion section. continue skips the judge, date,
		  	        		// clerk and attachment checks for that line.
		  	        		keys = findKeysMatch(lineTxt, keys_match_judge_decision_array);
		  	        		if(!keys.equals("")){//审理结果
		  	        			court_consider_flag = 1;
		  	        			
		  	        			txt.append(lineTxt + "\r\n");
		  	        			continue;
		  	        		}else if(court_consider_flag == 1 && judge_decision_flag == 0) {
		  	        			// The marker goes in once, before the first decision line. A line
		  	        			// that starts with a judge title ends the decision and is not
		  	        			// added to it.
		  	        			if(judge_decision.length() == 0) {
		  	        				txt.append("【审理结果】\r\n");
		  	        			}
		  	        			if(findStartKeys(lineTxt, keys_judge_man).equals("")) {
		  	        				judge_decision.append(lineTxt + "\r\n");
		  	        			}else {
		  	        				judge_decision_flag = 1;
		  	        			}
		  	        		}
		  	        		
		  	        		// The marker is written once, but judge_man keeps every judge line.
		  	        		keys = findStartKeys(lineTxt, keys_judge_man);
		  	        		if(!keys.equals("")){//审判人员
		  	        			if(judge_man.equals("")) {
		  	        				txt.append("【审判人员】\r\n");
		  	        			}
		  	        			judge_man = judge_man + lineTxt + "\r\n";
		  	        		}
		  	        		
		  	        		// Each matching line gets its own marker; writeToDB keeps only the
		  	        		// last section with the same key.
		  	        		if(lineTxt.startsWith("二") && lineTxt.endsWith("日")) {//判决日期
		  	        			txt.append("【裁判日期】\r\n");
		  	        			judge_date = lineTxt + "\r\n";
		  	        		}
		  	        		
		  	        		// This check comes before the clerk test, so every line after the
		  	        		// first clerk line is attachment, but the clerk line itself is not.
		  	        		if(!clerk.equals("")) {//附件
		  	        			if(attachment.equals("")) {
		  	        				txt.append("【附】\r\n");
		  	        			}
		  	        			attachment = attachment + lineTxt + "\r\n";
		  	        		}
		  	        		
		  	        		keys = findStartKeys(lineTxt, keys_clerk);
		  	        		if(!keys.equals("")) {//书记员
		  	        			txt.append("【书记员】\r\n");
		  	        			
		  	        			clerk = lineTxt + "\r\n";
		  	        		}
		  	        		// Markers added above come first, so each marker sits directly before
		  	        		// the line that opened it. A line that opens several sections at once
		  	        		// gives the earlier markers empty values.
		  	        		txt.append(lineTxt + "\r\n");
		  	        	}
		  	        }
		  	        read.close();
		  	    } catch (Exception e) {
		  	    	// What was collected before the failure is still written and stored below.
		  	    	System.out.println("无法读取文件:" +file.getAbsolutePath()+","+"解析编码:"+encoding);
		  	    }
		  		
		  		// For example, "case_12.txt" becomes splitPath + "/case_12.tpse". A name without
		  		// ".txt" throws here and ends in the outer catch.
		  		String tempFile = ReadFilesSplit.splitPath +"/"+file.getName().substring(0,file.getName().indexOf(".txt"))+".tpse";
		  		FileOutputStream fos = new FileOutputStream(tempFile);  
			    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
			    try {
			    	writer.write(txt.toString());
			    }catch(Exception e) {
			    	System.out.println("写入中间文件错误："+tempFile);
			    }
		    	writer.close(); 
		    	
		    	// Called after writer.close(), so the intermediate file is complete when it is
		    	// read back.
		    	writeToDB(tempFile,file.getAbsolutePath());
		    	
		  	} else {
		  		System.out.println("找不到指定的文件");
		  	}
		  	
		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}
		return returnStr;
	}
	
	/**
	 * Returns the first key in array order found anywhere in text, or "" if none is found.
	 */
	public static String findKeys(String text,String[] keys) {
		String returnStr = "";
		for(String key:keys) {
			if(text.indexOf(key) != -1) {
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	
	/**
	 * Position of the first key in array order that occurs, not of the leftmost match in the text;
	 * -1 if none occurs.
	 */
	public static int findKeysLocation(String text,String[] keys) {
		int returnInt = -1;
		for(String key:keys) {
			if(text.indexOf(key) != -1) {
				returnInt = text.indexOf(key);
				break;
			}
		}
		return returnInt;
	}
	
	/**
	 * Returns the first regex match in text, or "" if there is none; the pattern is compiled on
	 * every call.
	 */
	public static String findKeysBoolean(String text,String matchStr) {
		String returnStr = "";
		Pattern pattern = Pattern.compile(matchStr);
		Matcher matcher = pattern.matcher(text);
		if(matcher.find()) {
			returnStr = matcher.group();
		}
		
		return returnStr;
	}
	
	/**
	 * Returns the first key in array order that text starts with, or "".
	 */
	public static String findStartKeys(String text,String[] keys) {
		String returnStr = "";
		for(String key:keys) {
			if(text.startsWith(key)) {
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	//递归查找关键词位置，记录到map中
	public static Map<Integer,String> findKeysMap(int size,String text,String[] keys,Map<Integer,String> map,int location,int lastKey) {
		// The map passed in is changed and returned.
		Map<Integer,String> returnMap = map;
		int flag = location;
		int m;
		String key = "";
		String lastValue = "";
		for(String keys_find:keys) {
			if(text.indexOf(keys_find) != -1) {
				key = keys_find;
				// Adds the found position to the previous key's entry; a missing entry gives
				// "null,pos". Example with size 10 and text 审判长张三审判员李四: array order finds 审判员
				// first, at 5, so 5 maps to 审判员, and 审判长 at 0 is not recorded.
				lastValue = returnMap.get(lastKey)+","+String.valueOf(flag+text.indexOf(keys_find));
				returnMap.put(lastKey, lastValue);
				returnMap.put(flag+text.indexOf(keys_find), keys_find);
				break;
			}
		}
		if(!key.equals("")) {
			m = text.indexOf(key)+key.length();
			// Later rounds always search keys_judge_man, whatever keys was. In the example, the
			// rest 李四 starts at 8 and holds no key.
			returnMap = findKeysMap(size,text.substring(m),keys_judge_man,returnMap,flag+text.indexOf(key)+key.length(),flag+text.indexOf(key));
		}else {
			// With no key left, the last entry gets the text length, so in the example 5 maps to
			// "审判员,10": a title and the end of its span.
			lastValue = returnMap.get(lastKey)+","+String.valueOf(size);
			returnMap.put(lastKey, lastValue);
		}
		return returnMap;
	}
	
	/**
	 * Same lookup as findKeys, but over a list.
	 */
	public static String findReasons(String text,ArrayList<String> keys) {
		String returnStr = "";
		for(String keyword:keys) {
			if(text.indexOf(keyword) != -1) {
				returnStr = keyword;
				break;
			}
		}
		return returnStr;
	}
	
	/**
	 * One "people,court,label" line per tuple, each ending in CRLF.
	 */
	public static String changeToString(ArrayList<ThreeTuple> list) {
		String returnStr = "";
		for(int i=0;i<list.size();i++) {
			returnStr = returnStr + list.get(i).getPeople_name() + ",";
			returnStr = returnStr + list.get(i).getCourt_name() + ",";
			returnStr = returnStr + list.get(i).getLabel_name() + "\r\n";
		}
		
		return returnStr;
	}
	
	/**
	 * Each pattern is tried in array order; a zero-length match counts as no match, so the first
	 * non-empty match wins.
	 */
	public static String findKeysMatch(String text,String[] keys) {
		String returnStr = "";
		for(String key:keys) {
			Pattern pattern = Pattern.compile(key);
			Matcher matcher = pattern.matcher(text);
			if(matcher.find()) {
				returnStr = matcher.group();
			}
			if(returnStr.length() != 0) {
				break;
			}
		}
		return returnStr;
	}
	
	public static void writeToDB(String filePath,String old_path) {
		File file = new File(filePath);
		InputStreamReader read;
		try {
			read = new InputStreamReader(new FileInputStream(file), "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(read);
			
			String lineTxt = null;
			
			StringBuffer tempLine = new StringBuffer();
			StringBuffer[] tempLines = new StringBuffer[7];
			
			
			boolean flag = false;
			String temp_key;
			String temp_value;
			
			while((lineTxt = bufferedReader.readLine()) != null){
				// Lines before the first marker are dropped.
				if(!flag){
					if(lineTxt.startsWith("【")){
						flag = true;
						tempLine.append(lineTxt + "\r\n");
					}
					continue;
				}
				// Any line starting with 【, including document text, starts a new section.
				if(lineTxt.startsWith("【")){
					//入库
					temp_key = tempLine.toString().substring(tempLine.indexOf("【")+1, tempLine.indexOf("】"));
					temp_value = tempLine.delete(tempLine.indexOf("【"), tempLine.indexOf("】\r\n")+"】\r\n".length()).toString();
					doc.append(temp_key, temp_value);
					tempLine.setLength(0);
					
					tempLine.append(lineTxt + "\r\n");
				}else{
					tempLine.append(lineTxt + "\r\n");
				}
			}
			// The last section is added here, and the document is stored only when a marker was
			// found.
			if(tempLine.indexOf("【")!=-1 && tempLine.indexOf("】\r\n")!=-1) {
				temp_key = tempLine.toString().substring(tempLine.indexOf("【")+1, tempLine.indexOf("】\r\n"));
				temp_value = tempLine.delete(tempLine.indexOf("【"), tempLine.indexOf("】\r\n")+"】\r\n".length()).toString();
				doc.append(temp_key, temp_value);
				
				// For "case_12-ab.tpse" the match is "_12-ab", giving _id "12-ab"; with no match
				// _id is "".
				String _id = findKeysBoolean(file.getName(),_id__match_Str);
				_id = _id.substring(Math.max(0, _id.indexOf("_")+1));
				doc.append("_id", _id);
				doc.append("oldfilepath", old_path);
				doc.append("tempfilepath", filePath);
				
				WriteToMongoSplit.WriteDataOnce(doc);
			}else {
				System.out.println("无段落标记："+filePath);
			}
			
			
			// Clearing here keeps one file's sections out of the next file's document.
			doc.clear();
			tempLine.setLength(0);
			read.close();
		
		} catch (Exception e) {
			System.out.println("读取中间文件错误："+filePath);
			e.printStackTrace();
			// The next file must not inherit this one's sections.
			doc.clear();
		}
		
	}
}
