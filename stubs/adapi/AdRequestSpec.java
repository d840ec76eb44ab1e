// Stand-in for the ads SDK's ad request.
package adapi;

import request.ConfigBuilder;

public final class AdRequestSpec {
    public final ConfigBuilder builder;

    public AdRequestSpec(ConfigBuilder builder) {
        this.builder = builder;
    }
}
