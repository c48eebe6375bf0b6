/*
 * Activity that runs one timed sliding-puzzle round on the current GameItem's photo, with a voice
 * clip and links to app stores. onCreate takes the item from GameManager, builds PuzzleLayout from
 * its image and piece count, and prepares the MediaPlayer from its sound file. The start button's
 * label is the game state: onClick compares it against the start, stop and restart strings. A
 * Timer thread counts seconds and posts to mHandler, which updates the clock or opens the
 * time-over popup. On puzzle completion or time-over the elapsed time is saved when it beats the
 * stored game_score, and popup results return through onActivityResult to restart, finish or open
 * a store.
 */
package com.lg.birds.game.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.lg.birds.game.R;
import com.lg.birds.game.application.GameApplication;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDButton;
import com.lg.birds.game.common.BDFile;
import com.lg.birds.game.common.BDImage;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.common.BDSmartLayout;
import com.lg.birds.game.common.BDTextView;
import com.lg.birds.game.core.Game;
import com.lg.birds.game.core.GameManager;
import com.lg.birds.game.core.common.GameItem;
import com.lg.birds.game.ui.control.PuzzleLayout;
import com.lg.birds.game.ui.framework.DefaultActivity;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BirdGameActivity extends DefaultActivity implements View.OnClickListener, PuzzleLayout.IPuzzleListener {

	public final String TAG = "BirdGameActivity";
	private GameManager mGameManager;
	private GameItem	mGameItem;
	
	/**
	 * Request codes let onActivityResult tell which popup returned; REQUEST_PUZZLE_CLEAR and
	 * HANDLER_GAME_TIME_VIEW share 1000 but go to separate dispatchers.
	 */
	private final int REQUEST_PUZZLE_CLEAR		= 1000;
	private final int REQUEST_MARKET_LITE 		= 1001;
	private final int REQUEST_MARKET_PRO 		= 1002;
	private final int REQUEST_TIME_OVER 		= 1003;
	private MediaPlayer mPlayer;
	private BDButton mSoundButton;
	/**
	 * Set by onStop only when the clip was playing, so onStart resumes what the stop paused and
	 * never a clip the user paused.
	 */
	private boolean mSoundPausedByStop;
	
	private PuzzleLayout mPuzzleLayout = null;
	private BDTextView mGameScore_BDTextView = null;
	/**
	 * Stays null until the first startGame and is then reused, because the single gameTimerTask
	 * can only be scheduled once.
	 */
	private Timer mGameTimer = null;
	private BDTextView mGameStateBDTextView = null;
	/**
	 * Runs every second on the Timer's own thread and counts only while the puzzle is in play and
	 * not paused, so pausing freezes the clock; the view update is posted to mHandler because
	 * views must be touched on the main thread.
	 */
	TimerTask gameTimerTask = new TimerTask(){

		@Override
		public void run() {
			if(!mPuzzleLayout.mIsPause && mPuzzleLayout.mIsGamePlay){
				mPlaySec++;
				// Carries seconds into minutes, e.g. 2:59 ticks to sec 60, giving min 3 and sec 0.
				mPlayMin += mPlaySec/60;
				mPlaySec = mPlaySec%60;
				mHandler.sendEmptyMessage(HANDLER_GAME_TIME_VIEW);
			}

		}
	};
	
	/**
	 * Elapsed play time; startGame sets mPlaySec to -1 so the next tick shows 00:00.
	 */
	private int mPlayMin;
	private int mPlaySec;
	
	final int HANDLER_GAME_TIME_VIEW = 1000;

	/**
	 * Picks the intent action in gotoAppStore; only LGUPLUS differs from the rest.
	 */
	private enum StoreType {
		LGUPLUS, LGSMARTWORLD, GOOGLEPLAY
	}

	/**
	 * A null url does nothing; LGUPLUS uses its own action string and the other types ACTION_VIEW.
	 */
	private void gotoAppStore(StoreType storeType, String url) {
		if (url != null) {
			Intent mLaunchIntent;
			if (storeType == StoreType.LGUPLUS) {
				mLaunchIntent = new Intent("ozstore.external.linked",
						Uri.parse(url));
			} else {
				mLaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			}

			// With no activity able to handle the intent, the press simply does nothing.
			try {
				startActivity(mLaunchIntent);
			} catch (ActivityNotFoundException e) {
			}
		}
	} // gotoAppStore
	
	/**
	 * Built with the no-argument constructor while the activity is created, so it handles messages
	 * on the main thread.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_GAME_TIME_VIEW:
				// Skips a tick handled after startGame reset the counter but before the next tick
				// ran.
				if(mPlaySec == -1)
					return;
				// Time-over fires one tick past an hour: 60:00 is still shown, and at min 60, sec
				// 1 the timer is cancelled, so the display stays at 60:00.
				if(mPlayMin >= 60 && mPlaySec == 1){
					mGameTimer.cancel();
					doShowTimeOver();
				}else{
					mGameScore_BDTextView.setText(String.format("%02d:%02d", mPlayMin, mPlaySec));
				}
				return;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bird_game);
		
		// set market link
		if(BD.IS_KOREAN){
			BD.LITE_LG_SMARTWORLD_URL = "http://kr.lgworld.com/ui/p.dev?i=PAP000009985";
			BD.PRO_LG_SMARTWORLD_URL = "http://kr.lgworld.com/ui/p.dev?i=PAP000010026";
			
			BD.LITE_GOOGLEPLAY_URL = "https://play.google.com/store/apps/details?id=com.lg.birds.lite.ko";
			BD.PRO_GOOGLEPLAY_URL = "https://play.google.com/store/apps/details?id=com.lg.birds.full.ko";
		}else{
			BD.LITE_LG_SMARTWORLD_URL = "PID13060405963";
			BD.PRO_LG_SMARTWORLD_URL = "PID13060405961";
			
			BD.LITE_GOOGLEPLAY_URL = "https://play.google.com/store/apps/details?id=com.lg.birds.lite.ko";
			BD.PRO_GOOGLEPLAY_URL = "https://play.google.com/store/apps/details?id=com.lg.birds.full.ko";
		}
		
		mGameScore_BDTextView = (BDTextView)findViewById(R.id.gameScore_BDTextView);
		
		// Requires the application object to be the common GameApplication, which the en subclass
		// satisfies.
		mGameManager = ((GameApplication)getApplicationContext()).getGameManager();
		mGameItem = mGameManager.getGameItem();

		// All views, the puzzle and the player are set up only when GameManager has a current
		// item.
		if(mGameItem != null)
		{
			BDTextView titleTextView = (BDTextView)findViewById(R.id.birdName_BDTextView);
			titleTextView.setText(mGameItem.name);
			
			int realTextWidthInPx = titleTextView.getTextWidth();
			int textViewWidthInPx = (int)BDSmartLayout.getResize(this, 360.0F);
			BDLog.i(TAG, "realTextWidthInPx: " + realTextWidthInPx + ", textViewWidthInPx: " + textViewWidthInPx);
			// A title wider than 360 units, scaled by BDSmartLayout.getResize, is shrunk to text
			// size 26.
			if(realTextWidthInPx > textViewWidthInPx)
			{
				titleTextView.changeTextSize(26);
			}
			
			mGameStateBDTextView = (BDTextView)findViewById(R.id.gameStart_BDTextView);
			// This label holds the game state that onClick reads back.
			mGameStateBDTextView.setText(Game.getString(this, R.string.game_start));
			
			((BDTextView)findViewById(R.id.close_BDTextView)).setText(Game.getString(this, R.string.game_close));
			
			findViewById(R.id.gameStart_BDButton).setOnClickListener(this);		
			findViewById(R.id.close_BDButton).setOnClickListener(this);
			
				mPuzzleLayout = (PuzzleLayout)findViewById(R.id.puzzleLayout);
				BDLog.d(TAG, "mGameItem.img_name=" + mGameItem.img_name);
				Bitmap bit = BDImage.getBitmap(mGameManager.getPhotoPath(mGameItem.img_name));
				// Piece count defaults to 3; a "puzzle_number" extra adds 2, so 1 gives 3 and 0
				// gives 2.
				int nPuzzle = 3;
				if(getIntent().hasExtra("puzzle_number")){
					nPuzzle = getIntent().getIntExtra("puzzle_number", 0) + 2;
				}
				mPuzzleLayout.setPuzzle(bit, nPuzzle, this);
				// The bitmap is recycled as soon as setPuzzle returns, so it cannot be drawn from
				// afterwards.
				bit.recycle();
			// Only the current language's bottom menu is shown; only the Korean one has a story
			// button.
			findViewById(R.id.ko_bottom_menu_layout).setVisibility((BD.IS_KOREAN) ? View.VISIBLE : View.INVISIBLE);
			findViewById(R.id.en_bottom_menu_layout).setVisibility((!BD.IS_KOREAN) ? View.VISIBLE : View.INVISIBLE);
			
			if(BD.IS_KOREAN)
			{
				findViewById(R.id.menu_story_ko_button).setOnClickListener(this);
				mSoundButton = (BDButton)findViewById(R.id.menu_sound_ko_button);
				findViewById(R.id.menu_hint_ko_button).setOnClickListener(this);
				findViewById(R.id.menu_lite_ko_button).setOnClickListener(this);
				findViewById(R.id.menu_pro_ko_button).setOnClickListener(this);
			}
			else
			{
				mSoundButton = (BDButton)findViewById(R.id.menu_sound_en_button);
				findViewById(R.id.menu_hint_en_button).setOnClickListener(this);
				findViewById(R.id.menu_lite_en_button).setOnClickListener(this);
				findViewById(R.id.menu_pro_en_button).setOnClickListener(this);
			}
			mSoundButton.setOnClickListener(this);
			mSoundPausedByStop = false;
			mPlayer = new MediaPlayer();
			// When the clip ends, the button goes back to the voice icon, matching the paused
			// state in onClick.
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					if(BD.IS_KOREAN)
					{ mSoundButton.setImage(R.drawable.menu_kr2_vioce_n, R.drawable.menu_kr2_vioce_p, 0); }
					else
					{ mSoundButton.setImage(R.drawable.menu_en2_vioce_n, R.drawable.menu_en2_vioce_p, 0); }
				}
			});
			// A sound file that does not exist leaves the player unprepared; every failure below
			// is only logged and the activity carries on without sound.
			try {
				String path = mGameManager.getSoundPath(mGameItem.sound);
				BDLog.i(TAG, "sound path: " + path + ", isfile: " + BDFile.isFile(path));
				if(BDFile.isFile(path))
				{
					FileInputStream fis = new FileInputStream(path);
					try {
						FileDescriptor fd = fis.getFD();
						mPlayer.setDataSource(fd);
						mPlayer.prepare();
					} finally {
						if(fis != null){
							try {
								fis.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onDestroy() {
		BDLog.i(TAG, "onDestroy");
		// stop is called only on a playing clip, but release always runs; the task and timer are
		// both cancelled, and purge drops cancelled tasks from the timer's queue.
		if(mPlayer.isPlaying())
		{
			mPlayer.stop();
		}
		mPlayer.release();
		gameTimerTask.cancel();
		if(mGameTimer != null)
		{
			mGameTimer.cancel();
			mGameTimer.purge();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		BDLog.i(TAG, "onStart");
		EasyTracker.getInstance().activityStart(this);
		
		// Resumes only playback that onStop paused.
		if(mSoundPausedByStop)
		{
			mPlayer.start();
			mSoundPausedByStop = false;
		}
		
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		BDLog.i(TAG, "onStop");
		EasyTracker.getInstance().activityStop(this);
		
		// Remembers that the stop paused the clip so onStart can resume it.
		if(mPlayer.isPlaying())
		{
			mSoundPausedByStop = true;
			mPlayer.pause();
		}
		
		super.onStop();
	}

	/**
	 * Resets the clock and shuffles; it is also the retry path after a cleared puzzle, where the
	 * existing timer keeps running and just resumes counting.
	 */
	private void startGame()
	{
		mGameScore_BDTextView.setText("00:00");
		mGameStateBDTextView.setText(Game.getString(this, R.string.game_stop));
		mPlayMin = mPlaySec = 0;
		// The -1 overrides the 0 just set, so the first tick yields 00:00.
		mPlaySec = -1;
		mPuzzleLayout.shufflePuzzle();
		if(mGameTimer == null)
		{
			mGameTimer = new Timer();
			mGameTimer.schedule(gameTimerTask, 0, 1000);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The button cycles start to stop, stop to restart, restart to stop; stop and restart only
		// toggle mPuzzleLayout.mIsPause, which the timer task reads.
		if(id == R.id.gameStart_BDButton){
			if(Game.getString(this, R.string.game_start).equals(mGameStateBDTextView.getText().toString()))
			{
				// start button
				startGame();
			}
			else if(Game.getString(this, R.string.game_stop).equals(mGameStateBDTextView.getText().toString()))
			{
				// stop button
				mPuzzleLayout.mIsPause = true;
				mGameStateBDTextView.setText(Game.getString(this, R.string.game_restart));
			}
			else if(Game.getString(this, R.string.game_restart).equals(mGameStateBDTextView.getText().toString()))
			{
				// restart button
				mGameStateBDTextView.setText(Game.getString(this, R.string.game_stop));
				mPuzzleLayout.mIsPause = false;
			}
		}else if(id == R.id.close_BDButton){
			finish();
		}else if(id == R.id.menu_story_ko_button){
			startActivity(new Intent(this, PopupStoryActivity.class));
		}else if(id == R.id.menu_sound_ko_button || id == R.id.menu_sound_en_button){
			// The icon shows what the next press does: a pause icon while playing, the voice icon
			// while paused.
			if(mPlayer.isPlaying())
			{
				mPlayer.pause();
				if(BD.IS_KOREAN)
				{ mSoundButton.setImage(R.drawable.menu_kr2_vioce_n, R.drawable.menu_kr2_vioce_p, 0); }
				else
				{ mSoundButton.setImage(R.drawable.menu_en2_vioce_n, R.drawable.menu_en2_vioce_p, 0); }
			}
			else
			{
				mPlayer.start();
				if(BD.IS_KOREAN)
				{ mSoundButton.setImage(R.drawable.menu_kr2_pause_n, R.drawable.menu_kr2_pause_p, 0); }
				else
				{ mSoundButton.setImage(R.drawable.menu_en2_pause_n, R.drawable.menu_en2_pause_p, 0); }
			}
		}else if(id == R.id.menu_hint_ko_button || id == R.id.menu_hint_en_button){
			// Hints are given only while a round is in play.
			if(mPuzzleLayout.mIsGamePlay){
				mPuzzleLayout.showHint();
			}
		}else if(id == R.id.menu_lite_ko_button || id == R.id.menu_lite_en_button){
			// Lite and pro open the same popup; only the request code decides which URLs
			// onActivityResult uses.
			startActivityForResult(new Intent(this, PopupMarketActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), REQUEST_MARKET_LITE);
		}else if(id == R.id.menu_pro_ko_button || id == R.id.menu_pro_en_button){
			startActivityForResult(new Intent(this, PopupMarketActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), REQUEST_MARKET_PRO);
		} 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The clear popup's "retry" extra restarts on true and finishes on false. The market
		// popups pick the store from their "uplus" or "smartworld" extra, else Google Play. A
		// confirmed time-over finishes the activity.
		switch(requestCode)
		{
		case REQUEST_PUZZLE_CLEAR:
			if(resultCode == RESULT_OK && data.hasExtra("retry")){
				if(data.getBooleanExtra("retry", true))
					startGame();
				else{
					finish();
				}
			}
			break;
		case REQUEST_MARKET_LITE:
			if(resultCode == RESULT_OK){
				if(data.hasExtra("uplus"))
					gotoAppStore(StoreType.LGUPLUS, BD.LITE_LG_UPLUS_URL);
				else if(data.hasExtra("smartworld")){
					// Korean builds open the SmartWorld URL directly; others pass the app ID to
					// gotoSmartWorld.
					if(BD.IS_KOREAN)
						gotoAppStore(StoreType.LGSMARTWORLD, BD.LITE_LG_SMARTWORLD_URL);
					else
						gotoSmartWorld(BD.LITE_LG_SMARTWORLD_URL);
				}
				else{
					gotoAppStore(StoreType.GOOGLEPLAY, BD.LITE_GOOGLEPLAY_URL);
				}
			}
			break;
		case REQUEST_MARKET_PRO:
			if(resultCode == RESULT_OK){
				if(data.hasExtra("uplus"))
					gotoAppStore(StoreType.LGUPLUS, BD.PRO_LG_UPLUS_URL);
				else if(data.hasExtra("smartworld")){
					if(BD.IS_KOREAN)
						gotoAppStore(StoreType.LGSMARTWORLD, BD.PRO_LG_SMARTWORLD_URL);
					else
						gotoSmartWorld(BD.PRO_LG_SMARTWORLD_URL);
				}
				else{
					gotoAppStore(StoreType.GOOGLEPLAY, BD.PRO_GOOGLEPLAY_URL);
				}
			}
			break;
		case REQUEST_TIME_OVER:
			if(resultCode == RESULT_OK){
				finish();
			}
			
		// REQUEST_TIME_OVER falls through to here, which only breaks.
		default:
			break;
		}
	}
	
	@Override
	public void PuzzleOnCompleted() {
		mPuzzleLayout.mIsPause = true;
		
		startActivityForResult(new Intent(this, PopupGameClearActivity.class).putExtra("time", mGameScore_BDTextView.getText().toString()), REQUEST_PUZZLE_CLEAR);
		if(isHighScore()){
			setResult(RESULT_OK);
			mGameManager.updateGameTime(mGameScore_BDTextView.getText().toString());
		}
	
	}
	
	/**
	 * Returns true when there is no stored score. "h:m:s" and "m:s" are parsed; any other shape,
	 * or a failed parse, leaves the remaining parts 0. For example, "01:30" is 90 s: a play of
	 * 1:29 (89 s) is a new best, while 1:30 is not, so ties lose.
	 */
	private boolean isHighScore(){
		boolean isHighScore = true;
		if(mGameItem.game_score != null && mGameItem.game_score.length()>0){
			String[] time = mGameItem.game_score.split(":");
			int hour=0, min=0, sec=0;
			
			if(time.length == 3){
				try{
					hour = Integer.parseInt(time[0]);
					min = Integer.parseInt(time[1]);
					sec = Integer.parseInt(time[2]);
				}
				catch(NumberFormatException e){
					e.printStackTrace();
				}
			}else if(time.length == 2){
				try{
					min = Integer.parseInt(time[0]);
					sec = Integer.parseInt(time[1]);
				}
				catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
			
			long totalSecond = min*60 + sec + hour*60*60;
			// Compares the counters, not the displayed text.
			long totalPlaySecond = mPlaySec + mPlayMin*60;
			if(totalPlaySecond >= totalSecond){
				isHighScore = false;
			}
		}
		return isHighScore;
	}
	
	private void doShowTimeOver(){
		// Called from mHandler once the hour limit passes; the elapsed time is saved first if it
		// beats the stored one, then the time-over popup opens.
		if(isHighScore()){
			setResult(RESULT_OK);
			mGameManager.updateGameTime(mGameScore_BDTextView.getText().toString());
		}
		startActivityForResult(new Intent(this, PopupTimeOverActivity.class), REQUEST_TIME_OVER);
	}
	
	/**
	 * When the store app is missing, its website opens in a browser. Otherwise a broadcast to its
	 * receiver requests the detail page for appId.
	 */
	private void gotoSmartWorld(String appId){
		
		boolean installSmartWorld = checkLGWorldInstalled();

		if (!installSmartWorld) {

			Uri mUri = Uri.parse("http://www.lgworld.com");
			Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
			startActivity(intent);

		} else {

			Intent intent = new Intent("com.lge.lgworld.intent.action.VIEW");
			intent.setClassName("com.lge.lgworld", "com.lge.lgworld.LGReceiver");
			intent.putExtra("lgworld.receiver", "LGSW_INVOKE_DETAIL");

			intent.putExtra("APP_PID", appId);
	

			sendBroadcast(intent);
		}
	}
	
	/**
	 * Scans every installed application and stops at the first whose package name matches
	 * LGWorld_pkg_name.
	 */
	protected boolean checkLGWorldInstalled() {

		String LGWorld_pkg_name = "com.lge.lgworld";
		List<ApplicationInfo> aIsdApp = getPackageManager()
				.getInstalledApplications(0);
		boolean LGWorldInstalled = false;
		for (int j = 0; j < aIsdApp.size(); j++) {
			if (LGWorld_pkg_name.equals(aIsdApp.get(j).packageName)) {
				LGWorldInstalled = true;
				break;
			}
		}

		return LGWorldInstalled;
	}

}
