package tp.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import tp.file.label.ReasonImport;

/**
 * Checks the reason word lists and maps under the list and map folders by loading them and
 * printing their sizes.
 */
public class ReasonMapImport
{
	static String basePath_xingshi="D:/天平/案由词库/linux/list/xingshi.txt";
	static String basePath_minshi="D:/天平/案由词库/linux/list/minshi.txt";
	static String basePath_zhixing="D:/天平/案由词库/linux/list/zhixing.txt";
	static String basePath_xingzheng="D:/天平/案由词库/linux/list/xingzheng.txt";
	static String basePath_peichang="D:/天平/案由词库/linux/list/peichang.txt";
	static String basePath_map_xingshi="D:/天平/案由词库/linux/map/xingshi.txt";
	static String basePath_map_minshi="D:/天平/案由词库/linux/map/minshi.txt";
	static String basePath_map_zhixing="D:/天平/案由词库/linux/map/zhixing.txt";
	static String basePath_map_xingzheng="D:/天平/案由词库/linux/map/xingzheng.txt";
	static String basePath_map_peichang="D:/天平/案由词库/linux/map/peichang.txt";
	/**
	 * These are loaded once at class load through ReasonImport, not through the readers below.
	 * Changing a path means re-running this class.
	 */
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


	/**
	 * Reads lines of at least four comma-separated fields and keeps "field3,field0field1field2".
	 * Lines with fewer fields are printed with "------>>" and skipped. A missing file gives an
	 * empty list.
	 */
	public static ArrayList readReasonFileToList(File filePath) {
		ArrayList<String> reason=new ArrayList<String>();
		String[] singleLine=null;
		try {
			String encoding = "UTF-8";
			File file = filePath;
			if (file.isFile() && file.exists()) {
				// 判断文件是否存在
				InputStreamReader read = new InputStreamReader( new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					// Only a truly empty line is skipped here. A blank line of spaces reaches the
					// split, yields one field and is reported by the catch below.
					if(lineTxt.length()==0)
						continue;
					// A trailing comma is dropped before splitting, so "a,b,c,d," splits the same
					// as "a,b,c,d".
					if(lineTxt.trim().endsWith(",")){
						singleLine=lineTxt.trim().substring(0,lineTxt.trim().length()-1).split(",");
					}
					else{
						singleLine=lineTxt.trim().split(",");;
					}
					try{
						// The number prefix is field2's length divided by 3. With field2 "abcdef"
						// and field3 "X", the entry is "2X,..." until the first character is cut
						// below.
						reason.add(singleLine[2].length()/3+singleLine[3]+","+singleLine[0]+singleLine[1]+singleLine[2]);
					}catch(Exception e){
						System.out.println("------>>"+lineTxt);
					}
				}
			} else {
				System.out.println("ImportList找不到指定的文件:"+file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportList读取文件内容出错:"+filePath.getAbsolutePath());
		}
		// The list ends up in reverse file order, so the last line of the file comes first.
		Collections.reverse(reason);
		for(int i=0;i<reason.size();i++){
			// Removes the first character, the one-digit number prefix added when the line was
			// read.
			reason.set(i,reason.get(i).substring(1));
		}
		return reason;
	}

	/**
	 * The key is fields 0 to 2 joined with no separator, and the value is field 3. A later line
	 * with the same key overwrites the earlier one. Fields beyond the fourth are ignored.
	 */
	public static Map<String,String> readReasonFileToMap(File filePath) {
		Map<String,String> reason=new HashMap<String,String>();
		String[] singleLine=null;
		try {
			String encoding = "UTF-8";
			File file = filePath;
			if (file.isFile() && file.exists()) {
				// 判断文件是否存在
				InputStreamReader read = new InputStreamReader( new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					if(lineTxt.length()==0)
						continue;
					if(lineTxt.trim().endsWith(",")){
						singleLine=lineTxt.trim().substring(0,lineTxt.trim().length()-1).split(",");
					}
					else{
						singleLine=lineTxt.trim().split(",");;
					}
					try{
						reason.put(singleLine[0]+singleLine[1]+singleLine[2],singleLine[3]);
					}catch(Exception e){
						System.out.println("=====>>"+lineTxt);
					}
				}
			} else {
				System.out.println("ImportMap找不到指定的文件"+file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportMap读取文件内容出错:"+filePath.getAbsolutePath());
		}
		return reason;
	}

	public static void main(String[] args) {
		ArrayList<ArrayList<String>> list=new ArrayList<ArrayList<String>>();
		list.add(keys_reason_xingshi);
		list.add(keys_reason_minshi);
		list.add(keys_reason_zhixing);
		list.add(keys_reason_xingzheng);
		list.add(keys_reason_peichang);
		outList(list);
		ArrayList<Map<String,String>> map=new ArrayList<Map<String,String>>();
		map.add(keys_map_reason_xingshi);
		map.add(keys_map_reason_minshi);
		map.add(keys_map_reason_zhixing);
		map.add(keys_map_reason_xingzheng);
		map.add(keys_map_reason_peichang);
		outMap(map);
	}

	public static void outList(ArrayList<ArrayList<String>> lists){
		for(ArrayList<String> singleList:lists){
			System.out.println("List:"+singleList.size());
		}
	}
	public static void outMap(ArrayList<Map<String,String>> lists){
		for(Map<String, String> singleMap:lists){
			System.out.println("Map:"+singleMap.size());
		}
	}
}
