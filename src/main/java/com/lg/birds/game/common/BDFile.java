/*
 * Static helpers for file paths covering name parsing, copying, checks for files and folders,
 * deletion by name pattern or of a whole folder tree, and reading a whole file into a String.
 * Several methods return -1, false, 0 or null on a null argument or a caught IOException rather
 * than throwing. toString is different: it wraps an IOException in a RuntimeException. Both
 * path-based copy overloads hand the stream work to copy(InputStream, OutputStream), and
 * deleteContains gets its list from getFilesInPattern.
 */
package com.lg.birds.game.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class BDFile {
	private static final String TAG = "BDFile";

	public static void mkdir(String dir) {
		if (dir == null || dir.length() == 0)
			return;
		File file = new File(dir);
		// mkdirs also creates missing parent folders; its result is ignored, so an existing folder
		// or a failure makes no difference to the caller.
		file.mkdirs();
	}

	public static String getDirName(String path) {
		if (path == null || path.length() == 0)
			return null;
		File file = new File(path);
		// getParent gives null when the path has no parent part, so "a.txt" gives null and
		// "dir/a.txt" gives "dir".
		return file.getParent();
	}

	public static String getBaseName(String path) {
		if (path == null || path.length() == 0)
			return null;
		File file = new File(path);
		return file.getName();
	}

	public static String getExtName(String path) {
		if (path == null || path.length() == 0)
			return null;
		File file = new File(path);
		// Splits the name on a literal dot and keeps the last piece. "a.tar.gz" gives "gz", while
		// "README" and "a." each yield one piece and so return "".
		String[] s = file.getName().split("\\.");
		String ext = "";
		if (s.length > 1)
			ext = s[s.length-1];
		return ext;
	}
	
	public static long copy(String srcPath, String dstPath) {
		// -1 means a null argument or a failed open; otherwise it is the byte count from the
		// stream copy.
		long totalBytesRead = -1;

		if (srcPath == null || dstPath == null)
			return totalBytesRead;

		try {
			FileInputStream is = new FileInputStream(srcPath);
			// The inner try closes the input stream even when opening the output stream throws.
			try {
				FileOutputStream os = new FileOutputStream(dstPath);
				totalBytesRead = copy(is, os);
				os.close();
			} finally {
				is.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return totalBytesRead;
	}

	public static long copy(InputStream is, String dstPath) {
		long totalBytesRead = -1;

		// The input stream is not closed here, so it stays with the caller.
		if (is == null || dstPath == null)
			return totalBytesRead;

		FileOutputStream os;
		try {
			os = new FileOutputStream(dstPath);
			totalBytesRead = copy(is, os);
			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return totalBytesRead;
	}

	public static long copy(InputStream is, OutputStream os) {
		long totalBytesRead = -1;

		if (is == null || os == null)
			return totalBytesRead;

		try {
			byte[] buffer = new byte[4096];
			int bytesRead;

			// Set to 0 before reading, so an empty stream returns 0 and not the -1 used for null
			// arguments. An IOException during the copy returns the bytes counted so far.
			totalBytesRead = 0;
			while ((bytesRead = is.read(buffer)) > 0) {
				os.write(buffer, 0, bytesRead);
				totalBytesRead += bytesRead;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return totalBytesRead;
	}

	public static void touch(String sPath) {
		if (sPath == null || !isFile(sPath))
			return;
		File f = new File(sPath);
		if (!f.isDirectory()) {
			f.setLastModified(System.currentTimeMillis());
		}
	}

	public static boolean rename(String srcPath, String dstPath) {
		boolean renameTo = false;

		// Both files and folders can be renamed. A source that does not exist returns false
		// without any attempt.
		if (srcPath == null || (!isFile(srcPath) && !isDir(srcPath)))
			return renameTo;

		BDLog.i(TAG, "rename from: " + srcPath + " to: " + dstPath);
		File f = new File(srcPath);
		renameTo = f.renameTo(new File(dstPath));

		return renameTo;
	}

	public static boolean delete(String path) {
		boolean delete = false;

		// Only regular files are deleted; folders are removed with deleteAll.
		if (path == null || !isFile(path))
			return delete;

		File f = new File(path);
		delete = f.delete();
		return delete;
	}

	public static boolean isFile(String path) {
		boolean isFile = false;

		if (path == null)
			return isFile;

		File f = new File(path);
		isFile = f.isFile();
		return isFile;
	}

	public static boolean isDir(String path) {
		boolean isDir = false;

		if (path == null)
			return isDir;

		File f = new File(path);
		isDir = f.isDirectory();
		return isDir;
	}

	public static long filesize(String path) {
		long filesize = 0;

		// A missing path or a folder gives 0, the same as an empty file.
		if (path != null && isFile(path)) {
			File f = new File(path);
			filesize = f.length();
		}

		return filesize;
	}

	public static void deleteContains(String dir, String patternInFileName) {
		// The filter can also match subfolders, but delete ignores anything that is not a regular
		// file, so only files are removed.
		ArrayList<String> filePaths = getFilesInPattern(dir, patternInFileName);
		if (filePaths == null)
			return;
		for (String filePath : filePaths) {
			delete(filePath);
		}
	}

	public static ArrayList<String> getFilesInPattern(String dir, final String patternInFileName) {
		ArrayList<String> filePaths = new ArrayList<String>();

		File fDir = new File(dir);
		// A path that is not a folder gives null, not an empty list.
		if (!fDir.isDirectory()) {
			filePaths = null;
		} else {
			FilenameFilter filter = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					// A case-sensitive substring match, so the pattern "log" matches both
					// "app.log" and "catalog.db".
					return (filename.contains(patternInFileName));
				}
			};
			File[] files = fDir.listFiles(filter);
			for (File f : files)
				filePaths.add(f.getPath());
		}

		return filePaths;
	}

	/**
	 * <code>folderPath</code> 하위의 파일과 폴더를 재귀적으로 삭제하고, 폴더 자신도 삭제한다.
	 * 
	 * @param folderPath
	 *            (String)
	 */
	public static void deleteAll(String folderPath) {
		File dir = new File(folderPath);
		File[] childFileList;

		if (dir.exists()) {
			// Deletes depth-first: children go before their parent, because File.delete removes a
			// folder only when it is empty.
			childFileList = dir.listFiles();

			for (File childFile : childFileList) {
				if (childFile.isDirectory()) {
					deleteAll(childFile.getAbsolutePath()); // 하위 폴더까지 재귀적 호출
				} else {
					childFile.delete(); // 하위 파일 삭제
				}
			}

			// The result of delete is ignored, so if any child could not be deleted the folder
			// stays.
			if (dir.exists())
				dir.delete();
		}
	}

	/**
	 * Returns a String representation of this File's content.
	 * 
	 * @param s
	 *            the path of the file to read
	 * @return string the result of the read
	 */
	public static String toString(String s) {
		// Passing a null encoding makes the reader use the platform default charset.
		return toString(s, null);
	}

	/**
	 * Returns a String representation of this File's content.
	 * 
	 * @param s
	 *            the path of the file to read
	 * @param encoding
	 *            the String encoding
	 * @return string the result of the read
	 */
	public static String toString(String s, String encoding) {
		BufferedReader in = null;
		try {
			File f = new File(s);
			// Reads until the end, since one read may return less and a multi-byte encoding gives
			// fewer chars than the file has bytes. A null encoding uses the platform default charset.
			char[] buffer = new char[4096];
			StringBuilder text = new StringBuilder();

			if (encoding != null)
				in = new BufferedReader(new InputStreamReader(new FileInputStream(f), encoding));
			else
				in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
			int n;
			while ((n = in.read(buffer)) != -1)
				text.append(buffer, 0, n);
			return text.toString();
		} catch (IOException e) {
			// This covers a missing file and an unsupported encoding, because both are IOException
			// subclasses.
			throw new RuntimeException("IO problem in toString", e);
		} finally {
			try {
				// An error on close is swallowed, so it cannot replace the text already returned
				// or the exception already thrown.
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}
}
