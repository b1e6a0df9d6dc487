/*
 * Tests the label-writing steps of FindLabelByMongo2 against the origin2 collection of the wenshu
 * database, which is seeded before each test with a theft judgment, a divorce judgment and a
 * compensation decision under fixed ids. Each readDoc variant is given a document. The test then
 * reads the stored copy back by id, so the asserts show which step writes which field, either into
 * basiclabel or at the top level of the document.
 */
package tp.file.label;

import static org.junit.Assert.assertEquals;
import static tp.file.label.Judgments.compensation;
import static tp.file.label.Judgments.divorce;
import static tp.file.label.Judgments.label;
import static tp.file.label.Judgments.theft;

import java.util.Arrays;
import java.util.List;

import org.bson.Document;
import org.junit.Before;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class FindLabelByMongo2Test {

	/**
	 * Reassigned by seed before each test and shared by every test method.
	 */
	MongoCollection<Document> origin;

	@Before
	public void seed() {
		origin = MongoTestServer.coll("wenshu", "origin2");
		origin.insertMany(Arrays.asList(theft("a-1"), divorce("a-2"), compensation("a-3")));
	}

	/**
	 * Reads the copy held in origin by _id, so the asserts see what the code under test stored
	 * rather than the in-memory argument. Returns null when no document has that id.
	 */
	Document stored(String id) {
		return origin.find(new Document("_id", id)).first();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void readDocsWriteCourtDateJudgesAndCaseType() {
		// Every seeded document passes through these three steps in this order. The asserts that
		// follow on court, date, judges and casetype2 rely on the combined run.
		for (Document d : origin.find()) {
			FindLabelByMongo2.readDoc(d);
			FindLabelByMongo2.readDoc2(d);
			FindLabelByMongo2.readDoc5(d);
		}
		assertEquals("北京市海淀区人民法院", label(stored("a-1")).get("court"));
		assertEquals("二〇一六年五月十二日", label(stored("a-1")).get("judgedate_china2"));
		assertEquals(4, ((List<Document>) label(stored("a-1")).get("judgemember")).size());
		assertEquals("民事", label(stored("a-2")).get("casetype2"));
		assertEquals("赔偿", label(stored("a-3")).get("casetype2"));

		// A divorce copy with the judge and clerk lines removed. After readDoc2 runs on it, a-2 is
		// still expected to hold the Chinese-numeral judgment date.
		Document noJudges = divorce("a-2");
		noJudges.put("content", Judgments.DIVORCE.replace("审判员赵乙\n", "").replace("书记员钱丙\n", ""));
		FindLabelByMongo2.readDoc2(noJudges);
		assertEquals("二〇一六年五月十二日", label(stored("a-2")).get("judgedate_china2"));
	}

	@Test
	public void readDoc3To7WriteTheirCheckFields() {
		FindLabelByMongo2.readDoc3(theft("a-1"));
		FindLabelByMongo2.readDoc4(divorce("a-2"));
		FindLabelByMongo2.readDoc6(compensation("a-3"));
		assertEquals("北京市海淀区人民法院", stored("a-1").get("court6"));
		assertEquals("海淀区人民法院", stored("a-2").get("court6"));
		assertEquals("（2016）京委赔1号", stored("a-3").get("caseid5"));

		// c-1 holds a caseid that is not a case number, while a-1 is passed with a well-formed
		// one. Only the mismatching value is expected to land in caseidnotmatch2.
		origin.insertOne(new Document("_id", "c-1").append("caseid", "不是案号"));
		FindLabelByMongo2.readDoc7(stored("c-1"));
		FindLabelByMongo2.readDoc7(new Document("_id", "a-1").append("caseid", "（2016）京0108刑初100号"));
		assertEquals("不是案号", stored("c-1").get("caseidnotmatch2"));
		assertEquals(null, stored("a-1").get("caseidnotmatch2"));
	}

	@Test
	public void backupsTakesTheCaseTypeFromTheFirstKeyOfTheCaseId() {
		// Removing 民事 from the divorce text also shortens the title to the one asserted below.
		// This leaves the 民 in the case number as the only source of the 民事 casetype, while the
		// old labels are mere placeholders.
		Document d = Judgments.judgment("a-2", "（2016）京0108民初123号", Judgments.DIVORCE.replace("民事", ""), "x", "x", "x", "x");
		FindLabelByMongo2.backups(d);
		Document l = label(stored("a-2"));
		assertEquals("民事", l.get("casetype"));
		assertEquals("离婚纠纷", l.get("casecause"));
		assertEquals("（2016）京0108民初123号", l.get("caseid"));
		assertEquals("2016-05-12", l.get("judgedate_num"));
		assertEquals("张某与李某离婚纠纷一审判决书", l.get("title"));
	}
}
