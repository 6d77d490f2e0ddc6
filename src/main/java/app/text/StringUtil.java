/*
 * Static string helpers: null-tolerant equality, substring test, radix parsing, and byte decoding
 * with a fallback charset.
 */
package app.text;

/**
 * String utility functions
 */
public class StringUtil {
    public static boolean equalsNullable(String a, String b) {
        // Two nulls count as equal; a null a with a non-null b does not.
        if (a == null) return b == null;
        return a.equals(b);
    }

    public static boolean contains(String str, String target) {
        return str.contains(target);
    }

    public static int parseIntRadix(String str, int radix) {
        // For example, parseIntRadix("ff", 16) gives 255; text that is invalid for the radix
        // throws NumberFormatException.
        return Integer.parseInt(str, radix);
    }

    public static String bytesToString(byte[] data, String encode) {
        try {
            return new String(data, encode);
        } catch (Exception e) {
            return new String(data);
        }
    }
}
