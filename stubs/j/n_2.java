// Stand-in for appcompat's menu item implementation internal.
package j;

public interface n_2 {
    boolean collapseActionView();
}
