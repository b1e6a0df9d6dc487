/*
 * Checks SearchCourt.formatCourt: a name it recognises, including one prefixed with 中国, comes back
 * as the full city-prefixed form, while other names and the empty string come back unchanged.
 */
package tp.label.split;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchCourtTest {

	@Test
	public void formatsToTheStandardNameOrLeavesTheNameAlone() {
		assertEquals("北京市海淀区人民法院", SearchCourt.formatCourt("北京市海淀区人民法院"));
		assertEquals("北京市海淀区人民法院", SearchCourt.formatCourt("海淀区人民法院"));
		assertEquals("天津市南开区人民法院", SearchCourt.formatCourt("中国天津市南开区人民法院"));
		assertEquals("北京市朝阳区法院", SearchCourt.formatCourt("北京市朝阳区法院"));
		assertEquals("乌鲁木齐铁路运输中级法院", SearchCourt.formatCourt("乌鲁木齐铁路运输中级法院"));
		assertEquals("", SearchCourt.formatCourt(""));
	}
}
