/*
 * Lets the user pick one local office document and returns it to the caller. onCreate binds a list
 * to mList and starts a GetLocaleWords thread. That thread queries the media store for files
 * ending in .doc, .docx, .rtf, .xls or .ppt and builds Document items. It then hands them to the
 * UI thread, which replaces mList and refreshes the list. Tapping a row returns that Document as
 * the "bean" extra with RESULT_OK; because mList is static, results from an earlier visit stay
 * visible until the new scan ends.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔录资料的选择
 */

public class DocumentListActivity extends MvpActivity {

    /**
     * Static, so it outlives this activity; the adapter holds this same list and sees changes
     * after notifyDataSetChanged.
     */
    private static List<Document> mList = new ArrayList<>();
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.lv_document_list)
    ListView mListView;
    private DocumentListAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        // The progress dialog is shown only when nothing is held from an earlier scan; either way
        // the scan runs again.
        if (mList.size() == 0) {
            showDialog();
        }
        new GetLocaleWords().start();
        mAdapter = new DocumentListAdapter(DocumentListActivity.this, mList);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Cast because the extra must be Parcelable; the caller reads it back under
                // "bean".
                intent.putExtra("bean", (Parcelable) mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Runs the media store query off the main thread; it touches mListView and mAdapter only
     * through runOnUiThread.
     */
    class GetLocaleWords extends Thread {
        @Override
        public void run() {
            int id;//文件的id
            int type;//文件的类型
            String mimetype; //文件类型--MIME 类型
            String name;//文件的名称
            String filepath;//文件路径
            long size;//文件的大小
            long modifydate;//文件的修改时间

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                String[] projection = new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.DATA};
                //查询的条件 (.doc || .docx || .rtf || .xls || .ppt)
                String selection = "(_data LIKE '%.doc' or _data LIKE '%.docx' or _data LIKE '%.rtf' or _data LIKE '%.xls' or _data LIKE '%.ppt')";
                // The SQL selection filters by path ending, so only these five extensions come
                // back.
                final Cursor mCursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection,
                        null, null);
                final List<Document> found = new ArrayList<>();

                int idColumn = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                int mimetypeColumn = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                int filepathColumn = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int sizeColumn = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                int modifyDateColumn = mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);

                if (mCursor != null) {
                    // New rows are gathered into a separate list; mList is replaced on the UI
                    // thread once the scan ends.
                    while (mCursor.moveToNext()) {

                        filepath = mCursor.getString(filepathColumn);//文件路径

                        // The suffix is everything after the last dot; e.g.
                        // "/sdcard/a.b/report.docx" gives "docx", which contains "doc" and so gets
                        // type 0.
                        int pos = filepath.lastIndexOf(".");
                        if (pos == -1) continue;  //没有后缀名就跳过，防止下面的substring异常
                        String suffix = filepath.substring(pos + 1, filepath.length());             //"doc"

                        // Type codes follow the branch order: 0 for doc or rtf, 1 for xls, 2 for
                        // ppt, 3 for txt; any other suffix is skipped.
                        if (suffix.contains("doc") || suffix.contains("docx") || suffix.contains("rtf")) {
                            type = 0;
                        } else if (suffix.contains("xls")) {
                            type = 1;
                        } else if (suffix.contains("ppt")) {
                            type = 2;
                        } else if (suffix.contains("txt")) {
                            type = 3;
                        } else {
                            continue;
                        }

                        // The name is the part after the last separator; a path without one is
                        // skipped.
                        int pos2 = filepath.lastIndexOf(File.separator);    //  "/"
                        if (pos2 == -1) continue;
                        name = filepath.substring(pos2 + 1, filepath.length());                 //"name"

                        id = mCursor.getInt(idColumn);//id
                        mimetype = mCursor.getString(mimetypeColumn);//mimetype
                        size = mCursor.getLong(sizeColumn);
                        modifydate = mCursor.getLong(modifyDateColumn);

                        // Zero-size files are left out of the result.
                        if (size > 0) {
                            Document documentBean = new Document(id, name, mimetype, filepath, size, modifydate, type);
                            found.add(documentBean);
                        }
                    }
                }
                mCursor.close();

                // View updates go back to the main thread. An empty result also shows
                // empty_view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mList is cleared and refilled here rather than on the worker thread, so
                        // the adapter never sees a half-built list.
                        disDialog();
                        mList.clear();
                        mList.addAll(found);
                        if (mList != null && mList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            //没有数据提示一下!
                            mListView.setEmptyView(empty_view);
                        }
                    }
                });
            }
        }
    }

    /**
     * No presenter is used here; the scan runs directly in the activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
