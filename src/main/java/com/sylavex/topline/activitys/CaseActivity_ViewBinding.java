/*
 * Connects a CaseActivity to its layout. The constructor looks up each view by ID in a root view,
 * stores it in the matching CaseActivity field, and attaches debounced click listeners that call
 * methods on the activity to four of those views. The four clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind clears the activity's view fields and
 * those listeners, and can run only once per binding.
 */
package com.sylavex.topline.activitys;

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

public class CaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CaseActivity target;

  /**
   * This and the three fields below are kept only so unbind can remove each view's click listener.
   */
  private View viewTvUndertakerShiji;

  private View viewTvBzxrText;

  private View viewCaseInfo;

  private View viewProcessUser;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public CaseActivity_ViewBinding(CaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.case_reason = Utils.findRequiredViewAsType(source, R.id.case_reason, "field 'case_reason'", TextView.class);
    target.implementation_base = Utils.findRequiredViewAsType(source, R.id.implementation_base, "field 'implementation_base'", TextView.class);
    target.tv_undertaker = Utils.findRequiredViewAsType(source, R.id.tv_undertaker, "field 'tv_undertaker'", TextView.class);
    // Looked up as a plain View first so the same object can take the click listener after it is
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_undertaker_shiji, "field 'tv_undertaker_shiji' and method 'tv_undertaker_shiji'");
    target.tv_undertaker_shiji = Utils.castView(view, R.id.tv_undertaker_shiji, "field 'tv_undertaker_shiji'", TextView.class);
    viewTvUndertakerShiji = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_undertaker_shiji();
      }
    });
    target.execution_phase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'execution_phase'", TextView.class);
    target.case_type = Utils.findRequiredViewAsType(source, R.id.case_type, "field 'case_type'", TextView.class);
    target.ll_case_bzxr = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr, "field 'll_case_bzxr'", LinearLayout.class);
    target.ll_case_sqr = Utils.findRequiredViewAsType(source, R.id.ll_case_sqr, "field 'll_case_sqr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bzxr_text, "field 'tv_bzxr_text' and method 'tv_bzxr_text'");
    target.tv_bzxr_text = Utils.castView(view, R.id.tv_bzxr_text, "field 'tv_bzxr_text'", TextView.class);
    viewTvBzxrText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bzxr_text();
      }
    });
    target.tv_sqr_text = Utils.findRequiredViewAsType(source, R.id.tv_sqr_text, "field 'tv_sqr_text'", TextView.class);
    // These two are stored as plain View with no cast.
    target.view_bzxr = Utils.findRequiredView(source, R.id.view_bzxr, "field 'view_bzxr'");
    target.view_sqr = Utils.findRequiredView(source, R.id.view_sqr, "field 'view_sqr'");
    // The field is imageView, but its click goes to caseinfo.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'caseinfo'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewCaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseinfo();
      }
    });
    // The field and the click method share the name process_user.
    view = Utils.findRequiredView(source, R.id.process_user, "field 'process_user' and method 'process_user'");
    target.process_user = Utils.castView(view, R.id.process_user, "field 'process_user'", ImageView.class);
    viewProcessUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.process_user();
      }
    });
    target.rec_case_list = Utils.findRequiredViewAsType(source, R.id.rec_case_list, "field 'rec_case_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field resets below still reach the
    // activity.
    CaseActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.money = null;
    target.case_name = null;
    target.case_reason = null;
    target.implementation_base = null;
    target.tv_undertaker = null;
    target.tv_undertaker_shiji = null;
    target.execution_phase = null;
    target.case_type = null;
    target.ll_case_bzxr = null;
    target.ll_case_sqr = null;
    target.tv_bzxr_text = null;
    target.tv_sqr_text = null;
    target.view_bzxr = null;
    target.view_sqr = null;
    target.imageView = null;
    target.process_user = null;
    target.rec_case_list = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewTvUndertakerShiji.setOnClickListener(null);
    viewTvUndertakerShiji = null;
    viewTvBzxrText.setOnClickListener(null);
    viewTvBzxrText = null;
    viewCaseInfo.setOnClickListener(null);
    viewCaseInfo = null;
    viewProcessUser.setOnClickListener(null);
    viewProcessUser = null;
  }
}
