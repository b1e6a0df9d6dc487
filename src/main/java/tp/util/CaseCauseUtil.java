/*
 * Reads case-cause keyword lists from classpath text files, one file per case type, and returns
 * them in three forms: every type with its keyword list, each keyword mapped back to its type, or
 * one type's list. Each call rereads the files through the context class loader, and nothing is
 * cached between calls. All three methods apply the same line rule and keep the text after the
 * last comma.
 */
package tp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CaseCauseUtil {
	private static Logger LOG = Logger.getLogger(CaseCauseUtil.class.getName());

	/**
	 * Maps each case type to its resource path. The key set fixes which types the two whole-map
	 * methods return: four here.
	 */
	static Map<String,String> basePath_map= new HashMap<String,String>(){
		{
			put("民事","casecause/map/minshi.txt");
			put("刑事", "casecause/map/xingshi.txt");
			put("行政", "casecause/map/xingzheng.txt");
			put("赔偿", "casecause/map/peichang.txt");
		}
	}; 
	
	static String encoding="UTF-8";
	
	/**
	 * 获取关键字和casetype的映射关系
	 * @return
	 */
	public static Map<String,List<String>> getCasecauses(){
		Map<String,List<String>> result = new HashMap<String,List<String>>();
		Set<String> casetypes = basePath_map.keySet();
		Iterator<String> iter = casetypes.iterator();
		while (iter.hasNext()){
			ArrayList<String> keys_reason = new ArrayList<String>();
			String casetype0 = iter.next();
			InputStream in =Thread.currentThread().getContextClassLoader().getResourceAsStream(basePath_map.get(casetype0));
			try {
				InputStreamReader read = new InputStreamReader(in, encoding);
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					// Only the last comma field is kept: a line "a,b,合同纠纷" gives 合同纠纷. A line with
					// no comma is kept whole, and a line of only commas splits to nothing and is
					// skipped.
					String[] x = lineTxt.split(",");
					if (x.length>0){
						keys_reason.add(x[x.length-1]);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			result.put(casetype0, keys_reason);
		}
		return result;
	}
	/**
	 * 获取关键的和casetype反向的映射关系
	 * @return
	 */
	public static Map<String,String> getCasecausesReverse(){
		Map<String,String> result = new HashMap<String,String>();
		Set<String> casetypes = basePath_map.keySet();
		Iterator<String> iter = casetypes.iterator();
		while (iter.hasNext()){
			String casetype0 = iter.next();
			try {
				InputStreamReader read = new InputStreamReader(Thread.currentThread().getContextClassLoader().getResourceAsStream(basePath_map.get(casetype0)), encoding);
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					String[] x = lineTxt.split(",");
					if (x.length>0){
						// A keyword listed under two types maps to the type whose file is read
						// later, and HashMap key order decides which one that is.
						result.put(x[x.length-1],casetype0);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * 根据casetype获取casecause
	 * @param casetype
	 * @return
	 */
	public static ArrayList<String> getCasecauses(String casetype) {
		ArrayList<String> keys_reason = new ArrayList<String>();
		// casetype must be a key of basePath_map, or no resource path is found.
		InputStream in =Thread.currentThread().getContextClassLoader().getResourceAsStream(basePath_map.get(casetype));
		try {
			InputStreamReader read = new InputStreamReader(in, encoding);
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			while ((lineTxt = bufferedReader.readLine()) != null) {
				String[] x = lineTxt.split(",");
				if (x.length>0){
					keys_reason.add(x[x.length-1]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		LOG.debug("casecauseList: "+keys_reason);
		return keys_reason;
	}
}
