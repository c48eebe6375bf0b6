/*
 * Draws one bitmap scaled to the view's full size and switches to a colour-inverting paint while
 * the cell is pressed. The setters change state and call invalidate only when something changes,
 * and onDraw chooses the paint from the pressed flag.
 */
package com.lg.birds.game.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class PuzzleCellView extends View{
	
	private Bitmap mBitImage;
	private boolean mIsPress;
    private Rect mRectSrc, mRectDst;
    private Paint mPaintNormal;
    private Paint mPaintInvert;
    
	public PuzzleCellView(Context context) {
		super(context);
		initView(context);
    }

	private void initView(Context context) {
		mBitImage = null;
        mIsPress = false;
        mRectSrc = new Rect();
        mRectDst = new Rect();
        
        
        mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        
        mPaintInvert = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Each colour channel becomes -0.5 × input + 255 and alpha is kept: 0 maps to 255 and 255
        // maps to about 127, giving a bright washed-out negative.
        ColorMatrix cm = new ColorMatrix(new float[] { 
        		-0.5f, 0, 0, 0, 255, 
        		0, -0.5f, 0, 0, 255, 
        		0, 0, -0.5f, 0, 255, 
        		0, 0, 0, 1f, 0 });
        mPaintInvert.setColorFilter(new ColorMatrixColorFilter(cm));
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The whole bitmap is the source and the whole view the destination, so the image is
		// stretched to the cell size.
		mRectSrc.set(0, 0, mBitImage.getWidth(), mBitImage.getHeight());
        mRectDst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mBitImage, mRectSrc, mRectDst, mIsPress ? mPaintInvert : mPaintNormal);
	}
	
	public void setCellImage(Bitmap bit) {
        // The previous bitmap is recycled, so callers must not draw or reuse it after handing over
        // a new one.
        if (mBitImage != null) {
            // release the old one
            mBitImage.recycle();
        }

        mBitImage = bit;
        invalidate();
    }
	
	public void clearState() {
        // Also makes the cell visible again, then clears the pressed look if it was set.
        setVisibility(VISIBLE);
        if (mIsPress) {
            mIsPress = false;
            invalidate();
        }
    }
	
	public void setStatePress(boolean on) {
        if (mIsPress != on) {
            mIsPress = on;
            invalidate();
        }
    }
}
