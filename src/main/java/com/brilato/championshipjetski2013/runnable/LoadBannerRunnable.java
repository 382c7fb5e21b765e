package com.brilato.championshipjetski2013.runnable;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Asks the banner for a new ad when run. Post it to the UI thread.
 */
public class LoadBannerRunnable implements Runnable
{
	private AdView adView;
	
	public LoadBannerRunnable(AdView adView)
	{
		this.adView = adView;
	}
	
	@Override
	public void run() 
	{
		adView.loadAd(new AdRequest());
	}
}
