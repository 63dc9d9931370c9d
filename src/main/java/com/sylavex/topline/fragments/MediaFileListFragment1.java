/*
 * Lists media records already marked uploaded, using the same adapter, query and dialog handling
 * as MediaFileListFragment, with three differences. onCreateView sets isUploaded to true and
 * always calls update, which returns at once if no DatabaseHelper was set. delete opens the
 * confirmation without checking for a selection. upload sends only the description, paths and
 * type, and starts MediaUploadActivity without asking for a result.
 */
package com.sylavex.topline.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MediaUploadActivity;
import com.sylavex.topline.adapters.MediaFileAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.utils.AvToast;

import java.sql.SQLException;
import java.util.List;

public class MediaFileListFragment1 extends Fragment {
    public static final String IS_UPLOADED = "is_uploaded";
    IncidentType measure;
    CaseDetailBean bean;
    /**
     * Set to true in onCreateView, so update selects rows whose isUpload is true and
     * isIncidentEvent is false.
     */
    boolean isUploaded;
    String mediaType;

    @BindView(R.id.list)
    ListView list;
    MediaFileAdapter mAdapter;
    View rootView;
    FragmentActivity mActivity;
    /**
     * Must be set before onCreateView for the first update to load rows; otherwise update returns
     * early.
     */
    DatabaseHelper helper;

    /**
     * Built lazily in delete and discarded in onPause so that a later call rebuilds it.
     */
    MaterialDialog mDialog;

    /**
     * Unlike the other list fragment, the dialog appears even with nothing selected; what
     * confirming does then depends on the adapter's deleteSelect.
     */
    public void delete() {
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(mActivity)
                    .content("确定删除?删除后不可恢复")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if(mAdapter != null){
                                mAdapter.deleteSelect();
                            }
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        mDialog.show();
    }

    /**
     * get(0) on data.mediaType throws IndexOutOfBoundsException if that list is empty.
     */
    public void upload() {
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            Intent intent = new Intent(mActivity, MediaUploadActivity.class);
            MediaSelectReturn data = mAdapter.getSelectFiles();
            mediaType = data.mediaType.get(0);
            intent.putExtra("describe", data.describe);
            intent.putExtra("paths", data.paths);
            intent.putExtra("type", mediaType);
            // Started with startActivity, so this fragment gets no result back from the upload
            // screen.
            startActivity(intent);
        }else {
            AvToast.makeText(mActivity,"请至少选择一个要上传的文件");
        }
    }

    public void selectAll() {
        if(mAdapter != null){
            mAdapter.selectAll();
        }
    }

    public void clearAll() {
        if(mAdapter != null){
            mAdapter.clearStatus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are ignored.
        rootView = inflater.inflate(R.layout.listview_layout, null);
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();

        Bundle args = getArguments();
        isUploaded = true;

        mAdapter = new MediaFileAdapter(mActivity, 0, false);
        mAdapter.initializedSetters(list);

        // Called without a helper check because update itself returns when helper is null.
        update();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing and nulling the dialog makes the next delete build a fresh one.
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setDataHelper(DatabaseHelper helper){
        this.helper = helper;
    }

    /**
     * Depends on mAdapter created in onCreateView. On SQLException it prints the trace and leaves
     * the list unchanged.
     */
    public void update(){
        if(helper == null) return;
        try {
            Dao dao = helper.getDao(MediaFileBean.class);
            List<MediaFileBean> beans;
            if(isUploaded){
                beans = dao.queryBuilder().orderBy("createTime", false).where()
                        .eq("isUpload", true).and()
                        .eq("isIncidentEvent", false).query();
            }else {
                beans = dao.queryBuilder().orderBy("createTime", false).where()
                        .eq("isUpload", false).and()
                        .eq("isIncidentEvent", false).query();
            }
            // The selection state and the rows are both reset before the query results are added.
            mAdapter.clearStatus();
            mAdapter.clear();
            mAdapter.addHolders(beans);
            mAdapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Evicts the adapter cache entries while the adapter still exists.
        if(mAdapter != null && mAdapter.mCache != null) mAdapter.mCache.evictAll();
        super.onDestroyView();
    }
}
