/*
 * Sends the stored Chartboost instance a back press when run, then clears the reference; used to
 * dismiss an interstitial on the UI thread.
 */
package com.brilato.championshipjetski2013.runnable;

import com.chartboost.sdk.Chartboost;

public class HideChartboostRunnable implements Runnable
{
	private Chartboost chartboost;
	
	public HideChartboostRunnable(final Chartboost chartboost)
	{
		this.chartboost = chartboost;
	}
	
	@Override
	public void run() 
	{
		chartboost.onBackPressed();
		chartboost = null;
	}

}
