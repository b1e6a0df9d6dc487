package tp.util;

public class ALB2ChineseNumber {

	static String[] NUM = {"零","一","二","三","四","五","六","七","八","九"};
	static String[] UNIT = {"十","百","千","万","十","百","千","亿","十","百","千"};
	
    public static String toChinese(int number) {

        /**
         * 结果用一个字符串来存, 数字和单位用数组来按插入顺序存
         */
        String result="";
        String temp_result = "";
        int i = 0;
        String string = number + "";
        int m = string.length() ;
        for (i = 0; i < m; i++) {
        	int num = string.charAt(i)-'0';
                if (i != m-1 && num != 0) {
                	// The unit index counts places from the right, minus one, so 305 builds 三百,
                	// then 零, then 五.
                	temp_result+=NUM[num]+UNIT[m - 2 - i];
                } else if (num != 0 || !temp_result.endsWith(NUM[0])) {
                	// A run of zeros gives one 零: 1001 builds 一千零一.
                	temp_result+=NUM[num];
                }
                // A zero in the 万 or 亿 place still names that unit when its group of four holds a
                // digit: 100000 builds 一十万零.
                if (num == 0 && i != m-1 && (m - 1 - i) % 4 == 0 && Integer.parseInt(string.substring(Math.max(0, i - 3), i + 1)) != 0) {
                	temp_result = temp_result.substring(0, temp_result.length() - 1) + UNIT[m - 2 - i] + NUM[0];
                }
        }
        if(number>0)
        {
	        if(string.endsWith("0"))
	        {
	        	// The trailing zeros added one 零, so 300 builds 三百零 and dropping it gives 三百.
	        	result = temp_result.substring(0, temp_result.length()-1);
	        }else
	        	result=temp_result;
        }else
        	result=temp_result;
        // 10 to 19 are read 十, 十一 … without the leading 一, and so is 十万.
        if (result.startsWith(NUM[1]+UNIT[0]))
        	result = result.substring(1);
        return result;
    }
}
