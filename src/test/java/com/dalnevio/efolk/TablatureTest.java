/*
 * Checks TablatureActivity's scrolling and playback under Robolectric. Each test opens a lesson,
 * clicks its tablature button, then drives the main looper's clock by hand. Landscape tests add
 * the +land qualifier, and the portrait test runs with the default configuration.
 */
package com.dalnevio.efolk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TablatureTest {
	private static TablatureActivity openTablature(int number) {
		// Choreographer stays unpaused while the screens are built, so the setup frames run at
		// once.
		ShadowChoreographer.setPaused(false);
		lessonActivity lesson = Screens.openLesson(number).get();
		lesson.tablatureButton.performClick();
		TablatureActivity activity = Screens.next(lesson, TablatureActivity.class).get();
		assertEquals(Screens.clip("raw/ef" + number), shadowOf(activity.mediaPlayer).getDataSource());
		// From here frames come at their time, as on the device, not at once with the clock moved on.
		ShadowChoreographer.setPaused(true);
		return activity;
	}

	private static void runFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the clock frame by frame; the frames that the device draws move a smooth scroll. */
	private static void drawFrames(View scroller, int millis) {
		// One 16 ms step per frame, about 60 per second; computeScroll moves a smooth scroll
		// forward as a drawn frame would.
		for (int time = 0; time < millis; time += 16) {
			runFor(16);
			scroller.computeScroll();
		}
	}

	@Test
	@Config(qualifiers = "+land")
	public void countInThenScrollsWithTheAudio() {
		int[] lessons = { 2, 9, 11 };
		// Lesson 2 expects a threshold of screenWidth/2, lesson 9 screenWidth/3 and lesson 11
		// screenWidth/5.
		float[] parts = { 2f, 3f, 5f };
		for (int i = 0; i < lessons.length; i++) {
			TablatureActivity activity = openTablature(lessons[i]);
			activity.autoScrollButton.performClick();
			// The count-in shows imageThree at once, imageTwo after 1 s and imageOne after 2 s,
			// and the audio is playing by 3.2 s.
			runFor(0);
			assertEquals(View.VISIBLE, activity.imageThree.getVisibility());
			runFor(1000);
			assertEquals(View.INVISIBLE, activity.imageThree.getVisibility());
			assertEquals(View.VISIBLE, activity.imageTwo.getVisibility());
			runFor(1000);
			assertEquals(View.INVISIBLE, activity.imageTwo.getVisibility());
			assertEquals(View.VISIBLE, activity.imageOne.getVisibility());
			assertFalse(activity.mediaPlayer.isPlaying());
			runFor(1200);
			assertEquals(View.INVISIBLE, activity.imageOne.getVisibility());
			assertTrue(activity.mediaPlayer.isPlaying());
			assertEquals(activity.screenWidth / parts[i], activity.scrollThreshold, 0.01f);
			runFor(600);
			int scrolled = activity.horizontalScroller.getScrollX();
			// 600 ms into playback, the scroll equals scrollPerTick × (tickCount − 1) −
			// scrollThreshold cut to an int, and by then it must be positive.
			assertEquals((int) (activity.scrollPerTick * (activity.tickCount - 1) - activity.scrollThreshold), scrolled);
			assertTrue(scrolled > 0);
			// After one full clip length, playback has ended and autoScrollActive is back at 0.
			runFor(Screens.CLIP_MS);
			assertFalse(activity.mediaPlayer.isPlaying());
			assertEquals(0, activity.autoScrollActive);
		}
	}

	@Test
	@Config(qualifiers = "+land")
	public void slowScrollRunsWithoutAudioAndResetReturns() {
		TablatureActivity activity = openTablature(1);
		activity.slowButton.performClick();
		// A slow scroll moves within 400 ms without starting audio; the reset is smooth, so it
		// only reaches 0 as frames are drawn.
		runFor(400);
		assertTrue(activity.horizontalScroller.getScrollX() > 0);
		assertFalse(activity.mediaPlayer.isPlaying());
		activity.findViewById(R.id.resetButton).performClick();
		drawFrames(activity.horizontalScroller, 1000);
		assertEquals(0, activity.horizontalScroller.getScrollX());
		assertEquals(0, activity.autoScrollActive);
	}

	@Test
	public void portraitScrollsDownAndResetReturns() {
		TablatureActivity activity = openTablature(1);
		// In portrait the second auto-scroll button is kept but stays GONE.
		assertEquals(View.GONE, activity.autoScrollButtonBis.getVisibility());
		activity.slowButtonBis.performClick();
		runFor(400);
		assertTrue(activity.scroller.getScrollY() > 0);
		activity.findViewById(R.id.resetButtonBis).performClick();
		drawFrames(activity.scroller, 1000);
		assertEquals(0, activity.scroller.getScrollY());
		assertEquals(0, activity.autoScrollActive);
	}

	@Test
	@Config(qualifiers = "+land")
	public void backKeyStopsAndReleases() {
		TablatureActivity activity = openTablature(1);
		activity.autoScrollButton.performClick();
		// Back during the count-in releases the player (State.END) and finishes; the clock then
		// runs on with the activity finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, shadowOf(activity.mediaPlayer).getState());
		assertTrue(activity.isFinishing());
		runFor(1500);
		assertEquals(View.INVISIBLE, activity.imageOne.getVisibility());
	}
}
