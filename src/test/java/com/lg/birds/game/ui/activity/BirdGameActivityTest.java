/*
 * Drives the bird puzzle screen under Robolectric: each test starts a game with
 * GameTestSupport.startGame, taps slots at centres computed from the puzzle's private cell size
 * and origin, and checks pieces, clock, stored best time, popups and sound. Private state is read
 * and written by reflection so a test can lay the board two slides from solved or push the clock
 * near its limit instead of playing. Popups are built by hand from the intent the game started,
 * and their result is fed back with receiveResult. The clock runs on a real thread, so some checks
 * sleep or poll with waitFor.
 */
package com.lg.birds.game.ui.activity;

import static com.lg.birds.game.GameTestSupport.app;
import static com.lg.birds.game.GameTestSupport.idle;
import static com.lg.birds.game.GameTestSupport.idleFor;
import static com.lg.birds.game.GameTestSupport.startGame;
import static com.lg.birds.game.GameTestSupport.text;
import static com.lg.birds.game.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lg.birds.game.R;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDButton;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.common.GameItem;
import com.lg.birds.game.ui.control.PuzzleLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BirdGameActivityTest {

	/**
	 * Looks only at fields the runtime class declares itself, so a field inherited from a
	 * superclass throws NoSuchFieldException here; setAccessible lets get and set reach private
	 * fields.
	 */
	private static Field field(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(Object target, String name) throws Exception {
		return field(target, name).get(target);
	}

	private static void set(Object target, String name, Object value) throws Exception {
		field(target, name).set(target, value);
	}

	private static PuzzleLayout puzzle(Activity game) {
		return (PuzzleLayout) game.findViewById(R.id.puzzleLayout);
	}

	/** Taps the slot at column x, row y of the puzzle, as a finger would. */
	private static void tap(PuzzleLayout puzzle, int x, int y) throws Exception {
		// Example: with an origin of 10 and cells of 100 pixels, slot (2, 2) is tapped at (260,
		// 260), its centre.
		int cell = (Integer) get(puzzle, "mSizeCell");
		int org = (Integer) get(puzzle, "mPosOrg");
		float px = org + x * cell + cell / 2f;
		float py = org + y * cell + cell / 2f;
		long now = SystemClock.uptimeMillis();
		puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// The up event comes 50 ms after the down at the same point, with no movement between; the
		// 500 ms idle lets the slide animation finish before positions are checked.
		puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		idleFor(500);
	}

	/** Presses start and lets the shuffle animation end. */
	private static void start(Activity game) {
		game.findViewById(R.id.gameStart_BDButton).performClick();
		// 1500 ms of looper time covers the shuffle animation; afterwards mIsGamePlay is set, as
		// the shuffle test checks.
		idleFor(1500);
	}

	/** Lays a 3x3 puzzle out solved but for the last row, whose blank sits at the left. */
	private static void twoSlidesFromSolved(PuzzleLayout puzzle) throws Exception {
		// The array is changed in place, so the layout sees the new order; piece 8 stands for the
		// blank, as the shuffle test's check at mBlankX and mBlankY shows. Only the model changes:
		// the views stay where the shuffle left them.
		int[][] pieces = (int[][]) get(puzzle, "mPieceNo");
		for (int i = 0; i < 9; i++)
			pieces[i / 3][i % 3] = i;
		// The last row reads 8, 6, 7: a tap on slot (2, 2) slides 7 and 6 one slot left each and
		// leaves 6, 7, 8, the solved order.
		pieces[2][0] = 8;
		pieces[2][1] = 6;
		pieces[2][2] = 7;
		set(puzzle, "mBlankX", 0);
		set(puzzle, "mBlankY", 2);
	}

	private static View cell(PuzzleLayout puzzle, int piece) {
		// Relies on the layout holding piece n as child n.
		return puzzle.getChildAt(piece);
	}

	/** Whether the piece's view lies in the slot at column x, row y. */
	private static boolean inSlot(PuzzleLayout puzzle, int piece, int x, int y) throws Exception {
		int cell = (Integer) get(puzzle, "mSizeCell");
		int org = (Integer) get(puzzle, "mPosOrg");
		return cell(puzzle, piece).getLeft() == org + x * cell && cell(puzzle, piece).getTop() == org + y * cell;
	}

	@Test
	public void showsTheBirdNameAndItsPhotoCutIntoPiecesWithTheLastSlotBlank() throws Exception {
		// Puzzle number 2 gives a 4x4 board here, while 1 gives the 3x3 board the other tests use.
		BirdGameActivity game = startGame(0, 2).get();
		assertEquals("Eurasian Magpie", text(game, R.id.birdName_BDTextView));
		assertEquals("Start", text(game, R.id.gameStart_BDTextView));
		assertEquals("Close", text(game, R.id.close_BDTextView));
		assertEquals(View.VISIBLE, game.findViewById(R.id.en_bottom_menu_layout).getVisibility());
		// The strings checked above are the English ones, and only the English bottom menu shows.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.ko_bottom_menu_layout).getVisibility());

		// 4x4: fifteen pieces in order, then the blank and the unused views are hidden.
		PuzzleLayout puzzle = puzzle(game);
		// The layout holds 36 piece views; only the first 15 take part in a 4x4 game.
		for (int piece = 0; piece < 36; piece++) {
			View cell = cell(puzzle, piece);
			if (piece < 15) {
				assertEquals(View.VISIBLE, cell.getVisibility());
				// Piece n starts at column n % 4, row n / 4, the solved order.
				assertTrue(inSlot(puzzle, piece, piece % 4, piece / 4));
				// 360 split four ways is 90; each piece bitmap is one pixel narrower, 89.
				assertEquals(360 / 4 - 1, ((Bitmap) get(cell, "mBitImage")).getWidth());
			} else {
				assertEquals(View.INVISIBLE, cell.getVisibility());
			}
		}
		// The corner piece holds the photo's background, a middle piece the bird.
		Bitmap corner = (Bitmap) get(cell(puzzle, 0), "mBitImage");
		Bitmap middle = (Bitmap) get(cell(puzzle, 5), "mBitImage");
		// The same point (40, 40) in two pieces: differing colours show the pieces come from
		// different parts of the photo.
		assertNotEquals(corner.getPixel(40, 40), middle.getPixel(40, 40));
	}

	@Test
	public void aNewSplitOnALaidOutPuzzleCutsCellsThatFitIt() throws Exception {
		PuzzleLayout puzzle = puzzle(startGame(0, 1).get());
		// Splits into 4 a layout already laid out as 3x3, with a new 360 by 360 image; piece 11
		// lands at column 11 % 4 = 3, row 11 / 4 = 2.
		puzzle.setPuzzle(Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888), 4, null);
		// The right-most piece of the third row ends inside the puzzle.
		assertTrue(inSlot(puzzle, 11, 3, 2));
		// Cells still sized for three columns would put the fourth column's right edge at four
		// thirds of the width.
		assertTrue(cell(puzzle, 11).getRight() <= puzzle.getWidth());
	}

	@Test
	public void aNameWiderThanItsBoxGetsASmallerText() throws Exception {
		float normal = ((BDTextView) startGame(0, 1).get().findViewById(R.id.birdName_BDTextView)).getTextSize();

		StringBuilder longName = new StringBuilder();
		// Sixteen characters per copy, so 25 copies make 400 characters.
		while (longName.length() < 400)
			longName.append("Eurasian Magpie ");
		// Only the selected item in memory changes; the new activity built below shows that name.
		app().getGameManager().getGameItem().name = longName.toString();
		Intent intent = new Intent(app(), BirdGameActivity.class).putExtra("puzzle_number", 1);
		BirdGameActivity game = Robolectric.buildActivity(BirdGameActivity.class, intent).setup().get();
		float smaller = ((BDTextView) game.findViewById(R.id.birdName_BDTextView)).getTextSize();
		assertTrue(smaller + " < " + normal, smaller < normal);
	}

	@Test
	public void startShufflesAndRunsTheClockWhichStopAndRestartPauseAndResume() throws Exception {
		BirdGameActivity game = startGame(1, 1).get();
		PuzzleLayout puzzle = puzzle(game);
		// No idling after the click, so the next checks see the state while the shuffle animation
		// still runs.
		game.findViewById(R.id.gameStart_BDButton).performClick();
		assertEquals("Stop", text(game, R.id.gameStart_BDTextView));
		assertEquals("00:00", text(game, R.id.gameScore_BDTextView));
		assertNotNull(cell(puzzle, 0).getAnimation());
		idleFor(1500);
		assertTrue(puzzle.mIsGamePlay);
		assertFalse(puzzle.mIsPause);

		// Still the nine pieces, the blank among them.
		int[][] pieces = (int[][]) get(puzzle, "mPieceNo");
		// Marks each piece number found on the board; all nine marked means the shuffle kept a
		// permutation of 0 to 8, none lost or doubled.
		boolean[] seen = new boolean[9];
		for (int i = 0; i < 9; i++)
			seen[pieces[i / 3][i % 3]] = true;
		for (boolean s : seen)
			assertTrue(s);
		// Indexed row first, mPieceNo[y][x], as twoSlidesFromSolved lays it out.
		assertEquals(8, pieces[(Integer) get(puzzle, "mBlankY")][(Integer) get(puzzle, "mBlankX")]);

		// waitFor sleeps for real between looper runs, so the clock's thread can count its first
		// second.
		waitFor(() -> text(game, R.id.gameScore_BDTextView).equals("00:01"));

		game.findViewById(R.id.gameStart_BDButton).performClick();
		assertEquals("Restart", text(game, R.id.gameStart_BDTextView));
		assertTrue(puzzle.mIsPause);
		idle();
		String paused = text(game, R.id.gameScore_BDTextView);
		// 1.5 seconds of real time pass, more than one second of the clock, yet the shown time
		// must stay.
		Thread.sleep(1500);
		idle();
		assertEquals(paused, text(game, R.id.gameScore_BDTextView));

		game.findViewById(R.id.gameStart_BDButton).performClick();
		assertEquals("Stop", text(game, R.id.gameStart_BDTextView));
		assertFalse(puzzle.mIsPause);
		// Any change from the paused time shows the clock counts again.
		waitFor(() -> !text(game, R.id.gameScore_BDTextView).equals(paused));
	}

	@Test
	public void aTapSlidesThePiecesUpToTheBlankAndTheSolvedOrderClearsTheGame() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		PuzzleLayout puzzle = puzzle(game);
		start(game);
		twoSlidesFromSolved(puzzle);

		// Neither in the blank's row nor in its column: nothing moves.
		tap(puzzle, 1, 0);
		assertEquals(0, get(puzzle, "mBlankX"));
		// getNextStartedActivityForResult also removes what it returns, so the later check sees
		// only activities started after the next tap.
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		// Two away in the blank's row: both pieces slide and the puzzle is solved.
		tap(puzzle, 2, 2);
		// The blank moves two slots right, to column 2, and the game ends.
		assertEquals(2, get(puzzle, "mBlankX"));
		assertFalse(puzzle.mIsGamePlay);
		assertTrue(inSlot(puzzle, 6, 0, 2));
		assertTrue(inSlot(puzzle, 7, 1, 2));

		ShadowActivity.IntentForResult clear = shadowOf(game).getNextStartedActivityForResult();
		// The clear popup is started for a result, with the shown time as its time extra.
		assertEquals(PopupGameClearActivity.class.getName(), clear.intent.getComponent().getClassName());
		String time = text(game, R.id.gameScore_BDTextView);
		assertEquals(time, clear.intent.getStringExtra("time"));
		// The first time is a best time: stored, and the main screen is told.
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		assertEquals(time, app().getGameManager().getGameItem().game_score);
		// After initGame, item 0 still reports the time, so it is seen again when the items are
		// set up anew.
		app().getGameManager().initGame();
		assertEquals(time, app().getGameManager().getGameItem(0).game_score);
	}

	@Test
	public void onlyATimeBetterThanTheStoredOneIsStored() throws Exception {
		BirdGameActivity worse = startGame(0, 1).get();
		GameItem item = app().getGameManager().getGameItem();
		// Stored 00:10 against a play time of 00:20, set after start has begun the clock, so the
		// finished time is worse.
		item.game_score = "00:10";
		start(worse);
		set(worse, "mPlaySec", 20);
		twoSlidesFromSolved(puzzle(worse));
		tap(puzzle(worse), 2, 2);
		// A worse time leaves the result canceled and the stored time untouched.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(worse).getResultCode());
		assertEquals("00:10", item.game_score);

		// An hour-long stored time, h:m:s, is beaten by 59:50.
		BirdGameActivity better = startGame(0, 1).get();
		item = app().getGameManager().getGameItem();
		// As text, 59:50 sorts after 1:00:00, so this case fails if times are compared as strings
		// rather than in seconds: 3590 against 3600.
		item.game_score = "1:00:00";
		start(better);
		set(better, "mPlayMin", 59);
		set(better, "mPlaySec", 50);
		twoSlidesFromSolved(puzzle(better));
		tap(puzzle(better), 2, 2);
		assertEquals(Activity.RESULT_OK, shadowOf(better).getResultCode());
		assertNotEquals("1:00:00", item.game_score);
	}

	@Test
	public void retryFromTheClearPopupStartsANewGameAndHomeClosesIt() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		start(game);
		twoSlidesFromSolved(puzzle(game));
		tap(puzzle(game), 2, 2);
		Intent clearIntent = shadowOf(game).getNextStartedActivityForResult().intent;

		PopupGameClearActivity clear = Robolectric.buildActivity(PopupGameClearActivity.class, clearIntent).setup().get();
		// The title ends with the time handed over in the intent.
		assertTrue(text(clear, R.id.title_BDTextView).endsWith(clearIntent.getStringExtra("time") + " Puzzle cleared!"));
		assertEquals("Eurasian Magpie", text(clear, R.id.birdName_BDTextView));
		assertNotNull(((android.widget.ImageView) clear.findViewById(R.id.bird_BDImageView)).getDrawable());
		assertEquals("Retry", text(clear, R.id.retry_BDTextView));
		assertEquals("Home", text(clear, R.id.home_BDTextView));

		// Retry finishes the popup with a result that the game, given it through receiveResult,
		// turns into a fresh game: playing, the button back at Stop and the clock at 00:00.
		clear.findViewById(R.id.retry_BDButton).performClick();
		assertTrue(clear.isFinishing());
		shadowOf(game).receiveResult(clearIntent, shadowOf(clear).getResultCode(), shadowOf(clear).getResultIntent());
		assertTrue(puzzle(game).mIsGamePlay);
		assertEquals("Stop", text(game, R.id.gameStart_BDTextView));
		assertEquals("00:00", text(game, R.id.gameScore_BDTextView));
		assertFalse(game.isFinishing());

		// A second popup from the same intent, closed with Home this time, makes the game finish.
		PopupGameClearActivity again = Robolectric.buildActivity(PopupGameClearActivity.class, clearIntent).setup().get();
		again.findViewById(R.id.home_BDButton).performClick();
		shadowOf(game).receiveResult(clearIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void after60MinutesTheClockStopsTheTimeIsStoredAndClosingTheTimeOverPopupClosesTheGame() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		start(game);
		// Paused, the clock's thread leaves the counters alone while they are set to 59:59.
		game.findViewById(R.id.gameStart_BDButton).performClick();
		set(game, "mPlayMin", 59);
		set(game, "mPlaySec", 59);
		game.findViewById(R.id.gameStart_BDButton).performClick();
		// The clock thread reaches 60:00 about a second of real time later; peek leaves the intent
		// for the next line to take.
		waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult over = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PopupTimeOverActivity.class.getName(), over.intent.getComponent().getClassName());
		// Reaching 60:00 stores it as the game's score and sets the result to OK, as a best time
		// does.
		assertEquals("60:00", text(game, R.id.gameScore_BDTextView));
		assertEquals("60:00", app().getGameManager().getGameItem().game_score);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// The clock has stopped: no second popup.
		Thread.sleep(1200);
		idle();
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		PopupTimeOverActivity popup = Robolectric.buildActivity(PopupTimeOverActivity.class, over.intent).setup().get();
		assertEquals("Time over", text(popup, R.id.title_BDTextView));
		assertEquals("An hour has passed. Try again!", text(popup, R.id.content_BDTextView));
		assertEquals("Close", text(popup, R.id.close_BDTextView));
		// Closing the time-over popup finishes it, and its result fed back finishes the game too.
		popup.findViewById(R.id.close_BDButton).performClick();
		assertTrue(popup.isFinishing());
		shadowOf(game).receiveResult(over.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		assertTrue(game.isFinishing());
	}

	@Test
	public void hintShowsEveryPieceAtItsSolvedPlaceFor3SecondsThenTheGameGoesOn() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		PuzzleLayout puzzle = puzzle(game);
		// Before the game starts the hint does nothing.
		game.findViewById(R.id.menu_hint_en_button).performClick();
		// No animation on piece 0 shows the hint was ignored before start.
		assertNull(cell(puzzle, 0).getAnimation());

		start(game);
		int[] shuffled = new int[8];
		// Packs a position into one number, left * 10000 + top, which stays unique while top is
		// below 10000 pixels.
		for (int piece = 0; piece < 8; piece++)
			shuffled[piece] = cell(puzzle, piece).getLeft() * 10000 + cell(puzzle, piece).getTop();
		game.findViewById(R.id.menu_hint_en_button).performClick();
		// Pieces 0 to 7 only: the ninth slot of the 3x3 board is the blank, whose view is hidden.
		for (int piece = 0; piece < 8; piece++) {
			assertTrue(inSlot(puzzle, piece, piece % 3, piece / 3));
			assertNotNull(cell(puzzle, piece).getAnimation());
		}
		// 3100 ms is just past the hint's 3 seconds, so the pieces are back in their shuffled
		// places.
		idleFor(3100);
		for (int piece = 0; piece < 8; piece++)
			assertEquals(shuffled[piece], cell(puzzle, piece).getLeft() * 10000 + cell(puzzle, piece).getTop());
		assertTrue(puzzle.mIsGamePlay);
		// mShowHint back at false means the hint has ended, with the game still in play.
		assertFalse((Boolean) get(puzzle, "mShowHint"));
	}

	@Test
	public void soundButtonPlaysAndPausesTheCallAndSwitchesItsImage() throws Exception {
		ActivityController<BirdGameActivity> controller = startGame(0, 1);
		BirdGameActivity game = controller.get();
		BDButton sound = (BDButton) game.findViewById(R.id.menu_sound_en_button);
		// Read once; the later checks query this same player object.
		MediaPlayer player = (MediaPlayer) get(game, "mPlayer");

		sound.performClick();
		assertTrue(player.isPlaying());
		// ResIdN, the button's normal image resource, switches to the pause image while the call
		// plays.
		assertEquals(R.drawable.menu_en2_pause_n, get(sound, "ResIdN"));
		sound.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.menu_en2_vioce_n, get(sound, "ResIdN"));

		// A call that was playing when the screen stopped plays on when it starts again.
		sound.performClick();
		// Stopping the screen pauses the call, and starting it again resumes it because it was
		// playing.
		controller.pause().stop();
		assertFalse(player.isPlaying());
		controller.start().resume();
		assertTrue(player.isPlaying());

		// When the call ends the button shows the voice image again.
		idleFor(2500);
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.menu_en2_vioce_n, get(sound, "ResIdN"));

		// Leaving the game frees the player, though the call has ended.
		controller.pause().stop().destroy();
		// END is the shadow player's state once released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void liteAndProOpenTheStorePopupAndTheChoiceOpensThatStore() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		ShadowActivity shadow = shadowOf(game);

		game.findViewById(R.id.menu_lite_en_button).performClick();
		// Lite starts the store popup for a result; the popup is built from that intent and its
		// choice fed back.
		ShadowActivity.IntentForResult lite = shadow.getNextStartedActivityForResult();
		PopupMarketActivity market = Robolectric.buildActivity(PopupMarketActivity.class, lite.intent).setup().get();
		assertEquals("Smart World", text(market, R.id.smartworld_BDTextView));
		assertEquals("Google Play", text(market, R.id.google_BDTextView));
		market.findViewById(R.id.smartworld_BDButton).performClick();
		// Clears what was started so far, so getNextStartedActivity returns only what the game
		// starts on receiving the result.
		shadow.clearNextStartedActivities();
		shadow.receiveResult(lite.intent, shadowOf(market).getResultCode(), shadowOf(market).getResultIntent());
		// Smart World's app is not installed: its web site opens.
		Intent store = shadow.getNextStartedActivity();
		// The store's page opens through a view intent.
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://www.lgworld.com", store.getDataString());

		game.findViewById(R.id.menu_pro_en_button).performClick();
		ShadowActivity.IntentForResult pro = shadow.getNextStartedActivityForResult();
		market = Robolectric.buildActivity(PopupMarketActivity.class, pro.intent).setup().get();
		market.findViewById(R.id.google_BDButton).performClick();
		shadow.clearNextStartedActivities();
		shadow.receiveResult(pro.intent, shadowOf(market).getResultCode(), shadowOf(market).getResultIntent());
		store = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The second button opens the page held in BD.PRO_GOOGLEPLAY_URL.
		assertEquals(BD.PRO_GOOGLEPLAY_URL, store.getDataString());

		// Close hands back nothing and no store opens.
		game.findViewById(R.id.menu_lite_en_button).performClick();
		lite = shadow.getNextStartedActivityForResult();
		market = Robolectric.buildActivity(PopupMarketActivity.class, lite.intent).setup().get();
		market.findViewById(R.id.close_BDButton).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(market).getResultCode());
		shadow.clearNextStartedActivities();
		// Fed back as canceled with no data, the result starts nothing.
		shadow.receiveResult(lite.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void closeButtonClosesTheGame() throws Exception {
		BirdGameActivity game = startGame(0, 1).get();
		game.findViewById(R.id.close_BDButton).performClick();
		// Close finishes the game directly, with no popup.
		assertTrue(game.isFinishing());
	}
}
