/*
 * Checks that BDImage.makeCenterScaledCroppedImage writes a JPEG of exactly the requested size
 * when the source must be turned a quarter.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BDImageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPhotoTurnedAQuarterIsCroppedToTheTargetShape() throws Exception {
		// A portrait shot that its EXIF turns a quarter, into a 400x300 landscape target.
		Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		String out = new File(folder.getRoot(), "out.jpg").getPath();
		// The 90 asks for a quarter turn, after which the 300x400 source has the target's 400x300
		// shape.
		assertTrue(BDImage.makeCenterScaledCroppedImage(shot, out, 400, 300, 90, true));

		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Decoding bounds only reads the header, filling outWidth and outHeight without building a
		// bitmap.
		bounds.inJustDecodeBounds = true;
		byte[] jpeg = Files.readAllBytes(new File(out).toPath());
		BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
		assertEquals(400, bounds.outWidth);
		assertEquals(300, bounds.outHeight);
	}
}
