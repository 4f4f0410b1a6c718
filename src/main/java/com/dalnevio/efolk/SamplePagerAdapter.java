package com.dalnevio.efolk;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The five pages of lesson buttons; each button calls main's clicb1..clicb11 through android:onClick. */
class SamplePagerAdapter extends PagerAdapter {
	private static final int[] PAGES = { R.layout.page1, R.layout.page2, R.layout.page3, R.layout.page4,
			R.layout.page5 };
	private static final String[] TITLES = { "Beginner", "Picking", "Technique", "Bass lines", "Songs" };

	SamplePagerAdapter(main parentActivity) {
		// main hands in null: the pages inflate from the pager's own context, which is main.
	}

	public int getCount() {
		return PAGES.length;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View page = LayoutInflater.from(container.getContext()).inflate(PAGES[position], container, false);
		container.addView(page);
		return page;
	}

	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}

	public CharSequence getPageTitle(int position) {
		return TITLES[position];
	}
}
