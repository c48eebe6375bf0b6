/*
 * Shows one pager page per game held by the application's GameManager and leads from there into
 * the puzzle screens. On launch, game data is first copied on a background thread if the stored
 * data version differs from BD.DATA_VERSION. Either way, the loadPager runnable is then posted to
 * the UI thread. The start button selects the game on the current page and opens the puzzle-size
 * popup for a result. A returned puzzle_number starts BirdGameActivity, and its OK result
 * refreshes the adapter. The click and result handlers use mGameManager and mAdapter, which only
 * loadPager assigns.
 */
package com.lg.birds.game.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDDialog;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.common.BDSmartLayout;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.core.api.SettingInfo;
import com.lg.birds.game.ui.adapter.GamePagerAdapter;
import com.lg.birds.game.ui.control.GamePageLayout;
import com.lg.birds.game.ui.control.PagerContainer;
import com.lg.birds.game.ui.framework.DefaultActivity;

import java.util.Vector;

public class MainActivity extends DefaultActivity implements OnClickListener
{
	public final String 		TAG = "MainActivity";
	
	/* Request Constants */
	private final int			REQUEST_PUZZLE_NUMBER_SELECT	= 1000;
	/**
	 * onActivityResult uses these codes to tell the puzzle-size popup's reply (1000) from the game
	 * screen's reply (1001).
	 */
	private final int			REQUEST_PUZZLE_REFRESH			= 1001;
	
	private Context				mContext;
	private PagerContainer 		mContainer;
	
	/**
	 * One page per game, so a page's position in the pager is the index later passed to
	 * selectGame.
	 */
	private Vector<GamePageLayout>		mPages;
	private GamePagerAdapter 	mAdapter;
	/**
	 * The Handler is built on the UI thread with the activity, so loadPager runs there even when
	 * the asset-copy thread posts it.
	 */
	private Handler				mHandler = new Handler();
	
	/**
	 * Arms the two-press exit in onBackPressed; a background thread clears it.
	 */
	private boolean				mIsBackPressedOnce = false;
	
	private GameManager			mGameManager;
	
	/**
	 * @description 메인 화면 로딩 러너블 객체
	 * 게임 매니저 객체 선언하고 데이터를 초기화 하는 작업을 포함한다.
	 * 어뎁터와 페이지별 페이지 뷰를 초기화한다.
	 */
	private Runnable loadPager = new Runnable() 
	{
		@Override
		public void run() 
		{
			// initManager runs only here, after any asset copy has finished, because the copy
			// thread posts this runnable only once the copy returns.
			mGameManager = ((GameApplication)getApplicationContext()).getGameManager();
			mGameManager.initManager();
			
			mPages = new Vector<GamePageLayout>();
			int gameCount = mGameManager.getGameCount();
			
		    // With a game count of zero the pager stays empty, and the fake drag below is skipped
		    // because the pager has no children.
		    for(int i = 0; i < gameCount; ++i) 
		    {
		        final GamePageLayout layout = new GamePageLayout(mContext);
		        layout.setOnClickListener(new OnClickListener() 
		        {
		             @Override
		             public void onClick(View v) 
		             {
		            	 // A tap on any page acts like the start button, which selects the pager's
		            	 // current item.
		            	 findViewById(R.id.start_button).performClick();
		             }
		        });
		        layout.setOnTouchListener(new OnTouchListener() 
		        {
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						// DOWN and MOVE mark the page as touched, while UP, CANCEL and any other
						// action clear it. Returning false leaves the event unconsumed so the
						// page's click listener still fires.
						int action = event.getAction();
						switch (action) 
						{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							layout.setTouchOver(true);
							break;
						default:
							layout.setTouchOver(false);
							break;
						}
						
						return false;
					}
				});
		        
		        mPages.add(layout);
		    }
		    
		    mAdapter = new GamePagerAdapter(mContext, mPages, mGameManager);
		    
		    ViewPager pager = mContainer.getViewPager();
		    pager.setAdapter(mAdapter);
		    // Keeps up to three pages on each side attached. Together with clipChildren false and
		    // the 30-unit margin scaled by BDSmartLayout, this lets neighbouring pages show beside
		    // the current one.
		    pager.setOffscreenPageLimit(3);
		    pager.setPageMargin((int)BDSmartLayout.getResize(mContext, 30));
		    pager.setClipChildren(false);
		    
		    // Restores the page given by the "index" extra. Without the extra, the pager stays at
		    // its default first page.
		    if (getIntent().hasExtra("index"))
		    {
		    	int lastIndex = getIntent().getIntExtra("index", 0);
		    	pager.setCurrentItem(lastIndex);
		    }
		    
		    // API 10 이하에서는 가짜 드래그로 페이저를 한 번 움직인다.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			{
				// On API 10 and lower, a one-pixel fake drag makes the pager move once. It runs
				// only when the pager already has child views.
				if(pager.getChildCount()>0)
				{
					pager.beginFakeDrag();
					pager.fakeDragBy(1.0f);
					pager.endFakeDrag();
				}
			}
			
			// Hides the dialog shown while copying; on the path with no copy it is still called
			// though no dialog was shown.
			BDDialog.hideProgressDialog();
		}
     };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BDLog.i(TAG, "onCreate");
		
		mContext = this;
		
		/*
		 * For English Version
		 */
		findViewById(R.id.title_view).setBackgroundResource(BD.IS_KOREAN ? R.drawable.main_title_kr : R.drawable.main_title_en);
		((BDTextView)findViewById(R.id.start_textview)).setText(Game.getString(mContext, R.string.game_start));

		mContainer = (PagerContainer)findViewById(R.id.pager_container);
		findViewById(R.id.start_button).setOnClickListener(this);
		findViewById(R.id.about_us_button).setOnClickListener(this);
		
		/*
		 * Check Birds Data Version
		 */
		int oldDataVersion = SettingInfo.getDataVersion(mContext);
		int currDataVersion = BD.DATA_VERSION;
		// Assets are copied whenever the stored version differs from BD.DATA_VERSION, whether it
		// is older or newer. The version is saved only after a successful copy, so a failed copy
		// is tried again at the next launch; the pager loads either way.
		if(oldDataVersion != currDataVersion)
		{
			Thread thread = new Thread(new Runnable() 
			{
				@Override
				public void run() 
				{
					if(GameManager.copyAssets(mContext))
					{
						SettingInfo.setDataVersion(mContext, BD.DATA_VERSION);
					}
					mHandler.post(loadPager);
				}
			});
			thread.start();
			// The dialog is shown after the thread starts; loadPager, posted back by that thread,
			// hides it.
			BDDialog.showProgressDialog(mContext, null, 
						Game.getString(mContext, R.string.msg_initializing),
						true, false);
		}
		else 
			mHandler.post(loadPager);
	}
	
	@Override
	protected void onStart() 
	{
		// The tracker gets the application context before super.onStart.
		EasyTracker.getInstance().setContext(getApplicationContext());
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = null;
		final int id = v.getId();
		
		if(id == R.id.start_button)
		{
			ViewPager pager = mContainer.getViewPager();
			// Selects the game shown on the current page before the popup opens.
			mGameManager.selectGame(pager.getCurrentItem());
			
			intent = new Intent(this, PopupPuzzleNumberSelectActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, REQUEST_PUZZLE_NUMBER_SELECT);
		}
		else if(id == R.id.about_us_button)
		{
			intent = new Intent(this, PopupAboutUsActivity.class);
			startActivity(intent);
		}
	}	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	@Override
	public void onBackPressed() 
	{
		// The first press shows a toast and arms the flag for 2000 ms. A second press inside that
		// window reaches super.onBackPressed; after the window the cycle starts over.
		if(!mIsBackPressedOnce)
		{
			mIsBackPressedOnce = true;
			Toast.makeText(this, R.string.msg_back_pressed, Toast.LENGTH_SHORT).show();
			
			Thread thread = new Thread(new Runnable() 
			{
				@Override
				public void run() 
				{
					try 
					{
						Thread.sleep(2000);
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
					mIsBackPressedOnce = false;
				}
			});
			thread.start();
		}
		else
			super.onBackPressed();
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		BDLog.i(TAG, "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * @description 조각 개수 선택 메뉴 창에서 선택하고 다시 돌아왔을때 처리 하는 콜백
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) 
		{
		case REQUEST_PUZZLE_NUMBER_SELECT:
			// The popup returns RESULT_OK only with puzzle_number set (1 to 4). On cancel the
			// resultCode check fails first, so data is not read.
			if(resultCode == RESULT_OK && data.hasExtra("puzzle_number"))
			{
				Intent intent = new Intent(getBaseContext(), BirdGameActivity.class)
						.putExtra("puzzle_number", data.getIntExtra("puzzle_number", -1));
				startActivityForResult(intent, REQUEST_PUZZLE_REFRESH);
			}
			break;
		case REQUEST_PUZZLE_REFRESH:
			if(resultCode == RESULT_OK)
			{
				/* 목록 화면을 업데이트하고 갱신한다. */
				mAdapter.update(mGameManager);
				mAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
