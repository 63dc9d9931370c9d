/*
 * Fills the activity's mTopLayout from its view tree and clears it again on unbind. The
 * one-argument constructor looks inside the window's decor view. unbind can run only once, because
 * target is nulled first and a second call then throws IllegalStateException.
 */
package com.sylavex.topline.mvp.mainFragment.reward.caseSelect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class RewardCaseSelecteActivity_ViewBinding implements Unbinder {

    private RewardCaseSelecteActivity target;

    public RewardCaseSelecteActivity_ViewBinding(RewardCaseSelecteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardCaseSelecteActivity_ViewBinding(RewardCaseSelecteActivity target, View source) {
        this.target = target;

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", TopViewLayout.class);
    }

    @Override
    public void unbind() {
        RewardCaseSelecteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopLayout = null;
    }
}
