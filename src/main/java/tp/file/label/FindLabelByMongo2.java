package tp.file.label;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.test.JudgeYear;
import tp.util.ThreeTuple;

public class FindLabelByMongo2 {
	static String [] keys_reason={"涉嫌","指控","罪","被告","一案"};
	static String [] keys_match_reason_array={"涉嫌","指控","[^曾]犯.*罪?","被告","一案"};
	static String [] keys_docum_type={"判决书","裁定书","调解书","决定书","通知书"
			,"支付令","执行令","批复","答复","函"};
	static String [] keys_case_type={"民事","刑事","行政","执行","赔偿"};
	static String [] keys_case_type_2={"民事","刑事","行政","执行","赔偿","知识产权"};
	static String [] keys_judge_step={"一审","二审","非诉执行审查","复核","刑罚变更","再审审查与审判监督","再审复查与审判监督","再审"};
	static String [] keys_judge_step2={"非诉","减刑","其他执行"};
	static String [] keys_reference_type={"普通案例","最高法指导案例","检察院指导案例","公报裁判文书"
			,"公报案例"};
	static String [] keys_accept_date={"日立案","日受理","日起诉","日诉至"};
	static String [] keys_accept_date2={"日向本院","日向我院","日本院","日我院"};
	static String [] keys_judge_man={"助理审判长","代理审判长","见习审判长","代审判长"
			,"助理审判员","见习审判员","代理审判员","代审判员","审判员"
			,"助理执行长","见习执行长","代理执行长","代执行长"
			,"助理执行员","代理执行员","见习执行员","代执行员","助执员","代理书记员","见习书记员","代书记员",
			"审判长","执行长","执行员","人民陪审员","法官助理","助理法官","书记员","陪审员"};
	static String [] keys_judge_date={"二〇","二○","二O","二０","二0","二Ｏ"};
	static String keys_court="[省|市|区|县|团|旗|州|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治)|(人民)|(基层)].*((法院)|(人民院))";
	static String keys_court1="[省|市|区|县|团|旗|州|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治)|(人民)|(基层)].*法院";
	static String keys_court2="[省|市|区|县|团|旗|州|(铁路)|(高级)|(中级)|(海事)|(最高)|(知识产权)|(经济技术)|(自治)|(人民)|(基层)].*人民院";
	static String keys_caseid="[民刑行执赔知商辖劳保提协调撤催破初终再减诉立审证登外权宣恢].*(字第)?[0-9]号(之[一二三四五六七八九十〇1234567890、])?";
	static String []keys_caseid_array={
			"[民刑行执赔知商辖劳保提协调撤催破初终再减诉立审证登外权宣恢督].*(字第)?[0-9＊]{1,10}号(之[一二三四五六七八九十〇1234567890、-])?",
			"[字第][0-9＊]{1,10}号(之[一二三四五六七八九十〇1234567890、-])?",
			"[\\(\\（]?\\d{4}[\\)\\）]?.*[0-9＊]{1,10}号",
			"[字第][0-9＊]{1,10}"
			,"[民刑行执赔知商辖劳保提协调撤催破初终再减诉立审证登外权宣恢督].*(字第)?[0-9＊]{1,10}(之[一二三四五六七八九十〇1234567890、])?号"};
	
	static String basePath_xingshi="casecause/list/xingshi_0818.txt";
	static String basePath_minshi="casecause/list/minshi_0818.txt";
	static String basePath_zhixing="casecause/list/zhixing_0818.txt";
	static String basePath_xingzheng="casecause/list/xingzheng_0818.txt";
	static String basePath_peichang="casecause/list/peichang_0818.txt";
	
	static String basePath_map_xingshi="casecause/map/xingshi.txt";
	static String basePath_map_minshi="casecause/map/minshi.txt";
	static String basePath_map_zhixing="casecause/map/zhixing.txt";
	static String basePath_map_xingzheng="casecause/map/xingzheng.txt";
	static String basePath_map_peichang="casecause/map/peichang.txt";
	
	//案由导入
	static ArrayList<String> keys_reason_xingshi=ReasonImport.readReasonFileToList(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi=ReasonImport.readReasonFileToList(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing=ReasonImport.readReasonFileToList(new File(basePath_zhixing));
	static ArrayList<String> keys_reason_xingzheng=ReasonImport.readReasonFileToList(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang=ReasonImport.readReasonFileToList(new File(basePath_peichang));
	
	static Map<String,String> keys_map_reason_xingshi=ReasonImport.readReasonFileToMap(new File(basePath_map_xingshi));
	static Map<String,String> keys_map_reason_minshi=ReasonImport.readReasonFileToMap(new File(basePath_map_minshi));
	static Map<String,String> keys_map_reason_zhixing=ReasonImport.readReasonFileToMap(new File(basePath_map_zhixing));
	static Map<String,String> keys_map_reason_xingzheng=ReasonImport.readReasonFileToMap(new File(basePath_map_xingzheng));
	static Map<String,String> keys_map_reason_peichang=ReasonImport.readReasonFileToMap(new File(basePath_map_peichang));
	
	
	static class StopMsgException extends RuntimeException{}
	static Map<String,String> findMansMap=new LinkedHashMap<>();
	static Map<String,String> keys_map_casetype=new HashMap<>();
	static {
		keys_map_casetype.put("赔", "赔偿");
		keys_map_casetype.put("执", "执行");
		keys_map_casetype.put("民", "民事");
		keys_map_casetype.put("刑", "刑事");
		keys_map_casetype.put("行", "行政");
		keys_map_casetype.put("知", "民事");
		
	}
	static Map<String,String> keys_map_procedure=new HashMap<>();
	static {
		keys_map_procedure.put("非诉", "非诉执行审查");
		keys_map_procedure.put("其他执行", "其他");
		keys_map_procedure.put("减刑", "刑罚变更");
	}
	
	static String caseid_match_Str="[（|(]?.*[\u4e00-\u9fa50-9]号(之[一二三四五六七八九十〇1234567890])?";
	static String [] date_match_Str={"\\d{4}年\\d{1,2}月\\d{1,2}日"
								,"[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+年[一二三四五六七八九十元X×]+月[一二三四五六七八九十X×]+日"
								,"[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+(年|月)?[一二三四五六七八九十元X×]+(月)?[一二三四五六七八九十X×]+(日|月|某)?"
								,"(年)?[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+(月)?[一二三四五六七八九十元x×]+日?"
								,"[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+(年)?(月)?[一二三四五六七八九十元X×]+日?"
								,"[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+(年)?[一二三四五六七八九十元〇○oO0Ｏ０\uFFFD\7?X×]+(月)?日?"
								,"[一二三四五六七八九十〇○oO0Ｏ０\uFFFD\7?X×]+(年)?(月)?日?"};
	static String [] _id__match_Str={"\\_+[a-zA-Z0-9\\-]+"};
	
	
	
	
	//读取文档并提取第一批标签
	static Document doc=new Document();
	static final Logger LOG=Logger.getLogger(FindLabelByMongo2.class);
	public static String readDoc(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer txtLine=new StringBuffer();
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		String court="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
		
		int lineCount=0;
		ThreeTuple tuple = null;
		ArrayList<String> judge_man_list=new ArrayList<>();
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		Map<String, String> findMansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			//文档拿id
			String fileName=old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
			_id=findKeysBoolean(fileName, _id__match_Str);
			id=_id.substring( Math.max(0, _id.indexOf("_")+1) );
			if(docum_type.equals("")){
				docum_type=findKeys(fileName, keys_docum_type);
			}
			if(case_id.equals("")){
				case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			}
			if(case_type.equals("")){
				case_type=findKeys(old_doc.get("path").toString(),keys_case_type_2);
			}
			if(judge_step.equals("")&&!case_id.equals("")){
				if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
					if(case_id.indexOf("再")!=-1){
						judge_step="再审";
					}else if(case_id.indexOf("终")!=-1){
						judge_step="二审";
					}
				}else if(case_id.indexOf("初")!=-1){
					judge_step= "一审";
				}
			}
			
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					if(txt.length()==0){//文书标题
						title=lineTxt;
						if(judge_step.equals("")){
							judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
						}
						txt+=lineTxt+"\r\n";//文首各段
						
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					lineCount++;
					//获取文书类型（可能不准）
					if(docum_type.equals("")){
						docum_type=findKeys(lineTxt, keys_docum_type);
					}
					if(judge_step.equals("")){
					}
					//法院出判决书的法院,包括：XX市中级人民法院、XX县人民法院、XX市XX县人民法院、
					//XX县法院、XX区法院。
					//一般（判决书）
					if(court.equals("")&&lineCount<=3&&findKeysBoolean(lineTxt,keys_court).length()!=0){
						court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
						
					}
					//提取案号：(xxx)京01民终次字第001号、×××(xxx)沪03民终21113号，或者开头有(，末尾为号的
					if(case_id.equals("")){
						if(lineTxt.startsWith("（")||lineTxt.startsWith("(")||lineTxt.endsWith("号")){
							case_id=lineTxt;
							continue;
						}else if(findKeysBoolean(lineTxt, caseid_match_Str).length()!=0){
							case_id=findKeysBoolean(lineTxt,caseid_match_Str);
						}
					}
					//提取案号，获取案件类型
					if(!case_id.equals("")&&case_type.equals("")&&case_type.equals("")&&!case_id.equals("")){
						for(Entry<String,String> entry:keys_map_casetype.entrySet()){
							if(case_id.indexOf(entry.getKey())!=-1){
								case_type=entry.getValue();
								break;
							}else{
								case_type="其他";
							}
						}
					}
					//如果提取到案号，审级按照案号里面的判断
					if(!case_id.equals("")&&judge_step.equals("")){
						if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
							if(case_id.indexOf("再")!=-1){
								judge_step="再审";
							}else if(case_id.indexOf("终")!=-1){
								judge_step="二审";
							}
						}else if(case_id.indexOf("初")!=-1){
							judge_step= "一审";
						}
					}
					
					//提取审判人员身份标签
					if(date_txt_boolean==false&&clerk.equals("")){
						judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
						if(judge_man_label.length()!=0){
							date_txt_boolean=true;
						}
					}
					//判决日期获取
					if(lineTxt.startsWith("二") && lineTxt.endsWith("日")){
						judge_date=lineTxt.replace("＋", "").replaceAll("\b", "").replace("）","").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
					}	
				}
							
			}
			//算年数
			judge_date_num=JudgeYear.insertNumDate(judge_date, case_id);
			
		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("basiclabel.court", court);
		DoingByMongo.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static String readDoc2(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		String court="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
		StringBuffer end_date_txt=new StringBuffer();
		
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		ArrayList<ThreeTuple> tupleTempList=new ArrayList<>();
		Map<String, String> mansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			//文档拿id
			String fileName=old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
			_id=findKeysBoolean(fileName, _id__match_Str);
			id=_id.substring( Math.max(0, _id.indexOf("_")+1) );
			if(docum_type.equals("")){
				docum_type=findKeys(fileName, keys_docum_type);
			}
			if(case_id.equals("")){
				case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			}
			if(case_type.equals("")){
				case_type=findKeys(old_doc.get("path").toString(),keys_case_type_2);
			}
			if(judge_step.equals("")&&!case_id.equals("")){
				if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
					if(case_id.indexOf("再")!=-1){
						judge_step="再审";
					}else if(case_id.indexOf("终")!=-1){
						judge_step="二审";
					}
				}else if(case_id.indexOf("初")!=-1){
					judge_step= "一审";
				}
			}
			
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					
					if(txt.length()==0){//文书标题
						title=lineTxt;
						if(judge_step.equals("")){
							judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
						}
						txt+=lineTxt+"\r\n";//文首各段
					}else{
						txt+=lineTxt+"\r\n";//文首各段
						if(docum_type.equals("")){
							//获取文书类型（可能不准）
							docum_type=findKeys(lineTxt, keys_docum_type);
						}
						//审级
						if(judge_step.equals("")){
							judge_step=findKeys(lineTxt, keys_judge_step,keys_judge_step2);
						}
						//法院出判决书的法院,包括：XX市中级人民法院、XX县人民法院、XX市XX县人民法院、
						//XX县法院、XX区法院。
						//一般（判决书）
						if(court.equals("")&&(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院"))){
							court=lineTxt.substring(Math.max(lineTxt.lastIndexOf("：")+1, lineTxt.lastIndexOf(":")+1));
						}else{
							//提取案号：(xxx)京01民终次字第001号、×××(xxx)沪03民终21113号，或者开头有(，末尾为号的
							if(case_id.equals("")){
								if(lineTxt.startsWith("（")||lineTxt.startsWith("(")||lineTxt.endsWith("号")){
									case_id=lineTxt;
									continue;
								}else if(findKeysBoolean(lineTxt, caseid_match_Str).length()!=0){
									case_id=findKeysBoolean(lineTxt,caseid_match_Str);
								}
							}
							//提取案号，获取案件类型
							if(!case_id.equals("")&&case_type.equals("")&&case_type.equals("")&&!case_id.equals("")){
								for(Entry<String,String> entry:keys_map_casetype.entrySet()){
									if(case_id.indexOf(entry.getKey())!=-1){
										case_type=entry.getValue();
										break;
									}else{
										case_type="其他";
									}
								}
							}
							//如果提取到案号，审级按照案号里面的判断
							if(!case_id.equals("")&&judge_step.equals("")){
								if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
									if(case_id.indexOf("再")!=-1){
										judge_step="再审";
									}else if(case_id.indexOf("终")!=-1){
										judge_step="二审";
									}
								}else if(case_id.indexOf("初")!=-1){
									judge_step= "一审";
								}
							}
							
							//提取审判人员身份标签
							if(date_txt_boolean==false&&clerk.equals("")){
								judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
								if(judge_man_label.length()!=0){
									date_txt_boolean=true;
								}
							}
							//判决日期获取
							if(lineTxt.startsWith("二") && lineTxt.endsWith("日")){
								judge_date=findKeysBoolean(lineTxt, date_match_Str);
							}	
							//获取书记员后一列
							if(date_txt_boolean==true){
								
								start_date_txt.append(lineTxt);
								if(start_date_txt.indexOf("书记员")!=-1||findKeysBoolean(start_date_txt.toString(), date_match_Str).length()!=0||lineTxt.startsWith("附")){
									date_txt_boolean=false;
									end_date_txt.append(start_date_txt.substring(0,Math.min(50, start_date_txt.length())));
									//判断日期是否存在
									String return_judge_date=findKeysBoolean(end_date_txt.toString(), date_match_Str);
									if(return_judge_date.length()!=0){
										if(judge_date.equals("")){
											judge_date=return_judge_date;
										}
										judge_txt.append(start_date_txt.substring(0,start_date_txt.indexOf(return_judge_date))+start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
									}else{
										judge_txt.append(start_date_txt);
									}
									judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
									try{
										findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);	
									}catch  (StopMsgException e) {
						                		
						            }
									
									if(findMansMap.size()!=0){
										for(Entry<String,String> entry:findMansMap.entrySet()){
											tuple=new ThreeTuple();
											tuple.setPeople_name(entry.getKey());
											tuple.setCourt_name(court);
											tuple.setLabel_name(entry.getValue());
											tupleTempList.add(tuple);
										}
									}
									tupleList.addAll(tupleTempList);
									tupleTempList.clear();
									findMansMap.clear();
									judge_man_label.setLength(0);
									start_date_txt.setLength(0);
									end_date_txt.setLength(0);
									judge_man.setLength(0);
									judge_txt.setLength(0);
								}
							}
							
						}
					}
							
			}
		}catch(Exception e){
		}
		
		LOG.debug("标签提取完毕");
		obj_label.append("basiclabel.judgedate_china2", judge_date);
		obj_label.append("basiclabel.judgemember", changeToMongoList(tupleList));
		DoingByMongo.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static String readDoc3(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer txtLine=new StringBuffer();
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		String court="";
		String court2="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
			
		int lineCount=0;
		boolean caseid_flag=false;
		ThreeTuple tuple = null;
		ArrayList<String> judge_man_list=new ArrayList<>();
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		Map<String, String> findMansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					if(txt.length()==0){//文书标题
						title=lineTxt;
						txt+=lineTxt+"\r\n";//文首各段
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					lineCount++;
					
					//出现案号后不再提取法院
					if(findKeysBoolean(lineTxt, keys_caseid).length()!=0){
						caseid_flag=true;
					}
					//法院出判决书的法院,包括：XX市中级人民法院、XX县人民法院、XX市XX县人民法院、
					//XX县法院、XX区法院。
					if(caseid_flag==false&&court.equals("")){
						if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
						}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
						}else if(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院")){
							court=lineTxt;
						}
					}
				}
			}
			//法院名过长时去掉与标题后半部分重复的内容
			if(court.length()>15){
				String temp_title=title.substring(title.length()/2);
				if(court.indexOf(temp_title)!=-1){
					court2=court.substring(court.indexOf(temp_title)+temp_title.length());
				}else{
					court2=court;
				}
			}else{
				court2=court;
			}

		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("court6", court2);
		DoingByMongo.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static String readDoc4(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer txtLine=new StringBuffer();
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		String court="";
		String court2="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
			
		int lineCount=0;
		boolean caseid_flag=false;
		ThreeTuple tuple = null;
		ArrayList<String> judge_man_list=new ArrayList<>();
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		Map<String, String> findMansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					
					if(txt.length()==0){//文书标题
						title=lineTxt;
						txt+=lineTxt+"\r\n";//文首各段
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					lineCount++;
					
					//出现案号后不再提取法院
					if(findKeysBoolean(lineTxt, keys_caseid).length()!=0){
						caseid_flag=true;
					}
					//法院出判决书的法院,包括：XX市中级人民法院、XX县人民法院、XX市XX县人民法院、
					//XX县法院、XX区法院。
					if(caseid_flag==false&&court.equals("")){
						if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
						}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
						}else if(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院")){
							court=lineTxt;
						}
					}
				}
			}
			//法院名过长时去掉与标题后半部分重复的内容
			if(court.length()>15){
				String temp_title=title.substring(title.length()/2);
				if(court.indexOf(temp_title)!=-1){
					court2=court.substring(court.indexOf(temp_title)+temp_title.length());
				}else{
					court2=court;
				}
			}else{
				court2=court;
			}

		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("court6", court2);
		DoingByMongo.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static String readDoc5(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer txtLine=new StringBuffer();
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String case_type2="";
		String docum_type="";
		String judge_step="";
		String court="";
		String court2="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
			
		boolean caseid_flag=false;
		ThreeTuple tuple = null;
		ArrayList<String> judge_man_list=new ArrayList<>();
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		Map<String, String> findMansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			//文档拿id
			String fileName=old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
			_id=findKeysBoolean(fileName, _id__match_Str);
			id=_id.substring( Math.max(0, _id.indexOf("_")+1) );
			if(docum_type.equals("")){
				docum_type=findKeys(fileName, keys_docum_type);
			}
			if(case_id.equals("")){
				case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			}
			
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					
					if(txt.length()==0){//文书标题
						title=lineTxt;
						if(judge_step.equals("")){
							judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
						}
						if(docum_type.equals("")){
							//获取文书类型（可能不准）
							docum_type=findKeys(title, keys_docum_type);
						}
						txt+=lineTxt+"\r\n";//文首各段
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					//获取文书类型（可能不准）
					if(docum_type.equals("")){
						docum_type=findKeys(lineTxt, keys_docum_type);
					}
					//案号之前以文书类型结尾的行中提取案件类型
					if(case_type.equals("")){
						if(!docum_type.equals("")&&caseid_flag==false){
							if(lineTxt.endsWith(docum_type)){
								case_type=findKeysBoolean(lineTxt, keys_case_type);
							}
						}
					}
					if(judge_step.equals("")){
					}
					
					//是否已出现案号
					if(findKeysBoolean(lineTxt, keys_caseid_array).length()!=0){
						caseid_flag=true;
					}
				}
			}
			if(case_type.equals("")&&!case_id.equals("")){
				for(Entry<String,String> entry:keys_map_casetype.entrySet()){
					if(case_id.indexOf(entry.getKey())!=-1){
						case_type=entry.getValue();
					}
				}
			}
			if(case_type.equals("")&&!title.equals("")){
				case_type=findKeys(title, keys_case_type);
			}
			if(case_type.equals("")){
				case_type="其他";
			}
		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("basiclabel.casetype2", case_type);
		ChangeCaseType.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static String readDoc6(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer txtLine=new StringBuffer();
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String case_type2="";
		String docum_type="";
		String judge_step="";
		String court="";
		String court2="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
			
		boolean caseid_flag=false;
		ThreeTuple tuple = null;
		ArrayList<String> judge_man_list=new ArrayList<>();
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		Map<String, String> findMansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			//文档拿id
			String fileName=old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
			_id=findKeysBoolean(fileName, _id__match_Str);
			id=_id.substring( Math.max(0, _id.indexOf("_")+1) );
			
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					
					if(txt.length()==0){//文书标题
						title=lineTxt;
						txt+=lineTxt+"\r\n";//文首各段
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					if(judge_step.equals("")){
					}
					
					//提取案号：(xxx)京01民终次字第001号、×××(xxx)沪03民终21113号
					if(caseid_flag==false&&findKeysBoolean(lineTxt, keys_caseid).length()!=0){
						caseid_flag=true;
						if(case_id.equals("")){
							if(lineTxt.indexOf("号之")!=-1){
								case_id=lineTxt;
							}else{
								case_id=lineTxt.substring(0,lineTxt.indexOf("号")+1);
							}
						}
					}
				}
			}
			
		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("caseid5", case_id);
		ChangeCaseType.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	public static void readDoc7(Document old_doc){
		Document obj_label=new Document();
		String case_id=old_doc.getString("caseid");
		if(findKeysBoolean(case_id, keys_caseid_array).length()==0){
			obj_label.append("caseidnotmatch2", case_id);
			ChangeCaseType.updateDataOnce(old_doc, obj_label);
			obj_label.clear();
		}
		
		
	}


	
	
	public static String findKeys(String str,String[] keys){	
		String returnStr="";
		for(String s:keys){
			if(str.indexOf(s)!=-1){
				returnStr=s;
				break;
			}
		}
		return returnStr;
	}
	public static String findKeys(String str,String[] keys1,String[] keys2){	
		String returnStr="";
		for(String s:keys1){
			if(str.indexOf(s)!=-1){
				returnStr=s;
				break;
			}
		}
		if(returnStr.length()==0){
			for(String s:keys2){
				if(str.indexOf(s)!=-1){
					returnStr=keys_map_procedure.get(s);
					break;
				}
			}
		}
		
		return returnStr;
	}
	
	public static int findKeysLocation(String str,String[] keys){	
		int returnInt=-1;
		for(String s:keys){
			if(str.indexOf(s)!=-1){
				returnInt=str.indexOf(s);
				break;
			}
		}
		return returnInt;
	}
	public static int findKeysLocation(String str,String[] keys1,String[] keys2){	
		int returnInt=-1;
		for(String s:keys1){
			if(str.indexOf(s)!=-1){
				returnInt=str.indexOf(s);
				break;
			}
		}
		if(returnInt==-1){
			for(String s:keys2){
				if(str.indexOf(s)!=-1){
					String temp=str.substring(str.indexOf(s)+s.length(),Math.min(str.indexOf(s)+s.length()+10,str.length()));
					if(temp.indexOf("诉")!=-1&&temp.indexOf("撤")==-1){
						returnInt=str.indexOf(s);
						break;
					}
				}
			}
		}
		return returnInt;
	}
	
	
	
	public static String findStartKeys(String str,String[] keys){	
		String returnStr="";
		for(String s:keys){
			if(str.startsWith(s)){
				returnStr=s;
				break;
			}
		}
		return returnStr;
	}
	public static String findKeysBoolean(String str,String match_Str){
		String returnStr="";
		Pattern pattern=Pattern.compile(match_Str);
		Matcher matcher=pattern.matcher(str);
		if(matcher.find()){
			returnStr=matcher.group();
		}
		return returnStr;
	}
	public static String findKeysBoolean(String str,String[] match_Str){
		String returnStr="";
		for(String s:match_Str){
			Pattern pattern=Pattern.compile(s);
			Matcher matcher=pattern.matcher(str);
			if(matcher.find()){
				returnStr=matcher.group();
				break;
			}
		}
		return returnStr;
	}
	
	
	//按身份关键词拆分审判人员姓名，结果放入findMansMap（姓名->身份），结束时抛出StopMsgException
	public static void findMansMap(String str,String oldStr,String[] keys,Map<String, String> findKeysMap){
		findMansMap=findKeysMap;
		String secondStr="";
		String key=str;
		String value="";
		String newStr="";
		for(int i=1;i<=(oldStr.length()-key.length()-1);i++){
			String tempStr=oldStr.substring(key.length()+i);
			for(String s:keys){
				if(tempStr.startsWith(s)){
					newStr=tempStr;
					value=oldStr.substring(str.length(),str.length()+i);
					findMansMap.put(value, key);
					secondStr=s;
					break;
				}
			}
			//如果拥有关键词，则结束循环
			if(!newStr.equals("")){
				break;
			}
		}
		//如果不拥有关键词，则结束递归
		if(newStr.equals("")){
			value=oldStr.substring(str.length());
			findMansMap.put(value, key);
			throw new StopMsgException();
		}
		findMansMap(secondStr, newStr, keys_judge_man, findMansMap);
		
		
	}
	
	public static String findReasons(String str,ArrayList<String> keys){
		String returnStr="";
		for(String s:keys){
			if(str.indexOf(s)!=-1){
				returnStr=s;
				break;
			}
		}
		return returnStr;
	}
	public static ArrayList<Document> changeToMongoList(ArrayList<ThreeTuple> list){
		ArrayList<Document> returnList=new ArrayList<>();
		for(int i=0;i<list.size();i++){
			Document docs=new Document();
			docs.append("姓名", list.get(i).getPeople_name());
			docs.append("法院", list.get(i).getCourt_name());
			docs.append("身份", list.get(i).getLabel_name());
			returnList.add(docs);
		}
		
		return returnList;
	}
	public static String findReasonsMatch(String str,ArrayList<String> keys,String case_type){
		String returnStr="";
		for(String s:keys){
			Pattern pattern=Pattern.compile(s.substring(0,s.indexOf(",")));
			Matcher matcher=pattern.matcher(str);
			if(matcher.find()){
				switch(case_type){
					case "民事":
						returnStr=keys_map_reason_minshi.get(s.substring(s.indexOf(",")+1));
						break;
					case "行政":
						returnStr=keys_map_reason_xingzheng.get(s.substring(s.indexOf(",")+1));
						break;	
					case "刑事":
						returnStr=keys_map_reason_xingshi.get(s.substring(s.indexOf(",")+1));
						break;
					case "赔偿":
						returnStr=keys_map_reason_peichang.get(s.substring(s.indexOf(",")+1));
						break;
					case "执行":
						returnStr=keys_map_reason_zhixing.get(s.substring(s.indexOf(",")+1));
						break;
					default:
						returnStr=keys_map_reason_zhixing.get(s.substring(s.indexOf(",")+1));
						break;
						
				}
			}
			if(returnStr.length()!=0){
				break;
			}
		}
		
		return returnStr;
	}
	static public String  backups(Document old_doc){
		Document obj_label=new Document();
		String lines= old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", "");
		String[] line=lines.split("\n");
		String returnStr="";
		String txt="";
		StringBuffer judge_txt=new StringBuffer();
		//储存字段	
		String _id="";
		String id="";//whole's id
		String title="";
		
		String reason="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		String court="";
		String court2="";
		String case_id="";
		String accept_date="";
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";
		String judge_date_num="";
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";
		boolean date_txt_boolean=false;
		StringBuffer start_date_txt=new StringBuffer();
		StringBuffer end_date_txt=new StringBuffer();
		
		boolean caseid_flag=false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList=new ArrayList<>();
		ArrayList<ThreeTuple> tupleTempList=new ArrayList<>();
		Map<String, String> mansMap=new LinkedHashMap<>();
		try{
		try{
			String lineTxt=null;
			//文档拿id
			String fileName=old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
			_id=findKeysBoolean(fileName, _id__match_Str);
			id=_id.substring( Math.max(0, _id.indexOf("_")+1) );
			if(docum_type.equals("")){
				docum_type=findKeys(fileName, keys_docum_type);
			}
			if(case_id.equals("")){
				case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
			}
			if(case_type.equals("")){
				case_type=findKeys(old_doc.get("path").toString(),keys_case_type_2);
			}
			if(judge_step.equals("")&&!case_id.equals("")){
				if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
					if(case_id.indexOf("再")!=-1){
						judge_step="再审";
					}else if(case_id.indexOf("终")!=-1){
						judge_step="二审";
					}
				}else if(case_id.indexOf("初")!=-1){
					judge_step= "一审";
				}
			}
			
			for(String rawLine:line){
					//去除空格，并且去除所有标签
					lineTxt=rawLine.trim()
							.replaceAll(" ", "")
							.replaceAll("　", "")
							.replaceAll("</?[^>]+>", "")
							.replaceAll("[?]", "")
							.replaceAll("\u000B","");
					if(lineTxt.equals("")){
						continue;
					}
					
					if(txt.length()==0){//文书标题
						title=lineTxt;
						if(judge_step.equals("")){
							judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
						}
						if(docum_type.equals("")){
							//获取文书类型（可能不准）
							docum_type=findKeys(title, keys_docum_type);
						}
						if(case_type.equals("")){
							case_type=findKeys(title, keys_case_type);
						}
						if(case_type.equals("")&&!case_id.equals("")){
							for(Entry<String,String> entry:keys_map_casetype.entrySet()){
								if(case_id.indexOf(entry.getKey())!=-1){
									case_type=entry.getValue();
									break;
								}else{
									case_type="其他";
								}
							}
						}
						txt+=lineTxt+"\r\n";//文首各段
					}else{
					txt+=lineTxt+"\r\n";//文首各段
					
					//获取文书类型（可能不准）
					if(docum_type.equals("")){
						docum_type=findKeys(lineTxt, keys_docum_type);
					}
					if(judge_step.equals("")){
					}
					
					//出现案号后不再提取法院
					if(findKeysBoolean(lineTxt, keys_caseid).length()!=0){
						caseid_flag=true;
					}
					//法院出判决书的法院,包括：XX市中级人民法院、XX县人民法院、XX市XX县人民法院、
					//XX县法院、XX区法院。
					if(caseid_flag==false&&court.equals("")){
						if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
						}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
							court=lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
						}else if(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院")){
							court=lineTxt;
						}
					}
					//提取案号：(xxx)京01民终次字第001号、×××(xxx)沪03民终21113号，或者开头有(，末尾为号的
					if(case_id.equals("")){
						if(lineTxt.startsWith("（")||lineTxt.startsWith("(")||lineTxt.endsWith("号")){
							case_id=lineTxt;
							continue;
						}else if(findKeysBoolean(lineTxt, caseid_match_Str).length()!=0){
							case_id=findKeysBoolean(lineTxt,caseid_match_Str);
						}
					}
					
					//提取案号，获取案件类型
					if(!case_id.equals("")&&case_type.equals("")&&case_type.equals("")&&!case_id.equals("")){
						for(Entry<String,String> entry:keys_map_casetype.entrySet()){
							if(case_id.indexOf(entry.getKey())!=-1){
								case_type=entry.getValue();
								break;
							}else{
								case_type="其他";
							}
						}
					}
					//如果提取到案号，审级按照案号里面的判断
					if(!case_id.equals("")&&judge_step.equals("")){
						if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
							if(case_id.indexOf("再")!=-1){
								judge_step="再审";
							}else if(case_id.indexOf("终")!=-1){
								judge_step="二审";
							}
						}else if(case_id.indexOf("初")!=-1){
							judge_step= "一审";
						}
					}
					//案由
					if(reason.equals("")&&!case_type.equals("")){
						switch(case_type){
							case "民事":
								reason=findReasonsMatch(title, keys_reason_minshi,case_type);
								if(reason.equals("")&&!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_minshi,case_type);
								}
								break;
							case "行政":
								reason=findReasonsMatch(title, keys_reason_xingzheng,case_type);
								if(reason.equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_xingzheng,case_type);
								}
								break;	
							case "刑事":
								reason=findReasonsMatch(title, keys_reason_xingshi,case_type);
								if(reason.equals("")&&!findKeysBoolean(lineTxt, keys_match_reason_array).equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_xingshi,case_type);
								}
								break;
							case "赔偿":
								reason=findReasonsMatch(title, keys_reason_peichang,case_type);
								if(reason.equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_peichang,case_type);
								}
								break;
							case "执行":
								reason=findReasonsMatch(title, keys_reason_zhixing,case_type);
								if(reason.equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_zhixing,case_type);
								}
								break;
							default:
								reason=findReasonsMatch(title, keys_reason_zhixing,case_type);
								if(reason.equals("")){
									reason=findReasonsMatch(lineTxt, keys_reason_zhixing,case_type);
								}
								break;
								
						}
					}
					
					//起诉日期
					if(accept_date.equals("")){
						accept_date_boolean=findKeysLocation(lineTxt, keys_accept_date,keys_accept_date2);
						if(accept_date_boolean!=-1){
							accept_dates=lineTxt.substring(Math.max(0,accept_date_boolean-20),accept_date_boolean+1);
							accept_date=findKeysBoolean(accept_dates, date_match_Str);
						}
					}
					
					//提取审判人员身份标签
					if(date_txt_boolean==false&&clerk.equals("")){
						judge_man_label.append(findStartKeys(lineTxt, keys_judge_man));
						if(judge_man_label.length()!=0){
							date_txt_boolean=true;
						}
					}
					//判决日期获取
					if(lineTxt.startsWith("二") && lineTxt.endsWith("日")){
						judge_date=lineTxt.replace("＋", "").replaceAll("\b", "").replace("）","").replace("是", "").replace("就", "").replace("无", "").replace("市", "");
					}	
					//获取书记员后一列
					if(date_txt_boolean==true){
						
						start_date_txt.append(lineTxt);
						if(start_date_txt.indexOf("书记员")!=-1||findKeysBoolean(start_date_txt.toString(), date_match_Str).length()!=0||lineTxt.startsWith("附")){
							date_txt_boolean=false;
							end_date_txt.append(start_date_txt.substring(0,Math.min(50, start_date_txt.length())));
							//判断日期是否存在
							String return_judge_date=findKeysBoolean(end_date_txt.toString(), date_match_Str);
							if(return_judge_date.length()!=0){
								if(judge_date.equals("")){
									judge_date=return_judge_date;
								}
								judge_txt.append(start_date_txt.substring(0,start_date_txt.indexOf(return_judge_date))+start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
							}else{
								judge_txt.append(start_date_txt);
							}
							judge_man.append(judge_txt.toString().replaceAll(":", "").replaceAll("：", "").replaceAll("[(|（].?[）|)]", ""));
							try{
								findMansMap(judge_man_label.toString(), judge_man.toString(), keys_judge_man, findMansMap);	
							}catch  (StopMsgException e) {
				                		
				            }
							
							if(findMansMap.size()!=0){
								for(Entry<String,String> entry:findMansMap.entrySet()){
									tuple=new ThreeTuple();
									tuple.setPeople_name(entry.getKey());
									tuple.setCourt_name(court);
									tuple.setLabel_name(entry.getValue());
									tupleTempList.add(tuple);
								}
							}
							tupleList.addAll(tupleTempList);
							tupleTempList.clear();
							findMansMap.clear();
							judge_man_label.setLength(0);
							start_date_txt.setLength(0);
							end_date_txt.setLength(0);
							judge_man.setLength(0);
							judge_txt.setLength(0);
						}
					}
				}
			}
			//算年数
			judge_date_num=JudgeYear.insertNumDate(judge_date, case_id);
			//法院名过长时去掉与标题后半部分重复的内容
			if(court.length()>15){
				String temp_title=title.substring(title.length()/2);
				if(court.indexOf(temp_title)!=-1){
					court2=court.substring(court.indexOf(temp_title)+temp_title.length());
				}else{
					court2=court;
				}
			}else{
				court2=court;
			}
		}catch(Exception e){
		}
		LOG.debug("标签提取完毕");
		obj_label.append("basiclabel.court", court2);
		obj_label.append("basiclabel.caseid", case_id);
		obj_label.append("basiclabel.casetype", case_type);
		obj_label.append("basiclabel.casecause", reason);
		obj_label.append("basiclabel.doctype", docum_type);
		obj_label.append("basiclabel.procedure", judge_step);
		obj_label.append("basiclabel.judgedate_china", judge_date);
		obj_label.append("basiclabel.judgedate_num", judge_date_num);
		obj_label.append("basiclabel.acceptdate_china", accept_date);
		obj_label.append("basiclabel.judgemember", changeToMongoList(tupleList));
		obj_label.append("basiclabel.title", title);
		doc.append("_id", id);
		doc.append("content", txt);
		doc.append("basiclabel", obj_label);
		DoingByMongo.updateDataOnce(old_doc, obj_label);
		doc.clear();
		obj_label.clear();
		}catch(Exception e){
			e.printStackTrace();
		}

		return returnStr;
	}
	
}
