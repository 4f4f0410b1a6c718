/*
 * Starts main under Robolectric and prints the action bar's title and subtitle, each pager page
 * title, the lesson buttons on screen and the sliding menu's items, as a readable dump of the
 * first screen.
 */
package com.dalnevio.efolk;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: builds and shows main as the device would, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		main activity = Screens.startMain();
		System.out.println("Title: " + activity.getSupportActionBar().getTitle());
		System.out.println("Subtitle: " + activity.getSupportActionBar().getSubtitle());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);
		for (int page = 0; page < pager.getAdapter().getCount(); page++)
			System.out.println("Page " + (page + 1) + ": " + pager.getAdapter().getPageTitle(page));
		System.out.println("Lesson buttons shown:");
		// The pager is filtered by visible screen area, so only the buttons of the current page
		// print.
		print(pager, true);
		System.out.println("Sliding menu (open):");
		print((ViewGroup) activity.findViewById(R.id.checkLesson).getParent(), false);
	}

	/**
	 * Walks the view tree depth first and prints leaves only: a TextView's text, otherwise the
	 * content description. onScreenOnly chooses between an on-screen rectangle test and isShown.
	 */
	private static void print(ViewGroup group, boolean onScreenOnly) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup)
				print((ViewGroup) child, onScreenOnly);
			else if (onScreenOnly ? child.getGlobalVisibleRect(new Rect()) : child.isShown())
				System.out.println("  [" + (child instanceof TextView ? ((TextView) child).getText()
						: "image: " + child.getContentDescription()) + "]");
		}
	}
}
