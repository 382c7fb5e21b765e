// Plain stand-in for the Facebook SDK's post audiences. No sign-in service is reached.
package com.facebook;

public enum SessionDefaultAudience { FRIENDS }
