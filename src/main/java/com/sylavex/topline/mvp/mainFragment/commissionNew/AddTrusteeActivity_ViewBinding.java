/*
 * Connects an AddTrusteeActivity to the widgets in its inflated layout and routes their clicks to
 * the activity's handler methods. The constructor looks up each view by resource id, stores it in
 * the activity's fields, and attaches a debouncing click listener to the clickable ones, keeping a
 * private reference to each such view. unbind() reverses this: it nulls every activity field, then
 * clears each stored listener, and it may run only once per binding. Create the binding only after
 * the activity's content view is set, or the required lookups fail.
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

public class AddTrusteeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and a second unbind() call detects that
   * null and throws.
   */
  private AddTrusteeActivity target;

  /**
   * Each of the seventeen private view fields from here down holds a view that got a click
   * listener, so unbind() can detach that listener after the activity's own fields are cleared.
   */
  private View ivOcrTakePhotoView;

  private View tvOcrDateView;

  private View entrustedUndertakerView;

  private View entrustedDateView;

  private View tvBeCommissionedView;

  private View beCommissionedUndertakerView;

  private View beCommissionedDateView;

  private View tvSponsorView;

  private View ivSponsorMoreView;

  private View tvAssistantView;

  private View ivAssistantMoreView;

  private View addPhotoView;

  private View addAudioView;

  private View addVideoView;

  private View addLocalView;

  private View tvSaveView;

  private View llSelectCaseView;

  public AddTrusteeActivity_ViewBinding(AddTrusteeActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes Utils.findRequiredView throw an IllegalStateException that includes the
   * quoted description string, so a layout without one of these ids fails here at bind time and
   * not later with a null field.
   */
  public AddTrusteeActivity_ViewBinding(final AddTrusteeActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // Reused scratch reference: each clickable widget is found once into it, cast into the
    // activity field, saved in its private field, and then given its listener.
    View view;
    // This lookup does two jobs at once, naming both the field and the handler method in its
    // description, because the same view instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto' and method 'ocr_take_photo'");
    target.ivOcrTakePhoto = Utils.castView(view, R.id.iv_ocr_take_photo, "field 'ivOcrTakePhoto'", ImageView.class);
    ivOcrTakePhotoView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts after a click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ocr_take_photo();
      }
    });
    target.tvOcrAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_ah_title, "field 'tvOcrAhTitle'", TextView.class);
    // The field is typed TextView even though the id suggests an edit box; castView only checks
    // that the found view is an instance of the requested class, so an EditText in the layout
    // would still pass.
    target.etOcrAh = Utils.findRequiredViewAsType(source, R.id.et_ocr_ah, "field 'etOcrAh'", TextView.class);
    target.tvOcrMatterTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_matter_title, "field 'tvOcrMatterTitle'", TextView.class);
    target.tvOcrMatter = Utils.findRequiredViewAsType(source, R.id.tv_ocr_matter, "field 'tvOcrMatter'", EditText.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvOcrDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_date_title, "field 'tvOcrDateTitle'", TextView.class);
    // Three views (tvOcrDate, entrustedDate, beCommissionedDate) share the dateChoose handler, and
    // each passes the clicked view so the handler can tell which date field to fill.
    view = Utils.findRequiredView(source, R.id.tv_ocr_date, "field 'tvOcrDate' and method 'dateChoose'");
    target.tvOcrDate = Utils.castView(view, R.id.tv_ocr_date, "field 'tvOcrDate'", TextView.class);
    tvOcrDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.entrustedCourtTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_court_title, "field 'entrustedCourtTitle'", TextView.class);
    target.entrustedCourt = Utils.findRequiredViewAsType(source, R.id.entrusted_court, "field 'entrustedCourt'", TextView.class);
    target.entrustedUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_undertaker_title, "field 'entrustedUndertakerTitle'", TextView.class);
    // The handler here takes no argument, so this view is the only one routed to
    // entrusted_undertaker().
    view = Utils.findRequiredView(source, R.id.entrusted_undertaker, "field 'entrustedUndertaker' and method 'entrusted_undertaker'");
    target.entrustedUndertaker = Utils.castView(view, R.id.entrusted_undertaker, "field 'entrustedUndertaker'", TextView.class);
    entrustedUndertakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entrusted_undertaker();
      }
    });
    target.entrustedTelTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_tel_title, "field 'entrustedTelTitle'", TextView.class);
    target.entrustedTel = Utils.findRequiredViewAsType(source, R.id.entrusted_tel, "field 'entrustedTel'", EditText.class);
    target.entrustedDateTitle = Utils.findRequiredViewAsType(source, R.id.entrusted_date_title, "field 'entrustedDateTitle'", TextView.class);
    // Second of the three date views; its click reaches dateChoose with this view as v, the same
    // way tvOcrDate does.
    view = Utils.findRequiredView(source, R.id.entrusted_date, "field 'entrustedDate' and method 'dateChoose'");
    target.entrustedDate = Utils.castView(view, R.id.entrusted_date, "field 'entrustedDate'", TextView.class);
    entrustedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.tvBeCommissionedTitle = Utils.findRequiredViewAsType(source, R.id.tv_be_commissioned_title, "field 'tvBeCommissionedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_be_commissioned, "field 'tvBeCommissioned' and method 'tv_be_commissioned'");
    target.tvBeCommissioned = Utils.castView(view, R.id.tv_be_commissioned, "field 'tvBeCommissioned'", TextView.class);
    tvBeCommissionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_be_commissioned();
      }
    });
    target.beCommissionedUndertakerTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_undertaker_title, "field 'beCommissionedUndertakerTitle'", TextView.class);
    // Routed to sponsor(), the same method that tvSponsor and ivSponsorMore call below, and
    // without passing the view, so sponsor() gets no argument that tells these three sources
    // apart.
    view = Utils.findRequiredView(source, R.id.be_commissioned_undertaker, "field 'beCommissionedUndertaker' and method 'sponsor'");
    target.beCommissionedUndertaker = Utils.castView(view, R.id.be_commissioned_undertaker, "field 'beCommissionedUndertaker'", TextView.class);
    beCommissionedUndertakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    target.beCommissionedTelTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_tel_title, "field 'beCommissionedTelTitle'", TextView.class);
    target.beCommissionedTel = Utils.findRequiredViewAsType(source, R.id.be_commissioned_tel, "field 'beCommissionedTel'", EditText.class);
    target.beCommissionedDateTitle = Utils.findRequiredViewAsType(source, R.id.be_commissioned_date_title, "field 'beCommissionedDateTitle'", TextView.class);
    // Third dateChoose source; a change to dateChoose must keep all three date views in mind.
    view = Utils.findRequiredView(source, R.id.be_commissioned_date, "field 'beCommissionedDate' and method 'dateChoose'");
    target.beCommissionedDate = Utils.castView(view, R.id.be_commissioned_date, "field 'beCommissionedDate'", TextView.class);
    beCommissionedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateChoose(v);
      }
    });
    target.tvOcrTaskAssignmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_assignment_title, "field 'tvOcrTaskAssignmentTitle'", TextView.class);
    target.tvSponsorTitle = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_title, "field 'tvSponsorTitle'", TextView.class);
    // The sponsor text and its arrow icon both call sponsor(), so tapping either runs the same
    // action.
    view = Utils.findRequiredView(source, R.id.tv_sponsor, "field 'tvSponsor' and method 'sponsor'");
    target.tvSponsor = Utils.castView(view, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    tvSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    // Because the debounce is not tied to one view, a tap here right after a tap on tvSponsor is
    // dropped just as a repeat on the same view would be.
    view = Utils.findRequiredView(source, R.id.iv_sponsor_more, "field 'ivSponsorMore' and method 'sponsor'");
    target.ivSponsorMore = Utils.castView(view, R.id.iv_sponsor_more, "field 'ivSponsorMore'", ImageView.class);
    ivSponsorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sponsor();
      }
    });
    // llSponsor is only looked up and has no listener, so it has no private field and unbind()
    // only nulls the activity's reference.
    target.llSponsor = Utils.findRequiredViewAsType(source, R.id.ll_sponsor, "field 'llSponsor'", LinearLayout.class);
    target.tvAssisantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assisant_title, "field 'tvAssisantTitle'", TextView.class);
    // Like the sponsor pair, the assistant text and its arrow icon both lead to the no-argument
    // assistant() method.
    view = Utils.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant' and method 'assistant'");
    target.tvAssistant = Utils.castView(view, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    tvAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_assistant_more, "field 'ivAssistantMore' and method 'assistant'");
    target.ivAssistantMore = Utils.castView(view, R.id.iv_assistant_more, "field 'ivAssistantMore'", ImageView.class);
    ivAssistantMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assistant();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // addPhoto, addAudio, addVideo, addLocal and tvSave all share onViewClicked(View), which must
    // tell them apart from the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v and not a fixed value is what lets the single onViewClicked handler serve five
        // different controls.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'onViewClicked'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only bound here; its adapter and layout manager are not set in this
    // class.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", EditText.class);
    // The save button goes to the same onViewClicked as the attachment icons, so a new branch in
    // that method for any of them must not catch tv_save by mistake.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOcrEntrustNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_entrust_number_title, "field 'tvOcrEntrustNumberTitle'", TextView.class);
    target.etOcrEntrustNumber = Utils.findRequiredViewAsType(source, R.id.et_ocr_entrust_number, "field 'etOcrEntrustNumber'", EditText.class);
    target.llTakeVideo = Utils.findRequiredViewAsType(source, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    target.llTaskTaskAssignment = Utils.findRequiredViewAsType(source, R.id.ll_task_task_assignment, "field 'llTaskTaskAssignment'", LinearLayout.class);
    // No type is requested for viewDivide, so findRequiredView returns a plain View and no cast
    // check is made.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    // The last clickable view; selectCase() takes no argument and has no other source here.
    view = Utils.findRequiredView(source, R.id.ll_select_case, "field 'llSelectCase' and method 'selectCase'");
    target.llSelectCase = Utils.castView(view, R.id.ll_select_case, "field 'llSelectCase'", LinearLayout.class);
    llSelectCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCase();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the activity's views are released,
    // marking the binding as cleared even if a later step throws.
    AddTrusteeActivity target = this.target;
    // A second unbind() call reaches this with a null target and throws, so the owner must call
    // unbind() exactly once for each binding it creates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding widgets after unbind, but any code in
    // the activity that reads these fields afterwards gets null.
    target.topView = null;
    target.ivOcrTakePhoto = null;
    target.tvOcrAhTitle = null;
    target.etOcrAh = null;
    target.tvOcrMatterTitle = null;
    target.tvOcrMatter = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvOcrDateTitle = null;
    target.tvOcrDate = null;
    target.entrustedCourtTitle = null;
    target.entrustedCourt = null;
    target.entrustedUndertakerTitle = null;
    target.entrustedUndertaker = null;
    target.entrustedTelTitle = null;
    target.entrustedTel = null;
    target.entrustedDateTitle = null;
    target.entrustedDate = null;
    target.tvBeCommissionedTitle = null;
    target.tvBeCommissioned = null;
    target.beCommissionedUndertakerTitle = null;
    target.beCommissionedUndertaker = null;
    target.beCommissionedTelTitle = null;
    target.beCommissionedTel = null;
    target.beCommissionedDateTitle = null;
    target.beCommissionedDate = null;
    target.tvOcrTaskAssignmentTitle = null;
    target.tvSponsorTitle = null;
    target.tvSponsor = null;
    target.ivSponsorMore = null;
    target.llSponsor = null;
    target.tvAssisantTitle = null;
    target.tvAssistant = null;
    target.ivAssistantMore = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.etAttachmnetExplain = null;
    target.tvSave = null;
    target.tvOcrEntrustNumberTitle = null;
    target.etOcrEntrustNumber = null;
    target.llTakeVideo = null;
    target.llTaskTaskAssignment = null;
    target.viewDivide = null;
    target.llSelectCase = null;

    // The listeners are anonymous inner classes that capture target, so clearing them here keeps
    // the views from holding a reference to the activity through their click listeners.
    ivOcrTakePhotoView.setOnClickListener(null);
    ivOcrTakePhotoView = null;
    tvOcrDateView.setOnClickListener(null);
    tvOcrDateView = null;
    entrustedUndertakerView.setOnClickListener(null);
    entrustedUndertakerView = null;
    entrustedDateView.setOnClickListener(null);
    entrustedDateView = null;
    tvBeCommissionedView.setOnClickListener(null);
    tvBeCommissionedView = null;
    beCommissionedUndertakerView.setOnClickListener(null);
    beCommissionedUndertakerView = null;
    beCommissionedDateView.setOnClickListener(null);
    beCommissionedDateView = null;
    tvSponsorView.setOnClickListener(null);
    tvSponsorView = null;
    ivSponsorMoreView.setOnClickListener(null);
    ivSponsorMoreView = null;
    tvAssistantView.setOnClickListener(null);
    tvAssistantView = null;
    ivAssistantMoreView.setOnClickListener(null);
    ivAssistantMoreView = null;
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
    // The private view reference is nulled after its listener is cleared, so after unbind() this
    // binding holds neither the activity nor any of its views.
    llSelectCaseView.setOnClickListener(null);
    llSelectCaseView = null;
  }
}
