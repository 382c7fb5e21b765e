/*
 * Fires the stored login button's click handler when run, starting a Facebook login from the UI
 * thread.
 */
package com.brilato.championshipjetski2013.runnable;

import com.facebook.widget.LoginButton;

public class PerformLoginRunnable implements Runnable 
{
	private LoginButton loginButton;
	
	public PerformLoginRunnable(LoginButton button)
	{
		loginButton = button;
	}

	@Override
	public void run() 
	{
		loginButton.performClick();
	}

}
