/*
 * Wires the commission detail screen's views into fields of CommissionedDetailActivity and later
 * releases them. The constructor finds each view by id under the source view, casts it to the
 * field's declared type and assigns it to the activity. If a view is missing or has the wrong
 * type, the lookup throws, and the message names the field. The add-new button also gets a click
 * listener that calls the activity's onViewClicked. unbind nulls every field and removes that
 * listener; it works once, and a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CommissionedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields this binding fills. unbind sets it to null, and that null is
     * how a repeated unbind is detected.
     */
    private CommissionedDetailActivity target;

    /**
     * Keeps the button's view apart from target.btnAddNew, so that unbind can still detach the
     * listener after it has nulled the activity's fields.
     */
    private View btnAddNewView;

    /**
     * Binds against the window's decor view, which searches the whole screen. The activity must
     * already have set its content view, or every required lookup fails.
     */
    public CommissionedDetailActivity_ViewBinding(CommissionedDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in this order. The first view that is missing or mistyped stops the
     * binding, and later fields stay unset.
     */
    public CommissionedDetailActivity_ViewBinding(final CommissionedDetailActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textName2 = Utils.findRequiredViewAsType(source, R.id.text_name2, "field 'textName2'", TextView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
        target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
        target.text8 = Utils.findRequiredViewAsType(source, R.id.text_8, "field 'text8'", TextView.class);
        target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        View view;
        // Fetched first as a plain View so that one reference can be cast into the field, stored
        // for unbind and given the listener. The description names both the field and the method,
        // so an error shows what depends on this id.
        view = Utils.findRequiredView(source, R.id.btn_add_new, "field 'btnAddNew' and method 'onViewClicked'");
        target.btnAddNew = Utils.castView(view, R.id.btn_add_new, "field 'btnAddNew'", Button.class);
        btnAddNewView = view;
        // The debouncing listener filters out rapid repeat clicks before doClick runs, so
        // onViewClicked is not called several times for one quick burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
        target.relthree = Utils.findRequiredViewAsType(source, R.id.relthree, "field 'relthree'", RelativeLayout.class);
        target.linSecondTitle = Utils.findRequiredViewAsType(source, R.id.lin_second_title, "field 'linSecondTitle'", LinearLayout.class);
        target.weituofayuan = Utils.findRequiredViewAsType(source, R.id.weituofayuan, "field 'weituofayuan'", TextView.class);
        target.weituochengbanren = Utils.findRequiredViewAsType(source, R.id.weituochengbanren, "field 'weituochengbanren'", TextView.class);
        target.wtrlxdh = Utils.findRequiredViewAsType(source, R.id.wtrlxdh, "field 'wtrlxdh'", TextView.class);
        target.imgCallVideo = Utils.findRequiredViewAsType(source, R.id.img_call_video, "field 'imgCallVideo'", ImageView.class);
        target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
        target.lineFour = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'lineFour'", LinearLayout.class);
        target.lineFive = Utils.findRequiredViewAsType(source, R.id.line_five, "field 'lineFive'", LinearLayout.class);
        target.ImgWtPhone = Utils.findRequiredViewAsType(source, R.id.img_wt_phone, "field 'ImgWtPhone'", ImageView.class);
        target.imgWtVideo = Utils.findRequiredViewAsType(source, R.id.img_wt_video, "field 'imgWtVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target and clears the field before nulling the views. A later unbind then
        // sees null and throws instead of touching the activity again.
        CommissionedDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.textName = null;
        target.textName2 = null;
        target.relTitle = null;
        target.linTitle = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.text6 = null;
        target.line1 = null;
        target.text7 = null;
        target.text8 = null;
        target.line4 = null;
        target.rcvImg = null;
        target.btnAddNew = null;
        target.recyItem = null;
        target.relthree = null;
        target.linSecondTitle = null;
        target.weituofayuan = null;
        target.weituochengbanren = null;
        target.wtrlxdh = null;
        target.imgCallVideo = null;
        target.imgCallPhone = null;
        target.lineFour = null;
        target.lineFive = null;
        target.ImgWtPhone = null;
        target.imgWtVideo = null;

        // Removes the listener because it holds the activity through target; leaving it would keep
        // the activity reachable from the button.
        btnAddNewView.setOnClickListener(null);
        btnAddNewView = null;
    }
}
