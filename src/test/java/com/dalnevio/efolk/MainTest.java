/*
 * Checks main under Robolectric: first-run setup in the dalnevio preferences, lesson buttons, the
 * sliding menu's links, the About dialog and the note players. Each test starts main through
 * Screens. Screens also makes every MediaPlayer report a fixed clip length, so moving the clock
 * can reach a clip's end.
 */
package com.dalnevio.efolk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The file that main copies on its first run; the first test deletes it so that the copy must
	 * happen again.
	 */
	private static final File PDF = new File("/sdcard/DalneVio/EFolk/efolktablature.pdf");

	@Test
	public void firstRunInitialisesAndLaterRunsKeepTheStoredChoice() {
		PDF.delete();
		main activity = Screens.startMain();
		SharedPreferences preferences = activity.getSharedPreferences("dalnevio", Context.MODE_PRIVATE);
		// The first run sets initialized, defaults CheckBoxValue to true, and the check box shows
		// that value.
		assertTrue(preferences.getBoolean("initialized", false));
		assertTrue(preferences.getBoolean("CheckBoxValue", false));
		assertTrue(activity.lessonCheckBox.isChecked());
		assertTrue(PDF.length() > 0);

		// A later start must show the stored false instead of resetting it, because initialized is
		// already set.
		preferences.edit().putBoolean("CheckBoxValue", false).commit();
		assertFalse(((CheckBox) Screens.startMain().findViewById(R.id.checkLesson)).isChecked());
	}

	@Test
	public void lessonButtonOpensItsLesson() {
		// Lesson 11 sits on the last pager page; the started intent carries the lesson number as
		// the key extra.
		Intent intent = shadowOf(Screens.clickLesson(11)).getNextStartedActivity();
		assertEquals(lessonActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(11, intent.getExtras().getInt("key"));
	}

	@Test
	public void lessonCheckBoxStoresItsState() {
		main activity = Screens.startMain();
		SharedPreferences preferences = activity.getSharedPreferences("dalnevio", Context.MODE_PRIVATE);
		// Each click flips the box, and SaveCheckBoxListener commits the new state at once, so the
		// preferences can be read back right away.
		activity.findViewById(R.id.checkLesson).performClick();
		assertFalse(preferences.getBoolean("CheckBoxValue", true));
		activity.findViewById(R.id.checkLesson).performClick();
		assertTrue(preferences.getBoolean("CheckBoxValue", false));
	}

	@Test
	public void aboutShowsTheAppAndItsText() {
		main activity = Screens.startMain();
		activity.findViewById(R.id.aboutefolk).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.aabout), shadowOf(dialog).getMessage());
		// The positive button runs NoOpDialogListener and the dialog dismisses itself; the looper
		// is idled so queued work runs before the check.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuLinksOpenTheirPages() {
		main activity = Screens.startMain();
		int[] views = { R.id.pdf, R.id.contact, R.id.drakfr, R.id.rate, R.id.imageBlues, R.id.imageJazz };
		String[] expected = { Intent.ACTION_VIEW + " file:///sdcard/DalneVio/EFolk/efolktablature.pdf application/pdf",
				Intent.ACTION_SENDTO + " mailto:contact@dalnevio.example null",
				Intent.ACTION_VIEW + " http://www.dalnevio.example null",
				Intent.ACTION_VIEW + " market://details?id=com.dalnevio.efolk null",
				Intent.ACTION_VIEW + " market://details?id=com.dalnevio.eblues null",
				Intent.ACTION_VIEW + " market://details?id=com.dalnevio.ejazz null" };
		for (int i = 0; i < views.length; i++) {
			activity.findViewById(views[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// Action, data and type are joined into one string; a missing type prints as null,
			// which holds for every link but the PDF.
			assertEquals(expected[i], intent.getAction() + " " + intent.getData() + " " + intent.getType());
		}
	}

	@Test
	public void noteButtonsAndMenuItemsPlayTheirNoteOnce() {
		main activity = Screens.startMain();
		activity.findViewById(R.id.note3).performClick();
		assertNotePlaysThenIsReleased(activity, R.raw.cc3);
		// clickMenuItem returns true when the menu handled the item; the highe item plays note
		// cc6.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.highe));
		assertNotePlaysThenIsReleased(activity, R.raw.cc6);
	}

	private static void assertNotePlaysThenIsReleased(main activity, int note) {
		MediaPlayer player = activity.notePlayer;
		assertTrue(player.isPlaying());
		assertEquals(1, activity.notePlayed);
		assertEquals(Screens.clip("" + note), shadowOf(player).getDataSource());
		// Each clip lasts Screens.CLIP_MS; running the clock 100 ms past that fires completion,
		// which releases the player (State.END) and puts notePlayed back to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Screens.CLIP_MS + 100));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(0, activity.notePlayed);
	}
}
