/*
 * Runs the main methods of Mongo1222 and Mongo1226 end to end over seeded collections. It checks
 * where and how they write second labels, and also tests the sentence finder that both classes
 * expose. Mongo1222 reads wenshu.test_yy and is expected to copy documents whose old labels
 * disagree with the text into separate collections. Mongo1226 relabels datamining.其他 in place.
 */
package tp.file.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tp.file.label.Judgments.compensation;
import static tp.file.label.Judgments.divorce;
import static tp.file.label.Judgments.label;
import static tp.file.label.Judgments.theft;

import java.util.Arrays;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class Mongo1222Test {

	@Test
	public void copiesMismatchingDocumentsWithTheirSecondLabels() throws Exception {
		MongoTestServer.coll("wenshu", "test_yy").insertMany(Arrays.asList(theft("a-1"), compensation("a-3")));
		MongoCollection<Document> cc = MongoTestServer.coll("wenshu", "test_cc_yy");
		// The casetype, doctype and procedure collections are expected to stay empty for these two
		// fixtures.
		MongoCollection<Document> others[] = new MongoCollection[] { MongoTestServer.coll("wenshu", "test_ct_yy"),
				MongoTestServer.coll("wenshu", "test_dt_yy"), MongoTestServer.coll("wenshu", "test_pd_yy") };

		Mongo1222.main(new String[0]);

		// Only the compensation decision mismatches, its old casecause 行政赔偿 against the 刑事赔偿 found
		// in the text. So exactly one copy lands in test_cc_yy, and it carries both values.
		assertEquals(1, cc.countDocuments());
		Document l = label(cc.find().first());
		assertEquals("行政赔偿", l.get("casecause"));
		assertEquals("刑事赔偿", l.get("casecause2"));
		assertEquals("赔偿", l.get("casetype2"));
		assertEquals("决定书", l.get("doctype2"));
		for (MongoCollection<Document> c : others) {
			assertEquals(0, c.countDocuments());
		}
	}

	@Test
	public void mongo1226LabelsTheOtherCollectionInPlace() throws Exception {
		MongoCollection<Document> other = MongoTestServer.coll("datamining", "其他");
		// a-4 has content and an old casecause, but no path and no other labels.
		other.insertMany(Arrays.asList(divorce("a-2"), compensation("a-3"),
				new Document("_id", "a-4").append("content", Judgments.DIVORCE).append("basiclabel", new Document("casecause", "离婚纠纷"))));

		Mongo1226.main(new String[0]);

		Document l = label(other.find(new Document("_id", "a-2")).first());
		assertEquals("民事", l.get("casetype2"));
		assertEquals("离婚纠纷", l.get("casecause2"));
		assertEquals("判决书", l.get("doctype2"));
		assertEquals("刑事赔偿", label(other.find(new Document("_id", "a-3")).first()).get("casecause2"));
		// a document without its path fails to label and keeps what it had
		assertNull(label(other.find(new Document("_id", "a-4")).first()).get("casetype2"));
	}

	@Test
	public void theftSentencesKeepTheCrimeAndDropRemorse() {
		// The text is cut into pieces at commas and full stops. The sentencing piece and the
		// remorse piece are expected to be dropped, and both classes must return the same
		// two-element list in text order.
		String text = "被告人张三犯盗窃罪，判处有期徒刑六个月。被告人认罪悔罪，盗窃罪成立";
		assertEquals(Arrays.asList("被告人张三犯盗窃罪", "盗窃罪成立"), Mongo1226.findSentence(text, Mongo1226.keys_match_reason_daoqie_array));
		assertEquals(Arrays.asList("被告人张三犯盗窃罪", "盗窃罪成立"), Mongo1222.findSentence(text, Mongo1222.keys_match_reason_daoqie_array));
	}
}
