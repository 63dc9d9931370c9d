/*
 * Lets the user choose courts and departments on one tab and people on another, then hands both
 * selections to MessageSendNoticeActivity. Earlier selections arrive as intent extras and are
 * passed to the two fragments as arguments before the pager is built. The tab strip and the
 * ViewPager drive each other through listeners, and the top bar title follows whichever page is
 * current. On commit, three court sources are flattened into one list of SelectCourtBean: the top
 * pick, the search hits and the checked nodes of the court tree. That list and the chosen people
 * are then either returned to the caller or used to start the send screen.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.LeftSelectCourtFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.RightSelectPeopleFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate must bind the views and read the extras before initFragment runs, because the fragment
 * arguments are built from the lists those steps fill.
 */
public class AddNoticeActivity extends BaseActivity {


    /**
     * Holds the ButterKnife binding created in onCreate so that onDestroy can release the view
     * references.
     */
    private Unbinder bind;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tablayout_sellect_court)
    CommonTabLayout tablayoutSellectCourt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    /**
     * Gets one entry per title in initFragment. Its order must match titleDatas and mLists,
     * because a tab index is used directly as a page index.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private LeftSelectCourtFragment leftSelectCourtFragment;
    private RightSelectPeopleFragment rightSelectPeopleFragment;
    /**
     * Pager pages in a fixed order: index 0 is the court fragment and index 1 the people fragment.
     * instantiateItem casts by that position.
     */
    ArrayList<Fragment> mLists;
    private CommissPagerAdapter mAdapter;
    private ArrayList<String> titleDatas;
    /**
     * Collects the flattened court selection during a commit click; it starts empty and is only
     * appended to.
     */
    private List<SelectCourtBean> selectCourtBeans = new ArrayList<>();
    /**
     * Replaced by the people fragment's selection on commit; it stays the empty list if that
     * fragment is null.
     */
    private List<FNameNode> fNameNodeList = new ArrayList<>();
    private List<String> mMemberSelectList = new ArrayList<>();//外层数据传进来的人
    /**
     * Courts chosen earlier, forwarded unchanged to the court fragment as its argument.
     */
    private List<SelectCourtBean> putselectCourtBeans = new ArrayList<>();//外层传进来法院
    /**
     * Set when either extra is present; on commit it decides between returning a result and
     * starting a new send screen.
     */
    private boolean isOpenMessageSendNoticeActivity;//是否是从发通知界面进行的打开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notice_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // Without this extra the field keeps its empty list, so the people fragment still receives
        // a non-null argument.
        if (getIntent().hasExtra("addNoticeUser")) {
            mMemberSelectList = getIntent().getStringArrayListExtra("addNoticeUser");
            isOpenMessageSendNoticeActivity = true;
            PLog.d("AddNoticeActivity  addNoticeUser size " + mMemberSelectList.size());
        }

        // Either extra on its own is enough to switch the screen into result mode.
        if (getIntent().hasExtra("selectCourtBeanList")) {
            isOpenMessageSendNoticeActivity = true;
            putselectCourtBeans = getIntent().getParcelableArrayListExtra("selectCourtBeanList");
        }
        // Runs only after both extras are read, since the fragment arguments copy these two lists.
        initFragment();
    }

    /**
     * Builds the tab entries, creates both fragments with their preset selections, attaches the
     * adapter and links the tabs to the pager.
     */
    private void initFragment() {
        titleDatas = new ArrayList<>();
        mLists = new ArrayList<>();
        titleDatas.add("选择法院");
        titleDatas.add("人员选择");
        // The index is copied into a final variable so that each anonymous entry returns its own
        // title: entry 0 gives the first title, entry 1 the second.
        for (int i = 0; i < titleDatas.size(); i++) {
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleDatas.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so each entry is distinguished only by its
                    // title.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // The fragment gets its arguments before it is handed to the pager, so its preset
        // selection is available when it is created.
        leftSelectCourtFragment = LeftSelectCourtFragment.newInstance();
        Bundle bundle = new Bundle();
        // The cast needs putselectCourtBeans to be an ArrayList. It is one when the field is
        // initialised here; when read from the intent, it is whatever getParcelableArrayListExtra
        // returned.
        bundle.putParcelableArrayList("selectCourtBeanList", (ArrayList<? extends Parcelable>) putselectCourtBeans);
        leftSelectCourtFragment.setArguments(bundle);
        rightSelectPeopleFragment = RightSelectPeopleFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // Same requirement for the people list: the field must hold an ArrayList for this cast to
        // succeed.
        bundle1.putStringArrayList("addNoticeUser", (ArrayList<String>) mMemberSelectList);
        rightSelectPeopleFragment.setArguments(bundle1);
        mLists.add(leftSelectCourtFragment);
        mLists.add(rightSelectPeopleFragment);
        // The adapter reads mLists and titleDatas, so both must be filled before it is set on the
        // pager.
        mAdapter = new CommissPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The tab data uses the same two-item order as the pager pages, so tab i and page i always
        // refer to the same fragment.
        tablayoutSellectCourt.setTabData(mTabEntities);
        tablayoutSellectCourt.setBackgroundColor(getResources().getColor(R.color.white));
        tablayoutSellectCourt.setIndicatorColor(getResources().getColor(R.color.tab_title));
        tablayoutSellectCourt.setTextSelectColor(getResources().getColor(R.color.tab_title));
        tablayoutSellectCourt.setTextUnselectColor(getResources().getColor(R.color.text_grey_nochoose));

        // A tab tap moves the pager to the same index and updates the title; tapping the current
        // tab again does nothing.
        tablayoutSellectCourt.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewpager.setCurrentItem(i);
                topView.setTitle(titleDatas.get(i));
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // A swipe moves the tab indicator to the new page and updates the title, so tapping and
        // swiping both leave tabs, page and title in step.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tablayoutSellectCourt.setCurrentTab(i);
                topView.setTitle(titleDatas.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Cancel just closes the screen. Commit gathers both selections, requires at least one of them
     * to be non-empty, then hands them on.
     */
    @OnClick({R.id.cancel, R.id.commit_selset_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts:
                // Court entries are added in this order: the top pick, then the search hits, then
                // the tree in depth-first order with each parent before its children.
                if (leftSelectCourtFragment != null) {//左侧传入数据里面的法院
                    // A null top pick is skipped rather than added.
                    SelectCourtBean selectCourtTop = leftSelectCourtFragment.getSelectCourtTop();
                    if (selectCourtTop != null) selectCourtBeans.add(selectCourtTop);
                    // searchData must be non-null because size() is called on it directly; an
                    // empty list simply adds nothing.
                    List<MessageSearchDataBean.DataBean.ListBean> searchData = leftSelectCourtFragment.getSearchData();//法院搜索数据 类型
                    if (searchData.size() > 0) { //搜索法院数据
                        for (MessageSearchDataBean.DataBean.ListBean listBean : searchData) {
                            SelectCourtBean searchCourtBean = new SelectCourtBean();
                            searchCourtBean.setCourtName(listBean.getName());
                            searchCourtBean.setCourtId(listBean.getCode());
                            // The type is turned into a string by concatenation, whatever type
                            // getType returns.
                            searchCourtBean.setType("" + listBean.getType());
                            selectCourtBeans.add(searchCourtBean);
                        }
                    }
                    // Each checked node whose value is a root, branch, leaf or department node
                    // becomes one SelectCourtBean with its courtId, its name and its abbreviation
                    // as type. Children are visited whether or not their parent is checked.
                    // Example: a checked root, an unchecked branch under it and a checked leaf
                    // under that branch give two beans, root first, then leaf.
                    List<STreeNode> selsetCourt = leftSelectCourtFragment.getSelectCourt();
                    PLog.d(" SRootNode name=" + selsetCourt.size());
                    // A top-level entry may be any of the four kinds, and each kind has its own
                    // branch below that knows which child kinds to expect.
                    for (STreeNode treeNode : selsetCourt) {
                        SLayoutItem value = treeNode.getValue();
                        if (value instanceof SRootNode) {
                            if (treeNode.isChecked()) {
                                SRootNode root1 = (SRootNode) value;
                                PLog.d("1 SRootNode name=" + root1.getName());
                                SelectCourtBean selectCourtBean = new SelectCourtBean();
                                selectCourtBean.setCourtId(root1.getCourtId());
                                selectCourtBean.setCourtName(root1.getName());
                                selectCourtBean.setType(root1.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean);
                            }
                            // getChildNodes must return a non-null list, since size() is called on
                            // it. Under a root, the code looks for branch, leaf or department
                            // children.
                            List<STreeNode> childNodes = treeNode.getChildNodes();
                            if (childNodes.size() > 0) {
                                for (STreeNode treeNode1 : childNodes) {
                                    SLayoutItem value1 = treeNode1.getValue();
                                    // A branch under a root may hold leaf or department children;
                                    // only the leaf path goes one level deeper, to departments.
                                    if (value1 instanceof SBranchNode) {
                                        if (treeNode1.isChecked()) {
                                            SBranchNode branchNode = (SBranchNode) value1;
                                            PLog.d("1 SBranchNode name=" + branchNode.getName());
                                            SelectCourtBean selectCourtBean = new SelectCourtBean();
                                            selectCourtBean.setCourtId(branchNode.getCourtId());
                                            selectCourtBean.setCourtName(branchNode.getName());
                                            selectCourtBean.setType(branchNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean);
                                        }
                                        // Child kinds other than leaf and department are ignored
                                        // at this depth.
                                        List<STreeNode> childNodes1 = treeNode1.getChildNodes();
                                        if (childNodes1.size() > 0) {
                                            for (STreeNode treeNode2 : childNodes1) {
                                                SLayoutItem value2 = treeNode2.getValue();
                                                // A leaf at this depth is added when checked, and
                                                // its department children are walked next.
                                                if (value2 instanceof SLeafNode) {
                                                    if (treeNode2.isChecked()) {
                                                        SLeafNode leafNode = (SLeafNode) value2;
                                                        PLog.d("1 SLeafNode name=" + leafNode.getName());
                                                        SelectCourtBean selectCourtBean = new SelectCourtBean();
                                                        selectCourtBean.setCourtId(leafNode.getCourtId());
                                                        selectCourtBean.setCourtName(leafNode.getName());
                                                        selectCourtBean.setType(leafNode.getAbbreviate());
                                                        selectCourtBeans.add(selectCourtBean);
                                                    }
                                                    // Departments are the deepest level read; nodes of
                                                    // other kinds here are skipped.
                                                    List<STreeNode> childNodes2 = treeNode2.getChildNodes();
                                                    if (childNodes2.size() > 0) {
                                                        for (STreeNode treeNode3 : childNodes2) {
                                                            SLayoutItem value3 = treeNode3.getValue();
                                                            if (value3 instanceof SDepartMentNode) {
                                                                if (treeNode3.isChecked()) {
                                                                    SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                                                    SDepartMentNode depart1 = (SDepartMentNode) value3;
                                                                    selectCourtBean1.setCourtId(depart1.getCourtId());
                                                                    // Department names get the superior name as a prefix
                                                                    // with no separator, so a superName of "X" and a
                                                                    // name of "Y" give "XY".
                                                                    selectCourtBean1.setCourtName(depart1.getSuperName() + depart1.getName());
                                                                    selectCourtBean1.setType(depart1.getAbbreviate());
                                                                    selectCourtBeans.add(selectCourtBean1);
                                                                    PLog.d("1 SDepartMentNode name=" + depart1.getSuperName() + depart1.getName());
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (value2 instanceof SDepartMentNode) {
                                                    // A department can also sit directly under a branch;
                                                    // it is handled the same way as one under a leaf.
                                                    if (treeNode2.isChecked()) {
                                                        SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                                        SDepartMentNode depart = (SDepartMentNode) value2;
                                                        selectCourtBean1.setCourtId(depart.getCourtId());
                                                        selectCourtBean1.setCourtName(depart.getSuperName() + depart.getName());
                                                        selectCourtBean1.setType(depart.getAbbreviate());
                                                        selectCourtBeans.add(selectCourtBean1);
                                                        PLog.d(" 1 SDepartMentNode name=" + depart.getSuperName() + depart.getName());
                                                    }
                                                }
                                            }
                                        }

                                    } else if (value1 instanceof SLeafNode) {
                                        // A leaf may sit directly under a root with no branch
                                        // between them. It is handled like a leaf under a branch,
                                        // and its department children are walked afterwards.
                                        SLeafNode leafNode = (SLeafNode) value1;
                                        PLog.d("1 SLeafNode name=" + leafNode.getName());
                                        if (treeNode1.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            selectCourtBean1.setCourtId(leafNode.getCourtId());
                                            selectCourtBean1.setCourtName(leafNode.getName());
                                            selectCourtBean1.setType(leafNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("1 SLeafNode name=" + leafNode.getName());
                                        }


                                        // Only department children are looked for under this leaf.
                                        List<STreeNode> childNodes1 = treeNode1.getChildNodes();
                                        if (childNodes1.size() > 0) {
                                            for (STreeNode treeNode2 : childNodes1) {
                                                SLayoutItem value2 = treeNode2.getValue();
                                                if (value2 instanceof SDepartMentNode) {
                                                    if (treeNode2.isChecked()) {
                                                        SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                                        SDepartMentNode depart1 = (SDepartMentNode) value2;
                                                        selectCourtBean1.setCourtId(depart1.getCourtId());
                                                        selectCourtBean1.setType(depart1.getAbbreviate());
                                                        selectCourtBean1.setCourtName(depart1.getSuperName() + depart1.getName());
                                                        selectCourtBeans.add(selectCourtBean1);
                                                        PLog.d("1 SDepartMentNode name=" + depart1.getName());
                                                    }
                                                }
                                            }
                                        }
                                    } else if (value1 instanceof SDepartMentNode) {
                                        // A department placed straight under a root is added when
                                        // checked; its children are not read.
                                        if (treeNode1.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SDepartMentNode depart = (SDepartMentNode) value1;
                                            selectCourtBean1.setCourtId(depart.getCourtId());
                                            selectCourtBean1.setType(depart.getAbbreviate());
                                            selectCourtBean1.setCourtName(depart.getSuperName() + depart.getName());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("1 SDepartMentNode name=" + depart.getSuperName() + depart.getName());
                                        }
                                    }
                                }
                            }

                        } else if (value instanceof SBranchNode) {
                            // A top-level branch covers trees that start below root level. Its
                            // leaf children and their departments are walked the same way as under
                            // a root.
                            if (treeNode.isChecked()) {
                                SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                SBranchNode branchNode = (SBranchNode) value;
                                selectCourtBean1.setCourtId(branchNode.getCourtId());
                                selectCourtBean1.setCourtName(branchNode.getName());
                                selectCourtBean1.setType(branchNode.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean1);
                                PLog.d("2 SBranchNode name=" + branchNode.getName());
                            }
                            // Under a top-level branch, only leaf and department children are
                            // recognised.
                            List<STreeNode> childNodes = treeNode.getChildNodes();
                            if (childNodes.size() > 0) {
                                for (STreeNode treeNode1 : childNodes) {
                                    SLayoutItem value1 = treeNode1.getValue();
                                    if (value1 instanceof SLeafNode) {
                                        if (treeNode1.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SLeafNode leafNode = (SLeafNode) value1;
                                            selectCourtBean1.setCourtId(leafNode.getCourtId());
                                            selectCourtBean1.setCourtName(leafNode.getName());
                                            selectCourtBean1.setType(leafNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("2 SLeafNode name=" + leafNode.getName());
                                        }

                                        // Departments under this leaf are the last level walked on
                                        // the branch path.
                                        List<STreeNode> childNodes1 = treeNode1.getChildNodes();
                                        if (childNodes1.size() > 0) {
                                            for (STreeNode treeNode2 : childNodes1) {
                                                SLayoutItem value2 = treeNode2.getValue();
                                                if (value2 instanceof SDepartMentNode) {
                                                    if (treeNode2.isChecked()) {
                                                        SelectCourtBean selectCourtBean2 = new SelectCourtBean();
                                                        SDepartMentNode node2 = (SDepartMentNode) value2;
                                                        selectCourtBean2.setCourtId(node2.getCourtId());
                                                        selectCourtBean2.setType(node2.getAbbreviate());
                                                        selectCourtBean2.setCourtName(node2.getSuperName() + node2.getName());
                                                        selectCourtBeans.add(selectCourtBean2);
                                                        PLog.d("2 SDepartMentNode name=" + node2.getSuperName() + node2.getName());
                                                    }
                                                }
                                            }
                                        }

                                    } else if (value1 instanceof SDepartMentNode) {
                                        if (treeNode1.isChecked()) {
                                            SelectCourtBean itemSelet = new SelectCourtBean();
                                            SDepartMentNode node1 = (SDepartMentNode) value1;
                                            itemSelet.setCourtId(node1.getCourtId());
                                            itemSelet.setType(node1.getAbbreviate());
                                            itemSelet.setCourtName(node1.getSuperName() + node1.getName());
                                            selectCourtBeans.add(itemSelet);
                                            PLog.d(" 2 SDepartMentNode name=" + node1.getSuperName() + node1.getName());
                                        }
                                    }
                                }
                            }

                        } else if (value instanceof SLeafNode) {
                            // For a top-level leaf, only its department children are examined.
                            SLeafNode leafNode = (SLeafNode) value;
                            PLog.d("3 SLeafNode name=" + leafNode.getName());
                            if (treeNode.isChecked()) {
                                SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                selectCourtBean1.setCourtId(leafNode.getCourtId());
                                selectCourtBean1.setType(leafNode.getAbbreviate());
                                selectCourtBean1.setCourtName(leafNode.getName());
                                selectCourtBeans.add(selectCourtBean1);
                                PLog.d("3 SLeafNode name=" + leafNode.getName());
                            }
                            // An empty child list skips the loop, so the leaf alone decides what
                            // is added.
                            List<STreeNode> childNodes = treeNode.getChildNodes();
                            if (childNodes.size() > 0) {
                                for (STreeNode treeNode1 : childNodes) {
                                    SLayoutItem value1 = treeNode1.getValue();
                                    if (value1 instanceof SDepartMentNode) {
                                        if (treeNode1.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SDepartMentNode node1 = (SDepartMentNode) value1;
                                            selectCourtBean1.setCourtId(node1.getCourtId());
                                            selectCourtBean1.setType(node1.getAbbreviate());
                                            selectCourtBean1.setCourtName(node1.getSuperName() + node1.getName());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("3 SDepartMentNode name=" + node1.getSuperName() + node1.getName());
                                        }

                                    }
                                }
                            }
                        } else if (value instanceof SDepartMentNode) {
                            // A top-level department is added on its own; its children, if any,
                            // are not read.
                            if (treeNode.isChecked()) {
                                SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                SDepartMentNode node1 = (SDepartMentNode) value;
                                selectCourtBean1.setCourtId(node1.getCourtId());
                                selectCourtBean1.setType(node1.getAbbreviate());
                                selectCourtBean1.setCourtName(node1.getSuperName() + node1.getName());
                                selectCourtBeans.add(selectCourtBean1);
                                PLog.d("4 SDepartMentNode name=" + node1.getSuperName() + node1.getName());
                            }
                        }
                    }
                }

                // The people selection replaces fNameNodeList outright instead of being merged
                // into it.
                if (rightSelectPeopleFragment != null) {
                    fNameNodeList = rightSelectPeopleFragment.getSelsetUers();
                }

                // Commit stays on the screen with a toast only when neither a court nor a person
                // was chosen; one of either is enough to go on.
                if (selectCourtBeans.size() == 0 && fNameNodeList.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择法院或者人员");
                    return;
                }
                // The same two extras are built for both modes, so the send screen reads one
                // format whether it is resumed with a result or newly started.
                Intent intent = new Intent(AddNoticeActivity.this, MessageSendNoticeActivity.class);
                // Both casts need ArrayList instances. selectCourtBeans is created as one here,
                // and fNameNodeList must be one as returned by the people fragment.
                intent.putExtra("selectedUser", (ArrayList<FNameNode>) fNameNodeList);
                intent.putExtra("selectCourtBeanList", (ArrayList<? extends Parcelable>) selectCourtBeans);
                // In result mode the caller receives both lists in onActivityResult with
                // RESULT_OK; otherwise a new send screen is started with the same extras.
                if (isOpenMessageSendNoticeActivity) {//是否是从发通知界面进行的打开
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    startActivity(intent);
                }
                // The picker closes in both modes once the lists have been handed on.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners so they no longer reference this
        // activity's views.
        if (bind != null) bind.unbind();
    }

    /**
     * Serves pages from mLists and titles from titleDatas; the count, titles and items all depend
     * on both lists having the same length and order.
     */
    private class CommissPagerAdapter extends FragmentPagerAdapter {
        public CommissPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, because initFragment adds exactly the two fragments to mLists.
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleDatas.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mLists.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter calls getItem only when the manager has no fragment for this
            // position, so the instance returned here can differ from the one in mLists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the manager returns the restored page, so keep that instance.
            if (position == 0) leftSelectCourtFragment = (LeftSelectCourtFragment) fragment;
            else rightSelectPeopleFragment = (RightSelectPeopleFragment) fragment;
            // The fields now point at the instance being shown, so a commit reads its selection
            // from the fragments on screen.
            return fragment;
        }
    }

}
