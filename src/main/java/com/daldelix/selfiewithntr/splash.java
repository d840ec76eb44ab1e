/*
 * Splash screen: onCreate runs the base creation and starts interstitial loading via initSplash,
 * shows the splash layout, then starts a SplashTimer given 7000.
 */
package com.daldelix.selfiewithntr;

import app.splash.SplashTimer;

import android.os.Bundle;

import shared.AdsAndParcels;

import base.BaseActivity;

public class splash extends BaseActivity {

	public static final int DEFAULT_MODE = 0;
	public final void initSplash(Bundle bundle) {
		super.onCreate(bundle);
		AdsAndParcels.loadInterstitial(this);
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		initSplash(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTimer(this,7000L).start();
	}
}
