// Plain stand-in for the Facebook SDK's login button: a plain button. No sign-in service is
// reached.
package com.facebook.widget;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button
{
	public LoginButton(Context context)
	{
		super(context);
	}
}
