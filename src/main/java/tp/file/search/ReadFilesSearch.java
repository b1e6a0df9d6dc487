/*
 * Walks a base folder tree and, for each .txt file, sends standard output to a matching .tpse file
 * in the label folder before handing the file to SearchLabel.readTxtFile. The redirect must come
 * first so that whatever is printed to System.out during that call lands in that file.
 */
package tp.file.search;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;

/**
 *  遍历文件夹下的文件
 */
public class ReadFilesSearch {
	static String basePath = "D:\\天平\\文书\\2016.6";
	static String labelPath = basePath + "\\处理标签全0627";

	/**
	 * 获取基本文件夹自动创建处理文件夹，调用遍历方法
	 */
	public static void main(String[] args) {
		try {
			// 写入处理文件夹
			new File(labelPath).mkdirs(); // 按照路径创建文件夹
			// The label folder is inside basePath, so this walk visits it too; its .tpse files
			// fail the .txt check.
			findFile(new File(basePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 递归遍历文件夹，调用文件解析方法
	 * @param dir
	 * @throws IOException
	 */
	public static void findFile(File dir) throws IOException {
		for (File temp : dir.listFiles()) {
			if (!temp.isFile()) {
				findFile(temp);
			}
			if (temp.isFile() && temp.getAbsolutePath().endsWith(".txt")) {
				writeInFile3(temp);  // 单个文件中写入单个文件
				SearchLabel.readTxtFile(temp);
			}
		}
	}

	/**
	 * 将标准输出重定向到一个文件中
	 */
	public static void writeInFile() {
		try {
			PrintStream ps = new PrintStream(basePath + "\\处理2" + System.currentTimeMillis() + ".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void writeInFile2(String s) {
		try {
			PrintStream ps = new PrintStream(s + "\\处理" + System.currentTimeMillis() + ".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将标准输出重定向到单个tpse文件中
	 * @param f
	 */
	public static void writeInFile3(File f) {
		try {
			// The name is cut at the first ".txt", so a.txt becomes a.tpse, and a.txt.txt also
			// becomes a.tpse.
			PrintStream ps = new PrintStream(
					labelPath + "\\" + f.getName().substring(0, f.getName().indexOf(".txt")) + ".tpse");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
