package com.lg.birds.game.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lg.birds.game.R;

/**
 * Draws its bitmap in one of three modes: rotated, stretched at one pixel column (HSpot), or
 * stretched at one pixel row (VSpot). Rotation takes priority over both.
 */
public class BDImageView extends ImageView {
	
	private Paint pDraw;
	private boolean isRotate = false;
	private int Angle = 0;
	private int HSpot; // 가로로 늘일 기준 픽셀 열
	private int VSpot; // 세로로 늘일 기준 픽셀 행
	
	public BDImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context, attrs);
	}

	public BDImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		parseAttribute(context, attrs);
	}
	
	public BDImageView(Context context) {
		this(context, null);
	}
	
	
	private void parseAttribute(Context c, AttributeSet attrs) {
		pDraw = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		if (attrs != null) {
			final TypedArray ar = c.obtainStyledAttributes(attrs, R.styleable.BDImageView);

			// Both default to -1 when absent. Only values above 0 turn on stretching, and HSpot
			// wins if both are set.
			HSpot = ar.getInt(R.styleable.BDImageView_stretch_hspot, -1);
			VSpot = ar.getInt(R.styleable.BDImageView_stretch_vspot, -1);
			ar.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isRotate) {
			canvas.save();
			canvas.rotate(Angle, getWidth()/2, getHeight()/2);
			super.onDraw(canvas);
			canvas.restore();
			
		} else if (getDrawable() != null) {
			// Only a BitmapDrawable can be stretched. Any other drawable is drawn the plain way.
			if (!(getDrawable() instanceof BitmapDrawable)) {
				super.onDraw(canvas);
				return;
			}
			Bitmap b = ((BitmapDrawable)getDrawable()).getBitmap();
			if (b == null) return;
			
			Rect rSrc = new Rect();
			Rect rDst = new Rect();
			
			int bw = b.getWidth();
			int bh = b.getHeight();
			int cw = getWidth();
			int ch = getHeight();
			
			// 기준 위치 앞뒤는 비율대로 그리고, 기준 위치의 한 줄만 남은 공간만큼 늘여서 그린다
			if (HSpot > 0) {
				// Example: a 100x20 bitmap with HSpot 40 in a 300x40 view gives p1 = 80 and p2 =
				// 120. The left part fills 0..80, column 40 is stretched over 80..180, and the
				// rest fills 180..300.
				int p1 = HSpot * ch / bh;
				int p2 = (bw - HSpot) * ch / bh;
				
				rSrc.set(0, 0, HSpot, bh);
				rDst.set(0, 0, p1, ch);
				canvas.drawBitmap(b, rSrc, rDst, pDraw);
				

				// If the scaled left part already covers the width, the stretched column and the
				// right part are skipped. The right part gets no more than the width left over.
				if (p1 < cw) {
					p2 = Math.min(p2, cw - p1);
					rSrc.set(HSpot, 0, HSpot + 1, bh);
					rDst.set(p1, 0, cw - p2, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);

					rSrc.set(HSpot + 1, 0, bw, bh);
					rDst.set(cw - p2, 0, cw, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
				}
				
			} else if (VSpot > 0) {
				int p1 = VSpot * cw / bw;
				int p2 = (bh - VSpot) * cw / bw;
				
				rSrc.set(0, 0, bw, VSpot);
				rDst.set(0, 0, cw, p1);
				canvas.drawBitmap(b, rSrc, rDst, pDraw);

				if (p1 < ch) {
					p2 = Math.min(p2, ch - p1);
					rSrc.set(0, VSpot, bw, VSpot + 1);
					rDst.set(0, p1, cw, ch - p2);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);

					rSrc.set(0, VSpot + 1, bw, bh);
					rDst.set(0, ch - p2, cw, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
				}
				
			} else {
				super.onDraw(canvas);
			}
			
		}
	}

	public void setRotate(int angle) {
		Angle = angle;
		isRotate = true;
		invalidate();
	}
	
	/**
	 * Each setter clears the other mode, so only one mode is ever active.
	 */
	public void setHSpot(int spot) {
		isRotate = false;
		HSpot = spot;
		VSpot = -1;
		invalidate();
	}
	
	public void setVSpot(int spot) {
		isRotate = false;
		VSpot = spot;
		HSpot = -1;
		invalidate();
	}
}
