/*
 * Tests BDFileUtil's split-zip extraction and its copy helpers on temporary files. Small helpers
 * build a one-entry zip in memory and write bytes to named files. The tests split a zip across
 * numbered parts, try an entry path that climbs out of the target, and copy onto a device that
 * refuses to store bytes.
 */
package com.lg.birds.game.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BDFileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns a complete archive with one entry; closing the stream writes the zip's central
	 * directory, so the bytes form a whole zip file.
	 */
	private static byte[] zip(String entry, byte[] content) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(entry));
		zip.write(content);
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}

	private File write(String name, byte[] content) throws Exception {
		File file = folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		return file;
	}

	@Test
	public void splitPartsAreUnzippedAsOneZipInPartOrder() throws Exception {
		// The bytes follow i * 31 cut to a byte, so the content is not uniform and a chunk out of
		// place shows in the comparison.
		byte[] photo = new byte[5000];
		for (int i = 0; i < photo.length; i++)
			photo[i] = (byte) (i * 31);
		byte[] whole = zip("photo/magpie.png", photo);
		// Cuts the archive in the middle of its bytes, so neither part holds the whole entry and
		// the photo comes out whole only from both parts read in order.
		int half = whole.length / 2;
		File part1 = write("photo.zip.001", Arrays.copyOfRange(whole, 0, half));
		File part2 = write("photo.zip.002", Arrays.copyOfRange(whole, half, whole.length));
		File target = folder.newFolder("images");

		assertTrue(BDFileUtil.unzipSplitted(new Object[] { part1.getPath(), part2.getPath() }, target, false));
		assertArrayEquals(photo, Files.readAllBytes(new File(target, "photo/magpie.png").toPath()));
	}

	@Test
	public void anEntryThatLeavesTheTargetFolderIsRefused() throws Exception {
		// The entry name ../outside.txt would resolve to the temporary folder's root, one level
		// above the target.
		File part = write("evil.zip.001", zip("../outside.txt", new byte[] { 1, 2, 3 }));
		File target = folder.newFolder("images");

		assertFalse(BDFileUtil.unzipSplitted(new Object[] { part.getPath() }, target, false));
		// Besides the false result, nothing may have been written beside the target.
		assertFalse(new File(folder.getRoot(), "outside.txt").exists());
	}

	@Test
	public void aCopyWhoseLastBytesCannotBeFlushedFailsAndClosesItsSource() throws Exception {
		// Writes to /dev/full fail as on a full disk; so few bytes wait in the buffer until the end.
		final boolean[] closed = { false };
		InputStream source = new ByteArrayInputStream(new byte[100]) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		// makeTargetFile must report the failure and still close the source stream it was handed.
		assertFalse(new BDFileUtilCopy().makeTargetFile(source, "/dev/full"));
		assertTrue(closed[0]);

		// copyFile, given a source path, reports the same failure.
		assertFalse(BDFileUtil.copyFile(write("call.ogg", new byte[100]).getPath(), "/dev/full"));
	}
}
