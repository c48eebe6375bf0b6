/*
 * Frame layout that finds its child pager once inflation ends and hands it to callers, such as the
 * tests, that hold only the container.
 */
package com.lg.birds.game.ui.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lg.birds.game.R;

/**
 * Holds the main screen's ViewPager (R.id.viewpager) and hands it out.
 */
public class PagerContainer extends FrameLayout
{
	private ViewPager mPager;

	public PagerContainer(Context context)
	{
		super(context);
	}

	public PagerContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Children exist only after inflation, so until this has run getViewPager returns null.
		mPager = (ViewPager)findViewById(R.id.viewpager);
	}

	public ViewPager getViewPager()
	{
		return mPager;
	}
}
