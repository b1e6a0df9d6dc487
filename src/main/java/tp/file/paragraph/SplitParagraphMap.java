/*
 * Declares an empty public class with no fields or methods at all.
 */
package tp.file.paragraph;

public class SplitParagraphMap {

	
}
