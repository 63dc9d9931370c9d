/*
 * Hosts the think-tank fragment inside a screen with a top bar whose back action finishes this
 * activity; onCreate inflates the layout, binds the bar, then adds a fresh ThinkTankFragment into
 * the lay_fragment container.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.fragments.main.ThinkTankFragment;
import com.sylavex.topline.view.TopViewLayout;

public class QueryLayActivity extends AppCompatActivity {
    @BindView(R.id.top_view)
    TopViewLayout tlCurrentLine;
    ThinkTankFragment thinkTankFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_lay);
        // Binding must follow setContentView so the top_view lookup finds the inflated bar.
        ButterKnife.bind(this);
        tlCurrentLine.setFinishActivity(this);
        thinkTankFragment = ThinkTankFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.lay_fragment, thinkTankFragment).commit();

    }
}
