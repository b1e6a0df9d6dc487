package score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bson.Document;
import org.junit.After;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;
import tp.TestFiles;

public class ScoreMainTest {

	static Document divorce(String id, String court, String procedure, String judgedate) {
		Document label = new Document("casecause", "离婚纠纷").append("法院", court).append("procedure", procedure)
				.append("doctype", "判决书").append("judgedate_legal", judgedate).append("caseid", "（2016）京0108民初1号");
		Document seg = new Document("当事人", "原告张某").append("本院查明", "经审理查明……").append("本院认为", "本院认为，本案争议焦点为……");
		Document mining = new Document("案件特征", Arrays.asList("感情破裂", "分居两年")).append("争议焦点", Arrays.asList("是否离婚"));
		return new Document("_id", id).append("content", "全文，争议焦点").append("basiclabel", label).append("segdata", seg)
				.append("mininglabel", mining);
	}

	/** Every label, section and mining list that counts, cited from the supreme court, judged in 2020. */
	static Document fullMarks(String id) {
		String reasoned = "争议焦点" + String.join("", Collections.nCopies(800, "理"));
		Document label = new Document(), seg = new Document(), mining = new Document();
		for (String s : ScoreMain.label_complete_basic) {
			label.append(s, s);
		}
		label.append("法院", "最高人民法院").append("procedure", "一审").append("judgedate_legal", "2020-06-01")
				.append("casecause", "离婚纠纷").append("律师律所", new Document("原告律师律所", "甲").append("被告律师律所", "乙"));
		for (String s : ScoreMain.label_complete_seg) {
			seg.append(s, reasoned);
		}
		for (String s : ScoreMain.label_complete_mining) {
			mining.append(s, Arrays.asList("一", "二", "三"));
		}
		return new Document("_id", id).append("content", reasoned).append("basiclabel", label).append("segdata", seg)
				.append("mininglabel", mining);
	}

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/文书得分");
	}

	@Test
	public void scoresDivorceCasesAndWritesTheDistribution() throws Exception {
		new File("D:/天平/文书得分").mkdirs();
		MongoCollection<Document> from = MongoTestServer.coll("datamining", "离婚纠纷");
		MongoCollection<Document> to = MongoTestServer.coll("datamining", "score_离婚纠纷_10w_7");
		from.insertMany(Arrays.asList(divorce("a-1", "北京市第一中级人民法院", "一审", "2016-05-12"),
				divorce("a-2", "北京市海淀区人民法院", "二审", "2009-01-01"), fullMarks("a-3")));

		ScoreMain.main(new String[0]);

		Document d = to.find(new Document("_id", "a-1")).first();
		assertEquals("0.5600", d.get("权威性"));
		assertEquals("1.0000", d.get("搜索偏好"));
		assertEquals("0.0000", ((Document) to.find(new Document("_id", "a-2")).first()).get("时效性"));
		for (String key : new String[] { "完整性", "完整性乘权重", "说理质量", "时效性乘权重", "总分" }) {
			assertTrue(key, d.getString(key).matches("[0-9]\\.[0-9]{4}"));
		}
		String bucket = d.getString("总分").substring(0, 3);
		String counts = TestFiles.read("D:/天平/文书得分/文书得分分布情况-离婚纠纷-全量数据-改参数1229_3.txt");
		assertTrue(counts, counts.startsWith("0.0,") && counts.contains(bucket + ","));
		Document top = to.find(new Document("_id", "a-3")).first();
		assertEquals("1.5000", top.get("时效性"));
		assertEquals("1.0290", top.get("总分"));
		assertTrue(counts, counts.contains("1.0,1\r\n"));
		String ids = TestFiles.read("D:/天平/文书得分/文书得分文书ID分布情况-离婚纠纷-全量数据-改参数1229_3.txt");
		assertTrue(ids, ids.contains(bucket + "\r\n") && ids.contains("a-1\r\n") && ids.contains("a-2\r\n"));
	}
}
