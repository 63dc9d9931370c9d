/*
 * Connects the health-management screen's views to its fields and click handlers, and undoes that
 * connection. The two-argument constructor looks up every view under a source view, casts it to
 * the field's type and stores it on the activity. Five of those views also get a debounced click
 * listener that calls back into the activity, and those five are kept in private fields. unbind
 * may run only once; it nulls every field it set and detaches those five listeners.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HealthManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other four view
   * fields below serve the same purpose for the four clickable row layouts.
   */
  private View view2131296508;

  private View view2131297842;

  private View view2131297846;

  private View view2131297834;

  private View view2131297835;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public HealthManagementActivity_ViewBinding(HealthManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthManagementActivity_ViewBinding(final HealthManagementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the view is missing, so a layout without any of
    // these ids breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296508 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. The back view
    // calls the no-argument onViewClicked, while the four row layouts call the overload that
    // receives the clicked view, so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views without handlers are looked up and cast in one step; a view whose type differs from
    // the requested class makes the cast fail.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.tvTjTime = Utils.findRequiredViewAsType(source, R.id.tv_tj_time, "field 'tvTjTime'", TextView.class);
    target.tvLjqz = Utils.findRequiredViewAsType(source, R.id.tv_ljqz, "field 'tvLjqz'", TextView.class);
    target.tvJrxz = Utils.findRequiredViewAsType(source, R.id.tv_jrxz, "field 'tvJrxz'", TextView.class);
    target.tvTbrs = Utils.findRequiredViewAsType(source, R.id.tv_tbrs, "field 'tvTbrs'", TextView.class);
    target.rvMyHealth = Utils.findRequiredViewAsType(source, R.id.rv_my_health, "field 'rvMyHealth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_ljqz, "field 'llLjqz' and method 'onViewClicked'");
    target.llLjqz = Utils.castView(view, R.id.ll_ljqz, "field 'llLjqz'", LinearLayout.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lqyi, "field 'llLqyi' and method 'onViewClicked'");
    target.llLqyi = Utils.castView(view, R.id.ll_lqyi, "field 'llLqyi'", LinearLayout.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain lookups again; their order does not matter, since each one only writes its
    // own field.
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rvUndata = Utils.findRequiredViewAsType(source, R.id.rv_undata, "field 'rvUndata'", RecyclerView.class);
    target.llUndata = Utils.findRequiredViewAsType(source, R.id.ll_undata, "field 'llUndata'", LinearLayout.class);
    target.tvLjyc = Utils.findRequiredViewAsType(source, R.id.tv_ljyc, "field 'tvLjyc'", TextView.class);
    target.tvJryc = Utils.findRequiredViewAsType(source, R.id.tv_jryc, "field 'tvJryc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jrxzqz, "field 'llJrxzqz' and method 'onViewClicked'");
    target.llJrxzqz = Utils.castView(view, R.id.ll_jrxzqz, "field 'llJrxzqz'", LinearLayout.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jrxzyc, "field 'llJrxzyc' and method 'onViewClicked'");
    target.llJrxzyc = Utils.castView(view, R.id.ll_jrxzyc, "field 'llJrxzyc'", LinearLayout.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvCourtName = Utils.findRequiredViewAsType(source, R.id.tv_court_name, "field 'tvCourtName'", TextView.class);
    target.tvReportNumber = Utils.findRequiredViewAsType(source, R.id.tv_report_number, "field 'tvReportNumber'", TextView.class);
    target.tvExceptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_exception_number, "field 'tvExceptionNumber'", TextView.class);
    target.llContentList = Utils.findRequiredViewAsType(source, R.id.ll_content_list, "field 'llContentList'", LinearLayout.class);
    target.tvJudeNumber = Utils.findRequiredViewAsType(source, R.id.tv_jude_number, "field 'tvJudeNumber'", TextView.class);
    target.llUndata2 = Utils.findRequiredViewAsType(source, R.id.llUndata2, "field 'llUndata2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthManagementActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads as null, so code running after unbind
    // must not touch these views.
    target.back = null;
    target.title = null;
    target.right = null;
    target.tvTjTime = null;
    target.tvLjqz = null;
    target.tvJrxz = null;
    target.tvTbrs = null;
    target.rvMyHealth = null;
    target.llLjqz = null;
    target.llLqyi = null;
    target.llData = null;
    target.rvData = null;
    target.rvUndata = null;
    target.llUndata = null;
    target.tvLjyc = null;
    target.tvJryc = null;
    target.llJrxzqz = null;
    target.llJrxzyc = null;
    target.emptyView = null;
    target.tvTitle = null;
    target.llHead = null;
    target.tvLine = null;
    target.tvCourtName = null;
    target.tvReportNumber = null;
    target.tvExceptionNumber = null;
    target.llContentList = null;
    target.tvJudeNumber = null;
    target.llUndata2 = null;

    // Listeners are detached from the stored views so the anonymous callbacks, which capture the
    // activity, are no longer reachable from them; then the stored views are released too.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
  }
}
