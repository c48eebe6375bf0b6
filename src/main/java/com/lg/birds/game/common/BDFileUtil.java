/*
 * Static file helpers for an Android app: existence and size checks, path pieces, file copying,
 * and extracting zip archives into a directory. Each unzip method walks a ZipInputStream entry by
 * entry, maps the entry name to a file through entryTarget, which rejects names that resolve
 * outside the target directory, prepares folders with checkDirectory and writes the bytes with
 * unzipEntry. copyFromAsset ties these together: it copies an asset into the app's data directory,
 * or, when the asset exists only as numbered parts, copies every part and extracts them as one zip
 * stream. Most failures are printed and reported as a false result rather than thrown.
 */
package com.lg.birds.game.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class BDFileUtil {
	private static final String TAG = "BDFileUtil";
    /**
     * Chunk size in bytes used by unzipEntry and copyFile for each read and write.
     */
    static final int BUFFER_SIZE  = 30000;

    /**
     * Returns true for an existing regular file or directory, and false for null, empty or missing
     * paths.
     */
    public static boolean isFile(String path) {
        boolean exists = false;
        if (path != null && !"".equals(path)) {
            File f = new File(path);
            exists = (f.isFile() || f.isDirectory());
        }
        return exists;
    }

    /**
     * Returns the app's data directory, or "" when the app's own package is not found, so callers
     * that append "/" and a name then get a path starting at the root.
     */
    public static String getPackagePath(Context context) {
        PackageManager manager = context.getPackageManager();
        String pkgName = context.getPackageName();

        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info != null ? info.applicationInfo.dataDir : "";
    }

    /**
     * Prepares a path for writing: an existing regular file is deleted; otherwise every missing
     * parent directory is created, but not the path itself. For example "/d/a/b.txt" with /d/a
     * missing creates /d/a. Null and empty paths are ignored.
     */
    public static void checkDirectory(String _fileName) {
        if (_fileName != null && !"".equals(_fileName)) {
            File aFile = new File(_fileName);
            if (!aFile.isFile()) {
                aFile = aFile.getAbsoluteFile();
                File parentDir = new File(aFile.getParent());
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
            } else {
                aFile.delete();
            }
        }
    }

    /**
     * Resolves an entry name under targetDir and compares canonical paths. For example, with
     * targetDir /data/x the name "../y" becomes /data/y, which neither equals /data/x nor starts
     * with "/data/x/", so an IOException ends the extraction.
     */
    private static File entryTarget(File targetDir, String entryName) throws IOException {
        File targetFile = new File(targetDir, entryName);
        // A null targetDir makes the current working directory the base.
        String base = (targetDir != null ? targetDir : new File("")).getCanonicalPath();
        String path = targetFile.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/xy from passing as inside /data/x.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return targetFile;
    }

    /**
     * Returns true unless an exception occurs while opening or extracting; entries already written
     * stay on disk. Exceptions from closing the streams in the finally block are thrown to the
     * caller.
     */
    public static boolean unzip(String zipFilePath, File targetDir, boolean isLowerCase) throws Exception{
        boolean retVal         = true;
        ZipInputStream zis     = null;
		FileInputStream fis    = null;
        ZipFile zip            = null;
		try {
			// The ZipFile is used only for the entry count logged below; entries are read in order
			// through zis.
			zip                = new ZipFile(zipFilePath);

			fis                = new FileInputStream(zipFilePath);
			zis                = new ZipInputStream(fis);
            try {
                BDLog.d("size=" + zip.size());
            } catch (Exception e) {
                // logging failures are ignored
            }

			ZipEntry zentry;
			while ((zentry = zis.getNextEntry()) != null) {
                String fileNameToUnzip = zentry.getName();
                // Lowercasing happens before the path check, so both the check and the written
                // file use the lowered name.
                if(isLowerCase) {
                    fileNameToUnzip = fileNameToUnzip.toLowerCase();
                }

                File targetFile = entryTarget(targetDir, fileNameToUnzip);
                // make sure the target directory exists
                checkDirectory(targetDir.getAbsolutePath());

                // For a directory entry, checkDirectory creates its parents and mkdirs creates the
                // directory itself. For a file, unzipEntry runs checkDirectory on the file again,
                // which creates missing parents and deletes an existing file of the same name.
                if (zentry.isDirectory()) {
                    checkDirectory(targetFile.getAbsolutePath());
                    targetFile.mkdirs();
                } else {
                    // before unzipping a file, we should make sure if the sub-directories exist or we make directories
                    checkDirectory(targetFile.getParent());

                        // Reads only up to the end of the current entry, so the loop can move on
                        // to the next one.
                        unzipEntry(zis,targetFile);
                }
			}
		}
		catch (Exception e) {
            retVal = false;
			e.printStackTrace();
		}
		finally {
            if (zis != null) zis.close();
			if (fis != null) fis.close();
			if (zip != null) zip.close();
		}

		return retVal;
	} // end of unzip

    /**
     * The parts are joined in array order into one byte stream, so they must be passed in
     * sequence. Each element is turned into a path with toString. The result is true only when the
     * last entry has been read; any exception or other Throwable gives false.
     */
    public static boolean unzipSplitted(Object[] zipFilePaths, File targetDir, boolean isLowerCase) throws Exception {
        boolean retVal = false;
        ZipInputStream zis = null;
        FileInputStream fis = null;
        try {
            ArrayList<FileInputStream> filestream = new ArrayList<FileInputStream>();
            for (Object zipFilePath_ : zipFilePaths) {
                String zipFilePath = zipFilePath_.toString();
                System.out.println("zipFile==" + zipFilePath);
                // A part that cannot be opened throws here and the method returns false before any
                // extraction.
                filestream.add(new FileInputStream(zipFilePath));
            }
            // read all parts one after another as a single zip stream
            SequenceInputStream seqZip = new SequenceInputStream(Collections.enumeration(filestream));
            // Entries may span part boundaries, because SequenceInputStream moves to the next part
            // when the current one ends.
            zis = new ZipInputStream(seqZip);
            ZipEntry zentry;
            while ((zentry = zis.getNextEntry()) != null) {
                String fileNameToUnzip = zentry.getName();
                if (isLowerCase) {
                    fileNameToUnzip = fileNameToUnzip.toLowerCase();
                }

                File targetFile = entryTarget(targetDir, fileNameToUnzip);
                // make sure the target directory exists
                checkDirectory(targetDir.getAbsolutePath());

                if (zentry.isDirectory()) {
                    checkDirectory(targetFile.getAbsolutePath());
                    targetFile.mkdirs();
                } else {
                    // before unzipping a file, we should make sure if the sub-directories exist or we make directories
                    checkDirectory(targetFile.getParent());
                    System.out.println("zis==" + zis);
                    unzipEntry(zis, targetFile);
                }
            }
            // Reached only after getNextEntry returns null with every entry written.
            retVal = true;
        } catch (Exception e) {
            retVal = false;
            e.printStackTrace();
        } catch (Throwable t) {
            // other errors are not propagated; retVal stays false
        } finally {
            if (zis != null) zis.close();
            if (fis != null) fis.close();
        }

        return retVal;
    }

    /**
     * Like unzip, but strips each entry's top-level folder and writes only file entries.
     */
    public static boolean unzipHere(String zipFilePath, File targetDir, boolean isLowerCase) throws Exception{
        boolean retVal     = true;
        ZipInputStream zis= null;
		FileInputStream fis=null;
        ZipFile zip        = null;
		try {
			zip                = new ZipFile(zipFilePath);

			fis                = new FileInputStream(zipFilePath);
			zis                = new ZipInputStream(fis);
            try {
                BDLog.d("size=" + zip.size());
            } catch (Exception e) {
                // logging failures are ignored
            }

			ZipEntry zentry;
			while ((zentry = zis.getNextEntry()) != null) {
                String fileNameToUnzip = zentry.getName();
                if(isLowerCase) {
                    fileNameToUnzip = fileNameToUnzip.toLowerCase();
                }

                // drop the top-level folder of the entry
                if(fileNameToUnzip.indexOf("/")>0) {
                    // "game/a/b.png" has its first "/" at 4 and becomes "/a/b.png", which
                    // File(targetDir, name) resolves to targetDir/a/b.png. Names without "/" or
                    // starting with "/" are left as they are.
                    fileNameToUnzip = fileNameToUnzip.substring(fileNameToUnzip.indexOf("/"));
                }

                File targetFile = entryTarget(targetDir, fileNameToUnzip);

                // make sure the target directory exists
                checkDirectory(targetDir.getAbsolutePath());

                // Directory entries are skipped; the folders a file needs are created by the
                // checkDirectory call inside unzipEntry.
                if (!zentry.isDirectory()) {
                    unzipEntry(zis,targetFile);
                }
            } // end of while
		}
		catch (Exception e) {
            retVal = false;
			e.printStackTrace();
		}
		finally {
            if (zis != null) zis.close();
			if (fis != null) fis.close();
		    if (zip != null) zip.close();
		}

		return retVal;
	} // end of unzipHere()

    /**
     * Writes only the current entry, because ZipInputStream.read returns -1 at the end of each
     * entry. A write error is printed and thrown again, so the unzip methods return false.
     */
    public static File unzipEntry(ZipInputStream zis, File targetFile) throws Exception{
        byte[] buffer      = new byte[BUFFER_SIZE];
        int count;
        FileOutputStream fos   = null;

        try {
            // Deletes an existing file at the target and creates its missing parents, so the
            // stream below starts a new file.
            checkDirectory(targetFile.getAbsolutePath());
            fos    = new FileOutputStream(targetFile);
            while((count = zis.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            return targetFile;

        } catch(Exception e) {
            e.printStackTrace();
            throw e;
        }
        finally {
            if(fos != null) {
                fos.close(); fos = null; buffer = null;
            }
        }
    }

    /**
     * Returns 0 for null, empty or missing paths.
     */
    public static long filesize(String path) {
        long length = 0;
        if(path != null && BDFileUtil.isFile(path)) {
            File f = new File(path);
            length = f.length();
        }
        return length;
    }

    /**
     * Returns the last name element, such as "b.txt" for "/d/a/b.txt", or null for null or empty
     * input.
     */
    public static String getBaseName(String path) {
        String ret = null;
        if(path != null && path.length() != 0) {
           File file = new File(path );
           ret = file.getName();
        }
        return ret;
    }

    /**
     * Returns the file if it exists, otherwise null.
     */
    public static File getFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }

    /**
     * Extract a file from the package assets and store it in the app's data folder.
     */

    public static boolean copyFromAsset(Context context, String pathInAsset) {

        // Both the single-file copy and the numbered parts are written under this directory.
        String installedPkgDir    = getPackagePath(context);
        BDLog.i(TAG, "copyFromAsset, installedPkgDir: " + installedPkgDir);
        // Write file in asset to installedPkgDir/pathInAsset

        try{
            byte[] buffer          = new byte[1024];

            // For example "res/data.zip" becomes dataDir + "/res/data.zip".
            String outputFilePath  = installedPkgDir + "/" + pathInAsset;
            // Creates the parent folder of the output, which the part files and the extraction
            // below also use.
            checkDirectory(outputFilePath);
            // check file splitted or not
            BDLog.i(TAG, "copyFromAsset, outputFilePath: " + outputFilePath);

            InputStream is = null;

            // A FileNotFoundException leaves is null, which selects the numbered-parts branch
            // below.
            try {
                is = context.getAssets().open(pathInAsset);
            } catch(FileNotFoundException fnfe) {
            } catch(IOException e) {
                e.printStackTrace();
                return false;
            }

            BDLog.i(TAG, "copyFromAsset, is: " + is);

            // File is splitted into *.001, *.002 etc.
            if(is == null) {

                // Parts are numbered from 1 and padded to three digits: index 1 gives
                // "res/data.zip.001", 12 gives ".012", 1000 gives ".1000".
                int index = 1;
                String splittedPath = String.format("%s.%03d", pathInAsset, index);
                String splittedOutputPath = installedPkgDir + "/" + splittedPath;

                ArrayList<String> splittedOutputPaths = new ArrayList<String>();

                is = context.getAssets().open(splittedPath);
                // Each pass copies one part to the matching path in the data directory and then
                // tries to open the next number.
                while ( is != null )
                {
                    splittedOutputPaths.add( splittedOutputPath );
                    OutputStream os = new FileOutputStream(splittedOutputPath);
                    try {
                        int length;
                        while((length = is.read(buffer)) > 0){
                            os.write(buffer, 0, length);
                        }
                    } finally {
                        is.close();
                        os.close();
                    }

                    ++index;
                    splittedPath = String.format("%s.%03d", pathInAsset, index);
                    splittedOutputPath = installedPkgDir + "/" + splittedPath;

                    try {
                        is = context.getAssets().open(splittedPath);
                    } catch(FileNotFoundException fnfe) {
                        // no more parts: unzip the collected ones
                        BDLog.d( TAG, "FileUtil.getDirName(outputFilePath): " + BDFileUtil.getDirName(outputFilePath) );
                        try {
                            // Extraction goes into the directory of outputFilePath, which the
                            // checkDirectory call above created. Any false result or exception
                            // makes the whole copy fail.
                            if(BDFileUtil.unzipSplitted(splittedOutputPaths.toArray(), BDFileUtil.getFile(BDFileUtil.getDirName(outputFilePath)), /*isLowerCase*/false)) {
                                BDLog.d(TAG, "success unzip: " + outputFilePath);
                            } else {
                                return false;
                            }
                        } catch(Exception e1) {
                            e1.printStackTrace();
                            return false;
                        }

                        // TODO : release tmp splitted file here
                        break;
                    } catch(IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

            // File is stored as is in assets
            } else {
                // Overwrites any existing output file with the asset's bytes.
                OutputStream os = new FileOutputStream(outputFilePath);
                try {
                    int length;
                    while((length = is.read(buffer)) > 0){
                        os.write(buffer, 0, length);
                    }
                } finally {
                    is.close();
                    os.close();
                }
                // The file was just written, so getFile finds it and f is not null for the size
                // log.
                File f = getFile(outputFilePath);
                BDLog.d(TAG, "copyFromAsset success: " + pathInAsset + ", size: " + f.length());
            }

            return true;
        } catch(IOException e) {
            e.printStackTrace();
            BDLog.w(TAG, "copyFromAsset failed: " + e.toString());
            return false;
        }
    }

    /**
     * Returns false if the source cannot be opened, or the copy or the final flush or close of the
     * destination fails; an error closing the source does not change the result. An existing
     * destination file is deleted first.
     */
    public static boolean copyFile(String _fileName, String _destfileName) {
        boolean retVal = false;
        BufferedOutputStream out = null;
        FileInputStream  in =null;
        int nRead       = 0;
        int nWrote      =0;

        try{
            in = new FileInputStream(new File(_fileName));
        } catch(FileNotFoundException fne){
            BDLog.e("_fileName = " + _fileName);
            fne.printStackTrace();
        }

        if(in !=null ){
            retVal=true;
            // Deletes an existing destination file or creates the destination's missing parent
            // folders before writing.
            checkDirectory(_destfileName);
            try
            {
                out = new BufferedOutputStream(
                    new FileOutputStream(_destfileName), BUFFER_SIZE);

                byte[] buffer = new byte[BUFFER_SIZE];
                while(true)
                {
                    // Copies in BUFFER_SIZE chunks until read returns -1 at the end of the source.
                    nRead = in.read(buffer, 0, BUFFER_SIZE);
                    if (nRead < 0) break;
                    out.write(buffer, 0, nRead);
                    nWrote+= nRead;
                }
            } catch(Exception e){
                BDLog.e("copyFile = " + _destfileName);
                retVal = false;
                BDLog.e(e.getMessage());
               e.fillInStackTrace();
            }
            finally
            {
                try{
                    if (out != null)
                    {
                        try { out.flush(); } finally { out.close(); out = null; }
                    }
                } catch(Exception e2){
                    retVal = false;
                    e2.fillInStackTrace();
                }
                try{
                    if(in != null ){
                        in.close(); in=null;
                    }
                } catch(Exception e2){
                    e2.fillInStackTrace();
                }
            }
        }

        return retVal;
    }


    /**
     * True for any existing path, including a directory.
     */
    public static boolean isExistsFile(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns null when the path has no parent part, for example "a.txt".
     */
    public static String getDirName(String path) {
        File file = new File(path);
        return file.getParent();
    }

}
