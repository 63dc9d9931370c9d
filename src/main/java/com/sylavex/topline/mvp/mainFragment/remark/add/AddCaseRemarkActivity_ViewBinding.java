/*
 * Connects the activity's annotated fields to views in the layout, and routes clicks on the
 * add-document, save and cancel views to their handler methods. The constructor does all the
 * lookups, and unbind clears the fields and listeners again. Each binding instance can be unbound
 * only once.
 */
package com.sylavex.topline.mvp.mainFragment.remark.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddCaseRemarkActivity_ViewBinding implements Unbinder {
    private AddCaseRemarkActivity target;

    private View rlAddDocumentView;
    private View tvSaveView;
    private View tvCancleView;

    public AddCaseRemarkActivity_ViewBinding(AddCaseRemarkActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddCaseRemarkActivity_ViewBinding(final AddCaseRemarkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        target.tvAddDocument = Utils.findRequiredViewAsType(source, R.id.tv_add_document, "field 'tvAddDocument'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_document, "field 'rlAddDocument' and method 'rl_add_document'");
        target.rlAddDocument = Utils.castView(view, R.id.rl_add_document, "field 'rlAddDocument'", RelativeLayout.class);
        rlAddDocumentView = view;
        // A debouncing listener drops rapid repeated clicks, so for example tv_save is not
        // triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_add_document();
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_save'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_save();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'tv_cancle'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_cancle();
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCaseRemarkActivity target = this.target;
        // Throws if called a second time, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.et_content = null;
        target.addNterviewPhoto = null;
        target.tvAddDocument = null;
        target.rlAddDocument = null;
        target.rcvImg = null;
        target.tvSave = null;
        target.tvCancle = null;
        target.tv = null;

        // Listeners are removed so the views no longer keep references to the activity after
        // unbinding.
        rlAddDocumentView.setOnClickListener(null);
        rlAddDocumentView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
