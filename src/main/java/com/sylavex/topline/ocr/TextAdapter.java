/*
 * Binds each OCR word result to a list row, showing a one-based row number beside the recognized
 * text from getWords.
 */
package com.sylavex.topline.ocr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<TextBean.WordsResultBean, BaseViewHolder> {

    public TextAdapter(int layoutResId, List<TextBean.WordsResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TextBean.WordsResultBean textBean) {
        // getLayoutPosition is zero-based, so the first row shows "1"; appending "" turns the int
        // into the string setText needs.
        holder.setText(R.id.title_addd, (holder.getLayoutPosition()+1)+"");
        holder.setText(R.id.content, textBean.getWords());
    }
}
