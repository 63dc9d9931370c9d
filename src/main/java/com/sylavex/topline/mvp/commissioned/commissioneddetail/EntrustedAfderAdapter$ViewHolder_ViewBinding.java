/*
 * Binds the views of one handling-record row to the fields of EntrustedAfderAdapter's ViewHolder,
 * and later clears them. The holder's constructor creates it through ButterKnife.bind. Each view
 * is looked up by id under the row's root view and cast to the field's type, and a missing or
 * mistyped view throws with the field name in the message. unbind nulls every field and may run
 * only once.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class EntrustedAfderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EntrustedAfderAdapter.ViewHolder target;

    /**
     * The only constructor, so the caller must pass the row's root view explicitly. Lookups stay
     * inside that row, which lets the same ids repeat across list items without clashing.
     */
    public EntrustedAfderAdapter$ViewHolder_ViewBinding(EntrustedAfderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
        target.recycle_view_image = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'recycle_view_image'", RecyclerView.class);
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
        target.img_item_call = Utils.findRequiredViewAsType(source, R.id.img_item_call, "field 'img_item_call'", ImageView.class);
        target.img_item_video = Utils.findRequiredViewAsType(source, R.id.img_item_video, "field 'img_item_video'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target and clears it before nulling the fields, so a second call finds null
        // and throws IllegalStateException.
        EntrustedAfderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text1 = null;
        target.text2 = null;
        target.text6 = null;
        target.line1 = null;
        target.text4 = null;
        target.text5 = null;
        target.recycle_view_image = null;
        target.text_number = null;
        target.img_item_call = null;
        target.img_item_video = null;
    }
}
