package com.lg.birds.game.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText that tells one listener when the keyboard is probably gone and when the line count
 * changes. Focus loss, Done and Back each report on their own, so one dismissal can be reported
 * more than once.
 */
public class BDEditText extends EditText
{
	//-----------------------------------
	//
	// interface defination
	//
	//-----------------------------------
	public interface IBDEditTextListener
	{
		abstract void onKeyboardHided(BDEditText view, boolean fromActionButton);

		abstract void onLineCountChanged(BDEditText e, int lines);
	}

	//-----------------------------------
	//
	// private variables
	//
	//-----------------------------------
	private IBDEditTextListener	Listener	= null;
	private int					mLineCnt;

	//-----------------------------------
	//
	// constructor
	//
	//-----------------------------------
	public BDEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// getTextSize() is in pixels, so the size is rescaled in pixels.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(context, getTextSize()));
	}

	public BDEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BDSmartLayout.getResize(context, getTextSize()));
	}

	public BDEditText(Context context)
	{
		this(context, null);
	}

	//-----------------------------------
	//
	// Override Methods
	//
	//-----------------------------------

	/**
	 * this method occurs when focus change, 키보드가 셋팅된 경우는 키보드가 사라지는 경우에 호출되며, 이 때에
	 * listener 의 onKeyboardHided 를 호출합니다. 이 edittext 를 여러개 사용하는 경우라면 몇번째 edittext 가
	 * 호출된 것인지 구분이 필요해지므로, 이 경우라면 edittext 에 각각 리스너를 부여해야 합니다.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		if (!focused)
		{
			if (Listener != null)
				Listener.onKeyboardHided(this, false);
		}
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	/**
	 * keypad Action이 있을 경우 ( suggest, done, ...). keypad 의 action button 이 눌러졌다면
	 * back key 와 마찬가지로 keyboard 가 사라지게 되므로, 이 때에 호출할 onKeyboardHided 에서는 인자로 action
	 * code를 주어서 실제 Action 버튼이 눌러졌는지, back 버튼으로 키패드만 descard 되었는지를 알 수 있게 합니다.
	 */
	@Override
	public void onEditorAction(int actionCode)
	{
		if (actionCode == EditorInfo.IME_ACTION_DONE)
		{
			if (Listener != null)
				Listener.onKeyboardHided(this, true);
		}
		super.onEditorAction(actionCode);
	}

	/**
	 * key 처리발을 위해 override 합니다. keyboard 가 descard 되는 경우를 받기 위함입니다.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Runs before the IME, so Back is seen even though the keyboard uses it to close. Checking
		// only ACTION_UP gives one report per press.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (Listener != null)
				Listener.onKeyboardHided(this, false);
		}
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * Notifies the listener when the number of lines changes.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		// mLineCnt starts at 0, so the listener fires only when the count differs from the last
		// one reported.
		if (mLineCnt != getLineCount())
		{
			mLineCnt = getLineCount();
			if (Listener != null)
				Listener.onLineCountChanged(this, mLineCnt);
		}
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}

	//-----------------------------------
	//
	// public methods
	//
	//-----------------------------------

	public void setListener(IBDEditTextListener listener)
	{
		Listener = listener;
	}

	/**
	 * 현재 edittext 가 포커스를 가지고 있다면 키보드를 없앱니다.
	 */
	public void hideKeyboard()
	{
		InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
	}
}
