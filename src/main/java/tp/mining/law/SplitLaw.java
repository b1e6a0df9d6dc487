/*
 * Turns text lists of law names into cleaned, deduplicated or counted lists. Each method detects
 * the input file's charset, reads it line by line, and writes its result as UTF-8 with CRLF line
 * endings to a fixed output path. The methods share the static lawMap, which is never cleared, so
 * running several of them in one process merges their keys. An error while reading or while
 * opening the output goes to the outer handler, which prints a message and skips writing. An error
 * during writing is caught on its own, and the writer is still closed. The file that tidyLaw3
 * writes is the same file that main passes to tidyLaw4.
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

import tp.util.FileCharsetDetector;

public class SplitLaw {

	/**
	 * Keys are law titles or raw lines. The value is a summed count in tidyLaw and just 1 in the
	 * other methods, where the map works as a set.
	 */
	static Map<String, Integer> lawMap = new HashMap<String, Integer>();
	
	public static void main(String[] args) {
        try {
			tidyLaw4(new File("D:/天平/法条/online//刑事案由标准名称/刑事案由标准名称/现有所有法规名称utf-8 - 整理_1027_1.txt"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps only lines that do not contain the character 法 and writes them in their original
	 * order, building the whole output in one string before a single write. If the path is not an
	 * existing regular file, the method returns without output.
	 */
	public static void readTxtFile(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		
		File file = filePath;
		
        if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt ="";
				while ((line = bufferedReader.readLine()) != null){
				// This is a plain substring test, so a line such as "盗窃罪" is kept and any line
				// containing "刑法" is dropped.
				if(line.indexOf("法")==-1){
					lineTxt += line+ "\r\n";
					}
				}
                String tempFile = "D:/天平/法条/盗窃罪法规统计0822_不含法.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                	writer.write(lineTxt);
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Totals, for each bracketed law title, the counts given in the second comma field of its
	 * lines. It then writes the titles ordered from the highest total to the lowest, without the
	 * totals.
	 */
	public static void tidyLaw(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				
				Pattern pattern2 = Pattern.compile("《([^《》]+)》");
				
				while ((line = bufferedReader.readLine()) != null){
					// Each line needs at least two comma fields, and the second must be an
					// integer. Otherwise the index or parse error reaches the outer catch and no
					// output file is written.
					String[] data = line.split(",");
					// Each 《...》 span without a bracket inside counts separately, and the key
					// keeps its brackets. For example, the line "依据《刑法》《刑事诉讼法》,3" adds 3 to both
					// "《刑法》" and "《刑事诉讼法》", and a later line "《刑法》,2" raises "《刑法》" to 5.
					Matcher matcher = pattern2.matcher(data[0]);
					while(matcher.find())
					{
						if(!lawMap.containsKey(matcher.group())){
							lawMap.put(matcher.group(),Integer.parseInt(data[1]));
						}
						else{
							int num = lawMap.get(matcher.group());
							lawMap.put(matcher.group(),num + Integer.parseInt(data[1]));
						}
					}
				}
				List<Map.Entry<String, Integer>> list_Data = new ArrayList<Map.Entry<String, Integer>>(lawMap.entrySet());
				// 按出现次数从多到少排序
				Collections.sort(list_Data, new Comparator<Map.Entry<String, Integer>>() {
					public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
						// Subtracting the first value from the second puts larger totals first.
						// The sort is stable, so equal totals keep the HashMap's iteration order.
						return ((o2.getValue() - o1.getValue()));
					}
				});
                String tempFile = "D:/天平/法条/整合0822_整理_2.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                for (Map.Entry<String, Integer> entry : list_Data) {
                	writer.write(entry.getKey() + "\r\n");
				}
                } catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Lists every bracketed title in the first comma field that ends in one of the document-type
	 * words, tagged with its 1-based line number. Each match is printed to the console and written
	 * as "lineNumber:title".
	 */
	public static void tidyLaw2(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt = "";
				int count = 0;
				// The lazy body stops at the first point where a type word is followed by an
				// optional Chinese numeral, bare or in ASCII or full-width parentheses, and then
				// the closing 》. So "《…的解释（二）》" matches, while a title whose last word is not in
				// the list, such as one ending in 案, does not.
				Pattern pattern2 = Pattern.compile("《[^》]*?((法)|(解释)|(规定)|(规则)|(规范)|(通则)|(通知)|(标准)|(意见)|(条例))([\\(（]?[零〇○一二三四五六七八九十百千万]+[\\)）]?)?》");
				
				while ((line = bufferedReader.readLine()) != null){
					count ++;
					String[] data = line.split(",");
					Matcher matcher = pattern2.matcher(data[0]);
					while(matcher.find())
					{
						System.out.println(matcher.group());
						// count is incremented before the match loop, so the first line is
						// numbered 1. A line with two matching titles gives two output lines with
						// the same number.
						lineTxt += count + ":" + matcher.group() + "\r\n";
					}
				}
                String tempFile = "D:/天平/法条/整合0822_整理_21.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                	writer.write(lineTxt);
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Deduplicates the input lines and writes each distinct line once, including an empty line if
	 * one is present.
	 */
	public static void tidyLaw3(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt = "";
				int count = 0;
				
				while ((line = bufferedReader.readLine()) != null){
					if(!lawMap.containsKey(line)){
						lawMap.put(line,1);
					}
				}
                // Output order follows HashMap iteration, not input order. tidyLaw4 reads this
                // file and writes a sorted copy.
                String tempFile = "D:/天平/法条/online//刑事案由标准名称/刑事案由标准名称/现有所有法规名称utf-8 - 整理_1027_1.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
                	writer.write(entry.getKey() + "\r\n");
				}
                } catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Applies the same deduplication as tidyLaw3 but writes the distinct lines in sorted order.
	 */
	public static void tidyLaw4(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt = "";
				int count = 0;
				
				while ((line = bufferedReader.readLine()) != null){
					if(!lawMap.containsKey(line)){
						lawMap.put(line,1);
					}
				}
				Collection<String> keyset = lawMap.keySet();
			    List<String> list=new ArrayList<String>(keyset);
			    // Natural String order compares UTF-16 code units, so titles are grouped by the
			    // code point of each character, not by pronunciation.
			    Collections.sort(list);
                String tempFile = "D:/天平/法条/online//刑事案由标准名称/刑事案由标准名称/现有所有法规名称utf-8 - 整理_1027_1_1.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                for (int i = 0;i<list.size();i++) {
                	writer.write(list.get(i) + "\r\n");
				}
                } catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Collects the distinct first fields of lines that contain a comma, dropping everything from
	 * the first comma on.
	 */
	public static void tidyLaw5(File filePath) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath);
		File file = filePath;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt = "";
				while ((line = bufferedReader.readLine()) != null){
					// Lines without a comma are skipped. A line made only of commas splits to an
					// empty array, so data[0] throws and the outer catch skips the output. A line
					// that starts with a comma adds an empty key.
					if(line.length()!=0&&line.indexOf(",")!=-1){
						String[] data = line.split(",");
						lineTxt=data[0];
						if(!lawMap.containsKey(lineTxt)){
							lawMap.put(lineTxt,1);
						}
					}
				}
                String tempFile = "D:/天平/法条/online/上线案由法规手动改1012_1.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
                	writer.write(entry.getKey() + "\r\n");
				}
                } catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
	
	/**
	 * Writes the union of the lines of two files, each read with its own detected charset, in
	 * HashMap order.
	 */
	public static void tidyLaw6(File filePath1,File filePath2) throws FileNotFoundException, IOException {

		String encoding=new FileCharsetDetector().guestFileEncoding(filePath1);
		File file = filePath1;
		if(file.isFile() && file.exists()){ //判断文件是否存在
            try {
				InputStreamReader read = new InputStreamReader(
				new FileInputStream(file),encoding);//考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String line = "";
				String lineTxt ="";
				while ((line = bufferedReader.readLine()) != null){
					// An unconditional put is enough here because the value is always 1, so
					// repeated lines collapse into one key.
					lawMap.put(line,1);
				}
				String encoding2=new FileCharsetDetector().guestFileEncoding(filePath2);
				File file2 = filePath2;
	            // A failure on the second file, including a missing file, is caught here. The
	            // output is then still written with the first file's lines and any lines of the
	            // second file read before the error.
	            try {
					InputStreamReader read2 = new InputStreamReader(
					new FileInputStream(file2),encoding2);//考虑到编码格式
					BufferedReader bufferedReader2 = new BufferedReader(read2);
					String line2 = "";
					String lineTxt2 ="";
					while ((line2 = bufferedReader2.readLine()) != null){
						if(!lawMap.containsKey(line2)){
							lawMap.put(line2,1);
						}
					}
	            } catch (Exception e) {
	                System.out.println("无法读取文件:"+file2.getAbsolutePath()+","+"解析编码:"+encoding2);
	            }
                String tempFile = "D:/天平/法条/online/上线案由法规手动改1012_4.txt";
                FileOutputStream fos = new FileOutputStream(tempFile);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
                try {
                for (Map.Entry<String, Integer> entry : lawMap.entrySet()) {
                	writer.write(entry.getKey() + "\r\n");
				}
                } catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
                writer.close();
            } catch (Exception e) {
                System.out.println("无法读取文件:"+file.getAbsolutePath()+","+"解析编码:"+encoding);
            }
            return;
        }
	}
}
