/*
 * Seeds baselabel8 with 19,400 divorce cases and one theft case, runs UpdateMongoDate.main, and
 * expects exactly one copy in baselabel3.
 */
package tp.test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class UpdateMongoDateTest {

	@Test
	public void copiesEvery19400thDivorceCaseJudgedInRange() {
		MongoCollection<Document> read = MongoTestServer.coll("wenshu", "baselabel8");
		MongoCollection<Document> write = MongoTestServer.coll("wenshu", "baselabel3");
		List<Document> docs = new ArrayList<Document>();
		// Only d19400 is both the 19,400th divorce case and judged in 2016. The theft case shares
		// the date but not the cause, so one copy shows that both filters apply.
		for (int i = 1; i <= 19400; i++) {
			docs.add(new Document("_id", "d" + i).append("casecause", "离婚纠纷").append("title", "t" + i)
					.append("judgedate_china", i == 19400 ? "二〇一六年五月十二日" : "二〇一〇年一月一日"));
		}
		read.insertMany(docs);
		read.insertOne(new Document("_id", "other").append("casecause", "盗窃罪").append("judgedate_china", "二〇一六年五月十二日"));

		UpdateMongoDate.main(new String[0]);

		assertEquals(1, write.countDocuments());
		Document d = write.find().first();
		assertEquals("d19400", d.get("_id"));
		assertEquals("t19400", d.get("title"));
	}
}
