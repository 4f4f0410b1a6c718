/*
 * Stops whichever horizontal mode is running and returns to the start. It whitens both buttons,
 * cancels a pending count-in and hides its images, cancels the scroll timer, pauses and rewinds a
 * playing player, then smoothly scrolls the horizontal scroller to the left edge.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;

class SmoothResetListener implements View.OnClickListener {
	final TablatureActivity activity;

	SmoothResetListener(TablatureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.autoScrollButton.setTextColor(Color.WHITE);
    activity.slowButton.setTextColor(Color.WHITE);
    if (activity.slowActive == 1)
    {
	    	activity.slowTimer.cancel();
	    	activity.imageThree.setVisibility(View.INVISIBLE);
	    	activity.imageTwo.setVisibility(View.INVISIBLE);
	    	activity.imageOne.setVisibility(View.INVISIBLE);
	    	activity.slowActive = 0;
    	}
		// The two flags are checked separately because the count-in and the scroll run on
		// different timers, slowTimer and scrollTimer.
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
		activity.horizontalScroller.smoothScrollTo(0, 0);
		}
}
