/*
 * Builds a tree over three sample names using the string metric, queries one long term with radius
 * 10.0 and prints the returned set.
 */
package bk;

import java.util.Set;

public class Demo {

	public static void main(String[] args) {
		double radius = 10.0;
		String term = "宋体仿宋黑体天津市南开区人民法院天津市南开区人民法院";

		MetricSpace<String> ms = new LevensteinDistance();
		BKTree<String> bk1 = new BKTree<String>(ms);
		bk1.put("湖北省大悟县人民法院");
		bk1.put("天津市高级人民法院");
		bk1.put("天津市南开区人民法院");

		Set<String> set = bk1.query(term, radius);
		System.out.println(set.toString());

	}

}
