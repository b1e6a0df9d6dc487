package tp.file.label;

import com.mongodb.client.MongoCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;
import tp.util.ThreeTuple;

public class FindLabelByMongo {
	final static Logger LOG;
	
	static String[] keys_match_reason_xingshi_array_no = {
		"服刑期间","悔罪","((?!确).)认罪","原犯罪","曾犯","曾因","曾以"
	};
	static String[] keys_case_type = {
		"刑事","民事","行政","赔偿","执行"
	};
	static String[] keys_judge_step2 = {
		"非诉","减刑","其他执行"
	};
	static Map<String,String> keys_map_reason_xingshi;
	static Map<String,String> keys_map_reason_minshi;
	static Map<String,String> keys_map_reason_zhixing;
	static Map<String,String> keys_map_reason_xingzheng;
	static Map<String,String> findMansMap;
	static Map<String,String> keys_map_casetype;
	static Map<String,String> keys_map_procedure;
	static String[] _id__match_Str;
	static Document doc;
	
	
	@SuppressWarnings({ "resource", "unused" })
	public static String readDoc4(Document old_doc,MongoCollection mcoll){
		
		Document obj = new Document();
		
		//取得DOC格式的标题段落
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "").replace("&nbsp；", "");
		String[] line = lines.split("\n"); //换行提取标题
		String returnStr = "";
		String txt = "";
		StringBuffer birthday_sb = new StringBuffer();
		StringBuffer reason_sb = new StringBuffer();
		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String court2 = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_date_num = "";
		StringBuffer man_sb = new StringBuffer();
		StringBuffer court_name_sb = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer refuse_txt_sb = new StringBuffer();
		int lineCount = 0;
		boolean caseid_flag = false;
		boolean caseid_start_flag = false;
		ThreeTuple tuple = null;
		ArrayList<Document> document_list = new ArrayList<Document>();
		ArrayList<String> judge_men_list = new ArrayList<String>();
		Map<String,String> men_court_map = new LinkedHashMap<String, String>();
		
		try{
		try{
		String lineTxt=null;
		String fileName = old_doc.get("path").toString().substring(Math.max(old_doc.get("path").toString().lastIndexOf("/"),
								old_doc.get("path").toString().lastIndexOf("\\"))+1);
		_id = findKeysBoolean(fileName,_id__match_Str);
		id = _id.substring(Math.max(0, _id.indexOf("_")+1));
		
		//从文件名提取案号
    	if(case_id.equals("")){
			String temp_caseid = fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			if(findKeysBoolean(temp_caseid,keys_caseid_array).length()!=0){
				case_id = temp_caseid;
			}
    	}
		
		for(String str:line){
					lineTxt = str.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000B", "");
					if(lineTxt.equals("")){
						continue;//跳过所有空白行
					}
					if(txt.length()==0){
						title = lineTxt;
						txt+=lineTxt+"\r\n";
					}else{
						txt+=lineTxt+"\r\n";
						lineCount+=1;
						
						if(caseid_start_flag){
							case_id += lineTxt;
							if(lineTxt.endsWith("号")){
								caseid_start_flag = false;
							}
							continue;
						}
						
						if(case_id.equals("") && findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
							caseid_flag = true;
							if(lineTxt.endsWith("、")){
								caseid_start_flag = true;
								case_id = lineTxt;
								continue;
							}
							
							int flag = -2;
							int flag0 = lineTxt.indexOf("(2");
							int flag1 = lineTxt.indexOf("（2");
							if((flag0==-1&&flag1!=-1)||(flag0!=-1&&flag1==-1)){
								flag = Math.max(flag0, flag1);
							}else if(flag0!=-1&&flag1!=-1){
								flag = Math.min(flag0, flag1);
							}
							if(flag>-2&&flag<=10){
								//认为是同本，提取CASE_ID
								//去除不被标签的case_id;
								String temp_lineTxt = lineTxt.substring(flag); 
								String temp_caseid = temp_lineTxt.substring(0,temp_lineTxt.indexOf("号")+1);
								if(findKeys(temp_caseid,not_caseid).length()==0){
									case_id = temp_caseid;
								}
								continue;
							}
						}
					}
					
				}
		}catch(Exception e){
		}
		
		LOG.debug("标签提取完毕");
		
		doc.append("basiclabel.caseid", case_id);
		CaseID.updateDataOnce(old_doc, doc,mcoll);
		doc.clear();
		
		
		}catch (Exception e){
			e.printStackTrace();
		}
		return returnStr;
		
	}



	@SuppressWarnings({ "resource", "unused" })
	public static String readDoc5(Document old_doc){
		Document obj_label = new Document();
		
		//取得DOC格式的标题段落
		String lines = old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line = lines.split("\n"); //换行提取标题
		String returnStr = "";
		String txt = "";
		StringBuffer birthday_sb = new StringBuffer();
		StringBuffer reason_sb = new StringBuffer();
		String _id = "";
		String id = "";
		String title = "";
		String reason = "";
		String case_type = "";
		String case_type2 = "";
		String docum_type = "";
		String judge_step = "";
		String court = "";
		String court2 = "";
		String case_id = "";
		String accept_date = "";
		String accept_dates = "";
		int accept_date_boolean = -1;
		String judge_date = "";
		String judge_date_num = "";
		StringBuffer man_sb = new StringBuffer();
		StringBuffer court_name_sb = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer refuse_txt_sb = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<Document> document_list = new ArrayList<Document>();
		ArrayList<String> judge_men_list = new ArrayList<String>();
		Map<String,String> men_court_map = new LinkedHashMap<String, String>();

		try{
		try{
		String lineTxt=null;
		String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
		_id = findKeysBoolean(fileName,_id__match_Str);
		id = _id.substring(Math.max(0, _id.indexOf("_")+1));
		
		if(docum_type.equals("")){
			docum_type = findKeys(fileName,keys_docum_type);
		}
		
		if(case_id.equals("")){
			case_id = fileName.substring(0,Math.max(0, fileName.indexOf("_")));
		}
		
		for(String str:line){
					lineTxt = str.trim().replaceAll(" ", "").replaceAll("　", "").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000B", "");
					if(lineTxt.equals("")){
						continue;//跳过所有空白行
					}
					if(txt.length()==0){
						title = lineTxt;
						//得到判决步骤和文书类型
						if(judge_step.equals("")){
							judge_step = findKeys(title,keys_judge_step,keys_judge_step2);
						}
						if(docum_type.equals("")){
							docum_type = findKeys(title,keys_docum_type);
						}
						//案件类型在判断文书类型(docum_type)的时候判断，借用，书写格式：刑事判决类型。
						txt+=lineTxt+"\r\n";
					}else{
						txt+=lineTxt+"\r\n";
						
						if(docum_type.equals("")){
							docum_type = findKeys(lineTxt,keys_docum_type);
						}
						
						if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag){
							if(lineTxt.endsWith(docum_type)){
								case_type = findKeysBoolean(lineTxt,keys_case_type);
							}
						}
						
						if(judge_step.equals("")){
							;
						}
						
						if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
							caseid_flag = true;
						}
						
					}
					
				}
		//根据案号确定案件类型
		if(case_type.equals("")&&!case_id.equals("")){
			for(Map.Entry<String, String> entry:keys_map_casetype.entrySet()){
				if(case_id.indexOf(entry.getKey())!=-1){
					case_type = entry.getValue();
				}
			}
		}
		
		//如果根据case_id都找不到的，根据名称找出first_type
		if(case_type.equals("")&&!title.equals("")){
			case_type = findKeys(title,keys_case_type);
		}
		
		//最终找不到first_type的直接归类为其他
		if(case_type.equals("")){
			case_type = "其他";
		}
		
		
		
		}catch(Exception e){
		}
			LOG.debug("标签提取完毕");
			
			obj_label.append("basiclabel.casetype2", case_type);
			ChangeCaseType.updateDataOnce(old_doc, obj_label);
			doc.clear();
			obj_label.clear();
		
		}catch (Exception e){
			e.printStackTrace();
		}
		return returnStr;
	}
	
	
	
	
	//查询是否有关键词
	public static String findKeys(String text,String[] keys){
		String returnStr = "";
		for(String key:keys){
			if(text.indexOf(key)!=-1){
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	
	public static String findKeys(String text,String[] keys1,String[] keys2){
		String returnStr = "";
		for(String key:keys1){
			if(text.indexOf(key)!=-1){
				returnStr = key;
				break;
			}
		}
		if(returnStr.length()==0){
			for(String key:keys2){
				if(text.indexOf(key)!=-1){
					returnStr = keys_map_procedure.get(key);
					return returnStr;
				}
			}
			return returnStr;
		}else{
			return returnStr;
		}
	}
	
	public static int findKeysLocation(String text,String[] keys){
		int returnStr = -1;
		for(String key:keys){
			if(text.indexOf(key)!=-1){
				returnStr = text.indexOf(key);
				break;
			}
		}
		return returnStr;
	}
	
	public static int findKeysLocation(String text,String[] keys1,String[] keys2){
		int returnStr = -1;
		for(String key:keys1){
			if(text.indexOf(key)!=-1){
				returnStr = text.indexOf(key);
				break;
			}
		}
		if(returnStr==-1){
			for(String key:keys2){
				if(text.indexOf(key)!=-1){
					String temp = text.substring(text.indexOf(key)+key.length(), Math.min(text.indexOf(key)+key.length()+10, text.length()));
					if(temp.indexOf("诉")!=-1&&temp.indexOf("撤")==-1){
						returnStr = text.indexOf(key);
						return returnStr;
					}
				}
			}
			return returnStr;
		}else{
			return returnStr;
		}
		
	}
	
	
	//查询是否以关键词开头
	public static String findStartKeys(String text,String[] keys){
		String returnStr = "";
		for(String key:keys){
			if(text.startsWith(key)){
				returnStr = key;
				break;
			}
		}
		return returnStr;
	}
	
	public static String findKeysBoolean(String text,String[] match_Str){
		String returnBoolean = "";
		for(String str:match_Str){
			Pattern pattern = Pattern.compile(str);
			Matcher matcher = pattern.matcher(text);
			if(matcher.find()){
				returnBoolean = matcher.group();
				break;
			}
		}
		return returnBoolean;
	}
	
	public static String findKeysBoolean(String text,String match_Str){
		String returnBoolean = "";
		Pattern pattern = Pattern.compile(match_Str);
		Matcher matcher = pattern.matcher(text);
		if(matcher.find()){
			returnBoolean = matcher.group();
		}
		return returnBoolean;
	}
	
	public static List<String> findKeysSentence(String text,String[] match_Str){
		List<String> returnList = new ArrayList<String>();
		String[] data = text.split("[,，。]");
		for(String ob:data){
			for(String str:match_Str){
				Pattern pattern = Pattern.compile(str);
				Matcher matcher = pattern.matcher(ob);
				if(matcher.find()){
					if(findKeysBoolean(ob,keys_match_reason_xingshi_array_no).length()==0){
						returnList.add(ob);
						break;
					}
				}
			}
		}
		return returnList;
	}
	
	public static class StopMsgException extends RuntimeException{};
	
	//递归拆分人员名单，拆分结束时抛出StopMsgException
	public static void findMansMap(String firstStr,String str,String[] keys,Map<String,String> findKeysMap){
		findMansMap = findKeysMap;
		String secondStr = "";
		String key = firstStr;
		String value = "";
		String newStr = "";
		int length = str.length()-key.length()-1;
		for(int i = 1;i<=length;i++){
			String tempStr = str.substring(key.length()+i);
			for(String item:keys){
				if(tempStr.startsWith(item)){
					newStr = tempStr;
					value = str.substring(firstStr.length(), firstStr.length()+i);
					findMansMap.put(value, key);
					secondStr = item;
					findMansMap(secondStr, newStr, keys_judge_man, findKeysMap);
					break;
				}
			}
		
		}
		if(newStr.equals("")){
			value = str.substring(firstStr.length());
			findMansMap.put(value, key);
			throw new StopMsgException();
		}

	}
	
	
	//判断是否有关键词（ArrayList）
		public static String findReasons(String text,ArrayList<String> keys){
			String returnStr = "";
			for(String str:keys){
				if(text.indexOf(str)!=-1){
					returnStr = str;
					break;
				}
			}
			return returnStr;
		}
	//list<tuple> <list<document>>
		public static ArrayList<Document> changeToMongoList(ArrayList<ThreeTuple> list){
			ArrayList<Document> returnList = new ArrayList<Document>();
			for(int i = 0 ; i< list.size(); i++){
				Document docs = new Document();
				docs.append("姓名", list.get(i).getPeople_name());
				docs.append("法院", list.get(i).getCourt_name());
				docs.append("身份", list.get(i).getLabel_name());
				returnList.add(docs);
			}
			return returnList;
		}
		
		//判断是否有关键词（Arraylist数组第一维部分关键词），返回对应字符串
		public static String findReasonsMatch(String text,ArrayList<String> keys,String case_type){
			String returnStr = "";
			for(String item:keys){
				Pattern pattern = Pattern.compile(item.substring(0,item.indexOf(",")));
				Matcher matcher = pattern.matcher(text);
				if(matcher.find()){
					switch(case_type){
					case "刑事":
						returnStr = keys_map_reason_xingshi.get(item.substring(item.indexOf(",")+1));
						break;
					case "民事":
						returnStr = keys_map_reason_minshi.get(item.substring(item.indexOf(",")+1));
						break;
					case "执行":
						returnStr = keys_map_reason_zhixing.get(item.substring(item.indexOf(",")+1));
						break;
					case "行政":
						returnStr = keys_map_reason_xingzheng.get(item.substring(item.indexOf(",")+1));
						break;
					case "赔偿":
					default:
						returnStr = keys_map_reason_zhixing.get(item.substring(item.indexOf(",")+1));	
						break;
					}
					if(returnStr.length()!=0){
						break;
					}
				}
			}
			return returnStr;
		}
	
}
