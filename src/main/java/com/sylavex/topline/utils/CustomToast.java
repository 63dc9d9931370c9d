/*
 * Shows toast messages centered on screen, mostly through one shared Toast kept in a static field.
 * The showToast overloads resolve a string resource if given one and take the application context.
 * They then hand the work to AppUtils.runOnUIThread, where the shared toast either gets new text
 * or is created on first use. The MultipleClicks variants cancel the current toast and build a
 * fresh one on each call. showToastOnTop builds its own toast and leaves the shared one alone.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.update.AppUtils;

public class CustomToast {
	/**
	 * Shared by all methods except showToastOnTop; the first showToast call or any MultipleClicks
	 * call creates it.
	 */
	private static Toast mToast;
	
	public static void showToast(String text) {
		showToast(ContextApplicationLike.mContext, text, Toast.LENGTH_SHORT);
	}

	public static void showToastLong(String text) {
		showToast(ContextApplicationLike.mContext, text, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, String stringId) {
		showToast(context, stringId, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int stringId) {
		showToast(context, stringId, Toast.LENGTH_SHORT);
	}

	public static void showToast(final Context context, final String text, final int duration) {
		// The application context is used so that the long-lived static toast is not tied to a
		// short-lived caller context.
		final Context appContext = context.getApplicationContext();
		AppUtils.runOnUIThread(new Runnable() {
			public void run() {
				// Reuse keeps the first duration: later calls change only the text, so a toast
				// first made short stays short even when showToastLong asks for long.
				if (mToast != null) {
					mToast.setText(text);
				} else {
					mToast = Toast.makeText(appContext, text, duration);
				}
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
			}
		});
	}

	private static Handler mHandler = new Handler(Looper.getMainLooper());
	private static Runnable cancelToastTask = new Runnable() {
		@Override
		public void run() {
			mToast.cancel();
		}
	};

	Context appContext = ContextApplicationLike.mContext;

	/**
	 * Resolves the resource id to text first, then shares the text overload's reuse and UI-thread
	 * path.
	 */
	public static void showToast(Context context, int stringId, int duration) {
		final String text = context.getResources().getString(stringId);
		showToast(context, text, duration);
	}
	
	//添加判断是否当前已经存在Toast
	public static void showToastMultipleClicksShort(String text)
	{
		// Cancelling before replacing hides the previous message at once, so rapid taps show only
		// the latest text rather than a queue of toasts.
		if(mToast!=null)
		{
			mToast.cancel();
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
		else
		{
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}
	//添加判断是否当前已经存在Toast
	public static void showToastMultipleClicks(String text)
	{
		if(mToast!=null)
		{
			mToast.cancel();
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
		else
		{
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}

	public static void showToastLongMultipleClicks(String text)
	{
		if(mToast!=null)
		{
			mToast.cancel();
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_LONG);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
		else
		{
			mToast=Toast.makeText(ContextApplicationLike.mContext, text, Toast.LENGTH_LONG);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}

public static void showToastOnThread(final String text) {
	AppUtils.runOnUIThread(new Runnable() {
		@Override
		public void run() {
			CustomToast.showToast(text);
		}
	});

}

	public static void showToastOnTop(Activity activity, String text) {
	    int h = activity.getWindowManager().getDefaultDisplay().getHeight();
	    // For example, on a display 1920 pixels high the toast sits 320 pixels below the top edge.
	    int toastYOffset = h / 6;
	    // This local variable shadows the shared field, so no other method reuses or cancels this
	    // toast.
	    Toast mToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
	    mToast.setGravity(Gravity.TOP, 0, toastYOffset);
	    mToast.show();
	}
}
