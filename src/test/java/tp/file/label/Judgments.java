/*
 * Builds the fixture judgments shared by the label tests from three full texts: a first-instance
 * theft judgment, a divorce judgment whose court line is only the short district name, and a
 * compensation decision. judgment() wraps each text in a document shaped like those in the
 * collections. Each document carries a path that embeds the case number and id, the full content,
 * an old basiclabel, and a segdata 本院认为 section running from the first 本院认为 to the end.
 */
package tp.file.label;

import org.bson.Document;

/** Judgment documents as they stand in the collections that the labelling jobs read. */
class Judgments {

	static final String THEFT = "张三盗窃罪一审刑事判决书\n北京市海淀区人民法院\n刑事判决书\n（2016）京0108刑初100号\n公诉机关北京市海淀区人民检察院。\n被告人张三，男。\n"
			+ "北京市海淀区人民检察院以京海检刑诉（2016）100号起诉书指控被告人张三犯盗窃罪，于2016年3月1日向本院提起公诉。\n"
			+ "本院认为，被告人张三以非法占有为目的，秘密窃取他人财物，其行为已构成盗窃罪。依照《中华人民共和国刑法》第二百六十四条的规定，判决如下：\n"
			+ "被告人张三犯盗窃罪，判处有期徒刑六个月。\n审判长王甲\n审判员赵乙\n人民陪审员孙丁\n二〇一六年五月十二日\n书记员钱丙\n";
	static final String DIVORCE = "张某与李某离婚纠纷一审民事判决书\n海淀区人民法院\n民事判决书\n（2016）京0108民初123号\n原告张某，女。\n被告李某，男。\n"
			+ "原告张某与被告李某离婚纠纷一案，本院于2016年3月5日立案后依法审理。\n本院认为，感情确已破裂。判决如下：\n准予离婚。\n审判员赵乙\n二〇一六年五月十二日\n书记员钱丙\n";
	static final String COMPENSATION = "张某申请国家赔偿决定书\n北京市高级人民法院\n赔偿委员会决定书\n（2016）京委赔1号\n赔偿请求人张某。\n"
			+ "赔偿请求人张某因申请刑事赔偿一案，于2016年3月5日向本院申请。\n本院认为，应予赔偿。决定如下：\n赔偿张某一万元。\n审判员赵乙\n二〇一六年五月十二日\n书记员钱丙\n";

	/** A judgment with the given old labels (casecause, casetype, doctype, procedure). */
	static Document judgment(String id, String caseid, String content, String... old) {
		// If content lacks 本院认为, indexOf returns -1 and substring throws. old must hold at least
		// four values, or the indexing throws.
		return new Document("_id", id).append("path", "/home/cloud/wenshu/20160121/北京/" + caseid + "_" + id + ".txt")
				.append("content", content)
				.append("basiclabel", new Document("casecause", old[0]).append("casetype", old[1]).append("doctype", old[2]).append("procedure", old[3]))
				.append("segdata", new Document("本院认为", content.substring(content.indexOf("本院认为"))));
	}

	static Document theft(String id) {
		return judgment(id, "（2016）京0108刑初100号", THEFT, "盗窃罪", "刑事", "判决书", "一审");
	}

	static Document divorce(String id) {
		return judgment(id, "（2016）京0108民初123号", DIVORCE, "离婚纠纷", "民事", "判决书", "一审");
	}

	static Document compensation(String id) {
		// The old casecause differs from the 刑事赔偿 named in the text, so tests can tell a fresh
		// label from the stored one. procedure is the empty string.
		return judgment(id, "（2016）京委赔1号", COMPENSATION, "行政赔偿", "赔偿", "决定书", "");
	}

	/**
	 * Casts basiclabel to a Document. A document without basiclabel gives null, and a null
	 * argument throws.
	 */
	static Document label(Document d) {
		return (Document) d.get("basiclabel");
	}
}
