package bk;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Test;

import tp.TestFiles;

public class SpellCheckerTest {

	@After
	public void cleanUp() {
		TestFiles.delete("D:/天平/法院");
	}

	@Test
	public void demoFindsNoNameWithinTenEdits() throws Exception {
		String printed = TestFiles.stdout(() -> Demo.main(new String[0]));
		assertEquals("[]", printed.trim());
	}

	@Test
	public void writesTheMatchedStandardNameOrEmptyBrackets() throws Exception {
		TestFiles.write("D:/天平/法院/法院规范名称.txt", "最高人民法院\n北京市高级人民法院\n北京市海淀区人民法院\n天津市南开区人民法院\n", "UTF-8");
		TestFiles.write("D:/天平/法院/法院错误名称不分词0920_1.txt", "海淀区人民法院\n\n乌鲁木齐铁路运输中级法院\n", "UTF-8");

		SpellChecker.main(new String[0]);

		assertEquals("海淀区人民法院\r\n北京市海淀区人民法院\r\n\r\n乌鲁木齐铁路运输中级法院\r\n[]\r\n\r\n",
				TestFiles.read("D:/天平/法院/法院错误名称匹配0920_1.txt"));
	}
}
