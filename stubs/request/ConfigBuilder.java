// Stand-in for the ads SDK's ad request builder.
package request;

public final class ConfigBuilder {
    public final int type;

    public ConfigBuilder(int type) {
        this.type = type;
    }
}
