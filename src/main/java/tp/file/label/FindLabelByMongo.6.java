package tp.file.label;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bson.Document;

import tp.label.split.SearchCourt;
import tp.mining.law.FindLawByMongo;
import tp.test.JudgeYear;
import tp.util.ThreeTuple;

public class FindLabelByMongo
  {
  
    static String[] keys_case_type={"刑事","民事","行政","赔偿","执行"};
    static String[] keys_judge_step2={"非诉","减刑","其他执行"};
    static String[] keys_accept_date={"日立案","日受理","日起诉","日诉至"};
    static String[] keys_accept_date2={"日向本院","日向我院","日本院","日我院"};
    static String[] keys_court_not_array={"诉称","诉至","本院认为","参照"};
    static String caseid_match_Str = "[（|(]?.*[\u4E00-\u9FA50-9]号(之[一二三四五六七八九十〇1234567890])?";
    static ArrayList<String> keys_reason_xingshi;
    static ArrayList<String> keys_reason_minshi;
    static ArrayList<String> keys_reason_zhixing;
    static ArrayList<String> keys_reason_xingzheng;
    static ArrayList<String> keys_reason_peichang;
    static Map<String, String> keys_map_court;
    static Map<String, String> findMansMap;
    static Map<String, String> keys_map_casetype;
    static String[] date_match_Str;
    static String[] _id__match_Str;
    static Document doc;
    static final Logger LOG;

      public static class StopMsgException extends RuntimeException { }

    /**
     * 从文本中抽取基本标签信息
     */
    public static Document findBasicLabel(Document old_doc)
      {
    	Document return_doc = old_doc;
    	Document obj_label = new Document();
        String lines =old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", ""); // 读取字符
        String[] line = lines.split("\n"); // 根据换行符分割
        String lineTxt = null; // 每一行
        String returnStr = "";
        String txt ="";
        StringBuffer start_date_txt =new StringBuffer();
        StringBuffer end_date_txt = new StringBuffer();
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
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
    //获取每行的标题与内容
        try
          {
        try
          {
        	  String fileName = old_doc.get("path").toString().substring(
	              	    Math.max(
	              	    		old_doc.get("path").toString().lastIndexOf("/"),
	              	    		old_doc.get("path").toString().lastIndexOf("\\")
	              	    		) + 1);
    	      //抽取标签后文件id
	          _id=findKeysBoolean(fileName,_id__match_Str);
	          id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
	          //抽取官方文档官方名称:判决,调解
		  		if(docum_type.equals("")){
		             docum_type = findKeys(fileName,keys_docum_type);
		          }
		  		//抽取案号
	          	if(case_id.equals("")){
	          		case_id=fileName.substring(0,Math.max(0, fileName.indexOf("_")));
	          	}else{}
	          	//抽取审判流程:一审/二审/再审
	          	if(judge_step.equals("") && !case_id.equals("")){
	          		if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
	          			if(case_id.indexOf("再")!=-1){
		          			judge_step = "再审";
		          		}else if(case_id.indexOf("终")!=-1){
		          			judge_step = "二审";
		          		}
		          	}else if(case_id.indexOf("初")!=-1){
		          		judge_step = "一审";
	          		}
	          }
          for (String lineTxt_0 : line)
            {
              lineTxt=lineTxt_0.trim();
              // 去除所有的空格
              lineTxt=lineTxt.replaceAll(" ", "");
              lineTxt=lineTxt.replaceAll("　", "");
              lineTxt=lineTxt.replaceAll("</?[^>]+>", "");//去除所有的<语义标签>
              lineTxt=lineTxt.replaceAll("[?]", "");
              lineTxt=lineTxt.replaceAll("\u000B", "");
              if(!lineTxt.equals("")){
                	if (txt.length()==0)
                	  {
                		//得到文件标题
                  	title = lineTxt;
                  	//judge_step
                    if(judge_step.equals("")){
                    	judge_step = findKeys(title,keys_judge_step,keys_judge_step2);
                    }
                    //docum_type
					if(docum_type.equals("")){
                 		docum_type = findKeys(title,keys_docum_type);
                    }else{}
					txt = txt + lineTxt + "\r\n" ;
                	  }
                	else{
											txt = txt + lineTxt + "\r\n" ;
											//抽取官方文档官方名称:判决,调解
											if(docum_type.equals("")){
                         docum_type = findKeys(lineTxt,keys_docum_type);
                     }else{}
                    if(judge_step.equals("")){
                    	
                    	}
									//抽取案件名称中类型:刑事/民事
                                        if(case_type.equals("")&&
                                               !docum_type.equals("") &&
                                                !caseid_flag && lineTxt.endsWith(docum_type))
                                        	case_type = findKeysBoolean(lineTxt,keys_case_type);
											//从所有内容中找到具体某几行符合正则表达式
											if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
	                     	caseid_flag=true;
	                     }else{
													}
		                     //抽取法院名称:中级/基层
		                    if((!caseid_flag) && court.equals("")){
											if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("法院")+2);
											}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
											}else{
												if(lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) 
												court = lineTxt;
												else {
													}
										}
		                     }else{}
										//抽取案号
										        if(case_id.equals("")){
										        	if(lineTxt.startsWith("（") || 
													   lineTxt.startsWith("(") || lineTxt.endsWith("号")){
											//以括号开头或以“号”结尾的行即为案号
											case_id = lineTxt;
											continue;
																}else{
                             if(findKeysBoolean(lineTxt,caseid_match_Str).length()!=0){
                           	  case_id = findKeysBoolean(lineTxt,caseid_match_Str);
                             }else{}
										        	}
									}
										        // 根据case_id确定judge_step
		    	            	     	if((!case_id.equals("")) && judge_step.equals("")){
	    	            	     		if(case_id.indexOf("再")!=-1 || case_id.indexOf("终")!=-1){
	    		    	            		if(case_id.indexOf("再")!=-1){
	    		    		            		judge_step = "再审";
		    		            		}else if(case_id.indexOf("终")!=-1){
	    		    	            			judge_step = "二审";
	    		    		            	}
	    	    	            			}else if(case_id.indexOf("初")!=-1){
	    		    		            		judge_step = "一审";
	    		    	            		}
	    			            		}else{
			    	                     		}
												//reasons
												if(reason.equals("") && !case_type.equals("")){
			    		    	        		switch (case_type) {
							 		    			case "刑事":
							 		    				reason = findReasonsMatch(title,keys_reason_xingshi,case_type);
							 		    				if(reason.equals("")){
							 		    					if(!findKeysBoolean(lineTxt,keys_match_reason_array).equals(""))
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_xingshi,case_type);
							 		    				}
							 		    				break;
							 		    			case "民事":
							 		    				reason = findReasonsMatch(title,keys_reason_minshi,case_type);
							 		    				if(reason.equals("")){
							 		    					if(!findKeysBoolean(lineTxt,keys_match_reason_array).equals(""))
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_minshi,case_type);
							 		    				}
							 		    				break;
							 		    			case "行政":
							 		    				reason = findReasonsMatch(title,keys_reason_xingzheng,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_xingzheng,case_type);
							 		    				}
							 		    				break;
							 		    			case "赔偿":
							 		    				reason = findReasonsMatch(title,keys_reason_peichang,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_peichang,case_type);
							 		    				}
							 		    				break;
							 		    			case "执行":
							 		    				reason = findReasonsMatch(title,keys_reason_zhixing,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
							 		    				}
							 		    				break;
							 		    			default:
							 		    				reason = findReasonsMatch(title,keys_reason_zhixing,case_type);
							 		    				if(reason.equals("")){
							 		    					reason = findReasonsMatch(lineTxt,keys_reason_zhixing,case_type);
							 		    				}
							 		    				break;
			    		    	        		}
											}else{
			    		    	        	}
		                         //抽取其他日期:立案/受理
		                         if(accept_date.equals("")){
	                             accept_date_boolean=findKeysLocation(lineTxt,keys_accept_date,keys_accept_date2);
	                             if(accept_date_boolean != -1){
	                            	 //根据位置获得立案日期
	                            	 accept_dates = lineTxt.substring(Math.max(0, accept_date_boolean - 20), accept_date_boolean + 1);
	                            	 accept_date = findKeysBoolean(accept_dates,date_match_Str);
	                             }else{}
		                         }else{}
		                         //抽取<审议日期><审议人员><书记员>
				                 if(!date_txt_boolean){
				                	 if(clerk.equals("")){
												String start_key = findStartKeys(lineTxt,keys_judge_man);
												judge_man_label.append(start_key);
												if(judge_man_label.length()!=0) date_txt_boolean=true;
											}
				                 }
				                 if(lineTxt.startsWith("二") && lineTxt.endsWith("日")){
				                	 judge_date = lineTxt.replace("＋","").replaceAll("\b", "")
				                			 .replace("）","").replace("是","").replace("就","")
				                			 .replace("无","").replace("市","");
				                 }
				                 if (date_txt_boolean) {
				                	 start_date_txt.append(lineTxt);
				                	 if(start_date_txt.indexOf("书记员")!=-1 || 
				                			 findKeysBoolean(start_date_txt.toString(),date_match_Str).length()!=0 || 
				                			 lineTxt.startsWith("附")){
				                	 date_txt_boolean=false;
				                			//判断剩余字符中是否还有其他时间
				                	end_date_txt.append(start_date_txt.substring(0, Math.min(50, start_date_txt.length())));
				                			String return_judge_date = findKeysBoolean(end_date_txt.toString(),date_match_Str);
				                			if(return_judge_date.length()!=0){
				                				if(judge_date.equals("")){
				                				judge_date = return_judge_date;
				                				}
				                				judge_txt.append(start_date_txt.substring(0, start_date_txt.indexOf(return_judge_date))
						                				+ start_date_txt.substring(start_date_txt.indexOf(return_judge_date)+return_judge_date.length()));
				                			}else{
				                				judge_txt.append(start_date_txt);
				                			}

					                		 judge_man.append(judge_txt.toString().replaceAll(":","")
						                			.replaceAll("：","").replaceAll("[(|（].?[）|)]",""));
					                		  //判断后续文本中，判断可能出现的同一类匹配信息
					                		 try
					                		 {
											  findMansMap(judge_man_label.toString(),judge_man.toString(),keys_judge_man,findMansMap);
					                		 }
					                		 catch (StopMsgException e){}
					                		if(findMansMap.size()!=0){
					                			for (Map.Entry<String, String> entry : findMansMap.entrySet()) {
					                				tuple = new ThreeTuple();
			                    					tuple.setPeople_name(entry.getKey());
			                    					tuple.setCourt_name(court);
			                    					tuple.setLabel_name(entry.getValue());
				                    				tupleTempList.add(tuple);
					                				}
					                		}
					                		tupleList.addAll(tupleTempList);
					                		tupleTempList.clear();
					                		findMansMap.clear();
					                		//重新置零，防止掺入下篇文章
					                		judge_man_label.setLength(0);
					                		start_date_txt.setLength(0);
					                		end_date_txt.setLength(0);
					                    judge_man.setLength(0);
					                    judge_txt.setLength(0);
					                    
				                		 }else{}
				                	 }else{}
                           }
                     }
           }
        judge_date_num = JudgeYear.insertNumDate(judge_date,case_id);
        	if(court.length()>15){
        		String temp_title = title.substring(title.length()/2);
        		if(court.indexOf(temp_title)!=-1){
        			court2 = court.substring(court.indexOf(temp_title)+temp_title.length());
        		}else{
        			court2 = court;
        		}
        	}else{
        		court2 = court;
        	}
        	if(case_type.equals("") && !case_id.equals("")){
        		for(Map.Entry<String,String> entry : keys_map_casetype.entrySet()){
    				if(case_id.indexOf(entry.getKey()) != -1){
    					case_type = entry.getValue();
    				}
    			}
        	}
        	if(case_type.equals("") && !title.equals("")){
        		case_type = findKeys(title,keys_case_type);
        	}
        	if(case_type.equals("")){
        		case_type="其他";
        	}
          }
        catch (Exception e)
          {

          }
        LOG.debug("标签提取完毕");
        obj_label.append("court", SearchCourt.formatCourt(court2));
        obj_label.append("caseid", case_id);
        obj_label.append("casetype", case_type);
        obj_label.append("casecause", reason);
        obj_label.append("doctype", docum_type);
        obj_label.append("procedure", judge_step);
        obj_label.append("judgemember", changeToMongoList(tupleList));
        obj_label.append("acceptdate_china", accept_date);
        obj_label.append("judgedate_china", judge_date);
        obj_label.append("judgedate_num", judge_date_num);
        obj_label.append("title", title);
        return_doc.append("basiclabel",obj_label);
          }
        catch (Exception e)
          {
            e.printStackTrace();
          }
        return return_doc;
      }
    
    public static void findDemoLabel(Document old_doc)
    {
  	Document return_doc = old_doc;
  	Document obj_label = new Document();
      String lines =old_doc.get("content").toString().replaceAll("\t", "").replaceAll("\r", ""); // 读取字符
      String[] line = lines.split("\n"); // 根据换行符分割
      String lineTxt = null; // 每一行
      String returnStr = "";
      String txt ="";
      StringBuffer start_date_txt =new StringBuffer();
      StringBuffer end_date_txt = new StringBuffer();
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
		StringBuffer judge_man = new StringBuffer();
		StringBuffer judge_man_label = new StringBuffer();
		String clerk = "";
		boolean date_txt_boolean = false;
		StringBuffer judge_txt = new StringBuffer();
		boolean caseid_flag = false;
		ThreeTuple tuple = null;
		ArrayList<ThreeTuple> tupleList = new ArrayList<ThreeTuple>();
		ArrayList<ThreeTuple> tupleTempList = new ArrayList<ThreeTuple>();
      Map<String, String>   findMansMap = new LinkedHashMap<String, String>();
  //获取每行的标题与内容
      try
        {
      try
        {
      	  String fileName = old_doc.get("path").toString().substring(old_doc.get("path").toString().lastIndexOf("/") + 1);
    	      //抽取标签后文件id
	          _id=findKeysBoolean(fileName,_id__match_Str);
	          id = _id.substring(Math.max(0, _id.indexOf("_") + 1));
        for (String lineTxt_0 : line)
          {
            lineTxt=lineTxt_0.trim();
            // 去除所有的空格
            lineTxt=lineTxt.replaceAll(" ", "");
            lineTxt=lineTxt.replaceAll("　", "");
            lineTxt=lineTxt.replaceAll("</?[^>]+>", "");//去除所有的<语义标签>
            lineTxt=lineTxt.replaceAll("[?]", "");
            lineTxt=lineTxt.replaceAll("\u000B", "");
            if(!lineTxt.equals("")){
              	if (txt.length()==0){
                		//得到文件标题
                	title = lineTxt;

										txt = txt + lineTxt + "\r\n" ;
                }else{
										txt = txt + lineTxt + "\r\n" ;
										//抽取案件名称中类型:刑事/民事
                                      if(case_type.equals("")&&
                                             !docum_type.equals("") &&
                                              !caseid_flag && lineTxt.endsWith(docum_type))
                                      	case_type = findKeysBoolean(lineTxt,keys_case_type);
											//从所有内容中找到具体某几行符合正则表达式
											if(findKeysBoolean(lineTxt,keys_caseid_array).length()!=0){
	                     	caseid_flag=true;
	                     }else{
													}
		                     //抽取法院名称:中级/基层
		                    if((!caseid_flag) && court.equals("")){
											if(findKeysBoolean(lineTxt,keys_court1).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("法院")+2);
											}else if(findKeysBoolean(lineTxt,keys_court2).length()!=0){
												court = lineTxt.substring(0,lineTxt.indexOf("人民院")+3);
											}else{
												if(lineTxt.endsWith("法院") || lineTxt.endsWith("人民院")) 
												court = lineTxt;
												else {
													}
										}
		                     }else{}
										//抽取案号
										if(case_id.equals("")){
											if(lineTxt.startsWith("（") || 
												   lineTxt.startsWith("(") || lineTxt.endsWith("号")){
										//以括号开头或以“号”结尾的行即为案号
										case_id = lineTxt;
															}else{
						                             if(findKeysBoolean(lineTxt,caseid_match_Str).length()!=0){
						                           	  case_id = findKeysBoolean(lineTxt,caseid_match_Str);
						                             }else{}
									}
								}else{
								}
                       }
           }
           }
        if(court.length()>=30){
        	if(findKeysBoolean(court,keys_court_not_array).length()==0){
        		for(Map.Entry<String,String> entry : keys_map_court.entrySet()){
					if(court.endsWith(entry.getKey())){
						court2 = entry.getKey();
					}
        		}
        	}else{
        		court2 = "";
        	}
        }else if(court.length()>=15 && court.length()<30){
        	String temp_fore_title = title.substring(0,title.length()/2);
        	String temp_last_title = title.substring(title.length()/2);
        	if(court.indexOf(temp_last_title)!=-1){
        		court2 = court.substring(court.indexOf(temp_last_title)+temp_last_title.length());
        	}else if(court.startsWith(temp_fore_title)){
    			for(Map.Entry<String,String> entry : keys_map_court.entrySet()){
    				if(court.endsWith(entry.getKey())){
    					court2 = entry.getKey();
    				}
            	}
    		}else{
        			court2 = court;
    			}
        }else{
        	court2 = court;
        }
        	if(case_type.equals("") && !case_id.equals("")){
        		for(Map.Entry<String,String> entry : keys_map_casetype.entrySet()){
    				if(case_id.indexOf(entry.getKey()) != -1){
    					case_type = entry.getValue();
    				}
    			}
        	}
        	if(case_type.equals("") && !title.equals("")){
        		case_type = findKeys(title,keys_case_type);
        	}
        	if(case_type.equals("")){
        		case_type="其他";
        	}
          }
        catch (Exception e)
          {

          }
        LOG.debug("标签提取完毕");
        obj_label.append("basiclabel.court", SearchCourt.formatCourt(court2));
        obj_label.append("basiclabel.casetype", case_type);
        Document obj_law = FindLawByMongo.readDocReturn(old_doc);
        DemoTest.updateDataOnce(old_doc, obj_law);
        DemoTest.updateDataOnce(old_doc, obj_label);
        doc.clear();
        obj_label.clear();
        obj_law.clear();
        }
      catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    

  }
