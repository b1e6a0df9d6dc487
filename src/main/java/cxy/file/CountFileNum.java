/*
 * Counts .txt files under a fixed root by recursing into subdirectories, skipping any directory
 * named 处理, and prints the static total.
 */
package cxy.file;

import java.io.File;
import java.io.IOException;

public class CountFileNum {
	static String basePath  = "D:\\天平\\文书\\201601-05";
	static int count = 0;

	public static void main(String[] args) {

		try {
			CountFileNum.findFile(new File(basePath));
			System.out.println("count:"+count);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// 递归统计目录下的txt文件数，跳过名为“处理”的文件夹
	public static void findFile(File dir) throws IOException {

		File[] dirFiles = dir.listFiles();

		for (File temp : dirFiles) {

			if (!temp.isFile()) {
				if(temp.getName().equals("处理")){
					continue;
				}else{
					findFile(temp);
				}
			} 

			// The suffix check is case-sensitive, so names ending in ".TXT" are not counted.
			if (temp.isFile() && temp.getAbsolutePath().endsWith(".txt")) {
				count++;
			} 
		}

	}
}
