package bk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * BK-tree: stores items of a metric space so that every item within a distance of a term can be
 * found without comparing the term with each item.
 */
public class BKTree<T> {

	private final MetricSpace<T> metricSpace;
	private Node root;

	private class Node {
		final T item;
		final Map<Double, Node> children = new HashMap<Double, Node>();

		Node(T item) {
			this.item = item;
		}
	}

	public BKTree(MetricSpace<T> metricSpace) {
		this.metricSpace = metricSpace;
	}

	public void put(T item) {
		if (root == null) {
			root = new Node(item);
			return;
		}
		Node node = root;
		while (true) {
			double d = metricSpace.distance(node.item, item);
			if (d == 0) {
				return;
			}
			Node child = node.children.get(d);
			if (child == null) {
				node.children.put(d, new Node(item));
				return;
			}
			node = child;
		}
	}

	/** Every stored item whose distance to term is at most radius. */
	public Set<T> query(T term, double radius) {
		Set<T> found = new LinkedHashSet<T>();
		if (root != null) {
			query(root, term, radius, found);
		}
		return found;
	}

	private void query(Node node, T term, double radius, Set<T> found) {
		double d = metricSpace.distance(node.item, term);
		if (d <= radius) {
			found.add(node.item);
		}
		for (Map.Entry<Double, Node> e : node.children.entrySet()) {
			if (Math.abs(e.getKey() - d) <= radius) {
				query(e.getValue(), term, radius, found);
			}
		}
	}
}
