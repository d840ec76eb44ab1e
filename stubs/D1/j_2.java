// Stand-in for an ads SDK internal mediation banner listener type.
package D1;

public interface j_2 {
}
