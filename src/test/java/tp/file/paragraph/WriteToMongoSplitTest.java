/*
 * Checks that WriteToMongoSplit.main prints the contents of wenshu.baselabel3 to standard output:
 * a seeded document must appear in Document's key=value string form.
 */
package tp.file.paragraph;

import static org.junit.Assert.assertTrue;


import org.bson.Document;
import org.junit.Test;

import tp.MongoTestServer;
import tp.TestFiles;

public class WriteToMongoSplitTest {

	@Test
	public void printsEveryBaselabel3Document() throws Exception {
		MongoTestServer.coll("wenshu", "baselabel3").insertOne(new Document("_id", "p1").append("本院认为", "本院认为甲"));
		String printed = TestFiles.stdout(() -> WriteToMongoSplit.main(new String[0]));
		assertTrue(printed.contains("_id=p1, 本院认为=本院认为甲"));
	}
}
