/*
 * Binds the detail activity's view fields to views found by id in a source view and wires the call
 * icon's click to iv_call_phone; unbind reverses every binding. The single-argument constructor
 * uses the window's decor view as the source, so it must run after setContentView has installed
 * the layout, as onCreate does before calling ButterKnife.bind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmigrationDetailsActivity_ViewBinding implements Unbinder {
    private ImmigrationDetailsActivity target;

    /**
     * Keeps the call icon view so unbind can remove its click listener.
     */
    private View view7f090426;

    public ImmigrationDetailsActivity_ViewBinding(ImmigrationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImmigrationDetailsActivity_ViewBinding(final ImmigrationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source or the view has the wrong type;
        // the quoted text names the field or method in that error message.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.tv_police_feedback_info = Utils.findRequiredViewAsType(source, R.id.tv_police_feedback_info, "field 'tv_police_feedback_info'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", ImageView.class);
        target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
        target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
        target.policeListView = Utils.findRequiredViewAsType(source, R.id.hv_police_image_list, "field 'policeListView'", HorizontalListView.class);
        target.ll_phone_layout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'll_phone_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'iv_call_phone'");
        view7f090426 = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // fast double tap reaches iv_call_phone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_call_phone();
            }
        });
    }

    @Override
    public void unbind() {
        ImmigrationDetailsActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views so they are not kept
        // alive through it.
        target.mTopView = null;
        target.tv_ah = null;
        target.tv_be_excuted = null;
        target.tv_card_id = null;
        target.tv_address = null;
        target.tv_case_court = null;
        target.tv_case_director = null;
        target.tv_police_feedback_info = null;
        target.tv_state = null;
        target.tv_police_name = null;
        target.tv_police_phone = null;
        target.listView = null;
        target.policeListView = null;
        target.ll_phone_layout = null;

        // Removing the listener breaks the link from the icon back to the activity held by the
        // anonymous listener.
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
    }
}
