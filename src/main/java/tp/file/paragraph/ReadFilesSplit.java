/*
 * Walks a directory tree of judgment text files and hands each .txt file to
 * SplitParagraphMap0710.readTxtFile, allowing each file one second before moving on. main creates
 * the output directories, points System.out at a timestamped log, constructs WriteToMongoSplit,
 * then starts the recursive walk at basePath. The walk is depth-first and sequential: each file
 * gets its own single-thread executor, and the static counter numbers files in visit order. The
 * writeInFile variants and writeErrorToFile each swap System.out for a new file stream, so
 * whichever ran last receives all later output.
 */
package tp.file.paragraph;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ReadFilesSplit {
	
	/**
	 * errorPath holds the redirected stdout log; main creates both errorPath and splitPath before
	 * anything is written.
	 */
	static String basePath="/home/cloud/wenshu/20160121";
	static String errorPath="/home/cloud/baselabel_code/error_split";
	static String splitPath="/home/cloud/baselabel_code/temp_split";
    /**
     * Shared across every recursion level, so numbering continues through subdirectories; the
     * post-increment makes the first file number 0.
     */
    static int count =0;
	
	public static void main(String[] args) throws InterruptedException{
		try{
			new File(errorPath).mkdirs();
			new File(splitPath).mkdirs();
			// Must follow mkdirs, since PrintStream does not create directories. From here on
			// System.out goes to a timestamped .dat file in errorPath, so progress and timeout
			// lines land there.
			writeErrorToFile();
			
			new WriteToMongoSplit(); // opens the MongoDB client now, not inside the first file's second
			findFile(new File(basePath));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
    
	public static void findFile(File dir) throws IOException,InterruptedException{
		File[] dirFiles = dir.listFiles();
		// A subdirectory is walked completely, after a 10 ms pause, before the loop reaches the
		// next sibling entry.
		for(File temp : dirFiles){
			if(temp.isDirectory()){
				Thread.sleep(10);
				findFile(temp);
			}
			if (temp.isFile() && temp.getAbsolutePath().endsWith(".txt")){
				System.out.println(count++ +":"+temp.getAbsolutePath());
				// A fresh executor per file ties a timed-out task to its own thread: cancel(true)
				// interrupts that thread, and shutdown in finally stops the executor taking new
				// work without waiting for it.
				ExecutorService executor = Executors.newSingleThreadExecutor();
				FutureTask<String> future = new FutureTask<String>(
						new Callable<String>() {//使用Callable接口作为构造参数
							public String call() {
								return SplitParagraphMap0710.readTxtFile(temp);
							}});
					executor.execute(future);
					try {
					     // The returned string is discarded; only finishing in time matters. Each
					     // of the three failures logs the path and cancels, then the loop goes on
					     // to the next entry.
					     future.get(1000, TimeUnit.MILLISECONDS);//取得结果，同时设置超时执行时间为1秒
				         } 
					catch (InterruptedException e) {
				    	 System.out.println("InterruptedException："+temp.getAbsolutePath());
				         future.cancel(true);
				         } catch (ExecutionException e) {
				        	 System.out.println("ExecutionException："+temp.getAbsolutePath());
				        	 future.cancel(true);
				         } catch (TimeoutException e) {
				        	 System.out.println("TimeoutException："+temp.getAbsolutePath());
				        	 future.cancel(true);
				         } finally {
				    	 executor.shutdown();
				         }
			}
		}
	}
	
	/**
	 * Replaces System.out with a timestamped .dat stream named from basePath; on
	 * FileNotFoundException the trace is printed and System.out stays as it was.
	 */
	public static void writeInFile(){
		PrintStream ps;
		try {
			ps = new PrintStream(basePath+"\\处理2"+System.currentTimeMillis()+".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as writeInFile, but the directory comes from s and the name prefix differs.
	 */
	public static void writeInFile2(String s){
		PrintStream ps;
		try {
			ps = new PrintStream(s+"\\处理"+System.currentTimeMillis()+".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public static void writeInFile3(File f){
		PrintStream ps;
		try {
			// Keeps the name up to the first ".txt", so "a.txt" becomes errorPath/a.tpse. A name
			// without ".txt" gives indexOf -1 and substring throws.
			ps= new PrintStream(errorPath+"/"+f.getName().substring(0, f.getName().indexOf(".txt"))+".tpse");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The name is the current epoch milliseconds, so separate runs write separate logs unless two
	 * start in the same millisecond.
	 */
	public static void writeErrorToFile(){
		PrintStream ps;
		try {
			ps = new PrintStream(errorPath+"/"+System.currentTimeMillis()+".dat");
			System.setOut(ps);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
