/*
 * Shows a clear screen for the game item that GameManager currently holds: an optional "time"
 * extra in the title, the item's name and its photo. Retry and home both finish with RESULT_OK and
 * a boolean "retry" extra, so the caller reads the extra to choose what comes next.
 */
package com.lg.birds.game.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDImage;
import com.lg.birds.game.common.BDImageView;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.core.common.GameItem;
import com.lg.birds.game.ui.framework.DefaultActivity;

public class PopupGameClearActivity extends DefaultActivity implements OnClickListener
{
	public final String 		TAG = "PopupGameClearActivity";
	private GameManager			mGameManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_game_clear);
		
		// The game item comes from the manager shared through GameApplication, so it is whatever
		// was last selected there.
		mGameManager = ((GameApplication)getApplicationContext()).getGameManager();
		GameItem gameItem = mGameManager.getGameItem();
        
		BDTextView titleBDTextView = (BDTextView)findViewById(R.id.title_BDTextView);
        // Title and name sizes depend on the language: 40 and 34 for Korean, 36 and 24 otherwise.
        if(BD.IS_KOREAN)
            titleBDTextView.changeTextSize(40);
        else
            titleBDTextView.changeTextSize(36);
        
        // Without a "time" extra the time stays empty, and the title shows an empty colored span
        // followed by a space and the clear text.
        String clearTime = "";
        if (getIntent().hasExtra("time"))
        	clearTime = getIntent().getStringExtra("time");
        
        // The time and the title text are two HTML font spans with different colors, joined by a
        // space.
        titleBDTextView.setText(Html.fromHtml(
                "<font color=#C40452>" + clearTime + "</font>" +
                " <font color=#411200>" + Game.getString(this, R.string.gameClear_title) + "</font>"));
        
		BDTextView birdName_BDTextView = (BDTextView)findViewById(R.id.birdName_BDTextView);
        if(BD.IS_KOREAN)
            birdName_BDTextView.changeTextSize(34);
        else
            birdName_BDTextView.changeTextSize(24);
        
		birdName_BDTextView.setText(gameItem.name);
        
		BDImageView bird_BDImageView = (BDImageView)findViewById(R.id.bird_BDImageView);
		// The manager turns the item's img_name into a file path, and BDImage loads the bitmap
		// from it.
		bird_BDImageView.setImageBitmap(BDImage.getBitmap(mGameManager.getPhotoPath(gameItem.img_name)));
		
		((BDTextView)findViewById(R.id.retry_BDTextView)).setText(Game.getString(this, R.string.gameClear_retry));
		((BDTextView)findViewById(R.id.home_BDTextView)).setText(Game.getString(this, R.string.gameClear_home));
		
		findViewById(R.id.retry_BDButton).setOnClickListener(this);
		findViewById(R.id.home_BDButton).setOnClickListener(this);
	}
	
	@Override
	protected void onStart()
	{
		EasyTracker.getInstance().setContext(getApplicationContext());
		super.onStart();
	}
	
	@Override
	public void onClick(View v) 
	{
		final int id = v.getId();
		
		if(id == R.id.retry_BDButton)
		{
			// Retry returns "retry" as true.
			setResult(RESULT_OK, new Intent().putExtra("retry", true));
			finish();
		}
		else if(id == R.id.home_BDButton)
		{
			// Home also returns RESULT_OK, with "retry" set to false.
			setResult(RESULT_OK, new Intent().putExtra("retry", false));
			finish();
		}
	}	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
