/*
 * Image view that always measures itself as a square, ignoring the parent's measure specs. The
 * side is fixed once at construction to one third of the screen width less a 4 dp margin, so three
 * views fit across a row.
 */
package com.sylavex.topline.utils.photopicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylavex.topline.utils.photopicker.utils.OtherUtils;

public class SquareImageView extends ImageView{
	Context mContext;
	int mWidth;
	
	public SquareImageView(Context context){
		this(context, null);
	}
	
	public SquareImageView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.mContext=context;
        // Integer division truncates. For example, a 1080 px screen where 4 dp converts to 12 px
        // gives (1080 - 12) / 3 = 356 px.
        mWidth = (OtherUtils.getWidthInPx(mContext)- OtherUtils.dip2px(mContext,4.0F))/ 3;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

			setMeasuredDimension(mWidth, mWidth);//设置正方形

	}

}
