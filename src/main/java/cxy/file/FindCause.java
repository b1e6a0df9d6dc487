package cxy.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import tp.util.FileCharsetDetector;

// 去掉文件中连续重复的行，写到输出目录下的同名文件


public class FindCause {

	/**
	 * Collapses each run of identical consecutive lines to one line. Equal lines separated by
	 * another line both stay, so a,a,b,a becomes a,b,a.
	 */
	public static void readTxtFile(File filePath) {
	
		String txt = "";
		try {
			String encoding = new FileCharsetDetector().guestFileEncoding(filePath);
			System.out.println(filePath.getName()+":"+encoding);
			File file = filePath;
			if (file.isFile() && file.exists()) {
				// 判断文件是否存在
				InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
				BufferedReader bufferedReader = new BufferedReader(read);
				String lastlineTxt =null;
				String lineTxt0 = null;
			
				while ((lineTxt0 = bufferedReader.readLine()) != null) {
					
			
					
					// lastlineTxt starts as null, so the first line is always kept.
					if (lineTxt0.equals(lastlineTxt))
						continue;
					txt = txt + lineTxt0 + "\r\n";
					lastlineTxt = lineTxt0;
				}
				read.close();
				
				// 写到输出目录
				FileOutputStream fos = new FileOutputStream (ReadFile.outputPath+"/"+file.getName());
				// The result goes to ReadFile.outputPath under the same file name, replacing any
				// earlier file. That folder must already exist, and every line ends with \r\n.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
				// 写入中文字符时解决中文乱码问题
				writer.write(txt);
				writer.close();
				
				
			} else {
				System.out.println("找不到指定的文件");
			}
		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}
		
	}

}
