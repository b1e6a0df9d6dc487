package persimmon.justice;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scala.collection.JavaConverters;
import scala.collection.Seq;

/**
 * Stand-in for the outside provision-finding library, which cannot be had: finds every citation
 * 《title》第N条[第N款][第（N）项][第N目] in a text, and each further article listed after it with 、，和 or 及,
 * numbers in Chinese numerals or digits, one Result each. Only the members that the project calls are here.
 */
public class ProvisionFinder {

	static final String NUM = "([0-9零〇一二两三四五六七八九十百千]+)";
	static final String ARTICLE = "第" + NUM + "条(?:第" + NUM + "款)?(?:第[（(]?" + NUM + "[)）]?项)?(?:第" + NUM + "目)?";
	static final Pattern CITATION = Pattern.compile("《([^《》]+)》" + ARTICLE);
	/** A further article of the same title, e.g. 、第三十六条 after 《…》第三十二条第二款. */
	static final Pattern NEXT = Pattern.compile("[、，和及]" + ARTICLE);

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
			found.add(result(m.group(1), m, 2, m.start()));
			Matcher next = NEXT.matcher(text).region(m.end(), text.length());
			while (next.lookingAt()) {
				found.add(result(m.group(1), next, 1, next.start() + 1));
				next.region(next.end(), text.length());
			}
		}
		return JavaConverters.asScalaBufferConverter(found).asScala();
	}

	/** The article, paragraph, subparagraph and item in groups first … first + 3 of m. */
	static Result result(String name, Matcher m, int first, int start) {
		return new Result(name, number(m.group(first)), number(m.group(first + 1)), number(m.group(first + 2)),
				number(m.group(first + 3)), start, m.end());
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
