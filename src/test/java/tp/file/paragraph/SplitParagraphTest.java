/*
 * Tests the paragraph splitters on one divorce judgment, written as a GBK file under a fixed
 * directory; the file name holds the case number, then the id after the underscore.
 * SplitParagraphMap0710 is checked in full. It writes a .tpse file with bracketed section headers
 * into ReadFilesSplit.splitPath, and it stores each CRLF-terminated section in wenshu.baselabel3
 * under the id. SplitParagraph only prints. For SplitParagraph1, SplitParagraphMap0709 and
 * SplitParagraphMapTxt, only the opening of three stored sections is checked.
 */
package tp.file.paragraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bson.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;
import tp.TestFiles;

public class SplitParagraphTest {

	static final String DIR = "D:/wenshu/20160121";
	/**
	 * Each section opens on its own line with the marker phrase that the asserts expect at the
	 * start of the stored section: 经审理查明, 本院认为, the judge lines, the date, 书记员 and 附.
	 */
	static final String JUDGMENT = "北京市海淀区人民法院\n民事判决书\n（2016）京0108民初123号\n原告张某，女。\n被告李某，男。\n"
			+ "原告张某与被告李某离婚纠纷一案，本院受理后依法审理。\n经审理查明，原、被告于2010年登记结婚。\n"
			+ "本院认为，原、被告感情确已破裂。依照《中华人民共和国婚姻法》第三十二条之规定，判决如下：\n"
			+ "准予原告张某与被告李某离婚。\n案件受理费150元，由原告负担。\n审判长王甲\n审判员赵乙\n二〇一六年五月十二日\n书记员钱丙\n附：相关法律条文\n";

	/** The usual layout: a first-instance title, a party's claim naming a fact, reasoning apart from the decision line. */
	static final String FIRST_INSTANCE = "张某与李某离婚纠纷一审民事判决书\n" + JUDGMENT
			.replace("依法审理。\n", "依法审理。\n原告诉称，请求确认被告下落不明的事实。\n").replace("破裂。依照", "破裂。\n依照");

	MongoCollection<Document> baselabel3;

	@Before
	public void setUp() {
		baselabel3 = MongoTestServer.coll("wenshu", "baselabel3");
		// Creates the .tpse output directory up front. cleanUp removes only the two .tpse files,
		// not this directory.
		new File(ReadFilesSplit.splitPath).mkdirs();
	}

	@After
	public void cleanUp() {
		// Deletes the whole input tree plus the two .tpse files the tests can produce.
		TestFiles.delete("D:/wenshu");
		new File(ReadFilesSplit.splitPath + "/（2016）京0108民初123号_abc-123.tpse").delete();
		new File(ReadFilesSplit.splitPath + "/（2016）京0108民初124号_abc-124.tpse").delete();
	}

	@Test
	public void splitsAJudgmentIntoTpseAndBaselabel3() throws Exception {
		File f = TestFiles.write(DIR + "/（2016）京0108民初123号_abc-123.txt", JUDGMENT, "GBK");

		// 成功 is the expected return when the file is split and stored.
		assertEquals("成功", SplitParagraphMap0710.readTxtFile(f));

		String tpse = TestFiles.read(ReadFilesSplit.splitPath + "/（2016）京0108民初123号_abc-123.tpse");
		assertTrue(tpse.contains("【本院查明】\r\n经审理查明"));
		Document d = baselabel3.find(new Document("_id", "abc-123")).first();
		assertEquals("经审理查明，原、被告于2010年登记结婚。\r\n", d.get("本院查明"));
		assertTrue(d.getString("本院认为").startsWith("本院认为，原、被告感情确已破裂。"));
		assertEquals("准予原告张某与被告李某离婚。\r\n案件受理费150元，由原告负担。\r\n", d.get("审理结果"));
		assertEquals("审判长王甲\r\n审判员赵乙\r\n", d.get("审判人员"));
		assertEquals("二〇一六年五月十二日\r\n", d.get("裁判日期"));
		assertEquals("书记员钱丙\r\n", d.get("书记员"));
		assertEquals("附：相关法律条文\r\n", d.get("附"));
		// The stored oldfilepath is the absolute path of the input file.
		assertEquals(f.getAbsolutePath(), d.get("oldfilepath"));

		// a file that fails to store leaves nothing behind for the next one
		SplitParagraphMap0710.readTxtFile(f);
		File g = TestFiles.write(DIR + "/（2016）京0108民初124号_abc-124.txt", JUDGMENT.replace("附：相关法律条文\n", ""), "GBK");
		SplitParagraphMap0710.readTxtFile(g);
		assertNull(baselabel3.find(new Document("_id", "abc-124")).first().get("附"));
	}

	@Test
	public void theOtherSplittersMarkTheSameSections() throws Exception {
		File f = TestFiles.write(DIR + "/（2016）京0108民初123号_abc-123.txt", FIRST_INSTANCE, "GBK");
		String printed = TestFiles.stdout(() -> SplitParagraph.readTxtFile(f));
		// Section text keeps CRLF inside, but each printed section ends with the platform line
		// separator. In this printer's output the two judge lines are joined with no break.
		assertTrue(printed, printed.contains("【本院查明】\r\n经审理查明，原、被告于2010年登记结婚。" + System.lineSeparator() + "【本院认为】"));
		assertTrue(printed, printed.contains("【审判人员】\r\n审判长王甲审判员赵乙" + System.lineSeparator()));

		for (int i = 0; i < 3; i++) {
			// The collection is cleared before each splitter runs, so each splitter's own document
			// is the one found under the same id.
			baselabel3.deleteMany(new Document());
			if (i == 0) {
				SplitParagraph1.readTxtFile(f);
			} else if (i == 1) {
				SplitParagraphMap0709.readTxtFile(f);
			} else {
				SplitParagraphMapTxt.readTxtFile(f);
			}
			Document d = baselabel3.find(new Document("_id", "abc-123")).first();
			assertTrue("splitter " + i, d.getString("本院查明").startsWith("经审理查明"));
			assertTrue("splitter " + i, d.getString("本院认为").startsWith("本院认为"));
			assertTrue("splitter " + i, d.getString("书记员").startsWith("书记员钱丙"));
		}
	}
}
