/*
 * Full-size overlay inflated from lib_wait_layout that consumes every touch, so views beneath it
 * cannot be pressed while it is shown. It can also switch itself between VISIBLE and INVISIBLE
 * through its own Handler, so requests posted from other threads are applied on the looper it was
 * created on.
 */
package com.lg.birds.game.ui.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lg.birds.game.R;

public class WaitAnimationView extends LinearLayout implements View.OnTouchListener {

	private final int MESSAGE_VISIBLE = 1;
	private final int MESSAGE_INVISIBLE = 2;
	private ProgressBar progressBar = null;
	
	public WaitAnimationView(Context context) {
		super(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.lib_wait_layout, this, true);	
	
		// Returning true from onTouch consumes each event, blocking touches to the views
		// underneath.
		this.setOnTouchListener(this);
	}
	
	public boolean startAnimation() {
		// Always returns true; the visibility change happens later, when the posted message is
		// handled.
		handler.sendEmptyMessage(MESSAGE_VISIBLE);
		return true;
	}
	
	public boolean stopAnimation() {
		handler.sendEmptyMessage(MESSAGE_INVISIBLE);
		return true;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case MESSAGE_VISIBLE: {
				WaitAnimationView.this.setVisibility(View.VISIBLE);		
				break;
			}
			case MESSAGE_INVISIBLE: {			
				WaitAnimationView.this.setVisibility(View.INVISIBLE);
				break;
			}
			}			
		}
	};
}
