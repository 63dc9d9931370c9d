/*
 * Lets the user browse device folders and pick audio files for upload. Browsing starts at the
 * folder saved under "last_look_file_path" and falls back to /sdcard. getFileDir rebuilds the list
 * with a parent-folder row, subfolders and audio files. Tapping a file toggles it in uploadFile,
 * which the host activity reads through getFiles. The OK button asks the host, cast to
 * UploadFileCallBackListener, to start uploading, and saveFilePath stores the current folder for
 * next time.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PermissionsUtils;
import com.sylavex.topline.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadAudioFragment extends MvpFragment implements View.OnClickListener {
    private ListView list;
    private TextView mPath;
    private FileAdapter m_FileAdapter;
    private List<FileBean> fileBeanList;
    private FragmentActivity mActivity;
    /**
     * Static, so the label passed to the last newInstance call applies to every instance; an empty
     * label keeps the OK button's default text.
     */
    private static String typeName;
    /**
     * Selected file beans, shared by reference with whoever calls getFiles.
     */
    private ArrayList<FileBean> uploadFile;
    private long fileSize;
    private String ajbs;
    private String zhengjianhaoma;
    private String upLoadId;


    private MaterialDialog mProgressDialog;
    private boolean isDeleteUpdata = false;


    private String rootPath = "/sdcard";
    private List<String> items = null;
    private List<String> paths = null;
    /**
     * The host activity must implement this interface, or the cast in onCreateView throws
     * ClassCastException.
     */
    private static int maxPicSelect = -1;

    UploadFileCallBackListener callBackListener;

    @Override
    protected UploadAudioPresenter createPresenter() {
        // No presenter: the fragment only browses files and leaves uploading to its host.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_audio, null);
        mActivity = getActivity();
        callBackListener = (UploadFileCallBackListener)getActivity();
        Intent i = mActivity.getIntent();
        ajbs = i.getStringExtra("ajbs");
        zhengjianhaoma = i.getStringExtra("zhengjianhaoma");

        fileBeanList = new ArrayList<>();
        uploadFile = new ArrayList<>();
        m_FileAdapter = new FileAdapter(mActivity, fileBeanList);
        list = view.findViewById(R.id.filelist);
        list.setAdapter(m_FileAdapter);
        mPath = view.findViewById(R.id.mPath);
        int color = getActivity().getResources().getColor(R.color.text_case_num);
        mPath.setTextColor(color);
        // 上次浏览的目录，没有时为根目录
        String lastpath = AESSPUtils.getString("last_look_file_path", rootPath);
        // Without read/write permission no folder is listed, so the list stays empty.
        if (PermissionsUtils.isHaveReadWritePermission(mActivity)) {
            if (rootPath.equals(lastpath)) {
                getFileDir(rootPath);
            } else {
                getFileDir(lastpath);
            }
        }

        Button fileCancel = view.findViewById(R.id.filecancel);
        fileCancel.setPadding(0, 5, 0, 5);
        fileCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFilePath();
                getActivity().finish();
            }
        });

        Button fileOk = view.findViewById(R.id.fileok);
        fileOk.setPadding(0, 5, 0, 5);
        fileOk.setOnClickListener(this);
        if (!TextUtils.isEmpty(typeName)) {
            fileOk.setText(typeName);
        }
        return view;
    }

    public static UploadAudioFragment newInstance(String param1) {
        typeName = param1;
        return new UploadAudioFragment();
    }

    /**
     * A missing path falls back to /sdcard, and if that is missing too, a warning toast is shown
     * and the activity closes.
     */
    private void getFileDir(final String filePath) {
        File f = new File(filePath);
        String path = filePath;
        PLog.i("manny", "getFileDir:" + filePath);

        if (!f.exists()) {//不存在的路径，当做根路径
            f = new File(rootPath);
            path = rootPath;
        }
        if (f.exists()) {
            mPath.setText(path);
            items = new ArrayList<>();
            paths = new ArrayList<>();
            fileBeanList.clear();
            File[] files = f.listFiles();
            // Outside the root folder the first row leads to the parent folder, so row positions
            // are shifted by one there.
            if (!path.equals(rootPath)) {
                items.add("goroot");
                paths.add(rootPath);
                items.add("goparent");
                paths.add(f.getParent());
                fileBeanList.add(new FileBean(1, f.getParent(), "返回上级目录", 0));
            }

            // listFiles returns null for an unreadable folder; an empty array then leaves only the
            // parent row.
            for (File file : files != null ? files : new File[0]) {
                if (file.isDirectory()) {
                    items.add(file.getName());
                    paths.add(file.getPath());
                    fileBeanList.add(new FileBean(1, file.getPath(), file.getName(), 0));
                } else {
                    // Non-audio files are not listed. An already selected file reuses its existing
                    // bean, so its selection survives leaving and re-entering the folder.
                    if (FTPUtils.isAudio(file.getName())) {//文件夹目录下增加是否是需要的音频类型，
                        FileBean selected = findSelected(file.getPath());
                        fileBeanList.add(selected != null ? selected : new FileBean(2, file.getPath(), file.getName(), file.length()));
                    }
                }
            }
            m_FileAdapter.notifyDataSetChanged();

            // 设置点击事件
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                // Rows are read from fileBeanList at click time, so positions always match the
                // latest listing.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FileBean fileEntity = fileBeanList.get(position);
                    File selectFile = new File(fileEntity.path);
                    // Rows that are not writable, including folders, only show a warning toast and
                    // are neither opened nor selected.
                    if (selectFile.canWrite()) {
                        if (selectFile.isDirectory()) {
                            getFileDir(fileEntity.path);
                        }
                        else {
                            // 切换选中状态并同步待上传列表
                            if (fileEntity.isSelected) {
                                fileEntity.isSelected = false;
                                // Works because the listed bean is the same object that was added
                                // to uploadFile, reused through findSelected.
                                uploadFile.remove(fileEntity);
                            } else {
                                fileEntity.isSelected = true;
                                uploadFile.add(fileEntity);
                            }
                            m_FileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        LinearLayout linearLayout = new LinearLayout(mActivity);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        ImageView imageView = new ImageView(mActivity);
                        TextView textView2 = new TextView(mActivity);
                        textView2.setTextColor(Color.RED);
                        textView2.setTextSize(20);
                        textView2.setText("很抱歉您的权限不足!");

                        Toast toast = Toast.makeText(mActivity, textView2.getText().toString(), Toast.LENGTH_LONG);

                        imageView.setImageResource(android.R.drawable.stat_sys_warning);
                        linearLayout.addView(imageView);
                        linearLayout.addView(textView2);
                        toast.setView(linearLayout);
                        toast.show();
                    }
                }
            };

            list.setOnItemClickListener(listener);

        } else {
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ImageView imageView = new ImageView(mActivity);
            TextView textView2 = new TextView(mActivity);
            textView2.setTextColor(Color.RED);
            textView2.setTextSize(20);
            textView2.setText("无SD卡,无法完成下载!");

            Toast toast = Toast.makeText(mActivity, textView2.getText().toString(), Toast.LENGTH_LONG);
            imageView.setImageResource(android.R.drawable.stat_sys_warning);
            linearLayout.addView(imageView);
            linearLayout.addView(textView2);
            toast.setView(linearLayout);
            toast.show();

            mActivity.finish();
        }
    }

    public ArrayList<FileBean> getFiles() {
        return this.uploadFile;
    }

    /**
     * Matches by exact path string and returns the first match, or null when none is selected.
     */
    private FileBean findSelected(String path) {
        for (FileBean bean : uploadFile) {
            if (bean.path.equals(path)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 保存最后打开的路径
     */
    public void saveFilePath() {
        // Saves the displayed path, which getFileDir sets to the folder actually shown after any
        // fallback to /sdcard.
        String nowPath = mPath.getText().toString().trim();//获取最后的路径
        AESSPUtils.saveString("last_look_file_path", nowPath);
    }

    /**
     * Counts the selected files and sums their sizes. For example, files of 1024 and 2048 bytes
     * give a count of 2 and a total of 3072 bytes, which is then formatted. The running total is
     * reset on each call.
     */
    public String getDescribe() {
        String prefix = "录音";
        prefix = prefix + uploadFile.size() + "段,";
        fileSize = 0;
        for (FileBean item : uploadFile) {
            fileSize = fileSize + item.size;
        }
        return prefix + "共" + StringUtils.FormetFileSize(fileSize);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fileok) {
            callBackListener.uploadFile();
        }
    }
}
