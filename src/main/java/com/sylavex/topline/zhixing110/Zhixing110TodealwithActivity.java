/*
 * Shows one record's details and progress list, and lets the user gather up to nine local files,
 * upload them, and save the uploaded keys against the same order. The intent extra "id" drives
 * three server calls: the details GET, the progress GET, and the final save POST. Files are picked
 * through the camera (request 1006), a file picker (26) or a multi-image selector (4). Every
 * result comes back through onActivityResult, which rebuilds the second popup over the shared
 * stringspath list. Submitting uploads each path through FTPUtils with a progress dialog, joins
 * the returned object keys, posts them, and finishes the activity with RESULT_OK.
 */
package com.sylavex.topline.zhixing110;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.util.Log;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.topline.takevideo.FastCameraActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.StorageType;
import com.sylavex.topline.utils.StorageUtil;
import com.sylavex.topline.utils.StringUtil;
import com.sylavex.topline.view.TopViewRightTextLayout;
import com.sylavex.topline.zhixing110.adapter.Showpopshangchuang2adapter;
import com.sylavex.topline.zhixing110.adapter.Zhixing110AlreadydealtwithAdapter;
import com.sylavex.topline.zhixing110.adapter.Zhixing110Todealwithadapter;
import com.sylavex.topline.zhixing110.bean.BanlijinduBean;
import com.sylavex.topline.zhixing110.bean.Zhixing110TodealwithxiangqinBean;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Reads the intent extras "id" (String) and "calltype" (int); the layout must provide every
 * ButterKnife-bound view, because bind runs before any of them is touched.
 */
public class Zhixing110TodealwithActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_ldsj)
    TextView tvLdsj;
    @BindView(R.id.tv_ldlx)
    TextView tvLdlx;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_weitijiao)
    TextView tvWeitijiao;
    @BindView(R.id.tv_shangchuang)
    TextView tvShangchuang;
    @BindView(R.id.rec)
    RecyclerView rec;

    //办理进度
    private List<BanlijinduBean.DataBean> bljddata;
    /**
     * Set to this in onCreate; PermissionX needs it as a FragmentActivity, so the cast only holds
     * while it points at this activity.
     */
    private Context mContext;

    /**
     * Record key from the intent extra "id": a path segment for the details GET, the orderId query
     * for the progress GET, and "orderId" in the save body; when the extra is absent it stays null
     * and string concatenation puts "null" into the URLs.
     */
    private String id;
    //线索信息
    private Zhixing110TodealwithxiangqinBean.DataBean data1;

    @BindView(R.id.ll_xingfang)
    LinearLayout llXingfang;

    /**
     * Defaults to 0 when the extra is missing; only the value 3 makes llXingfang visible.
     */
    private int calltype;
    /**
     * Keeps the most recent second popup so onActivityResult can dismiss it before building a new
     * one, and so a successful save can close it.
     */
    private PopupWindow popupwindow2;
    /**
     * Recreated on every showpopshangchuang2 call; onActivityResult notifies it after changing
     * stringspath, which works because that popup is rebuilt just before.
     */
    private Showpopshangchuang2adapter showpopshangchuang2adapter;
    /**
     * Shared selection of local paths read by both popups, the adapter and the upload; the add
     * buttons refuse more once it reaches nine entries.
     */
    private ArrayList<String> stringspath = new ArrayList<String>();

    @BindView(R.id.recycle_xfcl)
    RecyclerView recycleXfcl;

    /**
     * Order matters: views must be bound before initView touches them, and initView must read "id"
     * before either request builds its URL from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhixing110todealwith);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        initView();

        httpxiangqin();

        httpbljd();
    }

    /**
     * Loads the progress entries for this order and builds their list only on success; a failure
     * is passed to handleError and leaves the list empty.
     */
    private void httpbljd() {
        String url = ExecuteConstants.GETBYORDERID + "?orderId=" + id;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<BanlijinduBean>() {
            @Override
            public void onSuccess(BanlijinduBean bean) {
                bljddata = bean.getData();
                initadapter();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                handleError(e);
            }
        }, BanlijinduBean.class);
    }

    /**
     * Shows the loading dialog and dismisses it on both outcomes, then fills the header fields
     * from the returned data and decides which files view to show.
     */
    private void httpxiangqin() {
        showDialog();
        String url = ExecuteConstants.GETPARTYBYID + "/" + id;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<Zhixing110TodealwithxiangqinBean>() {
            @Override
            public void onSuccess(Zhixing110TodealwithxiangqinBean bean) {
                disDialog();
                data1 = bean.getData();
                tvAh.setText(data1.getCaseNo());
                tvLdlx.setText(data1.getCallTypeName());
                tvLdsj.setText(data1.getCallTime());
                tvZxr.setText(data1.getAgentUserName());


                // When the server already holds files, the upload trigger and the "not submitted"
                // label are hidden and the file strip is shown; a null or empty list does the
                // reverse, so uploading is only offered while nothing has been saved.
                if (data1.getXfFiles() != null && data1.getXfFiles().size() != 0) {
                    tvShangchuang.setVisibility(View.GONE);
                    tvWeitijiao.setVisibility(View.GONE);
                    recycleXfcl.setVisibility(View.VISIBLE);
                    initfjtjadapter();
                } else {
                    tvShangchuang.setVisibility(View.VISIBLE);
                    tvWeitijiao.setVisibility(View.VISIBLE);
                    recycleXfcl.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, Zhixing110TodealwithxiangqinBean.class);
    }

    /**
     * Copies each saved file's fileUrl into a new list in server order and shows it in a
     * horizontal RecyclerView.
     */
    private void initfjtjadapter() {
        List<String> list1 = new ArrayList<>();
        List<Zhixing110TodealwithxiangqinBean.DataBean.XfFiles> xfFiles = data1.getXfFiles();
        for (int i = 0; i < xfFiles.size(); i++) {
            list1.add(xfFiles.get(i).getFileUrl());
        }
        Zhixing110AlreadydealtwithAdapter mAdapter = new Zhixing110AlreadydealtwithAdapter(R.layout.item_zhixing110todealwith, list1);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleXfcl.setLayoutManager(manager1);
        recycleXfcl.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry from the local list1 only; no request is sent, so the file
                // reappears the next time the details are loaded.
                if (view.getId() == R.id.rv_delete){
                    list1.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The same bljddata list goes to the constructor and again through setList; a null data field
     * from the server reaches the adapter as-is.
     */
    private void initadapter() {
        final Zhixing110Todealwithadapter todealwithadapter = new Zhixing110Todealwithadapter(R.layout.item_zhixing110daibanli_xiangqin, bljddata);
        rec.setLayoutManager(new LinearLayoutManager(mContext));
        rec.setAdapter(todealwithadapter);
        todealwithadapter.setList(bljddata);
    }

    private void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("calltype")) {
            calltype = getIntent().getIntExtra("calltype", 0);
        }
        // calltype 3 is the only value that reveals the extra section; any other value leaves its
        // XML visibility.
        if (3 == calltype) {
            llXingfang.setVisibility(View.VISIBLE);
        }
        //上传线索
        tvShangchuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showpopshangchuang();
            }
        });
    }

    /**
     * 上传线索的弹窗
     */
    private void showpopshangchuang() {
        // First popup, offering camera, file picker and image selector; it is non-focusable and
        // ignores outside touches, so only its buttons close it, and the window is dimmed to 0.4
        // until dismissal restores 1.
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_zhixing110banlixiangqin1, null);
        final PopupWindow popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                LawUtils.backgroundAlpha(Zhixing110TodealwithActivity.this, 1f);
            }
        });
        TextView cancel = rootView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //拍照
        LinearLayout addphoto = rootView.findViewById(R.id.ll_add_photo);
        addphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the permission request. When the camera returns,
                // onActivityResult opens the second popup that shows the selection.
                popupWindow.dismiss();
                PermissionX.init(((FragmentActivity) mContext)).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent1 = new Intent(mContext, FastCameraActivity.class);
                        intent1.putExtra("isBack", true);
                        // Request code 1006 is matched in onActivityResult, which reads the photo
                        // path from the "take_photo" extra.
                        startActivityForResult(intent1, 1006);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
        //发送文件
        LinearLayout addfile = rootView.findViewById(R.id.ll_addfile);
        addfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(mContext, SendFileActivity.class);
                intent.putExtra("conversationType", "notice");
                // Passes the current selection count so the file picker knows how many slots
                // remain.
                intent.putExtra("havaSize", stringspath.size());
                intent.putExtra("type", "1");
                startActivityForResult(intent, 26);
            }
        });
        //上传照片(图标)
        LinearLayout addiconphoto = rootView.findViewById(R.id.ll_icon_photo);
        addiconphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Only write-storage permission is checked here, and it is not requested; when it
                // is missing the user is told to enable it in settings and nothing opens.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("sssssss-----------------", tempFile());

                    // Limits the selector to the remaining slots, for example 9 - 3 = 6 images
                    // when three paths are already chosen; results return under request code 4.
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(9 - stringspath.size())
                            .multi()
                            .start(Zhixing110TodealwithActivity.this, 4);

                }

            }
        });

    }

    /**
     * Every result, including a cancelled one, first replaces the second popup with a fresh one.
     * That creates a new adapter over stringspath before any branch below calls
     * notifyDataSetChanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupwindow2 != null) {
            popupwindow2.dismiss();
        }
        showpopshangchuang2();
        //拍照
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {

            } else if (requestCode == 1006) {
                // Appends the camera's path only if the extra is present, so a result without
                // "take_photo" adds nothing.
                if (data.hasExtra("take_photo")) {
                    stringspath.add(data.getStringExtra("take_photo"));
                }
                showpopshangchuang2adapter.notifyDataSetChanged();
            }

        }

        //文件
        if (data != null && requestCode == 26) {
            try {
                ArrayList<String> paths = data.getStringArrayListExtra("msg_list_json");
                stringspath.addAll(paths);
                showpopshangchuang2adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //照片
        if (requestCode == 4 && data != null) {
            // 获取返回的图片列表
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // Appends the selector's paths after any already chosen, keeping selection order.
            for (int i = 0; i < path.size(); i++) {
                stringspath.add(path.get(i));
            }
            showpopshangchuang2adapter.notifyDataSetChanged();
        }
    }

    /**
     * 已选线索文件的弹窗
     */
    private void showpopshangchuang2() {
        // Second popup listing the selected paths, with buttons to add more, remove entries,
        // cancel or submit; it shares stringspath with the first popup and onActivityResult.
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_zhixing110banlixiangqin2, null);
        popupwindow2 = new PopupWindow(rootView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupwindow2.setBackgroundDrawable(new BitmapDrawable());
        popupwindow2.setOutsideTouchable(false);
        popupwindow2.setFocusable(false);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupwindow2.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupwindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                LawUtils.backgroundAlpha(Zhixing110TodealwithActivity.this, 1f);
            }
        });
        TextView cancel = rootView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling here discards the whole selection, so the next popup starts from an
                // empty list.
                stringspath.clear();
                popupwindow2.dismiss();
            }
        });
        //拍照
        LinearLayout addphoto = rootView.findViewById(R.id.ll_add_photo);
        RecyclerView recycle = rootView.findViewById(R.id.recycle);

        // The adapter wraps the stringspath object itself, so removals and appends show after a
        // notify without passing a new list.
        showpopshangchuang2adapter = new Showpopshangchuang2adapter(R.layout.item_showpopshangchuang2, stringspath);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(showpopshangchuang2adapter);
        showpopshangchuang2adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_delete) {
                    stringspath.remove(position);
                    showpopshangchuang2adapter.notifyDataSetChanged();
                }

            }
        });

        addphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size above 8 means nine are already chosen; at eight, one more capture is still
                // allowed, which keeps the total at most nine.
                if (stringspath.size() > 8) {
                    CustomToast.showToastMultipleClicks("最多支持选择9个文件");
                    return;
                }

                PermissionX.init(((FragmentActivity) mContext)).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent1 = new Intent(mContext, FastCameraActivity.class);
                        intent1.putExtra("isBack", true);
                        startActivityForResult(intent1, 1006);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
        //发送文件
        LinearLayout addfile = rootView.findViewById(R.id.ll_addfile);
        addfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the first popup, this one stays open. onActivityResult dismisses it and
                // builds a replacement when the picker returns.
                Intent intent = new Intent(mContext, SendFileActivity.class);
                intent.putExtra("conversationType", "notice");
                intent.putExtra("havaSize", stringspath.size());
                intent.putExtra("type", "1");
                startActivityForResult(intent, 26);
            }
        });
        //上传照片(图标)
        LinearLayout addiconphoto = rootView.findViewById(R.id.ll_icon_photo);
        addiconphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same nine-file cap as the camera button; the selector's count then covers the
                // rest, e.g. 9 - 7 = 2.
                if (stringspath.size() > 8) {
                    CustomToast.showToastMultipleClicks("最多支持选择9个文件");
                    return;
                }
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("sssssss-----------------", tempFile());

                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(9 - stringspath.size())
                            .multi()
                            .start(Zhixing110TodealwithActivity.this, 4);

                }

            }
        });
        //提交数据
        TextView tijiao = rootView.findViewById(R.id.tv_tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting with no selected paths does nothing; otherwise the whole list is
                // uploaded.
                if (stringspath.size() == 0) {

                } else {
                    uploadOss(mContext, stringspath);
                }
            }
        });
    }
    /**
     * Builds a random ".jpg" path under the TYPE_TEMP storage location; callers only log the
     * returned path.
     */
    private String tempFile() {
        //随机生成文件名称
        String filename = StringUtil.get32UUID() + ".jpg";
        String path = StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);
        return path;
    }
    /**
     * Number of upload successes received in the current batch; it reaching uploadPath.size() is
     * the signal that every file is done.
     */
    private int number;

    /**
     * Built on the first upload and reused for later ones, so its cancel handler is registered
     * only once.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's cancel button. It is read only when the last success arrives, to skip
     * posting the keys.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Object keys returned by the upload, in the order their success callbacks arrived.
     */
    private ArrayList<String> fileList = new ArrayList<>();//上传线索文件列表
    private ArrayList<String> fileCreateList = new ArrayList<>();


    /**
     * 上传文件
     */
    public void uploadOss(Context context, ArrayList<String> uploadPath) {
        // Each call clears any cancel flag, count and keys left by an earlier upload, before the
        // dialog is shown again.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // A determinate progress bar with maximum 100; the callback's onprogress value is applied
        // directly, so it is expected in 0–100.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    switch (which) {
                        // The positive button is the one labelled as cancel. It raises the flag
                        // and closes the dialog, but nothing in this handler stops FTPUtils; it
                        // only suppresses the save request at the end.
                        case POSITIVE:
                            isDeleteUpdata = true;
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            break;

                        case NEUTRAL:
                            break;
                        case NEGATIVE:
                            break;
                    }
                }
            }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // show runs before setProgress(0), so a reused dialog does not briefly display the
        // previous batch's final value.
        mProgressDialog.show();
        mProgressDialog.setProgress(0);


        // Completion is counted against the number of paths, so one onSuccess is expected per
        // file. With three paths, the third success triggers the join and save.
        FTPUtils.uploadPoint(uploadPath, new HuaweiCallback() {
            @Override
            public void onprogress(int pro) {
                mProgressDialog.setProgress(pro);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult value) {
                // Keys are gathered in arrival order, not selection order, when uploads finish out
                // of sequence.
                fileList.add(value.getObjectKey());
                number += 1;
                if (number >= uploadPath.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (!isDeleteUpdata) {
                        // Joins the keys with commas and no trailing separator, e.g. keys a and b
                        // give "a,b"; setFileList splits this string back apart.
                        StringBuilder path = new StringBuilder();
                        for (int i = 0; i < fileList.size(); i++) {
                            path.append(fileList.get(i));
                            if (i != fileList.size() - 1) {
                                path.append(",");
                            }
                        }
                        setFileList(path.toString());
                    }
                    // Resets the counter and keys after the batch completes, whether or not it was
                    // cancelled.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(ObsException e) {
                // Failure closes the dialog and shows the message, on the UI thread. number is not
                // advanced here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        CustomToast.showToastMultipleClicks(e.getMessage());
                    }
                });
            }

        });
    }

    /**
     * 接口请求上传文件
     *
     * @param fileUrls 逗号分隔的文件地址
     */
    private void setFileList(String fileUrls) {
        // Runs on the UI thread because it is called from the upload callback. It builds
        // {"orderId": id, "fileList": [{"fileUrl": key}, ...]} and leaves out "fileList" when the
        // joined string is empty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("orderId", id);
                if (!TextUtils.isEmpty(fileUrls)) {
                    JSONArray array = new JSONArray();
                    // Splitting on commas reverses the join in uploadOss, so one entry per
                    // uploaded key is rebuilt, in the same order.
                    String[] split = fileUrls.split(",");
                    for (int i = 0; i < split.length; i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fileUrl", split[i]);
                        array.add(jsonObject);
                    }
                    object.put("fileList", array);
                }
                HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVEFILE, object.toString(), new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        // On success the popup closes and RESULT_OK is returned to the caller
                        // before finishing; on failure handleError runs and the popup and
                        // selection stay in place.
                        popupwindow2.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        handleError(e);
                    }
                }, ExecuteBaseBean.class);
            }
        });
    }
}
