/*
 * Shows one entrusted-matter record, fetched by the id passed in the launching intent, and lets
 * the user phone or start a video meeting with either of its two contacts. onCreate reads id and
 * type, sends the GETENTRUSTEDBYID request and prepares the lists. The response goes to setData,
 * which fills the text views, builds the attachment image grid and the follow-up list, and wires
 * the call and video icons. Phone icons go through showMDDialog to callPhone, which needs the
 * CALL_PHONE permission; video icons go through httpCallCbr, which asks the server whether the
 * user is online and then either launches a meeting or shows a cached static dialog. The add
 * button opens DealWithResultActivity, and returning from it reloads the whole record.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.GetCallCbrBean;
import com.sylavex.topline.events.DataReset;
import com.sylavex.topline.mvp.mainFragment.todotask.DealWithResultActivity;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CommissionedDetailActivity extends BaseActivity {
    /**
     * Record id from the intent extra "id"; it is used for both the initial load and the reload
     * after DealWithResultActivity returns.
     */
    String id;

    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.relthree)
    RelativeLayout relthree;
    @BindView(R.id.lin_second_title)
    LinearLayout linSecondTitle;
    @BindView(R.id.text_name2)
    TextView textName2;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.weituofayuan)
    TextView weituofayuan;
    @BindView(R.id.weituochengbanren)
    TextView weituochengbanren;
    @BindView(R.id.line_five)
    LinearLayout lineFive;
    @BindView(R.id.wtrlxdh)
    TextView wtrlxdh;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.text_8)
    TextView text8;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.line_four)
    LinearLayout lineFour;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;

    @BindView(R.id.text_6)
    TextView text6;
    Intent intent;
    @BindView(R.id.text_7)
    TextView text7;
    @BindView(R.id.img_wt_phone)
    ImageView ImgWtPhone;
    @BindView(R.id.img_wt_video)
    ImageView imgWtVideo;
    @BindView(R.id.btn_add_new)
    Button btnAddNew;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.img_call_video)
    ImageView imgCallVideo;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    /**
     * Intent extra "type", defaulting to 0; 1 hides the add button, picks the first title, and
     * makes the back key post a DataReset event.
     */
    int type;

    /**
     * Request code for DealWithResultActivity; onActivityResult reloads on this code whatever the
     * result code is.
     */
    public static final int ADD_RSULT = 1006;
    /**
     * Full image URLs for the attachment grid; jsontoMap only appends, so it has to be cleared
     * before any reload.
     */
    private List<String> ImageList;
    private HashMap<String, String> hashMap;
    private List<String> getImageList;
    com.sylavex.topline.mvp.caseMain.interview.AImageAdapter imageAdapter;
    /**
     * A single timestamp shared by both video icons, so the 3 second window covers them together:
     * a tap on one at 0 s blocks a tap on the other at 2 s.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_commissioned_detail);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // The request is sent before initView runs, so the lists that setData fills must already
        // exist by the time the response is handled.
        initHttp(id);
        initView();
    }

    private void initView() {
        if (type == 1) {
            btnAddNew.setVisibility(View.GONE);
            topview.setTitle("本院委托事项详情");
        } else {
            topview.setTitle("本院受托事项详情");
            btnAddNew.setVisibility(View.VISIBLE);
        }
        // ImageList is created here; jsontoMap in setData appends to it.
        hashMap = new HashMap<>();
        ImageList = new ArrayList<>();
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyItem.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initHttp(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // On success the loading dialog is dismissed inside setData, not here; a null bean leads
        // to no setData call.
        HttpWorkUtils.getInstance().post(Constants.GETENTRUSTEDBYID, map, new BeanCallBack<TheCommissionBean>() {
            @Override
            public void onSuccess(TheCommissionBean bean) {
                if (bean != null) {
                    setData(bean);

                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                LogUtils.i("tag233", error.errorMessage + "..." + error.errorCode);
            }
        }, TheCommissionBean.class);
    }

    CommissionedDetailBean cbean;
    EntrustedAfderAdapter entrustedAfderAdapter;

    /**
     * Copies each field of the loaded record into its view and binds the click handlers to cbean,
     * so those handlers always read the most recently loaded record.
     */
    void setData(TheCommissionBean bean) {
        disDialog();
        cbean = new CommissionedDetailBean();
        cbean = bean.data;
        textName.setText(cbean.ah);
        // Only "0", "1" and "2" set a status text; any other value leaves textName2 as it was.
        switch (cbean.type) {
            case "0":
                textName2.setText("状态:办理完毕");
                break;
            case "1":
                textName2.setText("状态:指定办理人");
                break;
            case "2":
                textName2.setText("状态:办理中");
                break;
        }
        // Joins the non-empty type fields, each followed by a space: with a bank value of X, no
        // immovables and an other value of Y, the result is the bank label with X, then the other
        // label with Y, plus a trailing space.
        String s = "";
        if (!TextUtils.isEmpty(cbean.entrustedTypeBank)) {
            s = s + "银行:" + cbean.entrustedTypeBank + " ";
        }
        if (!TextUtils.isEmpty(cbean.entrustedTypeImmovables)) {
            s = s + "不动产:" + cbean.entrustedTypeImmovables + " ";
        }
        if (!TextUtils.isEmpty(cbean.entrustedTypeOther)) {
            s = s + "其他:" + cbean.entrustedTypeOther + " ";
        }
        text1.setText(TextMessageUtils.TextviewUtils("委托事项类型:", s));
        text2.setText(TextMessageUtils.TextviewUtils("委托日期:", cbean.createTime));
        text3.setText(TextMessageUtils.TextviewUtils("办理期限:", cbean.endTime));
        text4.setText(TextMessageUtils.TextviewUtils("委托法院:", cbean.entrustedFayuanName));
        text5.setText(TextMessageUtils.TextviewUtils("承办人:", cbean.undertrakerName));
        // Each contact has an icon pair shown only when a phone exists and Utils.isNotMyPhone
        // returns false. When it returns true, the icons are hidden and text6 keeps its layout
        // text.
        if (!TextUtils.isEmpty(cbean.undertakerPhone)) {
            boolean isNotMyPhone = Utils.isNotMyPhone(cbean.undertakerPhone);
            if (isNotMyPhone) {
                imgWtVideo.setVisibility(View.GONE);
                ImgWtPhone.setVisibility(View.GONE);
            } else {
                imgWtVideo.setVisibility(View.VISIBLE);
                ImgWtPhone.setVisibility(View.VISIBLE);
                text6.setText("联系电话:" + cbean.undertakerPhone);
            }
        } else {
            text6.setText("联系电话:无");
            ImgWtPhone.setVisibility(View.GONE);
            imgWtVideo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cbean.content)) {
            text7.setText("委托说明:" + cbean.content);
        } else {
            text7.setText("委托说明:无");
        }
        weituofayuan.setText("受托法院:" + cbean.beEntrustedFayuanName);
        if (!TextUtils.isEmpty(cbean.beEntrustedUserName)) {
            weituochengbanren.setText("指定事项办理人:" + cbean.beEntrustedUserName);
        } else {
            weituochengbanren.setText("指定事项办理人:无");
        }
        // This repeats the undertaker rule for the entrusted contact, using imgCallPhone,
        // imgCallVideo and wtrlxdh.
        if (!TextUtils.isEmpty(cbean.beEntrustedPhone)) {
            boolean isNotMyPhone2 = Utils.isNotMyPhone(cbean.beEntrustedPhone);
            if (isNotMyPhone2) {
                imgCallPhone.setVisibility(View.GONE);
                imgCallVideo.setVisibility(View.GONE);
            } else {
                imgCallVideo.setVisibility(View.VISIBLE);
                imgCallPhone.setVisibility(View.VISIBLE);
                wtrlxdh.setText("联系电话:" + cbean.beEntrustedPhone);
            }
        } else {
            imgCallPhone.setVisibility(View.GONE);
            imgCallVideo.setVisibility(View.GONE);
            wtrlxdh.setText("联系电话:无");
        }
        // If fujian is empty, nothing is added to the image grid; otherwise stringFormat parses it
        // into image URLs.
        if (cbean.fujian.length() == 0 || cbean.fujian.isEmpty()) {

        } else {
            stringFormat(cbean.fujian);
        }
        // A new adapter is built on every load, so a reload replaces the follow-up list instead of
        // merging into it.
        entrustedAfderAdapter = new EntrustedAfderAdapter(cbean.affers, this);
        recyItem.setAdapter(entrustedAfderAdapter);
        entrustedAfderAdapter.notifyDataSetChanged();
        ImgWtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMDDialog(cbean.undertakerPhone);
            }
        });
        imgWtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated clicks within 3 seconds
                if ((System.currentTimeMillis() - lastClickTime) < 3 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                httpCallCbr(cbean.undertraker, cbean.undertrakerName);
            }
        });
        imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMDDialog(cbean.beEntrustedPhone);
            }
        });
        imgCallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated clicks within 3 seconds
                if ((System.currentTimeMillis() - lastClickTime) < 3 * 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                httpCallCbr(cbean.beEntrustedUser, cbean.beEntrustedUserName);
            }
        });
    }

    /**
     * Passes the record id as fkid along with fields from cbean, and starts for a result so that
     * returning triggers a reload.
     */
    @OnClick(R.id.btn_add_new)
    public void onViewClicked() {
        Intent i = new Intent(this, DealWithResultActivity.class);
        i.putExtra("fkid", id);
        i.putExtra("undertakerPhone", cbean.undertakerPhone);
        i.putExtra("ah", cbean.ah);
        i.putExtra("ajbs", cbean.ajbs);
        startActivityForResult(i, ADD_RSULT);
    }


    /**
     * Splits the attachment string on commas and parses each piece as a JSON object. For input
     * without a comma, the whole string is parsed once; for example, one object with a single
     * value "a.jpg" gives one entry, HTTPIMAGEURL followed by a.jpg.
     */
    public void stringFormat(String fjdz) {
        if (fjdz.contains(",")) {
            String[] s = fjdz.split(",");
            for (int i = 0; i < s.length; i++) {
                String replace = s[i].replace(",", "\"");
                JSONObject jsonObject = JSONObject.parseObject(replace);
                jsontoMap(jsonObject);
            }
        } else {
            String replace = fjdz.replace(",", "\"");
            JSONObject jsonObject = JSONObject.parseObject(replace);
            jsontoMap(jsonObject);
        }

    }

    /**
     * Adds every value of the object to ImageList behind the HTTPIMAGEURL prefix, whatever its
     * key. It then rebuilds the grid adapter over the whole accumulated list, so with several
     * pieces the last adapter shows all of them.
     */
    private void jsontoMap(JSONObject jsonObject) {
        for (Map.Entry<String, Object> item : jsonObject.entrySet()) {
            LogUtils.i("stringformat", item.getKey() + "&&&" + item.getValue());
            ImageList.add(Constants.HTTPIMAGEURL + item.getValue());
        }
        imageAdapter = new com.sylavex.topline.mvp.caseMain.interview.AImageAdapter(ImageList, this);
        rcvImg.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_RSULT:
                // Clearing ImageList first prevents the reloaded attachments from being appended
                // after the old ones.
                ImageList.clear();
                initHttp(id);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                int grantResult = grantResults[0];
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //授权
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 100;

    //拨打电话
    public void callPhone(String phonenumber) {
        // 先判断是否有电话权限

        if (Build.VERSION.SDK_INT >= 23) {
            // If the permission is missing, the code requests it and returns without dialing, so
            // the call only happens on a later tap once the permission has been granted.
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);

                return;
            }
            //到这儿的话，说明已经授权过了，就可以直接调用打电话
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phonenumber);
            intent.setData(data);
            startActivity(intent);

        }
    }

    /**
     * Confirmation dialog before dialing; the negative button just closes it, and the positive one
     * hands the same number to callPhone.
     */
    public void showMDDialog(String phonenumber) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("是否立即拨打电话？");
        builder.setMessage(phonenumber);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callPhone(phonenumber);
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key event path posts DataReset("1"), and only when type is 1; the default key
        // handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                DataReset dataReset = new DataReset("1");
                EventBus.getDefault().post(dataReset);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This is static and created once per screen and called user, then released when that screen
     * is destroyed. Its text, user id and listener come from the first call for that user, and
     * later calls for the same user show that same dialog again.
     */
    public static AlertDialog mCallDialog;
    /**
     * User id the cached mCallDialog was built for; a call for a different id rebuilds the dialog
     * with that user's name and listener.
     */
    private static String mCallDialogUser;

    //根据用户id查询是否在线
    public void httpCallCbr(final String cbr, final String contentName) {
        // The loading dialog stays up on the online path until lunchLineNoCase gets its callback;
        // only the offline and failure paths dismiss it here.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", cbr);
        HttpWorkUtils.getInstance().post(Constants.GET_USER_ONLINE, map, new BeanCallBack<GetCallCbrBean>() {
            @Override
            public void onSuccess(GetCallCbrBean bean) {
                if (bean.data) {
                    //在线，可以呼唤
                    lunchLineNoCase(CommissionedDetailActivity.this, cbr);
                } else {
                    disDialog();
                    //不在线，弹出发短信提示， 要求其上线。
                    //弹出弹窗
                    if (mCallDialog == null || !TextUtils.equals(mCallDialogUser, cbr)) {
                        mCallDialogUser = cbr;
                        View view = LayoutInflater.from(CommissionedDetailActivity.this).inflate(R
                                .layout.layout_callcbr_dialog, null);
                        TextView tv_content = view.findViewById(R.id.tv_content);
                        tv_content.setText("承办人" + contentName + "未在线，已短信通知其上线，请进入视频模式等待进入会议。");
                        TextView tv_jonin = view.findViewById(R.id.tv_jonin);
                        tv_jonin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Joining from the offline dialog goes through the same meeting
                                // launch as the online path, with the loading dialog shown until
                                // it answers.
                                showDialog();
                                lunchLineNoCase(CommissionedDetailActivity.this, cbr);
                            }
                        });

                        mCallDialog = new AlertDialog.Builder(CommissionedDetailActivity.this)
                                .create();
                        // The owner is recorded so that onDestroy can tell whether the static
                        // dialog belongs to this activity instance.
                        mCallDialog.setOwnerActivity(CommissionedDetailActivity.this);
                        mCallDialog.setView(view);
                    }
                    mCallDialog.show();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                LogUtils.i("tag", "" + error);
            }
        }, GetCallCbrBean.class);
    }

    @Override
    protected void onDestroy() {
        // The static dialog is released only by the activity that created it, so a dialog made by
        // another instance of this screen is left alone.
        if (mCallDialog != null && mCallDialog.getOwnerActivity() == this) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Starts a meeting with the given user through CommandLine and dismisses the loading dialog on
     * both outcomes; a null bean or a failure shows a toast, the failure one carrying the server's
     * message.
     */
    public void lunchLineNoCase(final Context mcontext, String userId) {
        CommandLine.lunchLineNoCase(userId, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                if (bean == null) {
                    CustomToast.showToast(mcontext, "会议未能创建");
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                CustomToast.showToast(mcontext, error.errorMessage);
            }
        });
    }

    //发送短信，通知承办人
    public static void sengMessage(String cbr, CommandLineBean bean, final Context
            mcontext) {
        // Sends the user id together with the meeting id and password from the bean, so the
        // recipient gets what is needed to join.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", cbr);
        map.put("meetingid", bean.getMeetingid());
        map.put("password", bean.getMeetingpassword());
        HttpConnectionUtils.post(Constants.SENDMESSAGE, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("tag", "" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The invitation toast is shown for any response that arrives, without checking
                // its status; a network failure is only logged.
                LogUtils.i("tag", "" + response);
                CustomToast.showToast(mcontext, "已向对方发送入会邀请短信，请稍等");
            }
        });
    }
}
