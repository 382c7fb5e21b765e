// Plain stand-in for the AdMob SDK's ad request. No ad network is reached.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }
}
