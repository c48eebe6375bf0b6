package com.lg.birds.game.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Checks on external storage state, paths and free space.
 */
public class BDSDcardUtil {
	
	/**
	 * SDCard 사용가능 여부
	 * 
	 * @return true SDCard 사용가능
	 */
	public static boolean isSDCardUsable() {
		String ess = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(ess);
	}

	
	/**
	 * SDCard 경로 return
	 * 
	 * @param context application에서 사용하는 Context를 입력한다.
	 * @return SDCard 경로
	 */
	public static String getSDCardPath(Context context) {
		// Returns null when external storage is not mounted. Otherwise the path always ends with a
		// separator.
		String s = null;
		
		if(BDSDcardUtil.isSDCardUsable()) {
			File file = context.getExternalFilesDir(null);
			
			// Fallback path is the external root + "Android/" + package name + separator.
			if (file == null || file.getAbsolutePath() == null) {
				s  = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
				s += "Android/";
				s += context.getPackageName();
				s += File.separator;
			} else {
				s  = file.getAbsolutePath();
				s += File.separator;
			}
		}
		
		return s;
	}
	
	
	/**
	 * SDCard의 저장 공간을 체크하기 위하여 체크할 물 용량을 Byte단위로 입력한다. 만약, 5MB를 입력할 경우
	 * 5 * 1024 * 1024인 5242880[Bytes]로 입력해야 한다.
	 * 
	 * @param context application에서 사용하는 Context를 입력한다.
	 * @param checkByte 체크할 물 용량
	 * @return SDCard를 사용하여 작업 가능하면 <code>true</code>, 작업 불가능은 <code>false</code>
	 */
	public static boolean isSDcardSaved(Context context, long checkByte) {
		// Without external storage there is no directory, and so no space.
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			return false;
		StatFs stats = new StatFs(dir.getPath());
		long availableSize = 0;
		
		if (stats != null) {
        	// Casting to long before multiplying prevents int overflow. For example, 1,000,000
        	// blocks of 4096 bytes is 4,096,000,000, which is above Integer.MAX_VALUE.
        	availableSize = (long)stats.getAvailableBlocks() * stats.getBlockSize();
        }
		
		BDLog.d("availableSize=" + availableSize);
		BDLog.d("checkByte=" + checkByte);
		
		// The comparison is strict, so a request exactly equal to the free space returns false.
		return (checkByte < availableSize);
	}
	

	
	/**
	 * SDCard 가용량 Return
	 * 
	 * @param context application에서 사용하는 Context를 입력한다.
	 * @return SDCard 가용량[Byte]
	 */
	public static double getSDcardAvailableSize(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			return 0;
		StatFs stats = new StatFs(dir.getPath());
		double availableSize = 0;
		
		if (stats != null) {
			availableSize = (double)stats.getAvailableBlocks() * stats.getBlockSize();
        }
		
		return availableSize;
	}
	
	
	/**
	 * Local 가용량 Return
	 * 
	 * @return <code>Local 가용량[Byte]</code>
	 */
	@SuppressWarnings("deprecation")
	public static double getLocalAvailableSize() {
		// Measures the internal data partition rather than external storage.
		StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
		double availableSize = 0;
		
		if (stats != null) {
			availableSize = (double)stats.getAvailableBlocks() * stats.getBlockSize();
        }
		
		return availableSize;
	}

}
