// Stand-in for the ads SDK's mediation banner adapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
