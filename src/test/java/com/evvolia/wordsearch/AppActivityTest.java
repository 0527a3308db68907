/*
 * Robolectric tests that build AppActivity and check what it does to static state: JniMethods
 * fields, the stubbed NativeMethods counters, the wake lock and Play Games sign-in through the
 * message entry point. That state outlives each activity, so start() clears the native counters
 * before setup(); JniMethods fields are not cleared, so assertions read what the latest start
 * left.
 */
package com.evvolia.wordsearch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evvolia.util.JniMethods;
import com.evvolia.util.NativeMethods;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private ActivityController<AppActivity> start() {
		NativeMethods.paused = false;
		NativeMethods.soundResumed = 0;
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void startHoldsLockShowsBannerAndMutesOnlyWhenSilent() {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// A silent ringer at start sets bMute; the second start below, under a normal ringer,
		// clears it.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		AppActivity activity = start().get();
		assertTrue(activity.lock.isHeld());
		assertTrue(JniMethods.bAdViewCreated && JniMethods.adView != null);
		assertTrue(JniMethods.bMute);
		assertNull(JniMethods.plusoneBtn);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		start();
		assertFalse(JniMethods.bMute);
	}

	@Test
	public void pauseResumeAndDestroyDriveAdsSoundFocusAndLock() {
		ActivityController<AppActivity> controller = start();
		AdView banner = JniMethods.adView;
		// Moving focus to another view lets the test show that resume hands focus back to the
		// engine's GL view.
		EditText other = new EditText(context);
		controller.get().addContentView(other, new ViewGroup.LayoutParams(10, 10));
		assertTrue(other.requestFocus());
		controller.pause();
		assertTrue(banner.paused && JniMethods.midadView.paused);
		assertFalse(controller.get().lock.isHeld());
		controller.resume();
		assertFalse(banner.paused || JniMethods.midadView.paused);
		// One call comes from the resume inside setup() and one from this resume.
		assertEquals(2, NativeMethods.soundResumed);
		assertTrue(controller.get().lock.isHeld());
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
		controller.pause().stop().destroy();
		assertTrue(banner.destroyed && JniMethods.midadView.destroyed);
		assertFalse(controller.get().lock.isHeld());
	}

	@Test
	public void soundWaitsBehindLockScreenUntilUserPresent() {
		// Restricted input mode makes the keyguard look locked, so start holds back the sound
		// resume.
		shadowOf(context.getSystemService(android.app.KeyguardManager.class)).setinRestrictedInputMode(true);
		start();
		assertEquals(0, NativeMethods.soundResumed);
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		// Two unlock broadcasts still give a single resume call.
		assertEquals(1, NativeMethods.soundResumed);
	}

	@Test
	public void powerKeyPausesGameAndIsConsumed() {
		AppActivity activity = start().get();
		// A null event is enough here; keys other than power return false and leave the game
		// running.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, null));
		assertFalse(NativeMethods.paused);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_POWER, null));
		assertTrue(NativeMethods.paused);
	}

	@Test
	public void gameSignsInAndPlayGamesScreenSignsOut() {
		AppActivity activity = start().get();
		assertEquals("0", AppActivity.mxPlayGameMessage("isSignedIn"));
		// The reply comes at once, but sign-in is posted to the main looper, so isSignedIn reads
		// "1" only after the idle below.
		assertEquals("1", AppActivity.mxPlayGameMessage("signIn"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", AppActivity.mxPlayGameMessage("isSignedIn"));
		assertNotNull(JniMethods.plusoneBtn.url);
		// Clearing the url shows that a result with the +1 request code initializes the button
		// again without touching sign-in.
		JniMethods.plusoneBtn.url = null;
		activity.onActivityResult(JniMethods.PLUS_ONE_REQUEST_CODE, 0, null);
		assertNotNull(JniMethods.plusoneBtn.url);
		assertEquals("1", AppActivity.mxPlayGameMessage("isSignedIn"));
		// Reconnect-required signs out whatever the request code.
		activity.onActivityResult(9001, MxPlayGameMultiListener.RESULT_RECONNECT_REQUIRED, null);
		assertEquals("0", AppActivity.mxPlayGameMessage("isSignedIn"));
	}

	@Test
	public void recordCountsAndOutlastsTheActivity() {
		// Two wins and one loss, in the field order SaveData writes.
		String record = "{\"m_win\":2,\"m_draw\":0,\"m_lose\":1}";
		ActivityController<AppActivity> controller = start();
		AppActivity.mxPlayGameMessage("win");
		AppActivity.mxPlayGameMessage("win");
		assertEquals(record, AppActivity.mxPlayGameMessage("lose"));
		assertEquals("0", AppActivity.mxPlayGameMessage("unknown"));
		// onStop saves the record to preferences and the next activity's onStart loads it, so
		// counts survive destroy.
		controller.pause().stop().destroy();
		start();
		assertEquals(record, AppActivity.mxPlayGameMessage("record"));
	}
}
