/*
 * Looks up the activity's fourteen bound views under a root and assigns them to its fields, and on
 * unbind nulls all fourteen again. findRequiredViewAsType fails if an id is missing from the root
 * or if the view found there has a different type.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class IdentityInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings that were already
     * released.
     */
    private IdentityInfoActivity target;

    public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target) {
        // With no root given, the whole window decor view is searched, which includes the content
        // view set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description naming the field, used in the failure message. The
     * tv_relation fields bound here are the fixed first-member views, not the inflated rows.
     */
    public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target, View source) {
        this.target = target;


        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
        target.tv_used_name = Utils.findRequiredViewAsType(source, R.id.tv_used_name, "field 'tv_used_name'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_origin_address = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tv_origin_address'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_relation_name = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tv_relation_name'", TextView.class);
        target.tv_relation_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_relation_idcard_number, "field 'tv_relation_idcard_number'", TextView.class);
        target.tv_relation_gender = Utils.findRequiredViewAsType(source, R.id.tv_relation_gender, "field 'tv_relation_gender'", TextView.class);
        target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
        // listView is bound to R.id.hv_image_list and rootLayout to R.id.ll_home_member, so the
        // field names and ids differ for these two.
        target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_member, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IdentityInfoActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to these views while the activity
        // object itself may still be referenced.
        target.mTopView = null;
        target.tv_name = null;
        target.tv_idcard_number = null;
        target.tv_used_name = null;
        target.tv_birthday = null;
        target.tv_origin_address = null;
        target.tv_address = null;
        target.tv_relation_name = null;
        target.tv_relation_idcard_number = null;
        target.tv_relation_gender = null;
        target.tv_relation = null;
        target.listView = null;
        target.iv_photo = null;
        target.rootLayout = null;
    }
}
