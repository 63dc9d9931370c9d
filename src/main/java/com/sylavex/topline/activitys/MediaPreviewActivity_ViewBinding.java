/*
 * Connects MediaPreviewActivity's fields and click handlers to its layout. The constructor looks
 * up each required view by id in the source view, which defaults to the window's decor view, and
 * assigns it to the activity. The playview and icon_back views get debouncing click listeners that
 * call play() and back(). unbind nulls the fields and removes both listeners, and can run only
 * once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

import uk.co.senab.photoview.PhotoView;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  private MediaPreviewActivity target;

  /**
   * Kept so unbind can remove the click listeners these views hold.
   */
  private View viewPlayview;
  private View viewIconBack;

  public MediaPreviewActivity_ViewBinding(MediaPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
    target.play_audio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'play_audio'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // One lookup serves as both the playview field and the play() click target.
    view = Utils.findRequiredView(source, R.id.playview, "field 'playview' and method 'play'");
    target.playview = Utils.castView(view, R.id.playview, "field 'playview'", ImageView.class);
    viewPlayview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'back'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPreviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.play_audio = null;
    target.tv_time = null;
    target.playview = null;

    viewPlayview.setOnClickListener(null);
    viewPlayview = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
