/*
 * Connects LocaleMediaFileTypeActivity to its layout: it fills the topview field and routes clicks
 * on all three cards to the single cardview_picture handler. unbind undoes both, and the binding
 * can be cleared only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LocaleMediaFileTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the guard against unbinding twice.
   */
  private LocaleMediaFileTypeActivity target;

  private View cardviewPictureView;

  private View cardviewAudioView;

  private View cardviewVideoView;

  public LocaleMediaFileTypeActivity_ViewBinding(LocaleMediaFileTypeActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LocaleMediaFileTypeActivity_ViewBinding(final LocaleMediaFileTypeActivity target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup fails at bind time if the id is missing or has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardview_picture, "method 'cardview_picture'");
    cardviewPictureView = view;
    // The debouncing listener drops a click that arrives too soon after another, so quick double
    // taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
    // The audio and video cards call the same method; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cardview_audio, "method 'cardview_picture'");
    cardviewAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_video, "method 'cardview_picture'");
    cardviewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocaleMediaFileTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;

    // Listeners are removed so the card views no longer hold a reference to the activity.
    cardviewPictureView.setOnClickListener(null);
    cardviewPictureView = null;
    cardviewAudioView.setOnClickListener(null);
    cardviewAudioView = null;
    cardviewVideoView.setOnClickListener(null);
    cardviewVideoView = null;
  }
}
