/*
 * Connects SitePicturesFragment's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up list, take_picture and upload, fails if any is missing, and
 * routes clicks through DebouncingOnClickListener to takePicture and upload. It keeps both
 * clickable views so unbind can detach their listeners and null the fragment's fields. Unbind
 * works once; a second call throws.
 */
package com.sylavex.topline.sitecommand;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class SitePicturesFragment_ViewBinding implements Unbinder {
  private SitePicturesFragment target;

  /**
   * The two views carrying click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131300049;
  private View view2131298809;

  public SitePicturesFragment_ViewBinding(final SitePicturesFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'take_picture' and method 'takePicture'");
    target.take_picture = Utils.castView(view, R.id.take_picture, "field 'take_picture'", ImageView.class);
    view2131298809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'upload'");
    target.upload = view;
    view2131300049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override public void unbind() {
    SitePicturesFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.take_picture = null;
    target.upload = null;

    view2131298809.setOnClickListener(null);
    view2131298809 = null;
    view2131300049.setOnClickListener(null);
    view2131300049 = null;
  }
}
