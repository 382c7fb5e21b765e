// Plain stand-in for the Facebook SDK's Graph response. No network is reached.
package com.facebook;

public class Response
{
	private final FacebookRequestError error;

	Response(FacebookRequestError error)
	{
		this.error = error;
	}

	public FacebookRequestError getError()
	{
		return error;
	}
}
