/*
 * Shows stored media records in a list and lets the host select, delete or send them for upload.
 * onCreateView sets isUploaded to false, so the query that follows lists records not yet uploaded.
 * update loads MediaFileBean rows through ORMLite, newest first, and replaces everything in the
 * adapter. onCreateView loads rows only if setDataHelper ran first; otherwise update must be
 * called after setDataHelper. delete shows a confirmation dialog that is built once and then
 * reused, and onPause drops it. upload packs the current selection into an intent for
 * MediaUploadActivity.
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
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.PLog;

import java.sql.SQLException;
import java.util.List;

public class MediaFileListFragment extends Fragment {
    /**
     * Request code passed with the upload intent to startActivityForResult.
     */
    static final int UPLOAD = 1;
    public static final String IS_UPLOADED = "is_uploaded";

    /**
     * Picks which query update runs: true selects records whose isUpload is true, false selects
     * the rest, and both exclude incident events.
     */
    boolean isUploaded;
    String mediaType;

    @BindView(R.id.list)
    ListView list;
    MediaFileAdapter mAdapter;
    View rootView;
    FragmentActivity mActivity;
    /**
     * While null, update returns without loading anything.
     */
    DatabaseHelper helper;

    /**
     * Built on the first delete and shown again on later calls until onPause dismisses it and sets
     * it to null, so the next delete builds a new one against mActivity.
     */
    MaterialDialog mDialog;

    /**
     * The dialog opens only when the adapter reports a selected file; otherwise a toast asks for a
     * selection. The positive button hands the removal to the adapter's deleteSelect.
     */
    public void delete() {
        if (mAdapter != null && mAdapter.isSelectFile()) {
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
        }else {
            AvToast.makeText(getActivity(), "请至少选择一个要删除的文件");
        }
    }

    /**
     * Needs isSelectPicture to be true. describe, paths, upahao and upajbs go into the intent
     * whole, but mediaType, upcuoshi and upmeasurevalue pass only their first element, so an empty
     * list there throws IndexOutOfBoundsException.
     */
    public void upload() {
        PLog.e("0");
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            Intent intent = new Intent(mActivity, MediaUploadActivity.class);
            MediaSelectReturn data = mAdapter.getSelectFiles();
            // Kept in the field as well as sent as the "type" extra.
            mediaType = data.mediaType.get(0);
            intent.putExtra("describe", data.describe);
            intent.putExtra("paths", data.paths);
            intent.putExtra("anhao",data.upahao);
            intent.putExtra("cuoshi",data.upcuoshi.get(0));
            intent.putExtra("measurevalue",data.upmeasurevalue.get(0));
            intent.putExtra("upajbsx",data.upajbs);
            intent.putExtra("type", mediaType);
            startActivityForResult(intent,UPLOAD);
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
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        rootView = inflater.inflate(R.layout.listview_layout, null);
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        isUploaded = false;

        mAdapter = new MediaFileAdapter(mActivity, 0, false);
        mAdapter.initializedSetters(list);

        // If helper is still null here, rows appear only when update is called after
        // setDataHelper.
        if(helper != null){
            update();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the reference as well as dismissing makes delete build a new dialog after the
        // fragment resumes.
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void setDataHelper(DatabaseHelper helper){
        this.helper = helper;
    }

    /**
     * Reads mAdapter without a null check, so it needs onCreateView to have run. If the query
     * throws SQLException, the stack trace is printed and the adapter keeps its old rows.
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
            // The selection state and the rows are both reset before the new results are added,
            // and the list is then told to redraw.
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
        // Empties the adapter's cache when the view is torn down, before the superclass finishes.
        if(mAdapter != null && mAdapter.mCache != null) mAdapter.mCache.evictAll();
        super.onDestroyView();
    }
}
