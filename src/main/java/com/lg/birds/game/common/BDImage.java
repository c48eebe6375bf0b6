/*
 * Decodes, orients, scales, crops and saves JPEG images, and reads an image's EXIF orientation.
 * Most entry points take a file path and pass a bitmap through the same steps: decode with a
 * sample size, rotate by the EXIF degree, scale to a target box, optionally crop the center, then
 * compress to a file. Each step hands its result to the next and recycles its input once a
 * distinct bitmap has been made, so a caller must not reuse a bitmap it has passed in. When an
 * OutOfMemoryError occurs, several entry points decode again at a doubled sample size. Other
 * helpers capture a View to a bitmap or file, register a file in the media store and convert
 * drawables.
 */
package com.lg.birds.game.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Debug;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BDImage {
	private static final String TAG = "BDImage";

	/**
	 * Maps the EXIF orientation tag to a clockwise degree; a missing tag counts as normal, and a
	 * mirrored orientation or an unreadable file both give 0.
	 */
	public static int getImageDegree(String filepath) {
		int retVal = 0;
		try {
			ExifInterface exif = new ExifInterface(filepath);
			int nOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (nOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				retVal = 90;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				retVal = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_270:
				retVal = 270;
				break;

			default:
				retVal = 0;
				break;
			}
		} catch (IOException ioe) {
			// Error encountered
		}
		return retVal;
	}

	/**
	 * Decodes at full size, except that very tall images are downsampled by the rule in
	 * getBitmap(String, int).
	 */
	public static Bitmap getBitmap(String bmpPath) {
		return getBitmap(bmpPath, 1);
	}

	/**
	 * Despite the name, this decodes at sample size 2, which halves each side.
	 */
	public static Bitmap getQuarterBitmap(String bmpPath) {
		return getBitmap(bmpPath, 2);
	}

	/**
	 * Returns null for a null or non-file path. A sample size above 1 is used as given; otherwise
	 * height alone decides whether to downsample. Exceptions and non-memory errors are logged and
	 * give null.
	 */
	public static Bitmap getBitmap(String bmpPath, int inSampleSize) {
		Bitmap bitmap = null;

		if (bmpPath == null || !BDFile.isFile(bmpPath)) {
			return bitmap;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only pass fills outWidth and outHeight without allocating pixels, so the height
		// check below costs no memory.
		BitmapFactory.decodeFile(bmpPath, options);

		try {
			if (inSampleSize > 1) {
				options.inJustDecodeBounds = false;
				options.inSampleSize = inSampleSize;
				options.inPurgeable = true;

				bitmap = BitmapFactory.decodeFile(bmpPath, options);
			} else {
				// Images taller than 2000 pixels are reduced toward that height, for example 4500
				// gives round(2.25) = 2 and 5000 gives round(2.5) = 3.
				if (options.outHeight > 2000) {
					options.inJustDecodeBounds = false;
					options.inSampleSize = Math.round((float) options.outHeight / 2000f);
					options.inPurgeable = true;

					bitmap = BitmapFactory.decodeFile(bmpPath, options);
				} else {
					bitmap = BitmapFactory.decodeFile(bmpPath);
				}
			}
		} catch (Exception e) {
			BDLog.e(TAG, "exception getBitmap BitmapFactory.decodeFile: " + e.toString() + ", allocNativeHeap size: "
					+ Debug.getNativeHeapAllocatedSize());
			e.printStackTrace();
		} catch (Error e) {
			// Each retry doubles the sample size last used, whatever the log text says. For
			// example, a 4500-tall image at sample 2 retries at 4, then 8, then 16.
			if (e instanceof OutOfMemoryError) {
				BDLog.w(TAG, "retry to decodeFile inSampleSize=2");
				options.inJustDecodeBounds = false;
				// A plain decode leaves the sample size at 0, which decodes as 1.
				options.inSampleSize = Math.max(options.inSampleSize, 1) * 2;
				options.inPurgeable = true;
				try {
					bitmap = BitmapFactory.decodeFile(bmpPath, options);
				} catch (OutOfMemoryError e2) {
					BDLog.w(TAG, "retry to decodeFile inSampleSize=4");
					// The factor is read from the failed options before they are replaced by a
					// fresh object.
					int inSampleSize2 = options.inSampleSize * 2;
					options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					options.inSampleSize = inSampleSize2;
					options.inPurgeable = true;
					try {
						bitmap = BitmapFactory.decodeFile(bmpPath, options);
					} catch (OutOfMemoryError e3) {
						BDLog.w(TAG, "retry to decodeFile inSampleSize=8");
						int inSampleSize3 = options.inSampleSize * 2;
						options = new BitmapFactory.Options();
						options.inJustDecodeBounds = false;
						options.inSampleSize = inSampleSize3;
						options.inPurgeable = true;
						// An OutOfMemoryError on this last attempt is not caught and reaches the
						// caller.
						bitmap = BitmapFactory.decodeFile(bmpPath, options);
					}
				}
			} else {
				BDLog.e(TAG, "error getBitmap BitmapFactory.decodeFile: " + e.toString() + ", allocNativeHeap size: "
						+ Debug.getNativeHeapAllocatedSize());
				e.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Decodes so that the image is reduced toward maxWidth x maxHeight. A non-positive bound, or
	 * an image already within both bounds, falls back to the one-argument decode.
	 */
	public static Bitmap getBitmap(String filePath, int maxWidth, int maxHeight) {
		Bitmap bitmap = null;
		File srcImgFile = new File(filePath);
		if (!srcImgFile.exists()) {
			return bitmap;
		}

		if (maxWidth <= 0 || maxHeight <= 0) {
			bitmap = getBitmap(filePath);
			return bitmap;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// The bounds-only pass leaves options unusable for decoding, so a fresh Options object is
		// built below.
		if (options.outWidth <= maxWidth && options.outHeight <= maxHeight) {
			bitmap = getBitmap(filePath);
			return bitmap;
		}

		float w = (float) options.outWidth / (float) maxWidth;
		float h = (float) options.outHeight / (float) maxHeight;
		// The smaller of the two ratios is taken, so the reduction is set by the side that is
		// closer to its bound. For example, 4000x3000 with bounds 1000x1000 gives ratios 4 and 3,
		// so the sample size is 3.
		float scale = (w > h) ? h : w;

		// When one side already fits, no reduction is applied here.
		if (scale <= 1.0) {
			bitmap = getBitmap(filePath);
			return bitmap;
		}

		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// The cast truncates, so a ratio of 2.9 samples by 2.
		options.inSampleSize = (int) scale;
		options.inPurgeable = true;

		bitmap = BitmapFactory.decodeFile(filePath, options);
		// If the sampled decode fails, the default decode is tried so that a bitmap is still
		// returned when possible.
		if (bitmap == null) {
			bitmap = getBitmap(filePath);
		}
		return bitmap;
	}

	/**
	 * Rotates about the bitmap center with filtering. A degree of 0 or less returns the same
	 * bitmap. Exceptions and OutOfMemoryError are passed on so that callers can decode smaller and
	 * retry.
	 */
	public static Bitmap getRotatedBitmap(Bitmap srcBmp, int degree) throws Exception, OutOfMemoryError {
		Bitmap dstBmp = null;
		if (srcBmp == null) {
			return dstBmp;
		}
		BDLog.i(TAG, "old bmp, w: " + srcBmp.getWidth() + ", h: " + srcBmp.getHeight());
		if (degree > 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degree, srcBmp.getWidth() / 2.0f, srcBmp.getHeight() / 2.0f);
			BDLog.i(TAG, "rotate to " + degree + "(degree)");
			try {
				dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);
				// createBitmap can return the same instance when nothing changes; that instance
				// must stay alive, so only a distinct source is recycled.
				if (srcBmp != dstBmp) {
					srcBmp.recycle();
				}
			} catch (Exception e) {
				throw e;
			} catch (OutOfMemoryError e) {
				throw e;
			}
			BDLog.i(TAG, "rotated bmp, w: " + dstBmp.getWidth() + ", h: " + dstBmp.getHeight());
		} else {
			dstBmp = srcBmp;
		}
		BDLog.i(TAG, "new bmp, w: " + srcBmp.getWidth() + ", h: " + srcBmp.getHeight());
		return dstBmp;
	}

	/**
	 * Decodes a file and turns it upright by its EXIF degree. Returns null if decoding fails or a
	 * non-memory exception occurs during rotation.
	 */
	public static Bitmap getRotatedBitmap(String filepath) {
		BDLog.i(TAG, "file size: " + BDFile.filesize(filepath));
		Bitmap dstBmp = null;
		Bitmap old = getBitmap(filepath);
		if (old == null) {
			return dstBmp;
		}
		BDLog.i(TAG, "old bmp, w: " + old.getWidth() + ", h: " + old.getHeight());
		int degree = getImageDegree(filepath);
		try {
			dstBmp = getRotatedBitmap(old, degree);
		} catch (Exception e) {
			BDLog.e(TAG, "exception getRotateBitmap createBitmap: " + e.toString() + ", allocNativeHeap size: "
					+ Debug.getNativeHeapAllocatedSize());
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// retry
			BDLog.w(TAG, "retry to decodeFile inSampleSize=2");
			// A failed rotation leaves the decoded bitmap unrecycled, so it is freed here before
			// the smaller decode.
			if (!old.isRecycled()) {
				old.recycle();
			}
			// The retry decodes at half size on each side and reuses the degree read earlier.
			old = getBitmap(filepath, 2);
			if (old == null) {
				return dstBmp;
			}
			BDLog.i(TAG, "old bmp, w: " + old.getWidth() + ", h: " + old.getHeight());
			try {
				dstBmp = getRotatedBitmap(old, degree);
			} catch (Exception e1) {
				e1.printStackTrace();
			} catch (Error e1) {
				e1.printStackTrace();
			}
		}
		return dstBmp;
	}

	/**
	 * Builds a w x h bitmap whose corners are rounded with a radius of pixels times the display
	 * density, for example 8 at density 2 gives 16 pixels. Each flag keeps its corner square.
	 */
	public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int pixels, int w, int h,
			boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final float densityMultiplier = context.getResources().getDisplayMetrics().density;
		final int color = 0xffffffff;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);
		// The radius is scaled by density so that corners look the same size on different screens.
		final float roundPx = pixels * densityMultiplier;
		paint.setAntiAlias(true);
		paint.setColor(color);
		// make transparent canvas
		canvas.drawARGB(0, 0, 0, 0);
		// draw the rounded rectangle
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// draw the rectangle to square corner
		if (squareTL) {
			// Each flag fills one quadrant of the mask, which covers the rounded corner of that
			// quadrant.
			canvas.drawRect(0, 0, w / 2, h / 2, paint);
		}
		if (squareTR) {
			canvas.drawRect(w / 2, 0, w, h / 2, paint);
		}
		if (squareBL) {
			canvas.drawRect(0, h / 2, w / 2, h, paint);
		}
		if (squareBR) {
			canvas.drawRect(w / 2, h / 2, w, h, paint);
		}
		// draw the input image
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Under SRC_IN, input pixels are kept only where the white mask was drawn. The input is
		// drawn unscaled at the origin, so anything past w x h is cut off and a smaller input
		// leaves the rest transparent.
		canvas.drawBitmap(input, 0, 0, paint);
		// The xfermode is cleared so that paint reverts to normal drawing.
		paint.setXfermode(null);

		return output;
	}

	/**
	 * Tries at full sample size first, then once more at sample size 2 if nothing could be
	 * written.
	 */
	public static boolean makeAspectRatioScaledImage(String srcImgFilePath, String dstImgFilePath, int dstW, int dstH,
			boolean isFitInside) {
		boolean result = makeAspectRatioScaledImage(srcImgFilePath, dstImgFilePath, dstW, dstH, 1, isFitInside);
		if (!result) {
			// retry with smaller size
			result = makeAspectRatioScaledImage(srcImgFilePath, dstImgFilePath, dstW, dstH, 2, isFitInside);
		}
		// Requests garbage collection after the temporary bitmaps from both attempts have been
		// dropped.
		System.gc(); // to release memory
		return result;
	}

	/**
	 * Decodes, rotates upright, scales to dstW x dstH and writes a JPEG at quality 80. Returns
	 * true only when the file write succeeded.
	 */
	public static boolean makeAspectRatioScaledImage(String srcImgFilePath, String dstImgFilePath, int dstW, int dstH,
			int inSampleSize, boolean isFitInside) {
		boolean result = false;
		if (BDFile.isFile(srcImgFilePath)) {
			// A null decode is passed to getRotatedBitmap, which returns null, so the method then
			// returns false.
			Bitmap old_bmp = getBitmap(srcImgFilePath, inSampleSize);
			int degree = getImageDegree(srcImgFilePath);
			Bitmap rotate_bmp = null;
			try {
				rotate_bmp = getRotatedBitmap(old_bmp, degree);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// On a memory failure the file is decoded again at twice the sample size and the
				// rotation is tried once more.
				old_bmp = getBitmap(srcImgFilePath, inSampleSize * 2);
				try {
					rotate_bmp = getRotatedBitmap(old_bmp, degree);
				} catch (OutOfMemoryError e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (rotate_bmp != null) {
				// isSkipCheck is false, so a bitmap smaller than the box on both sides is written
				// at its own size.
				Bitmap new_bmp = getAspectRatioScaledBitmap(rotate_bmp, dstW, dstH, isFitInside, false);
				if (new_bmp != null) {
					result = bitmapToFile(new_bmp, dstImgFilePath, 80);
					// The isRecycled checks are needed because rotation and scaling may already
					// have recycled these bitmaps, or returned one of them unchanged.
					if (old_bmp != null && !old_bmp.isRecycled()) {
						BDLog.i(TAG, "makeAspectRatioScaledImage, bmp recycle");
						old_bmp.recycle();
					}
					if (rotate_bmp != null && !rotate_bmp.isRecycled()) {
						BDLog.i(TAG, "makeAspectRatioScaledImage, rotatedBmp recycle");
						rotate_bmp.recycle();
					}
					if (new_bmp != null && !new_bmp.isRecycled()) {
						BDLog.i(TAG, "makeAspectRatioScaledImage, scaledBmp recycle");
						new_bmp.recycle();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Decodes through the default getBitmap and scales; returns null if the path is not a file.
	 */
	public static Bitmap getAspectRatioScaledBitmap(String bmpPath, int maxW, int maxH, boolean isFitInside,
			boolean isSkipCheck) {
		Bitmap dstBmp = null;
		if (!BDFile.isFile(bmpPath)) {
			return dstBmp;
		}
		return getAspectRatioScaledBitmap(getBitmap(bmpPath), maxW, maxH, isFitInside, isSkipCheck);
	}

	/**
	 * Scales to fit the box (isFitInside true) or to cover it (false), keeping the aspect ratio.
	 * The input is recycled when a new bitmap is made. On failure null is returned and the input
	 * is left unrecycled.
	 */
	public static Bitmap getAspectRatioScaledBitmap(Bitmap dstBmp, int maxW, int maxH, boolean isFitInside,
			boolean isSkipCheck) {
		if (dstBmp == null) {
			return dstBmp;
		}
		int w = dstBmp.getWidth();
		int h = dstBmp.getHeight();
		// Without isSkipCheck, a bitmap smaller than maxW and maxH on both sides is returned
		// unscaled, so this step never enlarges it.
		if (isSkipCheck || w >= maxW || h >= maxH) {
			// The ratios are height over width; comparing them tells which side limits the fit.
			float dstSideRatio = (float) maxH / (float) maxW;
			float srcSideRatio = (float) h / (float) w;
			int dstWidth;
			int dstHeight;
			// Fit inside example: 4000x3000 into 800x800 gives ratios 1 and 0.75, the box is
			// relatively taller, so the width limits and the result is 800x600.
			if (isFitInside) {
				// fit inside
				if (dstSideRatio < srcSideRatio) { // fit to target height
					dstWidth = (int) ((float) maxH * (float) w / (float) h);
					dstHeight = maxH;
				} else if (dstSideRatio > srcSideRatio) { // fit to target width
					dstWidth = maxW;
					dstHeight = (int) ((float) maxW * (float) h / (float) w);
				} else { // keep aspect ratio with same
					dstWidth = maxW;
					dstHeight = maxH;
				}
			} else {
				// fit outside
				if (dstSideRatio > srcSideRatio) { // fit to target height
					// Fit outside example: 4000x3000 into 800x800 matches height, giving (int)(800
					// * 4000 / 3000) = 1066, so 1066x800 covers the box.
					dstWidth = (int) ((float) maxH * (float) w / (float) h);
					dstHeight = maxH;
				} else if (dstSideRatio < srcSideRatio) { // fit to target width
					dstWidth = maxW;
					dstHeight = (int) ((float) maxW * (float) h / (float) w);
				} else { // keep aspect ratio with same
					dstWidth = maxW;
					dstHeight = maxH;
				}
			}
			// A very thin image can truncate one side to 0, which createScaledBitmap cannot build,
			// so the input is returned as it is.
			if (dstWidth == 0 || dstHeight == 0) {
				return dstBmp;
			}
			BDLog.i(TAG, "getAspectRatioScaledBitmap, old: " + w + ", " + h + ", new: " + dstWidth + ", " + dstHeight);
			Bitmap old = dstBmp;
			// Cleared first so that a failed scale returns null rather than the bitmap that would
			// have been recycled.
			dstBmp = null;
			try {
				dstBmp = Bitmap.createScaledBitmap(old, dstWidth, dstHeight, true); // true: filter
				if (dstBmp != null && old != dstBmp) {
					old.recycle();
					BDLog.i(TAG, "getAspectRatioScaledBitmap, bmp is recycled");
				}
			} catch (Exception e) {
				BDLog.e(TAG, "exception getAspectRatioScaledBitmap createScaledBitmap: " + e.toString()
						+ ", allocNativeHeap size: " + Debug.getNativeHeapAllocatedSize());
				e.printStackTrace();
			} catch (Error e) {
				BDLog.e(TAG, "error getAspectRatioScaledBitmap createScaledBitmap: " + e.toString()
						+ ", allocNativeHeap size: " + Debug.getNativeHeapAllocatedSize());
				e.printStackTrace();
			}
		}
		return dstBmp;
	}

	/**
	 * Cuts a maxW x maxH region from the center. For example, 1066x800 to 800x800 gives offsets
	 * 133 and 0. When neither offset is positive, the input is returned unchanged.
	 */
	public static Bitmap getCenterCroppedBitmap(Bitmap dstBmp, int maxW, int maxH) {
		if (dstBmp == null) {
			return dstBmp;
		}
		int w = dstBmp.getWidth();
		int h = dstBmp.getHeight();
		// Integer division drops half a pixel when the difference is odd.
		int offsetX = (w - maxW) / 2;
		int offsetY = (h - maxH) / 2;
		if (offsetX > 0 || offsetY > 0) {
			BDLog.i(TAG, "getCenterCroppedBitmap, " + offsetX + ", " + offsetY + ", " + maxW + ", " + maxH);
			Bitmap old = dstBmp;
			dstBmp = null;
			try {
				// A successful crop recycles the input; on failure null is returned and the input
				// is kept.
				dstBmp = Bitmap.createBitmap(old, offsetX, offsetY, maxW, maxH);
				if (dstBmp != old) {
					old.recycle();
				}
			} catch (Exception e) {
				BDLog.e(TAG, "exception getCenterCroppedBitmap createBitmap: " + e.toString()
						+ ", allocNativeHeap size: " + Debug.getNativeHeapAllocatedSize());
				e.printStackTrace();
			} catch (Error e) {
				BDLog.e(TAG, "error getCenterCroppedBitmap createBitmap: " + e.toString() + ", allocNativeHeap size: "
						+ Debug.getNativeHeapAllocatedSize());
				e.printStackTrace();
			}
		}
		return dstBmp;
	}

	/**
	 * Scales then center crops to maxW x maxH. isUpscale is passed as the fit-inside flag, so
	 * false covers the box and the crop trims the overflow.
	 */
	public static Bitmap getCenterScaledCroppedBitmap(Bitmap dstBmp, int maxW, int maxH, boolean isUpscale,
			boolean isSkipSizeCheck) {
		if (dstBmp == null) {
			return dstBmp;
		}
		Bitmap scaled = getAspectRatioScaledBitmap(dstBmp, maxW, maxH, isUpscale, isSkipSizeCheck);
		Bitmap cropped = getCenterCroppedBitmap(scaled, maxW, maxH);
		return cropped;
	}

	/**
	 * File variant of the scale and crop path; returns null if the path is not a file.
	 */
	public static Bitmap getCenterScaledCroppedBitmap(String bmpPath, int maxW, int maxH, boolean isUpscale,
			boolean isSkipSizeCheck) {
		Bitmap dstBmp = null;
		if (!BDFile.isFile(bmpPath)) {
			return dstBmp;
		}
		Bitmap scaled = getAspectRatioScaledBitmap(bmpPath, maxW, maxH, isUpscale, isSkipSizeCheck);
		Bitmap cropped = getCenterCroppedBitmap(scaled, maxW, maxH);
		return cropped;
	}

	/**
	 * Writes bmp as JPEG at the given quality. Returns true only when the file write finished
	 * without an exception.
	 */
	public static boolean bitmapToFile(Bitmap bmp, String filepath, int quality) {
		boolean result = false;
		if (bmp == null) {
			return result;
		}
		// The whole image is compressed into memory first, so the file is opened only after
		// encoding has finished.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
		try {
			File file = new File(filepath);
			// createNewFile only ensures that the file exists; the stream below replaces any
			// existing content.
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(bos.toByteArray());
			} finally {
				fos.close();
			}
			bos.close();
			BDLog.i(TAG, "bitmapToFile, resolution: " + bmp.getWidth() + "x" + bmp.getHeight() + ", quality: " + quality
					+ ", filesize: " + BDFile.filesize(filepath));
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Crops the source to the target aspect, rotates by degree, scales to maxW x maxH and writes a
	 * JPEG at quality 80. Example with degree 90: 3000x4000 to 800x600 crops to 600:800, which the
	 * source already matches, then rotates to 4000x3000 and scales to 800x600.
	 */
	public static boolean makeCenterScaledCroppedImage(Bitmap srcBmp, String dstImgFilePath, int maxW, int maxH,
			int degree, boolean isUpscale) {
		boolean result = false;
		if (srcBmp == null) {
			return result;
		}
		BDLog.i(TAG, "makeCenterScaledCroppedImage, isRecycled: " + srcBmp.isRecycled());
		int srcW = srcBmp.getWidth();
		int srcH = srcBmp.getHeight();
		int scaleW;
		int scaleH;
		// The crop comes before the rotation, so a 90 or 270 degree turn crops to the swapped
		// target sides.
		int cropW = (degree % 180 == 90) ? maxH : maxW;
		int cropH = (degree % 180 == 90) ? maxW : maxH;
		// Crops the source to the cropW:cropH aspect using its shorter side. For example, 3000x4000
		// with 800x600 gives 3000x2250, offset 875 from the top. A square source is left
		// uncropped.
		if (srcW < srcH) {
			scaleW = srcW;
			scaleH = (int) ((float) scaleW * (float) cropH / (float) cropW);
		} else if (srcW > srcH) {
			scaleH = srcH;
			scaleW = (int) ((float) scaleH * (float) cropW / (float) cropH);
		} else {
			scaleW = srcW;
			scaleH = srcH;
		}
		Bitmap old = srcBmp;
		// getCenterCroppedBitmap recycles srcBmp when it makes a smaller bitmap, so callers must
		// not reuse srcBmp afterwards.
		Bitmap new_bmp = getCenterCroppedBitmap(old, scaleW, scaleH);
		if (new_bmp == null) {
			return result;
		}
		BDLog.i(TAG, "croppedBmp, isRecycled: " + new_bmp.isRecycled() + ", w: " + new_bmp.getWidth() + ", h: "
				+ new_bmp.getHeight());
		// If rotation fails, new_bmp still holds the unrotated crop, which is then scaled and
		// saved as it is.
		try {
			new_bmp = getRotatedBitmap(new_bmp, degree);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		BDLog.i(TAG, "roratedBmp, isRecycled: " + new_bmp.isRecycled() + ", w: " + new_bmp.getWidth() + ", h: "
				+ new_bmp.getHeight());
		old = new_bmp;
		// Scaling recycles the rotated bitmap when it makes a new one; the result is recycled
		// after writing.
		new_bmp = getAspectRatioScaledBitmap(old, maxW, maxH, isUpscale, false);
		if (new_bmp == null) {
			return result;
		}
		BDLog.i(TAG, "scaledBmp, isRecycled: " + new_bmp.isRecycled() + ", w: " + new_bmp.getWidth() + ", h: "
				+ new_bmp.getHeight());
		result = bitmapToFile(new_bmp, dstImgFilePath, 80);
		if (new_bmp != null) {
			new_bmp.recycle();
		}
		return result;
	}

	/**
	 * Reads the EXIF degree and delegates to the bitmap variant. Returns false if the path is not
	 * a file.
	 */
	public static boolean makeCenterScaledCroppedImage(String srcImgFilePath, String dstImgFilePath, int maxW,
			int maxH, boolean isUpscale) {
		boolean result = false;
		if (!BDFile.isFile(srcImgFilePath)) {
			return result;
		}
		Bitmap old = getBitmap(srcImgFilePath);
		result = makeCenterScaledCroppedImage(old, dstImgFilePath, maxW, maxH, getImageDegree(srcImgFilePath),
				isUpscale);
		// Each failed attempt is retried with a smaller decode, first at sample size 2 and then at
		// 4.
		if (!result) { // retry 2
			old = getBitmap(srcImgFilePath, 2);
			result = makeCenterScaledCroppedImage(old, dstImgFilePath, maxW, maxH, getImageDegree(srcImgFilePath),
					isUpscale);
			if (!result) { // retry 3
				old = getBitmap(srcImgFilePath, 4);
				result = makeCenterScaledCroppedImage(old, dstImgFilePath, maxW, maxH, getImageDegree(srcImgFilePath),
						isUpscale);
			}
		}
		return result;
	}

	/**
	 * Rewrites filepath in place as an upright JPEG at quality 80, scaled to desireW wide with its
	 * aspect ratio kept.
	 */
	public static void saveRotatedImage(String filepath, int desireW) {
		Bitmap old = getRotatedBitmap(filepath);
		if (old == null) {
			return;
		}
		int oldW = old.getWidth();
		int oldH = old.getHeight();
		int newW = desireW;
		int newH = 0;
		// When the width already equals desireW, newH stays 0 and the file is left as it was.
		// Otherwise, for example, 3000x4000 with desireW 1080 gives 1080x1440.
		if (oldW != desireW) {
			newH = (int) ((float) newW * (float) oldH / (float) oldW);
		}
		if (newW != 0 && newH != 0) {
			BDLog.i(TAG, "saveRotatedImage, newW: " + newW + ", newH: " + newH);
			Bitmap newBmp = Bitmap.createScaledBitmap(old, newW, newH, true);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			newBmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			try {
				File file = new File(filepath);
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(bos.toByteArray());
				} finally {
					fos.close();
				}
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Width 0 means the view's measured width; height always comes from the view. A width narrower
	 * than the view clips its right side.
	 */
	public static Bitmap screenCapture(View v, int width, Bitmap.CompressFormat format, int quality) {
		Bitmap bmp = null;
		if (width == 0) {
			width = v.getMeasuredWidth();
		}
		int height = v.getMeasuredHeight();
		Log.i("BDImage", "screen capture: " + width + ", " + height);

		try {
			// On a memory failure it falls back to RGB_565, which uses half the bytes per pixel
			// and drops alpha, then to null.
			bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			try {
				bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError e1) {
				e1.printStackTrace();
				return null;
			}
		}
		Canvas c = new Canvas(bmp);
		// Draws the view's current state, so the view must already be measured and laid out.
		v.draw(c);
		return bmp;
	}

	/**
	 * Captures at the view's own measured width.
	 */
	public static boolean screenCapture(View v, String filepath, Bitmap.CompressFormat format, int quality) {
		return screenCapture(v, filepath, 0, format, quality);
	}

	/**
	 * Returns false on an IOException or when no bitmap could be allocated for the capture. The
	 * captured bitmap is recycled after writing.
	 */
	public static boolean screenCapture(View v, String filepath, int width, Bitmap.CompressFormat format, int quality) {
		boolean r = true;
		Bitmap bmp = screenCapture(v, width, format, quality);
		if (bmp == null) {
			return false;
		}
		File f = new File(filepath);
		try {
			// The file is opened only after a capture succeeded, so a failed allocation leaves no
			// file behind.
			OutputStream fOut = new FileOutputStream(f);
			Log.i("BDImage", "screen capture: " + filepath);
			try {
				bmp.compress(format, quality, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}
		} catch (IOException e) {
			r = false;
			e.printStackTrace();
		}
		bmp.recycle();
		return r;
	}

	// Adds the specified image file to the media database.
	public Uri syncImage(ContentResolver cr, String title, long dateTaken, Location location, String filepath,
			int degree) {
		// Inserts a row for an existing file into the external images table. Latitude and
		// longitude are added only when a location is given. Returns the URI of the new row.
		Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, BDFile.getBaseName(filepath));
		values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.ORIENTATION, degree);
		values.put(MediaStore.Images.Media.DATA, filepath);

		if (location != null) {
			values.put(MediaStore.Images.Media.LATITUDE, location.getLatitude());
			values.put(MediaStore.Images.Media.LONGITUDE, location.getLongitude());
		}
		Uri resUri = cr.insert(STORAGE_URI, values);
		return resUri;
	}

	/**
	 * Looks up the DATA column for a content URI and reads the first row. The cursor is handed to
	 * the activity through managedQuery.
	 */
	public static String getRealPathFromURI(Activity activity, Uri contentUri) {
		String[] proj = { MediaStore.MediaColumns.DATA };
		Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		return path;
	}

	/**
	 * Returns the rotation in degrees (0, 90, 180 or 270) read from the image's EXIF orientation.
	 * 
	 * @param path
	 * @return
	 */
	public static int getDegreeForPath(String path) {
		int retVal = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int nOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (nOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				retVal = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				retVal = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				retVal = 270;
				break;
			default:
				retVal = 0;
				break;
			}
		} catch (IOException ioe) {
			// Error encountered
		}

		// An unreadable file or a mirrored orientation gives 0, the same as an upright image.
		return retVal;
	}

	/**
	 * Writes bitmap as JPEG at quality 100. When isOverride is false and a non-empty file already
	 * exists, it writes nothing and reports true.
	 */
	public static boolean saveBitmapToJPG(Bitmap bitmap, String filepath, boolean isOverride) {
		BDFileUtil.checkDirectory(filepath);
		File jpgfile = new File(filepath);
		boolean result = true;
		if (!isOverride && jpgfile.exists() && jpgfile.length() > 0) {
			result = true;
		} else {
			FileOutputStream filestream = null;
			try {
				filestream = new FileOutputStream(jpgfile);
			} catch (FileNotFoundException e1) {
				result = false;
				e1.printStackTrace();
			}
			// When the file could not be opened, filestream is null, so compress fails and result
			// stays false. A write error inside compress makes it return false.
			try {
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, filestream))
					result = false;
			} catch (NullPointerException e) {
				result = false;
				e.printStackTrace();
			}
			try {
				if (filestream != null) {
					filestream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Bitmap getLimitedBitmap(final String bmpPath, int minWidth, int minHeight) {
		Bitmap bitmap = null;
		File f = new File(bmpPath);
		if (!f.exists()) {
			return bitmap;
		}

		// Obtain the image's width and height
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(bmpPath, options);
		BitmapFactory.Options decodeOptions = null;
		// Halves each side when either dimension exceeds twice its minimum. For example, 2000x1500
		// with minimums 800x600 decodes at 1000x750.
		if (options.outWidth > minWidth * 2 || options.outHeight > minHeight * 2) {
			// decode at half size when larger than twice the requested size
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = 2;
		}
		// With null options, which happens when no halving is needed, the decode uses default
		// settings at full size.
		bitmap = BitmapFactory.decodeFile(bmpPath, decodeOptions);
		return bitmap;
	}

	/**
	 * Decodes with getLimitedBitmap, turns the image upright by its EXIF degree, and saves over
	 * savePath. Returns true only when the save succeeds.
	 */
	public static boolean saveFileRotateJPG(String bmpPath, String savePath, int minWidth, int minHeight) {
		boolean result = false;
		Bitmap resizeBitmap = getLimitedBitmap(bmpPath, minWidth, minHeight);
		BDLog.i(TAG, "saveFileRotateJPG, path: " + bmpPath + ", savePath: " + savePath
				+ ", rotateBitmap: " + resizeBitmap);
		if (resizeBitmap != null) {
			int rotateDegree = getDegreeForPath(bmpPath);
			if (rotateDegree > 0) {
				Matrix matrix = new Matrix();
				matrix.setRotate(rotateDegree, (float) resizeBitmap.getWidth() / 2, (float) resizeBitmap.getHeight() / 2);
				// The rotated copy replaces the reference; only this final bitmap is recycled
				// after saving.
				resizeBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(),
						matrix, true);
			}
			if (resizeBitmap != null) {
				boolean saveResult = saveBitmapToJPG(resizeBitmap, savePath, true);
				if (!resizeBitmap.isRecycled()) {
					resizeBitmap.recycle();
				}
				if (saveResult) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * A BitmapDrawable gives its own bitmap; any other drawable is rendered into a new ARGB bitmap
	 * at its intrinsic size.
	 */
	public static Bitmap getDrawableToBitmap(Drawable drawable) {
		Bitmap bitmap;

		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// A drawable with no intrinsic size reports -1, which createBitmap rejects with an
			// exception.
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					Bitmap.Config.ARGB_8888);
			// canvas To bitmap
			Canvas canvas = new Canvas(bitmap);
			// setBounds changes the drawable's own bounds, which stay at this size after the call.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Returns the w x h region at (x, y), or null when that region runs past the right or bottom
	 * edge.
	 */
	public static Bitmap cropBitmap(Bitmap bit, int x, int y, int w, int h) {
		int cx = bit.getWidth();
		int cy = bit.getHeight();
		if (x + w > cx || y + h > cy) {
			return null;
		}
		return Bitmap.createBitmap(bit, x, y, w, h);
	}
}
