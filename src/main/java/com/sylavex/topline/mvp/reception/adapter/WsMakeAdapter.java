/*
 * Builds a document-filling form from a list of field descriptions. Each item type selects one of
 * five row layouts: single-line text, two-option radio, pick-from-list, multi-line text with a
 * character counter, and date. Each row sends the user's value to the host through
 * OnMakeClickListener, keyed by the adapter position captured at bind time; the radio row also
 * stores the choice in the item's show text. setOnMakeClickListener must be called before rows
 * bind, because autofilled fields report their value inside convert. The list and date rows cast
 * the context to Activity so they can hide the soft keyboard before opening a picker.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.DocMakeBean;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.utils.SoftKeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WsMakeAdapter extends BaseMultiItemQuickAdapter<DocMakeBean.DataBean, BaseViewHolder> {
    private Context mContext;
    OnMakeClickListener clickListener;

    public WsMakeAdapter(Context context, List<DocMakeBean.DataBean> data) {
        super(data);
        mContext = context;
        // Maps item types 1 to 5 onto their row layouts; convert switches on the same numbers, and
        // any other type reaches the default branch and binds nothing.
        addItemType(1, R.layout.item_doc_make_type_edit);
        addItemType(2, R.layout.item_doc_make_type_radio);
        addItemType(3, R.layout.item_doc_make_type_text);
        addItemType(4, R.layout.item_doc_make_type_edit_high);
        addItemType(5, R.layout.item_doc_make_type_date);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DocMakeBean.DataBean item) {
        // Captured once and closed over by every listener below, so values reach the host under
        // the position this row had when it was bound.
        int position = helper.getAdapterPosition();
        // Keeps this holder out of the recycled pool, since each bind attaches new watchers and
        // listeners that hold this item and position.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()) {
            case 1:
                EditText et_doc_edit = helper.getView(R.id.et_doc_edit);
                helper.setText(R.id.tv_doc_edit_text, item.getFieldName());
                // Caps typed input at the item's field length.
                et_doc_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getFieldLength())});
                et_doc_edit.setHint(item.getPlaceHolder());
                et_doc_edit.clearFocus();
                // Text already entered wins over autofill. Autofill is reported to the host right
                // away because the watcher is attached only after this setText and never sees it.
                if (!TextUtils.isEmpty(item.getShowText())) {
                    et_doc_edit.setText(item.getShowText());
                } else {
                    if (!TextUtils.isEmpty(item.getAutofillContent())) {
                        et_doc_edit.setText(item.getAutofillContent());
                        clickListener.setText(position, item.getAutofillContent());
                    }
                }

                // Sends the trimmed text to the host after every edit; for example, "  abc " is
                // reported as "abc".
                et_doc_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PLog.e("输入" + position, s.toString().trim());
                        clickListener.setText(position, s.toString().trim());
                    }
                });
                break;

            case 2:
                // The two buttons take their labels from entries 0 and 1 of getSelectDataJSON, so
                // that list needs at least two entries.
                RadioGroup rg = helper.getView(R.id.rg);
                RadioButton rb1 = helper.getView(R.id.rb1);
                RadioButton rb2 = helper.getView(R.id.rb2);
                helper.setText(R.id.tv_doc_radio_text, item.getFieldName());
                // Clears any check before restoring the saved one. This happens before the change
                // listener is attached, so neither step is reported to the host.
                rg.clearCheck();
                if (item.getSelectDataJSON().get(0) != null) {
                    rb1.setText(item.getSelectDataJSON().get(0).getShowName());
                }
                if (item.getSelectDataJSON().get(1) != null) {
                    rb2.setText(item.getSelectDataJSON().get(1).getShowName());
                }

                // A saved show text equal to one option's showName re-checks that button; a value
                // matching neither option leaves both unchecked.
                if (!TextUtils.isEmpty(item.getShowText())) {
                    if (item.getShowText().equals(item.getSelectDataJSON().get(0).getShowName())) {
                        rb1.setChecked(true);
                        item.setShowText(item.getSelectDataJSON().get(0).getShowName());
                    } else if (item.getShowText().equals(item.getSelectDataJSON().get(1).getShowName())) {
                        rb2.setChecked(true);
                        item.setShowText(item.getSelectDataJSON().get(1).getShowName());
                    }

                }
                // Reads the group's checked id rather than the callback argument, so a cleared
                // group matches neither case and reports nothing. A checked option is written into
                // the item and sent to the host.
                rg.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (rg.getCheckedRadioButtonId()) {
                        case R.id.rb1:
                            rb1.setChecked(true);
                            item.setShowText(item.getSelectDataJSON().get(0).getShowName());
                            clickListener.setText(position, item.getSelectDataJSON().get(0).getShowName());
                            break;
                        case R.id.rb2:
                            rb2.setChecked(true);
                            item.setShowText(item.getSelectDataJSON().get(1).getShowName());
                            clickListener.setText(position, item.getSelectDataJSON().get(1).getShowName());
                            break;
                    }
                });
                break;

            case 3:
                LinearLayout ll_select = helper.getView(R.id.ll_text_select);
                TextView tv_doc_edit_text = helper.getView(R.id.tv_doc_edit_text);
                TextView tv_doc_text = helper.getView(R.id.tv_doc_text);
                ImageView iv_down = helper.getView(R.id.iv_down);
                helper.setText(R.id.tv_doc_edit_text, item.getFieldName());

                if (!TextUtils.isEmpty(item.getShowText())) {
                    helper.setText(R.id.tv_doc_text, item.getShowText());
                }

                // Both lists live as long as this row's click listener.
                List<DocMakeBean.DataBean.SelectDataJSONBean> selectDataJSONBeans = new ArrayList<>();
                List<String> list = new ArrayList<>();
                ll_select.setOnClickListener(v -> {
                    // The names list is rebuilt on every tap so it mirrors getSelectDataJSON; if
                    // the option list is null, the tap does nothing.
                    list.clear();
                    if (item.getSelectDataJSON() != null) {

                        for (int i = 0; i < item.getSelectDataJSON().size(); i++) {
                            list.add(item.getSelectDataJSON().get(i).getShowName());
                            selectDataJSONBeans.add(item.getSelectDataJSON().get(i));
                        }
                        if (SoftKeyboardUtils.isSoftShowing((Activity) mContext)) {
                            SoftKeyboardUtils.hideSoftKeyboard((Activity) mContext);
                        }
                        // The picker's callback gives an index into list; the host receives both
                        // the picked name and that index.
                        ShowRollView.getView(mContext, "选择" + item.getFieldName(), list, (text, index) -> {
                            tv_doc_text.setText(list.get(index));
                            clickListener.setText(position, list.get(index));
                            clickListener.setJsonText(position, index);
                        });

                    }
                });
                break;

            case 4:
                TextView tv_num = helper.getView(R.id.tv_num);
                helper.setText(R.id.tv_doc_edit_text_high, item.getFieldName());
                EditText et_high_text = helper.getView(R.id.et_high_text);
                // Same length cap as the single-line row. The counter reads "length/max", so 3
                // characters with a field length of 200 show "3/200".
                et_high_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getFieldLength())});
                et_high_text.setHint(item.getPlaceHolder());
                if (!TextUtils.isEmpty(item.getShowText())) {
                    et_high_text.setText(item.getShowText());
                    tv_num.setText(item.getShowText().length() + "/" + item.getFieldLength());
                } else {
                    // As in the single-line row, autofill is reported directly because the watcher
                    // is added afterwards.
                    if (!TextUtils.isEmpty(item.getAutofillContent())) {
                        et_high_text.setText(item.getAutofillContent());
                        clickListener.setText(position, item.getAutofillContent());
                    } else {
                        tv_num.setText("0" + "/" + item.getFieldLength());
                    }
                }
                et_high_text.clearFocus();
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // Cuts text beyond the field length: with 205 characters and a limit of 200,
                    // characters 200 to 204 are deleted. It then updates the counter and reports
                    // the trimmed text. The delete edits the Editable in place, which runs this
                    // method again with text already inside the limit.
                    @Override
                    public void afterTextChanged(Editable s) {
                        PLog.e("输入" + position, s.toString().trim());
                        //输入长度限制
                        if (s.length() > item.getFieldLength()) {
                            s.delete(item.getFieldLength(), s.length());
                        }
                        tv_num.setText(s.length() + "/" + item.getFieldLength());
                        clickListener.setText(position, s.toString().trim());
                    }
                };

                // Removes the watcher while the field is unfocused and attaches it again when the
                // field regains focus.
                et_high_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            et_high_text.addTextChangedListener(watcher);
                        } else {
                            et_high_text.removeTextChangedListener(watcher);
                        }
                    }
                });
                // Also attached at bind time, so edits are reported even before the first focus
                // change.
                et_high_text.addTextChangedListener(watcher);
                break;

            case 5:
                LinearLayout ll_date = helper.getView(R.id.ll_date);
                helper.setText(R.id.tv_doc_date_text, item.getFieldName());
                TextView tv_edit = helper.getView(R.id.tv_doc_edit);
                // Shows the saved date text; tapping the row opens the date picker for this
                // position.
                tv_edit.setText(item.getShowText());
                ll_date.setOnClickListener(v -> {
                    if (SoftKeyboardUtils.isSoftShowing((Activity) mContext)) {
                        SoftKeyboardUtils.hideSoftKeyboard((Activity) mContext);
                    }
                    selectTime(position, tv_edit);
                });
                break;

            default:
                break;
        }
    }

    /**
     * Opens a picker that starts at the current date and shows only the year, month and day
     * columns. The chosen date is formatted with the "yyyy-MM-dd " pattern and trimmed before it
     * reaches the host, so the pattern's trailing space is dropped from the reported value.
     */
    protected void selectTime(int position, TextView tv) {
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                clickListener.setText(position, tv.getText().toString().trim());
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * Callback through which rows hand values back: setText receives the displayed value for a
     * position, and setJsonText receives the option index chosen in a list-type row.
     */
    public interface OnMakeClickListener {
        void setText(int position, String text);

        void setJsonText(int position, int selectDataJSONBeans);
    }

    /**
     * Must be set before the first bind, because convert calls the listener without a null check.
     */
    public void setOnMakeClickListener(OnMakeClickListener listen) {
        clickListener = listen;
    }
}
