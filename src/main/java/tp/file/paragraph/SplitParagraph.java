/*
 * Reads one GBK-encoded judgment text, marks its lines with bracketed section headers and prints
 * the sections plus two full-text copies to System.out. readTxtFile makes a single pass over the
 * cleaned lines, with the section strings and two flags as state: fact-finding starts on a pattern
 * match, reasoning starts on a 本院…认为 match, the decision starts once the reasoning contains a
 * decision phrase and ends at a line beginning with a judge title. findKeysMatch, findKeysBoolean
 * and findStartKeys do the lookups the pass uses; the other helpers search strings for keys or
 * format tuples.
 */
package tp.file.paragraph;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tp.util.ThreeTuple;

public class SplitParagraph {

	// 文书类型
	static String[] keys_docum_type = { "判决书", "裁定书", "调解书", "决定书", "通知书",
			"支付令", "执行令", "批复", "答复", "函", "其他" };

	// 案件类型
	static String[] keys_case_type = { "民事", "刑事", "行政", "执行", "赔偿" };

	// 本院认为
	static String[] keys_court_consider = { "本院认为" };
	// 子串
	static String[] keys_match_court_consider_array={"本院(二审|再审|)认为"};
	
	// 判决如下
	static String keys_match_judge_decision="依.*[\"《\"|法].*如下|根据.*[\"《\"|法].*如下|判决如下|裁定如下|决定如下|达成.*协议";
	// 其他可以用此判断的词组……
	static String[] keys_judge_decision = { "判决如下", "裁定如下", "决定如下", "达成如下协议",
			"达成如下协议" };
    

	
	// 本院查明,确认事实
	static String keys_match_court_ascertained="(本院|审理|)查明|确认.*(案|如下).*事实|审理.*认定";
	/**
	 * findKeysMatch tries these in order, and a line matching any one of them opens the
	 * fact-finding section.
	 */
	static String[] keys_match_court_ascertained_array={"(本院|审理|)(二审|再审|)查明","确认.*(案|如下).*事实","确认.*事实.*如下","审理.*认定","本院.*予以确认","事实.*与.*审.*(一致|相同)","本院.*(认定|确认|认证).*如下"}; 
	static String[] keys_match_no_court_ascertained_array={"[前审|原审]查明","[原审|前审].[判决|法院].[认定|认为]"};             

	// 附录,法律依据
	static String[] keys_attachment = { "附", "法" };

	// 审判人员
	static String[] keys_judge_man = { "助理审判长","代理审判长","助理审判员","代理审判员","助理执行长","代理执行长","助理执行员","代理执行员","审判员","审判长","执行长","执行员","人民陪审员","法官助理","助理法官","陪审员" };

	// 书记员
	static String[] keys_clerk = { "代理书记员", "代书记员", "见习书记员", "实习书记员", "助理书记员","书记员助理","书记员"};
	
	 static String keys_match_clerk=".*书记员";
	
	
	// 读取GBK编码的文书，按段落标记后输出到标准输出
	public static void readTxtFile(File filePath) {
			StringBuffer txt=new StringBuffer();
		    String title="";           //标题
			String court_ascertained="";   //本院查明
			String case_type="";     //行政，刑事，民事
			String docum_type="";    //文书类型
			String court_consider="";     //本院认为
			StringBuffer judge_decision=new StringBuffer();     //判决如下
			String judge_date="";     //判决日期
			String judge_man="";     //审判人员
			String clerk="";         //书记员
			String attachment="";        //法律依据，附
			String headTxt="";
			ThreeTuple tuple=null;
			ArrayList<ThreeTuple> tupleList=new ArrayList<ThreeTuple>();
			ArrayList<ThreeTuple> t=new ArrayList<ThreeTuple>();
			LinkedHashMap<Integer, String> m=new LinkedHashMap<Integer, String>();
			String court_consider_str="本院认为";
		    int court_consider_flag=0;
		    int judge_decision_flag=0;
		    String ss="";
			try {
				String encoding = "GBK";
				File file = filePath;
				if (file.isFile() && file.exists()) { // 判断文件是否存在
					InputStreamReader read = new InputStreamReader(
							new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);
					String lineTxt_0 = null;
					String lineTxt=null;
					while ((lineTxt_0 = bufferedReader.readLine()) != null) {
						// Removes surrounding whitespace, every ASCII space and every full-width
						// space (U+3000), so lines consisting only of these are skipped below.
						lineTxt=lineTxt_0.trim().replaceAll(" ", "").replaceAll("\u3000", "");
                      if(!lineTxt.equals("")){
                    	  // ss collects every non-empty cleaned line without markers and is
                    	  // printed last as the second full text.
                    	  ss+=lineTxt+"\r\n";
                    	  // Until a fact line is found, court_ascertained stays empty and the
                    	  // marker is added once, at the first match.
                    	  if (court_ascertained.equals("")) {   //本院查明               
                      			if(!findKeysMatch(lineTxt,keys_match_court_ascertained_array).equals("")){
								txt
								.append("【本院查明】"+"\r\n");
								court_ascertained+=lineTxt;
                      			}
                          }else{
                      			// Each line after the first fact-finding line is appended until one
                      			// whose first 20 characters match the 本院…认为 pattern starts the
                      			// reasoning. Math.min keeps substring in range for short lines.
                      			if(court_consider.equals("")&&findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)),keys_match_court_consider_array).equals("")){
                      				court_ascertained+=lineTxt;
							
                      		}
                          }
                      
							// Only the first 20 characters are tested, so a 本院认为 deeper in a line
							// does not start the reasoning.
							if (court_consider.equals("")) { // 本院认为可能是长单词     
                      			if(!findKeysMatch(lineTxt.substring(0, Math.min(lineTxt.length(), 20)),keys_match_court_consider_array).equals("")){
    								txt
    								.append("【本院认为】"+"\r\n");
									court_consider+=lineTxt;
									judge_decision = judge_decision.delete(0, judge_decision.length());
									if(txt.indexOf("【审理结果】"+"\r\n")!=-1){
										txt.delete(txt.indexOf("【审理结果】"+"\r\n"),txt.indexOf("【审理结果】"+"\r\n")+("【审理结果】"+"\r\n").length());
									}
									
								}
								
							} else { 
								// The test uses court_consider before this line is added. Lines A
								// "本院认为…", B "…判决如下：", C "一、驳回…": B is appended because the text
								// does not yet hold a decision phrase, then C sets the flag and
								// goes to the decision instead.
								if(!findKeysBoolean(court_consider,keys_match_judge_decision)){
								court_consider+=lineTxt;
								}else{
									court_consider_flag = 1;
								}
							}
			                // Decision lines accumulate until a line starts with a judge title;
			                // judge_decision_flag then stays 1, so no later line is added. The
			                // header is written only while judge_decision is empty, that is,
			                // before the first decision line.
			                if(court_consider_flag==1&&judge_decision_flag==0){
							if(judge_decision.length()==0){
								txt.append("【审理结果】"+"\r\n");
							}
							if (findStartKeys(lineTxt,keys_judge_man).equals("")) {
								judge_decision.append(lineTxt);
								
							} else{
								judge_decision_flag=1;
							}
			                }
							// Every line starting with a judge title goes into judge_man,
							// including the one that ended the decision; the header is written
							// once.
							if (!findStartKeys(lineTxt,keys_judge_man).equals("")) {
								if (judge_man.equals("")) {
									txt.append("【审判人员】"+"\r\n");
								}
								judge_man += lineTxt;
							}
							// Any line starting with 二 and ending with 日 is taken as a date line
							// and gets a header each time.
							if(lineTxt.startsWith("二")&&lineTxt.endsWith("日")){
								txt.append("【裁判日期】"+"\r\n");
							}
							
							// Checked before the clerk test below, so the clerk line itself is not
							// counted; every line after the first clerk line goes into attachment.
							if (!clerk.equals("")) { // 附
								if (attachment.equals("")) { 
									txt.append("【附】"+"\r\n");
								}
								attachment += lineTxt;
							}
                            // clerk keeps the latest clerk line, and each such line gets a header.
                            if (!findStartKeys(lineTxt,keys_clerk).equals("")){       //书记员
                            	txt.append("【书记员】"+"\r\n");
                            	clerk=lineTxt;							
                             }
                            // Each line is written after any headers chosen for it, so the headers
                            // precede their first line.
                            txt.append(lineTxt+"\r\n");
                      }
					 } read.close(); headTxt=txt.substring(0,
					 (txt.indexOf("【"))); System.out.println("【前半部分】"+"\r\n" 
					 +headTxt);
					 // headTxt is the text before the first header. If no header was added,
					 // indexOf returns -1, substring throws, and the catch prints the read-error
					 // message instead of the sections.
					 System.out.println("【本院查明】"+"\r\n"+court_ascertained);
					 System.out.println("【本院认为】"+"\r\n"+court_consider);
					 System.out.println("【审理结果】"+"\r\n"+judge_decision);
					 System.out.println("【审判人员】"+"\r\n"+judge_man);
					  System.out.println("【裁判日期】"+"\r\n"+judge_date);
					 System.out.println("【书记员】"+"\r\n"+clerk);
					 System.out.println("【附件】"+"\r\n"+attachment);
					 System.out.println("【全文1】"+"\r\n"+txt);
					 System.out.println("【全文2】"+"\r\n"+ss); 
				} else {
					System.out.println("找不到指定的文件");
				}
			} catch (Exception e) {
				System.out.println("读取文件内容出错");
				e.printStackTrace();
			}
	}

	/**
	 * Returns the first key in array order that occurs anywhere in str, not the leftmost one;
	 * returns "" if none occurs.
	 */
	public static String findKeys(String str, String[] keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}
	
	/**
	 * Returns the position of the first key in array order that occurs, or -1.
	 */
	public static int findKeysLocation(String str, String[] keys) {
		int returnInt = -1;
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnInt = str.indexOf(s);
				break;
			}
		}
		return returnInt;
	}
	
	/**
	 * Compiles matchStr on each call and reports whether it matches anywhere in str.
	 */
	public static boolean findKeysBoolean(String str, String matchStr) {
		boolean returnBoolean = false;
		Pattern pattern = Pattern.compile(matchStr);
		Matcher matcher = pattern.matcher(str);
		if (matcher.find()) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
	
		/**
		 * Prefix test in array order; callers here only check whether the result is empty.
		 */
		public static String findStartKeys(String str, String[] keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.startsWith(s)) {
				returnStr = s;
				break;
			}
		}
		return returnStr;
	}
	
	/**
	 * For each key found, appends its absolute start to lastKey's value and stores the key at that
	 * start, then recurses past it using keys_judge_man. With str "审判长甲审判员乙", size 8, location 0
	 * and lastKey -1 mapped to "头": -1 becomes "头,0" and 0 "审判长", then 0 becomes "审判长,4" and 4
	 * "审判员", then the unmatched "乙" ends it with 4 as "审判员,8".
	 */
	public static Map<Integer, String> findKeysMap(int size,String str,String[] keys,Map<Integer, String> findKeysMap,int location,int lastKey) {
		Map<Integer, String> returnMap=findKeysMap;
		int flag=location;
		String key="";
		String lastValue="";
		// The leftmost key in str; at one position the earlier key in the array wins.
		for (String s : keys) {
			if (str.indexOf(s) != -1 && (key.equals("") || str.indexOf(s) < str.indexOf(key))) {
				key=s;
			}
		}
		if(!key.equals("")){
			lastValue=findKeysMap.get(lastKey)+","+(flag+str.indexOf(key));
			returnMap.put(lastKey, lastValue);
			returnMap.put(flag+str.indexOf(key), key);
			// The recursion mutates the same map, so its return value is not needed.
			findKeysMap(size,str.substring(str.indexOf(key)+key.length()),keys_judge_man,returnMap, flag+str.indexOf(key)+key.length(),flag+str.indexOf(key));
		}else{
			lastValue=returnMap.get(lastKey)+","+size;
			returnMap.put(lastKey, lastValue);
		}
			return returnMap;
	}
	
	/**
	 * Same as findKeys, but for a list of keys.
	 */
	public static String findReasons(String str,ArrayList<String> keys) {
		String returnStr = "";
		for (String s : keys) {
			if (str.indexOf(s) != -1) {
				returnStr =s;
				break;
			}
		}
		return returnStr;
	}

	/**
	 * One line per tuple: person name, court name and label name separated by commas, ending with
	 * CRLF.
	 */
	public static String changeToString(ArrayList<ThreeTuple> list){
		String returnStr="";
		for(int i=0;i< list.size();i++){
			returnStr+=list.get(i).getPeople_name()+",";
			returnStr+=list.get(i).getCourt_name()+",";
			returnStr+=list.get(i).getLabel_name()+"\r\n";
		}
		return returnStr;
	}
	
	/**
	 * Returns the matched text, not the pattern, of the first pattern in order that matches
	 * anywhere; returns "" if none matches.
	 */
	public static String findKeysMatch(String str, String[] keys) {
		String returnStr = "";
		for (String s : keys) {
			Pattern pattern = Pattern.compile(s);
			Matcher matcher = pattern.matcher(str);
			if (matcher.find()) {
				returnStr = matcher.group();
			}
			if (returnStr.length() != 0)
				break;
		}
		return returnStr;
	}

}
