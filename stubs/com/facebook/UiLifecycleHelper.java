// Plain stand-in for the Facebook SDK's lifecycle helper. No sign-in service is reached.
package com.facebook;

import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper
{
	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
