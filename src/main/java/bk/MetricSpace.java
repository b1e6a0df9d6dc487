package bk;

/**
 * Metric Space Interface
 * The distance function must conform to the following rules:
 *   d(a,b) >= 0
 *   d(a,b) = 0 if a = b
 *   d(a,b) = d(b,a)
 *   d(a,c) <= d(a,b) + d(b,c)
 */
public interface MetricSpace<T> {
    /**
     * Get the distance between two objects
     * @param a1 first object
     * @param a2 second object
     * @return distance
     */
    public double distance(T a1, T a2);

}
