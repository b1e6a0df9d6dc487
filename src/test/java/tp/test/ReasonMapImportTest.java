/*
 * Writes case-cause list and map files under a fixed directory and captures what
 * ReasonMapImport.main prints. Only the List: and Map: lines are kept, so the sizes can be
 * compared in printed order.
 */
package tp.test;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Test;

import tp.TestFiles;

public class ReasonMapImportTest {

	static final String DIR = "D:/天平/案由词库/linux/";

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/案由词库");
	}

	@Test
	public void printsTheSizeOfEachListAndMap() throws Exception {
		TestFiles.write(DIR + "list/xingshi.txt", "侵犯财产罪,盗窃罪,盗窃罪,盗窃\n侵犯财产罪,抢劫罪,抢劫罪,抢劫\n", "UTF-8");
		// The one-field line is expected not to count, so this list reports 1.
		TestFiles.write(DIR + "list/minshi.txt", "婚姻家庭纠纷,婚姻纠纷,离婚纠纷,离婚\n缺字段\n", "UTF-8");
		TestFiles.write(DIR + "map/xingshi.txt", "侵犯财产罪,盗窃罪,盗窃罪,盗窃罪\n", "UTF-8");
		TestFiles.write(DIR + "map/peichang.txt", "国家赔偿,刑事赔偿,刑事赔偿,刑事赔偿\n国家赔偿,行政赔偿,行政赔偿,行政赔偿,\n", "UTF-8");
		String printed = TestFiles.stdout(() -> ReasonMapImport.main(new String[0]));
		String sizes = printed.replaceAll("(?m)^(?!List:|Map:).*\r?\n", "").trim();
		// Files never written report 0. The peichang line with a trailing comma still counts
		// toward its 2.
		assertEquals("List:2\nList:1\nList:0\nList:0\nList:0\nMap:1\nMap:0\nMap:0\nMap:0\nMap:2", sizes.replace("\r", ""));
	}
}
