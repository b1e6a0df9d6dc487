package tp.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 ** 转换日期
 **/
public class ChangeDate4 {

	static Map<String, String> yearMap = new LinkedHashMap<String, String>();//年用
	static Map<String, String> dateMap;//月日用
	static{
		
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
		yearMap.put("—", "1");
		
		dateMap = new LinkedHashMap<String, String>();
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
		dateMap.put("1", "01");
		dateMap.put("2", "02");
		dateMap.put("3", "03");
		dateMap.put("4", "04");
		dateMap.put("5", "05");
		dateMap.put("6", "06");
		dateMap.put("7", "07");
		dateMap.put("8", "08");
		dateMap.put("9", "09");
				
		dateMap.put("X", "X");
		dateMap.put("×", "×");
		dateMap.put("-", "01");
		dateMap.put("—", "01");
		
		dateMap.put("一一", "11");
		dateMap.put("一二", "12");
		dateMap.put("一三", "13");
		dateMap.put("一四", "14");
		dateMap.put("一五", "15");
		dateMap.put("一六", "16");
		dateMap.put("一七", "17");
		dateMap.put("一八", "18");
		dateMap.put("一九", "19");
		dateMap.put("一十一", "11");
		dateMap.put("一十二", "12");
		dateMap.put("一十三", "13");
		dateMap.put("一十四", "14");
		dateMap.put("一十五", "15");
		dateMap.put("一十六", "16");
		dateMap.put("一十七", "17");
		dateMap.put("一十八", "18");
		dateMap.put("一十九", "19");
		dateMap.put("——", "11");
		dateMap.put("—一", "11");
		dateMap.put("一—", "11");
		dateMap.put("—二", "12");
		dateMap.put("—三", "13");
		dateMap.put("—四", "14");
		dateMap.put("—五", "15");
		dateMap.put("—六", "16");
		dateMap.put("—七", "17");
		dateMap.put("—八", "18");
		dateMap.put("—九", "19");
		dateMap.put("十—", "11");
		dateMap.put("二十—", "21");
		dateMap.put("三十—", "31");
		dateMap.put("—十—", "11");
		dateMap.put("—十一", "11");
		dateMap.put("一十—", "11");
		dateMap.put("—十二", "12");
		dateMap.put("—十三", "13");
		dateMap.put("—十四", "14");
		dateMap.put("—十五", "15");
		dateMap.put("—十六", "16");
		dateMap.put("—十七", "17");
		dateMap.put("—十八", "18");
		dateMap.put("—十九", "19");
		dateMap.put("--", "11");
		dateMap.put("-一", "11");
		dateMap.put("一-", "11");
		dateMap.put("-二", "12");
		dateMap.put("-三", "13");
		dateMap.put("-四", "14");
		dateMap.put("-五", "15");
		dateMap.put("-六", "16");
		dateMap.put("-七", "17");
		dateMap.put("-八", "18");
		dateMap.put("-九", "19");
		dateMap.put("十-", "11");
		dateMap.put("二十-", "21");
		dateMap.put("三十-", "31");
		dateMap.put("-十-", "11");
		dateMap.put("-十一", "11");
		dateMap.put("一十-", "11");
		dateMap.put("-十二", "12");
		dateMap.put("-十三", "13");
		dateMap.put("-十四", "14");
		dateMap.put("-十五", "15");
		dateMap.put("-十六", "16");
		dateMap.put("-十七", "17");
		dateMap.put("-十八", "18");
		dateMap.put("-十九", "19");
		
	}

	public static void main(String[] args) {
		System.out.println(changeJudgeDateToNum("二零一五年月21日"));
		System.out.println(changeAcceptDateToNum("2014年20日"));
	}

	/**
	 * 处理判决日期
	 * @param dateStr		处理前的日期字符串
	 */
	public static String changeJudgeDateToNum(String dateStr) {

		if (dateStr == null || dateStr.equals("") || dateStr.length() == 0) {
			return "";
		}

		String returnStr = "";

		String yyyy = "";
		String mm = "";
		String dd = "";

		if (dateStr.indexOf("年") != -1) {
			yyyy = dateStr.substring(0, Math.max(0, dateStr.indexOf("年")));
			if (dateStr.indexOf("月") != -1) {
				mm = dateStr.substring(Math.min(dateStr.indexOf("年") + 1, dateStr.indexOf("月")), Math.max(dateStr.indexOf("年") + 1, dateStr.indexOf("月")));
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(Math.min(dateStr.indexOf("月") + 1, dateStr.lastIndexOf("日")), Math.max(dateStr.indexOf("月") + 1, dateStr.lastIndexOf("日")));
				} else {
					dd = "";
				}
			} else {
				mm = "";
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(Math.min(dateStr.indexOf("年") + 1, dateStr.indexOf("日")), Math.max(dateStr.indexOf("年") + 1, dateStr.indexOf("日")));
				} else {
					dd = "";
				}
			}
		} else {
			yyyy = "";
			if (dateStr.indexOf("月") != -1) {
				mm = dateStr.substring(0, Math.max(0, dateStr.indexOf("月")));
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(Math.min(dateStr.indexOf("月") + 1, dateStr.indexOf("日")), Math.max(dateStr.indexOf("月") + 1, dateStr.indexOf("日")));
				} else {
					dd = "";
				}
			} else {
				mm = "";
				dd = dateStr.substring(0, Math.max(0, dateStr.indexOf("日")));
			}
		}
		
		if (!yyyy.equals("")) {
			char bit;
			if (!isNum(yyyy)) {
				for (int i = 0; i < yyyy.length(); i++) {
					bit = yyyy.charAt(i);
					if (yearMap.containsKey(bit + "")) {
						returnStr += (yearMap.get(bit + ""));
					}
				}
			} else {
				returnStr += yyyy;
			}
			returnStr +=("-");
		}else{
			returnStr +=("-");
		}

		if (!mm.equals("")) {
			if (!isNum(mm)) {
				if (dateMap.containsKey(mm)) {
					returnStr += (dateMap.get(mm));
				} 
			} else {
				if (dateMap.containsKey(mm)) {
					returnStr += (dateMap.get(mm));
				} else {
					returnStr += mm;
				}
			}
			returnStr +=("-");
		}else{
			returnStr +=("-");
		}

		if (!dd.equals("")) {
			if (!isNum(dd)) {
				if (dateMap.containsKey(dd)) {
					returnStr +=(dateMap.get(dd));
				} 
			} else {
				if (dateMap.containsKey(dd)) {
					returnStr +=(dateMap.get(dd));
				} else {
					returnStr += dd;
				}
			}
		}else{
			returnStr +=("");
		}

		return returnStr;

	}

	/**
	 * 处理受理日期
	 * @param dateStr		处理前的日期字符串
	 */
	public static String changeAcceptDateToNum(String dateStr) {

		if (dateStr == null || dateStr.equals("") || dateStr.length() == 0) {
			return "";
		}

		String returnStr = "";

		String yyyy = "";
		String mm = "";
		String dd = "";

		if (dateStr.indexOf("年") != -1) {
			yyyy = dateStr.substring(0, Math.max(0, dateStr.indexOf("年")));
			if (dateStr.indexOf("月") != -1) {
				mm = dateStr.substring(dateStr.indexOf("年") + 1, dateStr.indexOf("月"));
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(dateStr.indexOf("月") + 1, dateStr.indexOf("日"));
				} else {
					dd = "";
				}
			} else {
				mm = "";
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(dateStr.indexOf("年") + 1, dateStr.indexOf("日"));
				} else {
					dd = "";
				}
			}
		} else {
			yyyy = "";
			if (dateStr.indexOf("月") != -1) {
				mm = dateStr.substring(0, Math.max(0, dateStr.indexOf("月")));
				if (dateStr.indexOf("日") != -1) {
					dd = dateStr.substring(dateStr.indexOf("月") + 1, dateStr.indexOf("日"));
				} else {
					dd = "";
				}
			} else {
				mm = "";
				dd = dateStr.substring(0, Math.max(0, dateStr.indexOf("日")));
			}
		}
		
		if (!yyyy.equals("")) {
			returnStr +=(yyyy +"-");
		}

		if (!mm.equals("")) {
			if (mm.length() == 1) {
				returnStr +=("0" + mm + "-");
			} else {
				returnStr +=(mm + "-");
			}
		}

		if (!dd.equals("")) {
			if (dd.length() == 1) {
				returnStr +=("0" + dd );
			} else {
				returnStr +=(dd);
			}
		}

		return returnStr;
	}

	public static boolean isNum(String text) {
		Pattern p = Pattern.compile("[0-9X×]*");   
	     return p.matcher(text).matches();  
	}

}
