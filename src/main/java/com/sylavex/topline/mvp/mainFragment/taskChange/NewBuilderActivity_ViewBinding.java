/*
 * Connects a NewBuilderActivity to its layout through ButterKnife. The constructor finds each
 * required view by id, stores the typed views in the activity's fields, and wires debounced click
 * listeners to handlers such as ocr_take_photo, dateChoose, onCbrClicked, sponsor, assistant and
 * onViewClicked. Several handlers are shared, so one method can be reached from more than one
 * view. The binder keeps every clickable view itself, so that unbind, which may run only once, can
 * remove those listeners after clearing the fields.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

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

/**
 * Holds the thirteen clickable views; four of them have no field in the activity and can be
 * reached only through this binder.
 */
public class NewBuilderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to reject a second
   * call.
   */
  private NewBuilderActivity target;

  private View ivOcrTakePhotoView;
  private View tvOcrMeasureView;
  private View tvOcrDateView;
  private View tvOcrUndertakerView;
  private View tvSponsorView;
  private View ivSponsorMoreView;
  private View tvAssistantView;
  private View ivAssistantMoreView;
  private View tvSaveView;
  private View addPhotoView;
  private View addAudioView;
  private View addVideoView;
  private View addLocalView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the first required lookup throws.
   */
  public NewBuilderActivity_ViewBinding(NewBuilderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is absent from source or the found view is not of the requested
   * class. The whole binding stops at the first mismatch, and the fields after it stay unset.
   */
  public NewBuilderActivity_ViewBinding(final NewBuilderActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    View view;
    // Click targets are first found untyped and kept in a binder field, then cast for the activity
    // field, so unbind can still reach the view after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto' and method 'ocr_take_photo'");
    target.ivOcrTakePhoto = Utils.castView(view, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto'", ImageView.class);
    ivOcrTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ocr_take_photo();
      }
    });
    target.tvOcrAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_ah_title, "field 'tvOcrAhTitle'", TextView.class);
    target.etOcrAh = Utils.findRequiredViewAsType(source, R.id.et_ocr_ah, "field 'etOcrAh'", EditText.class);
    target.tvOcrMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_measure_title, "field 'tvOcrMeasureTitle'", TextView.class);
    // This view calls the no-argument onViewClicked, while the save and add views call the
    // overload that takes the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_ocr_measure, "field 'tvOcrMeasure' and method 'onViewClicked'");
    target.tvOcrMeasure = Utils.castView(view, R.id.tv_ocr_measure, "field 'tvOcrMeasure'", TextView.class);
    tvOcrMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvOcrDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_date_title, "field 'tvOcrDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ocr_date, "field 'tvOcrDate' and method 'dateChoose'");
    target.tvOcrDate = Utils.castView(view, R.id.tv_ocr_date, "field 'tvOcrDate'", TextView.class);
    tvOcrDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateChoose();
      }
    });
    target.tvOcrUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_undertaker_title, "field 'tvOcrUndertakerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ocr_undertaker, "field 'tvOcrUndertaker' and method 'onCbrClicked'");
    target.tvOcrUndertaker = Utils.castView(view, R.id.tv_ocr_undertaker, "field 'tvOcrUndertaker'", TextView.class);
    tvOcrUndertakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbrClicked();
      }
    });
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // The sponsor text and its more-icon both call sponsor, so tapping either has the same effect;
    // the assistant pair below follows the same pattern with assistant.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until it
    // re-enables itself on the next main-thread pass, so a quick double tap runs sponsor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sponsor_more, "field 'ivSponsorMore' and method 'sponsor'");
    target.ivSponsorMore = Utils.castView(view, R.id.iv_sponsor_more, "field 'ivSponsorMore'", ImageView.class);
    ivSponsorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    tvAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_assistant_more, "field 'ivAssistantMore' and method 'assistant'");
    target.ivAssistantMore = Utils.castView(view, R.id.iv_assistant_more, "field 'ivAssistantMore'", ImageView.class);
    ivAssistantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assistant();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Save shares onViewClicked(View) with the four add views below, and the clicked view passed
    // in is the only argument that differs between these five sources.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as EditText here, so a layout that puts a plain TextView at this id fails the cast.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", EditText.class);
    target.llTakeVideo = Utils.findRequiredViewAsType(source, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    // The four add views are bound for clicks only. No activity field is set and the description
    // names just the method, so the activity cannot reach these views through its own fields.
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

  /**
   * Clears the target first so a repeat call throws, then nulls each of the activity's 26 bound
   * fields. It then removes all 13 listeners through the binder's own references, including the
   * four add views the activity never held.
   */
  @Override
  public void unbind() {
    NewBuilderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivOcrTakePhoto = null;
    target.tvOcrAhTitle = null;
    target.etOcrAh = null;
    target.tvOcrMeasureTitle = null;
    target.tvOcrMeasure = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvOcrDateTitle = null;
    target.tvOcrDate = null;
    target.tvOcrUndertakerTitle = null;
    target.tvOcrUndertaker = null;
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.tvAttachmentTitle = null;
    target.rcvImg = null;
    target.tvSave = null;
    target.etAttachmnetExplain = null;
    target.llTakeVideo = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.llTaskTaskAssignment = null;

    // Detaching listeners drops each anonymous listener's captured reference to the activity, so
    // these views no longer keep it reachable.
    ivOcrTakePhotoView.setOnClickListener(null);
    ivOcrTakePhotoView = null;
    tvOcrMeasureView.setOnClickListener(null);
    tvOcrMeasureView = null;
    tvOcrDateView.setOnClickListener(null);
    tvOcrDateView = null;
    tvOcrUndertakerView.setOnClickListener(null);
    tvOcrUndertakerView = null;
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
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
