/*
 * Tests how BDImageView draws a bitmap around a spot set with setHSpot or setVSpot, and that other
 * drawables draw normally. The draw helper, which BDButtonTest also uses, renders a view at an
 * exact size; threeParts makes an image whose colour tells which side of the spot a pixel came
 * from.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BDImageViewTest {

	/** Lays the view out at w by h and returns what it draws. */
	static Bitmap draw(View view, int w, int h) {
		// EXACTLY specs force the given size, so the view's own measuring cannot change it before
		// layout.
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	/** 100 by 100: red before the spot at 40, green on it, blue after it. */
	private static Bitmap threeParts(boolean columns) {
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 100; y++) {
				// columns picks whether the colour changes along x, for the horizontal spot, or
				// along y, for the vertical one.
				int at = columns ? x : y;
				b.setPixel(x, y, at < 40 ? Color.RED : at == 40 ? Color.GREEN : Color.BLUE);
			}
		return b;
	}

	@Test
	public void aStretchedImageInAViewTooSmallForBothEndsKeepsItsFirstPartUncovered() {
		// Scaled to the view, the part before the spot takes 40 pixels and the part after 60, in 80.
		BDImageView wide = new BDImageView(RuntimeEnvironment.getApplication());
		wide.setImageBitmap(threeParts(true));
		wide.setHSpot(40);
		Bitmap shot = draw(wide, 80, 100);
		// Pixel 30 lies where both parts overlap, from 20 to 40, so red there shows the first part
		// is drawn over the second; pixel 75 is covered only by the second part.
		assertEquals(Color.RED, shot.getPixel(30, 50));
		assertEquals(Color.BLUE, shot.getPixel(75, 50));

		BDImageView tall = new BDImageView(RuntimeEnvironment.getApplication());
		tall.setImageBitmap(threeParts(false));
		tall.setVSpot(40);
		shot = draw(tall, 100, 80);
		// The same check down the height of a 100 by 80 view.
		assertEquals(Color.RED, shot.getPixel(50, 30));
		assertEquals(Color.BLUE, shot.getPixel(50, 75));
	}

	@Test
	public void aDrawableThatIsNoBitmapIsDrawnThePlainWay() {
		BDImageView view = new BDImageView(RuntimeEnvironment.getApplication());
		view.setImageDrawable(new ColorDrawable(Color.GREEN));
		assertEquals(Color.GREEN, draw(view, 50, 50).getPixel(25, 25));
	}
}
