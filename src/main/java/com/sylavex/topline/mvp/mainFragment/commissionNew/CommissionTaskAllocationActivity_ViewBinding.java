/*
 * Connects an activity to the views of its inflated layout and wires click handling, with unbind()
 * undoing all of it. The constructor looks up each view id under a root view, stores the result in
 * a field of the target activity, and casts it to the field's type. Five views also get click
 * listeners that call back into the activity: the sponsor text and arrow, the assistant text and
 * arrow, and the save button. References to those five views are kept in this object so that
 * unbind() can detach their listeners. The activity fields are not usable until a constructor has
 * run, and they must not be used after unbind().
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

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

public class CommissionTaskAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind(), and a null value means the
   * bindings were already cleared.
   */
  private CommissionTaskAllocationActivity target;

  /**
   * Only views that received a click listener are remembered here, because unbind() has to reach
   * them again to remove that listener.
   */
  private View tvSponsorView;
  private View ivSponsorMoreView;
  private View tvAssistantView;
  private View ivAssistantMoreView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups will not find
   * their ids.
   */
  public CommissionTaskAllocationActivity_ViewBinding(
      CommissionTaskAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception that includes the quoted description if the id
   * is absent under source. That includes ids from other layouts, so the layout must contain every
   * id listed here.
   */
  public CommissionTaskAllocationActivity_ViewBinding(
      final CommissionTaskAllocationActivity target, View source) {
    this.target = target;

    // A single local is reused for every clickable view, and it is copied into the matching field
    // before being overwritten.
    View view;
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
    // Clickable views are found as plain Views first and then cast, because the uncast View is
    // also needed for the listener and for the field kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been handled, so a quick double tap calls sponsor() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sponsor();
      }
    });
    // The arrow image is wired to the same sponsor() method as the text, so tapping either one has
    // the same effect.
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
    // Follows the same pattern as the sponsor pair: the assistant text is stored in tvAssistant
    // and remembered for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    tvAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assistant();
      }
    });
    // Tapping the assistant arrow also calls assistant(), which makes the text and the image one
    // tap target.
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
    // Bound as TextView, so the cast succeeds for any TextView subclass placed in the layout at
    // this id, EditText included.
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    // The save button is the only clickable view that calls onViewClicked(). That method is
    // therefore reached from this one view only.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    target.tvBackNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_back_newattachment, "field 'tvBackNewattachment'", TextView.class);
    target.rvBackAttachment = Utils.findRequiredViewAsType(source, R.id.rv_back_attachment, "field 'rvBackAttachment'", RecyclerView.class);
    target.llBackAttachment = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment, "field 'llBackAttachment'", LinearLayout.class);
    target.tvBackAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_attachmnet_explain_title, "field 'tvBackAttachmnetExplainTitle'", TextView.class);
    // This view is also bound as TextView, so an editable subclass in the layout passes the cast.
    target.etBackAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_back_attachmnet_explain, "field 'etBackAttachmnetExplain'", TextView.class);
    target.llBackAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_back_attachment_explain, "field 'llBackAttachmentExplain'", LinearLayout.class);
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
    target.llBackTitle = Utils.findRequiredViewAsType(source, R.id.ll_back_title, "field 'llBackTitle'", LinearLayout.class);
  }

  /**
   * Releases what the constructor set up. The target is read into a local first so it can still be
   * used after the field is cleared.
   */
  @Override
  public void unbind() {
    CommissionTaskAllocationActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing, because the first call
    // has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later or repeated unbind() fail at the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity stops holding references
    // to its views once unbinding is done.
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
    target.tvBackNewattachment = null;
    target.rvBackAttachment = null;
    target.llBackAttachment = null;
    target.tvBackAttachmnetExplainTitle = null;
    target.etBackAttachmnetExplain = null;
    target.llBackAttachmentExplain = null;
    target.llAddAchmentt = null;
    target.llBackTitle = null;

    // Each anonymous listener refers to target, so removing it from the view drops the view's path
    // back to the activity. Setting the stored reference to null then releases the view from this
    // object as well.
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
  }
}
