/*
 * Wires an EvaluationAnnouncementActivity to its layout. The constructor finds 33 required views
 * by id under the source view and assigns each to a field of the activity. For 14 of those views
 * it also attaches a debounced click listener that passes the clicked view to the activity's
 * single onClick(View). It keeps those 14 views in its own fields so unbind can later detach their
 * listeners. unbind nulls all 33 activity fields first, then removes the listeners and drops the
 * kept views; it works once and throws on a second call.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EvaluationAnnouncementActivity_ViewBinding implements Unbinder {
  private EvaluationAnnouncementActivity target;

  /**
   * Views kept only so unbind can clear their listeners, one field for each view that gets a
   * listener in the constructor, 14 in all.
   */
  private View tvCdrqInputView;

  private View ivEnforcedUserChooseView;

  private View tvInputPmfsView;

  private View datePmfsChooseView;

  private View tvGgrqTextView;

  private View dateGgrqChooseView;

  private View tvCancleView;

  private View tvSaveView;

  private View imgCdwsView;

  private View backView;

  private View updateView;

  private View delteView;

  private View imgCdwsTwoView;

  private View ptotoMessageTwoView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the content view must
   * be set before binding.
   */
  public EvaluationAnnouncementActivity_ViewBinding(EvaluationAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when its id is missing, and each typed lookup
   * or cast throws when the view has another type. The first mismatch therefore stops binding and
   * leaves the later fields unset.
   */
  public EvaluationAnnouncementActivity_ViewBinding(final EvaluationAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    // topview gets no listener in this binding, so it is not among the views unbind must detach.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvCdrq = Utils.findRequiredViewAsType(source, R.id.tv_cdrq, "field 'tvCdrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cdrq_input, "field 'tvCdrqInput' and method 'onClick'");
    target.tvCdrqInput = Utils.castView(view, R.id.tv_cdrq_input, "field 'tvCdrqInput'", TextView.class);
    tvCdrqInputView = view;
    // Every listener here calls the same onClick(View) with the tapped view, so the activity must
    // tell the 14 sources apart from the view it receives. Adding a clickable view here means
    // handling it there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose' and method 'onClick'");
    target.ivEnforcedUserChoose = Utils.castView(view, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose'", ImageView.class);
    ivEnforcedUserChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPmfs = Utils.findRequiredViewAsType(source, R.id.tv_pmfs, "field 'tvPmfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_pmfs, "field 'tvInputPmfs' and method 'onClick'");
    target.tvInputPmfs = Utils.castView(view, R.id.tv_input_pmfs, "field 'tvInputPmfs'", TextView.class);
    tvInputPmfsView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap, on tvSave for example, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_pmfs_choose, "field 'datePmfsChoose' and method 'onClick'");
    target.datePmfsChoose = Utils.castView(view, R.id.date_pmfs_choose, "field 'datePmfsChoose'", ImageView.class);
    datePmfsChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPmjgInput, tvLxrChoose and tvLxdhChoose are bound as EditText, so the layout must declare
    // an EditText or a subclass at those ids or the typed lookup fails.
    target.tvPmjg = Utils.findRequiredViewAsType(source, R.id.tv_pmjg, "field 'tvPmjg'", TextView.class);
    target.tvPmjgInput = Utils.findRequiredViewAsType(source, R.id.tv_pmjg_input, "field 'tvPmjgInput'", EditText.class);
    // dateStartChoose is bound without a listener, so taps on it reach onClick only if the
    // activity sets a listener itself.
    target.dateStartChoose = Utils.findRequiredViewAsType(source, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLxrChoose = Utils.findRequiredViewAsType(source, R.id.tv_lxr_choose, "field 'tvLxrChoose'", EditText.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvLxdhChoose = Utils.findRequiredViewAsType(source, R.id.tv_lxdh_choose, "field 'tvLxdhChoose'", EditText.class);
    target.tvGgrq = Utils.findRequiredViewAsType(source, R.id.tv_ggrq, "field 'tvGgrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ggrq_text, "field 'tvGgrqText' and method 'onClick'");
    target.tvGgrqText = Utils.castView(view, R.id.tv_ggrq_text, "field 'tvGgrqText'", TextView.class);
    tvGgrqTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_ggrq_choose, "field 'dateGgrqChoose' and method 'onClick'");
    target.dateGgrqChoose = Utils.castView(view, R.id.date_ggrq_choose, "field 'dateGgrqChoose'", ImageView.class);
    dateGgrqChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rcvImg and rcvCdws are looked up as androidx RecyclerView, so the layout must use that class
    // at those ids for the typed lookup to pass.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // tvCancle and tvSave forward to onClick just like the pickers above, so cancel and save
    // differ from them only by which view arrives.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCdws = Utils.findRequiredViewAsType(source, R.id.tv_cdws, "field 'tvCdws'", TextView.class);
    // imgCdws and imgCdwsTwo each get a listener, while their labels tvCdws and tvCdwsTwo are
    // bound without one.
    view = Utils.findRequiredView(source, R.id.img_cdws, "field 'imgCdws' and method 'onClick'");
    target.imgCdws = Utils.castView(view, R.id.img_cdws, "field 'imgCdws'", ImageView.class);
    imgCdwsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvCdws = Utils.findRequiredViewAsType(source, R.id.rcv_cdws, "field 'rcvCdws'", RecyclerView.class);
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    // back, update and delte also route through onClick, while title next to them is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onClick'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCdwsTwo = Utils.findRequiredViewAsType(source, R.id.tv_cdws_two, "field 'tvCdwsTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cdws_two, "field 'imgCdwsTwo' and method 'onClick'");
    target.imgCdwsTwo = Utils.castView(view, R.id.img_cdws_two, "field 'imgCdwsTwo'", ImageView.class);
    imgCdwsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ptotoMessageTwo is a TextView that gets a listener, whereas the similarly named ptotoMessage
    // above is bound without one.
    view = Utils.findRequiredView(source, R.id.ptoto_message_two, "field 'ptotoMessageTwo' and method 'onClick'");
    target.ptotoMessageTwo = Utils.castView(view, R.id.ptoto_message_two, "field 'ptotoMessageTwo'", TextView.class);
    ptotoMessageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationAnnouncementActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so afterwards the
    // activity must not use any of these 33 fields, for example in a late callback.
    target.topview = null;
    target.tvCdrq = null;
    target.tvCdrqInput = null;
    target.ivEnforcedUserChoose = null;
    target.tvPmfs = null;
    target.tvInputPmfs = null;
    target.datePmfsChoose = null;
    target.tvPmjg = null;
    target.tvPmjgInput = null;
    target.dateStartChoose = null;
    target.tvLxr = null;
    target.tvLxrChoose = null;
    target.tvLxdh = null;
    target.tvLxdhChoose = null;
    target.tvGgrq = null;
    target.tvGgrqText = null;
    target.dateGgrqChoose = null;
    target.rcvImg = null;
    target.tv = null;
    target.tv1 = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.tvCdws = null;
    target.imgCdws = null;
    target.rcvCdws = null;
    target.ptotoMessage = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.tvCdwsTwo = null;
    target.imgCdwsTwo = null;
    target.ptotoMessageTwo = null;

    // The kept view references are needed here because the activity's fields were just nulled.
    // Removing each listener stops later taps from calling onClick on an unbound activity.
    tvCdrqInputView.setOnClickListener(null);
    tvCdrqInputView = null;
    ivEnforcedUserChooseView.setOnClickListener(null);
    ivEnforcedUserChooseView = null;
    tvInputPmfsView.setOnClickListener(null);
    tvInputPmfsView = null;
    datePmfsChooseView.setOnClickListener(null);
    datePmfsChooseView = null;
    tvGgrqTextView.setOnClickListener(null);
    tvGgrqTextView = null;
    dateGgrqChooseView.setOnClickListener(null);
    dateGgrqChooseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgCdwsView.setOnClickListener(null);
    imgCdwsView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    imgCdwsTwoView.setOnClickListener(null);
    imgCdwsTwoView = null;
    ptotoMessageTwoView.setOnClickListener(null);
    ptotoMessageTwoView = null;
  }
}
