/*
 * Converts an int to its decimal text through String.valueOf.
 */
package app.text;

/**
 * Number/string conversion utilities
 */
public class NumberUtil {
    public static String intToString(int val) {
        return String.valueOf(val);
    }
}
