/*
 * Wraps a Facebook request so it can be posted to the UI thread and executed there as an
 * asynchronous batch.
 */
package com.brilato.championshipjetski2013.runnable;

import com.facebook.Request;

public class ExecuteBatchAsyncRunnable implements Runnable 
{
	private Request request;
	
	public ExecuteBatchAsyncRunnable(Request request)
	{
		this.request = request;
	}
	
	@Override
	public void run() 
	{
		Request.executeBatchAsync(request);
	} 
}
