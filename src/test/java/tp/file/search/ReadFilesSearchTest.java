/*
 * Runs ReadFilesSearch.main over three GBK judgment files, with UTF-8 cause and agency word lists
 * written to a fixed folder. It checks the .tpse label records that main writes into a subfolder
 * of the judgment directory. Each record line starts with the fixed prefix and carries one
 * <name>=value label, and the lines sit between <START> and <END>.
 */
package tp.file.search;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

import tp.TestFiles;

public class ReadFilesSearchTest {

	static final String LISTS = "D:\\天平\\案由词库\\";
	static final String DIR = "D:\\天平\\文书\\2016.6";
	static final String JUDGMENT = "张三盗窃罪一审刑事判决书\n北京市海淀区人民法院\n刑事判决书\n（2016）京0108刑初100号\n公诉机关北京市海淀区人民检察院。\n"
			+ "北京市海淀区人民检察院指控被告人张三犯盗窃罪，于2016年3月1日向本院提起公诉。\n本院认为，被告人张三构成盗窃罪。判决如下：\n"
			+ "被告人张三犯盗窃罪，判处有期徒刑六个月。\n审判长王甲审判员赵乙\n人民陪审员孙丁\n二〇一六年五月十二日\n书记员钱丙\n";

	@After
	public void cleanUp() {
		for (File f : new File(".").listFiles()) {
			// Where backslash is not a path separator, these Windows-style paths become single
			// file names in the working directory. So cleanup deletes every entry whose name
			// starts with the drive prefix.
			if (f.getName().startsWith("D:\\")) {
				TestFiles.delete(f.getPath());
			}
		}
	}

	@Test
	public void writesOneLabelRecordPerJudgment() throws Exception {
		TestFiles.write(LISTS + "刑事new.txt", "故意伤害罪\n盗窃罪\n", "UTF-8");
		TestFiles.write(LISTS + "民事new.txt", "离婚纠纷\n", "UTF-8");
		TestFiles.write(LISTS + "执行手动改版.txt", "执行实施类\n", "UTF-8");
		TestFiles.write(LISTS + "行政主体.txt", "公安局\n", "UTF-8");
		TestFiles.write(LISTS + "国家赔偿.txt", "刑事赔偿\n", "UTF-8");
		TestFiles.write(DIR + "/（2016）京0108刑初100号_a-1.txt", JUDGMENT, "GBK");
		// b-1 and c-1 hold only a title and a court line. c-1's court line adds 赔偿委员会, which the
		// <court> label is expected to drop.
		TestFiles.write(DIR + "/b-1.txt", "李四离婚纠纷一审民事判决书\n民事判决书\n审理法院：上海市浦东新区人民法院\n", "GBK");
		TestFiles.write(DIR + "/c-1.txt", "王五申请国家赔偿决定书\n广东省高级人民法院赔偿委员会\n", "GBK");
		PrintStream out = System.out;
		try {
			ReadFilesSearch.main(new String[0]);
		} finally {
			// Closes whatever stream is current and restores the saved one.
			System.out.close();
			System.setOut(out);
		}

		String record = TestFiles.read(DIR + "\\处理标签全0627\\（2016）京0108刑初100号_a-1.tpse");
		for (String label : new String[] { "<START>", "<title>=张三盗窃罪一审刑事判决书", "<case_reason>=盗窃罪", "<case_type>=刑事",
				"<docum_type>=判决书", "<judge_step>=一审", "<court>=北京市海淀区人民法院", "<case_id>=（2016）京0108刑初100号",
				"<accept_date>=2016-03-01", "<chiefjudge>=王甲", "<judge_member>=赵乙;孙丁", "<judge_date>=2016-05-12",
				"<clerk>=钱丙", "<END>" }) {
			// The a-1 record may end its lines with either LF or CRLF; the other two records are
			// checked against the platform separator.
			assertTrue(record, record.contains("@$#&*?@" + label + "\n") || record.contains("@$#&*?@" + label + "\r\n"));
		}
		assertTrue(TestFiles.read(DIR + "\\处理标签全0627\\b-1.tpse").contains("@$#&*?@<court>=上海市浦东新区人民法院" + System.lineSeparator()));
		assertTrue(TestFiles.read(DIR + "\\处理标签全0627\\c-1.tpse").contains("@$#&*?@<court>=广东省高级人民法院" + System.lineSeparator()));
	}
}
