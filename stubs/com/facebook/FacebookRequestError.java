// Plain stand-in for the Facebook SDK's request error. No network is reached.
package com.facebook;

public class FacebookRequestError
{
	private final String message;

	FacebookRequestError(String message)
	{
		this.message = message;
	}

	public String getErrorMessage()
	{
		return message;
	}
}
