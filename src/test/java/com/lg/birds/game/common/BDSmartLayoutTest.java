package com.lg.birds.game.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BDSmartLayoutTest {

	@Test
	public void framesScaleDesignUnitsKeepPixelsAndFillWithTheWHFlags() {
		// 640x920 design units in a 320x460 parent: everything at half size.
		assertEquals(new Rect(10, 80, 310, 380), BDSmartLayout.calcFrameSize(320, 460, 640, 920, "20,160,600,600"));
		// The smaller ratio wins, so a square stays square in a tall parent.
		assertEquals(new Rect(0, 0, 160, 160), BDSmartLayout.calcFrameSize(320, 1000, 640, 920, "0,0,320,320"));
		// Pixel values, as PuzzleLayout places its cells, are taken as they are.
		assertEquals(new Rect(5, 102, 101, 198), BDSmartLayout.calcFrameSize(320, 460, 640, 920, "5P,102P,96P,96P"));
		// W and H flags stretch a frame over the whole parent, whatever its shape.
		assertEquals(new Rect(0, 0, 300, 200), BDSmartLayout.calcFrameSize(300, 200, 640, 920, "0,0,640,920,WH"));
	}
}
