/*
 * Shows the about screen, with text from Game.getString and a logo picked by BD.IS_KOREAN. Its
 * close button has its own listener that finishes the activity, and no result is set.
 */
package com.lg.birds.game.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDImageView;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.ui.framework.DefaultActivity;

public class PopupAboutUsActivity extends DefaultActivity implements OnClickListener
{
	public final String 		TAG = "PopupAboutUsActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_aboutus);
		
		BDTextView titleBDTextView = (BDTextView)findViewById(R.id.title_BDTextView);
		titleBDTextView.setText(Game.getString(this, R.string.aboutUs_title));
		
		// The Korean flag picks between the two logo drawables.
		BDImageView logoImageView = (BDImageView)findViewById(R.id.about_lg_logo_imageview);
		logoImageView.setImageResource(BD.IS_KOREAN ? R.drawable.about_lg_logo : R.drawable.about_lg_logo_en);
		
		BDTextView logoBDTextView = (BDTextView)findViewById(R.id.logo_BDTextView);
		logoBDTextView.setText(Game.getString(this, R.string.aboutUs_content));
		
		BDTextView closeBDTextView = (BDTextView)findViewById(R.id.close_BDTextView);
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
		// The analytics tracker gets the application context before super.onStart, as in the other
		// activities.
		EasyTracker.getInstance().setContext(getApplicationContext());
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	/**
	 * No view here is wired to this listener, since the close button has its own, so this method
	 * gets no clicks from this screen.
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
