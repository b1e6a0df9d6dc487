package tp.file.label;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;
import tp.test.JudgeYear;
import tp.util.ThreeTuple;

@SuppressWarnings({"resource","unused"})
public class FindLabelByMongo {
	
	static String[] keys_case_type={"刑事","民事","行政","赔偿","执行"};
	static String[] keys_judge_step2={"非诉","减刑","其他执行"};
	static String[] keys_accept_date={"日立案","日受理","日起诉","日诉至"};
	static String[] keys_accept_date2={"日向本院","日向我院","日本院","日我院"};
	
	static ArrayList<String> keys_reason_xingshi;
	static ArrayList<String> keys_reason_minshi;
	static ArrayList<String> keys_reason_zhixing;
	static ArrayList<String> keys_reason_xingzheng;
	static ArrayList<String> keys_reason_peichang;
	
	static Map<String, String> findMansMap;
	static Map<String, String> keys_map_casetype;
	
	static String [] date_match_Str;
	static String [] _id__match_Str;
	
	static Document doc;
	
	static final Logger LOG;
	@SuppressWarnings("serial")
	public static class StopMsgException extends RuntimeException{
		
	}

	/*
	 * Builds the basic label set for a court document: reads the file name and
	 * text lines, collects case id, court, case type, reason, dates, procedure
	 * step and judge members, then saves the labels.
	 */
	public static String backups(Document old_doc) {
		Document obj_label=new Document();
		String lines=old_doc.get("content").toString().replaceAll("\t","").replaceAll("\r","").replace("&nbsp；","");
		String [] line=lines.split("\n");
		String returnStr="";
		String txt="";
		
		StringBuffer start_date_txt=new StringBuffer();
		StringBuffer end_date_txt=new StringBuffer();
		
		String _id="";
		String id="";
		String title="";
		String reason="";//案由
		String case_type="";//案件类型
		String docum_type="";//文书类型
		String judge_step="";//审理程序
		String court="";
		String court2="";
		String case_id="";//案号
		String accept_date="";//受理日期
		String accept_dates="";
		int accept_date_boolean=-1;
		String judge_date="";//裁判日期
		String judge_date_num="";//裁判日期
		StringBuffer judge_man=new StringBuffer();
		StringBuffer judge_man_label=new StringBuffer();
		String clerk="";//书记员
		boolean date_txt_boolean=false;//日期起始标识符
		StringBuffer judge_txt=new StringBuffer();
		boolean caseid_flag=false;
		Boolean caseid_start_flag=false;
		ThreeTuple tuple=null;
		ArrayList<ThreeTuple> tupleList=new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList=new ArrayList<ThreeTuple>();
		Map<String, ArrayList<ThreeTuple>> judgeman_peoplesList=new LinkedHashMap<String, ArrayList<ThreeTuple>>();
		try {
			try {
				String lineTxt = null;
				String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/")+1);
				_id=findKeysBoolean(fileName,_id__match_Str);
				id=_id.substring(Math.max(0,_id.indexOf("_")+1));
				if(docum_type.equals("")){
					 docum_type=findKeys(fileName,keys_docum_type);//文书类型
				}
				if(case_id.equals("")){
					String temp_caseid=fileName.substring(0,Math.max(0,fileName.indexOf("_")));
					if(findKeysBoolean(temp_caseid, keys_caseid_array).length()!=0){
						case_id=temp_caseid;
					}
				}
				if(judge_step.equals("")&&!case_id.equals("")){
					if(case_id.indexOf("再")!=-1||case_id.indexOf("终")!=-1){
						if(case_id.indexOf("再")!=-1){
							judge_step="再审";
						}else if(case_id.indexOf("终")!=-1){
							judge_step="二审";
						}
					}else if(case_id.indexOf("初")!=-1){
						judge_step="一审";
					}
				}
				for(String lineTxt_0:line) {
					lineTxt= lineTxt_0.trim().replaceAll(" ","").replaceAll("　","").replaceAll("</?[^>]+>", "").replaceAll("[?]", "").replaceAll("\u000b", "");
					if(!lineTxt.equals("")){
						if(txt.length()==0){
							title=lineTxt;
							if(judge_step.equals("")){
								judge_step=findKeys(title,keys_judge_step,keys_judge_step2);//审理程序
							}
							if(docum_type.equals("")){
								docum_type=findKeys(title,keys_docum_type);//文书类型
							}
							txt+=lineTxt+"\r\n";	
						}else{
							txt+=lineTxt+"\r\n";
							if(docum_type.equals("")){
								docum_type=findKeys(lineTxt,keys_docum_type);//文书类型
							}
							if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag&&lineTxt.endsWith(docum_type)){
								case_type=findKeysBoolean(lineTxt,keys_case_type);//案件类型
							}
							
							if(judge_step.equals("")){//审理程序
							}
							if(case_type.equals("")&&!docum_type.equals("")&&!caseid_flag&&lineTxt.endsWith(docum_type)){
								case_type=findKeysBoolean(lineTxt,keys_case_type);//案件类型
							}
							
							if(caseid_start_flag){
								case_id+=lineTxt;
								if(lineTxt.endsWith("号")){
									caseid_start_flag=false;
								}
							}else{
								if(case_id.equals("")&&findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
									caseid_flag=true;
									if(lineTxt.endsWith("、")){
										caseid_start_flag=true;
										case_id=lineTxt;
									}else{
										//案号
										int flag=-2;
										int flag0=lineTxt.indexOf("(2");
										int flag1=lineTxt.indexOf("（2");
										if(flag0==-1&&flag1!=-1 || flag0!=-1&&flag1==-1){
											flag=Math.max(flag0, flag1);
										}else{
											if(flag0!=-1&&flag1!=-1){
												flag=Math.min(flag0, flag1);
											}
										}
										if(flag>-2&&flag<=10){
											String temp_lineTxt=lineTxt.substring(flag);
											String temp_caseid=temp_lineTxt.substring(0,temp_lineTxt.indexOf("号")+1);
											String is_caseid=findKeys(temp_caseid,not_caseid);
											if(is_caseid.length()==0){
												case_id=temp_caseid;
											}
										}
									}
								}
								
								//法院
								if(!caseid_flag&&court.equals("")){
									if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
										court=lineTxt.substring(0,lineTxt.indexOf("法院")+2);
									}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
										court=lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
									}else if(lineTxt.endsWith("法院")||lineTxt.endsWith("人民院")){
										court=lineTxt;
									}
								}	
								//案由
								if(reason.equals("")&&!case_type.equals("")){
									switch (case_type) {
									case "刑事":
										//案由
										reason=findReasonsMatch(title,keys_reason_xingshi,case_type);
										if(reason.equals("")){
											String temp_is_casereason=findKeysBoolean(lineTxt,keys_match_reason_array);
											if(!temp_is_casereason.equals("")){
												reason=findReasonsMatch(lineTxt,keys_reason_xingshi,case_type);
											}
										}
										break;
									case "民事":
										//案由
										reason=findReasonsMatch(title,keys_reason_minshi,case_type);
										if(reason.equals("")){
											String temp_is_casereason=findKeysBoolean(lineTxt,keys_match_reason_array);
											if(!temp_is_casereason.equals("")){
												reason=findReasonsMatch(lineTxt,keys_reason_minshi,case_type);
											}
										}
										break;
									case "行政":
										//案由
										reason=findReasonsMatch(title,keys_reason_xingzheng,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_xingzheng,case_type);
										}
										break;
									case "赔偿":
										reason=findReasonsMatch(title,keys_reason_peichang,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_peichang,case_type);
										}
										break;
									case "执行":
									default:
										reason=findReasonsMatch(title,keys_reason_zhixing,case_type);
										if(reason.equals("")){
											reason=findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
										}
										break;
									}
								}
								//受理日期
								if(accept_date.equals("")){
									accept_date_boolean=findKeysLocation(lineTxt,keys_accept_date,keys_accept_date2);
									if(accept_date_boolean!=-1){
										accept_dates=lineTxt.substring(Math.max(0,accept_date_boolean-20),accept_date_boolean+1);
										accept_date=findKeysBoolean(accept_dates, date_match_Str);
									}
								}
								//法官
								if(!date_txt_boolean&&clerk.equals("")){
									judge_man_label.append(findStartKeys(lineTxt,keys_judge_man));
									if(judge_man_label.length()!=0){
										date_txt_boolean=true;
									}
								}
								//裁判日期
								if(lineTxt.startsWith("二")&&lineTxt.endsWith("日")){
									judge_date=lineTxt.replace("＋","").replaceAll("\b","").replace("）","").replace("是","").replace("就","").replace("无","").replace("市","");
								}
								if(date_txt_boolean){
									start_date_txt.append(lineTxt);
									if(start_date_txt.indexOf("书记员")!=-1||findKeysBoolean(start_date_txt.toString(),date_match_Str).length()!=0||lineTxt.startsWith("附")){
										date_txt_boolean=false;
										end_date_txt.append(start_date_txt.substring(0,Math.min(50,start_date_txt.length())));
										String return_judge_date=findKeysBoolean(end_date_txt.toString(),date_match_Str);
										if(return_judge_date.length()!=0){
											if(judge_date.equals("")){
												judge_date=return_judge_date;
											}
											judge_txt.append(start_date_txt.substring(0,start_date_txt.indexOf(return_judge_date))+start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
										}else{
											judge_txt.append(start_date_txt);
										}
										judge_man.append(judge_txt.toString().replaceAll(":","").replaceAll("：","").replaceAll("[(|（].?[）|)]",""));
										try{
											findMansMap(judge_man_label.toString(),judge_man.toString(),keys_judge_man, findMansMap);
										}catch(StopMsgException e){
											
										}
										if(findMansMap.size()!=0){
											for(Map.Entry<String, String> entry:findMansMap.entrySet()){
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
				}
				judge_date_num=JudgeYear.insertNumDate(judge_date,case_id);//裁判日期
				//法院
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
				//案件类型
				if(case_type.equals("")&&!case_id.equals("")){
					for(Map.Entry<String, String> entry:keys_map_casetype.entrySet()){
						if(case_id.indexOf(entry.getKey())!=-1){
							case_type=entry.getValue();
						}
					}
				}
				if(case_type.equals("")&&!title.equals("")){
					case_type=findKeys(title,keys_case_type);//案件类型 
				}
				if(case_type.equals("")){
					case_type="其他";
				}
			} catch (Exception e) {
			}
			LOG.debug("标签提取完毕");
			obj_label.append("basiclabel.court",court2);
			obj_label.append("basiclabel.caseid",case_id);
			obj_label.append("basiclabel.casetype",case_type);
			obj_label.append("basiclabel.casecause",reason);
			obj_label.append("basiclabel.doctype",docum_type);
			obj_label.append("basiclabel.procedure",judge_step);
			obj_label.append("basiclabel.judgedate_china",judge_date);
			obj_label.append("basiclabel.judgedate_num",judge_date_num);
			obj_label.append("basiclabel.acceptdate_china",accept_date);
			obj_label.append("basiclabel.judgemember",changeToMongoList(tupleList));
			obj_label.append("basiclabel.title",title);
			doc.append("_id", id);
			doc.append("content", txt);
			doc.append("basiclabel",obj_label);
			// 更新数据库
			DoingByMongo.updateDataOnce(old_doc, obj_label);
			doc.clear();
			obj_label.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  returnStr;
	}
}
