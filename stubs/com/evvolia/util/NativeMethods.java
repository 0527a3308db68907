// Stand-in for the game's native library: each call only records itself.
package com.evvolia.util;

public class NativeMethods {
	public static boolean paused;
	public static int soundResumed;

	public static void NativeSetPause() {
		paused = true;
	}

	public static void NativeSetSoundResume() {
		soundResumed++;
	}
}
