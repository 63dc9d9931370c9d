/*
 * Binds the five view fields of MediaActivity by resource id, either from the window's decor view
 * or from a given root view, and sets them back to null on unbind. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.sylavex.topline.mediaselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  public MediaActivity_ViewBinding(MediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.rcMedia = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rcMedia'", RecyclerView.class);
    target.tvMediaComplete = Utils.findRequiredViewAsType(source, R.id.tv_media_complete, "field 'tvMediaComplete'", TextView.class);
    target.mediaLeft = Utils.findRequiredViewAsType(source, R.id.media_left, "field 'mediaLeft'", ImageView.class);
    target.tvMediaNum = Utils.findRequiredViewAsType(source, R.id.tv_media_num, "field 'tvMediaNum'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMedia = null;
    target.tvMediaComplete = null;
    target.mediaLeft = null;
    target.tvMediaNum = null;
    target.emptyView = null;
  }
}
