/*
 * Feeds prebuilt GamePageLayout views to a ViewPager. The page count comes from the pages vector,
 * while each position's photo, name and score come from the GameManager item at the same index.
 * instantiateItem decodes a bitmap for the page and attaches the page, and destroyItem recycles
 * that bitmap and detaches the page, so a page holds pixels only while it is attached. update
 * swaps the manager, and getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager drop and rebuild every page with the new data.
 */
package com.lg.birds.game.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lg.birds.game.R;
import com.lg.birds.game.common.BDImage;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.core.common.GameItem;
import com.lg.birds.game.ui.control.GamePageLayout;

import java.util.Vector;

public class GamePagerAdapter extends PagerAdapter
{
	private static final String TAG = "GamePagerAdapter";
	
	private Context mContext;
	private Vector<GamePageLayout> mPages;
	private GameManager mManager;
	
    public GamePagerAdapter(Context context, Vector<GamePageLayout> pages, GameManager manager)
    {
        mContext = context;
        mPages = pages;
        mManager = manager;
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// The position indexes both the pages vector and the manager's items, so the two must stay
		// in the same order.
		GamePageLayout page = mPages.get(position);
		GameItem info = mManager.getGameItem(position);	
		BDLog.i(TAG, "instantiateItem: " + position);
		
		// photo
		Bitmap bitmap = BDImage.getBitmap(mManager.getPhotoPath(info.img_name));
		page.setPhoto(bitmap);
		
		// name
		page.setName(info.name);
		
		// score
		if (info.game_score != null && info.game_score.length() > 0)
			page.setScore(String.format(Game.getString(mContext, R.string.highest_score), info.game_score));
		else
			page.setScore(null);
		
		// The page view is also the key the pager gets back, which is what lets isViewFromObject
		// compare by equals.
		container.addView(page);
		return page;
	}
	
	public void update(GameManager manager)
	{
		// The pager only reads the new manager once notifyDataSetChanged rebuilds the pages.
		mManager = manager;
	}
	
	@Override
	public int getCount()
	{
		return mPages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view.equals(object);
	}
	
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    	BDLog.i(TAG, "destroyItem: " + position);
    	GamePageLayout page = (GamePageLayout) object;
    	// The photo is recycled before the view is removed, because the same layout object is
    	// reused on the next instantiateItem and given a fresh bitmap there.
    	page.destroyPhoto();
        container.removeView(page);
    }
    
    @Override 
    public int getItemPosition(Object object) 
    { 
        return POSITION_NONE; 
    }

}
