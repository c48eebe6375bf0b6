package com.lg.birds.game.ui.framework;

import static com.lg.birds.game.GameTestSupport.idle;
import static com.lg.birds.game.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lg.birds.game.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultActivityTest {

	/** A screen that loads its data through DefaultActivity, as the app's screens may. */
	public static class LoadingActivity extends DefaultActivity {
		final CountDownLatch release = new CountDownLatch(1);
		volatile Thread dataThread;
		volatile Thread uiThread;
		volatile Object loaded;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new FrameLayout(this));
			setOnInitUIListener(new OnInitUIListener() {
				@Override
				public Object initData() {
					dataThread = Thread.currentThread();
					try {
						release.await(5, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					return "birds";
				}

				@Override
				public void initUI(Object object) {
					uiThread = Thread.currentThread();
					loaded = object;
				}
			});
		}
	}

	@Test
	public void initDataRunsOffTheMainThreadBehindTheWaitOverlayAndItsResultReachesInitUI() throws Exception {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitFor(() -> activity.dataThread != null);
		idle();
		assertTrue(activity.isShowWait());
		assertTrue(activity.waitAnimationView.findViewById(R.id.progressbar) instanceof ProgressBar);
		assertNotSame(Looper.getMainLooper().getThread(), activity.dataThread);
		assertNull(activity.loaded);

		activity.release.countDown();
		waitFor(() -> activity.loaded != null);
		assertEquals("birds", activity.loaded);
		assertSame(Looper.getMainLooper().getThread(), activity.uiThread);
		idle();
		assertFalse(activity.isShowWait());
	}
}
