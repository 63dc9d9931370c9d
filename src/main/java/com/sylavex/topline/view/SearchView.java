/*
 * Builds a search box from an EditText and a search icon inside this RelativeLayout, with the text
 * field filling the width and the icon pinned to the right edge. A listener given to
 * setOnClickListener fires both when the icon is tapped and when the keyboard's search action is
 * pressed, each time with the icon as the clicked view. Callers read and write the query through
 * getEditText and setEditText, and can replace the input limits with SetFilter.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.EmojiExcludeFilter;
import com.sylavex.topline.utils.Util;

public class SearchView extends RelativeLayout {

	EditText mEditText;
	ImageView mSearchButton;
	
	RelativeLayout.LayoutParams mEditParam;
	
	RelativeLayout.LayoutParams mSearchParam;
	/**
	 * Holds the last non-null listener from setOnClickListener and is read by the editor action
	 * handler, so it stays null until that call.
	 */
	View.OnClickListener mListener;

	public SearchView(Context context) {

		// Delegates to the two-argument constructor, which is where the child views are created.
		this(context,null);
	}
	
	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		mEditText = new EditText(context);
		mSearchButton = new ImageView(context);
		mEditParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mSearchParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		mEditText.setTextColor(ContextCompat.getColor(context, R.color.content_color));
		mEditText.setHintTextColor(ContextCompat.getColor(context,R.color.secondary_title_color));
		
		
		Resources r = getResources();
		int dp6 = Util.dp2px(r, 6);

		int dp8 = Util.dp2px(r, 8);

		int dp12 = Util.dp2px(r, 12);

 		mEditText.setPadding(dp12, dp8, dp12, dp8);
		
		// Emojis are rejected and input is capped at 20 characters; SetFilter replaces this whole
		// array.
		mEditText.setFilters(new InputFilter[] {
				new EmojiExcludeFilter(), // 禁止输入标情符号
				new InputFilter.LengthFilter(20) }); // 最大输入长度
 
		
		mSearchParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mSearchParam.addRule(RelativeLayout.CENTER_VERTICAL);

		mSearchButton.setPadding(dp8, 0, dp6, 0);
		addView(mEditText, mEditParam);
		addView(mSearchButton, mSearchParam);

		mSearchButton.setImageResource(R.drawable.icon_search);
		mEditText.setMaxLines(1);
		mEditText.setBackgroundDrawable(null);

		setBackgroundResource(R.drawable.search_bg);

		mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		mEditText.setGravity(Gravity.CENTER);
		
		mEditText.setSingleLine();
		
		mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the search action is handled; returning false lets the EditText still run
				// its default handling of the action.
				if(actionId==EditorInfo.IME_ACTION_SEARCH){
					if(mListener!=null){
						mListener.onClick(mSearchButton);
					}
				}
				return false;
			}
		});
	}
	
	/*
	 * 设置输入框的位置，
	 */
	public void setEditGravity(int gravity){
		// Only exactly LEFT, RIGHT or CENTER pass; combined flags such as LEFT|CENTER_VERTICAL
		// throw.
		if(Gravity.LEFT!=gravity&&Gravity.RIGHT!=gravity&&Gravity.CENTER!=gravity){
			throw new RuntimeException("----------------gravity不在范围内");
		}
		mEditText.setGravity(gravity);
	}
	
	/**
	 * 校验输入框的位置是否在允许范围内，
	 */
	public  boolean valideteGravity(int gravity){
		// Returns true or throws; it never returns false.
		if(Gravity.LEFT!=gravity&&Gravity.RIGHT!=gravity&&Gravity.CENTER!=gravity){
			throw new RuntimeException("----------------gravity不在范围内");
		}
		return true;
	}
	
	public void setEditHintText(String text){
		mEditText.setHint(text);
	}
	
	public void SetFilter(int maxnumber){
		// Replaces every filter, so after this call emojis are accepted again and only the new
		// length limit applies.
		mEditText.setFilters(new InputFilter[] {
			     new InputFilter.LengthFilter(maxnumber) });
	}
	
	public String getEditText(){
		return mEditText.getText().toString();
	}
	public void setEditText(String str){
		mEditText.setText(str);
	}
	
	public void setTextChangedListener(TextWatcher watcher) {
		mEditText.addTextChangedListener(watcher);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// A null listener is ignored and the previous one stays in place.
		if (null != l) {
			mListener=l;
			mSearchButton.setOnClickListener(l);
		}
	}

}
