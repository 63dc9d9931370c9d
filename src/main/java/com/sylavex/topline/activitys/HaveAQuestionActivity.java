/*
 * Lets the user submit a question with a type, a title, content and optional images. On start the
 * presenter loads the question types into the spinner, and the first type is preselected. Images
 * picked from the gallery are passed through Utils.scal, and the resulting paths are collected in
 * picPaths, which the horizontal list shows. On commit, title, content and the network are checked
 * first. The images are then uploaded, and the uploaded object keys are joined and sent to the
 * presenter. The presenter callbacks hop to the UI thread, and the upload counters held in fields
 * are reset after each commit or failure.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.HaveAQuestionView;
import com.sylavex.topline.adapters.HorizontalListViewAdapter;
import com.sylavex.topline.adapters.SpinnerAdapter;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.model.bean.QuestionTypeBean;
import com.sylavex.topline.model.bean.RowsItemBean;
import com.sylavex.topline.presenter.HaveAQuestionPersenter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, receiving the type-list and commit results, and as the click
 * listener for the attachment, cancel and commit buttons.
 */
public class HaveAQuestionActivity extends MvpActivity<HaveAQuestionPersenter> implements HaveAQuestionView, View.OnClickListener {

    HorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Selected question type; it stays null until types load or the user picks one, and commit()
     * then sends empty strings for the type.
     */
    RowsItemBean currentRowsitem;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_type)
    TextView typeTV;
    @BindView(R.id.sp_type)
    Spinner typeSP;
    @BindView(R.id.et_title)
    EditText titleET;
    @BindView(R.id.et_content)
    EditText contentET;
    @BindView(R.id.lay_attachment)
    RelativeLayout attachmentLAY;
    @BindView(R.id.tv_cancel)
    TextView cancelTV;
    @BindView(R.id.tv_commit)
    TextView commitTV;
    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;


    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int IMAGE = 1;

    List<RowsItemBean> typeData;
    QuestionTypeBean questionTypeBean;
    SpinnerAdapter spinnerAdapter;
    /**
     * Holds the paths of the scaled images; the same list instance is given to the list adapter
     * and to commitQuestion.
     */
    ArrayList<String> picPaths;
    /**
     * Read from the intent and defaulting to 0 when the extra is absent.
     */
    private int type;
    /**
     * Sent both when loading question types and when committing.
     */
    private String vlabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.have_a_question_layout);
        // Must run before initView, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        initData();
    }

    void initView() {
        attachmentLAY.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        commitTV.setOnClickListener(this);
        typeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // typeData is the list the spinner adapter shows, so the spinner position indexes
                // it directly.
                currentRowsitem = typeData.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        vlabs = intent.getStringExtra("vlabs");
        String str = intent.getStringExtra("typeStr");
        typeTV.setText(str);

        typeData = new ArrayList<>();
        picPaths = new ArrayList<>();

        // The adapter shares picPaths, so adding a path and calling notifyDataSetChanged is enough
        // to show a new image.
        horizontalListViewAdapter = new HorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);

        spinnerAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, typeData);
        typeSP.setAdapter(spinnerAdapter);
        // The spinner offers the question types loaded here; the one picked goes with the question.
        mvpPresenter.getQuestionList(vlabs);
    }


    @Override
    protected HaveAQuestionPersenter createPresenter() {
        return new HaveAQuestionPersenter(this, this);
    }

    @Override
    public void getQuestionTypeFail(String msg) {
        // The toast and dialog work run on the main thread whatever thread the presenter calls
        // back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getQuestionTypeSuccess(QuestionTypeBean vtypes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionTypeBean = vtypes;
                disDialog();
                // The list is cleared and refilled rather than replaced, so the spinner adapter
                // keeps pointing at the live data.
                typeData.clear();
                typeData.addAll(questionTypeBean.rows);
                spinnerAdapter.notifyDataSetChanged();
                // The spinner shows position 0 after loading, so with rows [A, B] currentRowsitem
                // becomes A; with no rows it keeps its previous value.
                if (vtypes.rows.size() > 0) {
                    currentRowsitem = vtypes.rows.get(0);
                }
                Intent intent = new Intent();
                // RESULT_OK is already set once types load, so the caller gets it even if the user
                // leaves without committing.
                setResult(RESULT_OK, intent);
            }
        });
    }

    @Override
    public void commitSuccess(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                // The result is set before finish() so that the caller receives it.
                cancel();
            }
        });
    }

    void cancel() {
        finish();
    }

    @Override
    public void commitFail(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; cancelled picks are ignored.
        if (requestCode == IMAGE && resultCode == -1) {
            if (data != null && data != null) {
                // If the resolved path has no file behind it, a toast is shown and nothing is
                // added.
                String url = UriGetPathUtils.getPath(this, data.getData());
                if (!new File(url).exists()) {
                    CustomToast.showToast("文件不存在");
                    return;
                }
                // The scaled file's path is stored, not the picked file's path.
                File fileScal = Utils.scal(url);
                picPaths.add(fileScal.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    public String getRealPathFromURI(Uri contentURI) {
        String result;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentURI, projection, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
        } else {
            result = null;
        }
        cursor.close();
        return result;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_attachment:
                // 调用系统相册
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    void commit() {
        String title = titleET.getText().toString();
        String content = contentET.getText().toString();
        // The type is optional; only title and content are required.
        String questionType = currentRowsitem == null ? "" : currentRowsitem.venumValue;
        String questionTypeName = currentRowsitem == null ? "" : currentRowsitem.venumName;
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Toast.makeText(this, "标题和问题内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The network is checked before the dialog opens, so no dialog is left open when
            // offline.
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToast(this, "暂无网络连接");
                return;
            }
            if (picPaths != null && picPaths.size() > 0) {
                showDialog();
                //华为obs上传
                ArrayList<String> arrayList = FTPUtils.generalThumbnail(picPaths);
                // thumbnail keys collected over all uploads, deleted once everything is committed
                ArrayList<String> deletePath = new ArrayList<>();
                FTPUtils.uploadPoint(arrayList, new HuaweiCallback() {
                    @Override
                    public void onSuccess(CompleteMultipartUploadResult response) {
                        // Keys without "thumbnail_" are added to fileList once each; keys
                        // containing it go to thumbnailList and to deletePath.
                        if (!response.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(response.getObjectKey())) {
                                fileList.add(response.getObjectKey());
                            }
                        }
                        if (thumbnailList.contains(response.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (response.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(response.getObjectKey())) {
                                thumbnailList.add(response.getObjectKey());
                            }
                        }
                        if (response.getObjectKey().contains("thumbnail_")) {
                            deletePath.add(response.getObjectKey());
                        }
                        // Counts successful uploads; for example, with 4 entries in arrayList the
                        // fourth onSuccess starts the commit.
                        number++;
                        if (number >= arrayList.size()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Joins the keys with commas, so ["a", "b"] becomes "a,b".
                                    StringBuilder vpaths = new StringBuilder();
                                    if (fileList != null) {
                                        int size = fileList.size();
                                        for (int i = 0; i < size; i++) {
                                            String s = fileList.get(i);
                                            vpaths.append(s);
                                            if (i != size - 1) {
                                                vpaths.append(",");
                                            }
                                        }
                                        if (vpaths.toString().endsWith(",")) {
                                            vpaths.deleteCharAt(vpaths.length() - 1);
                                        }
                                    }
                                    // The dialog stays open here and is closed by commitSuccess or
                                    // commitFail. Thumbnail keys are then posted over EventBus for
                                    // deletion by a subscriber.
                                    mvpPresenter.commitQuestion(picPaths, questionType, questionTypeName, title, content, vpaths.toString(), vlabs);
                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                    // Resetting the counter and key list lets a later commit start
                                    // from zero.
                                    number = 0;
                                    fileList.clear();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ObsException e) {
                        // On failure the dialog is closed, the counters are reset and nothing is
                        // committed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disDialog();
                                number = 0;
                                fileList.clear();
                            }
                        });
                    }

                    @Override
                    public void onprogress(int e) {

                    }
                });
            } else {
                // With no images, the commit goes straight to the presenter with an empty key
                // string and no dialog.
                mvpPresenter.commitQuestion(picPaths, questionType, questionTypeName, title, content, "", vlabs);
            }
        }
    }


    /**
     * Shared between the upload callbacks and the UI-thread commit runnable.
     */
    private int number;
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();

}
