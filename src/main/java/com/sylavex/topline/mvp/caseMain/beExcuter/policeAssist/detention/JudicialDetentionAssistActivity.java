/*
 * Lets a user fill in and submit a judicial-detention assistance request for one person subject to
 * execution. setViews fills the read-only case and person fields from two Intent parcelables. The
 * user then enters a unit, date, day count and reason, and adds attachments from the camera, the
 * gallery or DocumentListActivity. onActivityResult keeps each attachment as a file path in
 * picPaths, which the horizontal list shows. tv_commit checks the ID number, Base64-encodes each
 * attachment, wraps everything in a JudicialDetention and turns it into JSON with Gson. It hands
 * that JSON to the presenter, which calls addJudicialDetentionAssist back on success.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.Base.policeassist.JudicialDetention;
import com.sylavex.topline.Base.policeassist.WenShu;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 司法拘留协助
 */
public class JudicialDetentionAssistActivity extends MvpActivity<JudicialDetentionAssistPresenter> implements JudicialDetentionAssistContract.View {


    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;

    @BindView(R.id.et_detention_company)
    EditText et_detention_company;
    /**
     * Typed as a TextView rather than an EditText: its text comes from setViews and from the time
     * picker, and a click on it opens the picker.
     */
    @BindView(R.id.et_detention_date)
    TextView et_detention_date;
    @BindView(R.id.et_detention_days)
    EditText et_detention_days;
    @BindView(R.id.et_detention_desc)
    EditText et_detention_desc;    //拘留原因

    private StringBuilder timerBuilder;

    private BeExcuteBean mBeExcuteBean;

    private CaseDetailBean mCaseDetailBean;

    /**
     * Fixed name the camera writes to; every capture overwrites it, so onActivityResult copies it
     * to a UUID-prefixed name before the next capture.
     */
    private static final String IMAGE_FILE_NAME = "document_image.jpg";
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera, gallery
     * and document-list results apart by them.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    /**
     * Root of external storage, read when the activity object is created; the camera's output file
     * and its copies both go here.
     */
    private String photoDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Paths of every attachment in the order added; the adapter displays them and tv_commit
     * encodes each one.
     */
    private List<String> picPaths;
    /**
     * Rebuilt on each initDocumentPop call; the listeners and chooseFromCamera dismiss whichever
     * popup was built last.
     */
    private View avatorView;
    private PopupWindow avatorPopupWindow;

    /**
     * Document beans picked from DocumentListActivity; their paths are also added to picPaths.
     */
    private List<Document> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judicial_detention_assist);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        // picPaths must exist before the adapter is built from it; each later addition is followed
        // by notifyDataSetChanged so the list redraws.
        picPaths = new ArrayList<>();
        horizontalListViewAdapter = new DocumentHorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);

        setViews();
    }

    private void setViews() {
        // Both extras are dereferenced right away, so the starting Intent must carry both
        // parcelables under these keys.
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");

        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
        // The detention date starts as the current time until the picker replaces it.
        et_detention_date.setText(Util.getNowTime());
    }

    /*
    * 提交数据成功后的结果
    * */
    @Override
    public void addJudicialDetentionAssist(String s) {
        AvToast.makeText(this, s);
        // RESULT_OK tells the starting screen that a request was submitted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected JudicialDetentionAssistPresenter createPresenter() {
        return new JudicialDetentionAssistPresenter(this, this);
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {    //添加上传材料
        initDocumentPop();
    }

    //底部 document 选择弹出框
    public void initDocumentPop() {
        // A new popup is inflated on every tap; it fills the screen and is anchored at the bottom
        // centre.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_document_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // The background drawable, together with outside touch and focus, lets the popup close on
        // taps outside its content.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView take_photo = avatorView.findViewById(R.id.pop_take_photo);
        CardView local_img = avatorView.findViewById(R.id.pop_local_img);
        CardView document_img = avatorView.findViewById(R.id.pop_document_img);
        CardView cancel = avatorView.findViewById(R.id.pop_cancel);

        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener doesn't dismiss the popup itself; chooseFromCamera does. With no
                // mounted storage the popup stays open after the toast.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(JudicialDetentionAssistActivity.this, "没有SD卡", 0).show();
                }
            }
        });

        local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result comes back under IMAGE as a content Uri, which onActivityResult
                // resolves to a file path.
                startActivityForResult(openAlbumIntent, IMAGE);
            }
        });

        document_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent openAlbumIntent = new Intent(JudicialDetentionAssistActivity.this, DocumentListActivity.class);
                // onActivityResult reads a Document from the "bean" extra of this result.
                startActivityForResult(openAlbumIntent, DOCUMENT);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // Stops with a toast when the system reports no camera feature.
        if (!isSupportCameraFeature(JudicialDetentionAssistActivity.this)) {
            Toast.makeText(JudicialDetentionAssistActivity.this, "not support video", Toast.LENGTH_LONG).show();
            return;
        }

        //调用相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoDir = new File(photoDirectory);
        if (!photoDir.exists()) {
            // Creates the directory when absent so the camera has somewhere to write.
            photoDir.mkdirs();
        }
        File photoFile = new File(photoDir, IMAGE_FILE_NAME);
        //判断是否有手机Camera权限   如无则向用户申请
        if (ContextCompat.checkSelfPermission(JudicialDetentionAssistActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission only the request is made, with code 1; the camera intent is
            // started only in the else branch, when the permission is already held.
            ActivityCompat.requestPermissions(JudicialDetentionAssistActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // EXTRA_OUTPUT makes the camera write the full image to document_image.jpg instead of
            // returning it in the Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, CAMERA);
        }
    }

    /**
     * -1 means not yet checked and 1 means a camera was found; a false result isn't stored, so the
     * feature list is scanned again on the next call.
     */
    private int mIsSupportCameraFeature = -1;

    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature != -1) { // detected already
            return mIsSupportCameraFeature == 1;
        }
        PackageManager pm = context.getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        for (FeatureInfo f : features) {
            Log.v("zhangsan", "f" + f.name);
            // Example: a device listing android.hardware.camera gets true here, and every later
            // call returns early at the cached check.
            if (PackageManager.FEATURE_CAMERA.equals(f.name)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.et_detention_date)
    void et_detention_date() {
        selectTime();
    }

    private void selectTime() {
        // Hides the keyboard first so it doesn't cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar cal = Calendar.getInstance();
        // The picker opens at the current time with all six columns, year through second, and
        // writes the choice back as yyyy-MM-dd HH:mm:ss.
        TimePickerView timePickerView = new TimePickerBuilder(JudicialDetentionAssistActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                et_detention_date.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setDate(cal).setType(new boolean[]{true, true, true, true, true, true}).build();
        timePickerView.show();

    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {  //取消
        finish();
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {  //提交

        // The ID number must be present and exactly 15 or 18 characters long; a 17-character
        // number, for example, is rejected before anything is built.
        if (TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma())) {
            AvToast.makeText(this.getApplicationContext(), "被执行人身份证号码不存在");
            return;
        }
        if (!TextUtils.isEmpty(mBeExcuteBean.getZhengjianhaoma()) && (mBeExcuteBean.getZhengjianhaoma().length() != 15 && mBeExcuteBean.getZhengjianhaoma().length() != 18)) {
            AvToast.makeText(this.getApplicationContext(), "被执行人身份证号码不正确");
            return;
        }

        JudicialDetention detention = new JudicialDetention();

        // BaseInfo carries the case and person data from the two Intent beans, plus the current
        // time as the request time.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setAnhao(mCaseDetailBean.ah);
        baseInfo.setAnjianbiaoshi(mCaseDetailBean.ajbs);
        baseInfo.setBeizhixingren(mBeExcuteBean.getMingcheng());
        baseInfo.setDengjizhuzhi(mBeExcuteBean.getDizhi());
        baseInfo.setRequesttime(Util.getNowTime());
        baseInfo.setShenfenzhenghaoma(mBeExcuteBean.getZhengjianhaoma());

        // With no attachments, no document list is set on BaseInfo.
        if (picPaths.size() > 0) {
            List<WenShu> wenShuList = new ArrayList<>();
            for (String path : picPaths) {
                WenShu wenShu;
                String imagePath;
                File file = null;
                // A file that fails to read or encode stops the submission with a toast.
                try {
                    file = new File(path);
                    // The whole file is read into one Base64 string for the content field, and
                    // file.length() gives its size in bytes.
                    imagePath = Base64Utils.encodeBase64File(file.getAbsolutePath());

                    wenShu = new WenShu();

                    wenShu.setNeirong(imagePath);
                    wenShu.setWenshusize(file.length());
                    // The format is the text after the last dot, in lower case; for
                    // /sdcard/DCIM/IMG_01.JPG that is jpg.
                    wenShu.setWenjiangeshi(path.substring((path.lastIndexOf(".") + 1)).toLowerCase());
                    String temp = path.substring(path.lastIndexOf("/") + 1);
                    // The name keeps everything up to and including the last dot and lower-cases
                    // the extension, so IMG_01.JPG becomes IMG_01.jpg; a name with no dot is
                    // lower-cased whole.
                    wenShu.setMingcheng(temp.substring(0, temp.lastIndexOf(".") + 1) + temp.substring(temp.lastIndexOf(".") + 1).toLowerCase());

                    wenShuList.add(wenShu);
                } catch (Exception e) {
                    e.printStackTrace();
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
            }
            baseInfo.setWenShuList(wenShuList);
        }

        detention.setBaseInfo(baseInfo);
        // The form fields are trimmed but not checked, so empty strings are sent as they are.
        detention.setJuliujuedingdanwei(et_detention_company.getText().toString().trim());
        detention.setJuliuriqi(et_detention_date.getText().toString().trim());
        detention.setJuliutianshu(et_detention_days.getText().toString().trim());
        detention.setYuanyin(et_detention_desc.getText().toString().trim());

        Gson gson = new Gson();
        // Gson serializes the bean's fields as they stand, and the presenter posts this string.
        String json = gson.toJson(detention);

        mvpPresenter.addJudicialDetentionAssist(json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result matches neither this branch nor the else-if below, so it
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A CAMERA result copies the document_image.jpg passed as EXTRA_OUTPUT to a new
            // UUID-prefixed path under photoDirectory and adds that path.
            if (requestCode == CAMERA) {
                //设置文件保存路径这里放在根目录下
                String path = "";
                File file = new File(photoDirectory);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The UUID prefix gives each capture its own file, such as
                // <uuid>document_image.jpg, so the next photo's overwrite of the fixed name
                // doesn't lose this one.
                File file1 = new File(photoDirectory, UUID.randomUUID() + IMAGE_FILE_NAME);
                path = file1.getAbsolutePath();
                FTPUtils.copySdcardFile(new File(photoDirectory, IMAGE_FILE_NAME).getAbsolutePath(), path);
                picPaths.add(path);

                horizontalListViewAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE) {  //相册选择
                // UriGetPathUtils resolves the gallery Uri to a file path.
                String path = UriGetPathUtils.getPath(this, data.getData());

                File file = new File(path);
                if (!file.exists()) {
                    AvToast.makeText(this.getApplicationContext(), "文件不存在");
                    return;
                }
                // The copy sits beside the original, with a UUID name and the original extension:
                // /a/b/x.png is copied to /a/b/<uuid>.png.
                String name = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
                String path_copy = path.substring(0, path.lastIndexOf("/") + 1) + name;
                FTPUtils.copySdcardFile(path, path_copy);

                // picPaths receives the path of the File that Utils.scal returns for the copy.
                file = Utils.scal(path_copy);

                picPaths.add(file.getAbsolutePath());

                horizontalListViewAdapter.notifyDataSetChanged();

            } else if (requestCode == DOCUMENT) {
                // The Document is kept in mList, and its path joins picPaths so it is encoded at
                // submit time like the photos.
                Document bean = data.getParcelableExtra("bean");
                mList.add(bean);

                picPaths.add(bean.path);

                horizontalListViewAdapter.notifyDataSetChanged();
            }

            horizontalListViewAdapter.notifyDataSetChanged();

        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            String path = "";
            File file = new File(photoDirectory, UUID.randomUUID() + IMAGE_FILE_NAME);
            path = file.getAbsolutePath();
            FTPUtils.copySdcardFile(new File(photoDirectory, IMAGE_FILE_NAME).getAbsolutePath(), path);
            picPaths.add(path);

            horizontalListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否有SD卡
     *
     * @return true 有
     */
    public boolean hasSDCard() {
        // True only when external storage is mounted read-write; a read-only mount counts as no SD
        // card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
