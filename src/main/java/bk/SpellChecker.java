/*
 * Loads standard names, one per non-empty UTF-8 line, into a static tree that all methods share.
 * It then reads names to check from a second file and queries each one against that tree with
 * radius 5.0. createBKTree must run before searchCourt or matchName, or the queries run against an
 * empty tree. A checked line whose query returns nothing gets a record holding the line, "[]" and
 * a blank line. A line with an accepted candidate gets the line, that candidate and a blank line.
 * All records are buffered in one string and written to a fixed output file at the end.
 */
package bk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Set;

public class SpellChecker {

	static MetricSpace<String> ms = new LevensteinDistance();
	static BKTree<String> bk = new BKTree<String>(ms);
	static String courtNamePathFormat = "D:/天平/法院/法院规范名称.txt";//构建BK树的法院规范名称集合
	static String courtNamePathBingo = "D:/天平/法院/法院正确名称不分词0920_1.txt";
	static String courtNamePathError = "D:/天平/法院/法院错误名称不分词0920_1.txt";//待匹配的法院名称集合

	/**
	 * Shared by searchCourt and matchName, so changing it widens or narrows both searches at once.
	 */
	static final double radius = 5.0;

	public static void main(String[] args) {

		createBKTree(new File(courtNamePathFormat));
		searchCourt(new File(courtNamePathError));
	}

	// 将法院名称集合导入BK树
	public static void createBKTree(File filePath) {
		try {
			String encoding = "UTF-8";

			File file = filePath;
			// A missing path or a directory is skipped without an exception or any message.
			if (file.isFile() && file.exists()) {
				// 判断文件是否存在
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					// Skipping empty lines keeps the empty string out of the tree.
					if (lineTxt.length() != 0)

						bk.put(lineTxt);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportMap读取文件内容出错:" + filePath.getAbsolutePath());
		}

	}

	// 读取待检测的字符串，在BK树中进行匹配，并将结果写入文件
	public static void searchCourt(File filePath) {
		String txt = "";
		try {
			String encoding = "UTF-8";
			File file = filePath;
			if (file.isFile() && file.exists()) { // 判断文件是否存在
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				int count = 0;
				while ((lineTxt = bufferedReader.readLine()) != null) {
					if (lineTxt.length() != 0) {
						// Prints a running index of non-empty lines, starting at 0.
						System.out.println(count++);
						Set<String> set = bk.query(lineTxt, radius);
						// When candidates exist but none passes firstMatch, the line produces no
						// record at all, so the output can hold fewer records than there are input
						// lines.
						if (set.size() >= 1){
							
							

								 // 只记录第一个匹配项
								 String s = firstMatch(lineTxt, set);
								 if (s != null) {
									 // Each record is the input line, the matched standard
									 // name, then a blank line.
									 txt=txt+lineTxt+"\r\n"+s+"\r\n"+"\r\n";
									 System.out.println(lineTxt+"\r\n"+s+"\r\n"+"\r\n");
								 }
								 

						
					
						}
							else{
							
							txt=txt+lineTxt+"\r\n"+"[]"+"\r\n"+"\r\n";
							System.out.println(lineTxt+"\r\n"+"[]"+"\r\n"+"\r\n");
						}
					
					}
				}
				// Fixed output path; each run replaces the previous file.
				String tempFile = "D:/天平/法院/法院错误名称匹配0920_1.txt";

				FileOutputStream fos = new FileOutputStream(tempFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				// 写入中文字符时解决中文乱码问题
				try {
					// A write failure only prints the path, and the writer is still closed below.
					writer.write(txt);
				} catch (Exception e) {
					System.out.println("写入文件错误：" + tempFile);
				}
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ImportMap读取文件内容出错:" + filePath.getAbsolutePath());
		}

	}

	// 在BK树中匹配名称，返回规范名称，没有则返回null
	public static String matchName(String lineTxt) {
		// Uses the same acceptance rule as searchCourt but writes and prints nothing.
		return firstMatch(lineTxt, bk.query(lineTxt, radius));
	}

	/**
	 * A candidate is accepted if it equals the line or either one ends with the other. The set's
	 * iteration order decides which candidate is taken; null when none is accepted.
	 */
	static String firstMatch(String lineTxt, Set<String> set) {
		for (String s : set) {
			// For a line "abc", candidate "bc" is accepted because the line ends with it, while
			// "ab" is rejected because neither string ends with the other.
			if (lineTxt.equals(s) || lineTxt.endsWith(s) || s.endsWith(lineTxt)) {
				return s;
			}
		}
		return null;
	}

}
