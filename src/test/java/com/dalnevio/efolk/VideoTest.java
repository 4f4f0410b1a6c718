/*
 * Checks how lessonActivity's video button chooses between playing lesson 3's stored video,
 * downloading it first, or refusing. The choice is driven by storage state, the file's presence
 * and network state, each set through Robolectric shadows. Downloads reach a local HttpServer
 * through the JVM's HTTP proxy properties. The test waits for them by idling the main looper until
 * the progress dialog closes.
 */
package com.dalnevio.efolk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	private File video;

	@Before
	public void mountStorage() {
		// Storage is mounted for every test by default; the unmounted case overrides this.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		video = new File(Environment.getExternalStorageDirectory(), "DalneVio/EFolk/vid3.m4v");
	}

	private static lessonActivity lessonOnline(boolean connected) {
		lessonActivity activity = Screens.openLesson(3).get();
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		// Wi-Fi and mobile get the same state, so any check in the app sees the same answer.
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
		return activity;
	}

	@Test
	public void storedVideoPlaysAndClosesAtItsEnd() throws Exception {
		video.getParentFile().mkdirs();
		// A one-byte file makes the video count as stored, so no download starts even when
		// offline.
		Files.write(video.toPath(), new byte[] { 1 });
		lessonActivity lesson = lessonOnline(false);
		lesson.videoButton.performClick();
		Video activity = Screens.next(lesson, Video.class).get();
		VideoView view = (VideoView) activity.findViewById(R.id.videoView);
		assertEquals(video.getAbsolutePath(), shadowOf(view).getVideoPath());
		// Calling the completion listener directly ends playback, and VideoFinishListener then
		// finishes the activity.
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
	}

	/** Clicks Video with the app's download URL served by the given handler; returns once the download ends. */
	private static lessonActivity clickVideoServedBy(HttpHandler handler) throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/androidefolk/vid3.m4v", handler);
		server.start();
		// The download server can't be had: the proxy setting points the app's own URL at this machine.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			lessonActivity lesson = lessonOnline(true);
			lesson.videoButton.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// Up to 500 waits of 20 ms, about 10 s; the looper is idled each time so that the
			// download's result, posted to the main thread, runs.
			for (int wait = 0; wait < 500 && dialog.isShowing(); wait++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(dialog.isShowing());
			return lesson;
		} finally {
			// Cleared in finally so that later HTTP calls are not routed to the stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void missingVideoIsDownloadedThenPlayed() throws Exception {
		// 5000 bytes with a nonzero last byte, so a truncated copy would not match.
		byte[] served = new byte[5000];
		served[4999] = 7;
		lessonActivity lesson = clickVideoServedBy(exchange -> {
			exchange.sendResponseHeaders(200, served.length);
			exchange.getResponseBody().write(served);
			exchange.close();
		});
		assertArrayEquals(served, Files.readAllBytes(video.toPath()));
		Screens.next(lesson, Video.class);
	}

	@Test
	public void brokenDownloadLeavesNoFileAndSaysSo() throws Exception {
		lessonActivity lesson = clickVideoServedBy(exchange -> {
			// A length of 0 means chunked transfer; throwing after 1000 bytes cuts the body off
			// mid-stream.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[1000]);
			exchange.getResponseBody().flush();
			throw new IOException("connection lost");
		});
		// The partial file must be deleted and no Video screen started.
		assertFalse(video.exists());
		assertNull(shadowOf(lesson).getNextStartedActivity());
		assertEquals("Download failed ...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingVideoWithoutConnectionIsNotFetched() {
		lessonActivity lesson = lessonOnline(false);
		lesson.videoButton.performClick();
		assertEquals("No Internet Access ...", ShadowToast.getTextOfLatestToast());
		// When offline, no dialog is ever shown.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(lesson).getNextStartedActivity());
	}

	@Test
	public void unmountedStorageOpensTheVideoScreenDirectly() {
		// With storage unmounted, the app skips the file check and the download and opens Video at
		// once.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		lessonActivity lesson = lessonOnline(false);
		lesson.videoButton.performClick();
		Screens.next(lesson, Video.class);
	}
}
