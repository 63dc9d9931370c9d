/*
 * Binds RegistrationTargetActivity's view fields to views in its layout, attaches debounced click
 * handlers, and later detaches and clears them all. The constructor looks up each id under a root
 * view, casts it to the field's declared type, and stores it on the activity. For clickable views
 * it also keeps the raw View in a private field of this binder, so unbind can remove the listener.
 * Clicks are routed to the activity's onClick(), onClick(v), SyqronClick() or onViewClicked().
 * unbind must run after construction and only once.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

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

public class RegistrationTargetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RegistrationTargetActivity target;

  /**
   * Each view that has a click listener is kept here, separate from the activity's fields, so
   * unbind can still reach it and remove the listener after those fields are nulled.
   */
  private View tvPmrqInputView;
  private View ivPmrqChooseView;
  private View tvSyqrInputView;
  private View ivSyqrChooseView;
  private View tvKzfsInputView;
  private View ivPmjgChooseView;
  private View llPhotoView;
  private View tvSaveView;
  private View tvCancleView;

  public RegistrationTargetActivity_ViewBinding(RegistrationTargetActivity target) {
    // Looks up ids anywhere in the activity's window. The layout must already be set on the
    // activity, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationTargetActivity_ViewBinding(final RegistrationTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view is not of the given class;
    // the quoted text names the field in that message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvPmrq = Utils.findRequiredViewAsType(source, R.id.tv_pmrq, "field 'tvPmrq'", TextView.class);
    // Found as a plain View first because the same object is cast into the activity's field and
    // also kept in tvPmrqInputView for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pmrq_input, "field 'tvPmrqInput' and method 'onClick'");
    target.tvPmrqInput = Utils.castView(view, R.id.tv_pmrq_input, "field 'tvPmrqInput'", TextView.class);
    tvPmrqInputView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a fast double tap fires only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument onClick() is shared with ivPmrqChoose, so the handler cannot tell which
        // of the two views was tapped.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pmrq_choose, "field 'ivPmrqChoose' and method 'onClick'");
    target.ivPmrqChoose = Utils.castView(view, R.id.iv_pmrq_choose, "field 'ivPmrqChoose'", ImageView.class);
    ivPmrqChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvQpj = Utils.findRequiredViewAsType(source, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
    target.tvQpjInput = Utils.findRequiredViewAsType(source, R.id.tv_qpj_input, "field 'tvQpjInput'", EditText.class);
    target.tvSyqr = Utils.findRequiredViewAsType(source, R.id.tv_syqr, "field 'tvSyqr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_syqr_input, "field 'tvSyqrInput' and method 'SyqronClick'");
    target.tvSyqrInput = Utils.castView(view, R.id.tv_syqr_input, "field 'tvSyqrInput'", TextView.class);
    tvSyqrInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tvSyqrInput and ivSyqrChoose both lead to the same SyqronClick() call.
        target.SyqronClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_syqr_choose, "field 'ivSyqrChoose' and method 'SyqronClick'");
    target.ivSyqrChoose = Utils.castView(view, R.id.iv_syqr_choose, "field 'ivSyqrChoose'", ImageView.class);
    ivSyqrChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SyqronClick();
      }
    });
    target.tvBdwqksm = Utils.findRequiredViewAsType(source, R.id.tv_bdwqksm, "field 'tvBdwqksm'", TextView.class);
    target.tvBdwqksmInput = Utils.findRequiredViewAsType(source, R.id.tv_bdwqksm_input, "field 'tvBdwqksmInput'", EditText.class);
    target.tvKzfs = Utils.findRequiredViewAsType(source, R.id.tv_kzfs, "field 'tvKzfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kzfs_input, "field 'tvKzfsInput' and method 'onClick'");
    target.tvKzfsInput = Utils.castView(view, R.id.tv_kzfs_input, "field 'tvKzfsInput'", TextView.class);
    tvKzfsInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This overload passes the tapped view, so the activity can branch on its id. tvKzfsInput,
        // ivPmjgChoose, tvSave and tvCancle all route here.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pmjg_choose, "field 'ivPmjgChoose' and method 'onClick'");
    target.ivPmjgChoose = Utils.castView(view, R.id.iv_pmjg_choose, "field 'ivPmjgChoose'", ImageView.class);
    ivPmjgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // addNterviewPhoto gets no listener of its own; taps on the enclosing llPhoto are the ones
    // that reach onViewClicked().
    target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Only the RecyclerView is located here; nothing in this binder sets its adapter or layout
    // manager.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationTargetActivity target = this.target;
    // A second unbind, or one made after the binder was cleared, fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the guard above trips on any later call
    // even if this one stops partway.
    this.target = null;

    // Nulling every bound field keeps the activity from holding references into its view hierarchy
    // after unbinding.
    target.topview = null;
    target.tvPmrq = null;
    target.tvPmrqInput = null;
    target.ivPmrqChoose = null;
    target.tvQpj = null;
    target.tvQpjInput = null;
    target.tvSyqr = null;
    target.tvSyqrInput = null;
    target.ivSyqrChoose = null;
    target.tvBdwqksm = null;
    target.tvBdwqksmInput = null;
    target.tvKzfs = null;
    target.tvKzfsInput = null;
    target.ivPmjgChoose = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.rcvImg = null;
    target.tv = null;
    target.tvSave = null;
    target.ptotoMessage = null;
    target.tvCancle = null;

    // Each anonymous listener captures the activity, so a view left with its listener would keep
    // the activity reachable. Removing the listeners breaks that link.
    tvPmrqInputView.setOnClickListener(null);
    tvPmrqInputView = null;
    ivPmrqChooseView.setOnClickListener(null);
    ivPmrqChooseView = null;
    tvSyqrInputView.setOnClickListener(null);
    tvSyqrInputView = null;
    ivSyqrChooseView.setOnClickListener(null);
    ivSyqrChooseView = null;
    tvKzfsInputView.setOnClickListener(null);
    tvKzfsInputView = null;
    ivPmjgChooseView.setOnClickListener(null);
    ivPmjgChooseView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
