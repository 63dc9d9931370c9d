/*
 * Binds MessageSendNoticeActivity's annotated fields to views found under a root view and sends
 * clicks on the four clickable views to onViewClicked. Each click goes through a
 * DebouncingOnClickListener that suppresses rapid repeat clicks. The four clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every field and may run only once
 * per binding.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class MessageSendNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind relies on that null to detect a second call.
   */
  private MessageSendNoticeActivity target;

  private View ivAddNoticeUesrView;
  private View ivIconPhotoView;
  private View ivIconCameraView;
  private View tvIconFileView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView; onCreate binds
   * right after it.
   */
  public MessageSendNoticeActivity_ViewBinding(MessageSendNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSendNoticeActivity_ViewBinding(final MessageSendNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the view is absent or of
    // another type, instead of leaving the field null.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.sgNoticeSelected = Utils.findRequiredViewAsType(source, R.id.sg_notice_selected, "field 'sgNoticeSelected'", ScrollGridView.class);
    // The description string names both the field and the method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.iv_add_notice_uesr, "field 'ivAddNoticeUesr' and method 'onViewClicked'");
    target.ivAddNoticeUesr = Utils.castView(view, R.id.iv_add_notice_uesr, "field 'ivAddNoticeUesr'", ImageView.class);
    ivAddNoticeUesrView = view;
    // Every clickable view forwards to the single onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.didiveLine = Utils.findRequiredView(source, R.id.didive_line, "field 'didiveLine'");
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    target.etThemeContent = Utils.findRequiredViewAsType(source, R.id.et_theme_content, "field 'etThemeContent'", EditText.class);
    target.etNoticeContent = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'etNoticeContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_photo, "field 'ivIconPhoto' and method 'onViewClicked'");
    // The cast type matches the field's declared TextView type, whatever the id suggests.
    target.ivIconPhoto = Utils.castView(view, R.id.iv_icon_photo, "field 'ivIconPhoto'", TextView.class);
    ivIconPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_camera, "field 'ivIconCamera' and method 'onViewClicked'");
    target.ivIconCamera = Utils.castView(view, R.id.iv_icon_camera, "field 'ivIconCamera'", TextView.class);
    ivIconCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_file, "field 'tvIconFile' and method 'onViewClicked'");
    target.tvIconFile = Utils.castView(view, R.id.tv_icon_file, "field 'tvIconFile'", TextView.class);
    tvIconFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.sgCourtSelected = Utils.findRequiredViewAsType(source, R.id.sg_court_selected, "field 'sgCourtSelected'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    MessageSendNoticeActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvNoticeTitle = null;
    target.sgNoticeSelected = null;
    target.ivAddNoticeUesr = null;
    target.didiveLine = null;
    target.tvThemeTitle = null;
    target.etThemeContent = null;
    target.etNoticeContent = null;
    target.ivIconPhoto = null;
    target.ivIconCamera = null;
    target.tvIconFile = null;
    target.rvFile = null;
    target.sgCourtSelected = null;

    // Clearing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous listener classes.
    ivAddNoticeUesrView.setOnClickListener(null);
    ivAddNoticeUesrView = null;
    ivIconPhotoView.setOnClickListener(null);
    ivIconPhotoView = null;
    ivIconCameraView.setOnClickListener(null);
    ivIconCameraView = null;
    tvIconFileView.setOnClickListener(null);
    tvIconFileView = null;
  }
}
