package com.dalnevio.efolk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

/** Opens the app's screens the way a user reaches them. */
final class Screens {
	/** Every clip the app plays lasts this long: Robolectric's stand-in for the device's decoder. */
	static final int CLIP_MS = 4000;

	/** The data source of a clip that the app plays from its own resources. */
	static DataSource clip(String resource) {
		return DataSource.toDataSource("android.resource://com.dalnevio.efolk/" + resource);
	}

	static main startMain() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** Clicks lesson N's button on main's pager. */
	static main clickLesson(int lesson) {
		main home = startMain();
		ViewPager pager = (ViewPager) home.findViewById(R.id.myfivepanelpager);
		pager.setCurrentItem(Math.min((lesson - 1) / 2, 4));
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> buttons = new ArrayList<>();
		String label = home.getString(home.getResources().getIdentifier("lesson" + lesson, "string", home.getPackageName()));
		pager.findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		return home;
	}

	static ActivityController<lessonActivity> openLesson(int lesson) {
		return next(clickLesson(lesson), lessonActivity.class);
	}

	/** Shows the activity that the given one has just started, which must be of the given type. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}
}
