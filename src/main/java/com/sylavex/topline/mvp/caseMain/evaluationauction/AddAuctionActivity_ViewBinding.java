/*
 * Binds the views of AddAuctionActivity's layout to fields on the activity and sends clicks on
 * thirteen of those views to the activity's single onClick(View). The constructor looks up every
 * view by id under a root view, casts it to the field's declared type and stores it on the target.
 * For each clickable view it also keeps the raw View in a private field, so unbind can later
 * detach that view's listener. unbind undoes both steps and may run only once; a second call
 * throws IllegalStateException. Clicks go through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks before they reach the activity.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Holds the activity until unbind; the non-null target doubles as the marker that bindings are
 * still live.
 */
public class AddAuctionActivity_ViewBinding implements Unbinder {
  private AddAuctionActivity target;

  /**
   * These thirteen fields keep the views that received click listeners, one per clickable view, so
   * unbind can remove each listener and drop the reference.
   */
  private View tvPmrqInputView;
  private View ivPmrqChooseView;
  private View tvPmjgInputView;
  private View ivPmjgChooseView;
  private View tvZjlxChooseView;
  private View addNterviewPhotoView;
  private View tvCancleView;
  private View tvSaveView;
  private View photoMessageView;
  private View ivZjlxChooseView;
  private View backView;
  private View updateView;
  private View delteView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content is
   * found; setContentView must already have run or the required lookups fail.
   */
  public AddAuctionActivity_ViewBinding(AddAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller give any root view; every id below must exist under it, because the required
   * lookups throw IllegalStateException when an id is missing.
   */
  public AddAuctionActivity_ViewBinding(final AddAuctionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call; the quoted text is used only in the
    // error message when the view is absent or of the wrong type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvPmrq = Utils.findRequiredViewAsType(source, R.id.tv_pmrq, "field 'tvPmrq'", TextView.class);
    // Clickable views are looked up and cast in two steps so the untyped View stays in hand for
    // the listener and for the private field used by unbind.
    View view = Utils.findRequiredView(source, R.id.tv_pmrq_input, "field 'tvPmrqInput' and method 'onClick'");
    target.tvPmrqInput = Utils.castView(view, R.id.tv_pmrq_input, "field 'tvPmrqInput'", TextView.class);
    tvPmrqInputView = view;
    // Every listener forwards the clicked view to the same target.onClick, so the activity must
    // tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pmrq_choose, "field 'ivPmrqChoose' and method 'onClick'");
    target.ivPmrqChoose = Utils.castView(view, R.id.iv_pmrq_choose, "field 'ivPmrqChoose'", ImageView.class);
    ivPmrqChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText fields are bound without listeners; the activity reads their text itself.
    target.tvQpj = Utils.findRequiredViewAsType(source, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
    target.tvQpjInput = Utils.findRequiredViewAsType(source, R.id.tv_qpj_input, "field 'tvQpjInput'", EditText.class);
    target.tvBlj = Utils.findRequiredViewAsType(source, R.id.tv_blj, "field 'tvBlj'", TextView.class);
    target.tvBljInput = Utils.findRequiredViewAsType(source, R.id.tv_blj_input, "field 'tvBljInput'", EditText.class);
    target.tvPmjg = Utils.findRequiredViewAsType(source, R.id.tv_pmjg, "field 'tvPmjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pmjg_input, "field 'tvPmjgInput' and method 'onClick'");
    target.tvPmjgInput = Utils.castView(view, R.id.tv_pmjg_input, "field 'tvPmjgInput'", TextView.class);
    tvPmjgInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pmjg_choose, "field 'ivPmjgChoose' and method 'onClick'");
    target.ivPmjgChoose = Utils.castView(view, R.id.iv_pmjg_choose, "field 'ivPmjgChoose'", ImageView.class);
    ivPmjgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLpyy = Utils.findRequiredViewAsType(source, R.id.tv_lpyy, "field 'tvLpyy'", TextView.class);
    // The field tlLpyy is bound to the id rl_lpyy; only the id decides which view lands in the
    // field.
    target.tlLpyy = Utils.findRequiredViewAsType(source, R.id.rl_lpyy, "field 'tlLpyy'", RelativeLayout.class);
    target.tvLpyyInput = Utils.findRequiredViewAsType(source, R.id.tv_lpyy_input, "field 'tvLpyyInput'", EditText.class);
    target.tvCjj = Utils.findRequiredViewAsType(source, R.id.tv_cjj, "field 'tvCjj'", TextView.class);
    target.tvCjjInput = Utils.findRequiredViewAsType(source, R.id.tv_cjj_input, "field 'tvCjjInput'", EditText.class);
    target.tvSmr = Utils.findRequiredViewAsType(source, R.id.tv_smr, "field 'tvSmr'", TextView.class);
    target.tvSmrChoose = Utils.findRequiredViewAsType(source, R.id.tv_smr_choose, "field 'tvSmrChoose'", EditText.class);
    target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tvZjlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zjlx_choose, "field 'tvZjlxChoose' and method 'onClick'");
    target.tvZjlxChoose = Utils.castView(view, R.id.tv_zjlx_choose, "field 'tvZjlxChoose'", TextView.class);
    tvZjlxChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZjhm = Utils.findRequiredViewAsType(source, R.id.tv_zjhm, "field 'tvZjhm'", TextView.class);
    target.tvZjhmInput = Utils.findRequiredViewAsType(source, R.id.tv_zjhm_input, "field 'tvZjhmInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'onClick'");
    target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    addNterviewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
    // The RecyclerView is only bound here; its adapter and layout manager are left to the
    // activity.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSaveOrCancel = Utils.findRequiredViewAsType(source, R.id.line_save_or_cancel, "field 'lineSaveOrCancel'", LinearLayout.class);
    // The id ptoto_message fills the field photo_message and its click also goes to onClick.
    view = Utils.findRequiredView(source, R.id.ptoto_message, "field 'photo_message' and method 'onClick'");
    target.photo_message = Utils.castView(view, R.id.ptoto_message, "field 'photo_message'", TextView.class);
    photoMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zjlx_choose, "field 'ivZjlxChoose' and method 'onClick'");
    target.ivZjlxChoose = Utils.castView(view, R.id.iv_zjlx_choose, "field 'ivZjlxChoose'", ImageView.class);
    ivZjlxChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLine is declared as a plain View, so it is bound with findRequiredView and no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.line_all, "field 'lineAll'", LinearLayout.class);
    // back, update and delte are bound in the same way as the other clickable views; their clicks
    // also reach the shared onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onClick'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPgwts is the last field bound; it gets no listener, so it has no private View field.
    target.tvPgwts = Utils.findRequiredViewAsType(source, R.id.tv_pgwts, "field 'tvPgwts'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the check below and the nulling after
    // it work on the same reference.
    AddAuctionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops pointing at views of a hierarchy that is being
    // torn down.
    target.topview = null;
    target.tvPmrq = null;
    target.tvPmrqInput = null;
    target.ivPmrqChoose = null;
    target.tvQpj = null;
    target.tvQpjInput = null;
    target.tvBlj = null;
    target.tvBljInput = null;
    target.tvPmjg = null;
    target.tvPmjgInput = null;
    target.ivPmjgChoose = null;
    target.tvLpyy = null;
    target.tlLpyy = null;
    target.tvLpyyInput = null;
    target.tvCjj = null;
    target.tvCjjInput = null;
    target.tvSmr = null;
    target.tvSmrChoose = null;
    target.tvZjlx = null;
    target.tvZjlxChoose = null;
    target.tvZjhm = null;
    target.tvZjhmInput = null;
    target.addNterviewPhoto = null;
    target.llPhoto = null;
    target.rcvImg = null;
    target.tv = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.lineSaveOrCancel = null;
    target.photo_message = null;
    target.ivZjlxChoose = null;
    target.viewLine = null;
    target.lineAll = null;
    target.back = null;
    target.title = null;
    target.update = null;
    target.delte = null;
    target.tvPgwts = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // the target activity, so a view left with its listener would still keep the activity
    // reachable.
    tvPmrqInputView.setOnClickListener(null);
    tvPmrqInputView = null;
    ivPmrqChooseView.setOnClickListener(null);
    ivPmrqChooseView = null;
    tvPmjgInputView.setOnClickListener(null);
    tvPmjgInputView = null;
    ivPmjgChooseView.setOnClickListener(null);
    ivPmjgChooseView = null;
    tvZjlxChooseView.setOnClickListener(null);
    tvZjlxChooseView = null;
    addNterviewPhotoView.setOnClickListener(null);
    addNterviewPhotoView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    photoMessageView.setOnClickListener(null);
    photoMessageView = null;
    ivZjlxChooseView.setOnClickListener(null);
    ivZjlxChooseView = null;
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
  }
}
