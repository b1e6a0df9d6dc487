/*
 * Tests the two steps that build wenshu.tpse. CreateTPSE copies origin2 judgments whose casecause
 * is 离婚纠纷 into tpse as flat records. CreateTPSE2 then rewrites the tpse records in place. The
 * fixture gives each judgment a five-member panel, so the asserts show how roles are sorted into
 * chief judge, judges and clerk.
 */
package tp.file.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class CreateTPSETest {

	/**
	 * Builds an origin2 judgment whose case number and content include the id. Its 实习书记员 member is
	 * expected to be left out of both judge and clerk.
	 */
	static Document divorce(String id, String cause) {
		Document label = new Document("casecause", cause).append("caseid", "（2016）京0108民初" + id + "号")
				.append("court", "北京市海淀区人民法院").append("casetype", "民事").append("doctype", "判决书")
				.append("procedure", "一审").append("title", "张某与李某离婚纠纷一审民事判决书")
				.append("acceptdate_china", "2016年3月5日").append("judgedate_china", "二〇一六年五月十二日")
				.append("judgemember", Arrays.asList(new Document("姓名", "王甲").append("法院", "海淀").append("身份", "审判长"),
						new Document("姓名", "赵乙").append("法院", "海淀").append("身份", "审判员"),
						new Document("姓名", "孙丁").append("法院", "海淀").append("身份", "审判员"),
						new Document("姓名", "周戊").append("法院", "海淀").append("身份", "实习书记员"),
						new Document("姓名", "钱丙").append("法院", "海淀").append("身份", "书记员")));
		Document seg = new Document("当事人", "原告张某，被告李某。").append("本院认为", "夫妻感情确已破裂。")
				.append("裁判结果", "准予离婚。");
		return new Document("_id", id).append("content", "全文" + id).append("basiclabel", label).append("segdata", seg);
	}

	@Test
	public void flattensDivorceCasesIntoTpse() {
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> tpse = MongoTestServer.coll("wenshu", "tpse");
		origin.insertMany(Arrays.asList(divorce("1", "离婚纠纷"), divorce("2", "离婚纠纷"), divorce("3", "民间借贷纠纷")));

		CreateTPSE.main(new String[0]);

		// Only the two divorce cases are copied; case 3, a loan dispute, is skipped.
		assertEquals(2, tpse.countDocuments());
		assertNull(tpse.find(new Document("_id", "3")).first());
		Document d = tpse.find(new Document("_id", "1")).first();
		assertEquals("王甲", d.get("chiefjudge"));
		// The judges are joined with semicolons in panel order, and the 审判长 goes to chiefjudge
		// alone.
		assertEquals("赵乙;孙丁", d.get("judge"));
		assertEquals("钱丙", d.get("clerk"));
		// Both dates are expected in numeric year-month-day form, converted from the Chinese
		// labels, including the 〇-digit judgment date.
		assertEquals("2016-03-05", d.get("acceptdate"));
		assertEquals("2016-05-12", d.get("judgedate"));
		assertEquals("一审", d.get("proceduretype"));
		// The segment fields are copied by name: 当事人 becomes involved_person, 本院认为 becomes
		// court_consider and 裁判结果 becomes judge_decision.
		assertEquals("原告张某，被告李某。", d.get("involved_person"));
		assertEquals("夫妻感情确已破裂。", d.get("court_consider"));
		assertEquals("准予离婚。", d.get("judge_decision"));
		assertEquals("全文1", d.get("content"));
	}

	@Test
	public void createTpse2RewritesTpseWithUniqId() {
		MongoCollection<Document> tpse = MongoTestServer.coll("wenshu", "tpse");
		tpse.insertOne(new Document("_id", "7").append("content", "全文").append("title", "离婚判决书").append("judge", "赵乙").append("clerk", "")
				.append("judgedate", "2016-05-12"));

		CreateTPSE2.main(new String[0]);

		Document d = tpse.find(new Document("_id", "7")).first();
		// uniqId takes the _id value and the other fields are kept. The empty clerk is dropped
		// rather than stored as an empty string.
		assertEquals("7", d.get("uniqId"));
		assertEquals("赵乙", d.get("judge"));
		assertEquals("2016-05-12", d.get("judgedate"));
		assertEquals("全文", d.get("content"));
		assertEquals("离婚判决书", d.get("title"));
		assertNull(d.get("clerk"));
	}
}
