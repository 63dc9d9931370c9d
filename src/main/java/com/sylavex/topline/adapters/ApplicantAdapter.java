/*
 * Shows each name as one plain text row using the platform's simple_list_item_1 layout, which
 * displays the string in a single TextView.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 案件页的当事人（申请人/被执行人）姓名列表
 */
public class ApplicantAdapter extends ArrayAdapter<String> {

    public ApplicantAdapter(Context context, List<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
