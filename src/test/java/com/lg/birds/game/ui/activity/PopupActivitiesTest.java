/*
 * Checks the two small popups on their own, each built fresh with Robolectric without the main
 * screen that would normally open it. The about popup's texts, English logo and close button are
 * checked, then each of the size popup's four buttons with the result it hands back.
 */
package com.lg.birds.game.ui.activity;

import static com.lg.birds.game.GameTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lg.birds.game.R;
import com.lg.birds.game.common.BDImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupActivitiesTest {

	@Test
	public void aboutShowsItsTitleLogoAndTextAndCloses() {
		PopupAboutUsActivity about = Robolectric.buildActivity(PopupAboutUsActivity.class).setup().get();
		assertEquals("About", text(about, R.id.title_BDTextView));
		assertTrue(text(about, R.id.logo_BDTextView).startsWith("Slide the pieces"));
		assertEquals("Close", text(about, R.id.close_BDTextView));
		BDImageView logo = (BDImageView) about.findViewById(R.id.about_lg_logo_imageview);
		// getCreatedFromResId shows which drawable the logo came from; the English logo is
		// expected here.
		assertEquals(R.drawable.about_lg_logo_en, shadowOf(logo.getDrawable()).getCreatedFromResId());

		about.findViewById(R.id.close_BDButton).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void eachSizeHandsBackItsPuzzleNumber() {
		int[] buttons = { R.id.by3_BDButton, R.id.by4_BDButton, R.id.by5_BDButton, R.id.by6_BDButton };
		String[] labels = { "3 x 3", "4 x 4", "5 x 5", "6 x 6" };
		int[] labelIds = { R.id.by3_BDTextView, R.id.by4_BDTextView, R.id.by5_BDTextView, R.id.by6_BDTextView };
		// A new popup for each button, because a click sets the result and finishes the popup.
		for (int i = 0; i < buttons.length; i++) {
			PopupPuzzleNumberSelectActivity select = Robolectric.buildActivity(PopupPuzzleNumberSelectActivity.class)
					.setup().get();
			assertEquals("Choose the number of pieces", text(select, R.id.title_BDTextView));
			assertEquals("Cancel", text(select, R.id.close_BDTextView));
			assertEquals(labels[i], text(select, labelIds[i]));
			select.findViewById(buttons[i]).performClick();
			assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
			// Puzzle numbers run from 1 to 4 for 3x3 to 6x6: for example i = 2 is "5 x 5" and
			// hands back 3.
			assertEquals(i + 1, shadowOf(select).getResultIntent().getIntExtra("puzzle_number", -1));
		}
	}
}
