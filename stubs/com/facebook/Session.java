// Plain stand-in for the Facebook SDK's session. No sign-in service is reached, so no session is
// ever active.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

public class Session
{
	public interface StatusCallback
	{
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest
	{
		public NewPermissionsRequest(Activity activity, List<String> permissions) {}

		public NewPermissionsRequest setDefaultAudience(SessionDefaultAudience audience)
		{
			return this;
		}

		public NewPermissionsRequest setRequestCode(int requestCode)
		{
			return this;
		}
	}

	/**
	 * Always null in this stub, so no session ever exists; the Facebook SDK returns whichever
	 * session was made active.
	 */
	public static Session getActiveSession()
	{
		return null;
	}

	public boolean isOpened()
	{
		return false;
	}

	public List<String> getPermissions()
	{
		return Collections.emptyList();
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		return false;
	}
}
