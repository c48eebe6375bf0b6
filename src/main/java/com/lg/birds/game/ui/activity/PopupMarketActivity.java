/*
 * Lets the user pick one of two market buttons and returns RESULT_OK with a "smartworld" or
 * "google" extra set to true. The close button finishes without calling setResult, so the caller
 * receives RESULT_CANCELED. Touching either market button resets its background images before the
 * click is handled.
 */
package com.lg.birds.game.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;

import com.lg.birds.game.R;
import com.lg.birds.game.common.BDButton;
import com.lg.birds.game.ui.framework.DefaultActivity;

/**
 * @description 마켓 선택 Popup Class
 *
 */
public class PopupMarketActivity extends DefaultActivity implements OnClickListener, OnTouchListener
{
	public final String 		TAG = "PopupMarketActivity";
	
	/**
	 * Both buttons are kept as fields so onTouch can change their images.
	 */
	private BDButton			mSmartWorldBDButton = null;
	private BDButton			mGoogleBDButton = null;
	private int					mPuzzleNumber = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_market);
		
		mSmartWorldBDButton = (BDButton)findViewById(R.id.smartworld_BDButton);
		mSmartWorldBDButton.setOnClickListener(this);
		mSmartWorldBDButton.setOnTouchListener(this);
		
		mGoogleBDButton = (BDButton)findViewById(R.id.google_BDButton);
		mGoogleBDButton.setOnClickListener(this);
		mGoogleBDButton.setOnTouchListener(this);
		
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
		super.onStart();
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) 
	{
		// Only ACTION_DOWN changes images, and the button is found by view id.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if (view.getId() == R.id.smartworld_BDButton)
			{
				// The three drawables are passed to setImage in the same order as in the
				// puzzle-size popup.
				mSmartWorldBDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
			else if (view.getId() == R.id.google_BDButton)
			{
				mGoogleBDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
		}
		
		// Returning false leaves the touch unconsumed, so onClick still runs for the same tap.
		return false;
	}
	
	@Override
	public void onClick(View v) 
	{
		final int id = v.getId();
		
		if(id == R.id.smartworld_BDButton)
		{
			// Only the chosen extra is put; the caller can test which key is present.
			setResult(RESULT_OK, new Intent().putExtra("smartworld", true));
			finish();
		}
		else if(id == R.id.google_BDButton)
		{
			setResult(RESULT_OK, new Intent().putExtra("google", true));
			finish();
		}
	}	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
