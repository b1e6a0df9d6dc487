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
                } else {
                	temp_result+=NUM[num];
                }
        }
        if(number>0)
        {
	        if(string.endsWith("0"))
	        {
	        	int zero_num=0;
	        	for (i = string.length()-1; i > 0 ; i--) {  
	        	    char data = string.charAt(i);   
	        	    if (data == '0') {  
	        	    	zero_num++;
	        	    }
	        	    else
	        	    	break;
	        	}    
	        	// Each trailing zero added exactly one 零, so 300 builds 三百零零 and dropping two
	        	// characters gives 三百.
	        	result = temp_result.substring(0, temp_result.length()-zero_num);
	        }else
	        	result=temp_result;
        }else
        	result=temp_result;
        return result;
    }
}
