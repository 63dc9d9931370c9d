/*
 * Binds the views of a task allocation layout onto fields of a TaskAllocationActivity, wires five
 * of them to click handlers, and later undoes both. The constructor looks up each view by resource
 * id under a source view, casts it to the field's type and stores it on the target. The clickable
 * views are also kept in this object so that unbind can detach their listeners. The fields are
 * usable only after construction, and unbind may be called once; a second call throws.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TaskAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TaskAllocationActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners. Views
   * bound without a listener are not held here.
   */
  private View tvSponsorView;
  private View ivSponsorMoreView;
  private View tvAssistantView;
  private View ivAssistantMoreView;
  private View tvSaveView;

  /**
   * Entry point for an activity whose content view is already set. The decor view is the root of
   * the whole window, so every id in the content layout is found beneath it. Calling this before
   * setContentView makes the required lookups fail.
   */
  public TaskAllocationActivity_ViewBinding(TaskAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source makes its required lookup throw, and the quoted field description
   * appears in the error message. The layout must therefore contain every id bound below.
   */
  public TaskAllocationActivity_ViewBinding(final TaskAllocationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The raw view is found first so that the same instance can be
    // cast into its field and also given a listener.
    View view;
    // Plain bindings find the view by id and cast it to the declared type in one step. A view of
    // another type fails the cast with an error that names the field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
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
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // The sponsor text and the arrow image beside it both call sponsor(), so tapping either one
    // starts the same action.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    // The anonymous listener captures the final target parameter rather than the field. It keeps
    // calling the activity after the field is cleared, until unbind removes it from the view.
    // Butter Knife's debouncing drops a click that arrives before the re-enable step posted by the
    // previous click has run. Its flag is shared by all debounced listeners, so a fast double tap
    // runs sponsor() only once.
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
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    // The assistant row uses the same pairing: the text and the arrow both route to assistant().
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
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    // The save text is the only view here wired to onViewClicked(), so any check done before
    // saving lives in that method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The order of these lookups does not matter. Each one reads only source and writes only its
    // own field, so binding after the save listener has no effect on it.
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.tvBackMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_message_title, "field 'tvBackMessageTitle'", TextView.class);
    target.tvBackMessage = Utils.findRequiredViewAsType(source, R.id.tv_back_message, "field 'tvBackMessage'", TextView.class);
    target.llBackMessage = Utils.findRequiredViewAsType(source, R.id.ll_back_message, "field 'llBackMessage'", LinearLayout.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.tvbackReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvback_reason_title, "field 'tvbackReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llBackReason = Utils.findRequiredViewAsType(source, R.id.ll_back_reason, "field 'llBackReason'", LinearLayout.class);
    target.tvBackNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment_title, "field 'tvBackNewattachmentTitle'", TextView.class);
    // The back-attachment list is bound like rvAttachment. Its adapter and layout manager are left
    // for the activity to set up.
    target.rvBackAttachment = Utils.findRequiredViewAsType(source, R.id.rv_back_attachment, "field 'rvBackAttachment'", RecyclerView.class);
    target.llBackAttachment = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment, "field 'llBackAttachment'", LinearLayout.class);
    target.tvBackAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_attachmnet_explain_title, "field 'tvBackAttachmnetExplainTitle'", TextView.class);
    target.etBackAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_back_attachmnet_explain, "field 'etBackAttachmnetExplain'", TextView.class);
    target.llBackAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment_explain, "field 'llBackAttachmentExplain'", LinearLayout.class);
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
    target.tvBackNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment, "field 'tvBackNewattachment'", TextView.class);
  }

  /**
   * Releases the bindings. The activity's view fields become null and every listener set above is
   * detached.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared. The rest of the method can
    // still reach the activity, while a second call sees null and throws.
    TaskAllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Any activity code that reads
    // a view field after this point gets null.
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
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
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.llTaskTaskAssignment = null;
    target.tvNewattachmentTitle = null;
    target.rvAttachment = null;
    target.llAttachment = null;
    target.etAttachmnetExplain = null;
    target.tvSave = null;
    target.tvAttachmnetExplainTitle = null;
    target.tvNewattachment = null;
    target.tvBackMessageTitle = null;
    target.tvBackMessage = null;
    target.llBackMessage = null;
    target.llAttachmentExplain = null;
    target.tvbackReasonTitle = null;
    target.tvReason = null;
    target.llBackReason = null;
    target.tvBackNewattachmentTitle = null;
    target.rvBackAttachment = null;
    target.llBackAttachment = null;
    target.tvBackAttachmnetExplainTitle = null;
    target.etBackAttachmnetExplain = null;
    target.llBackAttachmentExplain = null;
    target.llAddAchmentt = null;
    target.tvBackNewattachment = null;

    // Each listener holds the activity. If a listener were left on a view that outlives the
    // activity, the activity would stay reachable, so each one is removed before the stored view
    // is dropped.
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
    // The save view is detached last. A second unbind never reaches these already-null fields,
    // because the check at the top throws first.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
