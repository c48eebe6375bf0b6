/*
 * Shows four puzzle-size buttons and a cancel button, and returns the choice to the caller. The
 * 3×3 to 6×6 buttons map to puzzle_number 1 to 4 and finish with RESULT_OK. Cancel finishes with
 * RESULT_CANCELED. MainActivity forwards the number to BirdGameActivity. Each size button is also
 * a touch listener that sets its images on press and lets the click go on.
 */
package com.lg.birds.game.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.common.BDButton;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.ui.framework.DefaultActivity;

/**
 * @description 조각 개수 선택 Popup Class
 *
 */
public class PopupPuzzleNumberSelectActivity extends DefaultActivity implements OnClickListener, OnTouchListener
{
	public final String 		TAG = "PopupPuzzleNumberSelectActivity";
	
	private BDButton			m3By3BDButton = null;
	private BDButton			m4By4BDButton = null;
	private BDButton			m5By5BDButton = null;
	private BDButton			m6By6BDButton = null;
	/**
	 * Holds only the last chosen code (1 to 4), and is set just before the activity finishes.
	 */
	private int					mPuzzleNumber = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_puzzle_number_select);
		
		((BDTextView)findViewById(R.id.title_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_title));
		((BDTextView)findViewById(R.id.close_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_cancel));
		((BDTextView)findViewById(R.id.by3_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_3By3));
		((BDTextView)findViewById(R.id.by4_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_4By4));
		((BDTextView)findViewById(R.id.by5_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_5By5));
		((BDTextView)findViewById(R.id.by6_BDTextView))
				.setText(Game.getString(this, R.string.puzzleNumber_6By6));
		
		// Each size button is registered for both click and touch, and the touch handler finds it
		// by reference.
		m3By3BDButton = (BDButton)findViewById(R.id.by3_BDButton);
		m3By3BDButton.setOnClickListener(this);
		m3By3BDButton.setOnTouchListener(this);
		
		m4By4BDButton = (BDButton)findViewById(R.id.by4_BDButton);
		m4By4BDButton.setOnClickListener(this);
		m4By4BDButton.setOnTouchListener(this);
		
		m5By5BDButton = (BDButton)findViewById(R.id.by5_BDButton);
		m5By5BDButton.setOnClickListener(this);
		m5By5BDButton.setOnTouchListener(this);
		
		m6By6BDButton = (BDButton)findViewById(R.id.by6_BDButton);
		m6By6BDButton.setOnClickListener(this);
		m6By6BDButton.setOnTouchListener(this);
		
		// Cancel shares this class's click handler, unlike the close buttons on the other popups.
		findViewById(R.id.cancel_BDButton).setOnClickListener(this);
	}
	
	@Override
	protected void onStart()
	{
		EasyTracker.getInstance().setContext(getApplicationContext());
		super.onStart();
	}
	
	/**
	 * Stores the code, sets it as the "puzzle_number" extra with RESULT_OK, and finishes. For
	 * example, 5×5 returns 3.
	 */
	private void selectPuzzle(int number)
	{
		mPuzzleNumber = number;
		setResult(RESULT_OK, new Intent().putExtra("puzzle_number", mPuzzleNumber));
		finish();
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) 
	{
		// Only ACTION_DOWN is handled; other actions leave the images as they are.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The touched button gets its normal, pressed and disabled images.
			if (view == m3By3BDButton)
			{
				m3By3BDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
			else if (view == m4By4BDButton)
			{
				m4By4BDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
			else if (view == m5By5BDButton)
			{
				m5By5BDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
			else if (view == m6By6BDButton)
			{
				m6By6BDButton.setImage(R.drawable.pop_list_bg_n,
											R.drawable.pop_list_bg_p,
											R.drawable.pop_list_bg_n);
			}
		}
		
		// Returning false leaves the event unconsumed, so onClick still runs and makes the
		// selection.
		return false;
	}
	
	@Override
	public void onClick(View v) 
	{
		final int id = v.getId();
		
		// The size codes are positions rather than grid sizes: 3×3 is 1, 4×4 is 2, 5×5 is 3 and
		// 6×6 is 4.
		if(id == R.id.by3_BDButton)
			selectPuzzle(1);
		else if(id == R.id.by4_BDButton)
			selectPuzzle(2);
		else if(id == R.id.by5_BDButton)
			selectPuzzle(3);
		else if(id == R.id.by6_BDButton)
			selectPuzzle(4);
		else if(id == R.id.cancel_BDButton)
		{
			// No data intent is sent, so MainActivity's check on the result code skips reading
			// extras.
			setResult(RESULT_CANCELED);
			finish();
		}
	}	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
