/*
 * Shows one party's details for a case, lets the user keep a list of phone numbers, and lists
 * uploaded call recordings. onCreate reads a BeExcuteBean and the case keys from the intent. init
 * then fills the views and seeds mPhones from the bean's comma-separated numbers, and each add,
 * edit or delete of a number keeps mPhones in step with the rows on screen. Leaving by the back
 * key or the top back image joins mPhones and, if the result differs from the bean, asks whether
 * to save through BeExcuterInfoPresenter. Returning from UploadAudioActivity reloads the party
 * data and refreshes the recording list, whose vpath is handed back to the caller as the result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterPersenter;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterView;
import com.sylavex.topline.mvp.caseMain.beExcuter.TheGetBeExcuterItemBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.ThegetPropertyItemBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.UploadAudioActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.ScrollListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeExcuterInfoActivity extends MvpActivity<BeExcuterInfoPresenter> implements BeExcuterInfoContract.View, BeExcuterView, View.OnClickListener {

    TopViewLayout topViewLayout;
    private TextView mDangshiren_name;
    private TextView mDangshiren_type;
    private TextView mDangshiren_phone;
    private TextView mEdit_phone_number;
    private ImageView mAdd;
    Context mContext;
    private LinearLayout mLinearLayout;
    private LinearLayout mDangshirenTypeLayout;

    /**
     * Working list of the numbers shown on screen; saveNumber joins it with commas and compares
     * the result with the bean's shoujihaoma to decide whether to save.
     */
    List<String> mPhones = new ArrayList<>();
    /**
     * Entries from the bean's comma-separated sound field, shown in scrollListView.
     */
    List<String> mSound = new ArrayList<>();
    private BeExcuteBean mBeExcuteBeen;
    private RelativeLayout uploadAudioLay;
    /**
     * Request code for the upload screen; onActivityResult matches it by its value 111.
     */
    private int CODE_UPLOAD_PHONE_SOUND = 111;
    private String ajbs;
    private String ah;
    /**
     * Index of this party in the caller's list; getBeExcuterDataSuccess uses it to pick the
     * matching entry from the reloaded data.
     */
    private int position;
    private MyListView mSoundLV;
    private ScrollListView scrollListView;
    private String[] mPhoneNumbers;
    String[] mSoundNames;

    @BindView(R.id.empty_view)
    TextView emptyView;

    UploadSoundAdapter mAdapter;

    SoundAdapter soundAdapter;

    /**
     * Reused buffer of recording paths that setPhoneSound fills before handing them to mAdapter.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excuter_info);
        // Binding must follow setContentView because the generated binding looks up empty_view in
        // the window's decor view.
        ButterKnife.bind(this);
        mContext = this;
        topViewLayout = findViewById(R.id.topview);
        // The top back image runs the same result-and-save path as the back key, so leaving either
        // way may prompt to save changed numbers.
        topViewLayout.mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
                saveNumber();
            }
        });
        topViewLayout.setFinishActivity(this);
        // The bean must be read before init and initPhoneAudio, which both dereference it.
        mBeExcuteBeen = getIntent().getParcelableExtra("BeExcuteBean");
        ajbs = getIntent().getStringExtra("ajbs");
        ah = getIntent().getStringExtra("ah");
        position = getIntent().getIntExtra("position", 0);
        // init assigns the view fields that initListener and initPhoneAudio then use, so this
        // order is required.
        init();//初始化
        initListener();
        initPhoneAudio();
    }

    /**
     * Splits the bean's sound value on commas, so "a,b" gives two rows; an empty or null value
     * leaves the list empty. Item clicks are accepted but do nothing.
     */
    void initPhoneAudio(){
        String sound = mBeExcuteBeen.sound;
        if(!TextUtils.isEmpty(sound)){
            mSound.addAll(Arrays.asList(sound.split(",")));
        }
        soundAdapter = new SoundAdapter(this, mSound);
        scrollListView.setAdapter(soundAdapter);
        scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Builds a modal popup anchored under the party-type text with three fixed choices. Tapping
     * the text shows the popup, and picking a choice writes it into the text and dismisses the
     * popup.
     */
    private void initListPopupWindow() {
        final String[] list = {"申请人", "被执行人", "承办人"};
        final ListPopupWindow lpw = new ListPopupWindow(mContext);
        lpw.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mDangshiren_type);
        lpw.setModal(true);
        lpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = list[position];
                mDangshiren_type.setText(item);
                lpw.dismiss();
            }
        });
        mDangshiren_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lpw.show();
            }
        });
    }

    private void initListener() {
        mDangshiren_phone.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mDangshiren_name.setOnClickListener(this);
        mEdit_phone_number.setOnClickListener(this);
        uploadAudioLay.setOnClickListener(this);
    }

    @Override
    protected BeExcuterInfoPresenter createPresenter() {
        return new BeExcuterInfoPresenter(this, this);
    }


    /**
     * 初始化信息
     */
    void init() {
        // Looks up the views and fills them from mBeExcuteBeen; views not kept as fields are only
        // written here.
        TextView name = (TextView) findViewById(R.id.tv_name);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView temp_id_type = (TextView) findViewById(R.id.tv_id_type);//证件类型
        TextView temp_id_number = (TextView) findViewById(R.id.tv_id_number);//证件号码
        TextView temp_password = (TextView) findViewById(R.id.tv_password);//执行人民法院案件查询密码
        mDangshiren_name = (TextView) findViewById(R.id.tv_dangshiren_name);//当事人名称
        mDangshiren_type = (TextView) findViewById(R.id.tv_dangshiren_type);//当事人身份
        mDangshiren_phone = (TextView) findViewById(R.id.tv_dangshiren_phone);//手机号
        mEdit_phone_number = (TextView) findViewById(R.id.tv_edit_phone_number);//编辑
        mAdd = (ImageView) findViewById(R.id.iv_add);//添加
        TextView dangshiren = (TextView) findViewById(R.id.tv_dangshiren);//当事人
        TextView dangshiren_diwei = (TextView) findViewById(R.id.tv_dangshiren_diwei);//当事人法律地位
        TextView temp_phone_number = (TextView) findViewById(R.id.tv_phone_number);//手机号
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_container);

        mDangshirenTypeLayout = (LinearLayout) findViewById(R.id.ll_dangshiren_type);
        uploadAudioLay = (RelativeLayout) findViewById(R.id.lay_upload_audio);

        scrollListView = (ScrollListView) findViewById(R.id.lv_phone_audio);
        mSoundLV = (MyListView) findViewById(R.id.phone_sound_listview);


        name.setText(mBeExcuteBeen.mingcheng);
        // Only this one zhengjianleixing code shows the first ID label; every other value,
        // including null, shows the second.
        if ("09_01001-1".equals(mBeExcuteBeen.zhengjianleixing)) {
            temp_id_type.setText("身份证");
        } else {
            temp_id_type.setText("组织机构代码");
        }
        temp_id_number.setText(mBeExcuteBeen.zhengjianhaoma);
        temp_password.setText(mBeExcuteBeen.dsrajcxmm);

        mDangshiren_phone.setText(TextUtils.isEmpty(mBeExcuteBeen.shoujihaoma) ? "" : mBeExcuteBeen.shoujihaoma);
        mDangshiren_type.setText(mBeExcuteBeen.dangshirenfalvdiweiTxt);

        // The "-2" code hides the party-type row and gives the recording list an empty-state text;
        // the "-1" code and any other value show the row.
        if ("09_05036-1".equals(mBeExcuteBeen.dangshirenfalvdiwei)) {
            mDangshirenTypeLayout.setVisibility(View.VISIBLE);
        } else if ("09_05036-2".equals(mBeExcuteBeen.dangshirenfalvdiwei)) {
            mDangshirenTypeLayout.setVisibility(View.GONE);
            emptyView.setText("暂无当事人信息");
            mSoundLV.setEmptyView(emptyView);
        } else {
            mDangshirenTypeLayout.setVisibility(View.VISIBLE);
        }


        mDangshiren_name.setText(mBeExcuteBeen.mingcheng);

        //初始化添加更多电话
        //手机号不为空且包含逗号
        if (mBeExcuteBeen.shoujihaoma != null && mBeExcuteBeen.shoujihaoma.contains(",")) {//如果包含就会分离开
            mPhoneNumbers = mBeExcuteBeen.shoujihaoma.split(",");//按","来分离
        } else {
            mPhoneNumbers = new String[1];
            mPhoneNumbers[0] = mBeExcuteBeen.shoujihaoma;
        }
        // Only entries that pass isMatche are kept. The first, at index 0, goes into the main
        // phone text and mPhones, and each later one gets its own row through addTextView, which
        // also adds it to mPhones.
        for (int i = 0; i < mPhoneNumbers.length; i++) {
            if (isMatche(mPhoneNumbers[i])) {
                if (i == 0) {
                    mDangshiren_phone.setText(mPhoneNumbers[0]);
                    addNumber(mPhoneNumbers[0]);
                } else {
                    addTextView(mPhoneNumbers[i]);
                }

            }

        }

        // The adapter is bound to mSoundLV here, so setPhoneSound and getBeExcuterDataSuccess must
        // run after this point.
        mAdapter = new UploadSoundAdapter(this, 0, new FTPUtils());
        mAdapter.initializedSetters(mSoundLV);
        mAdapter.notifyDataSetChanged();
        setPhoneSound();
    }

    /**
     * Replaces the adapter's rows with the comma-separated paths from vpath, so "x.mp3,y.mp3"
     * gives two rows. An empty vpath returns early and leaves the current rows in place.
     */
    private void setPhoneSound(){
        if (TextUtils.isEmpty(mBeExcuteBeen.vpath)) {
            return;
        }
        // Both the buffer and the adapter are cleared first so that a reload does not append to
        // the old rows.
        list.clear();
        mAdapter.clear();
        mSoundNames = mBeExcuteBeen.vpath.split(",");
        for (int i = 0; i < mSoundNames.length; i++) {
            String mSoundName = mSoundNames[i];
            list.add(mSoundName);
        }

        mAdapter.addHolders(list);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                addPhoneNumber();
                break;
            case R.id.tv_dangshiren_phone:
                // The main number is dialled straight away, while numbers in added rows go through
                // call and its confirmation dialog.
                String phoneNumber = mDangshiren_phone.getText().toString().trim();
                Utils.callPhone(mContext, phoneNumber);
                break;
            case R.id.tv_edit_phone_number:
                editPhoneNumber(mDangshiren_phone);
                break;
            case R.id.lay_upload_audio:
                // The upload screen is started for a result so that onActivityResult can reload
                // the recordings once it returns RESULT_OK.
                Intent intent = new Intent(this, UploadAudioActivity.class);
                intent.putExtra("ajbs", mBeExcuteBeen.anjianbiaoshi);
                intent.putExtra("zhengjianhaoma", mBeExcuteBeen.zhengjianhaoma);
                startActivityForResult(intent, CODE_UPLOAD_PHONE_SOUND);
                break;
        }
    }

    /**
     * Blank input is ignored silently, input that fails isMatche shows a toast, and a valid number
     * becomes a new row.
     */
    private void addPhoneNumber() {
        new MaterialDialog.Builder(mContext)
                .title("设置手机号")
                .input("请输入手机号码", null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input.toString().trim())) {
                            if (isMatche(input.toString().trim())) {
                                addTextView(input);
                            } else {
                                CustomToast.showToast("无效号码");
                            }
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    private void addTextView(final CharSequence input) {
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply; addView attaches it at the end.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_be_excuter_info, mLinearLayout, false);
        final TextView textView = (TextView) view.findViewById(R.id.tv_item_be_excuter_info);
        TextView edit_text = (TextView) view.findViewById(R.id.tv_edit_phone_number);
        edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhoneNumber(textView);
            }
        });
        textView.setText(input.toString().trim());
        // Registering the number here keeps mPhones matching the rows; addNumber skips a value
        // already in the list.
        addNumber(input.toString());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = textView.getText().toString().trim();
                call(phoneNumber);

            }
        });

        // A long press asks for confirmation, then removes the number from mPhones and the row
        // from the container.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("是否删除电话号码").setMessage("")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text1 = textView.getText().toString().trim();
                                removeNumber(text1);
                                mLinearLayout.removeView(view);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                return true;
            }
        });
        mLinearLayout.addView(view);
    }

    /**
     * Replaces the text of the given view with the entered name; empty input leaves it unchanged.
     */
    private void editName(final TextView textView) {
        new MaterialDialog.Builder(mContext)
                .title("设置姓名")
                .input("请输入姓名", null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input)) {
                            textView.setText(input);
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * Shared by the main number and every added row. On valid input the old text is removed from
     * mPhones, the view shows the new number, and the new number is added, so mPhones follows what
     * is displayed. Invalid input shows a toast and changes nothing.
     */
    private void editPhoneNumber(final TextView textView) {
        new MaterialDialog.Builder(mContext)
                .title("设置手机号")
                .input("请输入手机号码", null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(input.toString().trim())) {
                            if (isMatche(input.toString().trim())) {
                                String raw_number = textView.getText().toString();
                                removeNumber(raw_number);
                                textView.setText(input.toString().trim());
                                addNumber(input.toString());

                            } else {
                                CustomToast.showToast("无效号码");
                            }
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * Asks before dialling. Without the CALL_PHONE permission, the tap only requests it with
     * request code 1 and places no call, so the user must tap again after granting it.
     */
    private void call(final String phoneNumber) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("是否拨打电话").setMessage("")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(BeExcuterInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                IntentUtils.callPhone(phoneNumber.trim(), mContext);
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the activity only closes when saveNumber or the save dialog
        // calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResultData();
            saveNumber();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Hands the current vpath, which may have been refreshed after an upload, back to the caller.
     * It runs before saveNumber so the result is set before any finish.
     */
    private void setResultData() {
        Intent data = new Intent();
        data.putExtra("vpath", mBeExcuteBeen.vpath);
        setResult(RESULT_OK, data);
    }

    /**
     * 保存手机号码
     */
    public void saveNumber() {
        // Joins mPhones with commas and no trailing comma, so ["138","139"] gives "138,139".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mPhones.size(); i++) {
            if (i == mPhones.size() - 1) {
                stringBuffer.append(mPhones.get(i));
            } else {
                stringBuffer.append(mPhones.get(i) + ",");
            }
        }
        String phones = TextUtils.isEmpty(stringBuffer.toString()) ? "" : stringBuffer.toString();
        // Nothing is saved when both the list and the bean are empty, or when the joined string
        // equals the bean's value. The comparison is on the whole string, so the same numbers in
        // another order count as a change.
        if (TextUtils.isEmpty(phones) && TextUtils.isEmpty(mBeExcuteBeen.shoujihaoma)) {
            finish();
        } else {
            if (!phones.equals(mBeExcuteBeen.shoujihaoma)) {
                updataNumber(phones);
            } else {
                finish();
            }
        }

    }

    /**
     * 修改手机号
     *
     * @param phoneNumbers
     */
    private void updataNumber(final String phoneNumbers) {
        // Cancel closes the screen without saving, which discards the edits.
        AlertDialog dialog = new AlertDialog.Builder(BeExcuterInfoActivity.this).setTitle("是否保存修改").setMessage("")
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter finishes the activity on success; a failure keeps it open.
                        mvpPresenter.savaPhoneNumber(phoneNumbers, mBeExcuteBeen);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();

    }

    /**
     * Ignores null or empty values and numbers already in the list; stored values are trimmed.
     */
    private void addNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (!mPhones.contains(phoneNumber)) {
                mPhones.add(phoneNumber.trim());
            }
        }
    }

    /**
     * Ignores null or empty values; a number not in the list leaves the list unchanged.
     */
    private void removeNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (mPhones.contains(phoneNumber)) {
                mPhones.remove(phoneNumber.trim());
            }
        }
    }

    /**
     * 正则表匹
     * 手机号
     */
    public boolean isMatche(String number) {
        // Accepts only strings made entirely of three or more digits: "110" passes, while "12",
        // "138 0000" and "+86138" fail. Null or empty returns false.
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            String pattern = "^\\d{3,}$";
            if (number.matches(pattern)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Called by the presenter after a successful save.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * Only RESULT_OK is handled, and 111 is the value of CODE_UPLOAD_PHONE_SOUND, so the reload
     * runs only after the upload screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    //重新获取当事人数据
                    BeExcuterPersenter beExcuterPersenter = new BeExcuterPersenter(this);
                    beExcuterPersenter.getBeExcuterData(ajbs, ah);
                    break;
            }
        }
    }

    @Override
    public void getBeExcuterDataSuccess(TheGetBeExcuterItemBean bean) {
        // A null or empty reply is ignored. Otherwise the entry at position supplies the new
        // vpath, which refreshes the recording list and is what setResultData later returns.
        if(bean != null && bean.data != null && bean.data.size() > 0){
            mBeExcuteBeen.vpath = bean.data.get(position).vpath;
            setPhoneSound();
        }
    }

    @Override
    public void getPropertyDataSuccess(ThegetPropertyItemBean item) {

    }
}
