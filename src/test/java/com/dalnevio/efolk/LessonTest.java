/*
 * Checks lessonActivity under Robolectric, opening each instance through Screens.openLesson so it
 * starts from the same intent main sends. Assertions read the WebView's shadow for loaded URLs and
 * for its WebViewClient and WebChromeClient. They also read the activity's players and buttons
 * directly, so those fields must stay visible within the package.
 */
package com.dalnevio.efolk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {
	/**
	 * The text colour a button takes while its action is active; inactive buttons go back to
	 * white.
	 */
	private static final int HIGHLIGHT = Color.parseColor("#ca8d75");

	/**
	 * Returns the last URL loaded into the web_engine WebView, as recorded by Robolectric's
	 * shadow.
	 */
	private static String pageUrl(lessonActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.web_engine)).getLastLoadedUrl();
	}

	@Test
	public void pageComesFromTheAssetsOrTheWebAsStored() {
		lessonActivity activity = Screens.openLesson(3).get();
		assertEquals("file:///android_asset/lesson3.html", pageUrl(activity));
		// The first run stores CheckBoxValue as true (see MainTest), so the page comes from the
		// assets; after false is stored, a newly opened lesson loads the web copy.
		activity.getSharedPreferences("dalnevio", Context.MODE_PRIVATE).edit().putBoolean("CheckBoxValue", false).commit();
		assertEquals("http://lessons.example/efolk/lesson3.html", pageUrl(Screens.openLesson(3).get()));
	}

	@Test
	@Config(qualifiers = "fr")
	public void pageFollowsTheLanguage() {
		// With the fr locale qualifier the asset name gets an fr suffix: lesson 5 loads
		// lesson5fr.html.
		assertEquals("file:///android_asset/lesson5fr.html", pageUrl(Screens.openLesson(5).get()));
	}

	@Test
	public void playButtonStartsThenStopsAndRewindsTheLessonAudio() {
		lessonActivity activity = Screens.openLesson(2).get();
		assertEquals(Screens.clip("raw/ef2"), shadowOf(activity.audioPlayer).getDataSource());
		activity.playButton.performClick();
		assertTrue(activity.audioPlayer.isPlaying());
		assertEquals(HIGHLIGHT, activity.playButton.getCurrentTextColor());
		// A second click both stops and rewinds, so the position reads 0 rather than where
		// playback paused.
		activity.playButton.performClick();
		assertFalse(activity.audioPlayer.isPlaying());
		assertEquals(0, activity.audioPlayer.getCurrentPosition());
		assertEquals(Color.WHITE, activity.playButton.getCurrentTextColor());
	}

	@Test
	public void lessonLinksPlayTheirClipInPlaceOfTheLessonAudio() {
		lessonActivity activity = Screens.openLesson(1).get();
		WebView webView = (WebView) activity.findViewById(R.id.web_engine);
		activity.playButton.performClick();
		// A link whose host is ef2 is intercepted (true is returned): it stops the lesson audio,
		// resets the play button and plays raw/ef2 in linkPlayer.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://ef2"));
		assertFalse(activity.audioPlayer.isPlaying());
		assertEquals(Color.WHITE, activity.playButton.getCurrentTextColor());
		MediaPlayer clip = activity.linkPlayer;
		assertTrue(clip.isPlaying());
		assertEquals(Screens.clip("raw/ef2"), shadowOf(clip).getDataSource());

		// Other http links are intercepted as well but leave linkPlayer untouched, while the file:
		// asset URL is let through (false is returned).
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://lessons.example/efolk/lesson2.html"));
		assertSame(clip, activity.linkPlayer);
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/lesson2.html"));
	}

	@Test
	public void progressBarHidesOnceThePageIsLoaded() {
		lessonActivity activity = Screens.openLesson(1).get();
		WebView webView = (WebView) activity.findViewById(R.id.web_engine);
		ProgressBar bar = (ProgressBar) activity.findViewById(R.id.pB1);
		// Below 100 the bar stays visible and mirrors the value; at 100 it becomes GONE.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void backKeyReleasesThePlayersAndCloses() {
		lessonActivity activity = Screens.openLesson(1).get();
		WebView webView = (WebView) activity.findViewById(R.id.web_engine);
		// Both players are made active first, so the back key must release each; State.END is the
		// shadow's state after release().
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://ef1");
		activity.playButton.performClick();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, shadowOf(activity.linkPlayer).getState());
		assertEquals(State.END, shadowOf(activity.audioPlayer).getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returningResetsTheButtonsAndReloadsTheAudio() {
		ActivityController<lessonActivity> controller = Screens.openLesson(4);
		lessonActivity activity = controller.get();
		activity.tablatureButton.performClick();
		MediaPlayer released = activity.audioPlayer;
		assertEquals(HIGHLIGHT, activity.tablatureButton.getCurrentTextColor());
		// Pause, stop, restart and resume mimic coming back from the tablature screen: the old
		// audioPlayer is replaced, the button colour is reset, and the new player must still play.
		controller.pause().stop().restart().resume();
		assertEquals(Color.WHITE, activity.tablatureButton.getCurrentTextColor());
		assertNotSame(released, activity.audioPlayer);
		activity.playButton.performClick();
		assertTrue(activity.audioPlayer.isPlaying());
	}
}
