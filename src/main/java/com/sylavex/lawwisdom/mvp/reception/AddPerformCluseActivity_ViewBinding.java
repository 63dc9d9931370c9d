/*
 * Looks up the views of AddPerformCluseActivity in a root view, stores them in the activity's
 * fields and attaches four click listeners, then clears all of it on unbind. The constructor must
 * run after the layout is set, because each lookup throws IllegalStateException when an id is
 * absent or its view has the wrong type. unbind undoes the binding once. The kept clicked-view
 * fields exist only so it can detach the listeners.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddPerformCluseActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private AddPerformCluseActivity target;

  /**
   * Each clicked-view field holds the view that received a listener, so unbind can set that
   * listener back to null.
   */
  private View llMessageClickedView;

  private View addPhotoClickedView;

  private View addVideoClickedView;

  private View addLocalClickedView;

  public AddPerformCluseActivity_ViewBinding(AddPerformCluseActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPerformCluseActivity_ViewBinding(final AddPerformCluseActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // One lookup serves both the field and the listener, and the description names both so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageClickedView = view;
    // ll_message calls the no-argument onViewClicked. The three media buttons below instead pass
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    addPhotoClickedView = view;
    // Photo, video and local share onViewClicked(View), so the activity must tell them apart by
    // the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_audio is bound as a field only and gets no click listener here.
    target.addAudio = Utils.findRequiredViewAsType(source, R.id.add_audio, "field 'addAudio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    addVideoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    addLocalClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTeo = Utils.findRequiredView(source, R.id.view_teo, "field 'viewTeo'");
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPerformCluseActivity target = this.target;
    // A second call finds a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etPhone = null;
    target.tvNum = null;
    target.etMessage = null;
    target.llPhone = null;
    target.view = null;
    target.llMessage = null;
    target.tvAttachmentTitle = null;
    target.addPhoto = null;
    target.addAudio = null;
    target.addVideo = null;
    target.addLocal = null;
    target.viewTeo = null;
    target.rvMedia = null;
    target.tvOk = null;

    // Listeners are detached as well as fields cleared, because each anonymous listener holds the
    // activity for as long as the view keeps it.
    llMessageClickedView.setOnClickListener(null);
    llMessageClickedView = null;
    addPhotoClickedView.setOnClickListener(null);
    addPhotoClickedView = null;
    addVideoClickedView.setOnClickListener(null);
    addVideoClickedView = null;
    addLocalClickedView.setOnClickListener(null);
    addLocalClickedView = null;
  }
}
