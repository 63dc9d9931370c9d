/*
 * Connects GpsAddressInfoActivity's mTopView field to the R.id.topview view found under a given
 * root, and clears it again on unbind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class GpsAddressInfoActivity_ViewBinding implements Unbinder {
    private GpsAddressInfoActivity target;

    public GpsAddressInfoActivity_ViewBinding(GpsAddressInfoActivity target) {
        // With no explicit root, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public GpsAddressInfoActivity_ViewBinding(GpsAddressInfoActivity target, View source) {
        this.target = target;


        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    }

    @Override
    public void unbind() {
        GpsAddressInfoActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopView = null;
    }
}
