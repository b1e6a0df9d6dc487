/*
 * Prints 14 (the literal's length), then 0.0, then true, since 1.0f widens to exactly 1.0.
 */
package tp.test;

public class Test2 {

	public static void main(String[] args) {
		System.out.println("90019000002001".length());
		double a = 0.0;
		double b =1.0f;
		System.out.println(a);
		System.out.println(b==1.0);
	}
}
