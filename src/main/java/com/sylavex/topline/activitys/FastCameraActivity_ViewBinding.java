/*
 * Binds four FastCameraActivity fields to views by id, and unbind clears them, throwing once the
 * bindings are already cleared. uvcCameraTextureView and look_pictures are looked up with
 * findRequiredView, which does no type check. content and cameraLY must be LinearLayout instances.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class FastCameraActivity_ViewBinding implements Unbinder {
  private FastCameraActivity target;

  public FastCameraActivity_ViewBinding(FastCameraActivity target) {
    // Views come from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FastCameraActivity_ViewBinding(FastCameraActivity target, View source) {
    this.target = target;

    target.uvcCameraTextureView = Utils.findRequiredView(source, R.id.camera_view, "field 'uvcCameraTextureView'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.look_pictures = Utils.findRequiredView(source, R.id.look_pictures, "field 'look_pictures'");
    target.cameraLY = Utils.findRequiredViewAsType(source, R.id.lay_camera, "field 'cameraLY'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FastCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uvcCameraTextureView = null;
    target.content = null;
    target.look_pictures = null;
    target.cameraLY = null;
  }
}
