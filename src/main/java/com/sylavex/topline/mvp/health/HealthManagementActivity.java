/*
 * Shows health-reporting statistics in three parts: a summary header, a nationwide tree of cities
 * and courts, and four switchable detail lists. The header comes from one request. The tree starts
 * from the first entry of a nationwide request, and each node's children are fetched only when it
 * is first expanded, then attached under it and redrawn from the shared root list. Four header
 * cells each open one of two list panels, fill it from a server endpoint, and keep per-cell flags
 * so a second tap closes it. onCreate must build every adapter before any request is sent, because
 * the response callbacks write into them.
 */
package com.sylavex.topline.mvp.health;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HealthManagementAdapter;
import com.sylavex.topline.beans.HealthConfirmedListBean;
import com.sylavex.topline.beans.HealthDayBean;
import com.sylavex.topline.beans.HeathUnusualListBean;
import com.sylavex.topline.beans.NationWideBean;
import com.sylavex.topline.mvp.health.adapter.HTreeViewAdapter;
import com.sylavex.topline.mvp.health.casetree.HBranchNode;
import com.sylavex.topline.mvp.health.casetree.HBranchViewBinderH;
import com.sylavex.topline.mvp.health.casetree.HLeafNode;
import com.sylavex.topline.mvp.health.casetree.HLeafViewBinderH;
import com.sylavex.topline.mvp.health.casetree.HRootNode;
import com.sylavex.topline.mvp.health.casetree.HRootViewBinderH;
import com.sylavex.topline.mvp.health.casetree.bean.HLayoutItem;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 健康管理
 */
public class HealthManagementActivity extends BaseActivity {

    /**
     * ButterKnife fills these annotated fields during ButterKnife.bind in onCreate, so they are
     * null before that call and are unbound again in onDestroy.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.tv_court_name)
    TextView tvCourtName;
    @BindView(R.id.tv_tbrs)
    TextView tvTbrs;
    @BindView(R.id.tv_tj_time)
    TextView tvTjTime;
    @BindView(R.id.ll_jrxzqz)
    LinearLayout llJrxzqz;
    @BindView(R.id.tv_jrxz)
    TextView tvJrxz;
    @BindView(R.id.ll_ljqz)
    LinearLayout llLjqz;
    @BindView(R.id.tv_ljqz)
    TextView tvLjqz;
    @BindView(R.id.ll_lqyi)
    LinearLayout llLqyi;
    @BindView(R.id.tv_ljyc)
    TextView tvLjyc;
    @BindView(R.id.tv_jude_number)
    TextView tvJudeNumber;
    @BindView(R.id.tv_report_number)
    TextView tvReportNumber;
    @BindView(R.id.tv_exception_number)
    TextView tvExceptionNumber;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_undata)
    LinearLayout llUndata;
    @BindView(R.id.rv_undata)
    RecyclerView rvUndata;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_content_list)
    LinearLayout llContentList;
    @BindView(R.id.ll_jrxzyc)
    LinearLayout llJrxzyc;
    @BindView(R.id.tv_jryc)
    TextView tvJryc;
    @BindView(R.id.rv_my_health)
    RecyclerView rvMyHealth;
    @BindView(R.id.llUndata2)
    LinearLayout llUndata2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced each time showPopwindow inflates a new popup layout.
     */
    private ImageView mIvback;
    private HealthManagementAdapter healthManagementAdapter;
    /**
     * Backs rvData; today's confirmed list and the cumulative confirmed list both load into this
     * one adapter.
     */
    private HealthDataAdapter mHealthDataAdapter;
    /**
     * Backs rvUndata; both unusual lists load into this one adapter, and its row positions index
     * unusuList.
     */
    private HealthUnDataAdapter mHealthUnDataAdapter;

    private Unbinder mUnbinder;
    /**
     * Keeps the most recent popup so the close icon's listener can dismiss it.
     */
    private PopupWindow popupWindow;
    private TextView tvReason;
    @BindView(R.id.tv_line)
    TextView tvLine;

    /**
     * One flag per header cell marks whose panel is open. Each click handler clears the other
     * three, so at most one is true and switching cells opens the new panel at once.
     */
    private boolean isFirst = false;
    private boolean isjrxzqz = false;
    private boolean isunFirst = false;
    private boolean isjrxzyc = false;

    /**
     * Starts empty for the adapter and is replaced by the server's list on each confirmed-list
     * response.
     */
    private List<HealthConfirmedListBean.DataBean> confireList = new ArrayList<>();
    /**
     * Replaced on each unusual-list response and also handed to the adapter, so a row position
     * read in the reason click handler points at the same entry the row shows.
     */
    private List<HeathUnusualListBean.DataBean> unusuList = new ArrayList<>();

    /**
     * Top-level tree nodes only; deeper levels hang off their parents through addChild, and every
     * redraw passes this root list to notifyData.
     */
    private List<HTreeNode> list = new ArrayList<>();
    private HTreeViewAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.health_new_management_activity);
        // Binding must come before any use of the annotated views, including the title text set
        // next.
        mUnbinder = ButterKnife.bind(this);
        title.setText("健康状况管理");
        right.setText("");
        // initAdapter creates the tree adapter that the loadNationwide callback uses, so it has to
        // run before firstLoadNationwide starts its request.
        initData();
        initUnData();
        initAdapter();
        // Both requests run at once, and each shows the loading dialog and dismisses it in its own
        // callback.
        loadHealthDay();

        firstLoadNationwide("");
    }


    private void initData() {
        // The adapter starts with the empty confireList and receives a new list through setNewData
        // on each load.
        mHealthDataAdapter = new HealthDataAdapter(R.layout.item_health_management_confirmed_data, confireList);

        LinearLayoutManager manager = new LinearLayoutManager(HealthManagementActivity.this, LinearLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(manager);
        rvData.setAdapter(mHealthDataAdapter);
    }

    private void initUnData() {
        mHealthUnDataAdapter = new HealthUnDataAdapter(R.layout.item_health_management_un_confirmed_data, unusuList);
        LinearLayoutManager manager = new LinearLayoutManager(HealthManagementActivity.this, LinearLayoutManager.VERTICAL, false);
        rvUndata.setLayoutManager(manager);
        rvUndata.setAdapter(mHealthUnDataAdapter);
        // Only a tap on the tv_reason child of a row reacts. It opens the popup with that row's
        // unusual text, taken from unusuList by position.
        rvUndata.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_reason:
                        showPopwindow(unusuList.get(position).getUnusual());
                        break;
                }
            }
        });
    }

    /**
     * Loads the head of the tree. On success only the first entry is used: it fills the header
     * name and three counts, and its cityId is passed to loadNationwide with no parent, so the
     * entries returned become the top-level nodes. An empty or missing data list changes nothing
     * and shows no message.
     */
    private void firstLoadNationwide(String cityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_NATIONWIDE, map, new BeanCallBack<NationWideBean>() {
            @Override
            public void onSuccess(NationWideBean bean) {
                disDialog();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    tvCourtName.setText(bean.getData().get(0).getCityName());
                    // The string concatenation makes each argument a String, so the CharSequence
                    // overload of setText runs rather than the int resource-id overload.
                    tvJudeNumber.setText(bean.getData().get(0).getFgrs() + "");
                    tvReportNumber.setText(bean.getData().get(0).getTbrs() + "");
                    tvExceptionNumber.setText(bean.getData().get(0).getYcsj() + "");
                    loadNationwide(bean.getData().get(0).getCityId(), null);
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, NationWideBean.class);
    }

    /**
     * Fetches the entries under cityId and turns them into tree nodes. With a null parentNode they
     * join the root list; otherwise they become children of parentNode. The node class for the
     * whole response is chosen from the first entry's grade, so every entry in one response gets
     * the same class.
     */
    private void loadNationwide(String cityId, HTreeNode parentNode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_NATIONWIDE, map, new BeanCallBack<NationWideBean>() {
            @Override
            public void onSuccess(NationWideBean bean) {
                disDialog();
                if (bean.getData() != null && bean.getData().size() != 0) {
                    int grade = bean.getData().get(0).getGrade();
                    int type = bean.getData().get(0).getType();
                    // The first entry's grade is shifted by one to choose a case. For example,
                    // grade 1 gives case 2 and builds HBranchNode values. A grade outside 0 to 2
                    // matches no case, so nothing is added and no redraw happens.
                    switch (grade + 1) {
                        case 1:
                            //root
                            for (NationWideBean.DataBean dataBean : bean.getData()) {
                                // Each node copies the entry's name, id, grade (also kept as text
                                // in courtGrade), type and three counts, which the click handlers
                                // and addNewNode read back later.
                                HRootNode hRootNode = new HRootNode(dataBean.getCityName());
                                hRootNode.setCourtGrade(dataBean.getGrade() + "");
                                hRootNode.setCourtId(dataBean.getCityId());
                                hRootNode.setType(dataBean.getType());
                                hRootNode.setGrade(dataBean.getGrade());
                                hRootNode.setFgrs(dataBean.getFgrs());
                                hRootNode.setTbrs(dataBean.getTbrs());
                                hRootNode.setYcsj(dataBean.getYcsj());
                                HTreeNode treeNode = new HTreeNode<>(hRootNode);

                                // A null parent means this is the initial load from
                                // firstLoadNationwide; any other value is the node being expanded.
                                if (parentNode == null) {
                                    list.add(treeNode);
                                } else {
                                    parentNode.addChild(treeNode);
                                }

                            }

                            if (parentNode == null) {
                                adapter.notifyData(list);
                            } else {
                                // A child load ends with the same lastToggleClickToggle and
                                // notifyData pair that addNewNode uses for children it already
                                // has, so a fetched subtree and a cached one are shown the same
                                // way.
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                        case 2:
                            //branch
                            for (NationWideBean.DataBean dataBean : bean.getData()) {
                                HBranchNode hBranchNode = new HBranchNode(dataBean.getCityName());
                                hBranchNode.setCourtGrade(dataBean.getGrade() + "");
                                hBranchNode.setCourtId(dataBean.getCityId());
                                hBranchNode.setType(dataBean.getType());
                                hBranchNode.setGrade(dataBean.getGrade());
                                hBranchNode.setFgrs(dataBean.getFgrs());
                                hBranchNode.setTbrs(dataBean.getTbrs());
                                hBranchNode.setYcsj(dataBean.getYcsj());
                                HTreeNode treeNode = new HTreeNode<>(hBranchNode);
                                if (parentNode == null) {
                                    list.add(treeNode);
                                } else {
                                    parentNode.addChild(treeNode);
                                }

                            }
                            if (parentNode == null) {
                                adapter.notifyData(list);
                            } else {
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                        case 3:
                            //leaf
                            for (NationWideBean.DataBean dataBean : bean.getData()) {
                                HLeafNode hBranchNode = new HLeafNode(dataBean.getCityName());
                                hBranchNode.setCourtGrade(dataBean.getGrade() + "");
                                hBranchNode.setCourtId(dataBean.getCityId());
                                hBranchNode.setType(dataBean.getType());
                                hBranchNode.setGrade(dataBean.getGrade());
                                hBranchNode.setFgrs(dataBean.getFgrs());
                                hBranchNode.setTbrs(dataBean.getTbrs());
                                hBranchNode.setYcsj(dataBean.getYcsj());
                                HTreeNode subNodeLeafOne = new HTreeNode<>(hBranchNode);

                                if (parentNode == null) {
                                    list.add(subNodeLeafOne);
                                } else {
                                    parentNode.addChild(subNodeLeafOne);
                                }
                            }

                            if (parentNode == null) {
                                adapter.notifyData(list);
                            } else {
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                    }

                } else {
                    // Only this path shows the no-data toast. The dialog has already been
                    // dismissed above.
                    CustomToast.showToastMultipleClicks("没有数据");
                }
            }

            @Override
            public void onFail(Error e) {
                // Failures dismiss the dialog and pass the error to the base class handler. The
                // tree is left as it was, so a later expand tries the request again.
                disDialog();
                handleError(e);
            }
        }, NationWideBean.class);
    }


    private void initAdapter() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March reads 2 and is shown as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        tvTitle.setText("全国法院法官健康填写情况  (" + month + "月" + day + "日)");

        // One view binder for each node value class: root, branch and leaf.
        adapter = new HTreeViewAdapter(list, Arrays.asList(new HRootViewBinderH(), new HBranchViewBinderH(), new HLeafViewBinderH())) {

            @Override
            public void toggleClick(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode) {
                // Type and grade are read from whichever of the three node classes holds the
                // value. Any other class falls back to grade 0 and type 1, which passes the guard
                // below.
                HLayoutItem hLayoutItem = treeNode.getValue();

                //类型为0或grade为3的节点不展开
                int type;
                int grade;
                if (hLayoutItem instanceof HRootNode) {
                    type = ((HRootNode) hLayoutItem).getType();
                    grade = ((HRootNode) hLayoutItem).getGrade();
                } else if (hLayoutItem instanceof HBranchNode) {
                    type = ((HBranchNode) hLayoutItem).getType();
                    grade = ((HBranchNode) hLayoutItem).getGrade();
                } else if (hLayoutItem instanceof HLeafNode) {
                    type = ((HLeafNode) hLayoutItem).getType();
                    grade = ((HLeafNode) hLayoutItem).getGrade();
                } else {
                    grade = 0;
                    type = 1;
                }

                // Returning here skips both the fetch and the redraw, so such a node never changes
                // state when tapped.
                if (type == 0 || grade == 3) {
                    return;
                }

                // Expanding goes through addNewNode, which either fetches children or reuses them.
                // Collapsing only toggles and redraws from the root list.
                if (isExpand) {
                    //请求数据
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode) {
                View imageView = holder.findViewById(R.id.iv_Node);
                // The arrow icon sits at 0 degrees when expanded and at 270 when collapsed.
                imageView.setRotation(isExpand ? 0 : 270.0f);
            }

            // Checking has no effect on this screen.
            @Override
            public void checked(HTreeViewBinder.ViewHolder holder, View view, boolean isChecked, HTreeNode treeNode) {
            }

            @Override
            public void itemClick(HTreeViewBinder.ViewHolder holder, View view, boolean isExpand, HTreeNode treeNode) {
                // Repeats toggleClick's guard and branching, so tapping anywhere on the row
                // behaves the same as tapping the toggle.
                HLayoutItem hLayoutItem = treeNode.getValue();
                //类型为0或grade为3的节点不展开
                int type;
                int grade;
                if (hLayoutItem instanceof HRootNode) {
                    type = ((HRootNode) hLayoutItem).getType();
                    grade = ((HRootNode) hLayoutItem).getGrade();
                } else if (hLayoutItem instanceof HBranchNode) {
                    type = ((HBranchNode) hLayoutItem).getType();
                    grade = ((HBranchNode) hLayoutItem).getGrade();
                } else if (hLayoutItem instanceof HLeafNode) {
                    type = ((HLeafNode) hLayoutItem).getType();
                    grade = ((HLeafNode) hLayoutItem).getGrade();
                } else {
                    grade = 0;
                    type = 1;
                }

                if (type == 0 || grade == 3) {
                    return;
                }

                if (isExpand) {
                    //请求数据
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }

            }
        };


        // The tree list uses the default vertical LinearLayoutManager.
        rvMyHealth.setLayoutManager(new LinearLayoutManager(this));
        rvMyHealth.setAdapter(adapter);
    }


    /*重点：动态添加数据*/
    private void addNewNode(HTreeNode treeNode) {
        // Decides whether an expanding node needs a request. A root node counts as loaded if any
        // child holds a branch, a branch if any child holds a leaf, and a leaf if any child holds
        // a leaf. The check looks at the classes of the children, not only at whether there are
        // any.
        HLayoutItem hLayoutItem = treeNode.getValue();
        String courtId = "";

        // This local list holds the node's children and hides the field of the same name, which is
        // why the redraw below writes this.list.
        List<HTreeNode> list = treeNode.getChildNodes();
        boolean isNodeCreated = false;
        if (hLayoutItem instanceof HRootNode) {
            courtId = ((HRootNode) hLayoutItem).getCourtId();
            for (HTreeNode treeNode1 : list) {
                HLayoutItem hLayoutc = treeNode1.getValue();
                if (hLayoutc instanceof HBranchNode) {
                    isNodeCreated = true;
                }
            }
        } else if (hLayoutItem instanceof HBranchNode) {
            courtId = ((HBranchNode) hLayoutItem).getCourtId();

            for (HTreeNode treeNode1 : list) {
                HLayoutItem hLayoutc = treeNode1.getValue();
                if (hLayoutc instanceof HLeafNode) {
                    isNodeCreated = true;
                }
            }
        } else if (hLayoutItem instanceof HLeafNode) {
            courtId = ((HLeafNode) hLayoutItem).getCourtId();

            for (HTreeNode treeNode1 : list) {
                HLayoutItem hLayoutc = treeNode1.getValue();
                if (hLayoutc instanceof HLeafNode) {
                    isNodeCreated = true;
                }
            }
        }

        //未创建过才请求数据
        if (!isNodeCreated) {
            // courtId goes out as the cityId parameter and treeNode as the parent, so the response
            // is attached as this node's children.
            loadNationwide(courtId, treeNode);
        } else {
            // The children already exist, so the toggle changes the expanded state and redraws
            // from the root list without a network call.
            adapter.lastToggleClickToggle();
            adapter.notifyData(this.list);
        }
    }


    /**
     * 健康管理统计
     */
    void loadHealthDay() {
        // The request carries no parameters. The response fills the date line, four counts and the
        // sentence with the required and actual reporting totals.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.HEALTH_DAY, null,
                new BeanCallBack<HealthDayBean>() {
                    @Override
                    public void onSuccess(HealthDayBean bean) {
                        disDialog();
                        // A missing data object leaves every header text as it was.
                        if (bean.getData() != null) {
                            tvTjTime.setText("截止" + bean.getData().getJzrq() + "数据统计");
                            tvJrxz.setText(bean.getData().getXzqz() + "");
                            // Each count is concatenated into a String so setText does not take it
                            // as a resource id. These texts are what the click handler below
                            // compares with "0".
                            tvLjqz.setText(bean.getData().getQzbl() + "");
                            tvJryc.setText(bean.getData().getXzyc() + "");
                            tvLjyc.setText(bean.getData().getLjyc() + "");
                            tvTbrs.setText("全国应进行法官个人健康填报" + bean.getData().getZrs() + "人，"
                                    + "今日实际填报" + bean.getData().getYtb() + "人");

                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                        disDialog();
                    }
                }, HealthDayBean.class);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing the activity releases its bindings through onDestroy.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Unbinding clears the annotated view fields bound in onCreate.
            mUnbinder.unbind();
        }
    }


    /**
     * Each of the four cells toggles a panel. If the cell's count reads "0", both panels close,
     * all counts return to the default color, and the flags stay unchanged. Otherwise a closed
     * panel starts its request, shows its list container at once and highlights its own count, and
     * a second tap closes both containers. For example, tapping ll_jrxzqz twice loads today's
     * confirmed list into llData and then hides it.
     */
    @OnClick({R.id.ll_jrxzqz, R.id.ll_ljqz, R.id.ll_lqyi, R.id.ll_jrxzyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jrxzqz:
                // equalsIgnoreCase matches only the exact text "0", so a count with any other text
                // opens the panel.
                if (tvJrxz.getText().toString().equalsIgnoreCase("0")) {
                    setGone();
                    return;
                }
                isFirst = false;
                isunFirst = false;
                isjrxzyc = false;
                if (isjrxzqz) {
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.GONE);
                    isjrxzqz = false;
                } else {
                    // The panel becomes visible before the response arrives, so the adapter's
                    // earlier contents show until the new list replaces them.
                    jrxzqz();
                    llData.setVisibility(View.VISIBLE);
                    llUndata.setVisibility(View.GONE);
                    tvLjyc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJrxz.setTextColor(getResources().getColor(
                            R.color.orange_red));
                    tvJryc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvLjqz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    isjrxzqz = true;
                }

                break;
            // Opens the cumulative confirmed list in llData and highlights tvLjqz.
            case R.id.ll_ljqz:
                if (tvLjqz.getText().toString().equalsIgnoreCase("0")) {
                    setGone();
                    return;
                }
                isunFirst = false;
                isjrxzqz = false;
                isjrxzyc = false;
                if (isFirst) {
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.GONE);
                    isFirst = false;
                } else {
                    confirmedList();
                    llData.setVisibility(View.VISIBLE);
                    llUndata.setVisibility(View.GONE);
                    tvLjyc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJrxz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJryc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvLjqz.setTextColor(getResources().getColor(
                            R.color.orange_red));
                    isFirst = true;
                }
                break;
            // Opens the cumulative unusual list in llUndata and highlights tvLjyc.
            case R.id.ll_lqyi:
                if (tvLjyc.getText().toString().equalsIgnoreCase("0")) {
                    setGone();
                    return;
                }
                isFirst = false;
                isjrxzqz = false;
                isjrxzyc = false;
                if (isunFirst) {
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.GONE);
                    isunFirst = false;
                } else {
                    unusualList();
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.VISIBLE);
                    tvLjyc.setTextColor(getResources().getColor(
                            R.color.orange_red));
                    tvJrxz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJryc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvLjqz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    isunFirst = true;
                }
                break;
            // Opens today's unusual list in llUndata and highlights tvJryc.
            case R.id.ll_jrxzyc:
                if (tvJryc.getText().toString().equalsIgnoreCase("0")) {
                    setGone();
                    return;
                }
                isunFirst = false;
                isjrxzqz = false;
                isFirst = false;
                if (isjrxzyc) {
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.GONE);
                    isjrxzyc = false;
                } else {
                    jrxzyc();
                    llData.setVisibility(View.GONE);
                    llUndata.setVisibility(View.VISIBLE);
                    tvLjyc.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJrxz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    tvJryc.setTextColor(getResources().getColor(
                            R.color.orange_red));
                    tvLjqz.setTextColor(getResources().getColor(
                            R.color.detail_bule));
                    isjrxzyc = true;
                }
                break;
        }
    }

    private void showPopwindow(String reason) {
        // The popup is inflated fresh on each call and sized to wrap its content.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_patry_item, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background together with outside-touchable and focusable lets a touch outside or the
        // back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        mIvback = contentView.findViewById(R.id.iv_back);
        tvReason = contentView.findViewById(R.id.item_tv_reason);
        tvReason.setText(reason);

        mIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // backgroundAlpha gets 0.4 before the popup is shown and 1 in the dismiss listener, so
        // every way of closing it, whether the close icon, an outside touch or back, restores the
        // value.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(HealthManagementActivity.this, 1f);
            }
        });

    }


    /**
     * 累计确诊listt
     */
    void confirmedList() {
        // A request without parameters to the cumulative confirmed endpoint. On non-null data the
        // field is pointed at the returned list and handed to the shared adapter. This method and
        // jrxzqz both write confireList, so whichever response arrives last is what rvData shows.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.CONFIRMEDLIST, null,
                new BeanCallBack<HealthConfirmedListBean>() {
                    @Override
                    public void onSuccess(HealthConfirmedListBean bean) {
                        disDialog();
                        if (bean.getData() != null) {
                            // The old list is emptied before the field is pointed at the server's
                            // list, and setNewData then gives that list to the adapter.
                            confireList.clear();
                            confireList = bean.getData();
                            mHealthDataAdapter.setNewData(confireList);
                            mHealthDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, HealthConfirmedListBean.class);

    }

    /**
     * Matches confirmedList except that it calls the endpoint for today's confirmed entries.
     */
    void jrxzqz() {
        showDialog();
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.CONFIRMED_TODAY_LIST, null,
                new BeanCallBack<HealthConfirmedListBean>() {
                    @Override
                    public void onSuccess(HealthConfirmedListBean bean) {
                        disDialog();
                        if (bean.getData() != null) {
                            confireList.clear();
                            confireList = bean.getData();
                            mHealthDataAdapter.setNewData(confireList);
                            mHealthDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, HealthConfirmedListBean.class);
    }

    /**
     * Loads today's unusual entries into unusuList and rvUndata. It shares that field and adapter
     * with unusualList, so the later response wins.
     */
    void jrxzyc() {
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.UNUSUAL_TODAY_LIST, null,
                new BeanCallBack<HeathUnusualListBean>() {
                    @Override
                    public void onSuccess(HeathUnusualListBean bean) {
                        disDialog();
                        if (bean.getData() != null) {
                            unusuList.clear();
                            unusuList = bean.getData();
                            mHealthUnDataAdapter.setNewData(unusuList);
                            mHealthUnDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, HeathUnusualListBean.class);
    }


    /**
     * 累计异常list
     */
    void unusualList() {
        // Loads the cumulative unusual entries, replacing unusuList and the rows of the shared
        // rvUndata adapter.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.UN_USUALLIST, null,
                new BeanCallBack<HeathUnusualListBean>() {
                    @Override
                    public void onSuccess(HeathUnusualListBean bean) {
                        disDialog();
                        if (bean.getData() != null) {
                            unusuList.clear();
                            unusuList = bean.getData();
                            mHealthUnDataAdapter.setNewData(unusuList);
                            mHealthUnDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, HeathUnusualListBean.class);
    }


    /**
     * Hides both list containers and resets all four counts to the default color. The open-panel
     * flags stay as they are, so the handler above decides what a later tap does.
     */
    private void setGone() {
        llData.setVisibility(View.GONE);
        llUndata.setVisibility(View.GONE);
        tvLjyc.setTextColor(getResources().getColor(
                R.color.detail_bule));
        tvJrxz.setTextColor(getResources().getColor(
                R.color.detail_bule));
        tvJryc.setTextColor(getResources().getColor(
                R.color.detail_bule));
        tvLjqz.setTextColor(getResources().getColor(
                R.color.detail_bule));
    }
}
