/*
 * Connects MyRewardListActivity's fields to the views in its layout and routes clicks on the
 * add-reward image to add_reward; unbind undoes both. ButterKnife.bind(activity) creates it
 * through the one-argument constructor, which searches the window's decor view.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class MyRewardListActivity_ViewBinding implements Unbinder {
    private MyRewardListActivity target;

    /**
     * The add-reward view is kept so that unbind can remove the click listener it was given.
     */
    private View view2131297306;

    /**
     * Uses the whole window content as the search root, so it must run after setContentView, as
     * onCreate does.
     */
    public MyRewardListActivity_ViewBinding(MyRewardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRewardListActivity_ViewBinding(final MyRewardListActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the id is absent or the view has a different type,
        // naming the field in the message.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_have_clue = Utils.findRequiredViewAsType(source, R.id.tv_have_clue, "field 'tv_have_clue'", TextView.class);
        target.tv_abort = Utils.findRequiredViewAsType(source, R.id.tv_abort, "field 'tv_abort'", TextView.class);
        target.tvcancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
        // This view is looked up once and used both for the field and for the click handler. The
        // debouncing listener ignores taps that follow too closely before calling add_reward.
        View view=Utils.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'add_reward'");
        target.ivAddReward = Utils.castView(view, R.id.iv_add_reward, "field 'ivAddReward'", ImageView.class);
        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_reward();
            }
        });

        target.layFragment = Utils.findRequiredViewAsType(source, R.id.lay_fragment, "field 'layFragment'", LinearLayout.class);

        target.tvNeedVerify = Utils.findRequiredViewAsType(source, R.id.tv_need_verify, "field 'tvNeedVerify'", TextView.class);

        target.tvIsTrue = Utils.findRequiredViewAsType(source, R.id.tv_is_true, "field 'tvIsTrue'", TextView.class);
        target.tvIsNotTrue = Utils.findRequiredViewAsType(source, R.id.tv_is_not_true, "field 'tvIsNotTrue'", TextView.class);
        target.lieNeedVerify = Utils.findRequiredViewAsType(source, R.id.lie_need_verify, "field 'lieNeedVerify'", LinearLayout.class);
        target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRewardListActivity target = this.target;
        // Calling unbind twice fails here rather than touching the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.tv_all = null;
        target.tv_have_clue = null;
        target.tv_abort = null;
        target.tvcancel = null;
        target.ivAddReward = null;
        target.layFragment = null;
        target.tvNeedVerify = null;
        target.tvIsTrue = null;
        target.tvIsNotTrue = null;
        target.lieNeedVerify = null;
        target.layType = null;
        // Removing the listener stops the view from holding the anonymous listener, which refers
        // to the activity.
        view2131297306.setOnClickListener(null);
        view2131297306 = null;


    }
}
