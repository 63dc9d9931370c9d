/*
 * Binds the views of an ImmediatelyHandlerActivity layout to the activity's fields and sends
 * clicks on eight of them to the activity's handler methods. The constructor finds each view by id
 * under a source view, casts it to the field's type and stores it on the target. Each clickable
 * view is also kept in a field of this object and gets a listener that calls back into the target.
 * Construct first, then call unbind once: unbind clears both the target's fields and the
 * listeners, and a second call throws.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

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

public class ImmediatelyHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  private ImmediatelyHandlerActivity target;

  /**
   * Raw references to the clickable views, kept apart from the target's fields, because unbind
   * nulls those fields first and still needs these references to remove the listeners.
   */
  private View ivFoldView;
  private View changAddressView;
  private View dateStartChooseView;
  private View addPhotoView;
  private View addAudioView;
  private View addVideoView;
  private View addLocalView;
  private View tvSaveView;

  public ImmediatelyHandlerActivity_ViewBinding(ImmediatelyHandlerActivity target) {
    // Searches the whole window hierarchy from the decor view, so the activity's content view must
    // already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatelyHandlerActivity_ViewBinding(final ImmediatelyHandlerActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast view while it is cast into the target
    // field and saved for unbind.
    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted text names the field in that error, so a layout mismatch points at the exact
    // binding.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    // Clickable views are looked up uncast first, so the same reference can be cast into the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
    target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    ivFoldView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fold icon calls the no-argument onViewClicked overload. The address and save buttons
        // call the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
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
    target.tvNewattachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_newattachment_title, "field 'tvNewattachmentTitle'", TextView.class);
    target.tvNewattachment = Utils.findRequiredViewAsType(source, R.id.tv_newattachment, "field 'tvNewattachment'", TextView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'llAttachment'", LinearLayout.class);
    target.tvAttachmnetExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachmnet_explain_title, "field 'tvAttachmnetExplainTitle'", TextView.class);
    target.etAttachmnetExplain = Utils.findRequiredViewAsType(source, R.id.et_attachmnet_explain, "field 'etAttachmnetExplain'", TextView.class);
    target.llAttachmentExplain = Utils.findRequiredViewAsType(source, R.id.ll_attachment_explain, "field 'llAttachmentExplain'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'onViewClicked'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity can tell this button apart from tvSave, which
        // calls the same method.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'setTime'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The date icon calls setTime with no argument, so that handler cannot tell which view
        // triggered it.
        target.setTime();
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    target.tvOcrTaskDescripTitle = Utils.findRequiredViewAsType(source, R.id.tv_ocr_task_descrip_title, "field 'tvOcrTaskDescripTitle'", TextView.class);
    target.etOcrTaskDescrip = Utils.findRequiredViewAsType(source, R.id.et_ocr_task_descrip, "field 'etOcrTaskDescrip'", EditText.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    // Photo, audio, video and local-file buttons all call media(View). The only way to tell them
    // apart is the passed view; for example, tapping add_video passes the add_video view itself.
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
    // rcvImg and rvAttachment are separate RecyclerViews. Both are only found and stored here;
    // their adapters and layout managers must be set by the activity.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvAdministratorTitle = Utils.findRequiredViewAsType(source, R.id.tv_administrator_title, "field 'tvAdministratorTitle'", TextView.class);
    target.tvAdministrator = Utils.findRequiredViewAsType(source, R.id.tv_administrator, "field 'tvAdministrator'", TextView.class);
    // The save button is wired to two handlers, so one click runs both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave', method 'onViewClicked', and method 'media'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked runs before media on the same click. If it throws, media is not reached,
        // so reordering these calls changes what a save click does.
        target.onViewClicked(p0);
        target.media(p0);
      }
    });
    target.llAddAchmentt = Utils.findRequiredViewAsType(source, R.id.ll_add_achmentt, "field 'llAddAchmentt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    ImmediatelyHandlerActivity target = this.target;
    // Catches a second unbind, or an unbind after a failed one, which would otherwise hit null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is released, so a repeated call is refused even if a later step
    // throws.
    this.target = null;

    // After this block every bound field on the activity is null. Activity code that touches these
    // views after unbind, such as a late callback, gets a NullPointerException rather than a stale
    // view.
    target.topview = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.ivFold = null;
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
    target.tvNewattachmentTitle = null;
    target.tvNewattachment = null;
    target.rvAttachment = null;
    target.llAttachment = null;
    target.tvAttachmnetExplainTitle = null;
    target.etAttachmnetExplain = null;
    target.llAttachmentExplain = null;
    target.tvAddressTitle = null;
    target.interViewAddress = null;
    target.changAddress = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.dateStartChoose = null;
    target.tvResult = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.rgResult = null;
    target.tvOcrTaskDescripTitle = null;
    target.etOcrTaskDescrip = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.rcvImg = null;
    target.etExplain = null;
    target.tvAdministratorTitle = null;
    target.tvAdministrator = null;
    target.tvSave = null;
    target.llAddAchmentt = null;

    // Each anonymous listener captures the target activity, so removing the listeners drops the
    // views' references back to it. Nulling the saved views then releases this object's own hold
    // on them.
    ivFoldView.setOnClickListener(null);
    ivFoldView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    dateStartChooseView.setOnClickListener(null);
    dateStartChooseView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addAudioView.setOnClickListener(null);
    addAudioView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
    // The save button's listener is removed last; like the others, this depends on the constructor
    // having finished, since every saved view is used here without a null check.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
