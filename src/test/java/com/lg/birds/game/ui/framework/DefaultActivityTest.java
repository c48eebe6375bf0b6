/*
 * Checks DefaultActivity's loading contract through a small subclass. initData runs on a
 * background thread while a wait overlay shows, and its result reaches initUI on the main thread.
 * Cancelling the wait dialog hands initUI null, and a pause and resume during loading starts no
 * second load. LoadingActivity blocks initData on a latch, so each test chooses when loading ends
 * and can inspect the screen in between.
 */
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
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DefaultActivityTest {

	/** A screen that loads its data through DefaultActivity, as the app's screens may. */
	public static class LoadingActivity extends DefaultActivity {
		/**
		 * Holds initData until the test counts it down; the 5-second bound frees the loading
		 * thread in the cancel test, which never counts down.
		 */
		final CountDownLatch release = new CountDownLatch(1);
		/**
		 * volatile because these are written on the loading or main thread and polled from the
		 * test thread.
		 */
		volatile Thread dataThread;
		volatile Thread uiThread;
		volatile Object loaded;
		/**
		 * Call counts let the pause-and-resume test prove that each callback ran exactly once.
		 */
		final AtomicInteger dataCalls = new AtomicInteger();
		final AtomicInteger uiCalls = new AtomicInteger();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new FrameLayout(this));
			setOnInitUIListener(new OnInitUIListener() {
				@Override
				public Object initData() {
					dataThread = Thread.currentThread();
					dataCalls.incrementAndGet();
					try {
						release.await(5, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						// Restores the interrupt flag so code that runs after initData can still
						// see it.
						Thread.currentThread().interrupt();
					}
					return "birds";
				}

				@Override
				public void initUI(Object object) {
					uiThread = Thread.currentThread();
					loaded = object;
					uiCalls.incrementAndGet();
				}
			});
		}
	}

	@Test
	public void initDataRunsOffTheMainThreadBehindTheWaitOverlayAndItsResultReachesInitUI() throws Exception {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// A set dataThread means initData has started; idle then lets the main thread show the
		// overlay.
		waitFor(() -> activity.dataThread != null);
		idle();
		assertTrue(activity.isShowWait());
		assertTrue(activity.waitAnimationView.findViewById(R.id.progressbar) instanceof ProgressBar);
		// The load must not run on the main looper's thread.
		assertNotSame(Looper.getMainLooper().getThread(), activity.dataThread);
		assertNull(activity.loaded);

		activity.release.countDown();
		waitFor(() -> activity.loaded != null);
		assertEquals("birds", activity.loaded);
		// initUI must run on the main looper's thread, where views may be touched.
		assertSame(Looper.getMainLooper().getThread(), activity.uiThread);
		idle();
		assertFalse(activity.isShowWait());
	}

	@Test
	public void aLoadCancelledFromTheWaitDialogHandsInitUINullAndHidesTheOverlay() throws Exception {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitFor(() -> activity.dataThread != null);
		idle();
		assertTrue(activity.isShowWait());

		// Calls the listener directly, as a user cancelling the wait dialog would, while initData
		// is still blocked.
		activity.waitDlgCancelListener.onCancel(null);
		// Waits on the call count, since loaded stays null in this case.
		waitFor(() -> activity.uiCalls.get() == 1);
		assertNull(activity.loaded);
		idle();
		assertFalse(activity.isShowWait());
	}

	@Test
	public void aScreenPausedAndResumedWhileLoadingLoadsOnce() throws Exception {
		ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
		LoadingActivity activity = controller.get();
		waitFor(() -> activity.dataThread != null);
		// Pause and resume while initData is still blocked on the latch.
		controller.pause().resume();

		activity.release.countDown();
		waitFor(() -> activity.loaded != null);
		// Gives a second load, if one had started, time to show up in the counters.
		Thread.sleep(300);
		idle();
		assertEquals(1, activity.dataCalls.get());
		assertEquals(1, activity.uiCalls.get());
		assertFalse(activity.isShowWait());
	}
}
