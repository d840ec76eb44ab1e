/*
 * Appends key and tail to the caller's builder, then returns its whole text.
 */
package support;

public final class Strings {
    public static String concat(StringBuilder builder, String key, String tail) {
        return builder.append(key).append(tail).toString();
    }
}
