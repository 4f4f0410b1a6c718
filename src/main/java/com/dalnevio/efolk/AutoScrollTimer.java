/*
 * Drives the vertical scroll that AutoScrollListener starts. Each tick moves the shared scroller
 * down by scrollPerTick truncated to int. When the countdown ends, it clears autoScrollActive and
 * resets slowButtonBis to white.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.os.CountDownTimer;

class AutoScrollTimer extends CountDownTimer {
	final AutoScrollListener listener;
	AutoScrollTimer(AutoScrollListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}

	public void onFinish() {
		listener.activity.autoScrollActive = 0;
		listener.activity.slowButtonBis.setTextColor(Color.WHITE);
	}

	public void onTick(long millisUntilFinished) {
		listener.activity.scroller.scrollBy(0, (int)listener.activity.scrollPerTick);
	}
}
