/*
 * Stand-in for the SlidingMenu library, which no package registry serves. It holds only the members
 * that main calls: the menu layout is inflated behind the activity's content, which slides right to
 * show it. Only the left menu and the content-only slide that main asks for are done.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressWarnings("deprecation")
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;
	/** A touch this close to the left edge opens the menu in margin touch mode. */
	private static final int MARGIN_DP = 24;

	private View behind;
	private View above;
	private int touchModeAbove;
	private int behindOffset;
	private boolean open;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		// The menu is always on the left, the only mode main asks for.
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		// The menu opens at once, with no slide in between to fade.
	}

	/** Puts this view in place of the activity's content, which then slides above the menu. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		above = content.getChildAt(0);
		content.removeView(above);
		TypedArray background = activity.getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowBackground });
		above.setBackgroundDrawable(background.getDrawable(0));
		background.recycle();
		addView(above);
		content.addView(this);
	}

	public void setMenu(int layoutRes) {
		behind = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		addView(behind, 0, params);
		slide();
	}

	/** Toggles the menu open or closed. */
	public void toggle() {
		open = !open;
		slide();
	}

	private void slide() {
		above.setTranslationX(open ? getMenuWidth() : 0);
		behind.setVisibility(open ? VISIBLE : INVISIBLE);
	}

	private int getMenuWidth() {
		return getResources().getDisplayMetrics().widthPixels - behindOffset;
	}

	/** A touch on the content closes an open menu; in margin mode a touch at the left edge opens it. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN)
			return false;
		float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
		if (open ? event.getX() >= getMenuWidth() : touchModeAbove == TOUCHMODE_MARGIN && event.getX() <= margin) {
			toggle();
			return true;
		}
		return false;
	}
}
