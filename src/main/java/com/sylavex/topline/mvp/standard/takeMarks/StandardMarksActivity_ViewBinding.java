/*
 * Wires the four clickable views of StandardMarksActivity to its click methods and removes those
 * listeners on unbind. The two-argument constructor finds each view in the given root by id,
 * failing if it is missing. It then attaches a DebouncingOnClickListener that calls the matching
 * activity method. The one-argument constructor uses the window's decor view as the root. Each
 * view is kept in a field so unbind can clear its listener.
 */
package com.sylavex.topline.mvp.standard.takeMarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class StandardMarksActivity_ViewBinding implements Unbinder {
  private StandardMarksActivity target;

  private View view2131297892;

  private View view2131297873;

  private View view2131297940;

  private View view2131298398;

  public StandardMarksActivity_ViewBinding(StandardMarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardMarksActivity_ViewBinding(final StandardMarksActivity target, View source) {
    this.target = target;

    View view;
    // The last argument names the bound method for the error message thrown when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.ll_selete_photo, "method 'selectPhoto'");
    view2131297892 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'takePhoto'");
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video1, "method 'll_video'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_audio, "method 'record_audio'");
    view2131298398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.record_audio();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the listeners are removed, so a second unbind fails at this check
    // instead of touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298398.setOnClickListener(null);
    view2131298398 = null;
  }
}
