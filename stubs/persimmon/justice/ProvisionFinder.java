package persimmon.justice;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scala.collection.JavaConverters;
import scala.collection.Seq;

/**
 * Stand-in for the outside provision-finding library, which cannot be had: finds every citation
 * 《title》第N条[第N款][第（N）项][第N目] in a text, numbers in Chinese numerals or digits, one Result each.
 * Only the members that the project calls are here.
 */
public class ProvisionFinder {

	static final String NUM = "([0-9零〇一二两三四五六七八九十百千]+)";
	static final Pattern CITATION = Pattern.compile("《([^《》]+)》第" + NUM + "条(?:第" + NUM + "款)?(?:第[（(]?" + NUM
			+ "[)）]?项)?(?:第" + NUM + "目)?");

	/** One citation: law name, article, paragraph, subparagraph, item (-1 when absent), start and end in the text. */
	public static class Result {
		final String name;
		final int article, paragraph, subparagraph, item, start, end;

		Result(String name, int article, int paragraph, int subparagraph, int item, int start, int end) {
			this.name = name;
			this.article = article;
			this.paragraph = paragraph;
			this.subparagraph = subparagraph;
			this.item = item;
			this.start = start;
			this.end = end;
		}

		public String copy$default$1() { return name; }
		public int copy$default$2() { return article; }
		public int copy$default$3() { return paragraph; }
		public int copy$default$4() { return subparagraph; }
		public int copy$default$5() { return item; }
		public int copy$default$6() { return start; }
		public int copy$default$7() { return end; }
	}

	public static Seq<Result> analysis(String text) {
		List<Result> found = new ArrayList<Result>();
		Matcher m = CITATION.matcher(text);
		while (m.find()) {
			found.add(new Result(m.group(1), number(m.group(2)), number(m.group(3)), number(m.group(4)),
					number(m.group(5)), m.start(), m.end()));
		}
		return JavaConverters.asScalaBufferConverter(found).asScala();
	}

	/** 三十二 → 32, 一百零五 → 105, 12 → 12; null → -1. */
	static int number(String s) {
		if (s == null) {
			return -1;
		}
		if (s.matches("[0-9]+")) {
			return Integer.parseInt(s);
		}
		int total = 0, digit = 0;
		for (char c : s.toCharArray()) {
			int d = "零一二三四五六七八九".indexOf(c);
			if (c == '〇') {
				d = 0;
			} else if (c == '两') {
				d = 2;
			}
			if (d >= 0) {
				digit = d;
			} else {
				int unit = c == '十' ? 10 : c == '百' ? 100 : 1000;
				total += (digit == 0 ? 1 : digit) * unit;
				digit = 0;
			}
		}
		return total + digit;
	}
}
