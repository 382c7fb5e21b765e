// Plain stand-in for the AdMob SDK's ad type. No ad network is reached.
package com.google.ads;

public interface Ad {}
