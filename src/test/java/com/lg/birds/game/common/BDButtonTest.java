/*
 * Checks that a button paints its label by drawing it at 200 by 80 with the image view test's draw
 * helper and counting pixels with any alpha.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BDButtonTest {

	@Test
	public void aButtonsTextIsPainted() {
		BDButton button = new BDButton(RuntimeEnvironment.getApplication());
		button.setText("Retry");
		button.setTextColor(Color.BLACK);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is 40 pixels high whatever the
		// density.
		button.setTextSize(0, 40);
		Bitmap shot = BDImageViewTest.draw(button, 200, 80);
		int inked = 0;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 80; y++)
				if (Color.alpha(shot.getPixel(x, y)) > 0)
					inked++;
		// More than 50 inked pixels counts as painted; the message gives the count on failure.
		assertTrue(inked + " pixels", inked > 50);
	}
}
