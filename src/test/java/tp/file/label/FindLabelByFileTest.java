package tp.file.label;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.bson.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mongodb.client.MongoCollection;

import tp.MongoTestServer;
import tp.TestFiles;

public class FindLabelByFileTest {

	static final String DIR = "D:/天平/案例/";
	static final String ANLI = "张某诉李某离婚纠纷案\n【裁判摘要】\n夫妻感情确已破裂的，应准予离婚。\n最高人民法院民事判决书\n（2016）最高法民再1号\n原告张某。\n被告李某。\n"
			+ "原告张某与被告李某离婚纠纷一案，本院于2016年3月5日立案。\n本院认为，感情破裂。判决如下：\n准予离婚。\n审判长王甲\n审判员赵乙\n二〇一六年五月十二日\n书记员钱丙\n";
	static final String GUIDING = "指导案例1号：上海某公司诉陶某居间合同纠纷案\n法院层级：最高人民法院\n审理法院：上海市第二中级人民法院\n"
			+ "案号：（2009）沪二中民二（民）终字第1508号\n案由：居间合同纠纷\n文书类型：判决书\n审理程序：二审\n裁判日期：2009-12-03\n"
			+ "当事人\n原告：上海某公司\n委托代理人张某\n被告：陶某\n\n关键词 民事 居间合同\n";

	MongoCollection<Document> anli;

	@Before
	public void setUp() {
		anli = MongoTestServer.coll("datamining", "gongbao_anli");
		FindLabelByFile.doc.clear();
	}

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/案例");
	}

	@Test
	public void readTxtFileAndBackupsLeaveTheLabelsInDoc() throws Exception {
		File f = TestFiles.write(DIR + "（2016）京0108刑初100号_a-1.txt", Judgments.THEFT, "GBK");
		FindLabelByFile.readTxtFile(f);
		assertEquals("盗窃罪", FindLabelByFile.doc.get("casecause"));
		assertEquals("2016-05-12", FindLabelByFile.doc.get("judgedate_num"));
		FindLabelByFile.doc.clear();

		FindLabelByFile.backups(f);
		Document d = FindLabelByFile.doc;
		assertEquals("北京市海淀区人民法院", d.get("court"));
		assertEquals("（2016）京0108刑初100号", d.get("caseid"));
		assertEquals("刑事", d.get("casetype"));
		assertEquals("判决书", d.get("doctype"));
		assertEquals("一审", d.get("procedure"));
		assertEquals("2016-03-01", d.get("acceptdate_num"));
		assertEquals(4, ((List<?>) d.get("judgemember")).size());
	}

	@Test
	public void findBasicLabelFromTextReturnsTheLabels() throws Exception {
		Document d = FindLabelByFile.findBasicLabelFromText(Judgments.DIVORCE);
		assertEquals("离婚纠纷", d.get("casecause"));
		assertEquals("民事", d.get("casetype"));
		assertEquals("（2016）京0108民初123号", d.get("caseid"));
		assertEquals("一审", d.get("procedure"));
	}

	@Test
	public void gazetteCaseIsInsertedThenUpdatedFromItsBomFile() throws Exception {
		FindLabelByFile.FindLabelFromAnliTxt(TestFiles.write(DIR + "anli.txt", ANLI, "UTF-8"));
		Document d = anli.find(new Document("_id", "张某诉李某离婚纠纷案")).first();
		assertEquals("最高人民法院", ((Document) d.get("basiclabel")).get("court"));
		assertEquals("（2016）最高法民再1号", ((Document) d.get("basiclabel")).get("caseid"));
		assertEquals("anli.txt", d.get("filename"));

		FindLabelByFile.FindLabelFromAnliTxtNoBOM(TestFiles.write(DIR + "anli2.txt", "\uFEFF" + ANLI.replace("民再1号", "民再2号"), "UTF-8"));
		d = anli.find(new Document("_id", "张某诉李某离婚纠纷案")).first();
		assertEquals("（2016）最高法民再2号", ((Document) d.get("basiclabel")).get("caseid"));
		assertEquals("再审", ((Document) d.get("basiclabel")).get("procedure"));
	}

	@Test
	public void guidingCaseWithBomIsUpdatedUnderItsTitle() throws Exception {
		anli.insertOne(new Document("_id", "指导案例1号：上海某公司诉陶某居间合同纠纷案"));
		FindLabelByFile.FindLabelFromGuidingTxtNoBOM(TestFiles.write(DIR + "guide.txt", "\uFEFF" + GUIDING, "UTF-8"));

		Document label = (Document) anli.find().first().get("basiclabel");
		assertEquals("上海市第二中级人民法院", label.get("法院"));
		assertEquals("居间合同纠纷", label.get("casecause"));
		assertEquals("二审", label.get("procedure"));
		assertEquals("2009-12-03", label.get("judgedate_legal"));
		assertEquals("陶某", ((Document) label.get("当事人")).get("被告"));
	}

	@Test
	public void splitJudgeManWritesOneFieldPerJudgeRole() throws Exception {
		MongoCollection<Document> baselabel3 = MongoTestServer.coll("wenshu", "baselabel3");
		SplitJudgeMan.readTxtFile(TestFiles.write(DIR + "（2016）京0108刑初100号_a-1.txt", Judgments.THEFT, "GBK"));

		Document d = baselabel3.find(new Document("_id", "a-1")).first();
		assertEquals("王甲", d.get("chiefjudge"));
		assertEquals("赵乙", d.get("judge"));
		assertEquals("孙丁", d.get("juror"));
		assertEquals("钱丙", d.get("clerk"));
		assertEquals("盗窃罪", d.get("casecause"));

		SplitJudgeMan.readTxtFile(TestFiles.write(DIR + "（2016）粤委赔1号_b-1.txt",
				Judgments.COMPENSATION.replace("北京市高级人民法院\n", "广东省高级人民法院赔偿委员会\n"), "GBK"));
		assertEquals("广东省高级人民法院", baselabel3.find(new Document("_id", "b-1")).first().get("court"));

		SplitJudgeMan.readTxtFile(TestFiles.write(DIR + "（2016）京0108刑初101号_c-1.txt",
				Judgments.THEFT.replace("2016年3月1日", "2016年02月15日").replace("审判长王甲\n", "审判长王甲代理审判员周戊\n"), "GBK"));
		d = baselabel3.find(new Document("_id", "c-1")).first();
		assertEquals("2016年02月15日", d.get("acceptdate_china"));
		assertEquals("王甲", d.get("chiefjudge"));
		assertEquals("周戊", d.get("actingjudge"));
	}
}
