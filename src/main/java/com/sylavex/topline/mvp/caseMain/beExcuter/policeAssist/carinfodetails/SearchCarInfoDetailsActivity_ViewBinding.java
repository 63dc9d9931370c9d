/*
 * Connects SearchCarInfoDetailsActivity's annotated fields to views under a root view and hooks
 * the call icon's click to iv_call_phone. unbind reverses this by nulling each field and detaching
 * the listener. The single-argument constructor searches the window decor view, so it only works
 * after setContentView, which is the order onCreate uses. Every lookup is required: a missing id
 * or a view of the wrong class throws an error that names the field.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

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

public class SearchCarInfoDetailsActivity_ViewBinding implements Unbinder {
    private SearchCarInfoDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener; the icon has no field in the activity.
     */
    private View ivCallPhoneView;

    public SearchCarInfoDetailsActivity_ViewBinding(SearchCarInfoDetailsActivity target) {
        // The decor view is the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCarInfoDetailsActivity_ViewBinding(SearchCarInfoDetailsActivity target, View source) {
        this.target = target;

        // The quoted field description is used only to build the error message when the view is
        // missing or of another type.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_car_version = Utils.findRequiredViewAsType(source, R.id.tv_car_version, "field 'tv_car_version'", TextView.class);
        target.tv_car_identity = Utils.findRequiredViewAsType(source, R.id.tv_car_identity, "field 'tv_car_identity'", TextView.class);
        target.tv_car_holder = Utils.findRequiredViewAsType(source, R.id.tv_car_holder, "field 'tv_car_holder'", TextView.class);
        target.tv_car_desc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'tv_car_desc'", TextView.class);
        target.tv_police_feedback_info = Utils.findRequiredViewAsType(source, R.id.tv_police_feedback_info, "field 'tv_police_feedback_info'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", ImageView.class);
        target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
        target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
        target.policeListView = Utils.findRequiredViewAsType(source, R.id.hv_police_image_list, "field 'policeListView'", HorizontalListView.class);
        target.photoListView = Utils.findRequiredViewAsType(source, R.id.hv_car_image_list, "field 'photoListView'", HorizontalListView.class);
        target.ll_phone_layout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'll_phone_layout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'iv_call_phone'");
        ivCallPhoneView = view;
        // The debouncing listener suppresses rapid repeat taps, so one burst does not start
        // several permission requests or calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_call_phone();
            }
        });
    }

    @Override
    public void unbind() {
        SearchCarInfoDetailsActivity target = this.target;
        // A second unbind fails here because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.tv_ah = null;
        target.tv_be_excuted = null;
        target.tv_card_id = null;
        target.tv_address = null;
        target.tv_case_court = null;
        target.tv_case_director = null;
        target.tv_car_number = null;
        target.tv_car_type = null;
        target.tv_car_version = null;
        target.tv_car_identity = null;
        target.tv_car_holder = null;
        target.tv_car_desc = null;
        target.tv_police_feedback_info = null;
        target.tv_state = null;
        target.tv_police_name = null;
        target.tv_police_phone = null;
        target.listView = null;
        target.policeListView = null;
        target.photoListView = null;
        target.ll_phone_layout = null;

        // Detaching the listener removes the anonymous class's captured reference to the activity.
        ivCallPhoneView.setOnClickListener(null);
        ivCallPhoneView = null;
    }
}
