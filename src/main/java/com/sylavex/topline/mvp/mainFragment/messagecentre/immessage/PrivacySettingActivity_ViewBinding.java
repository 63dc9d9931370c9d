/*
 * Binds the privacy screen's title bar, two labels, and its phone and work-mail toggles to the
 * PrivacySettingActivity fields by resource id, and nulls them again on unbind(). No click
 * handlers are bound here; the activity attaches its own checked-change listeners after binding.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked, so a missing id or a view of another class fails
   * here rather than later when the field is used.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.textShowTel = Utils.findRequiredViewAsType(source, R.id.text_show_tel, "field 'textShowTel'", TextView.class);
    target.switchShowTel = Utils.findRequiredViewAsType(source, R.id.switch_show_tel, "field 'switchShowTel'", ToggleButton.class);
    target.textShowMail = Utils.findRequiredViewAsType(source, R.id.text_show_mail, "field 'textShowMail'", TextView.class);
    target.switchShowWorkMail = Utils.findRequiredViewAsType(source, R.id.switch_show_work_mail, "field 'switchShowWorkMail'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Guards against a second unbind(), after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.textShowTel = null;
    target.switchShowTel = null;
    target.textShowMail = null;
    target.switchShowWorkMail = null;
  }
}
