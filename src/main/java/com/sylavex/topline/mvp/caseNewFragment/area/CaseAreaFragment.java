/*
 * Shows courts as an expandable tree in a RecyclerView and loads each level from the network only
 * when a node is expanded. lazyLoad reads the court code, builds the adapter over the shared list
 * of top-level nodes, and asks the presenter for the count and the top-level courts. When a node
 * is expanded, addNewNode either requests that court's children or toggles the node if matching
 * children exist. setAreList turns each reply into nodes typed by courtGrade, attaches them to the
 * root list or to the expanded node, and refreshes the adapter. Tapping a row opens a case list
 * for that court.
 */
package com.sylavex.topline.mvp.caseNewFragment.area;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CBranchNode;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CLeafNode;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CNameNode;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CRootNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CLayoutItem;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewAdapter;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewBinder;
import com.sylavex.topline.mvp.caseNewFragment.area.cviewbind.CBranchViewBinder;
import com.sylavex.topline.mvp.caseNewFragment.area.cviewbind.CLeafViewBinder;
import com.sylavex.topline.mvp.caseNewFragment.area.cviewbind.CNameViewBinder;
import com.sylavex.topline.mvp.caseNewFragment.area.cviewbind.CRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.JurisdictionBean;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list.JurisdictionCaseListActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管辖法庭树形
 */
public class CaseAreaFragment extends LazyLoadFragment implements CaseAreView {

    private boolean isRegister = false;
    private LoadDialog alertDialog;
    private CaseAeraPresent present;
    private Context mContext;
    RecyclerView recyclerView;
    private CTreeViewAdapter adapter;
    /**
     * Court code taken from ContextApplicationLike.userInfoBean in lazyLoad and used for both
     * initial requests.
     */
    private String mCourt="";
    /**
     * Top-level tree nodes only; deeper nodes live as children of these. The adapter is built over
     * this list and is re-notified with it after every change.
     */
    private List<CTreeNode>               list    = new ArrayList<>();
    @Override
    public void showDialog() {
        // Creates the loading dialog once and reuses it afterwards. Any exception is printed and
        // swallowed.
        try {
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            // If there is no network, a toast is shown and the dialog is closed at once, but the
            // calling presenter method still sends its request.
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            // Dismisses only when the dialog exists and is showing, so a second call after the
            // network check has already closed it does nothing.
            if (null != alertDialog && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        com.sylavex.topline.Base.Error.handleError(mContext,error);
    }

    @Override
    public int setContentView() {
        return R.layout.case_are_fargment_layout;
    }

    @Override
    public void lazyLoad() {
        // Order matters here: mContext and recyclerView must be set before initRecyclerView uses
        // them, and the adapter must exist before any reply reaches setAreList.
        mContext = getActivity();
        // Clearing first stops a repeated lazyLoad from adding a second copy of the top-level
        // courts.
        list.clear();
        mCourt = ContextApplicationLike.userInfoBean.unit_code;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        present = new CaseAeraPresent(this);
        initRecyclerView();
        present.getAreNumber(mCourt);
        // A null node tells setAreList to add the reply to the root list.
        present.getAreCourt(mCourt,null);
    }

    private void initRecyclerView() {
        // One binder is supplied for each node type the tree can hold: root, branch, leaf and
        // name.
        adapter = new CTreeViewAdapter(list, Arrays.asList(
                new CRootViewBinder(),
                new CBranchViewBinder(),
                new CLeafViewBinder(),
                new CNameViewBinder()
        )) {
            @Override
            public void toggleClick(CTreeViewBinder.ViewHolder viewHolder, View view, boolean isExpanded, CTreeNode treeNode) {
                //点击展开下一集
                if (isExpanded) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(CaseAreaFragment.this.list);
                }
            }

            @Override
            public void toggled(CTreeViewBinder.ViewHolder viewHolder, View view, boolean isExpanded, CTreeNode treeNode) {
                viewHolder.findViewById(R.id.ivNode).setRotation(isExpanded ? 90 : 0);

            }

            @Override
            public void itemClick(CTreeViewBinder.ViewHolder viewHolder, View view, boolean isExpanded, CTreeNode treeNode) {
                // Root, branch and leaf nodes supply their court id and name. Any other value,
                // such as a CNameNode, opens the list with empty strings for both extras.
                CLayoutItem volume = treeNode.getValue();
                String code ="";
                String countName = "";
                if (volume instanceof CRootNode) {
                    CRootNode issue = (CRootNode) volume;
                    code = issue.getCourtId();
                    countName = issue.getName();
                } else if (volume instanceof CBranchNode) {
                    CBranchNode issue = (CBranchNode) volume;
                    code = issue.getCourtId();
                    countName = issue.getName();
                } else if (volume instanceof CLeafNode) {
                    CLeafNode issue = (CLeafNode) volume;
                    code = issue.getCourtId();
                    countName = issue.getName();
                }

                Intent intent = new Intent(CaseAreaFragment.this.mContext, JurisdictionCaseListActivity.class);
                intent.putExtra("court",code);
                intent.putExtra("courtName",countName);
                startActivity(intent);
            }

            @Override
            public void checked(CTreeViewBinder.ViewHolder viewHolder, View view, boolean isExpanded, CTreeNode treeNode) {

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }



    /**
     * 子节点未加载时请求下级法院，否则只切换展开状态
     */
    private void addNewNode(CTreeNode objectCTreeNode) {
        // The flag becomes true when any child already has the type expected one level down: a
        // branch under a root, a leaf or name under a branch, and a name under a leaf or name
        // node. For example, a root whose children include no CBranchNode triggers a new request.
        CLayoutItem item = objectCTreeNode.getValue();
        List<CTreeNode> childNodes = objectCTreeNode.getChildNodes();
        String code = "";
        boolean flag = false;

        if (item instanceof CRootNode) {
            CRootNode volume = (CRootNode) item;
            code = volume.getCourtId();
            for (CTreeNode treeNode : childNodes) {
                if (treeNode.getValue() instanceof CBranchNode) {
                    flag = true;
                }

            }
        } else if (item instanceof CBranchNode) {
            CBranchNode issue = (CBranchNode) item;
            code = issue.getCourtId();

            for (CTreeNode treeNode : childNodes) {
                if (treeNode.getValue() instanceof CLeafNode || treeNode.getValue() instanceof CNameNode) {
                    flag = true;
                }
            }
        } else if (item instanceof CLeafNode) {
            CLeafNode Article = (CLeafNode) item;
            code = Article.getCourtId();
            for (CTreeNode treeNode : childNodes) {

                if (treeNode.getValue() instanceof CNameNode) {
                    flag = true;
                }
            }
        } else if (item instanceof CNameNode) {
            CNameNode Article = (CNameNode) item;
            code = Article.getCourtId();
            for (CTreeNode treeNode : childNodes) {

                if (treeNode.getValue() instanceof CNameNode) {
                    flag = true;
                }
            }
        }
        // When no matching child is found, the node itself is passed along, so setAreList attaches
        // the reply under it and applies the pending toggle there.
        if (!flag) {
            // 创建
            present.getAreCourt(code,objectCTreeNode);
        } else {
            //已有子节点， 切换开关

            adapter.lastToggleClickToggle();
        }

    }

    @Override
    public void setAreList(List<JurisdictionBean> list1, CTreeNode treeNode) {
        // A null or empty reply returns before any node is built, so lastToggleClickToggle is not
        // called for that expansion.
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        int type = -1;
        // Only the first entry's courtGrade picks the node type for the whole reply: "1" gives
        // CRootNode, "2" gives CBranchNode and "3" gives CLeafNode. For example, a reply whose
        // first item has grade "2" turns every item into a CBranchNode. Any other grade leaves
        // type at -1 and adds nothing, and a null grade throws from the string switch.
        String court = list1.get(0).courtGrade;
        switch (court) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                for (JurisdictionBean volume : list1) {
                    CRootNode layoutTest = new CRootNode(volume.courtName);
                    layoutTest.setCourtGrade(volume.courtGrade);
                    layoutTest.setCourtId(volume.courtId);
                    layoutTest.setCount(volume.count);
                    CTreeNode<CRootNode> treeNode1 = new CTreeNode(layoutTest);
                    // A null treeNode means the initial load, so nodes go into the root list.
                    // Otherwise they become children of the node being expanded.
                    if (treeNode ==null) {
                        this.list.add(treeNode1);
                    }else{
                        treeNode.addChild(treeNode1);
                    }
                }
                if (treeNode ==null) {
                    adapter.notifyData(list);
                }else{
                    // Children are added before lastToggleClickToggle runs. The refresh always
                    // passes the root list, not the expanded node.
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
                break;
            case 1:
                // Same steps as the grade "1" case, but each item becomes a CBranchNode.
                for (JurisdictionBean volume : list1) {
                    CBranchNode layoutTest = new CBranchNode(volume.courtName);
                    layoutTest.setCourtGrade(volume.courtGrade);
                    layoutTest.setCourtId(volume.courtId);
                    layoutTest.setCount(volume.count);
                    CTreeNode<CBranchNode> treeNode1 = new CTreeNode(layoutTest);
                    if (treeNode ==null) {
                        this.list.add(treeNode1);
                    }else{
                        treeNode.addChild(treeNode1);
                    }
                }
                if (treeNode ==null) {
                    adapter.notifyData(list);
                }else{
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
                break;
            case 2:
                // Same steps again, with each item built as a CLeafNode.
                for (JurisdictionBean volume : list1) {
                    CLeafNode layoutTest = new CLeafNode(volume.courtName);
                    layoutTest.setCourtGrade(volume.courtGrade);
                    layoutTest.setCourtId(volume.courtId);
                    layoutTest.setCount(volume.count);
                    CTreeNode<CLeafNode> treeNode1 = new CTreeNode(layoutTest);
                    if (treeNode ==null) {
                        this.list.add(treeNode1);
                    }else{
                        treeNode.addChild(treeNode1);
                    }
                }
                if (treeNode ==null) {
                    adapter.notifyData(list);
                }else{
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
                break;
        }
    }

    @Override
    public void setAreanumber(GetJurisdictionCountBean mBindingSele) {
        // The count is not shown here; it is posted as text inside an AreaNumEvent on the default
        // EventBus.
        EventBus.getDefault().post(new AreaNumEvent(String.valueOf(mBindingSele.getData())));
    }

}
