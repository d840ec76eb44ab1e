// Stand-in for an ads SDK internal thread check (main UI thread).
package T1;

public final class y_2 {
    public static void b(String message) {
    }
}
