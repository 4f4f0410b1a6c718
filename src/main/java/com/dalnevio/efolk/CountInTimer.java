/*
 * Runs a three-step count-in and then hands off to PlaybackScrollTimer. Each tick shows the image
 * that matches the remaining time. onFinish hides the last image and starts the media player. It
 * then picks a left margin (scrollThreshold) and a per-tick pixel step from tabIndex and the
 * content width, resets tickCount and starts a PlaybackScrollTimer that ticks every scrollSteps ms
 * for the audio's duration.
 */
package com.dalnevio.efolk;

import android.os.CountDownTimer;
import android.view.View;

class CountInTimer extends CountDownTimer {
	final CountInStartListener listener;

	CountInTimer(CountInStartListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}

	public void onFinish() {
		   listener.activity.imageOne.setVisibility(View.INVISIBLE);
		   listener.activity.slowTimer.cancel();
		   listener.activity.slowActive = 0;
		   listener.activity.autoScrollActive = 1;
		   listener.activity.mediaPlayer.start();
		   // scrollSteps is both the tick interval in ms and the multiplier in the step formula
		   // below. Over duration/15 ticks of 15*(width - margin)/duration px each, the content
		   // therefore travels exactly width - margin.
		   listener.activity.scrollSteps = 15;
		   // Indexes 1, 3, 4, 6, 7 and any unlisted index use a fifth of the screen width as
		   // margin, 2 uses half and 8 or 9 use a third. Example: screenWidth 1000, content 11000
		   // and duration 60000 give a threshold of 200 and a step of 15 * 10800 / 60000 = 2.7 px.
		   if ((listener.activity.tabIndex == 1) || (listener.activity.tabIndex == 3) || (listener.activity.tabIndex == 4) || (listener.activity.tabIndex == 6) || (listener.activity.tabIndex == 7))
		  {
		    listener.activity.scrollThreshold = (listener.activity.screenWidth / 5.0F);
		    listener.activity.scrollPerTick = (listener.activity.scrollSteps * (listener.activity.horizontalScroller.getChildAt(0).getWidth() - listener.activity.screenWidth / 5.0F) / listener.activity.mediaPlayer.getDuration());
		  }
		   else if (listener.activity.tabIndex == 2)
		  {
		    listener.activity.scrollThreshold = (listener.activity.screenWidth / 2.0F);
		    listener.activity.scrollPerTick = (listener.activity.scrollSteps * (listener.activity.horizontalScroller.getChildAt(0).getWidth() - listener.activity.screenWidth / 2.0F) / listener.activity.mediaPlayer.getDuration());
		  }
		   else if((listener.activity.tabIndex == 8) || (listener.activity.tabIndex == 9))
		  {
		    listener.activity.scrollThreshold = (listener.activity.screenWidth / 3.0F);
		    listener.activity.scrollPerTick = (listener.activity.scrollSteps * (listener.activity.horizontalScroller.getChildAt(0).getWidth() - listener.activity.screenWidth / 3.0F) / listener.activity.mediaPlayer.getDuration());
		  } else {
		    listener.activity.scrollThreshold = (listener.activity.screenWidth / 5.0F);
		    listener.activity.scrollPerTick = (listener.activity.scrollSteps * (listener.activity.horizontalScroller.getChildAt(0).getWidth() - listener.activity.screenWidth / 5.0F) / listener.activity.mediaPlayer.getDuration());
		  }
		   // PlaybackScrollTimer derives the absolute position from tickCount, so it must start at
		   // zero for each run.
		   listener.activity.tickCount = 0;
		   listener.activity.scrollTimer = new PlaybackScrollTimer(this, listener.activity.mediaPlayer.getDuration(), listener.activity.scrollSteps).start();
	}

	public void onTick(long millisUntilFinished) {
		// The bounds sit a little off whole seconds to absorb tick jitter. A remaining time
		// between 2999 and 3001 ms, or between 1990 and 2000 ms, matches no branch and leaves the
		// images unchanged.
		if (millisUntilFinished > 3001)
		{
			listener.activity.imageThree.setVisibility(View.VISIBLE);
			listener.activity.imageThree.setAlpha(100);
			listener.activity.slowActive = 1;
		}
		if ((millisUntilFinished < 2999) && (millisUntilFinished > 2000))
		{
			listener.activity.imageThree.setVisibility(View.INVISIBLE);
			listener.activity.imageTwo.setVisibility(View.VISIBLE);
			listener.activity.imageTwo.setAlpha(100);
		}
		// Any later tick below 1990 ms also lands here, so image one stays up until onFinish hides
		// it.
		if (millisUntilFinished < 1990)
		{
			listener.activity.imageTwo.setVisibility(View.INVISIBLE);
			listener.activity.imageOne.setVisibility(View.VISIBLE);
			listener.activity.imageOne.setAlpha(100);
		}
	}
}
