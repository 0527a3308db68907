/*
 * Hosts the game inside a BaseGameActivity and ties the Android lifecycle to the native game, the
 * ad views, a screen wake lock and the Play Games listener. onCreate publishes the instance to
 * static fields, then configures sign-in, the wake lock, ads, mute state and the promotion
 * managers. Pausing releases the wake lock and pauses the ads. Resuming reverses this and restarts
 * sound, but while the keyguard is up it leaves the restart to unlockdone.
 */
package com.evvolia.wordsearch;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.google.example.games.basegameutils.BaseGameActivity;
import com.evvolia.util.CrossManager;
import com.evvolia.util.JniMethods;
import com.evvolia.util.MoreManager;
import com.evvolia.util.NativeMethods;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends BaseGameActivity {
	private static final String TAG = "WordSearchKing";

	public static final boolean DEBUG_ON = false;
	
	public static final int RESULT_FAIL = 0;
	public static final int RESULT_SUCCESS = 1;
	
	/**
	 * Set in onCreate; the static mxPlayGameMessage dereferences it, so it needs onCreate to have
	 * run.
	 */
	public static AppActivity activity;
	public MxPlayGameMultiListener mxPlayGameMultiListener;
	protected static Handler handler;
	
	/**
	 * True only while unlockdone is registered; both unregister calls check it first.
	 */
	public boolean bPauseContinue;
	public boolean bKor;
	
	public PowerManager pm;
	public PowerManager.WakeLock lock;
	public boolean bfirst = true;
	
	public CrossManager crossManager;
	public MoreManager moreManager;
	
	// Resumes sound once the user unlocks the screen
	BroadcastReceiver unlockdone = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// Clearing the flag right after unregistering keeps onPause from unregistering the
			// receiver again.
			if(intent.getAction().equals(Intent.ACTION_USER_PRESENT))
			{
				if(bPauseContinue)
				{
					unregisterReceiver(unlockdone);
					bPauseContinue = false;
					NativeMethods.NativeSetSoundResume();
				}
			}
		}
	};
	
	@Override
	public void onStart() {
		super.onStart();
		mxPlayGameMultiListener.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		mxPlayGameMultiListener.onStop();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onPause() {
		if(JniMethods.bAdViewCreated && JniMethods.adView != null)
			JniMethods.adView.pause();
		
		if(JniMethods.midadView != null)
			JniMethods.midadView.pause();
		
		super.onPause();
		
		// Released here and re-acquired in onResume, so the screen-on lock is held only while the
		// activity is in the foreground.
		lock.release();
		if(bPauseContinue)
			unregisterReceiver(unlockdone);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(JniMethods.bAdViewCreated && JniMethods.adView != null)
			JniMethods.adView.resume();
		
		if(JniMethods.midadView != null)
			JniMethods.midadView.resume();
		
		lock.acquire();
		
		if(bfirst)
		{
			bfirst = false;
		}
		
		KeyguardManager km = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
        boolean isDisplayLocked = km.inKeyguardRestrictedInputMode();
		
		// While the keyguard is showing, sound waits for unlockdone to see ACTION_USER_PRESENT;
		// otherwise it resumes at once.
		if(isDisplayLocked)
		{
			IntentFilter userunlock = new IntentFilter(Intent.ACTION_USER_PRESENT);
			registerReceiver(unlockdone, userunlock);
			bPauseContinue = true;
		}
		else
		{
			bPauseContinue = false;
			NativeMethods.NativeSetSoundResume();
		}
		
		JniMethods.refresh_plusBtn();
		
		// Gives focus back to the Cocos2d-x view so key events reach the game.
		if(getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance())
		{
			Cocos2dxGLSurfaceView.getInstance().requestFocus();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet;
		// The power key pauses the native game and is consumed by returning true; other keys go to
		// the base class.
		if(keyCode == KeyEvent.KEYCODE_POWER)
		{
			NativeMethods.NativeSetPause();
			bRet = true;
		}
		else
		{
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}

	@Override
	protected void onDestroy() {
		if(JniMethods.bAdViewCreated && JniMethods.adView != null)
			JniMethods.adView.destroy();
		
		if(JniMethods.midadView != null)
			JniMethods.midadView.destroy();
		
		lock.release();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Published first so JniMethods.activity is already set when the ad creation calls below
		// run.
		activity = this;
		JniMethods.activity = activity;
		JniMethods.plusoneBtn = null;
		
		bKor = JniMethods.getCountry().equalsIgnoreCase("kr");
		
		bPauseContinue = false;
		handler = new Handler();
		
		mxPlayGameMultiListener = new MxPlayGameMultiListener(this);
		
		// Requested Google Play client flags
       super.setRequestedClients(11);
       // Sign-in options are set before super.onCreate runs; zero attempts means no automatic
       // sign-in.
       super.getGameHelper().setMaxAutoSignInAttempts(0);
		super.onCreate(savedInstanceState);
		
    	pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    	lock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "global");
    	// Not reference counted, so the acquire here plus each one in onResume is undone by a
    	// single release.
    	lock.setReferenceCounted(false);
    	lock.acquire();
		
		JniMethods.createAd();
		JniMethods.createMidAd();
		JniMethods.createFullAD();
		
	    AudioManager ring = (AudioManager)getSystemService(AUDIO_SERVICE);
	    
	    // Silent and vibrate modes both count as muted; only the normal ringer mode leaves sound
	    // on.
	    if(ring.getRingerMode()==AudioManager.RINGER_MODE_NORMAL)
	    {
	    	JniMethods.bMute = false;
	    }
	    else
	    {	
	    	JniMethods.bMute = true;
	    }

		crossManager = new CrossManager();
		crossManager.init(this, "AOS_PACKAGE", "webp", "480", 1);
		
		moreManager = new MoreManager();
		moreManager.init(this, "AOS_PACKAGE", "webp", 1, CrossManager.cross_getCountry());
	}
    
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    	// Results reach the base class, then the Play Games listener, then JniMethods, and each of
    	// them sees every request code.
    	super.onActivityResult(requestCode, responseCode, intent);
    	mxPlayGameMultiListener.onActivityResult(requestCode, responseCode, intent);
    	JniMethods.onActivityResult(requestCode, responseCode, intent);
    }
    
    /**
     * Static bridge that hands a message to the current activity's listener and returns its reply
     * string.
     */
    public static String mxPlayGameMessage(final String message) {
    	return activity.mxPlayGameMultiListener.mxPlayGameMessage(message);
    }
    
    public void onSignInFailed() {
    	mxPlayGameMultiListener.onSignInFailed();
    }
    
    public void onSignInSucceeded() {
    	JniMethods.init_plusBtn();
    	mxPlayGameMultiListener.onSignInSucceeded();
    }
}
