/*
 * Screen where the user types a description of up to 500 characters and submits it as a JSON
 * report, together with case values, user values and the latest known location. onCreate binds
 * views, registers a location listener, and reads the case values from the Intent and the user
 * values from the logged-in user info and SpUtils. Location callbacks update address, latitude and
 * longitude in the background, and editSave reads them at the moment of the tap. On success it
 * posts an AddReportEvent on EventBus and closes. onDestroy unregisters the location listener
 * registered in onCreate.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.events.AddReportEvent;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.reception.bean.AddReportBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.ExecuteLocationUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddReportActivity extends BaseActivity {
  @BindView(R.id.topView)
  TopViewLayout topView;
  @BindView(R.id.tv_text_num)
  TextView tvTextNum;
  @BindView(R.id.et_note_content)
  EditText etNoteContent;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.tv_edit_save)
  TextView tvEditSave;
  @BindView(R.id.ll_edit_state)
  LinearLayout llEditState;

  String reportDetails; //": "信息填写",
  String vlng; //": "经度",
  String vlat; //": "纬度",
  String vpath; //": "视频路径",
  String vposition; //": "定位地点"
  /**
   * Case and party values sent with every report. They start empty, so a missing Intent extra is
   * sent as an empty string rather than null.
   */
  String anjianbiaoshi = "";
  String anhao = "";
  String dangshirenmingcheng = "";
  String dangshirenzhengjian = "";
  String dangshirenfalvdiwei = "";
  private Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e_activity_add_report);
    ButterKnife.bind(this);
    topView.setFinishActivity(this);

    mContext = this;
    initLocation();

    etNoteContent.addTextChangedListener(watcher);
    Intent intent = getIntent();
    if (intent.hasExtra("ah")) {
      anhao = intent.getStringExtra("ah");
      PLog.i("dev.one", "ah..");
    }
    if (intent.hasExtra("ajbs")) {
      anjianbiaoshi = intent.getStringExtra("ajbs");
      PLog.i("dev.one", "ajbs..");
    }

    // Assumes a logged-in user: the user info and its certificate number are dereferenced with no
    // null checks.
    ExecuteLoginBean.UserInfoBean user_info = ContextApplicationLike.getExecueUserInfo().getUser_info();
    dangshirenmingcheng = user_info.getMingcheng();
    dangshirenzhengjian = user_info.getZhengjianhaoma().toString();
    // Falls back to "0" when nothing is stored under this key.
    dangshirenfalvdiwei = SpUtils.getString("dangshirenfalvdiwei", "0");
  }


  /**
   * Latest location values. They stay null until the first usable fix, and editSave sends whatever
   * they hold when it runs.
   */
  String address;
  String latitude;
  String longitude;
  BDAbstractLocationListener listen;

  public void initLocation() {
    listen = new BDAbstractLocationListener() {
      @Override
      public void onReceiveLocation(BDLocation location) {
        // Each value is updated on its own. An empty address, an address containing "null", or a
        // coordinate of exactly 0.0 is skipped, so the previous value is kept rather than
        // overwritten.
        if (null != location && null != location.getAddress()) {
          if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
            address = location.getAddress().address;
          }
          if (location.getLatitude() != 0.0) {
            latitude = location.getLatitude() + "";
          }
          if (location.getLongitude() != 0.0) {
            longitude = location.getLongitude() + "";
          }
        }
      }
    };
    ExecuteLocationUtils.getInstace().registerListener(listen);
  }

  /**
   * Only tv_save is wired. tvDelete, tvEditSave and llEditState are bound but have no handler in
   * this class.
   */
  @OnClick({ R.id.tv_save })
  public void onViewClicked() {
    editSave();
  }

  TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Truncates to 500 characters. The delete edits s, which runs this callback again; that
      // nested call sees 500 characters, deletes nothing and sets the counter. For example,
      // pasting until the text is 520 characters leaves 500 and shows 500/500.
      if (s.length() > 500) {
        s.delete(500, s.length());
      }
      tvTextNum.setText(s.length() + "/" + 500);
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // listen is assigned in initLocation, which onCreate calls, so this check only matters if
    // onCreate never reached that call.
    if (null != listen) {
      ExecuteLocationUtils.getInstace().unregisterListener();
    }
  }

  private void editSave() {
    // The dialog is shown before validation, so every exit path must dismiss it: the empty-input
    // return here and both callbacks below.
    showDialog();
    // Because of the trim, input made only of whitespace counts as empty and is rejected.
    reportDetails = etNoteContent.getText().toString().trim();
    if (TextUtils.isEmpty(reportDetails)) {
      disDialog();
      ToastUtils.showToast("请输入描述信息");
      return;
    }
    AddReportBean bean = new AddReportBean();
    bean.setAnhao(anhao);
    bean.setAnjianbiaoshi(anjianbiaoshi);
    bean.setDangshirenfalvdiwei(dangshirenfalvdiwei);
    bean.setDangshirenzhengjian(dangshirenzhengjian);
    bean.setDangshirenmingcheng(dangshirenmingcheng);
    bean.setReportDetails(reportDetails);
    bean.setVposition(address);
    bean.setVlng(longitude);
    bean.setVlat(latitude);

    // Every report sent from this screen has type "0".
    bean.setType("0");

    // Only onSuccess finishes the activity. onFail dismisses the dialog and shows the error
    // message, leaving the typed text in place for another attempt.
    HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.ADD_EXREPORT_SAVE, new Gson().toJson(bean), new BeanCallBack<ExecuteBaseBean>() {
      @Override
      public void onSuccess(ExecuteBaseBean result) {
        disDialog();
        CustomToast.showToastMultipleClicks("成功");
        EventBus.getDefault().post(new AddReportEvent());
        finish();
      }

      @Override
      public void onFail(com.sylavex.lawwisdom.Base.Error error) {
        disDialog();
        ToastUtils.showToast(error.errorMessage);
      }
    }, ExecuteBaseBean.class);
    // The analytics event is recorded on every submission that passes the empty check, whichever
    // callback later runs. It dereferences the news login bean from ContextApplicationLike, so
    // that bean must be present.
    Map<String, Object> map = new HashMap<>();
    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
    map.put("device", Utils.getDivicesNumbr(mContext));
    map.put("touch", "新增建议");
    MobclickAgent.onEventObject(mContext, "touch", map);
  }
}
