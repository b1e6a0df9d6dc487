package cxy.file;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import tp.TestFiles;

public class ReadFileTest {

	static final String DIR = "D:/天平/案由词库0703/原始/新3";

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/案由词库0703");
	}

	@Test
	public void collapsesRepeatedLinesOfGbkAndUtf8Files() throws Exception {
		TestFiles.write(DIR + "/刑事.txt", "侵犯财产罪,盗窃罪\n侵犯财产罪,盗窃罪\n侵犯公民人身权利、民主权利罪,故意伤害罪\n侵犯财产罪,盗窃罪\n", "GBK");
		TestFiles.write(DIR + "/民事.txt", "离婚纠纷\n民间借贷纠纷\n民间借贷纠纷\n民间借贷纠纷\n", "UTF-8");

		ReadFile.main(new String[0]);

		assertEquals("侵犯财产罪,盗窃罪\r\n侵犯公民人身权利、民主权利罪,故意伤害罪\r\n侵犯财产罪,盗窃罪\r\n", TestFiles.read(DIR + "/新4/刑事.txt"));
		assertEquals("离婚纠纷\r\n民间借贷纠纷\r\n", TestFiles.read(DIR + "/新4/民事.txt"));
	}
}
