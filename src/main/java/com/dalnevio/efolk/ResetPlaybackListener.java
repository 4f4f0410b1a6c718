/*
 * Stops the vertical auto-scroll and returns to the top. It cancels the scroll timer if
 * autoScrollActive is 1, whitens both Bis buttons, pauses and rewinds a playing player, and
 * smoothly scrolls the scroller back to 0.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;

class ResetPlaybackListener implements View.OnClickListener {
	final TablatureActivity activity;

	ResetPlaybackListener(TablatureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.autoScrollActive == 1)
	        {
	        	activity.scrollTimer.cancel();
	          activity.autoScrollActive = 0;
	        }
	        activity.autoScrollButtonBis.setTextColor(Color.WHITE);
	        activity.slowButtonBis.setTextColor(Color.WHITE);
	        if (activity.mediaPlayer.isPlaying())
	        {
	        	activity.mediaPlayer.pause();
	          activity.mediaPlayer.seekTo(0);
	        }
	        activity.scroller.smoothScrollTo(0, 0);
	}
}
