/*
 * Binds TransferEvalauationAcitivity's view fields to views in its layout, wires their debounced
 * clicks to the activity, and undoes both in unbind. The constructor resolves each id under a root
 * view and casts it to the field type. Views that take clicks are also stored in private fields of
 * this binder. Taps on update, delte and back go to onViewClicked(v), and every other clickable
 * view goes to onClick(v); both pass the tapped view so the activity can branch on its id. unbind
 * must follow construction and runs only once.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TransferEvalauationAcitivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TransferEvalauationAcitivity target;

  /**
   * Each view with a listener is kept here so unbind can detach it after the activity's own fields
   * are nulled.
   */
  private View tvChooseXdfsView;
  private View ivXdfsChooseView;
  private View tvPgrqView;
  private View dateStartChooseView;
  private View addNterviewPhotoView;
  private View tvSaveView;
  private View updateView;
  private View delteView;
  private View photoMessageView;
  /**
   * back has no matching field on the activity, so this reference is the only one this binder
   * keeps to that view.
   */
  private View backView;

  public TransferEvalauationAcitivity_ViewBinding(TransferEvalauationAcitivity target) {
    // Searches the whole window of the activity. The content layout must already be in place, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TransferEvalauationAcitivity_ViewBinding(final TransferEvalauationAcitivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // A missing id, or a view that is not an EditText, raises IllegalStateException with the
    // quoted field name in the message.
    target.etPgjgmc = Utils.findRequiredViewAsType(source, R.id.et_pgjgmc, "field 'etPgjgmc'", EditText.class);
    // Resolved as a plain View first because the same object becomes both the activity's field and
    // the listener holder kept in tvChooseXdfsView.
    view = Utils.findRequiredView(source, R.id.tv_choose_xdfs, "field 'tvChooseXdfs' and method 'onClick'");
    target.tvChooseXdfs = Utils.castView(view, R.id.tv_choose_xdfs, "field 'tvChooseXdfs'", TextView.class);
    tvChooseXdfsView = view;
    // Debouncing ignores a second click that arrives while the first is still being handled, so
    // one tap yields one onClick(v).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xdfs_choose, "field 'ivXdfsChoose' and method 'onClick'");
    target.ivXdfsChoose = Utils.castView(view, R.id.iv_xdfs_choose, "field 'ivXdfsChoose'", ImageView.class);
    ivXdfsChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPgrq and dateStartChoose both route to onClick(v); the passed view tells the activity
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_pgrq, "field 'tvPgrq' and method 'onClick'");
    target.tvPgrq = Utils.castView(view, R.id.tv_pgrq, "field 'tvPgrq'", TextView.class);
    tvPgrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'onClick'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPgfy = Utils.findRequiredViewAsType(source, R.id.tv_pgfy, "field 'tvPgfy'", EditText.class);
    // Here the photo icon itself takes clicks, and the surrounding llPhoto below is only located,
    // with no listener.
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'onClick'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    addNterviewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPgjg = Utils.findRequiredViewAsType(source, R.id.tv_pgjg, "field 'tvPgjg'", TextView.class);
    target.tvXdfs = Utils.findRequiredViewAsType(source, R.id.tv_xdfs, "field 'tvXdfs'", TextView.class);
    target.tvYspgrq = Utils.findRequiredViewAsType(source, R.id.tv_yspgrq, "field 'tvYspgrq'", TextView.class);
    // tvPgfy above is an EditText while tvPgfy1 is a TextView, so each field is cast to a
    // different class.
    target.tvPgfy1 = Utils.findRequiredViewAsType(source, R.id.tv_pgfy1, "field 'tvPgfy1'", TextView.class);
    target.tvPgwts = Utils.findRequiredViewAsType(source, R.id.tv_pgwts, "field 'tvPgwts'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // update and delte share onViewClicked(v) with back; the passed view is the only thing that
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onViewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is ptoto_message, but it is bound into the field photoMessage; both spellings
    // must stay as they are for the lookup and the assignment.
    view = Utils.findRequiredView(source, R.id.ptoto_message, "field 'photoMessage' and method 'onClick'");
    target.photoMessage = Utils.castView(view, R.id.ptoto_message, "field 'photoMessage'", TextView.class);
    photoMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, so nothing is assigned to the activity and no type cast is made.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransferEvalauationAcitivity target = this.target;
    // Fails fast on a repeated unbind instead of touching views that were released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is rejected by the guard above even if this one is
    // interrupted.
    this.target = null;

    // Nulling each bound field drops the activity's references into its view tree once unbinding
    // starts.
    target.topview = null;
    target.etPgjgmc = null;
    target.tvChooseXdfs = null;
    target.ivXdfsChoose = null;
    target.tvPgrq = null;
    target.dateStartChoose = null;
    target.tvPgfy = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.rcvImg = null;
    target.tv = null;
    target.tvSave = null;
    target.tvPgjg = null;
    target.tvXdfs = null;
    target.tvYspgrq = null;
    target.tvPgfy1 = null;
    target.tvPgwts = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.photoMessage = null;

    // Every listener captures the activity, so removing it stops a surviving view from keeping the
    // activity reachable.
    tvChooseXdfsView.setOnClickListener(null);
    tvChooseXdfsView = null;
    ivXdfsChooseView.setOnClickListener(null);
    ivXdfsChooseView = null;
    tvPgrqView.setOnClickListener(null);
    tvPgrqView = null;
    dateStartChooseView.setOnClickListener(null);
    dateStartChooseView = null;
    addNterviewPhotoView.setOnClickListener(null);
    addNterviewPhotoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    photoMessageView.setOnClickListener(null);
    photoMessageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
