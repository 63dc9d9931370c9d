/*
 * An activity that only runs BaseActivity's onCreate and sets no content view of its own.
 */
package com.sylavex.topline.mvp.star;

import android.os.Bundle;

import com.sylavex.topline.Base.BaseActivity;

public class LawStartContent extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
