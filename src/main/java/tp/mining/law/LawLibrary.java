/*
 * Builds lookup tables of law and regulation names from local text files and writes the results
 * back out as UTF-8 text, one entry per line. Each reader takes a file, finds its encoding, and
 * reads it line by line, pulling titles from JSON lines or from 《》 names in comma-separated lines.
 * Results go into one of two static maps, lawMap and lawLibraryMap, and are then written to a
 * fixed output path. Neither map is ever cleared, so running several methods in one process
 * carries entries from earlier calls into later outputs.
 */
package tp.mining.law;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.json.JSONObject;

import tp.util.FileCharsetDetector;
import tp.util.UnicodeInputStream;

public class LawLibrary {

	/**
	 * Shared by tidyLaw through tidyLaw6: name to occurrence count in tidyLaw, and a placeholder
	 * value of 1 in the dedupe methods, where only the keys matter.
	 */
	static Map<String, Integer> lawMap = new HashMap<String, Integer>();
	/**
	 * Shared by the three JSON readers: file-derived key to colon-joined titles, or full name to
	 * %%-joined aliases.
	 */
	static Map<String, String> lawLibraryMap = new HashMap<String, String>();
	/**
	 * Root directory for findFile's output file.
	 */
	static String basePath = "D:/天平/法规库/法规与司法解释 17-8-16/法规与司法解释 17-8-10/法律与司法解释";
	/**
	 * Directory holding both the input and the output of readLawRegularNameNoBOM as run from main.
	 */
	static String criminalCausePath = "D:/天平/法条/online/刑事案由标准名称/刑事案由标准名称";

	final static Logger LOG = Logger.getLogger(LawLibrary.class);

	public static void main(String[] args) {
		try {
			// 刑事案由处理，json名称
			readLawRegularNameNoBOM(new File(criminalCausePath + "/json名称-UTF8.txt"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 递归查找目录下的 txt 文件并构建法规库，结果写入 basePath 下的整理文件
	 */
	public static void findFile(File file) throws IOException {
		File[] files = file.listFiles();
		for (File temp : files) {
			try {
				if (temp.isDirectory()) {
					// 如果文件下的文件是个文件夹，则递归调用此函数，再次对文件夹下的文件进行查找
					findFile(temp);
				}
				// Only .txt files reach buildLawLibraryNoBOM, whose fallback key strips the text
				// from ".txt" onward.
				if (temp.isFile() && temp.getAbsolutePath().endsWith(".txt")) {
					 buildLawLibraryNoBOM(temp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String tempFile = basePath + "/" + "整理_2.dat";
		FileOutputStream fos;
		fos = new FileOutputStream(tempFile);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
		try {
			for (Map.Entry<String, String> entry : lawLibraryMap.entrySet()) {
				// A value with several titles is written as one bare title per line with the key
				// dropped; for example value "A:B" writes "A" and "B". A single title is written
				// as "key:title", and an empty value as "key:".
				if (entry.getValue().indexOf(":") != -1) {
					String[] data = entry.getValue().split(":");
					for(String s:data){
						writer.write(s + "\r\n");
					}
				} else {
					writer.write(entry.getKey() + ":" + entry.getValue() + "\r\n");
				}
			}
		} catch (Exception e) {
			System.out.println("写入文件错误：" + tempFile);
		}
		writer.close();//关闭写入的文件

	}

	/**
	 * 读取法规文件中每行 json 的标题，以文件名为键存入 lawLibraryMap
	 */
	public static void buildLawLibrary(File filePath) throws FileNotFoundException, IOException {
		// The detected encoding is used for the reader and is also printed if reading fails.
		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_00 = "";
				String lineTxt_0 = "";
				String lineTxt = "";
				String key = "";
				if (filePath.getName().startsWith("《") && filePath.getName().endsWith("》.txt")) {
					key = filePath.getName().substring(1, filePath.getName().indexOf("》.txt"));
				}
				String value = "";
				while ((lineTxt_00 = bufferedReader.readLine()) != null) {
					lineTxt_0 = lineTxt_00.trim().replace("\n", "").replace("\r\n", "");
					if (lineTxt_0.length() > 0) {
						// The separator is added before parsing, so a line that fails to parse
						// still leaves an empty segment; lines t1, bad, t2 give ":t1::t2" and then
						// "t1::t2".
						lineTxt += ":";
						try {
							JSONObject dataJson = new JSONObject(lineTxt_0);
							JSONObject data = dataJson.getJSONObject("data");
							JSONObject lawRegulationDetail = data.getJSONObject("lawRegulationDetail");
							String title = lawRegulationDetail.getString("title"); // 1.法规官网名称

							lineTxt += title;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Drops the leading colon; a single ":" from one failed line leaves the value
				// empty.
				if (lineTxt.length() > 1) {
					value = lineTxt.substring(1);
				}
				lawLibraryMap.put(key, value);
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}

	/**
	 * 读取法规文件（跳过 BOM）中每行 json 的标题，以文件名为键存入 lawLibraryMap
	 */
	public static void buildLawLibraryNoBOM(File filePath) throws FileNotFoundException, IOException {
		String enc = null;
		UnicodeInputStream uin;
		// The encoding reported by the stream is used for decoding; when it reports null, the
		// platform default charset is used instead.
		uin = new UnicodeInputStream(new FileInputStream(filePath), enc);
		enc = uin.getEncoding();

		InputStreamReader in;

		if (enc == null)

		{
			in = new InputStreamReader(uin);

		}

		else

		{
			in = new InputStreamReader(uin, enc);

		}
		try {
			BufferedReader reader = new BufferedReader(in);

			String lineTxt_00 = "";
			String lineTxt_0 = "";
			String lineTxt = "";
			String key = "";

			
			// For "《名》.txt" the key is the text between the brackets; otherwise it is the name
			// before ".txt".
			if (filePath.getName().startsWith("《") && filePath.getName().endsWith("》.txt")) {
				key = filePath.getName().substring(1, filePath.getName().indexOf("》.txt"));
			} else {
				key = filePath.getName().substring(0, filePath.getName().indexOf(".txt"));
			}

			String value = "";
			while ((lineTxt_00 = reader.readLine()) != null) {
				lineTxt_0 = lineTxt_00.trim().replaceAll("[\n]", "").replaceAll("[\r\n]", "");
				if (lineTxt_0.length() > 0) {
					// Only lines ending in "}" are treated as JSON and add a separator; any other
					// non-empty line just prints the file path.
					if (lineTxt_0.endsWith("}")) {
						lineTxt += ":";
						try {
							JSONObject dataJson = new JSONObject(lineTxt_0);
							JSONObject data = dataJson.getJSONObject("data");
							JSONObject lawRegulationDetail = data.getJSONObject("lawRegulationDetail");
							String title = lawRegulationDetail.getString("title"); // 1.法规官网名称

							lineTxt += title;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						System.out.println(filePath.getAbsolutePath());
					}
				} // end (lineTxt_0.length() > 0)
			} // end (lineTxt_00 = reader.readLine()) != null
			if (lineTxt.length() > 1) {
				value = lineTxt.substring(1);
			}
			// Every file read adds an entry, even one with no titles, whose value is then the
			// empty string.
			lawLibraryMap.put(key, value);
		} catch (Exception e) {
			System.out.println("无法读取文件:" + filePath.getAbsolutePath() );
		}
	}

	/**
	 * 读取每行 json 的 full name 与 antonomasia，同名的以 %% 合并，结果写入 criminalCausePath 下的整理文件
	 */
	public static void readLawRegularNameNoBOM(File filePath) throws FileNotFoundException, IOException {
		
		String enc = null;
		UnicodeInputStream uin;
		uin = new UnicodeInputStream(new FileInputStream(filePath), enc);
		enc = uin.getEncoding();
		InputStreamReader in;
		if (enc == null)
		{
			in = new InputStreamReader(uin);
		}
		else
		{
			in = new InputStreamReader(uin, enc);
		}
		try {
			BufferedReader reader = new BufferedReader(in);

			String lineTxt_00 = "";
			String lineTxt_0 = "";
			String lineTxt = "";
			String key = "";


			String value = "";
			while ((lineTxt_00 = reader.readLine()) != null) {
				lineTxt_0 = lineTxt_00.trim().replaceAll("[\n]", "").replaceAll("[\r\n]", "");
				if (lineTxt_0.length() > 0) {
					// Lines not ending in "}" are skipped, and the file path is printed once for
					// each such line.
					if (lineTxt_0.endsWith("}")) {
						try {
							JSONObject dataJson = new JSONObject(lineTxt_0);
							String fullname = dataJson.getString("full name"); 
							String antonomasia = dataJson.getString("antonomasia"); 
							// Repeated full names collect their aliases in order, joined by "%%";
							// "A" then "B" for the same name gives "A%%B".
							if(!lawLibraryMap.containsKey(fullname)){
								lawLibraryMap.put(fullname, antonomasia);
							}else{
								String temp = lawLibraryMap.get(fullname);
								lawLibraryMap.put(fullname, temp + "%%" + antonomasia);	
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						System.out.println(filePath.getAbsolutePath());
					}
				} // end (lineTxt_0.length() > 0)
			} // end (lineTxt_00 = reader.readLine()) != null
		} catch (Exception e) {
			System.out.println("无法读取文件:" + filePath.getAbsolutePath() );
		}
		
		

        // The write runs even when reading failed, so the output then holds only what was already
        // in the map.
        String tempFile = criminalCausePath + "/" + "json名称_整理_2.dat";
        FileOutputStream fos;
        fos = new FileOutputStream(tempFile);
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
        try {
               // Output order follows HashMap iteration order, not input order.
               for (Map.Entry<String, String> entry : lawLibraryMap.entrySet()) {
                      writer.write(entry.getKey() + ":" + entry.getValue() + "\r\n");
               }
        } catch (Exception e) {
               System.out.println("写入文件错误：" + tempFile);
        }
        writer.close();//关闭写入的文件
	}

	
	/**
	 * Each line has the form "text,count". Every 《title》 in the first field, brackets included,
	 * gets the count added to its running total, and titles are then written most frequent first.
	 */
	public static void tidyLaw(File filePath) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				// [^《》]+ stops at any bracket, so nested or unclosed brackets do not merge two
				// titles into one match.
				Pattern pattern2 = Pattern.compile("《([^《》]+)》");
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {

					String[] data = lineTxt_0.split(",");
					Matcher matcher = pattern2.matcher(data[0]);
					while (matcher.find()) {
						if (!lawMap.containsKey(matcher.group())) {
							// A line such as "依据《刑法》和《刑诉法》,3" adds 3 to both titles. If a title is
							// found but the second field is missing or not an integer, the
							// exception skips the rest of the method, so nothing is written.
							lawMap.put(matcher.group(), Integer.parseInt(data[1]));
						} else {
							int num = lawMap.get(matcher.group());
							lawMap.put(matcher.group(), num + Integer.parseInt(data[1]));
						}
					}
				}
				/**
				 * 按次数从多到少排序输出
				 */
				List<Map.Entry<String, Integer>> list_Data = new ArrayList<Map.Entry<String, Integer>>(lawMap.entrySet());
				Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
					@Override
					public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
						// Descending by total; ties keep HashMap order because the sort is stable.
						return o2.getValue() - o1.getValue();
					}
				});
				String tempFile = "D:/天平/法条/整合0822_整理_2.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					for (Map.Entry<String, Integer> entry : list_Data) {
						writer.write(entry.getKey() + "\r\n");
					}
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
	
	/**
	 * Writes each 《title》 found in the first comma field as "lineNumber:《title》", numbering from
	 * 1, and echoes each match to the console.
	 */
	public static void tidyLaw2(File filePath) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				int count = 0;
				// A match must end in one of the listed words, optionally followed by a Chinese
				// numeral with or without half- or full-width parentheses, right before 》;
				// 《某某规定（二）》 matches, but a title ending in another word does not.
				Pattern pattern2 = Pattern.compile("《[^》]*?((法)|(解释)|(规定)|(规则)|(规范)|(通则)|(通知)|(标准)|(意见)|(条例))([\\(（]?[零〇○一二三四五六七八九十百千万]+[\\)）]?)?》");
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					// Counts every line read, including lines with no match, so the numbers are
					// physical line numbers.
					count++;
					String[] data = lineTxt_0.split(",");
					Matcher matcher = pattern2.matcher(data[0]);
					while (matcher.find()) {
						System.out.println(matcher.group());
						// Output is built up in one String and written in a single call.
						lineTxt += count + ":" + matcher.group() + "\r\n";
					}
				}
				String tempFile = "D:/天平/法条/整合0822_整理_21.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					writer.write(lineTxt);
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
	
	/**
	 * Deduplicates whole lines, blank ones included, and writes each distinct line once in HashMap
	 * order.
	 */
	public static void tidyLaw3(File filePath) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				int count = 0;
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					if (!lawMap.containsKey(lineTxt_0)) {
						lawMap.put(lineTxt_0, 1);
					}
				}
				String tempFile = "D:/天平/法条/抽取/盗窃罪相关法条/盗窃罪相关法条/法规名称utf-8 - 整理_0831_1.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
						writer.write(entry.getKey() + "\r\n");
					}
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
	
	/**
	 * Same dedupe as tidyLaw3, but the keys are sorted by String natural order (UTF-16 code units)
	 * before writing.
	 */
	public static void tidyLaw4(File filePath) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				int count = 0;
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					if (!lawMap.containsKey(lineTxt_0)) {
						lawMap.put(lineTxt_0, 1);
					}
				}
				 Collection<String> keyset= lawMap.keySet();
			        // Copies the key set so it can be sorted without touching the map.
			        List<String> list = new ArrayList<String>(keyset);
			        Collections.sort(list);
				String tempFile = "D:/天平/法条/抽取/盗窃罪相关法条/盗窃罪相关法条/法规名称utf-8 - 整理_0831_1_1_1.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					for(int i=0;i<list.size();i++){
						writer.write(list.get(i) + "\r\n");
					}
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
	
	
	/**
	 * Keeps only the first field of non-empty lines containing a comma, deduplicated; lines
	 * without a comma are dropped.
	 */
	public static void tidyLaw5(File filePath) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					if(lineTxt_0.length() != 0){
						if(lineTxt_0.indexOf(",")!=-1){
							String[] data = lineTxt_0.split(",");
							lineTxt = data[0];
							if (!lawMap.containsKey(lineTxt)) {
								lawMap.put(lineTxt, 1);
							}
						}
					}
				}
				String tempFile = "D:/天平/法条/online/上线案由法规手动改1012_1.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
						writer.write(entry.getKey() + "\r\n");
					}
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
	
	
	/**
	 * Writes the union of the lines of two files, each distinct line once, in HashMap order.
	 */
	public static void tidyLaw6(File filePath1,File filePath2) throws FileNotFoundException, IOException {

		String encoding = new FileCharsetDetector().guestFileEncoding(filePath1);
		File file = filePath1;
		if (file.isFile() && file.exists()) { // 判断文件是否存在
			try {
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt_0 = "";
				String lineTxt = "";
				while ((lineTxt_0 = bufferedReader.readLine()) != null) {
					// Lines of the first file are stored without a presence check; since every
					// value is 1, this gives the same keys as the guarded insert below.
					lawMap.put(lineTxt_0, 1);
					
				}
				String encoding2 = new FileCharsetDetector().guestFileEncoding(filePath2);
				File file2 = filePath2;
				// Failing to read the second file is reported here only, so the output is still
				// written with the first file's lines.
				try {
					InputStreamReader read2 = new InputStreamReader(new FileInputStream(file2), encoding2);// 考虑到编码格式
					BufferedReader bufferedReader2 = new BufferedReader(read2);
					String lineTxt_02 = "";
					String lineTxt2 = "";
					while ((lineTxt_02 = bufferedReader2.readLine()) != null) {
						if (!lawMap.containsKey(lineTxt_02)) {
							lawMap.put(lineTxt_02, 1);
						}
					}
				} catch (Exception e) {
					System.out.println("无法读取文件:" + file2.getAbsolutePath() + "," + "解析编码:" + encoding2);
				}
				
				String tempFile = "D:/天平/法条/online/上线案由法规手动改1012_4.txt";
				FileOutputStream fos;
				fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				try {
					for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
						writer.write(entry.getKey() + "\r\n");
					}
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();//关闭写入的文件
			} catch (Exception e) {
				System.out.println("无法读取文件:" + file.getAbsolutePath() + "," + "解析编码:" + encoding);
			}
		}
	}
}
