/*
 * Binds the views of CommissionNewBackActivity into that activity's fields, hooks click listeners
 * onto six of them, and undoes both on unbind. The constructor looks up each view by resource id
 * under a source view, casts it to the field's type and assigns it straight onto the target.
 * Clicks go through ButterKnife's DebouncingOnClickListener and forward to the activity's
 * onViewClicked or media methods. The six clickable views are also kept in this object so their
 * listeners can be removed later. unbind may run once after construction; it clears the target's
 * fields first, then detaches the listeners.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CommissionNewBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads a null here as proof it already ran.
     */
    private CommissionNewBackActivity target;

    /**
     * Each of these six fields keeps one view that received a click listener, so unbind can detach
     * it; views bound without a listener are not kept here.
     */
    private View view7f090458;
    private View view7f0900d2;
    private View view7f0900c6;
    private View view7f0900d4;
    private View view7f0900ce;
    private View view7f090da7;

    /**
     * Searches from the window's decor view, so every id must exist somewhere in the activity's
     * full hierarchy; call it only after the content view is set, or the required lookups throw.
     */
    public CommissionNewBackActivity_ViewBinding(CommissionNewBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommissionNewBackActivity_ViewBinding(final CommissionNewBackActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, so one instance is cast into the field,
        // stored for unbind and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string only names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
        target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
        // Looked up raw and then cast, instead of through findRequiredViewAsType, because the
        // uncast view is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
        target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
        view7f090458 = view;
        // The debouncing listener ignores a click that arrives too soon after one it just handled,
        // so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here, because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
        target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
        target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
        target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
        target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
        target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
        target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
        target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
        target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
        target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
        target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
        target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
        // Only cast to TextView, so the target field must be declared as TextView or a supertype
        // for this assignment to compile.
        target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
        target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
        target.etBackExplain = Utils.findRequiredViewAsType(source, R.id.et_back_explain, "field 'etBackExplain'", EditText.class);
        target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
        target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // media receives the clicked view itself, and that view is the only thing telling
                // the photo, audio, video, local and save clicks apart, for example by its id.
                target.media(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
        target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
        view7f0900c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'media'");
        target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'media'");
        target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media(p0);
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        // tvSave shares the media handler with the four add buttons, so its click reaches media
        // just like theirs, with tvSave as the argument.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'media'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f090da7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.media(p0);
            }
        });
        target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a second call sees null
        // and throws instead of clearing twice.
        CommissionNewBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree; the activity must
        // not touch any bound field after this point, or it will get null.
        target.topview = null;
        target.tvAhTitle = null;
        target.tvAh = null;
        target.ivFold = null;
        target.tvMeasureTitle = null;
        target.tvMeasure = null;
        target.tvDescroptionTitle = null;
        target.tvDescroption = null;
        target.tvEntrustedTermTitle = null;
        target.tvEntrustedTerm = null;
        target.llEntrustedTer = null;
        target.tvPersonTitle = null;
        target.tvPerson = null;
        target.llPerson = null;
        target.tvNewattachmentTitle = null;
        target.tvNewattachment = null;
        target.rvAttachment = null;
        target.llAttachment = null;
        target.tvAttachmnetExplainTitle = null;
        target.etAttachmnetExplain = null;
        target.llAttachmentExplain = null;
        target.etBackExplain = null;
        target.tvAttachmentTitle = null;
        target.addPhoto = null;
        target.addAudio = null;
        target.addVideo = null;
        target.addLocal = null;
        target.rcvImg = null;
        target.etExplain = null;
        target.tvSave = null;
        target.llAddAchmentt = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer reference it; each retained view field is then nulled as well.
        view7f090458.setOnClickListener(null);
        view7f090458 = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f090da7.setOnClickListener(null);
        view7f090da7 = null;
    }
}
