/*
 * A ListView that can refuse to scroll and that drops a tap when the finger lifts over a different
 * row from the one it went down on. After setScrollEnable(false), dispatchTouchEvent swallows
 * every move event.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollListView extends ListView
{
	private boolean mIsScroll = true;
	private int mPosition;
	public ScrollListView(Context context) {
		super(context);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollListView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollEnable(boolean pIsScroll)
	{
		mIsScroll = pIsScroll;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

		if(action == MotionEvent.ACTION_MOVE && mIsScroll == false)
		{
			return true;
		}
		if(action == MotionEvent.ACTION_DOWN)
		{
			// Remembers the row under the first touch, which is INVALID_POSITION when the touch is
			// outside every row.
			mPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
			return super.dispatchTouchEvent(ev);
		}
		if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			int position = pointToPosition((int)ev.getX(), (int)ev.getY());
			// Example: down on row 1 and up on row 2 clears the pressed state and consumes the
			// event, so no click fires.
			if(position != mPosition)
			{
				setPressed(false);
				invalidate();
				return true;
			}
			return super.dispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
