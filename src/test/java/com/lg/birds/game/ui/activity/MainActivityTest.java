/*
 * Drives MainActivity through Robolectric: the first-launch data copy behind a progress dialog, a
 * failed copy, a second launch, and the start flow through the size popup into a game. It also
 * covers best times on the pages, the double back press to exit and the about button. Robolectric
 * records started activities without running them, so results are fed back by hand with
 * ShadowActivity.receiveResult. The copy and the pager set-up finish asynchronously, so tests wait
 * with GameTestSupport.waitFor, then call idle() to run queued main-thread work before reading
 * views.
 */
package com.lg.birds.game.ui.activity;

import static com.lg.birds.game.GameTestSupport.app;
import static com.lg.birds.game.GameTestSupport.idle;
import static com.lg.birds.game.GameTestSupport.launchMain;
import static com.lg.birds.game.GameTestSupport.pager;
import static com.lg.birds.game.GameTestSupport.pages;
import static com.lg.birds.game.GameTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lg.birds.game.GameTestSupport;
import com.lg.birds.game.R;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDFileUtil;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.core.api.SettingInfo;
import com.lg.birds.game.ui.adapter.GamePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchCopiesTheDataBehindTheProgressDialogThenShowsOnePagePerBird() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Taken right after setup, while the copy is still running, so this is the copy's dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		assertEquals("Initializing…", shadowOf((ProgressDialog) dialog).getMessage().toString());

		// The adapter is only set once loading has finished, so its arrival marks the end of the
		// copy.
		GameTestSupport.waitFor(() -> pager(controller.get()).getAdapter() != null);
		assertTrue(shadowOf(dialog).hasBeenDismissed());
		// The stored version matches BD.DATA_VERSION only after a good copy; the failed-copy test
		// below expects it to stay 0.
		assertEquals(BD.DATA_VERSION, SettingInfo.getDataVersion(app()));
		ViewPager pager = pager(controller.get());
		assertEquals(5, pager.getAdapter().getCount());
		List<String> names = new ArrayList<String>();
		for (View page : pages(pager)) {
			names.add(text(page, R.id.name_textview));
			assertNotNull(((ImageView) page.findViewById(R.id.photo_imageview)).getDrawable());
			// No game has been played yet, so each page hides its score line.
			assertEquals(View.INVISIBLE, page.findViewById(R.id.score_textview).getVisibility());
		}
		// The scientific name in brackets is cut off.
		assertTrue(names.toString(), names.contains("Eurasian Magpie"));
		assertEquals("Start", text(controller.get().getWindow().getDecorView(), R.id.start_textview));
	}

	@Test
	public void aFailedCopyStillOpensThePagerAndIsTriedAgainAtTheNextLaunch() throws Exception {
		// A folder where the sounds' first part is to be written makes that copy fail.
		new File(BDFileUtil.getPackagePath(app()), "sounds/sound.zip.001").mkdirs();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();

		GameTestSupport.waitFor(() -> pager(controller.get()).getAdapter() != null);
		assertTrue(shadowOf(dialog).hasBeenDismissed());
		// With the version still 0, the next launch sees the data as not copied and tries the copy
		// again.
		assertEquals(0, SettingInfo.getDataVersion(app()));
		assertEquals(5, pager(controller.get()).getAdapter().getCount());
		// The start flow must still work even though the sounds could not be copied.
		controller.get().findViewById(R.id.start_button).performClick();
		assertEquals(PopupPuzzleNumberSelectActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void secondLaunchGoesStraightToThePagerWithoutCopying() throws Exception {
		// launchMain runs a full first launch that stores the data version; destroying it and
		// resetting ShadowDialog means any dialog found later belongs to the second launch.
		launchMain().pause().stop().destroy();
		ShadowDialog.reset();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// No progress dialog at all means the second launch started no copy.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(5, pager(main).getAdapter().getCount());
	}

	@Test
	public void startButtonOpensTheSizePopupForTheCurrentBirdAndItsChoiceStartsTheGame() throws Exception {
		MainActivity main = launchMain().get();
		// false turns off smooth scrolling, so the current item changes at once, before the click.
		pager(main).setCurrentItem(2, false);
		main.findViewById(R.id.start_button).performClick();
		// Pressing start stores the pager position as gameIndex before the popup opens.
		assertEquals(2, app().getGameManager().gameIndex);
		assertEquals("Red-crowned Crane", app().getGameManager().getGameItem().name);

		ShadowActivity shadow = shadowOf(main);
		ShadowActivity.IntentForResult popup = shadow.getNextStartedActivityForResult();
		assertEquals(PopupPuzzleNumberSelectActivity.class.getName(), popup.intent.getComponent().getClassName());

		// 5x5 in the popup hands back puzzle_number 3, and the game opens with it.
		PopupPuzzleNumberSelectActivity select = Robolectric.buildActivity(PopupPuzzleNumberSelectActivity.class,
				popup.intent).setup().get();
		select.findViewById(R.id.by5_BDButton).performClick();
		assertTrue(select.isFinishing());
		// Hands back the popup's real result code and intent, as the system would after it
		// finishes.
		shadow.receiveResult(popup.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

		Intent game = shadow.getNextStartedActivity();
		assertEquals(BirdGameActivity.class.getName(), game.getComponent().getClassName());
		// The number picked in the popup reaches the game unchanged: 5x5 gives 3 and the game gets
		// 3.
		assertEquals(3, game.getIntExtra("puzzle_number", -1));
	}

	@Test
	public void tappingAPageActsAsTheStartButton() throws Exception {
		MainActivity main = launchMain().get();
		// The first page is used because the pager has not been moved.
		pages(pager(main)).get(0).performClick();
		assertEquals(PopupPuzzleNumberSelectActivity.class.getName(),
				shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void cancellingTheSizePopupOpensNothing() throws Exception {
		MainActivity main = launchMain().get();
		main.findViewById(R.id.start_button).performClick();
		ShadowActivity.IntentForResult popup = shadowOf(main).getNextStartedActivityForResult();

		PopupPuzzleNumberSelectActivity select = Robolectric.buildActivity(PopupPuzzleNumberSelectActivity.class,
				popup.intent).setup().get();
		select.findViewById(R.id.cancel_BDButton).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
		// Earlier started activities are cleared, so a null below can only mean the cancelled
		// result started nothing.
		shadowOf(main).clearNextStartedActivities();
		shadowOf(main).receiveResult(popup.intent, Activity.RESULT_CANCELED, shadowOf(select).getResultIntent());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aNewBestTimeFromTheGameShowsOnItsPage() throws Exception {
		MainActivity main = launchMain().get();
		main.findViewById(R.id.start_button).performClick();
		ShadowActivity.IntentForResult popup = shadowOf(main).getNextStartedActivityForResult();
		// Skips the popup and hands back puzzle_number 1 directly, which opens the game intent
		// read on the next line.
		shadowOf(main).receiveResult(popup.intent, Activity.RESULT_OK, new Intent().putExtra("puzzle_number", 1));
		Intent game = shadowOf(main).getNextStartedActivity();
		// What the game does when it is cleared in a new best time.
		app().getGameManager().updateGameTime("02:05");
		// The game's OK result carries no intent; main is expected to redraw its pages from the
		// manager.
		shadowOf(main).receiveResult(game, Activity.RESULT_OK, null);
		idle();

		boolean shown = false;
		for (View page : pages(pager(main))) {
			// The time belongs to the magpie, the current bird when start was pressed with the
			// pager untouched.
			if (text(page, R.id.name_textview).equals("Eurasian Magpie")) {
				assertEquals(View.VISIBLE, page.findViewById(R.id.score_textview).getVisibility());
				assertEquals("Best time 02:05", text(page, R.id.score_textview));
				shown = true;
			}
		}
		// Without this flag the test would pass even if the magpie's page were never found.
		assertTrue(shown);
	}

	@Test
	public void aPageReloadedFromAManagerWithoutItsScoreShowsNoScore() throws Exception {
		MainActivity main = launchMain().get();
		GamePagerAdapter adapter = (GamePagerAdapter) pager(main).getAdapter();
		// Sets a score on the live manager and redraws, so the reload below has a shown score to
		// clear.
		app().getGameManager().getGameItem(0).game_score = "02:05";
		adapter.notifyDataSetChanged();
		idle();

		// A manager read afresh from the database, where no time is stored.
		GameManager fresh = new GameManager(app());
		fresh.initManager();
		// update swaps the manager the adapter reads from; the redraw must then follow the new
		// manager's empty scores.
		adapter.update(fresh);
		adapter.notifyDataSetChanged();
		idle();
		for (View page : pages(pager(main)))
			assertEquals(View.INVISIBLE, page.findViewById(R.id.score_textview).getVisibility());
	}

	@Test
	public void backClosesTheMainScreenOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
		MainActivity main = launchMain().get();
		// The first press only warns with a toast and keeps the screen open.
		main.onBackPressed();
		assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aSecondBackPressAfterTwoSecondsOnlyWarnsAgain() throws Exception {
		MainActivity main = launchMain().get();
		main.onBackPressed();
		// A real 2.3-second sleep, past the two-second window given in the test name, so the
		// second press counts as a new first press.
		Thread.sleep(2300);
		main.onBackPressed();
		assertFalse(main.isFinishing());
	}

	@Test
	public void aboutButtonOpensTheAboutPopup() throws Exception {
		MainActivity main = launchMain().get();
		main.findViewById(R.id.about_us_button).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(PopupAboutUsActivity.class.getName(), about.getComponent().getClassName());
	}
}
