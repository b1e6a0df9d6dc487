package tp.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangeDate2 {
	
	static Map<String,String> yearMap = new LinkedHashMap<String,String>();
	static {
		yearMap.put("〇", "0");
		yearMap.put("○", "0");
		yearMap.put("o", "0");
		yearMap.put("O", "0");
		yearMap.put("0", "0");
		yearMap.put("０", "0");
		yearMap.put("Ｏ", "0");
		yearMap.put("\ufffd", "0");
		yearMap.put("\u0007", "0");
		yearMap.put("?", "0");
		yearMap.put("零", "0");
		yearMap.put("一", "1");
		yearMap.put("二", "2");
		yearMap.put("三", "3");
		yearMap.put("四", "4");
		yearMap.put("五", "5");
		yearMap.put("六", "6");
		yearMap.put("七", "7");
		yearMap.put("八", "8");
		yearMap.put("九", "9");
	}
	static Map<String,String> dateMap = new LinkedHashMap<String,String>();
	static {
		dateMap.put("〇", "0");
		dateMap.put("○", "0");
		dateMap.put("o", "0");
		dateMap.put("O", "0");
		dateMap.put("0", "0");
		dateMap.put("０", "0");
		dateMap.put("Ｏ", "0");
		dateMap.put("零", "0");
		dateMap.put("元", "01");
		dateMap.put("一", "01");
		dateMap.put("二", "02");
		dateMap.put("三", "03");
		dateMap.put("四", "04");
		dateMap.put("五", "05");
		dateMap.put("六", "06");
		dateMap.put("七", "07");
		dateMap.put("八", "08");
		dateMap.put("九", "09");
		dateMap.put("十", "10");
		dateMap.put("十一", "11");
		dateMap.put("十二", "12");
		dateMap.put("十三", "13");
		dateMap.put("十四", "14");
		dateMap.put("十五", "15");
		dateMap.put("十六", "16");
		dateMap.put("十七", "17");
		dateMap.put("十八", "18");
		dateMap.put("十九", "19");
		dateMap.put("二十", "20");
		dateMap.put("二十一", "21");
		dateMap.put("二十二", "22");
		dateMap.put("二十三", "23");
		dateMap.put("二十四", "24");
		dateMap.put("二十五", "25");
		dateMap.put("二十六", "26");
		dateMap.put("二十七", "27");
		dateMap.put("二十八", "28");
		dateMap.put("二十九", "29");
		dateMap.put("三十", "30");
		dateMap.put("三十一", "31");
	}
	public static void main(String[] args){
		System.out.println(changeJudgeDateToNum("二〇一四年十月二十日"));
		System.out.println(changeAcceptDateToNum("2014年2月20日"));
	}
	public static String changeJudgeDateToNum(String str){
		if (str == null || str.equals("") || str.length()==0 ) return null;
		String returnStr="";
		String yyyy="";
		String mm="";
		String dd="";
		yyyy=str.substring(0, Math.max(0, str.indexOf("年")));
		// A missing 月 or 日 leaves that part empty, written as NULL below.
		mm=str.substring(str.indexOf("年")+1,Math.max(str.indexOf("年")+1, str.indexOf("月")));
		dd=str.substring(str.indexOf("月")+1, Math.max(str.indexOf("月")+1, str.indexOf("日")));
		if (!yyyy.equals("")){//年份不为空时逐位转换
			for(int i=0;i<yyyy.length();i++){
				char bit=yyyy.charAt(i);//取第i位字符	
				if (yearMap.containsKey(bit+"")){
					returnStr+=yearMap.get(bit+"");
				}else{
					returnStr+="0";
				}
			}
		}else{
			returnStr+="NULL";
		}
		if (!mm.equals("")){
			returnStr+="-";
			if (dateMap.containsKey(mm)){
				returnStr+=dateMap.get(mm);
			}else{
				returnStr+="0";
			}
		}else{
			returnStr+="-NULL";
		}
		if (!dd.equals("")){
			returnStr+="-";
			if (dateMap.containsKey(dd)){
				returnStr+=dateMap.get(dd);
			}else{
				returnStr+="0";
			}
		}else{
			returnStr+="-NULL";
		}
		return returnStr;
	}
	public static String changeAcceptDateToNum(String str){
		if (str == null || str.equals("") || str.length()==0) return null;
		String dateStr="";
		String returnStr="";
		dateStr=str.replace("年", "-").replace("月", "-").replace("日", "");//将日期文字替换成符号分隔
		String[] dates=dateStr.split("-");//将日期按照符号进行分隔
		returnStr+=dates[0];
		// A date without its day, or without month and day, keeps the parts it has.
		for (int i=1;i<=2 && i<dates.length;i++){
			if(dates[i].length()==1){
				returnStr+="-0"+dates[i];
			}else{
				returnStr+="-"+dates[i];
			}
		}
		return returnStr;
	}
}
