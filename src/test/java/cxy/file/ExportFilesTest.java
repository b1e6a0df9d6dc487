package cxy.file;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.bson.Document;
import org.junit.After;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import jxl.Sheet;
import jxl.Workbook;
import tp.MongoTestServer;
import tp.TestFiles;

public class ExportFilesTest {

	static final String COUNT_DIR = "D:\\天平\\文书\\201601-05";

	@After
	public void cleanUp() {
		TestFiles.delete("D:/案件特征");
		TestFiles.delete("D:/天平");
		TestFiles.delete(COUNT_DIR);
	}

	@Test
	public void teZhengWritesFeatureSheetAndText() throws Exception {
		MongoCollection<Document> sample = MongoTestServer.coll("datamining", "sampledata");
		sample.insertMany(Arrays.asList(
				new Document("_id", "1").append("content", "离婚案全文")
						.append("basiclabel", new Document("casecause", "离婚纠纷").append("title", "张某与李某离婚纠纷一审民事判决书"))
						.append("mininglabel", new Document("案件特征", Arrays.asList("感情破裂", "分居两年"))),
				new Document("_id", "2").append("content", "借贷全文")
						.append("basiclabel", new Document("casecause", "民间借贷纠纷").append("title", "借贷"))
						.append("mininglabel", new Document("案件特征", Arrays.asList("借条")))));

		TeZheng.main(new String[0]);

		String dir = "D:/案件特征/张某与李某离婚纠纷一审民事判决书/张某与李某离婚纠纷一审民事判决书";
		Workbook wb = Workbook.getWorkbook(new File(dir + ".xls"));
		Sheet sheet = wb.getSheet(0);
		assertEquals("案件特征", sheet.getCell(0, 0).getContents());
		assertEquals("分居两年", sheet.getCell(0, 2).getContents());
		wb.close();
		assertEquals("离婚案全文", TestFiles.read(dir + ".txt"));
		assertEquals(false, new File("D:/案件特征/借贷").exists());
	}

	@Test
	public void xingZhengWritesEachPoliceCaseText() throws Exception {
		new File("D:/天平").mkdirs();
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		origin.insertMany(Arrays.asList(
				new Document("_id", "1").append("path", "/data/20171023/北京/行政案件/（2016）京0108行初1号_a1.txt")
						.append("content", "治安全文").append("basiclabel", new Document("casecause", "治安管理（治安）")),
				new Document("_id", "2").append("path", "/data/x/民事_b2.txt").append("content", "民事全文")
						.append("basiclabel", new Document("casecause", "离婚纠纷"))));

		XingZheng.main(new String[0]);

		assertEquals("治安全文", TestFiles.read("D:/天平/（2016）京0108行初1号_a1.txt.txt"));
		assertEquals(1, new File("D:/天平").list().length);
	}

	@Test
	public void countFileNumCountsTxtFilesOutsideTheProcessedFolder() throws Exception {
		TestFiles.write(COUNT_DIR + "/北京/a.txt", "a", "UTF-8");
		TestFiles.write(COUNT_DIR + "/b.txt", "b", "UTF-8");
		TestFiles.write(COUNT_DIR + "/b.doc", "b", "UTF-8");
		TestFiles.write(COUNT_DIR + "/处理/c.txt", "c", "UTF-8");
		String printed = TestFiles.stdout(() -> CountFileNum.main(new String[0]));
		assertEquals("count:2", printed.trim());
	}
}
