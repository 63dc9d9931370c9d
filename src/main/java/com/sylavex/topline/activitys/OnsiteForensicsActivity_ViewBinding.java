/*
 * Connects OnsiteForensicsActivity to its layout. Each annotated field is looked up as a required
 * view, and each clickable area gets a debounced listener that calls the matching activity method.
 * unbind clears the fields and listeners and may run only once per binding.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class OnsiteForensicsActivity_ViewBinding implements Unbinder {
  private OnsiteForensicsActivity target;

  private View llPhotoView;
  private View llVideoView;
  private View recordAudioView;
  private View llLocalView;
  private View llImplementationMeasuresView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public OnsiteForensicsActivity_ViewBinding(OnsiteForensicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires its view, so a layout missing any of these ids fails while binding rather
   * than later.
   */
  public OnsiteForensicsActivity_ViewBinding(final OnsiteForensicsActivity target, View source) {
    this.target = target;


    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.BeExecuted = Utils.findRequiredViewAsType(source, R.id.BeExecuted, "field 'BeExecuted'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.execution_phase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'execution_phase'", TextView.class);
    target.implementation_measures = Utils.findRequiredViewAsType(source, R.id.implementation_measures, "field 'implementation_measures'", TextView.class);
    View view;
    // The clickable views are kept so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'takePhoto'");
    llPhotoView = view;
    // The debouncing listener ignores clicks that arrive too close together, so rapid taps do not
    // launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'll_video'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_audio, "method 'record_audio'");
    recordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_audio();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local, "method 'll_local'");
    llLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_local();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_implementation_measures, "method 'll_implementation_measures'");
    llImplementationMeasuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_implementation_measures();
      }
    });
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException instead of clearing an
   * already-released activity.
   */
  @Override
  public void unbind() {
    OnsiteForensicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.topview = null;
    target.money = null;
    target.case_name = null;
    target.BeExecuted = null;
    target.address = null;
    target.execution_phase = null;
    target.implementation_measures = null;

    // Removing the listeners drops their references to the activity held through the views.
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    llLocalView.setOnClickListener(null);
    llLocalView = null;
    llImplementationMeasuresView.setOnClickListener(null);
    llImplementationMeasuresView = null;
  }
}
