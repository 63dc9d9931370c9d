/*
 * Wires the views of an AddPerformCluseActivity layout into the activity's fields and sends clicks
 * on four of them to its onViewClicked methods. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. It also keeps the clickable views in its own
 * fields so that unbind can later detach their listeners. unbind may succeed only once: it clears
 * every bound field on the activity, then removes the listeners, and a second call throws.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddPerformCluseActivity_ViewBinding implements Unbinder {
  private AddPerformCluseActivity target;

  private View view7f09063d;

  private View view7f0900d2;

  private View view7f0900d4;

  private View view7f0900ce;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this binding is constructed.
   */
  public AddPerformCluseActivity_ViewBinding(AddPerformCluseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPerformCluseActivity_ViewBinding(final AddPerformCluseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted field name is used only in that exception's message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // ll_message calls the no-argument onViewClicked, while the other three clickable views pass
    // the clicked view, which the activity can use to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view7f09063d = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier accepted click has
    // been processed, so a fast double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_attachment_title, "field 'tvAttachmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onViewClicked'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", ImageView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_audio is bound to a field but gets no click listener here, so taps on it reach no
    // handler in this binding.
    target.addAudio = Utils.findRequiredViewAsType(source, R.id.add_audio, "field 'addAudio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_local, "field 'addLocal' and method 'onViewClicked'");
    target.addLocal = Utils.castView(view, R.id.add_local, "field 'addLocal'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTeo = Utils.findRequiredView(source, R.id.view_teo, "field 'viewTeo'");
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw the IllegalStateException
    // instead of working on fields that were already nulled.
    AddPerformCluseActivity target = this.target;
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

    // Each listener is an anonymous class that holds the activity, so it is removed to stop the
    // views keeping the activity reachable.
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
