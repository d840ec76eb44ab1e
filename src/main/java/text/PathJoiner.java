/*
 * Starts a new builder holding a, b and c, open for more appending.
 */
package text;

public final class PathJoiner {
    public static StringBuilder join(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
