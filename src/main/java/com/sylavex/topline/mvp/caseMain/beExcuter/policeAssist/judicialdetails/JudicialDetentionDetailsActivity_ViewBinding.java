/*
 * Wires JudicialDetentionDetailsActivity to its layout. The constructor looks up each view by id
 * and assigns it to the matching activity field, then attaches the click handler for the call
 * button. unbind reverses this by clearing the activity's fields and removing that listener. The
 * activity's ButterKnife.bind call creates this object, and its fields are usable only between
 * binding and unbind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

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

public class JudicialDetentionDetailsActivity_ViewBinding implements Unbinder {
    private JudicialDetentionDetailsActivity target;

    /**
     * Keeps the call button so unbind can remove its listener; the name comes from the view's
     * resource id value.
     */
    private View view7f090426;

    /**
     * Uses the window's decor view as the root, so every id below must exist somewhere in the
     * activity's content.
     */
    public JudicialDetentionDetailsActivity_ViewBinding(JudicialDetentionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JudicialDetentionDetailsActivity_ViewBinding(final JudicialDetentionDetailsActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.tv_detention_company = Utils.findRequiredViewAsType(source, R.id.tv_detention_company, "field 'tv_detention_company'", TextView.class);
        target.tv_detention_date = Utils.findRequiredViewAsType(source, R.id.tv_detention_date, "field 'tv_detention_date'", TextView.class);
        target.tv_detention_days = Utils.findRequiredViewAsType(source, R.id.tv_detention_days, "field 'tv_detention_days'", TextView.class);
        target.tv_detention_desc = Utils.findRequiredViewAsType(source, R.id.tv_detention_desc, "field 'tv_detention_desc'", TextView.class);
        target.tv_police_feedback_info = Utils.findRequiredViewAsType(source, R.id.tv_police_feedback_info, "field 'tv_police_feedback_info'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", ImageView.class);
        target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
        target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
        target.policeListView = Utils.findRequiredViewAsType(source, R.id.hv_police_image_list, "field 'policeListView'", HorizontalListView.class);
        target.ll_phone_layout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'll_phone_layout'", LinearLayout.class);
        // Only the click is bound here; no field stores the button.
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'iv_call_phone'");
        view7f090426 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps
        // triggers iv_call_phone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.iv_call_phone();
            }
        });
    }

    /**
     * Running unbind a second time throws, because target is nulled on the first run.
     */
    @Override
    public void unbind() {
        JudicialDetentionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a later unbind fails fast.
        this.target = null;

        target.mTopView = null;
        target.tv_ah = null;
        target.tv_be_excuted = null;
        target.tv_card_id = null;
        target.tv_address = null;
        target.tv_case_court = null;
        target.tv_case_director = null;
        target.tv_detention_company = null;
        target.tv_detention_date = null;
        target.tv_detention_days = null;
        target.tv_detention_desc = null;
        target.tv_police_feedback_info = null;
        target.tv_state = null;
        target.tv_police_name = null;
        target.tv_police_phone = null;
        target.listView = null;
        target.policeListView = null;
        target.ll_phone_layout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
    }
}
