/*
 * Connects an InquiryActivity to the views under one layout root by looking each view up by id,
 * casting it to the field's widget type and storing it on the activity. Views that take input get
 * click listeners that forward to the activity's handler methods. Four handlers are used: back,
 * changAddress, inverstigationPerson and investDate each have one button, while onViewClicked and
 * enforment are shared by several. The constructor must run after the activity's layout is in
 * place, and unbind may run only once; it clears every field and listener the constructor set.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

/**
 * Keeps the bound activity in target until unbind, so the object also records whether binding is
 * still live: a null target means the views have already been released.
 */
public class InquiryActivity_ViewBinding implements Unbinder {
  private InquiryActivity target;

  /**
   * Each of these fields keeps a second reference to a view that got a click listener, because
   * unbind nulls the activity's fields first and still needs these views to detach their
   * listeners.
   */
  private View backView;

  private View updateView;

  private View investigationChangAddressView;

  private View inverstigationPersonView;

  private View investDateView;

  private View addPhotoView;

  private View addAudioView;

  private View addVideoView;

  private View addLocalView;

  private View tvSaveView;

  private View tvAssitTypeView;

  private View addPhoto2View;

  private View addAudio2View;

  private View addVideo2View;

  private View addLocal2View;

  /**
   * Convenience form for an activity: the window's decor view is the root, so every id below is
   * searched across the whole window.
   */
  public InquiryActivity_ViewBinding(InquiryActivity target) {
    // getDecorView only holds the activity's views once its content view has been set, so calling
    // this earlier makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup in order, and one missing id or wrong widget type ends the constructor at
   * that line. When that happens, the views bound before it stay set and the ones after it are
   * never assigned.
   */
  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description string if no view with
    // the id exists under source. castView then checks the view against the requested class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled,
    // so a fast double tap on a button runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not this.target, so it keeps calling
        // the activity even after unbind has cleared the binding's own reference.
        target.back(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Tapping the update icon is also routed to back(v), and the clicked view is passed along.
    // back therefore receives either the back or the update view and has only that argument to
    // tell which was tapped.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'back'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.houseFundAddress = Utils.findRequiredViewAsType(source, R.id.house_fund_address, "field 'houseFundAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.investigation_chang_address, "field 'investigationChangAddress' and method 'changAddress'");
    target.investigationChangAddress = Utils.castView(view, R.id.investigation_chang_address, "field 'investigationChangAddress'", TextView.class);
    investigationChangAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // changAddress, inverstigationPerson and investDate take no argument, so each of these
        // three handlers has exactly one view that can call it.
        target.changAddress();
      }
    });
    target.relTi = Utils.findRequiredViewAsType(source, R.id.rel_ti, "field 'relTi'", RelativeLayout.class);
    target.tvInvestigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title, "field 'tvInvestigationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inverstigation_person, "field 'inverstigationPerson' and method 'inverstigationPerson'");
    target.inverstigationPerson = Utils.castView(view, R.id.inverstigation_person, "field 'inverstigationPerson'", TextView.class);
    inverstigationPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inverstigationPerson();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invest_date, "field 'investDate' and method 'investDate'");
    target.investDate = Utils.castView(view, R.id.invest_date, "field 'investDate'", TextView.class);
    investDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.investDate();
      }
    });
    target.tvInvestigationTitleType = Utils.findRequiredViewAsType(source, R.id.tv_investigation_title_type, "field 'tvInvestigationTitleType'", TextView.class);
    target.tvInquiryTitle = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_title, "field 'tvInquiryTitle'", TextView.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // The four media buttons in the first attachment row share onViewClicked(v), and each passes
    // its own view as the only clue to which one was pressed.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // The save button is routed to the same one-argument onViewClicked as the media buttons above.
    // Any branching on the view in that method therefore has to cover this view too.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assit_type, "field 'tvAssitType' and method 'onViewClicked'");
    target.tvAssitType = Utils.castView(view, R.id.tv_assit_type, "field 'tvAssitType'", TextView.class);
    tvAssitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other onViewClicked bindings, this one calls the no-argument overload. That
        // means the activity needs both signatures, and renaming or removing either one breaks a
        // different set of buttons.
        target.onViewClicked();
      }
    });
    target.rvAssitType = Utils.findRequiredViewAsType(source, R.id.rv_assit_type, "field 'rvAssitType'", RelativeLayout.class);
    target.rbInquiryYes = Utils.findRequiredViewAsType(source, R.id.rb_inquiry_yes, "field 'rbInquiryYes'", RadioButton.class);
    target.rbInquiryNo = Utils.findRequiredViewAsType(source, R.id.rb_inquiry_no, "field 'rbInquiryNo'", RadioButton.class);
    target.rgInquiryResult = Utils.findRequiredViewAsType(source, R.id.rg_inquiry_result, "field 'rgInquiryResult'", RadioGroup.class);
    target.rbProperyYes = Utils.findRequiredViewAsType(source, R.id.rb_propery_yes, "field 'rbProperyYes'", RadioButton.class);
    target.rbProperyNo = Utils.findRequiredViewAsType(source, R.id.rb_propery_no, "field 'rbProperyNo'", RadioButton.class);
    target.rgPropery = Utils.findRequiredViewAsType(source, R.id.rg_propery, "field 'rgPropery'", RadioGroup.class);
    target.rvPropery = Utils.findRequiredViewAsType(source, R.id.rv_propery, "field 'rvPropery'", RelativeLayout.class);
    target.llInquiry = Utils.findRequiredViewAsType(source, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
    target.etDcdd = Utils.findRequiredViewAsType(source, R.id.et_dcdd, "field 'etDcdd'", EditText.class);
    target.etDcnr = Utils.findRequiredViewAsType(source, R.id.et_dcnr, "field 'etDcnr'", EditText.class);
    target.etDcyy = Utils.findRequiredViewAsType(source, R.id.et_dcyy, "field 'etDcyy'", EditText.class);
    // The field Dcjgnr is bound to the id _dcjgnr, and both names are used as they stand. Renaming
    // either one means changing this line and the matching line in unbind.
    target.Dcjgnr = Utils.findRequiredViewAsType(source, R.id._dcjgnr, "field 'Dcjgnr'", EditText.class);
    target.tvPersonEnforcementTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_enforcement_title, "field 'tvPersonEnforcementTitle'", TextView.class);
    target.rbPersonEnforcementYes = Utils.findRequiredViewAsType(source, R.id.rb_person_enforcement_yes, "field 'rbPersonEnforcementYes'", RadioButton.class);
    target.rbPersonEnforcementNo = Utils.findRequiredViewAsType(source, R.id.rb_person_enforcement_no, "field 'rbPersonEnforcementNo'", RadioButton.class);
    target.rgPersonEnforcement = Utils.findRequiredViewAsType(source, R.id.rg_person_enforcement, "field 'rgPersonEnforcement'", RadioGroup.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.etMoeny = Utils.findRequiredViewAsType(source, R.id.et_moeny, "field 'etMoeny'", EditText.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
    target.etMode = Utils.findRequiredViewAsType(source, R.id.et_mode, "field 'etMode'", EditText.class);
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    target.tvAttachment2Title = Utils.findRequiredViewAsType(source, R.id.tv_attachment2_title, "field 'tvAttachment2Title'", TextView.class);
    // The second attachment row sends its four buttons to enforment(v) instead of onViewClicked.
    // This keeps its clicks separate from the first row's identical set of media buttons.
    view = Utils.findRequiredView(source, R.id.add_photo2, "field 'addPhoto2' and method 'enforment'");
    target.addPhoto2 = Utils.castView(view, R.id.add_photo2, "field 'addPhoto2'", ImageView.class);
    addPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enforment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio2, "field 'addAudio2' and method 'enforment'");
    target.addAudio2 = Utils.castView(view, R.id.add_audio2, "field 'addAudio2'", ImageView.class);
    addAudio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enforment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video2, "field 'addVideo2' and method 'enforment'");
    target.addVideo2 = Utils.castView(view, R.id.add_video2, "field 'addVideo2'", ImageView.class);
    addVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enforment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local2, "field 'addLocal2' and method 'enforment'");
    target.addLocal2 = Utils.castView(view, R.id.add_local2, "field 'addLocal2'", ImageView.class);
    addLocal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enforment(v);
      }
    });
    target.rcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'rcvPerson'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RelativeLayout.class);
    // The divider fields are typed as plain View, so findRequiredView's result is assigned
    // directly with no cast step.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide2, "field 'viewDivide2'");
    target.includeMedia2 = Utils.findRequiredViewAsType(source, R.id.include_media2, "field 'includeMedia2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and the field is cleared before any other work. A
    // second call to unbind then finds null and throws, instead of nulling fields on an activity
    // that was already released.
    InquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding view references after unbind. Any
    // activity code that reads these fields later will get null.
    target.back = null;
    target.title = null;
    target.update = null;
    target.llTopview = null;
    target.tvCourtTitle = null;
    target.houseFundAddress = null;
    target.investigationChangAddress = null;
    target.relTi = null;
    target.tvInvestigationTitle = null;
    target.inverstigationPerson = null;
    target.tvSjcbrTitle = null;
    target.investDate = null;
    target.tvInvestigationTitleType = null;
    target.tvInquiryTitle = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.tvSave = null;
    target.relHead = null;
    target.tvAssitType = null;
    target.rvAssitType = null;
    target.rbInquiryYes = null;
    target.rbInquiryNo = null;
    target.rgInquiryResult = null;
    target.rbProperyYes = null;
    target.rbProperyNo = null;
    target.rgPropery = null;
    target.rvPropery = null;
    target.llInquiry = null;
    target.etDcdd = null;
    target.etDcnr = null;
    target.etDcyy = null;
    target.Dcjgnr = null;
    target.tvPersonEnforcementTitle = null;
    target.rbPersonEnforcementYes = null;
    target.rbPersonEnforcementNo = null;
    target.rgPersonEnforcement = null;
    target.tvMoneyTitle = null;
    target.etMoeny = null;
    target.rlMoney = null;
    target.tvModeTitle = null;
    target.etMode = null;
    target.rlMode = null;
    target.tvAttachment2Title = null;
    target.addPhoto2 = null;
    target.addAudio2 = null;
    target.addVideo2 = null;
    target.addLocal2 = null;
    target.rcvPerson = null;
    target.rvPerson = null;
    target.viewDivide = null;
    target.viewDivide2 = null;
    target.includeMedia2 = null;

    // Detaching the listeners matters because each anonymous listener holds the activity. Without
    // this step, a view that outlives the screen would keep the activity reachable through its
    // listener.
    backView.setOnClickListener(null);
    // Each view reference is dropped right after its listener is removed. The order matters: these
    // calls need the views that the assignments below clear, so they cannot be moved after those
    // assignments.
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    investigationChangAddressView.setOnClickListener(null);
    investigationChangAddressView = null;
    inverstigationPersonView.setOnClickListener(null);
    inverstigationPersonView = null;
    investDateView.setOnClickListener(null);
    investDateView = null;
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
    // The tvAssitType listener is detached like all the others, even though it calls the
    // no-argument overload. It was registered in the constructor the same way, so it needs the
    // same cleanup.
    tvAssitTypeView.setOnClickListener(null);
    tvAssitTypeView = null;
    // The second-row media buttons are released last, in the same order the constructor bound
    // them. When a click binding is added to the constructor, it needs a matching field and a
    // matching pair of lines here.
    addPhoto2View.setOnClickListener(null);
    addPhoto2View = null;
    addAudio2View.setOnClickListener(null);
    addAudio2View = null;
    addVideo2View.setOnClickListener(null);
    addVideo2View = null;
    addLocal2View.setOnClickListener(null);
    addLocal2View = null;
  }
}
