/*
 * Connects HealthReportContentActivity's annotated fields and click handlers to the views in its
 * layout. The one-argument constructor binds against the activity window's decor view. The
 * two-argument constructor looks up each id under the given root, casts the view to the field's
 * type and assigns it. Three of those views also get debounced click listeners that call the
 * activity's back, submit and record handlers, and they are kept so unbind can detach them. unbind
 * clears every field and listener and may run only once per binding.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthReportContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks a binding that has already been released.
   */
  private HealthReportContentActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove them.
   */
  private View backView;
  private View tvPutView;
  private View tvMyHealthView;

  public HealthReportContentActivity_ViewBinding(HealthReportContentActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportContentActivity_ViewBinding(final HealthReportContentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that findRequiredView raises
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back does not open the
    // leave dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rbSfqzY = Utils.findRequiredViewAsType(source, R.id.rb_sfqz_y, "field 'rbSfqzY'", RadioButton.class);
    target.rbSfqzN = Utils.findRequiredViewAsType(source, R.id.rb_sfqz_n, "field 'rbSfqzN'", RadioButton.class);
    target.rgSfqz = Utils.findRequiredViewAsType(source, R.id.rg_sfqz, "field 'rgSfqz'", RadioGroup.class);
    target.rbJrjkY = Utils.findRequiredViewAsType(source, R.id.rb_jrjk_y, "field 'rbJrjkY'", RadioButton.class);
    target.rbJrjkN = Utils.findRequiredViewAsType(source, R.id.rb_jrjk_n, "field 'rbJrjkN'", RadioButton.class);
    target.rgJrjk = Utils.findRequiredViewAsType(source, R.id.rg_jrjk, "field 'rgJrjk'", RadioGroup.class);
    target.rbSfjcY = Utils.findRequiredViewAsType(source, R.id.rb_sfjc_y, "field 'rbSfjcY'", RadioButton.class);
    target.rbSfjcN = Utils.findRequiredViewAsType(source, R.id.rb_sfjc_n, "field 'rbSfjcN'", RadioButton.class);
    target.rgSfjc = Utils.findRequiredViewAsType(source, R.id.rg_sfjc, "field 'rgSfjc'", RadioGroup.class);
    target.rbSzxqY = Utils.findRequiredViewAsType(source, R.id.rb_szxq_y, "field 'rbSzxqY'", RadioButton.class);
    target.rbSzxqN = Utils.findRequiredViewAsType(source, R.id.rb_szxq_n, "field 'rbSzxqN'", RadioButton.class);
    target.rgSzxq = Utils.findRequiredViewAsType(source, R.id.rg_szxq, "field 'rgSzxq'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_put, "field 'tvPut' and method 'onPutClicked'");
    target.tvPut = Utils.castView(view, R.id.tv_put, "field 'tvPut'", TextView.class);
    tvPutView = view;
    // Taps go to onPutClicked, which checks the deadline and validates the answers before posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPutClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvOkTime = Utils.findRequiredViewAsType(source, R.id.tv_ok_time, "field 'tvOkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_health, "field 'tvMyHealth' and method 'onMyHealthClicked'");
    target.tvMyHealth = Utils.castView(view, R.id.tv_my_health, "field 'tvMyHealth'", TextView.class);
    tvMyHealthView = view;
    // Opens the health record screen through onMyHealthClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyHealthClicked();
      }
    });
    target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthReportContentActivity target = this.target;
    // A second unbind fails immediately instead of working on references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivBg = null;
    target.rbSfqzY = null;
    target.rbSfqzN = null;
    target.rgSfqz = null;
    target.rbJrjkY = null;
    target.rbJrjkN = null;
    target.rgJrjk = null;
    target.rbSfjcY = null;
    target.rbSfjcN = null;
    target.rgSfjc = null;
    target.rbSzxqY = null;
    target.rbSzxqN = null;
    target.rgSzxq = null;
    target.tvPut = null;
    target.etContent = null;
    target.scrollview = null;
    target.tvOkTime = null;
    target.tvMyHealth = null;
    target.llOk = null;
    target.tvTime = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so they no longer
    // reference it after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    tvPutView.setOnClickListener(null);
    tvPutView = null;
    tvMyHealthView.setOnClickListener(null);
    tvMyHealthView = null;
  }
}
