// Plain stand-in for the AdMob SDK's banner sizes. No ad network is reached.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
