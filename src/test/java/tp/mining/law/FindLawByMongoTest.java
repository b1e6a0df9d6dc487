/*
 * Tests the provision miner FindLawByMongo on a judgment whose content cites three marriage-law
 * provisions and whose 本院认为 section cites one procedure-law provision. Provisions found in the
 * content go under 相关法条 with character offsets, and those found in the reasoning go under 引用法条.
 * Article, paragraph and item numbers are stored as level1 to level3 integers, converted from
 * Chinese numerals. The counting maps are static fields, so their totals build up across calls in
 * the same run.
 */
package tp.mining.law;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;
import tp.util.ALB2ChineseNumber;

public class FindLawByMongoTest {

	static final String CONTENT = "原告诉称，依照《中华人民共和国婚姻法》第三十二条第二款、第三十六条和第三十七条的规定，请求离婚。";

	static Document judgment(String id) {
		return new Document("_id", id).append("content", CONTENT).append("segdata",
				new Document("本院认为", "本院认为，依照《中华人民共和国民事诉讼法》第一百四十四条第（一）项的规定，判决如下："));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void readDocReturnListsRelatedAndQuotedProvisions() {
		Document law = FindLawByMongo.readDocReturn(judgment("1"));

		// The first item runs from the book-title mark to the 、 that ends it, so start and end are
		// offsets into content.
		Document related = ((List<Document>) law.get("mininglabel.相关法条")).get(0);
		assertEquals("中华人民共和国婚姻法第三十二条第二款", related.get("text"));
		assertEquals("中华人民共和国婚姻法", related.get("name"));
		assertEquals(32, related.get("level1"));
		assertEquals(2, related.get("level2"));
		assertEquals(CONTENT.indexOf("《"), related.get("start"));
		assertEquals(CONTENT.indexOf("、"), related.get("end"));
		List<Document> listed = (List<Document>) law.get("mininglabel.相关法条");
		assertEquals(3, listed.size());
		// Later items reuse the law name. Each starts at its own 第 and ends where the following 和
		// or 的规定 begins.
		assertEquals("中华人民共和国婚姻法第三十六条", listed.get(1).get("text"));
		assertEquals(CONTENT.indexOf("第三十六条"), listed.get(1).get("start"));
		assertEquals(CONTENT.indexOf("和第"), listed.get(1).get("end"));
		assertEquals(37, listed.get(2).get("level1"));
		assertEquals(CONTENT.indexOf("的规定"), listed.get(2).get("end"));
		Document quoted = ((List<Document>) law.get("mininglabel.引用法条")).get(0);
		// 第（一）项 is read as item 1 and stored as level3.
		assertEquals("中华人民共和国民事诉讼法第一百四十四条第（一）项", quoted.get("text"));
		assertEquals(144, quoted.get("level1"));
		assertEquals(1, quoted.get("level3"));
		// Provisions quoted from the reasoning carry no offsets.
		assertEquals(null, quoted.get("start"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void readDocWritesToOrigin2OrTheGivenCollection() {
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> other = MongoTestServer.coll("datamining", "其他");
		origin.insertOne(judgment("1"));
		other.insertOne(judgment("2"));

		FindLawByMongo.readDoc(origin.find().first());
		// The one-argument form writes to origin2, and the two-argument form writes to the
		// collection it is given.
		FindLawByMongo.readDoc(other.find().first(), other);

		for (MongoCollection<Document> c : new MongoCollection[] { origin, other }) {
			Document mining = (Document) c.find().first().get("mininglabel");
			assertEquals("中华人民共和国婚姻法", ((List<Document>) mining.get("相关法条")).get(0).get("name"));
			assertEquals(1, ((List<Document>) mining.get("引用法条")).size());
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	public void readLawMergesIntoMininglabelAndTheCountersAddUp() {
		// An existing 所有法条 value is kept unchanged, and the mined lists are added beside it.
		Document doc = judgment("3").append("mininglabel", new Document("所有法条", "《中华人民共和国婚姻法》,《中华人民共和国刑法》"));
		Document mining = FindLawByMongo.readLaw(doc);
		assertEquals("《中华人民共和国婚姻法》,《中华人民共和国刑法》", mining.get("所有法条"));
		assertEquals("中华人民共和国婚姻法", ((List<Document>) mining.get("相关法条")).get(0).get("name"));

		// These totals build up in static maps across these calls and any earlier ones in the run.
		// getLawMap counts the criminal law once, from its single mention in 所有法条.
		FindLawByMongo.getMining(doc);
		FindLawByMongo.getMiningLaw(doc);
		FindLawByMongo.getMiningLaw(doc);
		assertEquals(Integer.valueOf(6), FindLawByMongo.getMiningLawMap.get("中华人民共和国婚姻法"));
		assertEquals(Integer.valueOf(1), FindLawByMongo.getLawMap.get("《中华人民共和国刑法》"));
		// createReturn keeps the marked names 民法通则 and the marriage law, in text order and joined
		// by a comma, and drops 国务院决定.
		assertEquals("《民法通则》,《中华人民共和国婚姻法》", FindLawByMongo.createReturn("依据《民法通则》和《中华人民共和国婚姻法》及《国务院决定》"));
	}

	@Test
	public void createFullLawWritesTheNumbersAsTheyAreRead() {
		// -1 marks an unused level. Numbers are written in Chinese numerals, so 1001 becomes 一千零一
		// and item 10 is shown as （十）.
		assertEquals("中华人民共和国婚姻法第十二条第一款", FindLawByMongo.createFullLaw("中华人民共和国婚姻法", 12, 1, -1, -1));
		assertEquals("中华人民共和国民法典第一千零一条第（十）项", FindLawByMongo.createFullLaw("中华人民共和国民法典", 1001, -1, 10, -1));
		assertEquals("十万", ALB2ChineseNumber.toChinese(100000));
	}
}
