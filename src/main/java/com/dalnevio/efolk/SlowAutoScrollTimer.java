package com.dalnevio.efolk;

import android.os.CountDownTimer;

class SlowAutoScrollTimer extends CountDownTimer {
	final SlowAutoScrollListener listener;

	SlowAutoScrollTimer(SlowAutoScrollListener listener, long paramLong1, long paramLong2) {
		super(paramLong1, paramLong2);
		this.listener = listener;
	}

	public void onFinish() {
	listener.activity.autoScrollActive = 0;
	}

	public void onTick(long paramLong) {
		listener.activity.horizontalScroller.scrollBy((int)listener.activity.scrollPerTick, 0);
	}
}
