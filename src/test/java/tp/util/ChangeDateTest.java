/*
 * Checks how ChangeDate to ChangeDate4 turn Chinese-numeral judge dates and Arabic accept dates
 * into strings. Most cases concern a missing year, month or day, and null or empty input.
 */
package tp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChangeDateTest {

	@Test
	public void changeDate2ReadsChineseJudgeDatesAndArabicAcceptDates() {
		assertEquals("2014-10-20", ChangeDate2.changeJudgeDateToNum("二〇一四年十月二十日"));
		assertEquals("2014-02-20", ChangeDate2.changeAcceptDateToNum("2014年2月20日"));
	}

	@Test
	public void changeDateAndChangeDate2KeepTheDatePartsTheyHave() {
		// A missing day becomes NULL in ChangeDate2's judge form but is simply dropped from the
		// accept form.
		assertEquals("2014-10-NULL", ChangeDate2.changeJudgeDateToNum("二〇一四年十月"));
		assertEquals("2014-05", ChangeDate2.changeAcceptDateToNum("2014年5月"));
		assertEquals("2014-05", ChangeDate.changeAcceptDateToNum("2014年5月"));
		assertNull(ChangeDate.changeJudgeDateToNum(null));
		assertNull(ChangeDate2.changeAcceptDateToNum(null));
	}

	@Test
	public void changeDate3KeepsChineseUnitsAndPadsMissingParts() {
		assertEquals("2016年05月12日", ChangeDate3.changeJudgeDateToNum("二〇一六年五月十二日"));
		// With no year, ChangeDate3 leaves out the year part, while month and day are still padded
		// to two digits.
		assertEquals("01月21日", ChangeDate3.changeJudgeDateToNum("一月二十一日"));
		assertEquals("2016年05月12日", ChangeDate3.changeAcceptDateToNum("2016年5月12日"));
	}

	@Test
	public void changeDate4GivesDashedDatesWithEmptyMissingParts() {
		assertEquals("2016-05-12", ChangeDate4.changeJudgeDateToNum("二〇一六年五月十二日"));
		assertEquals("2016-05-12", ChangeDate4.changeJudgeDateToNum("2016年5月12日"));
		// The missing month leaves an empty slot between the dashes, and the Arabic 21 is kept as
		// written.
		assertEquals("2015--21", ChangeDate4.changeJudgeDateToNum("二零一五年月21日"));
		assertEquals("", ChangeDate4.changeJudgeDateToNum(""));
		assertEquals("2016-05-12", ChangeDate4.changeAcceptDateToNum("2016年5月12日"));
		assertEquals("2014-20", ChangeDate4.changeAcceptDateToNum("2014年20日"));
	}
}
