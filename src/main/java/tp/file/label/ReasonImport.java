package tp.file.label;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Readers of the cause word lists and maps and of the standard court names.
 */
public class ReasonImport
{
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

	/**
	 * The standard court names, one a line, each mapped to itself; empty lines are skipped. A
	 * missing file gives an empty map.
	 */
	public static Map<String,String> readCourtFileToMap(File filePath) {
		Map<String,String> court=new HashMap<String,String>();
		for(String name:readReasonFile(filePath)){
			court.put(name,name);
		}
		return court;
	}

	/**
	 * The causes of a list file, one a line, in file order, as bare names; empty lines are
	 * skipped. A missing file gives an empty list.
	 */
	public static ArrayList<String> readReasonFile(File filePath) {
		ArrayList<String> reason=new ArrayList<String>();
		try {
			File file = filePath;
			if (file.isFile() && file.exists()) {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					if(lineTxt.trim().length()!=0)
						reason.add(lineTxt.trim());
				}
				bufferedReader.close();
			} else {
				System.out.println("ImportList找不到指定的文件:"+file.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportList读取文件内容出错:"+filePath.getAbsolutePath());
		}
		return reason;
	}

	/**
	 * The 行政主体 list, in the same layout as readReasonFile.
	 */
	public static ArrayList<String> readReasonFile2(File filePath) {
		return readReasonFile(filePath);
	}
}
