/*
 * Tests the topic exports. ZhuanTi_XianFa3 copies origin2 judgments whose reasoning cites the
 * constitution into wenshu.zhuanti_xianfa and writes their full text to a txt folder.
 * ZhuanTi_XianFa.query joins segdata3_jh sections with origin2 labels into zhuanti_xianfa, and
 * ZhuanTi_XianFa2.query writes flag-style values to zhuanti_xianfa2. ZhuanTi_MaiChanQuan copies
 * intellectual-property cases into datamining.chanquan, then writes Excel sheets and text under a
 * fixed export folder. The fixtures share PATH, whose date-folder segment shows up in the count
 * sheet.
 */
package tp.file.zhuanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bson.Document;
import org.junit.After;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import jxl.Sheet;
import jxl.Workbook;
import tp.MongoTestServer;
import tp.TestFiles;

public class ZhuanTiTest {

	static final String PATH = "/home/cloud/wenshu/20170315/北京/";

	/**
	 * Builds a second-instance civil basiclabel for the given court and cause. The title embeds
	 * the cause, and the IP export's folder and file names are that title.
	 */
	static Document label(String court, String cause) {
		return new Document("court", court).append("caseid", "（2016）京民终1号").append("casetype", "民事")
				.append("casecause", cause).append("doctype", "判决书").append("procedure", "二审")
				.append("title", "甲诉乙" + cause + "二审民事判决书").append("judgedate_china", "二〇一六年五月十二日");
	}

	@After
	public void cleanUp() {
		TestFiles.delete("D:/知识产权卖数据专题");
		new File("/home/cloud/baselabel_code/txt/x1.txt").delete();
	}

	@Test
	public void xianFa3KeepsOnlyTheConstitutionSentences() throws Exception {
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> out = MongoTestServer.coll("wenshu", "zhuanti_xianfa");
		// x1 is a high-court case whose reasoning cites 宪法. x2 is a district divorce case without
		// that citation and must not be exported.
		origin.insertMany(Arrays.asList(
				new Document("_id", "x1").append("path", PATH + "x1.txt").append("content", "北京市高级人民法院全文")
						.append("basiclabel", label("北京市高级人民法院", "名誉权纠纷"))
						.append("segdata", new Document("本院认为", "本院认为，依据宪法第三十八条。应予支持。")),
				new Document("_id", "x2").append("path", PATH + "x2.txt").append("content", "全文")
						.append("basiclabel", label("北京市海淀区人民法院", "离婚纠纷"))
						.append("segdata", new Document("本院认为", "本院认为，感情破裂。"))));
		new File("/home/cloud/baselabel_code/txt").mkdirs();
		PrintStream stdout = System.out;
		try {
			ZhuanTi_XianFa3.main(new String[0]);
		} finally {
			System.out.close();
			System.setOut(stdout);
		}

		assertEquals(1, out.countDocuments());
		Document d = out.find().first();
		// The kept text joins the 本院认为 header and the sentence naming 宪法 with %%, and the sentence
		// after them is dropped. court_level is taken from the 高级 in the court name.
		assertEquals("本院认为%%依据宪法第三十八条。", d.get("court_consider"));
		assertEquals("1", d.get("court_consider_flag"));
		assertEquals("高级", d.get("court_level"));
		// x1's full content is written to a txt file named after its id.
		assertEquals("北京市高级人民法院全文", TestFiles.read("/home/cloud/baselabel_code/txt/x1.txt"));
	}

	@Test
	public void xianFaQueryJoinsSectionsWithLabelsAndXianFa2FlagsThem() {
		MongoCollection<Document> seg = MongoTestServer.coll("wenshu", "segdata3_jh");
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> out = MongoTestServer.coll("wenshu", "zhuanti_xianfa");
		MongoCollection<Document> out2 = MongoTestServer.coll("wenshu", "zhuanti_xianfa2");
		for (String id : new String[] { "s1", "s2" }) {
			// Only s1's defence mentions 宪法, so only s1 reaches zhuanti_xianfa. The other sections
			// are blank or hold only the bare header.
			seg.insertOne(new Document("_id", id).append("公诉机关称", "").append("原告诉称", "")
					.append("被告辩称", id.equals("s1") ? "被告称违反宪法。" : "").append("本院认为", "本院认为").append("本院查明", ""));
			origin.insertOne(new Document("_id", id).append("path", PATH + id + ".txt").append("basiclabel", label("北京市高级人民法院", "名誉权纠纷")));
		}

		ZhuanTi_XianFa.query();
		ZhuanTi_XianFa2.query();

		assertEquals(1, out.countDocuments());
		Document d = out.find().first();
		assertEquals("被告称违反宪法。", d.get("defender_opinion"));
		assertEquals("北京", d.get("province"));
		// judgedate is rewritten from Chinese numerals into zero-padded 年月日 form.
		assertEquals("2016年05月12日", d.get("judgedate"));
		Document d2 = out2.find().first();
		// In zhuanti_xianfa2 the defence text becomes the flag 1, the bare 本院认为 header gives an
		// empty string, and the court is copied unchanged.
		assertEquals("1", d2.get("defender_opinion"));
		assertEquals("", d2.get("court_consider"));
		assertEquals("北京市高级人民法院", d2.get("court"));
	}

	@Test
	public void maiChanQuanSplitsPartiesAndWritesSheets() throws Exception {
		MongoCollection<Document> origin = MongoTestServer.coll("wenshu", "origin2");
		MongoCollection<Document> chanquan = MongoTestServer.coll("datamining", "chanquan");
		Document l = label("北京知识产权法院", "侵害商标权及不正当竞争纠纷")
				.append("当事人", new Document("原告", "原告甲公司，住所地北京市海淀区。").append("被告", "被告乙公司，住所地天津市南开区。"))
				.append("律师律所", new Document("原告律师律所", "李四，北京某某律师事务所"))
				.append("judgemember", Arrays.asList(new Document("姓名", "王甲").append("身份", "审判员"),
						new Document("姓名", "赵乙").append("身份", "审判员"), new Document("姓名", "钱丙").append("身份", "代理书记员"),
						new Document("姓名", "孙丁").append("身份", "实习书记员")));
		// m1 is an IP-court case with parties, counsel and a panel. m2 is a district divorce case
		// that must be left out. m3 is an IP-court case whose path has no date folder.
		origin.insertMany(Arrays.asList(new Document("_id", "m1").append("path", PATH + "m1.txt").append("content", "商标\r\n全文").append("basiclabel", l),
				new Document("_id", "m2").append("path", PATH + "m2.txt").append("content", "全文").append("basiclabel", label("北京市海淀区人民法院", "离婚纠纷")),
				new Document("_id", "m3").append("path", "/home/cloud/wenshu/北京/m3.txt").append("basiclabel",
						label("北京知识产权法院", "专利权权属纠纷").append("当事人", new Document("原告", "原告丙公司，住所地北京市朝阳区。")))));

		ZhuanTi_MaiChanQuan.main(new String[0]);

		assertEquals(2, chanquan.countDocuments());
		Document d = chanquan.find(new Document("_id", "m1")).first();
		// Each party string is split into the name after 原告 and the address after 住所地, without the
		// closing full stop.
		assertEquals("甲公司", d.get("原告名称"));
		assertEquals("北京市海淀区", d.get("原告住址"));
		assertEquals("李四", d.get("原告律师名称"));
		assertEquals("北京某某律师事务所", d.get("原告律师律所"));
		// The 审判员 names are joined with semicolons, 代理书记员 counts as clerk and 实习书记员 falls under
		// 其他. Missing defendant counsel gives an empty string.
		assertEquals("王甲;赵乙", d.get("审判员"));
		assertEquals("钱丙", d.get("书记员"));
		assertEquals("孙丁", d.get("其他"));
		assertEquals("", d.get("被告律师名称"));
		Workbook count = Workbook.getWorkbook(new File("D:/知识产权卖数据专题/按日期统计案件个数.xls"));
		// Row 1 of the count sheet holds m1's date folder and a count of 1; m3's path has no date
		// folder.
		assertEquals("20170315", count.getSheet(0).getCell(0, 1).getContents());
		assertEquals("1", count.getSheet(0).getCell(1, 1).getContents());
		count.close();
		// The export folder and the file base name are both the case title, shared by the .xls and
		// the .txt.
		String dir = "D:/知识产权卖数据专题/甲诉乙侵害商标权及不正当竞争纠纷二审民事判决书/甲诉乙侵害商标权及不正当竞争纠纷二审民事判决书";
		Workbook wb = Workbook.getWorkbook(new File(dir + ".xls"));
		Sheet sheet = wb.getSheet(0);
		// Row 9 of the case sheet holds the plaintiff-name field and its value.
		assertEquals("原告名称", sheet.getCell(0, 9).getContents());
		assertEquals("甲公司", sheet.getCell(1, 9).getContents());
		wb.close();
		assertTrue(TestFiles.read(dir + ".txt").equals("商标\r\n全文"));
	}
}
