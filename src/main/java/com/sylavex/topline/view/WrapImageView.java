/*
 * An ImageView that resets its background to the load_image drawable whenever it is removed from a
 * window, so if it is attached again it shows that drawable until its background is changed.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylavex.topline.R;

public class WrapImageView extends ImageView {

	public WrapImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrapImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapImageView(Context context) {
		super(context);
	}

	@Override
	protected void onDetachedFromWindow() { // 控件从窗口移除时调用
		super.onDetachedFromWindow();
		this.setBackgroundResource(R.drawable.load_image);
		
	}
	
}
