/*
 * Builds a title bar from a back arrow, a 返回 label, a centered bold title and a right-side menu
 * icon, all created in code and added to this RelativeLayout. The constructor reads the left
 * image, right image, title and white-style flag from XML attributes, lays out the children, and
 * picks colors for either a white or a theme-colored bar. Setters afterwards swap icons, title,
 * colors and click listeners; setFinishActivity wires both the arrow and the label to close an
 * Activity.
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
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Util;

public class TopViewLayout extends RelativeLayout {

	public static final int MATCH_PARENT = RelativeLayout.LayoutParams.MATCH_PARENT;
	public static final int WARP_CONTENT = RelativeLayout.LayoutParams.WRAP_CONTENT;

	private TextView mBackText;

	private TextView mTitleView;

	public ImageView mBackImage;

	private ImageView mRightMenu;

	private Context mContext;

	/**
	 * Private and not assigned in this class, so it stays 0.0f and setTitle always takes its last
	 * branch.
	 */
	private float defaultfontSize;

	String mTitle;

	int rightImage;

	int mLeftImage;

	RelativeLayout.LayoutParams mBackParams;

	RelativeLayout.LayoutParams mTitleParams;

	RelativeLayout.LayoutParams mMenuParams;

	RelativeLayout.LayoutParams mTextBackParams;

	int dp8;
	boolean topwhite; // 决定标题栏的颜色样式;

	public TopViewLayout(Context context) {
		this(context, null);
	}

	public TopViewLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// In the layout editor the constructor stops here, before any attribute is read or child
		// view created.
		if (this.isInEditMode()) {
			return;
		}

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.TopViewLayout, defStyle, 0);
		// Index 0 is the left image, 1 the right image, 2 the title and 3 the white-style flag; a
		// missing resource reads as -1, which the later > 0 checks skip.
		for (int i = 0; i < array.length(); i++) {
			int index = array.getIndex(i);
			switch (index) {
			case 1:
				rightImage = array.getResourceId(index, -1);
				break;

			case 0:
				mLeftImage = array.getResourceId(index, -1);
				break;
			case 2:
				mTitle = array.getString(index);
				break;
			case 3:
				topwhite = array.getBoolean(index, false);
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
		mRightMenu = new ImageView(mContext);
		mBackText = new TextView(mContext);

		mBackParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The menu icon gets a fixed 45dp square pinned to the right and centered vertically.
		mMenuParams = new RelativeLayout.LayoutParams(dp45, dp45);

		mTextBackParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		mTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mMenuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		mTextBackParams.addRule(RelativeLayout.CENTER_VERTICAL);

		mRightMenu.setPadding(dp8, 0, dp12, 0);

		mBackParams.addRule(RelativeLayout.CENTER_VERTICAL);

		mBackImage.setPadding(0, 0, dp8, 0);

		mBackText.setPadding(dp30, 0, 0, 0);

		addView(mBackImage, mBackParams);
		addView(mTitleView, mTitleParams);
		addView(mRightMenu, mMenuParams);
		addView(mBackText, mTextBackParams);

		// Goes through setTitle, so the attribute title is shortened the same way as later titles;
		// a null title leaves the text empty.
		setTitle(mTitle);
		mTitleView.setMaxLines(1);

		mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		// Leaves 40dp on each side of the centered title text.
		mTitleView.setPadding(dp8 * 5, 0, dp8 * 5, 0);

		mBackText.setText("返回");

		if (rightImage > 0) {
			mRightMenu.setImageResource(rightImage);
		}
		// Without a left-image attribute the default icon_back arrow is shown.
		if (mLeftImage > 0) {
			mBackImage.setImageResource(mLeftImage);
		} else {
			mBackImage.setImageResource(R.drawable.icon_back);
		}
		// The style changes the background, the back text color and the title color.
		if (topwhite) {
			this.setBackgroundResource(R.color.white);
			mBackText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
		} else {
			this.setBackgroundResource(R.color.theme_news_color);
			mBackText.setTextColor(ContextCompat.getColor(mContext,R.color.white));
		}
		// White style pairs a white background with black back text and an e_topCorlor title;
		// otherwise the theme color gets white text.
		mTitleView.setTextColor(ContextCompat.getColor(mContext, topwhite ? R.color.e_topCorlor : R.color.white));

		// Sizes come from dimension resources already in pixels, so they are applied with
		// COMPLEX_UNIT_PX to avoid being scaled again.
		int DefaultTitleZoom=getResources().getDimensionPixelSize(R.dimen.font_16);
		int DefaultTextZoom=getResources().getDimensionPixelSize(R.dimen.font_14);
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,	DefaultTitleZoom);
		mBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DefaultTextZoom);
		
		// Attribute values were copied into fields above, so the array is not read after this.
		array.recycle();
	}

	/**
	 * Takes a View visibility constant such as View.GONE and applies it to both the arrow and the
	 * label.
	 */
	public void setSetBackTextGONE(int gone) {
		mBackImage.setVisibility(gone);
		mBackText.setVisibility(gone);
	}

	public void setTitle(String mTitle) {

		// 按字体缩放比例截断过长的标题
		if (!TextUtils.isEmpty(mTitle)) {
			// Each scale maps to a character limit (0.95 and 1.05 to 14, 1.15 to 12, 1.25 to 10,
			// 1.35 to 9, 1.45 to 8, anything else 14); a 20-character title under the 14 limit
			// becomes its first 14 characters plus "...".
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

	public void setRightMenuRes(int res) {
		mRightMenu.setImageResource(res);
	}

	public void setBackImageRes(int res) {
		mBackImage.setImageResource(res);
	}

	/**
	 * Null is ignored, keeping any listener already set.
	 */
	public void setRightMenuListener(android.view.View.OnClickListener listener) {
		if (null != listener) {
			mRightMenu.setOnClickListener(listener);
		}
	}

	public void setBackOnClickListener(
			android.view.View.OnClickListener listener) {
		// Only the arrow gets this listener; setBackImage and setFinishActivity cover the label
		// too.
		if (null != listener) {
			mBackImage.setOnClickListener(listener);
		}
	}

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

	/**
	 * Unlike setBackOnClickListener, a null listener is passed through and clears the listener on
	 * both the arrow and the label.
	 */
	public void setBackImage(android.view.View.OnClickListener listener) {
		mBackImage.setOnClickListener(listener);
		mBackText.setOnClickListener(listener);
	}
	
	/**
	 * 切换标题栏为白色背景或主题色背景
	 * @param iswhite 是否切换为白色背景
	 */
	public void setThemeColorWhite(boolean iswhite) {
		// Only the background and title color change; the back label keeps the color the
		// constructor gave it.
		if (iswhite == false) {
			setBackgroundResource(R.color.theme_news_color);
			mTitleView.setTextColor(AppUtils.getColor(R.color.white));
		} else {
			setBackgroundResource(R.color.white);
			mTitleView.setTextColor(AppUtils.getColor(R.color.e_topCorlor));
		}
	}
	
	/**
	 * 设置标题栏标题居左时的左边距
	 * @param leftPadding
	 */
	public void setLeftPadding(int leftPadding) {   
		// The left value is used as raw pixels, and the right padding becomes a fixed 40 pixels,
		// replacing the 40dp set in the constructor.
		mTitleView.setPadding(leftPadding, 0, 40, 0);
	}
	
}
