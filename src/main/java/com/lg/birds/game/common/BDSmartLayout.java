/*
 * Lays out child views from a design-space frame (default 640×920) scaled to the real parent size.
 * The parent reads its base size and arrange codes from XML when constructed. Each child's
 * LayoutParams parses a "x,y,w,h,flex" frame string and a margin string into PointDimension
 * values. In onLayout the parent pushes its arrange codes and its base and actual size into each
 * visible child's params, then calls calcSize, and measures and places the child exactly at the
 * resulting rectangle. Static helpers scale single lengths by the display-to-base ratio, and
 * calcFrameSize runs the same frame computation without a view.
 */
package com.lg.birds.game.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lg.birds.game.R;

public class BDSmartLayout extends ViewGroup {	
	/**
	 * Screen pixels read once from display metrics at construction; getResize, getReverse and
	 * generateDefaultLayoutParams scale against these cached values.
	 */
	public int			DispW,DispH;
	/**
	 * Design-space size that children's frames are written in: 640×920 unless the child_base
	 * attribute or setChildBase replaces it.
	 */
	public int			BaseW,BaseH;
	/**
	 * onMeasure uses this size instead of the scaled base when the spec size for that axis is 0
	 * and this value is positive.
	 */
	public int			RealW,RealH;
	/**
	 * Arrange codes copied into every child's LayoutParams: 0 for none, 1 for token C, 2 for token
	 * S; isFlex turns them into flexible sides.
	 */
	public int			ModeW,ModeH;
	public int			Extra;
	public final static int	GLOBAL_BASE_W = 640;
	public final static int	GLOBAL_BASE_H = 920;
	private IBDSmartLayoutListener Listener = null;
	/**
	 * Fired only on the first onMeasure, with the parent view and the size before resolveSize;
	 * initSize keeps it to one call.
	 */
	private OninitSizeListener mOninitSizeListener;
	public void setOninitSizeListener(OninitSizeListener l){
		mOninitSizeListener = l;
	}
	
	public interface IBDSmartLayoutListener {
		public void onDrawableStateChanged(BDSmartLayout cs);
	}
	public interface OninitSizeListener{
		public void OnSize(View v,int width,int height);
	}
	/**
	 * Every field is reset before attributes are read, so the Context-only constructor ends with
	 * base 640×920, both modes 0 and Extra 0.
	 */
	private void parseAttribute(Context c,AttributeSet attrs){
		BaseW = GLOBAL_BASE_W;
		BaseH = GLOBAL_BASE_H;
		RealW = 0;
		RealH = 0;
		ModeW = 0;
		ModeH = 0;
		DispW = c.getResources().getDisplayMetrics().widthPixels;
		DispH = c.getResources().getDisplayMetrics().heightPixels;
		if(attrs != null){
			// The base is "w,h"; LayoutParams reads frame and space. A base string without a
			// height token sets BaseH to 0.
			TypedArray ar = c.obtainStyledAttributes(attrs,R.styleable.BDSmartLayout);
			Extra = ar.getInt(R.styleable.BDSmartLayout_extra,0);
			String val = ar.getString(R.styleable.BDSmartLayout_child_base);
			if(val != null){
				// tokenInt gives 0 for a missing or non-numeric token; "480,800" sets BaseW 480
				// and BaseH 800.
				BaseW = myString.tokenInt(val, 0);
				BaseH = myString.tokenInt(val, 1);
			}
			val = ar.getString(R.styleable.BDSmartLayout_child_arrange);
			if(val != null){
				// Tokens other than C or S give 0; "C,S" sets ModeW 1 and ModeH 2.
				ModeW = myString.tokenArrange(val, 0);
				ModeH = myString.tokenArrange(val, 1);
			}
			ar.recycle();	
		}
	}

	public BDSmartLayout(Context context) {
		super(context);
		parseAttribute(context,null);
	}

	public BDSmartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context,attrs);
	}

	public BDSmartLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		parseAttribute(context,attrs);
	}

	boolean initSize = false;
	@Override
	protected void drawableStateChanged() {
		if(Listener != null)
			Listener.onDrawableStateChanged(this);
		super.drawableStateChanged();
	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// Only an axis whose spec size is 0 is computed here; on a 1080×1920 display the rate is
		// 1080/640 = 1.6875, so w = 640×1.6875+0.5 → 1080.
		if(w == 0 || h == 0)
		{
			int 	dispW = DispW;
			int 	dispH = DispH;
			View	v = (View)getParent();
			if(v != null){
				dispW = v.getWidth();
				dispH = v.getHeight();
			}
			if(w == 0)
			{
				if(RealW > 0) 			w = RealW;
				else					w = (int) getResize(BaseW);
			}
			if(h == 0)
			{
				if(RealH > 0) 			h = RealH;
				else					h = (int) getResize(BaseH);
			}
		}

		// resolveSize still honours EXACTLY and AT_MOST limits, so the measured size can differ
		// from the w and h passed to the listener.
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize( h, heightMeasureSpec));
		if(!initSize&&mOninitSizeListener!=null){
			initSize = true;
			mOninitSizeListener.OnSize((View)getParent(), w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Children are not measured in onMeasure; each visible child is measured here at exactly
		// its computed size, using this layout's current width and height as the parent size.
		for(int i=0;i<getChildCount();i++){
			View	v = getChildAt(i);
			if(v.getVisibility() == View.GONE) continue;

			LayoutParams	lp = (LayoutParams)v.getLayoutParams();
			// Mode and base must be set before calcSize, because calcSize reads Rate, RevRW and
			// RevRH, which setBaseDimension derives.
			lp.setArrangeMode(ModeW, ModeH);
			lp.setBaseDimension(BaseW, BaseH,getWidth(),getHeight());
			lp.calcSize();
			v.measure(MeasureSpec.makeMeasureSpec(lp.w,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(lp.h,MeasureSpec.EXACTLY));
			// Child coordinates are relative to this layout, so l and t are not added.
			v.layout(lp.x, lp.y, lp.x+lp.w, lp.y+lp.h);
		}
	}

	@Override
	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		BDSmartLayout.LayoutParams	param = new LayoutParams();
		// Display size stands in for the parent size here; onLayout overwrites it with the real
		// size before calcSize runs.
		param.setBaseDimension(BaseW, BaseH, DispW, DispH);
		return param;
	}
	@Override
	public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(),attrs);
	}
	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Any other params type is passed by ViewGroup to generateLayoutParams(p), which keeps
		// only its width and height and leaves the frame at full size.
		return p instanceof LayoutParams;
	}
	@Override
	protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p){
		return new LayoutParams(p);
	}

	
	public void setListener(IBDSmartLayoutListener listener)	{	Listener = listener;					}
	public int getDisplayWidth()								{	return DispW;							}
	public int getDisplayHeight()								{	return DispH;							}
	/**
	 * No layout is requested; the value is used on the next measure pass.
	 */
	public void setRealWidth(int w)								{	RealW = w;								}
	public void setRealHeight(int h)							{	RealH = h;								}
	public void setChildBase(int baseW,int baseH)				{	BaseW = baseW; BaseH = baseH;
																	requestLayout();					}
	public void setChildArrange(String sVal)					{	if(sVal != null)
																	{	ModeW = myString.tokenArrange(sVal, 0);
																		ModeH = myString.tokenArrange(sVal, 1);
																		requestLayout();				}
																															}
	/**
	 * Uses the smaller display-to-base ratio, so a 640×920 design always fits on screen; the
	 * cross-multiplied test avoids division. On 1920×1080, 1920×920 > 1080×640, so rate = 1080/920
	 * ≈ 1.174. The +0.5 rounds when the caller casts to int.
	 */
	public float getResize(float size){
		float	rate = 0;
		if(DispW * GLOBAL_BASE_H > DispH * GLOBAL_BASE_W)	rate = (float)DispH / GLOBAL_BASE_H;
		else												rate = (float)DispW / GLOBAL_BASE_W;
		return (float) (size * rate + 0.5);
	}
	/**
	 * Maps pixels back to design units with the same rate; on 1080×1920, 1080/1.6875+0.5 = 640.5,
	 * which truncates to 640.
	 */
	public float getReverse(float size){
		float	rate = 0;
		if(DispW * GLOBAL_BASE_H > DispH * GLOBAL_BASE_W)	rate = (float)DispH / GLOBAL_BASE_H;
		else												rate = (float)DispW / GLOBAL_BASE_W;
		return (float) (size / rate + 0.5);
	}

	/**
	 * Same formula as the instance method, but the display size is read fresh on each call, so no
	 * layout instance is needed.
	 */
	public static float getResize(Context c,float size){
		int		dispW = c.getResources().getDisplayMetrics().widthPixels;
		int		dispH = c.getResources().getDisplayMetrics().heightPixels;
		
		float	rate = 0;
		if(BDSmartLayout.GLOBAL_BASE_H * dispW > BDSmartLayout.GLOBAL_BASE_W * dispH)	rate = (float)dispH / BDSmartLayout.GLOBAL_BASE_H;
		else																			rate = (float)dispW / BDSmartLayout.GLOBAL_BASE_W;
		return (float) (size * rate + 0.5);
	}
	public static float getReverse(Context c,float size){
		int		dispW = c.getResources().getDisplayMetrics().widthPixels;
		int		dispH = c.getResources().getDisplayMetrics().heightPixels;
		
		float	rate = 0;
		if(BDSmartLayout.GLOBAL_BASE_H * dispW > BDSmartLayout.GLOBAL_BASE_W * dispH)	rate = (float)dispH / BDSmartLayout.GLOBAL_BASE_H;
		else																			rate = (float)dispW / BDSmartLayout.GLOBAL_BASE_W;
		return (float) (size / rate + 0.5);
	}
	/**
	 * pw×ph is the actual parent size and pbw×pbh the design size; arrange modes stay 0, so only
	 * the frame's own flex letters apply. "10,20,100,50" with design 640×920 in 1280×1840 gives
	 * Rate 2 and the rect (20,40,220,140).
	 */
	public static Rect calcFrameSize(int pw,int ph,int pbw, int pbh, String frame){
		Rect	r = new Rect();
		LayoutParams	lp = new LayoutParams();
		lp.setFrame(frame);
		lp.setBaseDimension(pbw, pbh,pw,ph);
		lp.calcSize();
		r.set(lp.x,lp.y,lp.x+lp.w,lp.y+lp.h);
		return r;
	}
	/**
	 * Turns one child's frame and margins, given in design units, into the pixel rectangle
	 * x,y,w,h; calcSize also writes it into the standard width and height fields.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {	
		private PointDimension pdX;				// 控件绝对X坐标
		private PointDimension pdY;				// 控件绝对Y坐标
		private PointDimension pdW;				// 控件宽度
		private PointDimension pdH;				// 控件高度
		private PointDimension spL;				// 左边空白
		private PointDimension spT;				// 上面空白
		private PointDimension spR;				// 右边空白
		private PointDimension spB;				// 下面空白
		private char[]	flex = new char[6];		// L T R B W H 可变模式
		private int 	BaseW,BaseH;			// 基础尺寸,由父组件决定
		private int 	ParentW,ParentH;		// 上级组件尺寸,由父组件决定
		
		public int		Extra;					// 自定义参数
		
		public int		x,y,w,h;				// 输出实际尺寸参数
		/**
		 * Rate is the smaller of RateW and RateH, so RevRW and RevRH are exactly 1 on one axis and
		 * at least 1 on the other.
		 */
		private float	Rate;					// 基准尺寸比例
		private float	RateW;					// 宽的拉伸比例
		private float	RateH;					// 高的拉伸比例
		private float	RevRW;					// 宽度方向的可变拉伸比例 = RateW / Rate;
		private float	RevRH;					// 高度方向的可变拉伸比例 = RateH / Rate;
		private int		ModeW;
		private int		ModeH;
		public final int	FRAME_X = 0;
		public final int	FRAME_Y = 1;
		public final int	FRAME_W = 2;
		public final int	FRAME_H = 3;
		public final int	FRAME_R = 4;

		public LayoutParams() { 
			super(0,0);
			init();
		}
		/**
		 * Missing attributes keep the init defaults: origin 0,0, width and height "*", zero
		 * margins and no flex letters.
		 */
		public LayoutParams(Context c, AttributeSet attrs)	{
			super(c, attrs);
			init();
			TypedArray ar = c.obtainStyledAttributes(attrs,R.styleable.BDSmartLayout);
			Extra = ar.getInt(R.styleable.BDSmartLayout_extra,0);
			
			String val = ar.getString(R.styleable.BDSmartLayout_frame);
			setFrame(val);
			val = ar.getString(R.styleable.BDSmartLayout_space);
			setSpace(val);
			ar.recycle();	
		}
		
		/**
		 * Only the source's width and height are kept; the frame starts at full size.
		 */
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			init();
		}
		private void init(){
			pdX = new PointDimension();
			pdY = new PointDimension();
			pdW = new PointDimension();
			pdW.setValue("*");
			pdH = new PointDimension();
			pdH.setValue("*");
			spL = new PointDimension();
			spT = new PointDimension();
			spR = new PointDimension();
			spB = new PointDimension();
			for(int i=0;i<flex.length;i++)	flex[i] = 0;
			x=y=w=h=0;
		}
		/**
		 * Indices 0 and 2 are the left and right sides, 1 and 3 the top and bottom, 4 and 5 the
		 * width and height. Mode 1 or 2 makes both sides of that axis flexible, and mode 2 also
		 * makes its size flexible. ModeW 1 with no letters centres the design width horizontally
		 * in calcSize.
		 */
		private boolean isFlex(int index){
			return	(	((index == 0||index == 2)&&ModeW > 0)
					||	((index == 1||index == 3)&&ModeH > 0)
					||	(index == 4 && ModeW == 2)				// 保持长宽比例 = 最小满屏模式
					||	(index == 5 && ModeH == 2)				// 保持长宽比例 = 最小满屏模式
					||	(flex[index] > 0))						? true : false;
		}
		/**
		 * PIXEL values pass through unscaled, PERCENT takes val percent of the base length before
		 * scaling, and every other unit is design units times Rate; "50%" of 640 at Rate 1.6875
		 * gives 540.
		 */
		private float calcDemension(PointDimension pd,int base){
			if(pd == null)		return 0;
			if(pd.unit == PointDimension.PIXEL)		return pd.val;
			if(pd.unit == PointDimension.PERCENT)	return (float)pd.val * base / 100 * Rate;
			return pd.val * Rate;
		}
		
		/**
		 * A missing token comes back as "", which setValue reads as 0, so a frame with only x and
		 * y gets width and height 0 rather than the "*" default.
		 */
		public void setFrame(String sVal){
			if(sVal != null){
				setFrame(FRAME_X,myString.token(sVal,0));		// X坐标
				setFrame(FRAME_Y,myString.token(sVal, 1));		// Y坐标
				setFrame(FRAME_W,myString.token(sVal, 2));		// 宽度
				setFrame(FRAME_H,myString.token(sVal, 3));		// 高度
				setFrame(FRAME_R,myString.token(sVal, 4));		// 拉伸模式
			}
		}
		/**
		 * Flex letters only ever set entries, so a later call never clears an earlier one; letters
		 * other than L, T, R, B, W and H are ignored.
		 */
		public void setFrame(int type,String sVal){
			if(sVal != null){
				if(type == FRAME_X)	pdX.setValue(sVal);
				if(type == FRAME_Y)	pdY.setValue(sVal);
				if(type == FRAME_W)	pdW.setValue(sVal);
				if(type == FRAME_H)	pdH.setValue(sVal);
				if(type == FRAME_R){
					String	s = sVal.toUpperCase();
					for(int i=0;i<s.length();i++){
						char ch=s.charAt(i);
						if(ch=='L')		flex[0] = 1;
						if(ch=='T')		flex[1] = 1;
						if(ch=='R')		flex[2] = 1;
						if(ch=='B')		flex[3] = 1;
						if(ch=='W')		flex[4] = 1;
						if(ch=='H')		flex[5] = 1;
					}
				}
			}
		}

		/**
		 * One token sets all four margins, and two tokens set left/right, then top/bottom. Any
		 * other count reads left, top, right, bottom, and a missing token becomes 0.
		 */
		public void setSpace(String sVal){
			if(sVal != null){
				int	cnt = myString.tokenCount(sVal);
				if(cnt == 1)		setSpace(1 | 2 | 4 | 8 , sVal);
				else if(cnt == 2)	{	setSpace(1 | 4, myString.token(sVal,0));
										setSpace(2 | 8, myString.token(sVal,1));			}
				else					{	setSpace(1, myString.token(sVal,0));
											setSpace(2, myString.token(sVal,1));
											setSpace(4, myString.token(sVal,2));
											setSpace(8, myString.token(sVal,3));			}
			}
		}
		/**
		 * 设置边框空白尺寸
		 * @param type	= 15 : L + R + T + B; 1: L;  2: T;  4: R;  8: B;
		 * @param sVal
		 */

		public void setSpace(int type,String sVal){
			if(sVal != null)
			{	PointDimension	pd = new PointDimension();
				pd.setValue(sVal);
				// Margins accept only pixel, percent or design units; a T, R or C suffix is still
				// stripped but the number is read as design units.
				if(pd.unit != PointDimension.PIXEL && pd.unit != PointDimension.PERCENT) pd.unit = PointDimension.VALUE;
				try {
					// Each side gets its own copy, so the margin objects are never shared.
					if((type & 1) > 0)	spL = (PointDimension)pd.clone();
					if((type & 2) > 0)	spT = (PointDimension)pd.clone();
					if((type & 4) > 0)	spR = (PointDimension)pd.clone();
					if((type & 8) > 0)	spB = (PointDimension)pd.clone();
				} catch (CloneNotSupportedException e) {e.printStackTrace();}
			}
		}
		
		/**
		 * 设置基础尺寸和上级尺寸
		 * @param baseW 基础尺寸，以像素为单位，可以认为是在基础尺寸下的设计尺寸
		 * @param baseH
		 * @param parentW 上级模块，以像素为单位
		 * @param parentH
		 */
		
		public void setBaseDimension(int baseW,int baseH,int parentW,int parentH){
			BaseW = baseW;
			BaseH = baseH;
			ParentW = parentW;
			ParentH = parentH;
			RateW = (float)ParentW / BaseW;
			RateH = (float)ParentH / BaseH;
			if(BaseH * ParentW > BaseW * ParentH)	Rate = RateH;
			else									Rate = RateW;
			RevRW = RateW / Rate;
			RevRH = RateH / Rate;
		}
		public void setArrangeMode(int w,int h){
			ModeW = w;
			ModeH = h;
		}
		/**
		 * Converts the frame at Rate and resolves T, R and C units inside the scaled design area.
		 * It then derives the far gaps, applies flex to stretch or move the box into the real
		 * parent size, and finally insets the margins.
		 */
		public void calcSize(){
			float	xl = calcDemension(pdX,BaseW);
			float	yt = calcDemension(pdY,BaseH);
			float	fw = calcDemension(pdW,BaseW);
			float	fh = calcDemension(pdH,BaseH);
			// A T width is a right-edge coordinate: x 100 with width "300T" leaves 200 design
			// units.
			if(pdW.unit == PointDimension.TOVALUE)		fw = fw - xl;		// X ~ X
			if(pdH.unit == PointDimension.TOVALUE)		fh = fh - yt;		// Y ~ Y
			// An R width is a distance from the design area's right edge: at Rate 1, with BaseW
			// 640, x 100 and "50R" give 640−50−100 = 490.
			if(pdW.unit == PointDimension.REVERSE)		fw = BaseW * Rate - fw - xl;		// R1 ~ R2
			if(pdH.unit == PointDimension.REVERSE)		fh = BaseH * Rate - fh - yt;		// R1~R2
			// A C position is an offset from centre: "0C" centres the box in the scaled design
			// width.
			if(pdX.unit == PointDimension.CENTER)		xl = xl + (BaseW * Rate - fw) / 2;
			if(pdY.unit == PointDimension.CENTER)		yt = yt + (BaseH * Rate - fh) / 2;
			
			// These are the gaps right of and below the box inside the scaled design area;
			// far-side anchoring keeps them.
			float	xr =  BaseW * Rate - (fw + xl);
			float	yb = BaseH * Rate - (fh + yt);
			
			
			// An R position measures from the far edge, so the near and far gaps swap: x "20R"
			// leaves 20 units to the right of the box.
			if(pdX.unit == PointDimension.REVERSE)		{float t = xl;xl = xr; xr = t;}
			if(pdY.unit == PointDimension.REVERSE)		{float t = yt;yt = yb; yb = t;}

			/*-------------- 计算宽度 (flex: 0=L 2=R 4=W) --------------*/
			if(isFlex(4))
			{	if(!isFlex(0)&&!isFlex(2))	fw = ParentW - (xl + xr);
				// With W flexible and neither side flexible, the width has just filled ParentW
				// minus both gaps; with only the right side flexible, x stays and the width
				// stretches by RevRW.
				if(!isFlex(0)&& isFlex(2))	fw = fw * RevRW;
				// With only the left side flexible, the box is anchored to the right gap: ParentW
				// 1080, width 200 and gap 100 give x 780 when RevRW is 1.
				if( isFlex(0)&&!isFlex(2))	{fw = fw * RevRW; xl = ParentW - (fw + xr);}
				// With both sides flexible, x and width scale together, keeping the box's relative
				// place on the wider axis.
				if( isFlex(0)&& isFlex(2))	{fw = fw * RevRW; xl = xl * RevRW;}
			}
			else
			{	if( isFlex(0)&&!isFlex(2))	xl = ParentW - (fw + xr);			// X只能等于R1
				// A fixed width with both sides flexible centres the design area: ParentW 1280,
				// BaseW 640 and Rate 1.5 shift x by (1280−960)/2 = 160.
				if( isFlex(0)&& isFlex(2))	xl = xl + (ParentW - BaseW * Rate) / 2;	// X用来做居中对齐的参数 

			}
			
			/*  ----------- 计算高度 (flex: 1=T 3=B 5=H) -----------*/
			if(isFlex(5))
			{	if(!isFlex(1)&&!isFlex(3))	fh = ParentH - (yt + yb);
				// Height follows the width rules, using T, B, H, RevRH and ParentH.
				if(!isFlex(1)&& isFlex(3))	fh = fh * RevRH;
				if( isFlex(1)&&!isFlex(3))	{fh = fh * RevRH; yt = ParentH - (fh + yb);}
				if( isFlex(1)&& isFlex(3))	{fh = fh * RevRH; yt = yt * RevRH;}
			}
			else
			{	if( isFlex(1)&&!isFlex(3))	yt = ParentH - (fh + yb);
				if( isFlex(1)&& isFlex(3))	yt = yt + (ParentH - BaseH * Rate) / 2;
			}
			
			int		sl = (int)calcDemension(spL,BaseW);
			int		st = (int)calcDemension(spT,BaseH);
			int		sr = (int)calcDemension(spR,BaseW);
			int		sb = (int)calcDemension(spB,BaseH);
						
			// Margins shrink the box inward: xl 100, fw 200 and margins of 10 on each side give x
			// 110 and w 180.
			x = (int) xl + sl;
			y = (int) yt + st;
			w = (int)(xl + fw) - x - sr;
			h = this.height = (int)(yt + fh) - y - sb;
			this.width = w;
		}
		public void applyToView(View v){
			calcSize();
			v.layout(x, y, x+w, y+h);
		}
		public void measureToView(View v){
			calcSize();
			v.measure(MeasureSpec.makeMeasureSpec(0,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(0,MeasureSpec.EXACTLY));
			v.measure(MeasureSpec.makeMeasureSpec(w,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY));
			v.layout(x, y, x+w, y+h);
		}

		/**
		 * Rate is 0 until setBaseDimension runs; getReverse then returns 0 instead of dividing.
		 */
		public int getResize(int size)  {	return (int)(size * Rate);	}
		public int getReverse(int size)	{	return Rate == 0 ? 0 : (int)(size / Rate);	}
	}


	/**
	 * 坐标或长度类型
	 */
	static private class PointDimension implements Cloneable{
		public static final int VALUE = 0;		// 固定长度或者起始坐标
		public static final int TOVALUE = 1;		// 到点的起始坐标(长度会根据起始坐标自动调整)
		public static final int REVERSE = 2;		// 到点的反向坐标(长度会根据反向坐标自动调整)
		public static final int PIXEL = 3;		// 以像素为单位
		public static final int PERCENT = 4;		// 百分比模式
		public static final int CENTER = 5;		// 居中对齐
		public int val = 0;					// 数值
		public int unit = VALUE;
		
		public PointDimension(){
			val = 0;
			unit = VALUE;
		}
		/**
		 * The unit comes from the last character (T, R, P, % or C, in either case) and the number
		 * from the rest, with 0 when parsing fails. "*" means 100%, "25p" is 25 pixels, "12" stays
		 * in design units, and "1.5" gives 0 because parseInt rejects decimals.
		 */
		public void setValue(String sVal){
			if (sVal != null)
			{
				String s = sVal.trim().toUpperCase();
				if (s.equals("*"))			s = "100%";
				char ch = myString.getType(s);
				unit = PointDimension.VALUE;
				if (ch == 'T')				unit = PointDimension.TOVALUE;
				if (ch == 'R')				unit = PointDimension.REVERSE;
				if (ch == 'P')				unit = PointDimension.PIXEL;
				if (ch == '%')				unit = PointDimension.PERCENT;
				if (ch == 'C')				unit = PointDimension.CENTER;
				val = myString.toInt(unit != PointDimension.VALUE ? myString.cutoffType(s) : s);
			}
		}

		/**
		 * A shallow copy is enough because both fields are ints.
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException {
			return (super.clone());
		}
	}

	
	static private class myString{
		/**
		 * Any parse failure, including a null string, yields 0.
		 */
		public static int toInt(String sStr)  {
			int	n = 0;
			try{ n = Integer.parseInt(sStr.trim()); } catch(Exception e){}
			return n;
		}
		public static char getType(String sStr)  {
			return (sStr.length() < 1 ? 0 : sStr.charAt(sStr.length()-1));
		}
		public static String cutoffType(String sStr)  {
			int len = sStr.length();
			return (len > 0 ? sStr.substring(0,len-1) : sStr);
		}
		/**
		 * split drops trailing empty tokens and "" counts as 1, so "a,b," gives 2.
		 */
		public static int tokenCount(String sStr)  {
			String[]	ar = sStr.split(",");
			return ar.length;
		}
		/**
		 * An index past the end gives "", never null, so callers can parse it without a null
		 * check.
		 */
		public static String token(String sStr,int index)  {
			String[]	ar = sStr.split(",");
			return	index >= ar.length ? "" : ar[index].trim();
		}
		public static int tokenInt(String sStr,int index)  {	return toInt(token(sStr,index)); }
		public static int tokenArrange(String sStr,int index){
			int		n = 0;
			String	s = token(sStr,index);
				if(s.equalsIgnoreCase("C"))		n = 1;		// Center
				else if(s.equalsIgnoreCase("S"))	n = 2;		// Satisfy
			return n;
		}

	}

}
