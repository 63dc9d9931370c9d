/*
 * Collects one piece of text for a calling screen. onCreate fills the title, hint and starting
 * text from the intent, and the confirm button hands the trimmed input back to the caller through
 * setResult before closing.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 文本输入页：标题取 "title"，提示取 "hint"，可带初始文字 "text"。"确定" 以 RESULT_OK 把输入内容放在
 * "text" 中返回（IncidentReportingActivity 的事件描述）。
 */
public class EditTextActivity extends BaseActivity {

    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_command);
        TopViewLayout topview = (TopViewLayout) findViewById(R.id.topview);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // Without a title extra, the top bar keeps whatever title the layout gives it.
        if (intent.getStringExtra("title") != null) {
            topview.setTitle(intent.getStringExtra("title"));
        }
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setHint(intent.getStringExtra("hint"));
        if (intent.getStringExtra("text") != null) {
            et_content.setText(intent.getStringExtra("text"));
            // Puts the cursor after the prefilled text so that typing continues at its end.
            et_content.setSelection(et_content.length());
        }
        findViewById(R.id.bt_edit_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Surrounding whitespace is trimmed, so input made only of spaces comes back as an
                // empty string.
                data.putExtra("text", et_content.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
