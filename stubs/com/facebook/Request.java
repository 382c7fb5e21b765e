// Plain stand-in for the Facebook SDK's Graph request. No network is reached, so each request
// ends with an error response.
package com.facebook;

import android.os.Bundle;

public class Request
{
	public interface Callback
	{
		void onCompleted(Response response);
	}

	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod method, Callback callback)
	{
		this.callback = callback;
	}

	public static void executeBatchAsync(Request... requests)
	{
		for (Request request : requests) {
			if (request.callback != null) {
				request.callback.onCompleted(new Response(new FacebookRequestError("no network: the stand-in reaches no Facebook server")));
			}
		}
	}
}
