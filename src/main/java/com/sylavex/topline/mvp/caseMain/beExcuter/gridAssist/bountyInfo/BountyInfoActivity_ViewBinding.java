/*
 * Binds a BountyInfoActivity to its layout. The constructor finds each required view, assigns it
 * to the matching activity field, and attaches click handlers for the validity field, the commit
 * text, the add-document area and the cancel text. Two of the clickable views, rl_add_document and
 * tv_cancel, are not stored on the activity at all. The binding keeps every clickable view in its
 * own fields so that unbind can detach its listener. unbind nulls the activity fields, then
 * removes the four listeners, and may be called only once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class BountyInfoActivity_ViewBinding implements Unbinder {
  private BountyInfoActivity target;

  /**
   * These four View fields exist only so unbind can remove the listeners. rlAddDocumentView and
   * tvCancelView are the binding's only references to those two views.
   */
  private View etValidityView;

  private View tvCommitView;

  private View rlAddDocumentView;

  private View tvCancelView;

  /**
   * Searches from the window decor view, so the layout must already be set; otherwise every
   * required lookup throws.
   */
  public BountyInfoActivity_ViewBinding(BountyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BountyInfoActivity_ViewBinding(final BountyInfoActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.lv_grid = Utils.findRequiredViewAsType(source, R.id.lv_grid, "field 'lv_grid'", MyListView.class);
    View view;
    // A tap on this edit field calls selectAssistTime with no arguments, so that handler gets no
    // view. The lookup message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.et_validity, "field 'et_validity' and method 'selectAssistTime'");
    target.et_validity = Utils.castView(view, R.id.et_validity, "field 'et_validity'", EditText.class);
    etValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAssistTime();
      }
    });
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.tv_biaode = Utils.findRequiredViewAsType(source, R.id.tv_biaode, "field 'tv_biaode'", TextView.class);
    // checkbox_1 to checkbox_3 are bound as TextView, while check_1 to check_6 below are bound as
    // CheckBox. The type check happens at this point, so each layout view must be an instance of
    // the class named here.
    target.checkbox_1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox_1'", TextView.class);
    target.checkbox_2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox_2'", TextView.class);
    target.checkbox_3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkbox_3'", TextView.class);
    target.et_money_1 = Utils.findRequiredViewAsType(source, R.id.et_money_1, "field 'et_money_1'", EditText.class);
    target.et_money_2 = Utils.findRequiredViewAsType(source, R.id.et_money_2, "field 'et_money_2'", EditText.class);
    target.et_money_3 = Utils.findRequiredViewAsType(source, R.id.et_money_3, "field 'et_money_3'", EditText.class);
    target.et_arrival_1 = Utils.findRequiredViewAsType(source, R.id.et_arrival_1, "field 'et_arrival_1'", EditText.class);
    target.et_arrival_2 = Utils.findRequiredViewAsType(source, R.id.et_arrival_2, "field 'et_arrival_2'", EditText.class);
    target.et_arrival_3 = Utils.findRequiredViewAsType(source, R.id.et_arrival_3, "field 'et_arrival_3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'tv_commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // Commit, add-document and cancel taps each call their own no-argument method through a
    // debouncing listener, which ignores repeats until the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_commit();
      }
    });
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'checkBox4'", CheckBox.class);
    target.checkBox5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'checkBox5'", CheckBox.class);
    target.checkBox6 = Utils.findRequiredViewAsType(source, R.id.check_6, "field 'checkBox6'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recyclerView'", RecyclerView.class);
    // Bound for its click only. No activity field receives this view, so unbind has no activity
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    rlAddDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancel();
      }
    });
  }

  @Override
  public void unbind() {
    BountyInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on listener
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_type = null;
    target.lv_grid = null;
    target.et_validity = null;
    target.tv_ah = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.tv_biaode = null;
    target.checkbox_1 = null;
    target.checkbox_2 = null;
    target.checkbox_3 = null;
    target.et_money_1 = null;
    target.et_money_2 = null;
    target.et_money_3 = null;
    target.et_arrival_1 = null;
    target.et_arrival_2 = null;
    target.et_arrival_3 = null;
    target.tv_commit = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rg3 = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
    target.checkBox6 = null;
    target.recyclerView = null;

    // Each click handler holds the activity, so clearing the listener releases it; each view
    // reference is then nulled.
    etValidityView.setOnClickListener(null);
    etValidityView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlAddDocumentView.setOnClickListener(null);
    rlAddDocumentView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
