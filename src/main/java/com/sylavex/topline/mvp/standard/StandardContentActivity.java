/*
 * Shows the prompt text of one check item, passed as the 'xiang' extra and indented by three tabs,
 * under a top bar that closes the screen.
 */
package com.sylavex.topline.mvp.standard;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class StandardContentActivity extends AppCompatActivity {

    private XiangBean xiangBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_content);


        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);

        // The extra must be present, because tishineirong is read from it directly.
        xiangBean = (XiangBean) getIntent().getSerializableExtra("xiang");

        TextView textView = findViewById(R.id.tv);

        textView.setText("\t\t\t"+xiangBean.tishineirong);

    }
}
