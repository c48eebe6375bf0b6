package com.lg.birds.game.common;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stream-to-file copy helpers that write in BUFFER_SIZE chunks.
 */
public class BDFileUtilCopy {
    static final int BUFFER_SIZE  = 30000;

    /**
     * Overwrites the target file and always closes the given stream, including on failure. Parent
     * directories must already exist. Returns false if the copy, or the final flush or close of the
     * target, fails.
     */
    public boolean makeTargetFile(InputStream in, String _targetFileName) {
        boolean retVal = true;
        BufferedOutputStream out = null;

        try {
            out = new BufferedOutputStream(
                new FileOutputStream(_targetFileName), BUFFER_SIZE);

            byte[] buffer = new byte[BUFFER_SIZE];
            int nRead = 0;
            int nWrote = 0;
            while(true)
            {
                nRead = in.read(buffer, 0, BUFFER_SIZE);
                if (nRead < 0) break;
                out.write(buffer, 0, nRead);
                // Logs the total from before this chunk, so the first log shows 0, then 30000
                // after one full buffer.
                BDLog.d("nWrote=" + nWrote);
                nWrote += nRead;
            }
        } catch(Exception e){
            BDLog.e("makeTargetFile = " + _targetFileName);
            retVal = false;
            BDLog.e(e.getMessage());
            e.fillInStackTrace();
        }
        finally
        {
            // A failed flush or close loses the last bytes, so it fails the copy; the given
            // stream is closed either way.
            try {
                if (out != null)
                {
                    try { out.flush(); } finally { out.close(); out = null; }
                }
            } catch(Exception e2) {
                retVal = false;
                e2.fillInStackTrace();
            }
            try {
                if(in != null ){
                    in.close(); in=null;
                }
            } catch(Exception e2) {
                e2.fillInStackTrace();
            }
        }

        return retVal;
    }



    /**
     * Appends to the target, creating it if absent, and always closes the given stream. Calling it
     * with parts in order rebuilds their concatenation.
     */
    public boolean makeAppendFile(FileInputStream in, String _targetFileName) {
        boolean retVal = true;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(_targetFileName, true);

             byte[] buffer = new byte[BUFFER_SIZE];
             int nRead = 0;
             int nWrote = 0;
             while(true) {
                 nRead = in.read(buffer, 0, BUFFER_SIZE);
                 if (nRead < 0) break;
                 out.write(buffer, 0, nRead);
                 nWrote += nRead;
            }
        } catch(Exception e){
            BDLog.e("makeAppendFile = " + _targetFileName);
            retVal = false;
            BDLog.e(e.getMessage());
            e.fillInStackTrace();
        }
        finally
        {
            // A failed flush or close loses the last bytes, so it fails the copy; the given
            // stream is closed either way.
            try {
                if (out != null)
                {
                    try { out.flush(); } finally { out.close(); out = null; }
                }
            } catch(Exception e2) {
                retVal = false;
                e2.fillInStackTrace();
            }
            try {
                if(in != null ){
                    in.close(); in=null;
                }
            } catch(Exception e2) {
                e2.fillInStackTrace();
            }
        }

        return retVal;
    } /*end makeAppendFile*/


}
