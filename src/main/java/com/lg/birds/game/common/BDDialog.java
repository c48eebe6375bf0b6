package com.lg.birds.game.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time, shown and hidden from anywhere on the main thread.
 */
public class BDDialog
{
	private static ProgressDialog	sProgressDialog	= null;

	/**
	 * Closes a dialog that is still open before showing the new one.
	 */
	public static void showProgressDialog(Context context, String title, String message, boolean indeterminate, boolean cancelable)
	{
		hideProgressDialog();
		sProgressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	/**
	 * Does nothing when no dialog is shown.
	 */
	public static void hideProgressDialog()
	{
		if (sProgressDialog != null)
		{
			if (sProgressDialog.isShowing())
				sProgressDialog.dismiss();
			sProgressDialog = null;
		}
	}
}
