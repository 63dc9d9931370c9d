/*
 * EditText that regroups its content into blocks of four characters separated by spaces on every
 * change, then restores a sensible cursor position. The listener strips all spaces, rebuilds the
 * grouped string and writes it back with setText. Because setText fires onTextChanged again, isRun
 * alternates so that the nested call returns at once.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class BandCardEditText extends EditText {
    // flag判断要不要执行onTextChanged方法内的东西
    private boolean isRun = false;
    // 格式化后的文字内容
    private String formattedText = "";

    public BandCardEditText(Context context) {
        super(context);
        setBankCardTypeOn();
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBankCardTypeOn();
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBankCardTypeOn();
    }

    /**
     * description：设置银行卡样式
     */
    private void setBankCardTypeOn() {

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This branch is the re-entrant call caused by the setText below. Clearing the
                // flag here lets the next real user edit be formatted.
                if(isRun){
                    isRun = false;
                    return;
                }
                isRun = true;

                /**
                 * description：插入空格，构成银行卡格式
                 */
                formattedText = "";// 置空当前的字符串
                // 将中间的空格用""来替代
                String c = charSequence.toString().replace(" ", "");
                // 然后将字符串循环，每四个数字加一个空格
                int index = 0;
                // The strict comparison avoids a trailing space. For example, 12345678 becomes
                // 1234 5678, and 123456789 becomes 1234 5678 9.
                while (index + 4 < c.length()) {
                    formattedText += c.substring(index, index + 4) + " ";
                    index += 4;
                }
                formattedText += c.substring(index, c.length());
                // Read before setText, which resets the cursor.
                int position = getSelectionStart();// 记录光标位置

                BandCardEditText.this.setText(formattedText);
                try {
                    // On an insertion that leaves the cursor at a multiple of 5, a space has just
                    // been added before it. For example, typing the fifth digit of 12345 gives
                    // position 5 and text 1234 5, so the cursor moves to 6.
                    if (position % 5 == 0 && before == 0) {
                        if (position + 1 <= formattedText.length())
                            BandCardEditText.this.setSelection(position + 1);// 设置光标位置
                        else
                            BandCardEditText.this.setSelection(formattedText.length());// 设置光标位置
                    }
                    else if (before == 1 && position < formattedText.length())
                        BandCardEditText.this.setSelection(position);// 设置光标位置
                    else if (before == 0 && position < formattedText.length())
                        BandCardEditText.this.setSelection(position);// 设置光标位置
                    else
                        BandCardEditText.this.setSelection(formattedText.length());// 设置光标位置
                } catch (Exception e) {
                }// 可能位置已经错乱，于是try捕捉一下

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });


    }

    /*
     * 在光标位置插入文字
     */
    private void insertText(EditText destView, String src) {
        Editable editable = destView.getText();
        int start = getSelectionStart();
        editable.insert(start, src);
    }

}
