/*
 * Loads five word lists and five key-value maps from fixed file paths, then prints how many
 * entries each holds. The work happens in static initializers through ReasonImport, so the files
 * are read before main starts. main groups the lists and the maps in the same category order and
 * hands each group to a printer that reports only sizes. No data is changed or written back.
 */
package tp.test;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import tp.file.label.ReasonImport;

public class ReasonMapImport
{
	/**
	 * Path fields are declared above the loader fields because static initializers run top to
	 * bottom; a loader placed above its path would be an illegal forward reference.
	 */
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
	 * These are loaded once at class load through ReasonImport.
	 * Changing a path means re-running this class.
	 */
	static ArrayList<String> keys_reason_xingshi=ReasonImport.readReasonFileToList(new File(basePath_xingshi));
	static ArrayList<String> keys_reason_minshi=ReasonImport.readReasonFileToList(new File(basePath_minshi));
	static ArrayList<String> keys_reason_zhixing=ReasonImport.readReasonFileToList(new File(basePath_zhixing));
	static ArrayList<String> keys_reason_xingzheng=ReasonImport.readReasonFileToList(new File(basePath_xingzheng));
	static ArrayList<String> keys_reason_peichang=ReasonImport.readReasonFileToList(new File(basePath_peichang));
	/**
	 * The map files are read with readReasonFileToMap, while the list files above use
	 * readReasonFileToList.
	 */
	static Map<String,String> keys_map_reason_xingshi=ReasonImport.readReasonFileToMap(new File(basePath_map_xingshi));
	static Map<String,String> keys_map_reason_minshi=ReasonImport.readReasonFileToMap(new File(basePath_map_minshi));
	static Map<String,String> keys_map_reason_zhixing=ReasonImport.readReasonFileToMap(new File(basePath_map_zhixing));
	static Map<String,String> keys_map_reason_xingzheng=ReasonImport.readReasonFileToMap(new File(basePath_map_xingzheng));
	static Map<String,String> keys_map_reason_peichang=ReasonImport.readReasonFileToMap(new File(basePath_map_peichang));


	public static void main(String[] args) {
		// The add order fixes the output order: xingshi, minshi, zhixing, xingzheng, peichang,
		// giving five "List:" lines and then five "Map:" lines in that order.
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

	/**
	 * Prints one "List:<size>" line per inner list, so a file read into 120 entries prints
	 * "List:120". An empty outer list prints nothing.
	 */
	public static void outList(ArrayList<ArrayList<String>> lists){
		for(ArrayList<String> singleList:lists){
			System.out.println("List:"+singleList.size());
		}
	}
	/**
	 * The printed size is the number of distinct keys the map holds.
	 */
	public static void outMap(ArrayList<Map<String,String>> lists){
		for(Map<String, String> singleMap:lists){
			System.out.println("Map:"+singleMap.size());
		}
	}
}
