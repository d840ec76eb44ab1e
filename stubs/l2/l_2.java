// Stand-in for an ads SDK internal result type.
package l2;

public final class l_2 {
}
