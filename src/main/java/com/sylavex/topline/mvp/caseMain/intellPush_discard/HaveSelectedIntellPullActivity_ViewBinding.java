/*
 * ButterKnife binder for HaveSelectedIntellPullActivity. The constructor finds topview, the list
 * view and the more-pull text view under the root and assigns them to the activity's fields. The
 * more-pull view also gets a DebouncingOnClickListener that forwards clicks to onViewClicked. That
 * view is also kept in a field so unbind can remove its listener. unbind nulls target first, so a
 * second call throws, and then it clears the fields.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HaveSelectedIntellPullActivity_ViewBinding implements Unbinder {
    private HaveSelectedIntellPullActivity target;

    /**
     * Held only so that unbind can detach the click listener after the activity's field has been
     * cleared.
     */
    private View tvMorePullView;

    public HaveSelectedIntellPullActivity_ViewBinding(HaveSelectedIntellPullActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HaveSelectedIntellPullActivity_ViewBinding(final HaveSelectedIntellPullActivity target, View source) {
        this.target = target;

        View view;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.lvHaveSelectedIntellPull = Utils.findRequiredViewAsType(source, R.id.lv_have_selected_intell_pull, "field 'lvHaveSelectedIntellPull'", ListView.class);
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        // castView then checks that the view is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_more_pull, "field 'tvMorePull' and method 'onViewClicked'");
        target.tvMorePull = Utils.castView(view, R.id.tv_more_pull, "field 'tvMorePull'", TextView.class);
        tvMorePullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HaveSelectedIntellPullActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.lvHaveSelectedIntellPull = null;
        target.tvMorePull = null;

        tvMorePullView.setOnClickListener(null);
        tvMorePullView = null;
    }
}
