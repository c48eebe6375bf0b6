/*
 * Shows the story text from the GameManager shared through GameApplication in a TextView, with a
 * close button that finishes the activity and sets no result.
 */
package com.lg.birds.game.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.ui.framework.DefaultActivity;

public class PopupStoryActivity extends DefaultActivity implements OnClickListener
{
	public final String 		TAG = "PopupStoryActivity";
	
	private GameManager	mGameManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_story);
		
		mGameManager = ((GameApplication)getApplicationContext()).getGameManager();
		
		 BDTextView titleTextView = (BDTextView) findViewById(R.id.title_BDTextView);
	     
	     TextView storyTextView = (TextView) findViewById(R.id.story_BDTextView);
	     
	     // The text comes straight from mGameManager.getStory(), so it reflects the manager's
	     // state when the popup is created.
	     storyTextView.setText(mGameManager.getStory());
		
		BDTextView closeBDTextView = (BDTextView)findViewById(R.id.close_BDTextView);
		// The close label reuses the about screen's close string.
		closeBDTextView.setText(Game.getString(this, R.string.aboutUs_close));
		
		findViewById(R.id.close_BDButton).setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}
	
	@Override
	protected void onStart()
	{
		EasyTracker.getInstance().setContext(getApplicationContext());
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	/**
	 * No view is wired to this listener, since close has its own, so it receives no clicks.
	 */
	@Override
	public void onClick(View v) 
	{
	}	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
