/*
 * Parses one court judgment text file into a single MongoDB document. readTxtFile reads the file
 * line by line and takes as the title the first line that contains a document-type keyword.
 * Keyword and regex matches on the later lines fill the court, case number, case type, cause,
 * procedure, dates and the names of judges and clerks. findKeysMap splits each judge line into
 * name spans per role, the names collect in the static judgemanCountMap, and splitToMongoList
 * copies them into the static doc before WriteToMongoSplit stores it. Both maps and doc are shared
 * static state, so one call must finish before the next starts.
 */
package tp.file.label;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bson.Document;

import tp.file.paragraph.WriteToMongoSplit;
import tp.util.FileCharsetDetector;
import tp.util.ThreeTuple;

public class SplitJudgeMan {

	static String[] keys_reason = {"涉嫌",
			"指控",
			"罪",
			"被告",
			"一案"};
	
	static String[] keys_match_reason_array = {"涉嫌",
			"指控",
			"犯.*罪",
			"被告",
			"一案"};
	
	/**
	 * A regex, not a keyword list: a civil or criminal cause is searched for in a line only when
	 * the line contains a match of it.
	 */
	static String keys_match_reason = "!曾(犯.*罪|)|涉嫌|指控|一案";

	/**
	 * Order matters: findKeys returns the first entry in array order that occurs anywhere in the
	 * text, not the one at the earliest position.
	 */
	static String[] keys_docum_type = {"判决书",
			"裁定书",
			"调解书",
			"决定书",
			"通知书",
			"支付令",
			"执行令",
			"批复",
			"答复",
			"函",
			"其他"};

	/**
	 * Example: a title containing 刑事附带民事 yields 民事, because 民事 is listed before 刑事.
	 */
	static String[] keys_case_type = {"民事",
			"刑事",
			"行政",
			"执行",
			"赔偿"};

	static String[] keys_judge_step = {"一审",
			"二审",
			"再审",
			"非诉执行审查",
			"复核",
			"刑罚变更",
			"再审审查与审判监督",
			"其他"};
	
	static String[] keys_reference_type = {"普通案例",
			"最高法指导案例",
			"检察院指导案例",
			"公报裁判文书",
			"公报案例"};

	/**
	 * Every key begins with 日, so the index returned for a match points at the 日 that closes the
	 * accept date.
	 */
	static String[] keys_accept_date = {"日向本院",
			"日立案",
			"日受理",
			"日本院",
			"日向我院",
			"日起诉",
			"日诉至"};
	
	/**
	 * findKeysMap picks the leftmost match, so a compound title such as 助理审判员 wins over the 审判员
	 * inside it, which starts two characters later.
	 */
	static String[] keys_judge_man = {"助理审判长",
			"代理审判长",
			"代审判长",
			"助理审判员",
			"代理审判员",
			"代审判员",
			"助理执行长",
			"代理执行长",
			"代执行长",
			"助理执行员",
			"代理执行员",
			"代执行员",
			"审判员",
			"代理书记员",
			"代书记员",
			"审判长",
			"执行长",
			"执行员",
			"人民陪审员",
			"法官助理",
			"助理法官",
			"书记员",
			"陪审员"};

	static String[] keys_judge_date = {"二〇",
			"二○",
			"二O",
			"二０"};
    
	/**
	 * Absolute paths of the cause lists and cause maps for each case type; they are read once,
	 * when the class is initialized, into the fields below.
	 */
	static String basePath_xingshi = "/home/cloud/baselabel_code/casecause/list/xingshi.txt";
	static String basePath_minshi = "/home/cloud/baselabel_code/casecause/list/minshi.txt";
	static String basePath_zhixing = "/home/cloud/baselabel_code/casecause/list/zhixing.txt";
	static String basePath_xingzheng = "/home/cloud/baselabel_code/casecause/list/xingzheng.txt";
	static String basePath_peichang = "/home/cloud/baselabel_code/casecause/list/peichang.txt";
	
	static String basePath_map_xingshi = "/home/cloud/baselabel_code/casecause/map/xingshi.txt";
	static String basePath_map_minshi = "/home/cloud/baselabel_code/casecause/map/minshi.txt";
	static String basePath_map_zhixing = "/home/cloud/baselabel_code/casecause/map/zhixing.txt";
	static String basePath_map_xingzheng = "/home/cloud/baselabel_code/casecause/map/xingzheng.txt";

	static String basePath_map_peichang = "/home/cloud/baselabel_code/casecause/map/peichang.txt";
		
	/**
	 * Each entry is expected as pattern, comma, code: findReasonsMatch compiles the part before
	 * the first comma as a regex and looks up the rest in the map for the same case type.
	 */
	static ArrayList<String> keys_reason_xingshi = ReasonImport.readReasonFileToList(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi = ReasonImport.readReasonFileToList(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing = ReasonImport.readReasonFileToList(new File(basePath_zhixing));
	static ArrayList<String> keys_reason_xingzheng = ReasonImport.readReasonFileToList(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang = ReasonImport.readReasonFileToList(new File(basePath_peichang));
	
	
	
	/**
	 * Maps a cause code from the list files to the value stored as casecause.
	 */
	static Map<String,String> keys_map_reason_xingshi = ReasonImport.readReasonFileToMap(new File(basePath_map_xingshi));
	static Map<String,String> keys_map_reason_minshi = ReasonImport.readReasonFileToMap(new File(basePath_map_minshi));
	static Map<String,String> keys_map_reason_zhixing = ReasonImport.readReasonFileToMap(new File(basePath_map_zhixing));
	static Map<String,String> keys_map_reason_xingzheng = ReasonImport.readReasonFileToMap(new File(basePath_map_xingzheng));
	static Map<String,String> keys_map_reason_peichang = ReasonImport.readReasonFileToMap(new File(basePath_map_peichang));
	
	
	static String[] encodes = { "UTF-16BE", "UTF-16LE", "Big5", "EUC-JP" };

	/**
	 * Matches a four-digit year other than 0000, then 年, a two-digit month and a two-digit day
	 * within that month's limit (February only up to 28), then 日; 2015年03月12日 matches but
	 * 2015年3月12日 does not.
	 */
	static String date_match_Str = "([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})\u5e74(((0[13578]|1[02])\u6708(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)\u6708(0[1-9]|[12][0-9]|30))|(02\u6708(0[1-9]|[1][0-9]|2[0-8])))\u65e5";
	
	/**
	 * Example: file name abc_12-3.txt gives _12-3, and readTxtFile keeps 12-3 as the id.
	 */
	static String _id__match_Str = "\\_+[a-zA-Z0-9\\-]+";
	
	/**
	 * Filled field by field for the current file, written out, then cleared.
	 */
	static Document doc = new Document();
	
	/**
	 * Numeric _id for files whose name yields no id, and a progress counter; it grows by one per
	 * stored file.
	 */
	static int countAll = 1;
	
	/**
	 * Each of the 23 keys_judge_man entries maps to one of nine role labels, and these are exactly
	 * the labels changeMap seeds into judgemanCountMap.
	 */
	static Map<String,String> judgemanMap = new HashMap<String,String>();
	
	static {
		judgemanMap.put("助理审判长", "chiefjudge");
		judgemanMap.put("代理审判长", "chiefjudge");
		judgemanMap.put("代审判长", "chiefjudge");
		judgemanMap.put("审判长", "chiefjudge");
		judgemanMap.put("审判员", "judge");
		judgemanMap.put("法官助理", "judge");
		judgemanMap.put("助理法官", "judge");
		judgemanMap.put("助理审判员", "assistantjudge");
		judgemanMap.put("代理审判员", "actingjudge");
		judgemanMap.put("代审判员", "actingjudge");
		judgemanMap.put("助理执行长", "chiefexecutiveofficer");
		judgemanMap.put("代理执行长", "chiefexecutiveofficer");
		judgemanMap.put("代执行长", "chiefexecutiveofficer");
		judgemanMap.put("执行长", "chiefexecutiveofficer");
		judgemanMap.put("执行员", "executiveofficer");
		judgemanMap.put("助理执行员", "assistantofficer");
		judgemanMap.put("代理执行员", "assistantofficer");
		judgemanMap.put("代执行员", "assistantofficer");
		judgemanMap.put("人民陪审员", "juror");
		judgemanMap.put("陪审员", "juror");
		judgemanMap.put("代理书记员", "clerk");
		judgemanMap.put("代书记员", "clerk");
		judgemanMap.put("书记员", "clerk");
	}
	
	/**
	 * Role label to the names found in the current file, joined with ";".
	 */
	static Map<String,String> judgemanCountMap = new HashMap<String,String>();
	
	public SplitJudgeMan() {

	}

	/**
	 * Returns 成功 once the reader is open, even if a later step throws and is caught; returns "" if
	 * the file is missing or encoding detection throws.
	 */
	public static String readTxtFile(File filePath) {

		String returnStr = "";

		String encoding;
		String txt = "";
		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_man = "";
		String judge_man_label = "";
		String clerk = "";
		
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
		Map<Integer,String> findKeysMap = new LinkedHashMap<Integer,String>();
		
		// Clears names that an earlier file may have left behind if its parsing threw before
		// splitToMongoList reset the map.
		changeMap();
		
		try {
			encoding = new FileCharsetDetector().guestFileEncoding(filePath);
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				try {
					InputStreamReader read = new InputStreamReader(
							new FileInputStream(file), encoding);// 考虑到编码格式
					BufferedReader bufferedReader = new BufferedReader(read);

					returnStr = "成功";

					String rawLine = null;
					String lineTxt = null;

					_id = findKeysBoolean(file.getName(),_id__match_Str);
					
					// If the file name has no match, _id is "", indexOf gives -1, the start
					// becomes 0 and id stays "".
					id = _id.substring(Math.max(0, _id.indexOf("_")+1));
					
					while ((rawLine = bufferedReader.readLine()) != null) {

						// Removes half- and full-width spaces and HTML tags, so keyword checks
						// such as endsWith see the bare text.
						lineTxt = rawLine.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "");

						if (!lineTxt.equals("")) {

							txt += lineTxt + "\r\n";

							// Until some line contains a document-type key, each nonempty line
							// replaces the title. If no line ever does, none of the other fields
							// is parsed.
							if (docum_type.equals("")) {// title

								title = lineTxt;

								docum_type = findKeys(title, keys_docum_type);
							} else {

								if (judge_step.equals("")) {

									judge_step = findKeys(title, keys_judge_step);

									if (judge_step.equals("")) {

										judge_step = findKeys(lineTxt,
												keys_judge_step);
									}
								}

								if (case_type.equals("")) {

									case_type = findKeys(title, keys_case_type);

									// If the title holds no case type, only a line ending with the
									// document type, such as a heading ending in 判决书, is searched.
									if (case_type.equals("")) {
										// case type not in the title
										if (lineTxt.endsWith(docum_type)) {

											case_type = findKeys(lineTxt,
													keys_case_type);
										}

									}

								}

								// A line that ends with "法院" is taken whole as the court, and the
								// rest of that line is skipped. Otherwise the text up to and
								// including the first "法院" in any line is used.
								if(court.equals("")){
									if(lineTxt.endsWith("法院")){
										court = lineTxt;
										continue;
									}else{
										if(lineTxt.indexOf("法院")!=-1){
											court = lineTxt.substring(0,lineTxt.indexOf("法院")+2);
										}
									}

								}
								
								// Runs after the court check, so a line ending in 法院 never becomes
								// the case number. The continue keeps a case-number line from
								// being parsed for any later field.
								if(case_id.equals("")){
									if(lineTxt.startsWith("（")||lineTxt.startsWith("(")||lineTxt.endsWith("号")){
										case_id = lineTxt;
										continue;
									}

								}

								// The cause is sought only once the case type is known: first in
								// the title, then in the current line, and for 民事 and 刑事 only in
								// lines matching keys_match_reason.
								if (reason.equals("")
										&& !case_type.equals("")) {

									switch (case_type) {
									case "民事":

										reason = findReasonsMatch(title,	
												keys_reason_minshi, case_type);

										if (reason.equals("") && !findKeysBoolean(lineTxt, keys_match_reason).equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_minshi, case_type);
										}

										break;
									case "行政":

										reason = findReasonsMatch(title,
												keys_reason_xingzheng, case_type);

										if (reason.equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_xingzheng, case_type);
										}

										break;
									case "执行":

										reason = findReasonsMatch(title,
												keys_reason_zhixing, case_type);

										if (reason.equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_zhixing, case_type);
										}

										break;
									case "刑事":

										reason = findReasonsMatch(title,
												keys_reason_xingshi, case_type);

										if (reason.equals("")
												&& !findKeysBoolean(lineTxt, keys_match_reason).equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_xingshi, case_type);
										}

										break;
									case "赔偿":

										reason = findReasonsMatch(title,
												keys_reason_peichang, case_type);

										if (reason.equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_peichang, case_type);
										}

										break;
									default:

										reason = findReasonsMatch(title,
												keys_reason_zhixing, case_type);

										if (reason.equals("")) {

											reason = findReasonsMatch(lineTxt,
													keys_reason_zhixing, case_type);
										}

									}
								}

								if (accept_date.equals("")) {
									
									// Index of the first key in array order found in the line, or
									// -1.
									accept_date_boolean = findKeysLocation(lineTxt, keys_accept_date);
									
									if (accept_date_boolean!=-1) {
										
										try{
											
											// The window runs from up to 20 characters before the
											// 日 through the 日 itself. Example: in 于2015年03月12日向本院
											// the window ends at 日, and the date regex finds
											// 2015年03月12日.
											accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean+1);
											
											accept_date = findKeysBoolean(accept_dates, date_match_Str);
											
										}catch(Exception e){
											System.out.println("=====>>" + title);
										}
										
									}

									if (!accept_date.equals("")) {

										// The line that yields the accept date is not checked for
										// judges or a judgment date.
										continue;
									}

								}

								// Judge lines are parsed only until a clerk has been found, so the
								// clerk line ends the panel section.
								if (clerk.equals("")) {

									judge_man_label = findStartKeys(lineTxt, keys_judge_man);
									
									if (!judge_man_label.equals("")) {
										judge_man = lineTxt.replaceAll(":", "").replaceAll("：", "");

										if (judge_man_label.indexOf("书记员") != -1) {

											// Takes everything after the first 书记员 in the line as
											// the clerk's name.
											clerk = judge_man.substring(judge_man
													.indexOf("书记员") + 3);

										}
										
										// Example: 审判长张三审判员李四 (length 10) gives {0:审判长,5;
										// 5:审判员,10}. Because the line starts with a key, the first
										// key is found at 0, which overwrites the placeholder
										// null,0 entry written at 0.
										findKeysMap = findKeysMap(judge_man.length(),judge_man, keys_judge_man, findKeysMap, 0, 0);
										
										if (findKeysMap.size() != 0) {
											
											for (Map.Entry<Integer,String> entry: findKeysMap.entrySet()) {
												
											    // The name runs from the end of the role key to the
											    // stored end index; with the example above, entry 0
											    // gives substring(3,5), which is 张三.
											    String Man_name = judge_man.substring(Math.max(0, entry.getKey()+entry.getValue().substring(0, entry.getValue().indexOf(",")).length()), Integer.parseInt(entry.getValue().substring(entry.getValue().indexOf(",")+1)));
										    
											    String Label_name = judgemanMap.get(entry.getValue().substring(0, entry.getValue().indexOf(",")));
											    
											    String countM = judgemanCountMap.get(Label_name);
											    
											    // countM is never null, because every label
											    // judgemanMap returns was seeded by changeMap.
											    if (countM.length()==0) {
											    	
											    	judgemanCountMap.put(Label_name, Man_name);
											    	
											    } else {
											    	
											    	judgemanCountMap.put(Label_name, countM+";"+Man_name);
											    }
											}
											
										}
										
										tupleList.addAll(tupleTempList);
										
										tupleTempList.clear();
										
										// The map object is reused for the next judge line, so it
										// is emptied here.
										findKeysMap.clear();

									}

								}

								// Every such line overwrites the previous one, so the last line
								// that starts with 二 and ends with 日 becomes the judgment date.
								if (lineTxt.startsWith("二") && lineTxt.endsWith("日")) {

									judge_date = lineTxt;

								}
							}
						}
					}
					
					if(case_id.equals("")){
						
						// Example: 12345_abc.txt gives 12345; a name without an underscore gives
						// "".
						case_id = file.getName().substring(0,Math.max(0, file.getName().indexOf("_")));
					}
					
					read.close();

					doc.append("filepath", file.getAbsolutePath());
					doc.append("encoding", encoding);
					doc.append("court", court);
					doc.append("caseid", case_id);
					doc.append("casetype", case_type);
					doc.append("casecause", reason);
					doc.append("doctype", docum_type);
					doc.append("procedure", judge_step);
					
					// Moves the role names into doc and then reseeds judgemanCountMap for the next
					// file.
					splitToMongoList();
					
					
					doc.append("acceptdate_china", accept_date);
					doc.append("judgedate_china", judge_date);
					
					if(id.length()==0){
						doc.append("_id", countAll);
					}else{
					    doc.append("_id", id);
					}
					doc.append("title", title);
					doc.append("content", txt);
					
					WriteToMongoSplit.WriteDataOnce(doc);
					doc.clear();
					
					// Post-increment: when countAll is 10000 the test passes and 10001 is printed.
					if((countAll++)%10000==0){;

						System.out.println(countAll+":"+ new Date(System.currentTimeMillis()));
					}
					
					
				} catch (Exception e) {
					System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:"+ encoding);
				}

			} else {

				System.out.println("FindKey找不到指定的文件:" + file.getAbsolutePath());
				System.out.println(file.getPath());
			}

		} catch (Exception e) {
			System.out.println("FindKey读取文件内容出错:"+ filePath.getAbsolutePath());
			e.printStackTrace();
		}

		return returnStr;

	}
	
	/**
	 * Returns the first key in array order that occurs in str, or "".
	 */
	public static String findKeys(String str,String[] keys){
		
		String returnStr = "";
		
		for(String key: keys){
			
			if(str.indexOf(key)!=-1){
				
				returnStr = key;
				
				break;
			}
		}
		
		return returnStr;
	}

	/**
	 * Returns the position of the first key in array order that occurs, not the smallest position;
	 * for example, 日受理 is reported before 日本院 even if 日本院 occurs earlier.
	 */
	public static int findKeysLocation(String str,String[] keys){
		
		int returnInt = -1;
		
		for(String key: keys){
			
			if(str.indexOf(key)!=-1){
				
				returnInt = str.indexOf(key);
				
				break;
			}
		}
		
		return returnInt;
	}
	
	/**
	 * Returns the first key in array order that str starts with, or "".
	 */
	public static String findStartKeys(String str,String[] keys){
		
		String returnStr = "";
		
		for(String key: keys){
			
			if(str.startsWith(key)){
				
				returnStr = key;
				
				break;
			}
		}
		
		return returnStr;
	}
	
	/**
	 * Returns the text of the first regex match in str, or "" if there is none.
	 */
	public static String findKeysBoolean(String str,String match_Str){
		
		String returnStr = "";
		
        Pattern pattern = Pattern.compile(match_Str);  
        Matcher matcher = pattern.matcher(str);  
        if(matcher.find()){  
        	returnStr = matcher.group();
        }
		
		return returnStr;
	}
	
	// recursive: maps each key position to "key,endIndex" where endIndex is the start of the next key or the line end
	public static Map<Integer,String> findKeysMap(int size,String str,String[] keys,Map<Integer,String> findKeysMap,int location,int lastKey){
		
		Map<Integer,String> returnMap = findKeysMap;
		int flag = location;
		String key = "";
		String lastValue = "";
		
		// The leftmost key in str; at one position the earlier key in the array wins.
		for(String keya: keys){
			
			if(str.indexOf(keya)!=-1 && (key.equals("") || str.indexOf(keya) < str.indexOf(key))){
				
				key = keya;
			}
		}
			
		if (!key.equals("")) {
			// The entry at lastKey still holds just its key; this appends a comma and the absolute
			// start of the next key, which is flag plus the index within the remaining substring.
			lastValue = findKeysMap.get(lastKey) + "," + (flag+str.indexOf(key));
			
			findKeysMap.put(lastKey, lastValue); 
			
			findKeysMap.put(flag+str.indexOf(key), key);
			// Recurses on the text after the key, with flag advanced so that all positions stay
			// relative to the full line.
			findKeysMap(size,str.substring(str.indexOf(key)+key.length()), keys_judge_man, returnMap,flag+str.indexOf(key)+key.length(),(flag+str.indexOf(key)));
		} else {
			
			// No key is left, so the last key's name runs to the end of the line, size.
			lastValue = findKeysMap.get(lastKey) + "," + size;
			
			findKeysMap.put(lastKey, lastValue);
		}
		
		return returnMap;
	}
	
	/**
	 * Like findKeys, but over a list: returns the first entry contained in str as a plain
	 * substring.
	 */
	public static String findReasons(String str,ArrayList<String> keys){
		
		String returnStr = "";
		
		for(String key: keys){
			
			if(str.indexOf(key)!=-1){
				
				returnStr = key;
				
				break;
			}
		}
		
		return returnStr;
	}
	
	/**
	 * Formats each tuple as <name,court,label> followed by CRLF.
	 */
	public static String changeToString(ArrayList<ThreeTuple> list){

		String returnStr = "";
		
		for(int i=0;i<list.size();i++){
			
			returnStr += "<" + list.get(i).getPeople_name() + ",";
			
			returnStr += list.get(i).getCourt_name() + ",";
			
			returnStr += list.get(i).getLabel_name() + ">" + "\r\n";
		}
		
		return returnStr;
	}
	
	/**
	 * Builds one Document per tuple under the keys 姓名, 法院 and 身份.
	 */
	public static ArrayList<Document> changeToMongoList(ArrayList<ThreeTuple> list){

		ArrayList<Document> returnList = new ArrayList<Document>();
		
		for(int i=0;i<list.size();i++){
			
			Document docs = new Document();
			
			docs.append("姓名", list.get(i).getPeople_name());
			
			docs.append("法院", list.get(i).getCourt_name());
			
			docs.append("身份", list.get(i).getLabel_name());
			
			returnList.add(docs);
		}
		
		return returnList;
	}
	
	/**
	 * An empty role is stored as "", a single name as a string, and several ;-joined names as a
	 * list of documents that each hold 姓名.
	 */
	public static void splitToMongoList(){
		
		for(Map.Entry<String, String> entry: judgemanCountMap.entrySet()){
			
			if(entry.getValue().length()==0){
				
				doc.append(entry.getKey(), entry.getValue());
				
			}else{
				
				if(entry.getValue().indexOf(";")!=-1){
					
					ArrayList<Document> returnList = new ArrayList<Document>();
					
					String[] tempArray = entry.getValue().split(";");
					
					for(String s : tempArray){
						
						Document docs = new Document();
						
						docs.append("姓名", s);
						
						returnList.add(docs);
					}
					
					doc.append(entry.getKey(), returnList);
					
				}else{
					
					doc.append(entry.getKey(), entry.getValue());
				}
			}
		}
		
		// Reseeds the map so the next file starts with nine empty roles.
		changeMap();
		
	}
	
	/**
	 * Seeds each of the nine role labels with "", so appends in readTxtFile can test for length 0.
	 */
	public static void changeMap(){
		
		judgemanCountMap.put("chiefjudge", "");
		judgemanCountMap.put("judge", "");
		judgemanCountMap.put("assistantjudge", "");
		judgemanCountMap.put("actingjudge", "");
		judgemanCountMap.put("chiefexecutiveofficer", "");
		judgemanCountMap.put("executiveofficer", "");
		judgemanCountMap.put("assistantofficer", "");
		judgemanCountMap.put("juror", "");
		judgemanCountMap.put("clerk", "");
		
	}
	
	/**
	 * Tries the list entries in order and returns the mapped cause of the first one whose pattern
	 * is found in str and whose code maps to a nonempty value; returns "" if none does.
	 */
	public static String findReasonsMatch(String str,ArrayList<String> keys,String case_type){
		
		String returnStr = "";
		
		Pattern pattern;
		
		Matcher matcher;
		
		for(String key : keys){
			
			pattern = Pattern.compile(key.substring(0, key.indexOf(",")));
			
	        matcher = pattern.matcher(str);
	        
	        if(matcher.find()){
	        	
	        	// Looks up the code in the map for the case type; any other case type uses the
	        	// execution map.
	        	switch(case_type){
				case "刑事":returnStr = keys_map_reason_xingshi.get(key.substring(key.indexOf(",")+1));break;
				case "民事":returnStr = keys_map_reason_minshi.get(key.substring(key.indexOf(",")+1));break;
				case "行政":returnStr = keys_map_reason_xingzheng.get(key.substring(key.indexOf(",")+1));break;
				case "赔偿":returnStr = keys_map_reason_peichang.get(key.substring(key.indexOf(",")+1));break;
				case "执行":returnStr = keys_map_reason_zhixing.get(key.substring(key.indexOf(",")+1));break;
				default:returnStr = keys_map_reason_zhixing.get(key.substring(key.indexOf(",")+1));
				}
	        	
	        }
	        
	        // An empty mapped value does not stop the search; the next list entry is tried.
	        if(returnStr.length()!=0){
	        	
	        	break;
	        	
	        }
			
		}
		
		return returnStr;
	}
	
}
