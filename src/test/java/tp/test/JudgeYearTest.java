/*
 * Exercises JudgeYear against the test Mongo server. The first test seeds two collections, runs
 * importLihunData and then main, and checks which documents get basiclabel.judgedate_legal. The
 * second test checks where insertNumDate takes the year from.
 */
package tp.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class JudgeYearTest {

	/**
	 * Builds a document whose only label is the dashed date to be validated.
	 */
	static Document withDate(String id, String judgedateNum) {
		return new Document("_id", id).append("basiclabel", new Document("judgedate_num", judgedateNum));
	}

	@Test
	public void setsJudgedateLegalOnlyForValidPastDates() throws Exception {
		MongoCollection<Document> other = MongoTestServer.coll("datamining", "其他");
		// The four dates are a real past date, February 29 of non-leap 2015, a future year, and a
		// date with no year. Only the first should get judgedate_legal.
		other.insertMany(Arrays.asList(withDate("1", "2016-05-12"), withDate("2", "2015-02-29"),
				withDate("3", "2999-01-01"), withDate("4", "-05-12")));

		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> court = MongoTestServer.coll("datamining", "court");
		origin.insertMany(Arrays.asList(new Document("_id", "5").append("basiclabel", new Document("casecause", "离婚纠纷")),
				new Document("_id", "6").append("basiclabel", new Document("casecause", "盗窃罪"))));
		JudgeYear.importLihunData();
		assertEquals(1, court.countDocuments());
		assertEquals("5", court.find().first().get("_id"));

		JudgeYear.main(new String[0]);

		assertEquals("2016-05-12", ((Document) other.find(new Document("_id", "1")).first().get("basiclabel")).get("judgedate_legal"));
		for (String id : new String[] { "2", "3", "4" }) {
			assertNull(((Document) other.find(new Document("_id", id)).first().get("basiclabel")).get("judgedate_legal"));
		}
	}

	@Test
	public void insertNumDateTakesTheYearFromTheTableOrTheCaseId() throws Exception {
		assertEquals("2016-05-12", JudgeYear.insertNumDate("二〇一六年五月十二日", null));
		// An unreadable year digit X falls back to the year in the parenthesised case id. Without
		// a case id the year stays empty, giving -05-12.
		assertEquals("2015-05-12", JudgeYear.insertNumDate("二〇一X年五月十二日", "（2015）京0108民初1号"));
		assertEquals("-05-12", JudgeYear.insertNumDate("二〇一X年五月十二日", null));
		assertEquals("", JudgeYear.insertNumDate("", "（2015）京0108民初1号"));
	}
}
