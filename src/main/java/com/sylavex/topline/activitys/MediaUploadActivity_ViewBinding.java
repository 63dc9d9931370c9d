/*
 * Connects MediaUploadActivity's annotated fields and click handlers to its layout and detaches
 * them again. The constructor looks each id up in source, assigns the view to the activity field
 * and wires five click targets to incident_reporting, rl_implementation_measures,
 * selectCaseNumber, selectCasePosition and selectCaseTime. It keeps those five views so unbind can
 * clear their listeners and null every bound field, after which the activity must not use them.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.ScrollListView;
import com.sylavex.topline.view.TopViewLayout;

public class MediaUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MediaUploadActivity target;

  private View view2131297262;

  private View view2131298495;

  private View view2131298668;

  private View view2131298669;

  private View view2131298670;

  public MediaUploadActivity_ViewBinding(MediaUploadActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MediaUploadActivity_ViewBinding(final MediaUploadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field named in its message when the id is missing or the view
    // has another type.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_uploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tv_uploader'", TextView.class);
    target.tv_media_describe = Utils.findRequiredViewAsType(source, R.id.tv_media_describe, "field 'tv_media_describe'", TextView.class);
    target.lvUploadCase = Utils.findRequiredViewAsType(source, R.id.lv_upload_case, "field 'lvUploadCase'", ScrollListView.class);
    target.case_number = Utils.findRequiredViewAsType(source, R.id.case_number, "field 'case_number'", TextView.class);
    target.case_position = Utils.findRequiredViewAsType(source, R.id.case_position, "field 'case_position'", TextView.class);
    target.tv_position_content = Utils.findRequiredViewAsType(source, R.id.tv_position_content, "field 'tv_position_content'", TextView.class);
    target.case_time = Utils.findRequiredViewAsType(source, R.id.case_time, "field 'case_time'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.implementation_measures = Utils.findRequiredViewAsType(source, R.id.implementation_measures, "field 'implementation_measures'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incident_reporting, "method 'incident_reporting'");
    view2131297262 = view;
    // A debouncing listener drops a click that arrives while a previous one is still pending, so a
    // double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incident_reporting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_implementation_measures, "method 'rl_implementation_measures'");
    view2131298495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_implementation_measures();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_number, "method 'selectCaseNumber'");
    view2131298668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_position, "method 'selectCasePosition'");
    view2131298669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCasePosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_time, "method 'selectCaseTime'");
    view2131298670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseTime();
      }
    });
  }

  @Override
  public void unbind() {
    MediaUploadActivity target = this.target;
    // A second call throws rather than failing on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_uploader = null;
    target.tv_media_describe = null;
    target.lvUploadCase = null;
    target.case_number = null;
    target.case_position = null;
    target.tv_position_content = null;
    target.case_time = null;
    target.topview = null;
    target.implementation_measures = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131298495.setOnClickListener(null);
    view2131298495 = null;
    view2131298668.setOnClickListener(null);
    view2131298668 = null;
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131298670.setOnClickListener(null);
    view2131298670 = null;
  }
}
