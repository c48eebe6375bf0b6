/*
 * Checks the Korean build end to end under Robolectric with BD.IS_KOREAN set. It covers the main
 * screen's title art and bird names, then a game's bird name and bottom menu choice, then the
 * story popup. The test follows the route a user takes: main screen pager, a game opened through
 * GameTestSupport.startGame, the Korean story button, the story popup and its close button. The
 * story text is compared with what the GameManager's database returns, so the popup is checked
 * against its data source rather than only against a fixed string.
 */
package com.lg.birds.game.ui.activity;

import static com.lg.birds.game.GameTestSupport.app;
import static com.lg.birds.game.GameTestSupport.launchMain;
import static com.lg.birds.game.GameTestSupport.pager;
import static com.lg.birds.game.GameTestSupport.pages;
import static com.lg.birds.game.GameTestSupport.startGame;
import static com.lg.birds.game.GameTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lg.birds.game.R;
import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.common.BD;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Korean edition: the app runs under the base GameApplication, which keeps BD.IS_KOREAN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class KoreanEditionTest {

	@Before
	public void freshProcess() {
		// Statics outlive one test here; a new process starts with the Korean default.
		BD.IS_KOREAN = true;
	}

	@Test
	public void showsKoreanNamesTitleArtAndMenuWithTheStoryButton() throws Exception {
		MainActivity main = launchMain().get();
		assertTrue(BD.IS_KOREAN);
		// getCreatedFromResId tells which drawable resource the title background came from, so
		// this fails if the English title art is used.
		assertEquals(R.drawable.main_title_kr,
				shadowOf(main.findViewById(R.id.title_view).getBackground()).getCreatedFromResId());
		ViewPager pager = pager(main);
		List<String> names = new ArrayList<String>();
		for (View page : pages(pager))
			names.add(text(page, R.id.name_textview));
		// The list is passed as the message so every name that was found is shown when the Korean
		// magpie name is missing.
		assertTrue(names.toString(), names.contains("까치"));

		BirdGameActivity game = startGame(2, 1).get();
		assertEquals("두루미", text(game, R.id.birdName_BDTextView));
		// Only the Korean menu shows; the English one is INVISIBLE rather than GONE, so it still
		// takes up its layout space.
		assertEquals(View.VISIBLE, game.findViewById(R.id.ko_bottom_menu_layout).getVisibility());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.en_bottom_menu_layout).getVisibility());

		game.findViewById(R.id.menu_story_ko_button).performClick();
		// The shadow only records the started intent, so the popup is then built by hand from that
		// exact intent.
		Intent storyIntent = shadowOf(game).getNextStartedActivity();
		assertEquals(PopupStoryActivity.class.getName(), storyIntent.getComponent().getClassName());
		PopupStoryActivity story = Robolectric.buildActivity(PopupStoryActivity.class, storyIntent).setup().get();
		String storyText = text(story, R.id.story_BDTextView);
		assertTrue(storyText, storyText.startsWith("두루미는"));
		// The crane's story is read with key 3, while MainActivityTest finds the crane at pager
		// index 2.
		assertEquals(app().getGameManager().mGameDB.getBirdsStory(3), storyText);
		story.findViewById(R.id.close_BDButton).performClick();
		// Close must finish the popup, not just hide its views.
		assertTrue(story.isFinishing());
	}
}
