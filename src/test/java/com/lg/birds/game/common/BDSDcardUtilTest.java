/*
 * Checks BDSDcardUtil with a context whose external files directory is null: no request for space
 * fits and the available size is 0.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContextWrapper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BDSDcardUtilTest {

	@Test
	public void withoutExternalStorageThereIsNoSpace() {
		// What a phone's context gives while its external storage is unmounted.
		ContextWrapper unmounted = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public File getExternalFilesDir(String type) {
				return null;
			}
		};
		assertFalse(BDSDcardUtil.isSDcardSaved(unmounted, 1));
		// The last argument is the tolerance for comparing the returned number; even a request for
		// 1 did not fit above.
		assertEquals(0, BDSDcardUtil.getSDcardAvailableSize(unmounted), 0);
	}
}
