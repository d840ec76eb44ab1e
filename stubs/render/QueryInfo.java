// Stand-in for an ads SDK internal query description (query, publisher, app version, extra parameters).
package render;

import java.util.TreeMap;

public final class QueryInfo {
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams = new TreeMap();
}
