// Stand-in for an ads SDK internal web view loader of ad pages.
package web;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Q4;

import java.util.concurrent.Future;

import render.QueryInfo;

public final class AdWebLoader {
    public Context context;
    public WebView webView;
    public QueryInfo queryInfo;
    public Future signalsFuture;
    public Q4 signals;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
