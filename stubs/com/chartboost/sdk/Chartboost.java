// Plain stand-in for the Chartboost interstitial ad service. No network is reached, so no
// interstitial ever loads and nothing shows.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost
{
	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost()
	{
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {}

	public void startSession() {}

	public void onStart(Activity activity) {}

	public void onStop(Activity activity) {}

	public void onDestroy(Activity activity) {}

	public void showInterstitial() {}

	/**
	 * True only when a shown interstitial took the back press; none ever shows here.
	 */
	public boolean onBackPressed()
	{
		return false;
	}
}
