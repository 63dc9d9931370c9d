/*
 * Binds AddInterviewActivity's views and click handlers from its layout using ButterKnife's
 * runtime helpers. The constructor looks up each required view by id, casts it into the matching
 * activity field, and for each clickable view installs a DebouncingOnClickListener that forwards
 * to an activity method, keeping that view in a field of its own. unbind reverses this: it nulls
 * every activity field, removes each stored listener and drops the stored views. It may be called
 * only once per binding.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private AddInterviewActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners after the activity's
   * own fields are cleared.
   */
  private View interViewPersonView;
  private View tvSaveView;
  private View backView;
  private View updateView;
  private View delteView;
  private View changAddressView;
  private View generatingInstrumentsView;
  private View interViewTimeView;
  private View interViewFinishTimeView;
  private View addPhotoView;
  private View addAudioView;
  private View addVideoView;
  private View addLocalView;

  /**
   * Searches the whole window through its decor view, so the content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public AddInterviewActivity_ViewBinding(AddInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is absent,
   * and castView throws when the view has the wrong class, so a layout that no longer matches
   * fails here at bind time instead of later.
   */
  @UiThread
  public AddInterviewActivity_ViewBinding(final AddInterviewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across lookup, cast, storage and listener setup.
    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.interViewAddress = Utils.findRequiredViewAsType(source, R.id.interView_address, "field 'interViewAddress'", EditText.class);
    target.rlYuetanneirong = Utils.findRequiredViewAsType(source, R.id.rl_yuetanneirong, "field 'rlYuetanneirong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.interView_person, "field 'interViewPerson' and method 'interViewPerson'");
    target.interViewPerson = Utils.castView(view, R.id.interView_person, "field 'interViewPerson'", TextView.class);
    interViewPersonView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread runs the re-enable step it posts, so a quick double tap opens the person picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interViewPerson();
      }
    });
    target.rgLastInterview = Utils.findRequiredViewAsType(source, R.id.rg_last_interview, "field 'rgLastInterview'", RadioGroup.class);
    target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_detail, "field 'tvDateDetail'", EditText.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.rbDisagree = Utils.findRequiredViewAsType(source, R.id.rb_disagree, "field 'rbDisagree'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Save forwards to commit; the same debouncing keeps a double tap from calling it twice back
    // to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onviewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Back, update and delte share onviewClicked, and the clicked view passed in is the only thing
    // telling that handler which of them fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onviewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onviewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    // The field and the click method share the name changAddress on the activity.
    view = Utils.findRequiredView(source, R.id.chang_address, "field 'changAddress' and method 'changAddress'");
    target.changAddress = Utils.castView(view, R.id.chang_address, "field 'changAddress'", TextView.class);
    changAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changAddress();
      }
    });
    target.tvSjcbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr_title, "field 'tvSjcbrTitle'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The click method is generating_instruments, with an underscore, while the field is
    // generatingInstruments.
    view = Utils.findRequiredView(source, R.id.generating_instruments, "field 'generatingInstruments' and method 'generating_instruments'");
    target.generatingInstruments = Utils.castView(view, R.id.generating_instruments, "field 'generatingInstruments'", TextView.class);
    generatingInstrumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generating_instruments();
      }
    });
    target.llGeneratingInstruments = Utils.findRequiredViewAsType(source, R.id.ll_generating_instruments, "field 'llGeneratingInstruments'", LinearLayout.class);
    // Tapping the start-time field calls onInterViewTime, while the finish-time field below calls
    // interView_finish_time.
    view = Utils.findRequiredView(source, R.id.interView_time, "field 'interViewTime' and method 'onInterViewTime'");
    target.interViewTime = Utils.castView(view, R.id.interView_time, "field 'interViewTime'", TextView.class);
    interViewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterViewTime();
      }
    });
    target.interViewContent = Utils.findRequiredViewAsType(source, R.id.interView_content, "field 'interViewContent'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    // The type Spinner and the text views around it are only bound, with no listener, so unbind
    // just nulls their fields.
    target.interViewType = Utils.findRequiredViewAsType(source, R.id.interView_type, "field 'interViewType'", Spinner.class);
    target.etInterViewContent = Utils.findRequiredViewAsType(source, R.id.et_interView_content, "field 'etInterViewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.interView_finish_time, "field 'interViewFinishTime' and method 'interView_finish_time'");
    target.interViewFinishTime = Utils.castView(view, R.id.interView_finish_time, "field 'interViewFinishTime'", TextView.class);
    interViewFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interView_finish_time();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoView = view;
    // The four attachment buttons go to onViewClicked with a capital V, which is a different
    // method from the onviewClicked used by the top-bar buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'addAudio' and method 'onViewClicked'");
    target.addAudio = Utils.castView(view, R.id.add_audio, "field 'addAudio'", ImageView.class);
    addAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInterviewActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object is
    // still referenced.
    target.topview = null;
    target.interViewAddress = null;
    target.rlYuetanneirong = null;
    target.interViewPerson = null;
    target.rgLastInterview = null;
    target.tvDateDetail = null;
    target.rbAgree = null;
    target.rbDisagree = null;
    target.tvSave = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.llTopview = null;
    target.tvCourtTitle = null;
    target.changAddress = null;
    target.tvSjcbrTitle = null;
    target.tvLast = null;
    target.tvDate = null;
    target.generatingInstruments = null;
    target.llGeneratingInstruments = null;
    target.interViewTime = null;
    target.interViewContent = null;
    target.tvTimeTitle = null;
    target.tvTypeTitle = null;
    target.interViewType = null;
    target.etInterViewContent = null;
    target.interViewFinishTime = null;
    target.rcvImg = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;

    // Removing each listener drops the anonymous listener's reference to target, and nulling the
    // stored view leaves the binding holding no views.
    interViewPersonView.setOnClickListener(null);
    interViewPersonView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    changAddressView.setOnClickListener(null);
    changAddressView = null;
    generatingInstrumentsView.setOnClickListener(null);
    generatingInstrumentsView = null;
    interViewTimeView.setOnClickListener(null);
    interViewTimeView = null;
    interViewFinishTimeView.setOnClickListener(null);
    interViewFinishTimeView = null;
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
