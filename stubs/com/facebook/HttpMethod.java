// Plain stand-in for the Facebook SDK's request methods. No network is reached.
package com.facebook;

public enum HttpMethod { GET, POST }
