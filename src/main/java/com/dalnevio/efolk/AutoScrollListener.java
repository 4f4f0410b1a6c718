/*
 * Starts a vertical auto-scroll of the activity's scroller, timed to the media player's duration.
 * A click cancels any running scroll timer and pauses a playing player. It then recolors the two
 * Bis buttons, marks autoScrollActive, jumps to the top, derives a per-tick pixel step and starts
 * an AutoScrollTimer that applies that step every 80 ms.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;

class AutoScrollListener implements View.OnClickListener {
	final TablatureActivity activity;

	AutoScrollListener(TablatureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Cancelling the old timer first keeps two AutoScrollTimers from scrolling the same view
		// at once.
		if (activity.autoScrollActive == 1)
	        {
	        	activity.scrollTimer.cancel();
	          activity.autoScrollActive = 0;
	        }
	        if (activity.mediaPlayer.isPlaying())
	        {
	        	activity.mediaPlayer.pause();
	          activity.mediaPlayer.seekTo(1);
	        }
	        activity.slowButtonBis.setTextColor(Color.parseColor("#ca8d75"));
	        activity.autoScrollButtonBis.setTextColor(Color.WHITE);
	        activity.autoScrollActive = 1;
	        activity.scroller.scrollTo(0, 0);
	        if (activity.mediaPlayer.isPlaying())
	        {
	        	activity.mediaPlayer.pause();
	          activity.mediaPlayer.seekTo(0);
	        }
	        // Example: child height 2000, screenHeight 800 and duration 60000 ms give (80000 -
	        // 800) / 60000, about 1.32, and AutoScrollTimer casts it to int, so each tick moves 1
	        // px.
	        activity.scrollPerTick = ((activity.scroller.getChildAt(0).getHeight() * 40 - activity.screenHeight) / activity.mediaPlayer.getDuration());
	        // The countdown lasts twice the audio duration, with one tick every 80 ms.
	        activity.scrollTimer = new AutoScrollTimer(this, 2 * activity.mediaPlayer.getDuration(), 80L).start();
	}
}
