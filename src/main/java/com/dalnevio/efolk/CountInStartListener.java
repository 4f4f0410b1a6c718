/*
 * Begins a counted-in playback with horizontal scrolling. A click cancels a pending count-in and
 * hides its three images, cancels a running scroll timer, and pauses and rewinds a playing player.
 * It then recolors the two buttons, returns the horizontal scroller to the left edge and starts a
 * CountInTimer.
 */
package com.dalnevio.efolk;

import android.graphics.Color;
import android.view.View;

class CountInStartListener implements View.OnClickListener {
	final TablatureActivity activity;

	CountInStartListener(TablatureActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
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
	   activity.autoScrollButton.setTextColor(Color.parseColor("#ca8d75"));
	   activity.slowButton.setTextColor(Color.WHITE);
	   activity.slowActive = 1;
	   activity.horizontalScroller.scrollTo(0, 0);
	   // 3100 ms with a 1000 ms interval gives ticks at about 3100, 2100 and 1100 ms remaining,
	   // which CountInTimer.onTick maps to images three, two and one.
	   activity.slowTimer = new CountInTimer(this, 3100, 1000).start();
	}
}
