/*
 * Shows a drill-down list of LunchCommandJudgeBean nodes fetched through
 * LunchCommandJudgePersenter. Tapping a node of type "0" loads that node's children, and tapping
 * any other node opens MessageActivity for it. mNodes is the one list the adapter displays; each
 * drill-down pushes a copy of it onto mList, and clickBack pops the last copy back into mNodes.
 * The first load uses the "id" extra from the host activity's intent, or an empty id if there is
 * none. Results arrive through getJudgeData, which posts its changes to the UI thread.
 */
package com.sylavex.topline.mvp.mainFragment.onlineUser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgePersenter;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeView;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.OnlineUserAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class OnLineUserFragment extends MvpFragment<LunchCommandJudgePersenter>
        implements LunchCommandJudgeView, AdapterView.OnItemClickListener {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView empty_view;

    OnlineUserAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<LunchCommandJudgeBean> mNodes = new ArrayList<LunchCommandJudgeBean>();
    private String mId = "";

    /**
     * Back stack of earlier levels. Each entry is a copy of mNodes taken just before descending,
     * with the newest last.
     */
    List<List<LunchCommandJudgeBean>> mList = new ArrayList();
    private FragmentActivity mActivity;
    /**
     * Request code for MessageActivity, matched again in onActivityResult.
     */
    private int                      CODE_READ_MESSAGE = 212;
    /**
     * Index into mNodes of the node last opened in MessageActivity, read back in onActivityResult.
     */
    private int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_listview, null);
        mActivity = getActivity();
        ButterKnife.bind(this, view);
        topview.setVisibility(View.GONE);
        topview.setTitle("在线法官");

        mAdapter = new OnlineUserAdapter(mActivity,mNodes);
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(this);

        // Without an "id" extra, mId stays the empty string, and that is what the first fetch
        // sends.
        if (mActivity.getIntent().hasExtra("id")) {
            mId = mActivity.getIntent().getStringExtra("id");
        }

        mvpPresenter.getJudgeData(mId);

        return view;
    }


    @Override
    protected LunchCommandJudgePersenter createPresenter() {
        return new LunchCommandJudgePersenter(this);
    }

    @Override
    public void getJudgeData(final boolean isSuccess, final String messgae, final List<LunchCommandJudgeBean> telDicBeanList) {

        // Changes to mNodes and the adapter run through runOnUiThread. The dialog is dismissed on
        // both success and failure.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();

                if (isSuccess) {
                    // A successful but null or empty result leaves the current list as it is. So
                    // drilling into a node with no children still pushes a level onto mList while
                    // the screen keeps showing the parent's nodes.
                    if (telDicBeanList != null && telDicBeanList.size() > 0) {
                        mNodes.clear();
                        mNodes.addAll(telDicBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(mActivity, messgae);
                }
            }
        });
    }

    /**
     * Marks items of type "corp" as non-leaf and every other item as leaf, then appends them to
     * mNodes without clearing it or notifying the adapter. A null list is ignored.
     */
    void getNode(List<LunchCommandJudgeBean> beans) {

        if (beans == null) return;

        for (LunchCommandJudgeBean item : beans) {
            if ("corp".equals(item.getType())) {
                item.setIsleaf(false);
            } else {
                item.setIsleaf(true);
            }
            mNodes.add(item);
        }
    }



    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Type "0" nodes are branches: the current level is copied onto mList and the node's id
        // becomes mId for the next fetch. A branch whose name equals the fixed string is ignored
        // entirely.
        if ("0".equals(mNodes.get(position).getType())) {

            if ("法院人员".equals(mNodes.get(position).getName()))return;

            // The copy is needed because mNodes is cleared and refilled in place when the children
            // arrive.
            List<LunchCommandJudgeBean> list = new ArrayList();
            list.addAll(mNodes);
            mList.add(list);

            mId = mNodes.get(position).getId();
            mvpPresenter.getJudgeData(mId);
        } else {

            Intent intent = new Intent(mActivity, MessageActivity.class);
            OnLineUserBean bean = new OnLineUserBean();
            bean.cuserid = mNodes.get(position).getId();
            bean.userName = mNodes.get(position).getName();
            intent.putExtra("user",bean);
            // Opening a conversation drops the whole back stack, so the next clickBack returns
            // true at once.
            mList.clear();
            mPosition = position;
            startActivityForResult(intent, CODE_READ_MESSAGE);

        }
    }

    /**
     * Returns false after restoring the previous level, and true when mList is empty so that the
     * caller handles back itself. Example: after two drill-downs mList holds two levels. The first
     * call restores the immediate parent and leaves one entry, the second restores the root, and
     * the third returns true.
     */
    public boolean clickBack() {

        boolean isFinish2 = true;

        if (mList.size() > 0) {
            mNodes.clear();
            mNodes.addAll(mList.get(mList.size() - 1));
            mAdapter.notifyDataSetChanged();
            mList.remove(mList.size() - 1);
            isFinish2 = false;
        }

        return isFinish2;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == CODE_READ_MESSAGE) {
                // On RESULT_OK from the message screen, the node at mPosition gets its No set to
                // "0" and the list redraws. mPosition refers to mNodes as it was when the row was
                // tapped.
                mNodes.get(mPosition).setNo("0");
                mAdapter.notifyDataSetChanged();
            }
        }
    }



}
