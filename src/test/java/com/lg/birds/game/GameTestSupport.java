package com.lg.birds.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.ui.activity.BirdGameActivity;
import com.lg.birds.game.ui.activity.MainActivity;
import com.lg.birds.game.ui.control.PagerContainer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app's screens the way the app itself does, and lets the main looper and the
 * worker threads run.
 */
public final class GameTestSupport {

	private GameTestSupport() {
	}

	public static GameApplication app() {
		return (GameApplication) RuntimeEnvironment.getApplication();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, while worker threads go on for real. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The pages the pager holds now, each once, in no set order. */
	public static List<View> pages(ViewPager pager) {
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < pager.getChildCount(); i++)
			pages.add(pager.getChildAt(i));
		return pages;
	}

	public static ViewPager pager(MainActivity main) {
		return ((PagerContainer) main.findViewById(R.id.pager_container)).getViewPager();
	}

	/** Launches the main screen and waits until its pager has its pages. */
	public static ActivityController<MainActivity> launchMain() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> pager(controller.get()).getAdapter() != null);
		return controller;
	}

	/**
	 * Copies the game data as a first launch does, selects a bird and starts its game screen. The
	 * media player that stands in for the phone's is told that each call lasts 2 seconds.
	 */
	public static ActivityController<BirdGameActivity> startGame(int gameIndex, int puzzleNumber) {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		GameManager.copyAssets(app());
		GameManager manager = app().getGameManager();
		manager.initManager();
		manager.selectGame(gameIndex);
		Intent intent = new Intent(app(), BirdGameActivity.class).putExtra("puzzle_number", puzzleNumber);
		return Robolectric.buildActivity(BirdGameActivity.class, intent).setup();
	}
}
