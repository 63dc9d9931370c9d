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
 * Binds the views of TaskBackActivity (its @BindView fields) and wires its @OnClick handlers:
 * the four media buttons and save go to media(View), the attachment row to onViewClicked().
 */
public class TaskBackActivity_ViewBinding implements Unbinder {
  private TaskBackActivity target;

  private View tvSaveView;
  private View addPhotoView;
  private View addVideoView;
  private View addAudioView;
  private View addLocalView;
  private View llAttachmentView;

  public TaskBackActivity_ViewBinding(TaskBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskBackActivity_ViewBinding(final TaskBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'media'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.media(p0);
      }
    });
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'media'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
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
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'media'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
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
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvDescroption = Utils.findRequiredViewAsType(source, R.id.tv_descroption, "field 'tvDescroption'", TextView.class);
    target.tvDescroptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_descroption_title, "field 'tvDescroptionTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_attachment, "field 'llAttachment' and method 'onViewClicked'");
    target.llAttachment = Utils.castView(view, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    llAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvEntrustedTerm = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm, "field 'tvEntrustedTerm'", TextView.class);
    target.tvEntrustedTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_entrustedTerm_title, "field 'tvEntrustedTermTitle'", TextView.class);
    target.llEntrustedTer = Utils.findRequiredViewAsType(source, R.id.ll_entrustedTer, "field 'llEntrustedTer'", LinearLayout.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.etBackExplain = Utils.findRequiredViewAsType(source, R.id.et_back_explain, "field 'etBackExplain'", EditText.class);
    target.llBackExplain = Utils.findRequiredViewAsType(source, R.id.ll_back_explain, "field 'llBackExplain'", LinearLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.topview = null;
    target.addPhoto = null;
    target.addVideo = null;
    target.addAudio = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.tvMeasure = null;
    target.tvMeasureTitle = null;
    target.tvDescroption = null;
    target.tvDescroptionTitle = null;
    target.tvPerson = null;
    target.tvPersonTitle = null;
    target.tvNewattachment = null;
    target.tvNewattachmentTitle = null;
    target.rvAttachment = null;
    target.ivFold = null;
    target.llAttachment = null;
    target.llPerson = null;
    target.tvEntrustedTerm = null;
    target.tvEntrustedTermTitle = null;
    target.llEntrustedTer = null;
    target.etAttachmnetExplain = null;
    target.llAttachmentExplain = null;
    target.etExplain = null;
    target.etBackExplain = null;
    target.llBackExplain = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvAttachmentTitle = null;
    target.tvAttachmnetExplainTitle = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addAudioView.setOnClickListener(null);
    addAudioView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    llAttachmentView.setOnClickListener(null);
    llAttachmentView = null;
  }
}
