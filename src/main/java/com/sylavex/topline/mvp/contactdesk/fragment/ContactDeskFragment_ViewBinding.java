/*
 * Binds a ContactDeskFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each view by resource id in source, casts it to the field's type and stores
 * it on the fragment. For fourteen of those views it also installs a debouncing click listener
 * that forwards the clicked View to the fragment's onViewClicked or onIntent. The clickable views
 * are kept in this object's own fields so that unbind, called once, can detach those listeners and
 * clear every injected fragment field.
 */
package com.sylavex.topline.mvp.contactdesk.fragment;

import android.view.View;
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

public class ContactDeskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, so a non-null value means the bindings are
   * still live and a second unbind call is rejected.
   */
  private ContactDeskFragment target;

  /**
   * Each view* field holds a clickable view found in the constructor, kept only so that unbind can
   * remove its listener; the fragment's own fields would not serve, since unbind clears those
   * first.
   */
  private View viewRlTableNotify;

  private View viewLlSxcx;

  private View viewLlZxgf;

  private View viewLlZxwd;

  private View viewLlFlfg;

  private View viewLlJsq;

  private View viewTvMore;

  private View viewLlWsys;

  private View viewTvTitleCase;

  private View viewLlBlz;

  private View viewLlYbj;

  private View viewTvTitleTiAn;

  private View viewLlTiAnBlz;

  private View viewLlTiAnYbl;

  /**
   * Every lookup is required: if an id is missing from source or the view has another type, the
   * ButterKnife Utils call throws and the quoted description names the field (and method) in its
   * message, so a missing view fails here rather than showing up later as a null field.
   */
  public ContactDeskFragment_ViewBinding(final ContactDeskFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, holding the untyped View before castView
    // narrows it for the fragment field.
    View view;
    // Views with no click handler are found and typed in one step.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.rc_notice, "field 'recycle'", RecyclerView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the fragment
    // field and also saved in viewRlTableNotify for unbind.
    view = Utils.findRequiredView(source, R.id.rl_table_notify, "field 'rlTableNotify' and method 'onViewClicked'");
    target.rlTableNotify = Utils.castView(view, R.id.rl_table_notify, "field 'rlTableNotify'", RelativeLayout.class);
    viewRlTableNotify = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view itself,
    // so the shared onViewClicked handler receives which of its views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sxcx, "field 'llSxcx' and method 'onViewClicked'");
    target.llSxcx = Utils.castView(view, R.id.ll_sxcx, "field 'llSxcx'", LinearLayout.class);
    viewLlSxcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxgf, "field 'llZxgf' and method 'onViewClicked'");
    target.llZxgf = Utils.castView(view, R.id.ll_zxgf, "field 'llZxgf'", LinearLayout.class);
    viewLlZxgf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxwd, "field 'llZxwd' and method 'onViewClicked'");
    target.llZxwd = Utils.castView(view, R.id.ll_zxwd, "field 'llZxwd'", LinearLayout.class);
    viewLlZxwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flfg, "field 'llFlfg' and method 'onViewClicked'");
    target.llFlfg = Utils.castView(view, R.id.ll_flfg, "field 'llFlfg'", LinearLayout.class);
    viewLlFlfg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jsq, "field 'llJsq' and method 'onViewClicked'");
    target.llJsq = Utils.castView(view, R.id.ll_jsq, "field 'llJsq'", LinearLayout.class);
    viewLlJsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without listeners, so the fragment can read or update them but
    // receives no clicks from them.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivBlz = Utils.findRequiredViewAsType(source, R.id.iv_blz, "field 'ivBlz'", ImageView.class);
    target.tvBlz = Utils.findRequiredViewAsType(source, R.id.tv_blz, "field 'tvBlz'", TextView.class);
    target.ivYbj = Utils.findRequiredViewAsType(source, R.id.iv_ybj, "field 'ivYbj'", ImageView.class);
    target.tvYbj = Utils.findRequiredViewAsType(source, R.id.tv_ybj, "field 'tvYbj'", TextView.class);
    target.ivTiAnBlz = Utils.findRequiredViewAsType(source, R.id.iv_ti_an_blz, "field 'ivTiAnBlz'", ImageView.class);
    target.tvTiAnBlz = Utils.findRequiredViewAsType(source, R.id.tv_ti_an_blz, "field 'tvTiAnBlz'", TextView.class);
    target.ivYbjRight = Utils.findRequiredViewAsType(source, R.id.iv_ybj_right, "field 'ivYbjRight'", ImageView.class);
    target.tvTiAnYbj = Utils.findRequiredViewAsType(source, R.id.tv_ti_an_ybj, "field 'tvTiAnYbj'", TextView.class);
    // llWsys is bound after the plain views but still routes to onViewClicked, the same handler as
    // the earlier layouts, not to onIntent.
    view = Utils.findRequiredView(source, R.id.ll_wsys, "field 'llWsys' and method 'onViewClicked'");
    target.llWsys = Utils.castView(view, R.id.ll_wsys, "field 'llWsys'", LinearLayout.class);
    viewLlWsys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    // From here on, all six bound views forward clicks to onIntent instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_case, "field 'tvTitleCase' and method 'onIntent'");
    target.tvTitleCase = Utils.castView(view, R.id.tv_title_case, "field 'tvTitleCase'", TextView.class);
    viewTvTitleCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blz, "field 'llBlz' and method 'onIntent'");
    target.llBlz = Utils.castView(view, R.id.ll_blz, "field 'llBlz'", LinearLayout.class);
    viewLlBlz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ybj, "field 'llYbj' and method 'onIntent'");
    target.llYbj = Utils.castView(view, R.id.ll_ybj, "field 'llYbj'", LinearLayout.class);
    viewLlYbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_ti_an, "field 'tvTitleTiAn' and method 'onIntent'");
    target.tvTitleTiAn = Utils.castView(view, R.id.tv_title_ti_an, "field 'tvTitleTiAn'", TextView.class);
    viewTvTitleTiAn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ti_an_blz, "field 'llTiAnBlz' and method 'onIntent'");
    target.llTiAnBlz = Utils.castView(view, R.id.ll_ti_an_blz, "field 'llTiAnBlz'", LinearLayout.class);
    viewLlTiAnBlz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ti_an_ybl, "field 'llTiAnYbl' and method 'onIntent'");
    target.llTiAnYbl = Utils.castView(view, R.id.ll_ti_an_ybl, "field 'llTiAnYbl'", LinearLayout.class);
    viewLlTiAnYbl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntent(v);
      }
    });
  }

  /**
   * Releases the bindings; it must be called exactly once after the constructor, since a second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ContactDeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call even though
    // the local copy is still used below.
    this.target = null;

    // Nulling every fragment view field stops the fragment from holding the view hierarchy after
    // release; any later use of these fields reads null.
    target.topview = null;
    target.recycle = null;
    target.rlTableNotify = null;
    target.llSxcx = null;
    target.llZxgf = null;
    target.llZxwd = null;
    target.llFlfg = null;
    target.llJsq = null;
    target.tvMore = null;
    target.llEmpty = null;
    target.ivBlz = null;
    target.tvBlz = null;
    target.ivYbj = null;
    target.tvYbj = null;
    target.ivTiAnBlz = null;
    target.tvTiAnBlz = null;
    target.ivYbjRight = null;
    target.tvTiAnYbj = null;
    target.llWsys = null;
    target.ll6 = null;
    target.tvTitleCase = null;
    target.llBlz = null;
    target.llYbj = null;
    target.tvTitleTiAn = null;
    target.llTiAnBlz = null;
    target.llTiAnYbl = null;

    // Each saved view gets a null listener, dropping the anonymous listener that references the
    // fragment, and then the saved reference is cleared; this relies on the constructor having
    // completed, as every view* field is dereferenced.
    viewRlTableNotify.setOnClickListener(null);
    viewRlTableNotify = null;
    viewLlSxcx.setOnClickListener(null);
    viewLlSxcx = null;
    viewLlZxgf.setOnClickListener(null);
    viewLlZxgf = null;
    viewLlZxwd.setOnClickListener(null);
    viewLlZxwd = null;
    viewLlFlfg.setOnClickListener(null);
    viewLlFlfg = null;
    viewLlJsq.setOnClickListener(null);
    viewLlJsq = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlWsys.setOnClickListener(null);
    viewLlWsys = null;
    viewTvTitleCase.setOnClickListener(null);
    viewTvTitleCase = null;
    viewLlBlz.setOnClickListener(null);
    viewLlBlz = null;
    viewLlYbj.setOnClickListener(null);
    viewLlYbj = null;
    viewTvTitleTiAn.setOnClickListener(null);
    viewTvTitleTiAn = null;
    viewLlTiAnBlz.setOnClickListener(null);
    viewLlTiAnBlz = null;
    viewLlTiAnYbl.setOnClickListener(null);
    viewLlTiAnYbl = null;
  }
}
