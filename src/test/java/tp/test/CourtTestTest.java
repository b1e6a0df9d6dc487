/*
 * Seeds origin2 in the wenshu database of the test Mongo server, runs CourtTest.main, and compares
 * the court-count file it writes with exact text. The file is deleted after each test.
 */
package tp.test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.bson.Document;
import org.junit.After;
import org.junit.Test;

import tp.MongoTestServer;
import tp.TestFiles;

public class CourtTestTest {

	static final String OUT = "/home/cloud/baselabel_code/全量数据basiclabelcourt_1204_1.txt";

	@After
	public void cleanUp() {
		new File(OUT).delete();
	}

	@Test
	public void countsCourtsMostFrequentFirst() throws Exception {
		// Document 4 has no 法院 key, so it adds no line. The two 南开 cases count 2 and must come
		// before the single 海淀 case.
		MongoTestServer.coll("wenshu", "origin2").insertMany(Arrays.asList(
				new Document("_id", "1").append("basiclabel", new Document("法院", "北京市海淀区人民法院")),
				new Document("_id", "2").append("basiclabel", new Document("法院", "天津市南开区人民法院")),
				new Document("_id", "3").append("basiclabel", new Document("法院", "天津市南开区人民法院")),
				new Document("_id", "4").append("basiclabel", new Document("court", "无"))));

		CourtTest.main(new String[0]);

		assertEquals("天津市南开区人民法院,2\r\n北京市海淀区人民法院,1\r\n", TestFiles.read(OUT));
	}
}
