/*
 * Each test calls Play.start, feeds taps, back presses, lifecycle or sensor events while running
 * frames in 50 ms steps, and checks the screen name along with RaceGameState, views and
 * Robolectric shadows. menu and race build on each other: menu reaches MainMenuScreen, and race
 * goes on through mode, world and track choice to HudScreen.
 */
package dormerix.core_gui;

import static com.brilato.championshipjetski2013.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import com.brilato.championshipjetski2013.ads.R;
import com.google.ads.AdView;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.project_gameplay.Kart;
import dormerix.project_gameplay.RaceGameState;
import dormerix.system.OpenGLRenderer;
import dormerix.system.SoundEngine;

/**
 * The game's paths, through AppActivity and the renderer as Play drives them, then the rules
 * beneath them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * 300 ms is six frames, enough for the tapped screen to hand over before its name is checked.
	 */
	static void go(float x, float y, String next) {
		tap(x, y);
		frames(300);
		assertEquals(next, screen());
	}

	/**
	 * The tap lands during the first logo; after 3000 more ms the menu is showing, while
	 * logosGiveWayByTimeAndByTap shows the logos alone only reach Logo2Screen by then.
	 */
	static void menu() {
		start();
		tap(400, 240);
		frames(3000);
		assertEquals("MainMenuScreen", screen());
	}

	/**
	 * timeAttack picks the mode button at x 540, otherwise the one at 260; the final 300 ms let
	 * LoadingScreen give way to HudScreen.
	 */
	static void race(boolean timeAttack, int worldX, int trackX) {
		menu();
		go(400, 145, "SelectGameModeScreen");
		go(timeAttack ? 540 : 260, 220, "LevelSelectScreen");
		go(worldX, 230, "SelectTrackScreen");
		go(trackX, 220, "LoadingScreen");
		frames(300);
		assertEquals("HudScreen", screen());
	}

	/**
	 * findByID gives null for an id the screen lacks, so this then throws NullPointerException.
	 */
	static String text(int id) {
		return UIScreen.GetCurrentScreen().findByID(id).word;
	}

	@Test
	public void startsOnTheLogoOverTheRendererWithTheBannerHidden() {
		start();
		assertTrue(((ViewGroup) activity.findViewById(R.id.mainContainer)).getChildAt(0) instanceof OpenGLRenderer);
		View banner = ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals("Logo1Screen", screen());
	}

	/**
	 * start already ran 50 ms, so the first logo still shows at 2550 ms and has gone by 3050 ms.
	 */
	@Test
	public void logosGiveWayByTimeAndByTap() {
		start();
		frames(2500);
		assertEquals("Logo1Screen", screen());
		frames(500);
		assertEquals("Logo2Screen", screen());
		go(400, 240, "MainMenuScreen");
	}

	/**
	 * getNextStartedActivity returns the three link intents in the order the taps started them.
	 */
	@Test
	public void mainMenuOpensItsScreensLinksAndTheQuitPrompt() {
		menu();
		tap(150, 300);
		tap(150, 225);
		tap(650, 225);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("https://www.facebook.com/example.studio", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("MainMenuScreen", screen());
		go(400, 225, "OptionsScreen");
		go(240, 370, "MainMenuScreen");
		go(400, 300, "HelpScreen");
		go(150, 400, "MainMenuScreen");
		go(90, 420, "AbortApplicationScreen");
		// 520,310 is the prompt's cancel button; 280,310 confirms, as later tests show.
		go(520, 310, "MainMenuScreen");
		go(400, 145, "SelectGameModeScreen");
	}

	@Test
	public void afterARaceOfflinePlayOpensTheNoInternetScreen() {
		start();
		// With no active network, Play from the menu leads to NoInternetScreen after the race.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		race(false, 150, 150);
		back();
		go(400, 390, "AbortGameScreen");
		go(280, 310, "MainMenuScreen");
		go(400, 145, "NoInternetScreen");
		// The right button opens Wi-Fi settings, and the left one at 240 opens the store page;
		// both return to the menu.
		go(560, 355, "MainMenuScreen");
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		go(400, 145, "NoInternetScreen");
		go(240, 355, "MainMenuScreen");
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aTrackLoadsItsLimitFromTheLevelFile() {
		race(true, 400, 650);
		assertEquals(1, RaceGameState.world);
		assertEquals(2, RaceGameState.track);
		// The level file's 85000 ms show as 1:25.0 beside the running time.
		assertEquals(85000, RaceGameState.timeLimit);
		assertEquals("0:00.1 / 1:25.0", text(200));
	}

	@Test
	public void timeAttackFailsOncePastTheLimit() {
		race(true, 150, 150);
		// raceTime is set directly; two frames later the HUD is still showing, and two more pass
		// the limit.
		RaceGameState.raceTime = 59900;
		frames(100);
		assertEquals("HudScreen", screen());
		frames(100);
		assertEquals("RaceTimeFailScreen", screen());
		go(280, 310, "MainMenuScreen");
	}

	@Test
	public void pauseMenuStopsResumesAndRestartsTheRace() {
		race(false, 150, 150);
		go(740, 40, "PauseMenu");
		// Paused, 1000 ms of frames leave raceTime unchanged. Resuming lets it grow, and
		// restarting begins it again, so it is below 500 ms after the 300 ms of frames in go.
		int time = RaceGameState.raceTime;
		frames(1000);
		assertEquals(time, RaceGameState.raceTime);
		go(400, 90, "HudScreen");
		assertTrue(RaceGameState.raceTime > time);
		go(740, 40, "PauseMenu");
		go(400, 165, "HudScreen");
		assertTrue(RaceGameState.raceTime < 500);
		go(740, 40, "PauseMenu");
		go(400, 240, "OptionsScreen");
		go(240, 370, "PauseMenu");
		go(400, 315, "HelpScreen");
		go(150, 400, "PauseMenu");
		go(400, 390, "AbortGameScreen");
		go(520, 310, "PauseMenu");
		go(400, 390, "AbortGameScreen");
		go(280, 310, "MainMenuScreen");
	}

	/**
	 * The tap at 400,220 switches the language to Deutsch. menu() then builds a new activity, yet
	 * the German words stay.
	 */
	@Test
	public void aLanguageChangesTheMenuAndSurvivesANewActivity() {
		menu();
		go(400, 225, "OptionsScreen");
		tap(400, 220);
		assertEquals("Deutsch", text(10));
		go(240, 370, "MainMenuScreen");
		assertEquals("Spielen", text(201));
		assertEquals("Ohne Werbung", text(204));
		menu();
		assertEquals("Spielen", text(201));
	}

	/**
	 * Back opens the quit prompt and 280,310 confirms; the screen stays on the prompt while the
	 * activity finishes.
	 */
	@Test
	public void quitFinishesTheActivity() {
		menu();
		back();
		frames(300);
		go(280, 310, "AbortApplicationScreen");
		assertTrue(activity.isFinishing());
		assertTrue(ApplicationData.m_bDestroyApp);
	}

	/**
	 * While paused and unfocused, the back press and 2000 ms of frames change nothing, even after
	 * resume; the press takes effect only once focus returns.
	 */
	@Test
	public void pauseHoldsTheGameUntilFocusReturnsAndBackReachesTheScreen() {
		menu();
		controller.pause().windowFocusChanged(false);
		back();
		frames(1000);
		controller.resume();
		frames(1000);
		assertEquals("MainMenuScreen", screen());
		controller.windowFocusChanged(true);
		frames(300);
		assertEquals("AbortApplicationScreen", screen());
	}

	/**
	 * The AdView here fails every load with NO_FILL, and the listener logs that under admob.
	 */
	@Test
	public void bannerLoadsShowsAndHides() {
		start();
		View banner = ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
		activity.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		activity.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		activity.loadBanner();
		assertEquals("onFailedToReceiveAd (NO_FILL)", ShadowLog.getLogsForTag("admob").get(0).msg);
	}

	@Test
	public void vibrates() {
		start();
		activity.vibrate(120);
		assertEquals(120, shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	/**
	 * Session.getActiveSession gives null here, so login reports false and a post logs nothing.
	 */
	@Test
	public void facebookCallsDoNothingWithoutASession() {
		start();
		assertFalse(activity.fbLogin());
		activity.postFacebook(new Bundle());
		assertTrue(ShadowLog.getLogsForTag("Facebook").isEmpty());
	}

	/**
	 * pool is private, so it is read by reflection to check that the click sound was played.
	 */
	@Test
	public void aButtonPressPlaysTheClick() {
		menu();
		tap(400, 145);
		assertTrue(shadowOf((android.media.SoundPool) ReflectionHelpers.getStaticField(SoundEngine.class, "pool")).wasResourcePlayed(com.brilato.championshipjetski2013.ads.R.raw.click));
	}

	/**
	 * The sensor is added before the race begins; a y reading of 5 held for 500 ms moves the kart
	 * to a larger x.
	 */
	@Test
	public void theAccelerometerSteersTheKart() {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		race(false, 150, 150);
		float x = Kart.player.x;
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 0, 5, 0 }).build());
		frames(500);
		assertTrue(Kart.player.x > x);
	}

	/**
	 * A HelpScreen built outside navigation still reads its layout: id 200 is static text, 100 is
	 * a button labelled Back, and 999 is absent. A key with no translation comes back unchanged.
	 */
	@Test
	public void layoutsTranslateTheirWordsAndMissIdsTheyLack() {
		start();
		UIScreen help = new dormerix.project_gui.HelpScreen();
		assertTrue(help.findByID(200) instanceof UIStaticText);
		assertTrue(help.findByID(100).interactive);
		assertEquals("Back", help.findByID(100).word);
		assertNull(help.findByID(999));
		assertEquals("NO_SUCH_KEY", ApplicationData.lp.getTranslatedString(1, "NO_SUCH_KEY"));
	}

	/**
	 * A down press on the button at 400,145 selects id 8 and returns true. An up away from it
	 * returns false and opens nothing, as does a down press on empty space.
	 */
	@Test
	public void aTouchActsOnTheFirstControlUnderItOnlyWhenItEndsThere() {
		menu();
		UIScreen menu = UIScreen.GetCurrentScreen();
		assertTrue(menu.keyTouchEvent(new TouchCommand(MotionEvent.ACTION_DOWN, 400, 145)));
		assertTrue(menu.findByID(8).selected);
		assertFalse(menu.keyTouchEvent(new TouchCommand(MotionEvent.ACTION_UP, 400, 225)));
		assertFalse(menu.keyTouchEvent(new TouchCommand(MotionEvent.ACTION_DOWN, 700, 400)));
		frames(300);
		assertEquals("MainMenuScreen", screen());
	}
}
