/*
 * Moves the horizontal scroller right by scrollPerTick, truncated to int, on every tick of the
 * countdown SlowAutoScrollListener starts. On finish it only clears autoScrollActive and leaves
 * the position and button colors unchanged.
 */
package com.dalnevio.efolk;

import android.os.CountDownTimer;

class SlowAutoScrollTimer extends CountDownTimer {
	final SlowAutoScrollListener listener;

	SlowAutoScrollTimer(SlowAutoScrollListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}

	public void onFinish() {
	listener.activity.autoScrollActive = 0;
	}

	public void onTick(long millisUntilFinished) {
		listener.activity.horizontalScroller.scrollBy((int)listener.activity.scrollPerTick, 0);
	}
}
