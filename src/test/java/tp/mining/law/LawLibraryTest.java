/*
 * Checks two law-name tools by writing an input file under a fixed directory, running the tool's
 * main, and reading back the file it should produce. The directory tree is deleted after every
 * test so that runs don't see each other's files.
 */
package tp.mining.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import tp.TestFiles;

public class LawLibraryTest {

	static final String DIR = "D:/天平/法条/online/刑事案由标准名称/刑事案由标准名称";

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/法条");
	}

	@Test
	public void joinsAliasesOfABomStartedJsonLinesFile() throws Exception {
		// The BOM must not leak into the first full name. Both 刑法 lines share a full name, so
		// their aliases are expected joined with %% in input order, with CRLF line ends.
		TestFiles.write(DIR + "/json名称-UTF8.txt", "\uFEFF{\"full name\":\"中华人民共和国刑法\",\"antonomasia\":\"刑法\"}\n"
				+ "{\"full name\":\"中华人民共和国刑法\",\"antonomasia\":\"新刑法\"}\n"
				+ "{\"full name\":\"中华人民共和国婚姻法\",\"antonomasia\":\"婚姻法\"}\n", "UTF-8");

		LawLibrary.main(new String[0]);

		String out = TestFiles.read(DIR + "/json名称_整理_2.dat");
		assertTrue(out, out.contains("中华人民共和国刑法:刑法%%新刑法\r\n"));
		assertTrue(out, out.contains("中华人民共和国婚姻法:婚姻法\r\n"));
	}

	@Test
	public void splitLawWritesDistinctSortedNames() throws Exception {
		TestFiles.write(DIR + "/现有所有法规名称utf-8 - 整理_1027_1.txt", "中华人民共和国刑法\n中华人民共和国婚姻法\n中华人民共和国刑法\n", "UTF-8");

		SplitLaw.main(new String[0]);

		// The repeated name is expected only once. The order shown matches both first appearance
		// and String order.
		assertEquals("中华人民共和国刑法\r\n中华人民共和国婚姻法\r\n",
				TestFiles.read(DIR + "/现有所有法规名称utf-8 - 整理_1027_1_1.txt"));
	}
}
