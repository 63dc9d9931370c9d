/*
 * Shows and edits whether the user's phone number and work mail are visible. On create it binds
 * the views, installs the toggle listeners, then loads the current flags from the server through
 * getSeting, which sets the switches. Each toggle schedules an updateSeting call 500 ms later, and
 * that call sends both flags. If the update fails, the toggled switch is flipped back under the
 * reverting flag, so the flip does not start another update. Views are unbound in onDestroy, so
 * later callbacks check the switches for null first.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.UserSetingBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class PrivacySettingActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.text_show_tel)
    TextView textShowTel;
    @BindView(R.id.switch_show_tel)
    ToggleButton switchShowTel;
    @BindView(R.id.text_show_mail)
    TextView textShowMail;
    @BindView(R.id.switch_show_work_mail)
    ToggleButton switchShowWorkMail;

    /**
     * Holds the Unbinder returned by ButterKnife.bind. onDestroy uses it to null the view fields.
     */
    private Unbinder bind;
    /**
     * Holds the last flags sent to the server, where "0" means shown and "1" means hidden. They
     * are set on each update and kept even when that update fails.
     */
    String closeMobile;
    String closeMail;
    long time1;
    long time2;
    /**
     * True only while onFail flips a switch back, so the listeners ignore that programmatic
     * change.
     */
    private boolean reverting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privavy_setting_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // The listeners are installed before getSeting runs, so switch states applied from the
        // server response also reach them.
        initSwitchButton();
        getSeting();
    }

    private void initSwitchButton() {
        switchShowTel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (reverting) return;
                // The runnable reads the switch states when it runs, half a second later, and
                // ignores the value b passed here. If the user taps quickly several times, each
                // tap posts a request using the states current at run time.
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateSeting(switchShowTel);
                    }
                }, 500);
            }
        });
        switchShowWorkMail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (reverting) return;
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateSeting(switchShowWorkMail);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    private void updateSeting(ToggleButton switchButton) {
        // The delayed runnable can run after onDestroy has unbound the views, and then these
        // fields are null.
        if (switchShowTel == null || switchShowWorkMail == null) return;
        showDialog();
        HashMap<String, String> map = new HashMap<>();

        // A switch that is on maps to "0" and one that is off maps to "1". For example, phone on
        // and mail off sends closeMobile "0" and closeMail "1".
        if (switchShowTel.isChecked()) {//打开开关，代表显示电话
            closeMobile = "0";
        } else {
            closeMobile = "1";
        }
        if (switchShowWorkMail.isChecked()) {//打开开关，代表显示邮箱
            closeMail = "0";
        } else {
            closeMail = "1";
        }

        // Both flags are sent every time, not only the one for the switch that changed.
        map.put("closeMobile", closeMobile);
        map.put("closeMail", closeMail);

        HttpWorkUtils.getInstance().post(Constants.UPDATE_PRIVACY, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // The reverting flag has to wrap setChecked because the listener fires inside
                // setChecked when the state changes. Without the flag, the revert would schedule
                // another update.
                reverting = true;
                switchButton.setChecked(!switchButton.isChecked());
                reverting = false;
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }

    private void getSeting() {
        showDialog();
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.GET_PRIVACY, map, new BeanCallBack<UserSetingBean>() {
            @Override
            public void onSuccess(UserSetingBean bean) {
                disDialog();
                // The dialog is dismissed before this check, so it closes even when the views are
                // already unbound.
                if (switchShowTel == null || switchShowWorkMail == null) return;
                // Only "1" and "0" are acted on. Any other value, including null, leaves the
                // switch as it is.
                if ("1".equals(bean.getData().getCloseMail())) {
                    switchShowWorkMail.setChecked(false);
                } else if ("0".equals(bean.getData().getCloseMail())) {
                    switchShowWorkMail.setChecked(true);
                }
                if ("1".equals(bean.getData().getCloseMobile())) {
                    switchShowTel.setChecked(false);
                } else if ("0".equals(bean.getData().getCloseMobile())) {
                    switchShowTel.setChecked(true);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, UserSetingBean.class);
    }
}
