/*
 * Connects UploadRecordActivity to its layout. Views found by id are stored in the activity's
 * fields, and debounced clicks on six views are routed to activity methods. The constructor does
 * every lookup, and a missing id makes the required lookup fail. unbind nulls the fields, removes
 * the six listeners and can be called only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class UploadRecordActivity_ViewBinding implements Unbinder {
  private UploadRecordActivity target;

  /**
   * Each of these six fields holds a clicked view so unbind can remove its listener. Some of these
   * views, such as iv_back, have no activity field.
   */
  private View ibEvidenceSelectView;

  private View tvDetailView;

  private View tvAddAttachmentView;

  private View ivBackView;

  private View llCaseCommentView;

  private View tvMessagePushView;

  public UploadRecordActivity_ViewBinding(UploadRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UploadRecordActivity_ViewBinding(final UploadRecordActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.implementation_measures = Utils.findRequiredViewAsType(source, R.id.implementation_measures, "field 'implementation_measures'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_caseComment = Utils.findRequiredViewAsType(source, R.id.tv_caseComment, "field 'tv_caseComment'", TextView.class);
    // ib_evidence_select fills a field and calls onViewClicked with the clicked view, so that
    // handler receives which view was pressed.
    view = Utils.findRequiredView(source, R.id.ib_evidence_select, "field 'ibEvidenceSelect' and method 'onViewClicked'");
    target.ibEvidenceSelect = Utils.castView(view, R.id.ib_evidence_select, "field 'ibEvidenceSelect'", ImageButton.class);
    ibEvidenceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_detail fills a field and calls tvdetailOnclick, which takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'tvdetailOnclick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvdetailOnclick();
      }
    });
    // tv_add_attachment fills a field and calls selectPhoto.
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'tvAddAttachment' and method 'selectPhoto'");
    target.tvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'tvAddAttachment'", TextView.class);
    tvAddAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    // iv_back has no field. It calls the same onViewClicked(View) as ib_evidence_select and passes
    // its own view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_caseComment has no field and calls the activity method of the same name.
    view = Utils.findRequiredView(source, R.id.ll_caseComment, "method 'll_caseComment'");
    llCaseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_caseComment();
      }
    });
    // tv_message_push calls the no-argument onViewClicked, a different method from the one that
    // takes a view.
    view = Utils.findRequiredView(source, R.id.tv_message_push, "method 'onViewClicked'");
    tvMessagePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadRecordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.implementation_measures = null;
    target.tv_date = null;
    target.tv_caseComment = null;
    target.ibEvidenceSelect = null;
    target.tvDetail = null;
    target.tvAddAttachment = null;
    target.empty_view = null;

    // Each click view loses its listener and reference, so no later click reaches the unbound
    // activity.
    ibEvidenceSelectView.setOnClickListener(null);
    ibEvidenceSelectView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvAddAttachmentView.setOnClickListener(null);
    tvAddAttachmentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCaseCommentView.setOnClickListener(null);
    llCaseCommentView = null;
    tvMessagePushView.setOnClickListener(null);
    tvMessagePushView = null;
  }
}
