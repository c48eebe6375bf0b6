package com.lg.birds.game.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Button;

import com.lg.birds.game.R;

/**
 * Button that paints its own bitmap for the normal, pressed or disabled state. The bitmap can be
 * stretched along one column (HSpot) or one row (VSpot) so the edges keep their shape.
 */
public class BDButton extends Button
{
	//
	// class defines
	//
	/** simple Listener */
	public interface IBDButtonListener
	{
		abstract void onDrawableStateChanged(BDButton view);
	}

	//
	// private variables
	//
	private int					ResIdN;
	private int					ResIdP;
	private int					ResIdX;
	private Paint				pDraw;

	private int					HSpot;
	private int					VSpot;

	private IBDButtonListener	Listener	= null;

	//
	// constructors
	//
	public BDButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		parseAttribute(context, attrs);
	}

	public BDButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		parseAttribute(context, attrs);
	}

	public BDButton(Context context)
	{
		this(context, null);
	}

	//-----------------------------------
	//
	// initializor
	//
	//-----------------------------------

	/**
	 * parse attributes
	 */
	private void parseAttribute(Context c, AttributeSet attrs)
	{
		// Clears the background so only the bitmap drawn in onDraw shows.
		setBackgroundColor(Color.TRANSPARENT);

		// getTextSize() is in pixels, so the size is rescaled in pixels by BDSmartLayout.getResize.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(c, getTextSize()));

		pDraw = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		if (attrs != null)
		{
			TypedArray ar = c.obtainStyledAttributes(attrs, R.styleable.BDButton);
			// A resource id of 0 means no image, and a spot of -1 means no stretching.
			ResIdN = ar.getResourceId(R.styleable.BDButton_src_normal, 0);
			ResIdP = ar.getResourceId(R.styleable.BDButton_src_press, 0);
			ResIdX = ar.getResourceId(R.styleable.BDButton_src_disable, 0);
			HSpot = ar.getInt(R.styleable.BDButton_stretch_hspot, -1);
			VSpot = ar.getInt(R.styleable.BDButton_stretch_vspot, -1);
			ar.recycle();
		}
	}

	//-----------------------------------
	//
	// override methods
	//
	//-----------------------------------

	@Override
	protected void onDraw(Canvas canvas)
	{
		int res_id = 0;
		if (isPressed())
			res_id = ResIdP;
		else
			res_id = ResIdN;
		// The disabled image replaces the state image only when it is set. A missing pressed image
		// falls back to the normal one.
		if (!isEnabled() && ResIdX > 0)
			res_id = ResIdX;
		if (res_id == 0)
			res_id = ResIdN;

		Bitmap b = null;
		Rect rSrc = new Rect();
		Rect rDst = new Rect();

		// The resource must be a BitmapDrawable, because it is cast to one.
		if (res_id > 0)
		{
			Drawable d = getResources().getDrawable(res_id);
			if (d == null)
				return;
			b = ((BitmapDrawable) d).getBitmap();
		}

		if (b != null)
		{
			int bw = b.getWidth(); // source rect width
			int bh = b.getHeight(); // source rect height
			int cw = getWidth(); // view rect width
			int ch = getHeight(); // view rect height

			if (HSpot > 0)
			{
				// Example: a 40x20 bitmap with HSpot 10 in a 200x40 view scales by 40/20, so p1 =
				// 20 and p2 = 60. Columns 0..10 go to 0..20, column 10 stretches over 20..140, and
				// columns 11..40 go to 140..200.
				int p1 = HSpot * ch / bh;
				int p2 = (bw - HSpot) * ch / bh;
				rSrc.set(0, 0, HSpot, bh);
				rDst.set(0, 0, p1, ch);
				canvas.drawBitmap(b, rSrc, rDst, pDraw);
				// If the view is no wider than the scaled left part, only that part is drawn. The
				// right part gets no more than the width left over.
				if (p1 < cw)
				{
					p2 = Math.min(p2, cw - p1);
					rSrc.set(HSpot, 0, HSpot + 1, bh);
					rDst.set(p1, 0, cw - p2, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
					rSrc.set(HSpot + 1, 0, bw, bh);
					rDst.set(cw - p2, 0, cw, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
				}
			}
			else if (VSpot > 0)
			{
				// Same as the horizontal case, with rows and view width in place of columns and
				// height.
				int p1 = VSpot * cw / bw;
				int p2 = (bh - VSpot) * cw / bw;
				rSrc.set(0, 0, bw, VSpot);
				rDst.set(0, 0, cw, p1);
				canvas.drawBitmap(b, rSrc, rDst, pDraw);
				if (p1 < ch)
				{
					p2 = Math.min(p2, ch - p1);
					rSrc.set(0, VSpot, bw, VSpot + 1);
					rDst.set(0, p1, cw, ch - p2);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
					rSrc.set(0, VSpot + 1, bw, bh);
					rDst.set(0, ch - p2, cw, ch);
					canvas.drawBitmap(b, rSrc, rDst, pDraw);
				}
			}
			else
			{
				// With no spot set, the whole bitmap is scaled to the view.
				rSrc.set(0, 0, bw, bh);
				rDst.set(0, 0, cw, ch);
				canvas.drawBitmap(b, rSrc, rDst, pDraw);
			}
		}
		// The text, if any, is painted over the image.
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (isEnabled())
		{
			// Pressed is set on ACTION_DOWN so the pressed image shows at once. Release is left to
			// super.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				setPressed(true);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void drawableStateChanged()
	{
		// onDraw picks the image from the pressed and enabled state, so every state change needs a
		// redraw.
		invalidate();
		if (Listener != null)
			Listener.onDrawableStateChanged(this);
		super.drawableStateChanged();
	}

	//-----------------------------------
	//
	// public Methods
	//
	//-----------------------------------

	public void setListener(IBDButtonListener listener)
	{
		Listener = listener;
	}

	/**
	 * Sets the normal, pressed and disabled images.
	 * 
	 * @param res_n
	 * @param res_p
	 * @param res_x
	 */
	public void setImage(int res_n, int res_p, int res_x)
	{
		ResIdN = res_n;
		ResIdP = res_p;
		ResIdX = res_x;
		invalidate();
	}

	/**
	 * Sets the horizontal stretch column of the image and clears the vertical one.
	 * 
	 * @param spot
	 */
	public void setHSpot(int spot)
	{
		HSpot = spot;
		VSpot = -1;
		invalidate();
	}

	/**
	 * Sets the vertical stretch row of the image and clears the horizontal one.
	 * 
	 * @param spot
	 */
	public void setVSpot(int spot)
	{
		VSpot = spot;
		HSpot = -1;
		invalidate();
	}
}
