package com.lg.birds.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lg.birds.game.ui.control.PagerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The run command (see README): starts the manifest's launcher activity under the manifest's
 * application, as a device would, and prints the bird name on each page of the main screen.
 * Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void run() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		ViewPager pager = ((PagerContainer) activity.findViewById(R.id.pager_container)).getViewPager();
		// The first run copies the game data on a thread before the pages are built.
		GameTestSupport.waitFor(() -> pager.getAdapter() != null);
		PagerAdapter adapter = pager.getAdapter();
		System.out.println(app.getString(R.string.app_name) + ": " + adapter.getCount() + " birds");
		for (int i = 0; i < adapter.getCount(); i++) {
			// Swipes to page i, then reads the name on the page that now fills the pager.
			pager.setCurrentItem(i, false);
			GameTestSupport.idleFor(100);
			for (int c = 0; c < pager.getChildCount(); c++) {
				View page = pager.getChildAt(c);
				if (page.getLeft() == pager.getScrollX())
					System.out.println((i + 1) + ". " + GameTestSupport.text(page, R.id.name_textview));
			}
		}
	}
}
