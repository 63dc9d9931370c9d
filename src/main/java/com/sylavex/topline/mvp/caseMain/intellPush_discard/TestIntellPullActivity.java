/*
 * Shows a screen whose clickable text opens IntelligentPushActivity and passes on the rules list
 * and title that this activity received in its own starting intent. All extras are read once in
 * onCreate. The click handler builds a new intent from the stored fields, so it sends whatever
 * values were read at creation.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.IntelligentPushActivity;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class TestIntellPullActivity extends AppCompatActivity {
    TextView tvMorePull;
    String ajbs,title="";
    ArrayList<RuleBean> rules;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_intell_pull);

        tvMorePull = findViewById(R.id.tv_more_pull);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        rules = intent.getParcelableArrayListExtra("rules");
        ajbs = intent.getStringExtra("ajbs");
        // title keeps its empty-string default unless the incoming intent carries a title extra,
        // so a missing extra is forwarded as "" rather than null.
        if(intent.hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }

        tvMorePull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestIntellPullActivity.this,IntelligentPushActivity.class);
                intent.putExtra("rules" ,rules);
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });
    }
}
