/*
 * Butter Knife-style binding for AddGridAssistActivity. The constructor finds each required view
 * under a root view, stores it in the activity's fields, and attaches debouncing click listeners
 * that forward to the activity's handler methods. Views that only carry listeners are kept here so
 * that unbind can detach them. unbind must run at most once: it clears the activity's fields and
 * listeners, and a second call throws.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewLayout;

public class AddGridAssistActivity_ViewBinding implements Unbinder {
    private AddGridAssistActivity target;

    /**
     * Views kept only to detach their listeners in unbind. Of these, only rlMoreGrider is also a
     * field of the activity.
     */
    private View rlMoreGriderView;
    private View selectAssistTimeView;
    private View selectAssistTypeView;
    private View tvCancelView;
    private View ivMoreView;
    private View tvCommitView;
    private View addPhotoView;
    private View addAudioView;
    private View addVideoView;
    private View addLocalView;

    public AddGridAssistActivity_ViewBinding(AddGridAssistActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set. Butter Knife's findRequired calls throw IllegalStateException when an id is
        // missing.
        this(target, target.getWindow().getDecorView());
    }

    public AddGridAssistActivity_ViewBinding(final AddGridAssistActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is absent or of another type. The quoted
        // description names the field in that error message.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
        target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_sended_desc = Utils.findRequiredViewAsType(source, R.id.et_sended_desc, "field 'et_sended_desc'", EditText.class);
        target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
        target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
        target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
        target.gdGridSelected = Utils.findRequiredViewAsType(source, R.id.gd_grid_selected, "field 'gdGridSelected'", ScrollGridView.class);
        // rl_more_grider is both a bound field and a click source. It is found as a plain View
        // first so the same object can be cast into the field and also get the listener.
        view = Utils.findRequiredView(source, R.id.rl_more_grider, "field 'rlMoreGrider' and method 'rl_more_grider'");
        target.rlMoreGrider = Utils.castView(view, R.id.rl_more_grider, "field 'rlMoreGrider'", RelativeLayout.class);
        rlMoreGriderView = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until it re-enables itself
        // on the main thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_more_grider();
            }
        });
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etTelBzxr = Utils.findRequiredViewAsType(source, R.id.et_tel_bzxr, "field 'etTelBzxr'", EditText.class);
        target.tvCaseInitiator = Utils.findRequiredViewAsType(source, R.id.tv_case_initiator,"field 'tvCaseInitiator'", TextView.class);

        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'",RecyclerView.class);
        target.tvHint=Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_assist_time, "method 'selectAssistTime'");
        selectAssistTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAssistTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_assist_type, "method 'select_assist_type'");
        selectAssistTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_assist_type();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_cancel();
            }
        });
        // iv_more triggers the same rl_more_grider handler as the rl_more_grider layout, so either
        // view starts the same action.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'rl_more_grider'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_more_grider();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_commit();
            }
        });
        // The four media buttons all share onViewClicked. The clicked view p0 is passed so the
        // activity can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.add_photo, "method 'onViewClicked'");
        addPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_audio, "method 'onViewClicked'");
        addAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_video, "method 'onViewClicked'");
        addVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_local, "method 'onViewClicked'");
        addLocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first. A repeated unbind then finds null and
        // throws instead of clearing twice.
        AddGridAssistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.tv_type = null;
        target.tv_time = null;
        target.tv_phone_number = null;
        target.tv_be_excuted = null;
        target.tv_card_id = null;
        target.tv_address = null;
        target.et_sended_desc = null;
        target.tv_ah = null;
        target.tv_case_court = null;
        target.tv_case_director = null;
        target.gdGridSelected = null;
        target.rlMoreGrider = null;
        target.tvTel = null;
        target.etTel = null;
        target.etTelBzxr = null;
        target.tvCaseInitiator=null;

        target.rcvImg = null;
        target.tvHint=null;


        // Listeners are detached because each anonymous listener holds the activity through
        // target. Nulling the stored views releases them afterwards.
        rlMoreGriderView.setOnClickListener(null);
        rlMoreGriderView = null;
        selectAssistTimeView.setOnClickListener(null);
        selectAssistTimeView = null;
        selectAssistTypeView.setOnClickListener(null);
        selectAssistTypeView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
        addAudioView.setOnClickListener(null);
        addAudioView = null;
        addVideoView.setOnClickListener(null);
        addVideoView = null;
        addLocalView.setOnClickListener(null);
        addLocalView = null;
    }
}
