/*
 * Connects a FlowDealWithActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's setTime, onViewClicked and media handlers. The
 * binder keeps its own reference to each clickable view, so unbind can still detach those
 * listeners after the activity's fields are cleared. Binding needs the layout to be in the window
 * already, and unbind may run only once per binder.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Holds the bound activity and the eight clickable views, all of them only between construction
 * and unbind.
 */
public class FlowDealWithActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as cleared, which
   * is how a second unbind is detected and rejected.
   */
  private FlowDealWithActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to remove their click listeners.
   */
  private View dateStartChooseView;
  private View changAddressView;
  private View addPhotoView;
  private View addAudioView;
  private View addVideoView;
  private View addLocalView;
  private View tvSaveView;
  private View ivFoldView;

  /**
   * Searches from the window's decor view, so every id below must be reachable from the activity's
   * current content; if no layout is set yet, the first required lookup throws.
   */
  public FlowDealWithActivity_ViewBinding(FlowDealWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is of another class, with the
   * quoted field description in the message. A layout change that drops or retypes one of these
   * views therefore fails here, at bind time, instead of leaving a null or wrongly typed field.
   */
  public FlowDealWithActivity_ViewBinding(final FlowDealWithActivity target, View source) {
    this.target = target;

    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    // Typed as TextView here, so any TextView subclass the layout places under this id passes the
    // cast.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    View view;
    // Clickable views take two steps: findRequiredView returns the untyped View, which the binder
    // keeps for listener removal, and castView then checks the type for the activity field.
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'setTime'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until it
    // re-enables itself on the next main-thread pass, so a quick double tap calls setTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.llAttExplain = Utils.findRequiredViewAsType(source, R.id.ll_att_explain, "field 'llAttExplain'", LinearLayout.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
    target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    // The clicked view is passed on, so onViewClicked can tell this view apart from the save
    // button, which reaches the same method.
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'onViewClicked'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    // The four add views (photo, audio, video, local) all call media, and the clicked view is the
    // only argument that differs between them.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'media'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'media'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tvAdministratorTitle = Utils.findRequiredViewAsType(source, R.id.tv_administrator_title, "field 'tvAdministratorTitle'", TextView.class);
    target.tvAdministrator = Utils.findRequiredViewAsType(source, R.id.tv_administrator, "field 'tvAdministrator'", TextView.class);
    // The save button runs two handlers per click, onViewClicked first and then media, both with
    // the same view. Swapping these calls changes which handler sees the click first, and if
    // onViewClicked throws, media is not reached.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave', method 'onViewClicked', and method 'media'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.media(p0);
      }
    });
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
    target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
    target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    // Unlike the address and save views, the fold icon calls the no-argument onViewClicked
    // overload, so that handler is not given the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    ivFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Undoes the constructor in three steps: it clears the target reference first, so a repeated
   * call throws instead of touching fields that are already null. It then nulls every bound
   * activity field and finally removes the listeners from the kept views.
   */
  @Override
  public void unbind() {
    FlowDealWithActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads one of these fields gets null, so it must not run
    // after unbind.
    target.tvNewattachment = null;
    target.tvAttachmnetExplainTitle = null;
    target.etExplain = null;
    target.etAttachmnetExplain = null;
    target.dateStartChoose = null;
    target.llAttachmentExplain = null;
    target.llAttExplain = null;
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvMeasureTitle = null;
    target.tvMeasure = null;
    target.tvDescroptionTitle = null;
    target.tvDescroption = null;
    target.tvPersonTitle = null;
    target.tvPerson = null;
    target.tvAttachmentTitle = null;
    target.rvAttachment = null;
    target.tvAddressTitle = null;
    target.interViewAddress = null;
    target.changAddress = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvResult = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.rgResult = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.tvAdministratorTitle = null;
    target.tvAdministrator = null;
    target.tvSave = null;
    target.tvNewattachmentTitle = null;
    target.tvEntrustedTermTitle = null;
    target.tvEntrustedTerm = null;
    target.llEntrustedTer = null;
    target.llPerson = null;
    target.llAttachment = null;
    target.ivFold = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // these views no longer keep it reachable through their click handlers.
    dateStartChooseView.setOnClickListener(null);
    dateStartChooseView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addAudioView.setOnClickListener(null);
    addAudioView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivFoldView.setOnClickListener(null);
    ivFoldView = null;
  }
}
