/*
 * Declares a public class with no fields or methods.
 */
package tp.util;

public class FileEncoding {

}
