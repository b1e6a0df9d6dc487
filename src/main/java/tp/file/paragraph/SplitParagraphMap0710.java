/*
 * Splits a court judgment text file into labelled sections and stores them as one MongoDB
 * document. readTxtFile cleans each line and uses the keyword and regex helpers to find where the
 * facts, the court's reasoning, the ruling, the judges, the date, the clerk and any trailing
 * attachment begin. It builds a copy of the text with bracketed 【…】 marker lines inserted before
 * those points and writes it as a UTF-8 .tpse file under ReadFilesSplit.splitPath. writeToDB then
 * reads that file back and turns each marker, with the lines under it, into one field of the
 * shared static doc. It adds id and path fields, hands doc to WriteToMongoSplit.WriteDataOnce and
 * clears it for the next file.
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

//分隔段落
public class SplitParagraphMap0710 {
    static String [] keys_docum_type={"判决书","裁定书","调解书","决定书","通知书","支付令","执行令","批复","答复","函","其他"};
    static String [] keys_case_type={"民事","刑事","行政","执行","赔偿"};
    static String [] keys_judge_step={"一审","二审","再审","非诉执行审查","复核","刑罚变更","再审审查与审判监督","其他"};
    static String [] keys_court_consider={"本院认为"};
    /**
     * Matched only against the first 20 characters of a line, so the phrase counts as a reasoning
     * heading only near the line start; the empty alternative makes plain 本院认为 match too.
     */
    static String [] keys_match_court_consider_array={"本院(二审|再审|)认为"};//编辑20个字以内
    
    /**
     * Tried in order by findKeysMatch. A match of the empty string yields an empty group, which
     * findKeysMatch treats as no match, so the trailing "" entry never decides a result.
     */
    static String [] keys_match_judge_decision_array={"判决如下","裁定如下","决定如下","达成如下协议","(依|根)据.*[\"《\"|法].*如下",""};
    static String [] keys_match_court_ascertained_array={"((本院)|(审理)|)((二|再审)|)查明","确认.*(案|如下).*事实","确认.*事实.*如下","审理.*认定","本院.*予以确认","事实.*与.*审.*(一致|相同)","本院.*(审查|理).*((认证|为)|(确认)).*如下","经审查","经审理查明"};
    static String [] keys_match_no_court_ascertained_array={"[前|原审]查明","[原|前审].[(判决)|(法院)].[认定|为]"};
    static String [] keys_attachment={"附","法"};
    /**
     * Tried in array order, with prefixed titles such as 助理审判长 ahead of 审判长; in findKeysMap the
     * first entry present anywhere in the text wins, regardless of its position.
     */
    static String [] keys_judge_man={"助理审判长","代理审判长","助理审判员","代理审判员","助理执行长","代理执行长","助理执行员","代理执行员","审判员","审判长","执行长","执行员","人民陪审员","法官助理","助理法官","陪审员"};
    static String [] keys_clerk={"代理书记员","代书记员","见习书记员","实习书记员","助理书记员","书记员助理","书记员"};
    static String keys_match_clerk=".*书记员";
   
   
    /**
     * Example: a file name a_12-AB.tpse yields the match "_12-AB".
     */
    static String _id__match_Str="\\_+[a-zA-Z0-9\\-]+";//表示"_"一个或者多个，后面跟大小写字母、数字或"-"
    static String [] encodes={"UTF-16BE","UTF-16LE","Big5","EUC-JP"};
    
    /**
     * Shared by every call: writeToDB fills it for one file and clears it after writing or after a
     * failure.
     */
    static Document doc=new Document();
    
    
    
    /**
     * Returns "成功" once the file has been opened for reading, otherwise "". Each non-empty cleaned
     * line is checked in a fixed order: facts, reasoning, ruling, judges, date, attachment, clerk.
     * That order decides which section a line joins.
     */
    public static  String readTxtFile(File filePath) {
    	String returnStr="";
    	StringBuffer txt=new StringBuffer();
    	String title="";
		String case_type="";
		String docum_type="";
		String judge_step="";
		StringBuffer court_ascertained=new StringBuffer();
		StringBuffer court_consider=new StringBuffer();
		StringBuffer judge_decision=new StringBuffer();
		String judge_date="";
		String judge_man="";
		String clerk="";
		String attachment="";
    	String allText="";
    	ThreeTuple tuple=null;
    	ArrayList<ThreeTuple> tupleArr=new ArrayList<ThreeTuple>();
    	ArrayList<ThreeTuple> plaintiffArr=new ArrayList<ThreeTuple>();
    	LinkedHashMap<String, ThreeTuple> peopleMap=new LinkedHashMap<String,ThreeTuple >();
    	boolean flag_court_consider=false;
    	boolean flag_judge_decision=false;
    	
		try {
			String encoding ="";
			FileCharsetDetector detector=new FileCharsetDetector();
			// If opening or reading fails, the inner catch reports it and the text gathered so far
			// is still written and stored.
			encoding =detector.guestFileEncoding(filePath);
            File file=filePath;
            if(file.isFile() && file.exists()){ //判断文件是否存在
                try {
                	InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);//考虑到编码格式
                	BufferedReader bufferedReader = new BufferedReader(read);	
                    returnStr="成功";
                    String rawLine = null, lineTxt = null;
                    while ((rawLine = bufferedReader.readLine()) != null) {
                    	// Removes ASCII spaces and U+3000 anywhere in the line, plus anything
                    	// shaped like an HTML tag, so keywords match on compact text; lines left
                    	// empty are skipped entirely.
                    	lineTxt = rawLine.trim()
								.replaceAll(" ", "").replaceAll("\u3000", "").replaceAll("</?[^>]+>", "");

                    	if(!lineTxt.equals("")){
                    		allText+=lineTxt+"\r\n";
                    		if(judge_step.equals("")){
                    			// title stays empty here, so the step comes from the first line
                    			// containing one of keys_judge_step.
                    			judge_step=findKeys(title,keys_judge_step);
                    			if(judge_step.equals("")){
                    				judge_step=findKeys(lineTxt,keys_judge_step);
                    			}
                    		}
                    		if(court_ascertained.length()==0){
                    			// On the first facts heading, reasoning and result state is reset.
                    			// The first 【本院认为】 and 【审理结果】 markers already in txt are removed,
                    			// so the lines under them fold into the facts section.
                    			if(!findKeysMatch(lineTxt,keys_match_court_ascertained_array).equals("")){
                    				txt.append("【本院查明】"+"\r\n");
                    				court_ascertained.append(lineTxt+"\r\n");
                    				
                    				flag_court_consider=false;
                    				flag_judge_decision=false;
                    				judge_decision.setLength(0);
                    				court_consider.setLength(0);
                    				if(txt.indexOf("【本院认为】"+"\r\n")!=-1){
                    					txt.delete(txt.indexOf("【本院认为】"+"\r\n"), txt.indexOf("【本院认为】"+"\r\n")+("【本院认为】"+"\r\n").length());
                    				}
                    				if(txt.indexOf("【审理结果】"+"\r\n")!=-1){
                    					txt.delete(txt.indexOf("【审理结果】"+"\r\n"), txt.indexOf("【审理结果】"+"\r\n")+("【审理结果】"+"\r\n").length());
                    				}
                    			}
                    		}else{
                    			// A later facts heading moves the marker: the earlier 【本院查明】 is
                    			// removed and a new one is appended, so the section starts at the
                    			// last matching line.
                    			if(!findKeysMatch(lineTxt,keys_match_court_ascertained_array).equals("")){
                    				if(txt.indexOf("【本院查明】"+"\r\n")!=-1){
                    					txt.delete(txt.indexOf("【本院查明】"+"\r\n"), txt.indexOf("【本院查明】"+"\r\n")+("【本院查明】"+"\r\n").length());
                    				}
                    				court_ascertained.setLength(0);
            				        txt.append("【本院查明】"+"\r\n");
            				        court_ascertained.append(lineTxt+"\r\n");
                    			}
                    			if(findKeysMatch(lineTxt.substring(0,Math.min(lineTxt.length(), 20)),keys_match_court_consider_array).equals("")){
                    			    court_ascertained.append(lineTxt+"\r\n");
                    			}
                    		}
                    		if(court_consider.length()==0){
                    			// Example: a line beginning 本院再审认为 matches through the 再审
                    			// alternative and opens the reasoning section.
                    			if(!findKeysMatch(lineTxt.substring(0,Math.min(lineTxt.length(), 20)),keys_match_court_consider_array).equals("")){
                    				txt.append("【本院认为】"+"\r\n");
                    				court_consider.append(lineTxt+"\r\n");
                    				flag_court_consider=false;
                    				flag_judge_decision=false;
                    				judge_decision=judge_decision.delete(0, judge_decision.length());
                    				judge_decision.setLength(0);
                    				if(txt.indexOf("【审理结果】"+"\r\n")!=-1){
                    					txt.delete(txt.indexOf("【审理结果】"+"\r\n"), txt.indexOf("【审理结果】"+"\r\n")+("【审理结果】"+"\r\n").length());
                    				}
                    				if(findKeysMatch(court_consider.toString(),keys_match_judge_decision_array).equals("")){
                    					court_consider.append(lineTxt+"\r\n");						
                    				}else{
                    					flag_court_consider=true;
                    				}
                    			}
                    		}else{
                    			// Once the collected reasoning contains a ruling phrase,
                    			// flag_court_consider is set and later lines stop going into
                    			// court_consider.
                    			if(findKeysMatch(court_consider.toString(),keys_match_judge_decision_array).equals("")){
                    				court_consider.append(lineTxt+"\r\n");
                    			}else{
                    				flag_court_consider=true;
                    			}
                    		}
                    		// A ruling line such as 判决如下 makes sure a 【本院认为】 marker exists, stays
                    		// in the reasoning section, and skips the judge, date and clerk checks
                    		// and the final append through continue. The result section therefore
                    		// starts on the next line.
                    		if(!findKeysMatch(lineTxt,keys_match_judge_decision_array).equals("")){
                    			flag_court_consider=true;
                    			if(txt.indexOf("【本院认为】"+"\r\n")==-1){
                			         txt.append("【本院认为】"+"\r\n");		
                    			}
                    			court_consider.append(lineTxt+"\r\n");
                				txt.append(lineTxt+"\r\n");
                				continue;
                    		}else{
                    			// After a ruling line, lines go into judge_decision until the
                    			// first line that starts with a judge title. The 【审理结果】 marker is
                    			// added while judge_decision is still empty, even when that first
                    			// line is itself a judge line.
                    			if(flag_court_consider==true&&flag_judge_decision==false){
                    				if(judge_decision.length()==0){
                    					txt.append("【审理结果】"+"\r\n");
                    				}
                    				if(findStartKeys(lineTxt,keys_judge_man).equals("")){
                    					judge_decision.append(lineTxt+"\r\n");
                    				}else{
                    					flag_judge_decision=true;
                    				}
                    			}
                    		}
                    		// The marker goes only before the first judge line; later judge lines
                    		// share that section.
                    		if(!findStartKeys(lineTxt,keys_judge_man).equals("")){
                    			if(judge_man.equals("")){
                    				txt.append("【审判人员】"+"\r\n");
                    			}
                    			judge_man+=lineTxt+"\r\n";
                    		}
                    		// A line starting with 二 and ending with 日 is taken as the date. Each
                    		// such line gets its own marker, and only the last one stays in
                    		// judge_date.
                    		if(lineTxt.startsWith("二")&&(lineTxt.endsWith("日"))){
                    			txt.append("【裁判日期】"+"\r\n");
                    			judge_date=lineTxt+"\r\n";
                    		}
                    		// Runs before the clerk check, so the clerk line itself is not an
                    		// attachment, while every non-empty line after it goes into the 【附】
                    		// section.
                    		if(!clerk.equals("")){
                    			if(attachment.equals("")){
                    				txt.append("【附】"+"\r\n");
                    			}
                    			attachment+=lineTxt+"\r\n";
                    		}
                    		if(!findStartKeys(lineTxt,keys_clerk).equals("")){
                    			txt.append("【书记员】"+"\r\n");
                    			clerk=lineTxt+"\r\n";
                    		}
                    		txt.append(lineTxt+"\r\n");
                    	}
                    	
                    }
                    read.close();
                } catch (Exception e) {
                	 System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
                }
                
                // The output name is the input name up to ".txt" plus ".tpse", so a.txt becomes
                // splitPath/a.tpse. A name without ".txt" makes substring throw, and the outer
                // catch reports it with no file written.
                String tempFile=ReadFilesSplit.splitPath+"/"+file.getName().substring(0, file.getName().indexOf(".txt"))+".tpse";
                FileOutputStream fos=new FileOutputStream(tempFile);
                BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                	writer.write(txt.toString());
				} catch (Exception e) {
					System.out.println("写入中间文件错误："+tempFile);
				}
                writer.close();
                // The marked text reaches the database only through this file, which writeToDB
                // rereads in UTF-8.
                writeToDB(tempFile, file.getAbsolutePath());
            }else{
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
    	
		return returnStr;
   }
    //找到字符串数组中的关键字，只返回第一个
    public static String findKeys(String text,String []keys){
    	String returnStr="";
    	for(String keyword:keys){
    		if(text.indexOf(keyword)!=-1){
    			returnStr=keyword;
    			break;
    		}
    	}
    	return returnStr;
    }
    //找到字符串数组中的关键字在文本中的位置
    public static int findKeysLocation(String text,String []keys){
    	int returnInt=-1;
    	for(String keyword:keys){
    		if(text.indexOf(keyword)!=-1){
    			returnInt=text.indexOf(keyword);
    			break;
    		}
    	}
    	return returnInt;
    }
    //根据正则表达式来找到匹配的关键词
    public static String findKeysBoolean(String text,String matchStr){
    	String returnStr="";
       	// Compiles the pattern on every call and returns the whole first match, or "" if there is
       	// none.
       	Pattern pattern=Pattern.compile(matchStr);
       	Matcher matcher=pattern.matcher(text);
       	if(matcher.find()){
       		returnStr=matcher.group();
       	}
       	return returnStr;
    }
    
   

    

   //同findKeys方法，但是判定位置从开头开始，注意要找精确的字符串
    public static String findStartKeys(String text,String []keys){
    	String returnStr="";
    	for(String keyword:keys){
    		// Exact prefix test, so a title in the middle of a line is ignored.
    		if(text.startsWith(keyword)){
    			returnStr=keyword;
    			break;
    		}
    	}
    	return returnStr;
    }
    
    //递归记录关键词的位置：key是位置，value是关键词，并在上一个关键词的value后追加下一个位置
    public static Map<Integer ,String> findKeysMap(int size,String text,String []keys,Map<Integer,String >findKeysMap,int location,int lastKey){
    	Map<Integer,String> returnMap=findKeysMap;
    	int flag=location;
    	String key="";
    	String lastValue="";
    	for(String keyword:keys){
    		if(text.indexOf(keyword)!=-1){
    			lastValue=returnMap.get(lastKey);
    			lastValue+=","+(flag+text.indexOf(keyword));
    			returnMap.put(lastKey, lastValue);
    			returnMap.put((flag+text.indexOf(keyword)), keyword);
    			key=keyword;
    			break;
    		}
    	}
    	if(!key.equals("")){
    		//递归,注意结束条件
    		findKeysMap(size,text.substring(text.indexOf(key)+key.length()),keys_judge_man,returnMap,(flag+text.indexOf(key)+key.length()),(flag+text.indexOf(key)));
    	}else{
    		// Stop case: the range of the last keyword found is closed with size.
    		lastValue=returnMap.get(lastKey);
			lastValue+=","+size;
			returnMap.put(lastKey, lastValue);
			return returnMap;
    	}
		return returnMap;
    }

    //寻找ArrayList<String> keys中的理由
    public static String findReasons(String text,ArrayList<String>keys){
    	String returnStr="";
    	for(String keyword:keys){
    		if(text.indexOf(keyword)!=-1){
    			returnStr=keyword;
    			break;
    		}
    	}
    	return returnStr;
    }
    
    //把ArrayList<ThreeTuple>转化成String
    public static String changeToString(ArrayList<ThreeTuple> list){
    	String returnStr="";
    	for(int i=0;i<list.size();i++){
    		returnStr+=list.get(i).getPeople_name()+",";
    		returnStr+=list.get(i).getCourt_name()+",";
    		returnStr+=list.get(i).getLabel_name()+"\r\n";
    	}
    	
    	return returnStr;
    }
    
    //同findKeysBoolean方法，但是用的是String [] keys这里模式，
    public static String findKeysMatch(String text,String []keys){
    	String returnStr="";
    	for(String keyword:keys){
    		Pattern pattern=Pattern.compile(keyword);
        	Matcher matcher=pattern.matcher(text);	
    		if(matcher.find()){
        		returnStr=matcher.group();
        	}
    		if(returnStr.length()!=0){
    			break;
    		}
    	}
    	return returnStr;
    }
    
    
   //把结果写入到数据库中
    public static void writeToDB(String filePath,String old_path){
    	File file=new File(filePath);    
    	try{
             InputStreamReader read = new InputStreamReader(new FileInputStream(file), "UTF-8");//考虑到编码格式
             BufferedReader bufferedReader = new BufferedReader(read);	
             String lineTxt = null;
             StringBuffer tempLine=new StringBuffer();
             StringBuffer[] tempLines=new StringBuffer[7];
             boolean flag=false;
             while ((lineTxt = bufferedReader.readLine()) != null) {
            	// Lines before the first marker, which form the document heading, are dropped.
            	if(flag==false){
            		//文章开始的部分,不加入到doc中
            		if(lineTxt.startsWith("【")){
            			flag=true;
            			tempLine.append(lineTxt+"\r\n");
            		}
            		continue;
            	}else{	
            		// A marker line closes the previous section. The key is the text between 【 and
            		// 】, and the value is the buffer minus its marker line. A content line that
            		// starts with 【 is treated as a marker too. Document.append replaces an
            		// earlier value with the same key, so a repeated marker such as 【裁判日期】 keeps
            		// only its last section.
            		if(lineTxt.startsWith("【")){
            			String temp_key=tempLine.toString().substring((tempLine.indexOf("【")+1), tempLine.indexOf("】"));
            			String temp_value=(tempLine.delete(tempLine.indexOf("【"),tempLine.indexOf("】\r\n")+"】\r\n".length())).toString();
            			doc.append(temp_key, temp_value);
            			
            			tempLine.setLength(0);
            			tempLine.append(lineTxt+"\r\n");
            		}else{
            			tempLine.append(lineTxt+"\r\n");
            		}
            	}
             }
             // The final section, the id and the paths are stored only if at least one marker was
             // seen; otherwise nothing is written for this file.
             if(tempLine.indexOf("【")!=-1&&tempLine.indexOf("】\r\n")!=-1){
            	 String temp_key=tempLine.toString().substring((tempLine.indexOf("【")+1), tempLine.indexOf("】\r\n"));
     			 String temp_value=(tempLine.delete(tempLine.indexOf("【"),tempLine.indexOf("】\r\n")+"】\r\n".length())).toString();
     			 doc.append(temp_key, temp_value);
     			
            	 String _id=findKeysBoolean(file.getName(),_id__match_Str);
            	 // Example: a_12-AB.tpse matches "_12-AB", which gives id 12-AB; with no match,
            	 // _id is "" and id stays "".
            	 String id=_id.substring(Math.max(0, _id.indexOf("_")+1));
     			
     			 doc.append("_id", id);
     			 doc.append("oldfilepath", old_path);
     			 doc.append("tempfilepath", filePath);
     			 WriteToMongoSplit.WriteDataOnce(doc);
     			
             }else{
            	 System.out.println("无段落标记："+filePath);
             }
     		 // Cleared after every file, whether or not it was written, so the next file starts
     		 // from an empty document.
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
