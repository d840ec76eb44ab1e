// Stand-in for an appcompat action mode internal (a finishes it).
package i;

public interface b_2 {
    void a();
}
