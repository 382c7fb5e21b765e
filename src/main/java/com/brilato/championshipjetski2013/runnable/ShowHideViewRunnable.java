package com.brilato.championshipjetski2013.runnable;

import android.view.View;

/**
 * Sets a view's visibility when run. Post it to the UI thread.
 */
public class ShowHideViewRunnable implements Runnable
{
	private View view;
	private int visibility;
	
	public ShowHideViewRunnable(View view, int visibility)
	{
		this.view = view;
		this.visibility = visibility;
	}
	
	@Override
	public void run() 
	{
		view.setVisibility(visibility);
	}
}
