// Plain stand-in for the AdMob SDK's banner view. No ad server is reached, so every request
// ends without an ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad
{
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public void destroy() {}
}
