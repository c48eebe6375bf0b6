/*
 * Shows a time-over popup whose title, body and close labels come from string resources through
 * Game.getString. It records RESULT_OK before the user acts, and the close button ends the
 * activity. When the activity starts, it first gives the analytics tracker the application context
 * and then calls super.
 */
package com.lg.birds.game.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.common.BDButton;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.ui.framework.DefaultActivity;

public class PopupTimeOverActivity extends DefaultActivity implements View.OnClickListener {
	public final String TAG = PopupTimeOverActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_timeover);	
		
		BDTextView contentTv = (BDTextView) findViewById(R.id.title_BDTextView);
		contentTv.setText(Game.getString(this, R.string.timeOver_title));
		
		contentTv = (BDTextView) findViewById(R.id.content_BDTextView);
		contentTv.setText(Game.getString(this, R.string.timeOver_content));
		
		BDTextView closeTv = (BDTextView) findViewById(R.id.close_BDTextView);
		closeTv.setText(Game.getString(this, R.string.timeOver_close));
		
		// The result is set before the user acts, so the caller gets RESULT_OK however the
		// activity ends, by this button or by back.
		setResult(RESULT_OK);
		
		//set button event
		BDButton btn = (BDButton)findViewById(R.id.close_BDButton);
		// The button has its own listener because the activity's own onClick matches no view ids.
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		// Analytics
		EasyTracker.getInstance().setContext(getApplicationContext());
		// End Analytics
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {				
		switch(v.getId()) {
		}
	}
}
