/*
 * An activity that only calls the base class onCreate and sets no layout.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;

public class LawStartContent extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
