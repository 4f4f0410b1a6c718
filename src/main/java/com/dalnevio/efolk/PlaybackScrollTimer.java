/*
 * Scrolls the horizontal scroller in step with playback that CountInTimer starts. Each tick sets
 * an absolute offset computed from tickCount instead of scrolling by a relative amount. onFinish
 * cancels the timer, clears autoScrollActive, pauses the player and rewinds it to the start.
 */
package com.dalnevio.efolk;

import android.os.CountDownTimer;

class PlaybackScrollTimer extends CountDownTimer {
	final CountInTimer timer;

	PlaybackScrollTimer(CountInTimer timer, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.timer = timer;
	}

	public void onFinish()
	{
		timer.listener.activity.scrollTimer.cancel();
		timer.listener.activity.autoScrollActive = 0;
		timer.listener.activity.mediaPlayer.pause();
		timer.listener.activity.mediaPlayer.seekTo(0);
	}

	public void onTick(long millisUntilFinished)
	{
		// Nothing moves until the accumulated distance passes the margin, and subtracting the
		// margin then makes the offset start near 0. Example: threshold 200 and step 2.7 first
		// qualify at tick 75 (202.5), which gives scrollTo(2).
		if (timer.listener.activity.scrollPerTick * timer.listener.activity.tickCount > timer.listener.activity.scrollThreshold) {
			timer.listener.activity.horizontalScroller.scrollTo((int)(-timer.listener.activity.scrollThreshold + timer.listener.activity.scrollPerTick * timer.listener.activity.tickCount), 0);
		}
		timer.listener.activity.tickCount++;
	}
}
