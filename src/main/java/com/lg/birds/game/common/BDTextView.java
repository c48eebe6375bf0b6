/*
 * Text view whose XML text size is taken as design units and scaled to the screen through
 * BDSmartLayout's display ratio, with font padding turned off. Helpers resize the text later and
 * measure its single-line width or wrapped height.
 */
package com.lg.birds.game.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class BDTextView extends TextView {

	public BDTextView(Context context) {
		super(context);
	}

	public BDTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only the constructors that take attributes scale the size; the Context-only one keeps
		// the default.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(context, getTextSize()));
		setIncludeFontPadding(false);
	}

	public BDTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(context, getTextSize()));
		setIncludeFontPadding(false);
	}
	public void changeTextSize(int size){
		 setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(this.getContext(), size));
	}
	public void changeTextSize(int size,int base,int cur){
		 // A plain proportion in pixels: size 20, base 640 and cur 960 give 30, with integer
		 // division truncating.
		 setTextSize(TypedValue.COMPLEX_UNIT_PX, size*cur/base);
	}

	public int getTextWidth(){
		Paint p = new Paint();
		p.setTextSize(getTextSize());
		// The width is for one unbroken line at the current size.
		return (int)p.measureText(getText().toString());
	}
	public int getTextHeight(int width){
		StaticLayout layout = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		return layout.getHeight();
	}
	public int getTextHeightByFrame(int width){
		// The width is given in design units and scaled to pixels before the text is wrapped.
		return getTextHeight((int) BDSmartLayout.getResize(this.getContext(), width));
	}
}
