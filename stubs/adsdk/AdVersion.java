// Stand-in for the ads SDK's version info (major.minor.micro).
package adsdk;

public final class AdVersion {
    public final int a;
    public final int b;
    public final int c;

    public AdVersion(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public String toString() {
        return a + "." + b + "." + c;
    }
}
