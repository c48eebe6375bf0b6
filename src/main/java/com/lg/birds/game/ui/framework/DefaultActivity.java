/*
 * Base activity that shows a full-screen wait overlay while a listener's data loads on an
 * AsyncTask, then passes the result to the listener on the main thread. Registering a listener or
 * calling setRefresh sets a flag, and each onResume starts a load while that flag is set; the task
 * clears it when it finishes or is cancelled. Show and hide requests are posted to a Handler that
 * switches the overlay's visibility. onDestroy cancels the task and strips drawables and child
 * views from the content tree.
 */
package com.lg.birds.game.ui.framework;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DefaultActivity extends Activity {
	final String TAG = "DefaultActivty";

	public final byte HANDLER_SHOW_DIALOG = 1;
	public final byte HANDLER_HIDE_DIALOG = 2;
	
	private InitUIAdapterAsyncTask initUIAdapterAsyncTask = null;						//async
	/**
	 * Read by onResume; set by both setOnInitUIListener overloads and by setRefresh, and cleared
	 * by the task when it finishes or is cancelled.
	 */
	private boolean isShowingInitUIDataAdpator = false;										//control flag
	protected WaitAnimationView waitAnimationView = null;
	protected OnInitUIListener onInitUIListener = null;												//initUI listener
		
	public interface OnInitUIListener {
		public Object initData();																//runs in the async task, result is passed to initUI
		public void initUI(Object object);												//called with the loaded data, or null if cancelled
	}	
	
	public void createWaitFrame() {
    	waitAnimationView = new WaitAnimationView(DefaultActivity.this);
    	waitAnimationView.setBackgroundColor(Color.TRANSPARENT);
    	
    	// addContentView layers the overlay above the existing content, so a match-parent frame
    	// covers the whole screen; it stays GONE until a show message arrives.
    	final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    	addContentView(waitAnimationView, layoutParams);
    	waitAnimationView.setVisibility(View.GONE);
    }
	
	/**
	 * Only arms the flag, so the load starts on the next onResume, or when initActivity is called
	 * directly.
	 */
	public void setOnInitUIListener(OnInitUIListener onInitUIListener, boolean background_transparent) {
		this.isShowingInitUIDataAdpator = true;
		this.onInitUIListener = onInitUIListener;
	}
	
	public void setOnInitUIListener(OnInitUIListener onInitUIListener) {
		this.isShowingInitUIDataAdpator = true;
		this.onInitUIListener = onInitUIListener;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(isShowingInitUIDataAdpator) {
			initActivity();
		}
	}
	
	
	/**
	 * Shows the wait view and starts loading the UI data in the background.
	 */
	public void initActivity() {
		// Without a listener nothing is loaded and the wait overlay stays hidden. A load that is
		// still running is kept, not started a second time.
		if (this.onInitUIListener != null && (initUIAdapterAsyncTask == null
				|| initUIAdapterAsyncTask.getStatus() != AsyncTask.Status.RUNNING)) {
			try {
				// The show request is posted, so the overlay becomes visible on a later pass of
				// the main looper, not before execute returns.
				showWaitDialog();			//show wait dialog
				initUIAdapterAsyncTask = new InitUIAdapterAsyncTask();
				initUIAdapterAsyncTask.execute();			
			} catch(Exception e) {
				initUIAdapterAsyncTask.cancel(true);
			}
		}
	}
	
	protected void onDestroy() {
		// Once cancelled, AsyncTask routes completion to onCancelled instead of onPostExecute, so
		// a late result is never delivered through initUI here.
		if(initUIAdapterAsyncTask != null) {
			initUIAdapterAsyncTask.cancel(true);
			initUIAdapterAsyncTask = null;
		}
		recursiveRecycle(findViewById(android.R.id.content));
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * Detaches drawables from the view tree and removes child views,
	 * except from adapter views.
	 */
	public void recursiveRecycle(View view) {
		if(view != null) {
			if(view.getBackground() != null) {
				view.getBackground().setCallback(null);//解除该回调函数所关联的view
				// setBackground exists from API 16; older versions need the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					view.setBackground(null);                         
				} else {
					view.setBackgroundDrawable(null);
				}  
			}  
			if(view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				// Children are cleaned before removeAllViews so each one is still reachable when
				// it is visited.
				for(int i=0;i<vg.getChildCount();i++) {
					recursiveRecycle(vg.getChildAt(i));
				}
				// AdapterView throws UnsupportedOperationException from removeAllViews, so its
				// children are recycled but left attached.
				if (!(view instanceof AdapterView))
					vg.removeAllViews();
			}
			if(view instanceof ImageView) {
				if(((ImageView)view).getDrawable() != null) {
					((ImageView)view).getDrawable().setCallback(null);
					((ImageView)view).setImageDrawable(null);
				}
			}
		}
	}
		
	public void showWaitDialog() {
		// The overlay is created lazily on the first show.
		if(waitAnimationView == null) {
			createWaitFrame();
		}
		
		handler.sendEmptyMessage(HANDLER_SHOW_DIALOG);
	}
	
	public void hideWaitDialog() {
		handler.sendEmptyMessage(HANDLER_HIDE_DIALOG);
	}
	
	public void doBackProcess() {
		finish();
	}
	
	public void setRefresh() {
		isShowingInitUIDataAdpator = true;
	}
	
	public DialogInterface.OnCancelListener waitDlgCancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialogInterface) {
			// The isCancelled check keeps a repeated dialog cancel from cancelling the task again.
			if(initUIAdapterAsyncTask != null && !initUIAdapterAsyncTask.isCancelled()) {
				initUIAdapterAsyncTask.cancel(true);
			}	
		}
	};

		
	public class InitUIAdapterAsyncTask extends AsyncTask<Void, Void, Object> {
		
		@Override
		protected Object doInBackground(Void... params) {
			// Runs on the worker thread, so initData must not touch views.
			return onInitUIListener.initData();
		}
		
		@Override
		protected void onPostExecute(Object resultObject) {
			isShowingInitUIDataAdpator = false;
			super.onPostExecute(resultObject);
			initAdapterStop();
			// Runs on the main thread; the hide message was posted just before, so the overlay
			// disappears after initUI returns.
			onInitUIListener.initUI(resultObject);
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			initAdapterStop();
			// Null tells the listener that loading was cancelled, so initUI must accept null.
			onInitUIListener.initUI(null);
		}
		
		/**
		 * Clears the loading flag and hides the wait view.
		 */
		private void initAdapterStop() {
			isShowingInitUIDataAdpator = false;
			hideWaitDialog();
		}
	}
	
	/**
	 * Hides the overlay, then forwards a new message with what set to wait and obj set to obj to
	 * the given handler.
	 */
	public void sendUIMsg(Handler handler, int wait, Object obj) {
		hideWaitDialog();
		Message msg = new Message();
		msg.what = wait;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so overlay
	 * changes run on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case HANDLER_SHOW_DIALOG:
				// The guards skip redundant visibility changes and do nothing before the overlay
				// exists.
				if(waitAnimationView != null && waitAnimationView.getVisibility() != View.VISIBLE) {
					waitAnimationView.setVisibility(View.VISIBLE);
				}				
				break;
			case HANDLER_HIDE_DIALOG:
				if(waitAnimationView != null && waitAnimationView.getVisibility() != View.GONE) {
					waitAnimationView.setVisibility(View.GONE);
				}
				
				break;
				
			default:
				break;
			}
		}
	};
	
	/**
	 * True only when the overlay exists and is VISIBLE; GONE and INVISIBLE both give false.
	 */
	public boolean isShowWait(){
		if(waitAnimationView==null){
			return false;
		}else{
			if(waitAnimationView.getVisibility()==View.VISIBLE){
				return true;
			}else{
				return false;
			}
		}
	}
}
