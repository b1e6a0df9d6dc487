/*
 * Walks a fixed folder tree and hands each .txt file it meets to FindCause.readTxtFile, which
 * writes its result under outputPath. main creates outputPath first because readTxtFile needs that
 * folder to exist. Since outputPath lies inside basePath, files already written there can be
 * visited again by the same walk.
 */
package cxy.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

// 递归处理文件夹下的所有txt文件

public class ReadFile {

	static String basePath  = "D:/天平/案由词库0703/原始/新3";
	static String outputPath  = basePath+"/新4";

	public static void main(String[] args) {
		
		try {
			new File(outputPath).mkdirs();
			ReadFile.findFile(new File(basePath));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void findFile(File dir) throws IOException {
		
		
		File[] dirFiles = dir.listFiles();
		
		for (File temp : dirFiles) {

			if (!temp.isFile()) {
				findFile(temp);
			}
				if (temp.isFile() && temp.getAbsolutePath().endsWith(".txt")) {
					FindCause.readTxtFile(temp);
				} 
			}

		}
	
	// 将标准输出重定向到文件
	public static void writeInFile3(File file) throws UnsupportedEncodingException{
		try {
			PrintStream ps = new PrintStream(outputPath+"/"+file.getName(),"UTF-8");
			// Replaces System.out for the rest of the process, so every later print goes to the
			// named file in outputPath.
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	

}
