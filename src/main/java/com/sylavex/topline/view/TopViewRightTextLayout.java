/*
 * Builds a theme-colored title bar like TopViewLayout, but with a text label on the right instead
 * of a menu icon. The constructor reads the left image, right text and title from the
 * TopViewLayout attribute set, creates the four child views and lays them out in this
 * RelativeLayout. Afterwards callers change the title, the right text and its size, and attach
 * listeners; setFinishActivity makes both the arrow and the 返回 label close the given Activity.
 */
package com.sylavex.topline.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Util;

/**
 * 带右侧文字类型的标题栏
 */
public class TopViewRightTextLayout extends RelativeLayout {

	public static final int MATCH_PARENT = RelativeLayout.LayoutParams.MATCH_PARENT;
	public static final int WARP_CONTENT = RelativeLayout.LayoutParams.WRAP_CONTENT;

	private TextView mBackText;

	private TextView mTitleView;

	public ImageView mBackImage;

	private TextView mRightMenu;

	private Context mContext;

	/**
	 * Private and never assigned here, so it stays 0.0f and setTitle uses its final 14-character
	 * branch.
	 */
	private float defaultfontSize;

	String mTitle;

	String rightText;

	int mLeftImage;

	RelativeLayout.LayoutParams mBackParams;

	RelativeLayout.LayoutParams mTitleParams;

	RelativeLayout.LayoutParams mMenuParams;

	RelativeLayout.LayoutParams mTextBackParams;

	int dp8;

	public TopViewRightTextLayout(Context context) {
		this(context, null);
	}

	public TopViewRightTextLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopViewRightTextLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		if (this.isInEditMode()) {
			return;
		}

		// Reuses TopViewLayout's attribute array: index 1 is read as the right text string, and
		// index 3 has no case, so the white-style flag has no effect here.
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.TopViewLayout, defStyle, 0);
		for (int i = 0; i < array.length(); i++) {
			int index = array.getIndex(i);
			switch (index) {
			case 1:
				rightText = array.getString(index);
				break;

			case 0:
				mLeftImage = array.getResourceId(index, -1);
				break;
			case 2:
				mTitle = array.getString(index);
				break;
			}
		}
		Resources r = getResources();

		dp8 = Util.dp2px(r, 8);

		int dp45 = Util.dp2px(r, 45);
		int dp12 = Util.dp2px(r, 12);
		int dp30 = Util.dp2px(r, 30);

		mBackImage = new ImageView(mContext);
		mTitleView = new TextView(mContext);
		mRightMenu = new TextView(mContext);
		mBackText = new TextView(mContext);

		mBackParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The right text wraps its content, unlike the fixed 45dp square used for the icon in
		// TopViewLayout.
		mMenuParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		mTextBackParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		mTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mMenuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mTextBackParams.addRule(RelativeLayout.CENTER_VERTICAL);

		mRightMenu.setPadding(dp8, 0, dp8, 0);

		mBackParams.addRule(RelativeLayout.CENTER_VERTICAL);

		mBackImage.setPadding(0, 0, dp8, 0);

		mBackText.setPadding(dp30, 0, 0, 0);

		addView(mBackImage, mBackParams);
		addView(mTitleView, mTitleParams);
		addView(mRightMenu, mMenuParams);
		addView(mBackText, mTextBackParams);
		
		// Set directly rather than through setTitle, so the attribute title is not shortened.
		mTitleView.setText(mTitle);
		mTitleView.setMaxLines(1);

		mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		mTitleView.setPadding(dp8 * 5, 0, dp8 * 5, 0);

		mRightMenu.setText(rightText);

		mRightMenu.setMaxLines(1);

		// Each setPadding replaces the earlier one, so the right text ends with 40dp on the left
		// and 12dp on the right.
		mRightMenu.setPadding(dp8 * 5, 0, dp12, 0);
		mBackText.setText("返回");

		
		mRightMenu.setMaxLines(1);
		mRightMenu.setPadding(dp8*5, 0, dp12, 0);
		
		
		// With no left-image attribute no arrow drawable is set here, unlike TopViewLayout's
		// icon_back default.
		if (mLeftImage > 0) { 
			mBackImage.setImageResource(mLeftImage); 
		}
			// Colors are fixed: theme background with a white title, label and right text.
			this.setBackgroundResource(R.color.theme_news_color); 
			mTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		   mBackText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		
		// Pixel sizes from dimension resources, applied with COMPLEX_UNIT_PX so they are not
		// scaled a second time.
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_16));
		mRightMenu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
 		int itemTextSize = getResources().getDimensionPixelSize(R.dimen.font_14);
 		mRightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemTextSize);
 		mBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
		
		
		array.recycle();
	}
	
	public void setTitle(String mTitle) {

		// 按字体缩放比例截断过长的标题
		if (!TextUtils.isEmpty(mTitle)) {
			// Limits by scale: 0.95 and 1.05 give 14, 1.15 gives 12, 1.25 gives 10, 1.35 gives 9,
			// 1.45 gives 8, anything else 14; "..." is appended after the cut.
			if (Math.abs(defaultfontSize - 0.95F) < 0.00001) {
				if (mTitle.length() > 14) {
					mTitle = mTitle.substring(0, 14) + "...";
				}
			} else if (Math.abs(defaultfontSize - 1.05F) < 0.00001) {

				if (mTitle.length() > 14) {
					mTitle = mTitle.substring(0, 14) + "...";
				}
			} else if (Math.abs(defaultfontSize - 1.15F) < 0.00001) {
				if (mTitle.length() > 12) {
					mTitle = mTitle.substring(0, 12) + "...";
				}
			} else if (Math.abs(defaultfontSize - 1.25F) < 0.00001) {
				if (mTitle.length() > 10) {
					mTitle = mTitle.substring(0, 10) + "...";
				}
			} else if (Math.abs(defaultfontSize - 1.35F) < 0.00001) {
				if (mTitle.length() > 9) {
					mTitle = mTitle.substring(0, 9) + "...";
				}
			} else if (Math.abs(defaultfontSize - 1.45F) < 0.00001) {
				if (mTitle.length() > 8) {
					mTitle = mTitle.substring(0, 8) + "...";
				}
			} else {
				if (mTitle.length() > 14) {
					mTitle = mTitle.substring(0, 14) + "...";
				}
			}

		}
		mTitleView.setText(mTitle);
	}

	public void setRightText(String text) {
		mRightMenu.setText(text);
	}
	/**
	 * Takes a dimension resource id, not a size; the resolved pixel value is applied without
	 * further scaling.
	 */
	public void setRightTextSize(int res){
		int dimensionPixelSize = getResources().getDimensionPixelSize(res);
		mRightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
	}
	public void setBackImageRes(int res) {
		mBackImage.setImageResource(res);
	}

	public void setRightMenuListener(android.view.View.OnClickListener listener) {
		// Null is ignored, keeping the listener already set.
		if (null != listener) {
			mRightMenu.setOnClickListener(listener);
		}
	}

	public void setBackOnClickListener(
			android.view.View.OnClickListener listener) {
		// Only the arrow gets this listener; use setFinishActivity to cover the label as well.
		if (null != listener) {
			mBackImage.setOnClickListener(listener);
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the right text stops taking space in the layout.
	 */
	public void setmRightMenuVisable(boolean visiabe) {
		if (visiabe) {
			mRightMenu.setVisibility(View.VISIBLE);
		} else {
			mRightMenu.setVisibility(View.GONE);
		}
	}

	/**
	 * 给返回箭头和返回俩字设置回退事件
	 * */
	public void setFinishActivity(final Activity mActivity) {
		// Each click finishes the Activity captured here, so the bar keeps a reference to it.
		mBackImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		mBackText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	}

	
}
