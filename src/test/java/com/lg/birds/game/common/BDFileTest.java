/*
 * Writes a UTF-8 file mixing Korean and English lines into a temporary folder and checks that
 * BDFile.toString reads it back exactly.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BDFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void toStringReadsAWholeUtf8FileWithKoreanTextAndNothingMore() throws Exception {
		StringBuilder story = new StringBuilder();
		// Repeats the line until the text passes 20000 characters, a file of tens of kilobytes
		// full of multi-byte Korean characters.
		while (story.length() < 20000)
			story.append("까치는 마을 가까이에 산다. Magpies live near villages.\n");
		File file = folder.newFile("story.txt");
		Files.write(file.toPath(), story.toString().getBytes(StandardCharsets.UTF_8));

		// Comparing the whole string catches garbled characters and anything added after the end.
		assertEquals(story.toString(), BDFile.toString(file.getPath(), "UTF-8"));
	}
}
