/*
 * Attaches ExecuteServiceFragment's view fields to the views in the inflated layout by resource
 * id, and nulls them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails with an exception naming the field if the id is absent from
 * the layout or the view has another type.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.xj.marqueeview.MarqueeView;

public class ExecuteServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as already cleared.
   */
  private ExecuteServiceFragment target;

  /**
   * The source is the root view inflated in onCreateView, and every field below is looked up
   * inside it.
   */
  public ExecuteServiceFragment_ViewBinding(ExecuteServiceFragment target, View source) {
    this.target = target;

    target.imageZxzn = Utils.findRequiredViewAsType(source, R.id.image_zxzn, "field 'imageZxzn'", ImageView.class);
    target.imageWyzx = Utils.findRequiredViewAsType(source, R.id.image_wyzx, "field 'imageWyzx'", ImageView.class);
    target.imageWyxwz = Utils.findRequiredViewAsType(source, R.id.image_wyxwz, "field 'imageWyxwz'", ImageView.class);
    target.rlWxzx = Utils.findRequiredViewAsType(source, R.id.rl_wxzx, "field 'rlWxzx'", RelativeLayout.class);
    target.mvMulti = Utils.findRequiredViewAsType(source, R.id.mv_multi, "field 'mvMulti'", MarqueeView.class);
    target.llZhcx = Utils.findRequiredViewAsType(source, R.id.ll_zhcx, "field 'llZhcx'", LinearLayout.class);
    target.tvSxrcx = Utils.findRequiredViewAsType(source, R.id.tv_sxrcx, "field 'tvSxrcx'", TextView.class);
    target.rlSxrcx = Utils.findRequiredViewAsType(source, R.id.rl_sxrcx, "field 'rlSxrcx'", RelativeLayout.class);
    target.tvBzxrcx = Utils.findRequiredViewAsType(source, R.id.tv_bzxrcx, "field 'tvBzxrcx'", TextView.class);
    target.rlBzxrcx = Utils.findRequiredViewAsType(source, R.id.rl_bzxrcx, "field 'rlBzxrcx'", RelativeLayout.class);
    target.tvXzgxfrycx = Utils.findRequiredViewAsType(source, R.id.tv_xzgxfrycx, "field 'tvXzgxfrycx'", TextView.class);
    target.rlXzgxfrycx = Utils.findRequiredViewAsType(source, R.id.rl_xzgxfrycx, "field 'rlXzgxfrycx'", RelativeLayout.class);
    target.image_wdajxx = Utils.findRequiredViewAsType(source, R.id.image_wdajxx, "field 'image_wdajxx'", ImageView.class);
    target.tvCjwtjd = Utils.findRequiredViewAsType(source, R.id.tv_cjwtjd, "field 'tvCjwtjd'", TextView.class);
    target.rlZbajcx = Utils.findRequiredViewAsType(source, R.id.rl_zbajcx, "field 'rlZbajcx'", RelativeLayout.class);
    target.imageWsys = Utils.findRequiredViewAsType(source, R.id.image_wsys, "field 'imageWsys'", ImageView.class);
    target.imageFlfg = Utils.findRequiredViewAsType(source, R.id.image_flfg, "field 'imageFlfg'", ImageView.class);
    target.imageJsq = Utils.findRequiredViewAsType(source, R.id.image_jsq, "field 'imageJsq'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExecuteServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.imageZxzn = null;
    target.imageWyzx = null;
    target.imageWyxwz = null;
    target.rlWxzx = null;
    target.mvMulti = null;
    target.llZhcx = null;
    target.tvSxrcx = null;
    target.rlSxrcx = null;
    target.tvBzxrcx = null;
    target.rlBzxrcx = null;
    target.tvXzgxfrycx = null;
    target.rlXzgxfrycx = null;
    target.image_wdajxx = null;
    target.tvCjwtjd = null;
    target.rlZbajcx = null;
    target.imageWsys = null;
    target.imageFlfg = null;
    target.imageJsq = null;
  }
}
