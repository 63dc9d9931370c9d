/*
 * Wires the views of AddSCGridAssistTypeActivity by id into its fields and routes clicks on ten
 * views to its handler methods. The constructor looks up each view and casts it to the field's
 * type; for clickable ones it attaches a DebouncingOnClickListener that calls the named activity
 * method. The clickable views are also kept in fields of this class, because unbind() must later
 * detach their listeners. unbind() works in reverse: it nulls every view field on the activity,
 * then clears each stored listener and reference. It can run only once per binding.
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
import com.sylavex.topline.view.TopViewLayout;

public class AddSCGridAssistTypeActivity_ViewBinding implements Unbinder {
  private AddSCGridAssistTypeActivity target;

  /**
   * These hold the clickable views only so that unbind() can remove their listeners. Views bound
   * without a click handler are not kept here.
   */
  private View rlMoreGriderView;
  private View selectAssistTimeView;
  private View selectAssistTypeView;
  private View rlAddDocumentView;
  private View tvCancelView;
  private View ivMoreView;
  private View tvCommitView;
  private View addPhotoView;
  private View addAudioView;
  private View addVideoView;
  private View addLocalView;

  public AddSCGridAssistTypeActivity_ViewBinding(AddSCGridAssistTypeActivity target) {
    // The decor view is the root for every lookup below, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddSCGridAssistTypeActivity_ViewBinding(final AddSCGridAssistTypeActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for each clickable view before it is copied into its own field.
    View view;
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
    // This view is both stored in rlMoreGrider and given a click handler, so it is looked up once
    // and cast separately. The description string names both uses for the error message thrown if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_more_grider, "field 'rlMoreGrider' and method 'rl_more_grider'");
    target.rlMoreGrider = Utils.castView(view, R.id.rl_more_grider, "field 'rlMoreGrider'", RelativeLayout.class);
    rlMoreGriderView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another accepted click, so
    // a quick double tap runs rl_more_grider only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_more_grider();
      }
    });
    target.tVchooseArea = Utils.findRequiredViewAsType(source, R.id.tv_chooseArea, "field 'tVchooseArea'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etTelBzxr = Utils.findRequiredViewAsType(source, R.id.et_tel_bzxr, "field 'etTelBzxr'", EditText.class);
    target.tvCaseInitiator = Utils.findRequiredViewAsType(source, R.id.tv_case_initiator, "field 'tvCaseInitiator'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // The row is bound only for its click, so no activity field receives it.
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
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    rlAddDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_add_document();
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
    // iv_more goes to the same handler as rl_more_grider, so tapping either the icon or the row
    // does the same thing.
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
    // The four media buttons share onViewClicked. The clicked view p0 is passed through, and it is
    // the only way the activity can tell which button was tapped.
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
    AddSCGridAssistTypeActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are cleared before the listeners, so the activity no longer holds these views
    // after unbind.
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
    target.rlMoreGrider = null;
    target.tVchooseArea = null;
    target.tvTel = null;
    target.etTel = null;
    target.etTelBzxr = null;
    target.tvCaseInitiator = null;
    target.rcvImg = null;

    // Each stored view gets a null listener, so the view no longer refers to the activity through
    // its anonymous click handler.
    rlMoreGriderView.setOnClickListener(null);
    rlMoreGriderView = null;
    selectAssistTimeView.setOnClickListener(null);
    selectAssistTimeView = null;
    selectAssistTypeView.setOnClickListener(null);
    selectAssistTypeView = null;
    rlAddDocumentView.setOnClickListener(null);
    rlAddDocumentView = null;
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
