package tp.file.paragraph;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bson.Document;
import org.junit.Test;

import tp.MongoTestServer;

public class WriteToMongoSplitTest {

	@Test
	public void printsEveryBaselabel3Document() throws Exception {
		MongoTestServer.coll("wenshu", "baselabel3").insertOne(new Document("_id", "p1").append("本院认为", "本院认为甲"));
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			WriteToMongoSplit.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString("UTF-8").contains("_id=p1, 本院认为=本院认为甲"));
	}
}
