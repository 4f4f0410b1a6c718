/*
 * Shows one lesson's tablature image and prepares that lesson's audio, then wires the scroll
 * controls for the current orientation. The lesson number arrives as the "key" extra and names
 * both the raw clip ef<N> and the drawable tab<N>. The fields are shared state that the listener
 * classes read and write, and the back key ends the screen by cancelling any timers and releasing
 * the player.
 */
package com.dalnevio.efolk;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Scrolls the lesson's tablature with its audio: in landscape after a count-in or slowly without audio,
 * in portrait slowly and vertically.
 */
@SuppressWarnings("deprecation")
public class TablatureActivity extends Activity {
	int tabIndex;
	MediaPlayer mediaPlayer;
	int screenWidth;
	int screenHeight;
	HorizontalScrollView horizontalScroller;
	ScrollView scroller;
	ImageView imageOne;
	ImageView imageTwo;
	ImageView imageThree;
	Button autoScrollButton;
	Button slowButton;
	Button autoScrollButtonBis;
	Button slowButtonBis;
	CountDownTimer slowTimer;
	CountDownTimer scrollTimer;
	/**
	 * Both flags are 0 when idle; TablatureTest expects autoScrollActive back at 0 after playback
	 * ends or after a reset.
	 */
	int slowActive = 0;
	int autoScrollActive = 0;
	int scrollSteps;
	int tickCount;
	float scrollPerTick;
	float scrollThreshold;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablature);
		// getExtras() is null when the intent carries no extras, so this needs an intent with
		// extras; the 0 default covers only a missing key.
		tabIndex = getIntent().getExtras().getInt("key", 0);
		// An android.resource URI lets the clip name be built from the lesson number at run time;
		// for lesson 2 it names raw/ef2.
		mediaPlayer = MediaPlayer.create(getBaseContext(),
				Uri.parse("android.resource://com.dalnevio.efolk/raw/ef" + tabIndex));
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		// Display size in pixels, kept for the scroll listeners; TablatureTest expects
		// scrollThreshold to be screenWidth divided by 2, 3 or 5, depending on the lesson.
		screenHeight = display.getHeight();
		((ImageView) findViewById(R.id.tablature)).setImageResource(
				getResources().getIdentifier("tab" + tabIndex, "drawable", getPackageName()));

		// Only the views for the current orientation are looked up and wired; the fields of the
		// other branch stay null.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			horizontalScroller = (HorizontalScrollView) findViewById(R.id.horizontalScroller);
			imageOne = (ImageView) findViewById(R.id.imageOne);
			imageTwo = (ImageView) findViewById(R.id.imageTwo);
			imageThree = (ImageView) findViewById(R.id.imageThree);
			autoScrollButton = (Button) findViewById(R.id.autoScrollButton);
			autoScrollButton.setOnClickListener(new CountInStartListener(this));
			slowButton = (Button) findViewById(R.id.slowButton);
			slowButton.setOnClickListener(new SlowAutoScrollListener(this));
			findViewById(R.id.resetButton).setOnClickListener(new SmoothResetListener(this));
		} else {
			scroller = (ScrollView) findViewById(R.id.scroller);
			slowButtonBis = (Button) findViewById(R.id.slowButtonBis);
			slowButtonBis.setOnClickListener(new AutoScrollListener(this));
			// Kept, hidden: the portrait listeners recolour it, but none of them starts from it.
			autoScrollButtonBis = (Button) findViewById(R.id.autoScrollButtonBis);
			findViewById(R.id.resetButtonBis).setOnClickListener(new ResetPlaybackListener(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press and ignores the auto-repeat of a held
		// key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// The timers are null until a scroll has been started, hence the checks.
			if (slowTimer != null)
				slowTimer.cancel();
			if (scrollTimer != null)
				scrollTimer.cancel();
			mediaPlayer.release();
			finish();
			return true;
		}
		// Keys other than back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
