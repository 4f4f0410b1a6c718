/*
 * Starts a horizontal scroll without a count-in. A click recolors the buttons, stops any pending
 * count-in (hiding its images) or scroll timer, pauses and rewinds playback, and moves the
 * horizontal scroller to the left edge. It then computes a pixel step and starts a
 * SlowAutoScrollTimer that ticks every 40 ms for twice the audio duration. Playback itself is not
 * started here.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;

class SlowAutoScrollListener implements View.OnClickListener {
	final TablatureActivity activity;
	SlowAutoScrollListener(TablatureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.slowButton.setTextColor(Color.parseColor("#ca8d75"));
		activity.autoScrollButton.setTextColor(Color.WHITE);
		if (activity.slowActive == 1)
	    {
	    	activity.slowTimer.cancel();
	    	activity.imageThree.setVisibility(View.INVISIBLE);
	    	activity.imageTwo.setVisibility(View.INVISIBLE);
	    	activity.imageOne.setVisibility(View.INVISIBLE);
	    	activity.slowActive = 0;
	    	}
	    	if (activity.autoScrollActive == 1)
	    	{
	    	activity.scrollTimer.cancel();
	    	activity.autoScrollActive = 0;
	    	}
	    	if (activity.mediaPlayer.isPlaying())
	    	{
	    	activity.mediaPlayer.pause();
	    	activity.mediaPlayer.seekTo(0);
	    	}
	    	activity.horizontalScroller.scrollTo(0, 0);
	    	if (activity.mediaPlayer.isPlaying())
	    	{
	    	activity.mediaPlayer.pause();
	    	activity.mediaPlayer.seekTo(0);
	    	}
	    	// Setting the flag lets the other listeners know to cancel scrollTimer.
	    	activity.autoScrollActive = 1;
	    	// All operands are ints, so the division truncates. Example: width 10000 and duration
	    	// 60000 give 200000 / 60000 = 3 px every 40 ms.
	    	activity.scrollPerTick = (20 * activity.horizontalScroller.getChildAt(0).getWidth() / activity.mediaPlayer.getDuration());
	    	activity.scrollTimer = new SlowAutoScrollTimer(this, 2 * activity.mediaPlayer.getDuration(), 40L).start();
	}
}
