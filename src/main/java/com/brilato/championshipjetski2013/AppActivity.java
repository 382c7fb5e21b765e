/*
 * Hosts the game: it sets up a fullscreen, keep-screen-on window and hands itself to the engine's
 * static hooks. It places the OpenGL renderer behind the layout's other views and forwards
 * lifecycle events to the renderer, accelerometer, ApplicationData and the ad SDKs. Game code
 * reaches it through the static instance to vibrate, to show or hide the AdMob banner and the
 * Chartboost interstitial, and to ask whether play must be blocked while offline. A Facebook post
 * works as a pending request: setPendingRequest stores the params, call() posts them once the
 * session is open, and a missing publish permission triggers a request whose result returns
 * through onActivityResult. View changes are posted with runOnUiThread, so callers need not be on
 * the UI thread.
 */
package com.brilato.championshipjetski2013;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import dormerix.core.ApplicationData;
import dormerix.project_gameplay.AndroidAccelerometer;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.system.FileManager;
import dormerix.system.InternalStorage;
import dormerix.system.OpenGLRenderer;
import dormerix.system.SoundEngine;

import com.brilato.championshipjetski2013.ads.R;
import com.brilato.championshipjetski2013.runnable.ExecuteBatchAsyncRunnable;
import com.brilato.championshipjetski2013.runnable.HideChartboostRunnable;
import com.brilato.championshipjetski2013.runnable.LoadBannerRunnable;
import com.brilato.championshipjetski2013.runnable.PerformLoginRunnable;
import com.brilato.championshipjetski2013.runnable.ShowHideViewRunnable;
import com.chartboost.sdk.Chartboost;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LoginButton;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class AppActivity extends Activity implements Session.StatusCallback, AdListener
{
	/**
	 * Compile-time switch: when false, onCreate never builds chartboost or adView, so every ad
	 * method below becomes a no-op through its null check.
	 */
	public static final boolean SHOW_ADS = true;
	
	public static final boolean USE_FACEBOOK = false;
	
	/**
	 * Key in the default SharedPreferences; an absent key reads as true, so a fresh install counts
	 * as first play.
	 */
	private static final String IS_FIRST_PLAY_PREF = "first play";
	
	OpenGLRenderer renderer;
	
	private boolean firstPlay = true;
	
	/**
	 * Set in onCreate so code without a Context can reach the activity; they always point at the
	 * most recently created instance.
	 */
	public static AppActivity instance = null;
	public static Context context = null;
	protected static Vibrator vibrator = null;
	
	private boolean isResumed = false;
	private AdView adView;
    private Chartboost chartboost;
	
    private UiLifecycleHelper fbUiLifecycleHelper;
    /**
     * The permission postFacebook requires; a session without it gets a permission request instead
     * of the post.
     */
    private static final List<String> PERMISSIONS =
        Arrays.asList("publish_actions");
    private static final String PENDING_POST_KEY = "pendingPost";
    /**
     * Request code given to the permission request; onActivityResult matches it to pass the result
     * to the active session.
     */
    private static final int REAUTH_ACTIVITY_CODE = 100;
	/**
	 * True while a post waits for an open session or for permission; it is saved in
	 * onSaveInstanceState and restored in onCreate.
	 */
	private boolean pendingPost = false;
	private LoginButton loginButton;
	private Bundle pendingRequestParams;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		context = this;
		instance = this;
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		// Engine classes reach the context and activity through these static fields rather than
		// through parameters.
		InternalStorage.m_Context = this;
		FileManager.m_Context = this;
		ApplicationData.m_AppActivity = this;
		SoundEngine.m_AppActivity = this;
		CGSoundSystem.m_AppActivity = this;
		
		renderer = new OpenGLRenderer(this);
		setContentView(R.layout.main);
		ViewGroup main = (ViewGroup) findViewById(R.id.mainContainer);
		// Index 0 puts the GL view at the back of mainContainer, so the layout's own views, such
		// as the ad container, draw over it.
		main.addView(renderer, 0);
		
        // After recreation the waiting-post flag comes back; it defaults to false when absent.
        if (savedInstanceState != null) {
        	pendingPost = savedInstanceState.getBoolean(PENDING_POST_KEY, false);
        }
		
		AndroidAccelerometer.getInstance().init(getApplicationContext());
		
		if (SHOW_ADS) {
			showAds(main);
		}
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to true when setFirstPlay has never stored a value.
		firstPlay = prefs.getBoolean(IS_FIRST_PLAY_PREF, true);
	}
	
	/**
	 * Session callback: it refreshes the login button and, once the session is open with a post
	 * waiting, sends the stored params.
	 */
	@Override
	public void call(Session session, SessionState state, Exception exception)
	{
	    updateView();
	    if(state.isOpened()) {
		    if(pendingPost) {
		    	postFacebook(pendingRequestParams);
		    }
	    }
	}
	
	@Override 
	public void onSaveInstanceState(Bundle outState) { 
		super.onSaveInstanceState(outState);
        if (fbUiLifecycleHelper != null) {
            fbUiLifecycleHelper.onSaveInstanceState(outState);
        }
		// Read back in onCreate when the activity is recreated.
		outState.putBoolean(PENDING_POST_KEY, pendingPost);
	} 
	
	private void showAds(ViewGroup mainContainer)
	{
        // add the interstitial view Chartboost
        chartboost = Chartboost.sharedChartboost();
        String appId = this.getString(R.string.chartboost_app_id);
		String appSignature = this.getString(R.string.chartboost_app_signature);		
		// Set up with the id and signature from resources before the session starts; the same
		// shared instance also receives the lifecycle and back-key calls below.
		chartboost.onCreate(this, appId, appSignature, null);
		chartboost.startSession();
		
		// banner which came from AdMob
		ViewGroup container = (ViewGroup)mainContainer.findViewById(R.id.adContainer);
		addAdmobView(container);
	}
	
	private void addAdmobView(ViewGroup container)
	{
		// Created GONE, so the banner takes no space until showBanner; loadBanner fetches its ad.
		adView = new AdView(this, AdSize.BANNER, this.getString(R.string.admob_publisher_id));
		adView.setAdListener(this);
		container.addView(adView);
		adView.setVisibility(View.GONE);
	}
	
	/**
	 * All AdListener callbacks only log under the tag "admob"; no game state depends on them.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		Log.d("admob", "onDismissScreen");			
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		String errorReason = "onFailedToReceiveAd (" + error + ")";
		Log.d("admob", errorReason);		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		Log.d("admob", "onLeaveApplication");			
	}

	@Override
	public void onPresentScreen(Ad ad) {
		Log.d("admob", "onPresentScreen");			
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("admob", "onReceiveAd");			
	}

	/**
	 * These three post their view work through runOnUiThread, so any thread can call them; with
	 * ads off, adView is null and they do nothing.
	 */
	public void loadBanner()
	{
		if (adView != null) {
			runOnUiThread(new LoadBannerRunnable(adView));
		}
	}
	
	public void showBanner() 
	{
		if (adView != null) {
			runOnUiThread(new ShowHideViewRunnable(adView, View.VISIBLE));
		}
	}
	
	public void hideBanner() 
	{
		if (adView != null) {
			runOnUiThread(new ShowHideViewRunnable(adView, View.GONE));
		}
	}
	
	/**
	 * onResume passes hasWindowFocus(), which can be false, so when focus arrives later the
	 * renderer and game resume again with true.
	 */
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			renderer.onResume();
			ApplicationData.resumeApp(true);
		}
	}
	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		if (chartboost != null) {
			chartboost.onStart(this);
		}
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		if (chartboost != null) {
			chartboost.onStop(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// isResumed gates updateView, so login button changes only happen in the foreground.
		isResumed = true;
		renderer.onResume();

		boolean hasFocus = hasWindowFocus();
		ApplicationData.resumeApp(hasFocus);
	
		AndroidAccelerometer.getInstance().onResume();
		if (fbUiLifecycleHelper != null) {
			fbUiLifecycleHelper.onResume();
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Cleared first so updateView stops touching the login button while paused.
		isResumed = false;
		renderer.onPause();
		AndroidAccelerometer.getInstance().onPause();		
		ApplicationData.pauseApp();
		
		if (fbUiLifecycleHelper != null) {
			fbUiLifecycleHelper.onPause();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (adView != null) 
		{
			adView.destroy();
		}
		
		super.onDestroy();
	    // When the game has set m_bDestroyApp the whole process ends here; System.exit does not
	    // return, so the lines after it run only when the flag is false.
	    if (ApplicationData.m_bDestroyApp) 
	    {
	    	System.exit(0);
	    } 
	    
	    if (chartboost != null) {
	    	chartboost.onDestroy(this);
	    }
		
        if (fbUiLifecycleHelper != null) {
            fbUiLifecycleHelper.onDestroy();
        }
	}

	@Override 
    public void onBackPressed() 
	{
		// Chartboost sees the back key first; a true result means it consumed the press, and only
		// otherwise does the game handle it.
		if (chartboost != null && chartboost.onBackPressed()) {
			return;
		}
			
		ApplicationData.backPressed();    
    }
	
	public void adWhirlGeneric() 
	{ 
		System.out.println("In adWhirlGeneric()");
	}

	
	// fb
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if (fbUiLifecycleHelper != null) {
			fbUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
		}
		
	    // The result of the permission request from requestPublishPermissions goes to the active
	    // session.
	    if (requestCode == REAUTH_ACTIVITY_CODE) {
	        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	    }
	}
	
	/**
	 * Duration is in milliseconds; when no vibrator service was obtained the call does nothing.
	 */
	public void vibrate(int nMilliseconds) {
		if (vibrator != null) {
			vibrator.vibrate(nMilliseconds);
		}
	}
	
	/**
	 * Hiding runs HideChartboostRunnable on the UI thread, which sends Chartboost a back press.
	 */
	public void closeInterstitial() {
		if (chartboost != null) {
			runOnUiThread(new HideChartboostRunnable(chartboost));
		}
	}
	
	public void showInterstitial() {
		if (chartboost != null) {
			chartboost.showInterstitial();
		}
	}

	// after the first play the game needs a network connection
	public boolean shouldBlockGame() {
		return (firstPlay == false) && (checkNetworkAvailability() == false);
	}
	
	/**
	 * commit() writes synchronously, so the flag survives a restart and onCreate reads it back.
	 */
	public void setFirstPlay(boolean firstPlay) {
		this.firstPlay = firstPlay;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putBoolean(IS_FIRST_PLAY_PREF, firstPlay).commit();
	}

	private boolean checkNetworkAvailability() 
	{
		// Counts as available whenever an active network info object exists at all.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    
	    return activeNetworkInfo != null;
	}	
	
	private void updateView() 
	{
	    if(isResumed) {
		    Session session = Session.getActiveSession();
		    if (session.isOpened()) {
		    	showLoginButton();
		    } else {
		    	hideLoginButton();
		    }
	    }
	}
	
	public void showLoginButton() {
		// Shown only while the session is open, even when called directly.
		if ((loginButton != null) && Session.getActiveSession().isOpened()){
			runOnUiThread(new ShowHideViewRunnable(loginButton, View.VISIBLE));
		}
	}
	
	public void hideLoginButton() {
		if (loginButton != null) {
			runOnUiThread(new ShowHideViewRunnable(loginButton, View.GONE));
		}
	}	
	
	/**
	 * pendingPost is cleared first; an open session lacking publish_actions sets it again and
	 * requests permission, so call() later posts pendingRequestParams rather than params. With a
	 * null or closed session nothing is posted and the flag stays false.
	 */
	public void postFacebook(Bundle params) {
		
		pendingPost = false;
	    Session session = Session.getActiveSession();
	    
	    if ((session != null) && session.isOpened()) {
	        List<String> permissions = session.getPermissions();
            if (!permissions.containsAll(PERMISSIONS)) {
            	pendingPost = true;
                requestPublishPermissions(session);
            } else {
			    // POST to the Graph path "me/feed"; the callback only logs success or the error
			    // message.
			    Request postRequest = new Request(Session.getActiveSession(), "me/feed",
			    	params, HttpMethod.POST,
			        new Request.Callback() {
				        public void onCompleted(Response response) {
				        	
				        	FacebookRequestError error = response.getError();
				        	if (error != null) {
				        		Log.e("Facebook", "Posting to Facebook failed: " + error.getErrorMessage());
				        	} else {
				        		Log.i("Facebook", "Posted successfully to Facebook");
				        	}
				        }
				    });
			    // Started from the UI thread as an asynchronous batch.
			    runOnUiThread(new ExecuteBatchAsyncRunnable(postRequest));
            }
	    }
	}
	
	void requestPublishPermissions(Session session) {
	    if (session != null) {
	        // Audience is FRIENDS, and request code 100 routes the result back through
	        // onActivityResult.
	        Session.NewPermissionsRequest newPermissionsRequest
	            = new Session.NewPermissionsRequest(this, PERMISSIONS)
	                    .setDefaultAudience(SessionDefaultAudience.FRIENDS)
	                    .setRequestCode(REAUTH_ACTIVITY_CODE);
	        session.requestNewPublishPermissions(newPermissionsRequest);
	    }
	}	
	
	/**
	 * The params are kept for call(), which posts them once a session opens.
	 */
	public void setPendingRequest(Bundle pendingRequestParams) {
		this.pendingRequestParams = pendingRequestParams;
		pendingPost = true;
	}

	/**
	 * Returns true only when a login was started: the button exists and there is no open session;
	 * an open session or a null button gives false.
	 */
	public boolean fbLogin() {
		boolean result = false;
		if (loginButton != null) {
		    Session session = Session.getActiveSession();
		    if ((session == null) || ((session != null) && (session.isOpened() == false))) {
		    	runOnUiThread(new PerformLoginRunnable(loginButton));
		    	result = true;
		    }
		}
		return result;
	}
}
