package bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;

import org.bson.Document;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;

public class CourtRelationTest {

	static Document judgment(String id, String court, String province, String content) {
		return new Document("_id", id).append("path", "/data/wenshu/20171023/" + province + "/民事案件/" + id + ".txt")
				.append("content", content).append("basiclabel", new Document("court", court));
	}

	static Document label(MongoCollection<Document> coll, String id) {
		return (Document) coll.find(new Document("_id", id)).first().get("basiclabel");
	}

	@Test
	public void fillsStandardCourtAndParentFromContent() throws Exception {
		MongoCollection<Document> other = MongoTestServer.coll("datamining", "其他");
		other.insertMany(Arrays.asList(
				judgment("1", "海淀法院", "北京", "北京市海淀区人民法院\n民事判决书\n（2016）京0108民初1号"),
				judgment("2", "", "河北", "河北省石家庄市中级人民法院\n民事判决书\n（2016）冀01民终2号"),
				judgment("3", "北京市海淀区人民法院", "北京", "北京市海淀区人民法院\n民事判决书"),
				judgment("4", "广州中院", "广东", "广东省广州市中级人民法院\n民事判决书\n（2016）粤01民终4号")));

		CourtRelation.main(new String[0]);

		assertEquals("北京市海淀区人民法院", label(other, "1").get("法院"));
		assertEquals("北京市第一中级人民法院", label(other, "1").get("上级法院"));
		assertEquals("石家庄市中级人民法院", label(other, "2").get("法院"));
		assertEquals("河北省高级人民法院", label(other, "2").get("上级法院"));
		assertNull(label(other, "3").get("法院"));
		assertEquals("广州市中级人民法院", label(other, "4").get("法院"));
		assertEquals("广东省高级人民法院", label(other, "4").get("上级法院"));
	}

	@Test
	public void keepsACourtWhoseParentTheParentSheetLacks() throws Exception {
		CourtRelation.readCourtNameFileToMap(new File(CourtRelation.courtNameLargePath));
		CourtRelation.readCourtParentFileToMap(new File(CourtRelation.courtFormatNamePath));
		// as if the parent sheet, read from the other file, had no row for this court
		String parent = CourtRelation.courtParentMap.remove("广东省广州市中级人民法院");
		MongoCollection<Document> coll = MongoTestServer.coll("datamining", "其他_无上级");
		try {
			coll.insertMany(Arrays.asList(judgment("5", "广州中院", "广东", "广东省广州市中级人民法院\n民事判决书"),
					judgment("6", "", "河北", "河北省石家庄市中级人民法院\n民事判决书")));
			CourtRelation.getCourtData(coll);
		} finally {
			CourtRelation.courtParentMap.put("广东省广州市中级人民法院", parent);
		}

		assertEquals("广州市中级人民法院", label(coll, "5").get("法院"));
		assertNull(label(coll, "5").get("上级法院"));
		assertEquals("河北省高级人民法院", label(coll, "6").get("上级法院"));
	}
}
