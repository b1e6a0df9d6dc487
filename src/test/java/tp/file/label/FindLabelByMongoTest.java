/*
 * Tests the label steps of FindLabelByMongo on the seeded origin2 judgments. Each test runs one
 * step on a fresh fixture with a seeded id and reads back the stored basiclabel; findBasicLabel
 * and backups1227 are the exceptions, and their return values are checked instead. The asserts
 * show that readDoc stores the raw court line and readDoc3 expands it, that readDoc2 fills in the
 * date and the judge list, and that readDoc4 writes the case number either to a separate
 * datamining collection or into a given one. They also show that backups writes eleven labels in
 * one call.
 */
package tp.file.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

public class FindLabelByMongoTest {

	MongoCollection<Document> origin;

	@Before
	public void seed() {
		origin = MongoTestServer.coll("wenshu", "origin2");
		origin.insertMany(Arrays.asList(theft("a-1"), divorce("a-2"), compensation("a-3")));
	}

	/**
	 * Returns the stored copy's basiclabel rather than the whole document. If the id is absent,
	 * label is called on null and throws NullPointerException.
	 */
	Document stored(String id) {
		return label(origin.find(new Document("_id", id)).first());
	}

	@Test
	public void readDocTakesTheCourtLineAndReadDoc3FormatsIt() {
		// The divorce fixture's court line is in the short district form, so readDoc stores it
		// exactly as written. Only readDoc3 turns it into the full city-prefixed name.
		FindLabelByMongo.readDoc(divorce("a-2"));
		assertEquals("海淀区人民法院", stored("a-2").get("court"));
		FindLabelByMongo.readDoc3(divorce("a-2"));
		assertEquals("北京市海淀区人民法院", stored("a-2").get("court"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void readDoc2FindsJudgmentDateAndJudges() {
		FindLabelByMongo.readDoc2(theft("a-1"));
		assertEquals("二〇一六年五月十二日", stored("a-1").get("judgedate_china2"));
		// The theft text yields four entries. The first is the presiding-judge line and the last
		// is the clerk line, each holding a role under 身份 and a name under 姓名.
		List<Document> judges = (List<Document>) stored("a-1").get("judgemember");
		assertEquals(4, judges.size());
		assertEquals("审判长", judges.get(0).get("身份"));
		assertEquals("王甲", judges.get(0).get("姓名"));
		assertEquals("书记员", judges.get(3).get("身份"));

		Document noJudges = divorce("a-2");
		noJudges.put("content", Judgments.DIVORCE.replace("审判员赵乙\n", "").replace("书记员钱丙\n", ""));
		FindLabelByMongo.readDoc2(noJudges);
		assertEquals("二〇一六年五月十二日", stored("a-2").get("judgedate_china2"));
	}

	@Test
	public void readDoc4WritesTheCaseIdToCaseidOrToTheCollection() {
		// Without a collection argument, readDoc4 writes to datamining.caseid keyed by the
		// judgment id. When origin is passed, it writes into that document's basiclabel.
		MongoCollection<Document> caseid = MongoTestServer.coll("datamining", "caseid");
		FindLabelByMongo.readDoc4(theft("a-1"));
		assertEquals("（2016）京0108刑初100号", caseid.find(new Document("_id", "a-1")).first().get("caseid"));
		FindLabelByMongo.readDoc4(divorce("a-2"), origin);
		assertEquals("（2016）京0108民初123号", stored("a-2").get("caseid"));
	}

	@Test
	public void readDoc5SetsCasetype2FromTheCaseId() {
		// casetype2 is expected to follow the kind of each case number: the theft number gives 刑事,
		// the divorce number 民事 and the compensation number 赔偿.
		for (Document d : origin.find()) {
			FindLabelByMongo.readDoc5(d);
		}
		assertEquals("刑事", stored("a-1").get("casetype2"));
		assertEquals("民事", stored("a-2").get("casetype2"));
		assertEquals("赔偿", stored("a-3").get("casetype2"));
	}

	@Test
	public void backupsWritesTheElevenBasicLabels() {
		FindLabelByMongo.backups(theft("a-1"));
		Document l = stored("a-1");
		assertEquals("北京市海淀区人民法院", l.get("court"));
		assertEquals("（2016）京0108刑初100号", l.get("caseid"));
		assertEquals("盗窃罪", l.get("casecause"));
		assertEquals("刑事", l.get("casetype"));
		assertEquals("判决书", l.get("doctype"));
		assertEquals("一审", l.get("procedure"));
		assertEquals("2016年3月1日", l.get("acceptdate_china"));
		assertEquals("二〇一六年五月十二日", l.get("judgedate_china"));
		assertEquals("2016-05-12", l.get("judgedate_num"));
		assertEquals("张三盗窃罪一审刑事判决书", l.get("title"));
		assertEquals(4, ((List<?>) l.get("judgemember")).size());
	}

	@Test
	public void findBasicLabelReturnsTheLabels() {
		// The returned casecause is 刑事赔偿 from the text, not the fixture's old 行政赔偿. The stored a-3
		// still has no court, so findBasicLabel does not write back to origin.
		Document l = label(FindLabelByMongo.findBasicLabel(compensation("a-3")));
		assertEquals("北京市高级人民法院", l.get("court"));
		assertEquals("赔偿", l.get("casetype"));
		assertEquals("刑事赔偿", l.get("casecause"));
		assertEquals("决定书", l.get("doctype"));
		assertEquals("2016-05-12", l.get("judgedate_num"));
		assertNull(stored("a-3").get("court"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void findDemoLabelWritesProvisionsCourtAndCaseType() {
		FindLabelByMongo.findDemoLabel(theft("a-1"));
		// Read directly from origin because the provisions sit under mininglabel, outside
		// basiclabel.
		Document d = origin.find(new Document("_id", "a-1")).first();
		assertEquals("北京市海淀区人民法院", label(d).get("court"));
		assertEquals("刑事", label(d).get("casetype"));
		// The first related provision joins the law name from the book-title marks with the
		// article number in Chinese numerals.
		Document law = ((List<Document>) ((Document) d.get("mininglabel")).get("相关法条")).get(0);
		assertEquals("中华人民共和国刑法第二百六十四条", law.get("text"));
	}

	@Test
	public void backups1227ReturnsTheSecondLabels() {
		// The returned document holds casetype2, casecause2 and doctype2 read from the text. For
		// the theft case the second casecause agrees with the old one.
		Document l = FindLabelByMongo.backups1227(compensation("a-3"));
		assertEquals("赔偿", l.get("casetype2"));
		assertEquals("刑事赔偿", l.get("casecause2"));
		assertEquals("决定书", l.get("doctype2"));
		assertEquals("盗窃罪", FindLabelByMongo.backups1227(theft("a-1")).get("casecause2"));
	}
}
