/*
 * Lays out one pager page by inflating game_page_layout into itself. Its setters fill the photo,
 * name and score views, and setTouchOver swaps the frame highlight. The page owns the bitmap given
 * to setPhoto: destroyPhoto recycles it and clears the image view, and hasPhoto reports whether
 * one is held. When BD.IS_KOREAN is false, both text views get a size computed by getResize from
 * 24.
 */
package com.lg.birds.game.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lg.birds.game.R;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDSmartLayout;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.common.GameItem;

public class GamePageLayout extends BDSmartLayout
{
	public final String TAG = GamePageLayout.class.getSimpleName();
	
	private Context mContext;
	private BDSmartLayout mParentLayout;
	private ImageView mPhotoIv;
	private View mFrameView;
	private BDTextView mNameTv;
	private BDTextView mScoreTv;
	/**
	 * Null means no photo is held, which hasPhoto and destroyPhoto both check.
	 */
	private Bitmap mBmpPhoto;
	private GameItem mInfo;
	
	public GamePageLayout(Context context)
	{
		super(context);		
		initView(context);
	}
	
	public GamePageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);        
    }
	
	private void initView(Context context)
	{
		mContext = context;
		// With attachToRoot true, inflate returns the root, so this is the page itself holding the
		// inflated children.
		mParentLayout = (BDSmartLayout)LayoutInflater.from(context).inflate(R.layout.game_page_layout, this, true);
		
		mPhotoIv = (ImageView)mParentLayout.findViewById(R.id.photo_imageview);
		mFrameView = mParentLayout.findViewById(R.id.frame_view);
		
		mNameTv = (BDTextView)mParentLayout.findViewById(R.id.name_textview);
		mScoreTv = (BDTextView)mParentLayout.findViewById(R.id.score_textview);
		
		if (!BD.IS_KOREAN)
		{
			// COMPLEX_UNIT_PX makes the value returned by getResize a raw pixel size, not sp.
			mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResize(mContext, 24.0F));
			mScoreTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResize(mContext, 24.0F));
		}
	}	
	
	public void setTouchOver(boolean over)
	{
		// When over is true, the frame shows the pressed drawable; otherwise it shows the normal
		// one.
		mFrameView.setBackgroundResource(over ? R.drawable.main_pic_bg_frame_p : R.drawable.main_pic_bg_frame);
	}
	
	public boolean hasPhoto() {
		return mBmpPhoto != null;
	}
	
	public void setPhoto(Bitmap bm)
	{
		// An earlier bitmap is only replaced here, not recycled, so destroyPhoto must run before a
		// new photo is set.
		mBmpPhoto = bm;
		mPhotoIv.setImageBitmap(mBmpPhoto);
	}
	
	public void destroyPhoto()
	{
		if (mBmpPhoto != null)
		{
			mBmpPhoto.recycle();
			mBmpPhoto = null;
			// The image view is cleared so it never draws the recycled bitmap.
			mPhotoIv.setImageBitmap(null);
		}
	}
	
	public ImageView getPhotoIv() {
		return mPhotoIv;
	}
	
	public void setName(String name) {
		mNameTv.setText(name);
	}
	
	public void setScore(String score) {
		// A null score hides the view, so a reused page shows no earlier score.
		mScoreTv.setVisibility(score != null ? View.VISIBLE : View.INVISIBLE);
		mScoreTv.setText(score);
	}
}
