// Plain stand-in for the Facebook SDK's session states. No sign-in service is reached.
package com.facebook;

public enum SessionState
{
	OPENED, CLOSED;

	public boolean isOpened()
	{
		return this == OPENED;
	}
}
