/*
 * Lets the user narrow a grider search with four cascading administrative-division spinners,
 * search griders by text, page through the results, and then pass on the chosen area, the address
 * and the preselected griders. Startup requests the starting division chain over HTTP, using
 * either an intent code or the user's unit code. Entry 0 of that reply fills the top spinner, and
 * the names of entries 1 and 2 become targets that are selected automatically as each lower level
 * loads. Each spinner selection clears and refetches the level below it, and keeps the name and id
 * lists aligned by index. Searches and page loads go through the presenter, which answers through
 * griderList; the confirm button builds the result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddSCGridAssistTypeActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GridAreaSpinnerAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectedGriderAdapter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SeachGridView so the presenter built in createPresenter can push result pages into
 * griderList. The spinner lists and selection fields below are shared by the spinner listeners,
 * the HTTP callbacks, the search click and the confirm handler.
 */
public class SeachSCGriderActivity extends MvpActivity<SeachGridPresenter> implements SeachGridView {


    @BindView(R.id.sp_grid_province)
    Spinner spGridProvince;
    @BindView(R.id.sp_grid_city)
    Spinner spGridCity;
    @BindView(R.id.sp_grid_area)
    Spinner spGridArea;
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;
    @BindView(R.id.bt_lunch_command_return)
    Button btLunchCommandReturn;
    @BindView(R.id.bt_lunch_command_sure)
    Button btLunchCommandSure;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @BindView(R.id.et_address_content)
    EditText etAddressContent;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_grid_operator_title)
    TextView tvGridOperatorTitle;

    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    private List<GridAreaBean> provinceAreaList = new ArrayList<>();
    private List<GridAreaBean> cityAreaList = new ArrayList<>();
    private List<GridAreaBean> areaAreaList = new ArrayList<>();
    private List<GridAreaBean> townAreaList = new ArrayList<>();
    private List<GriderBean> griderBeanList = new ArrayList<>();
    /**
     * Griders passed in through the griderBeans extra and copied in initListview. When confirming
     * with a result, they go back unchanged under the same key.
     */
    private ArrayList<GriderBean> selectedGriderList=new ArrayList<>();
    private GridAreaSpinnerAdapter provinceAdapter;
    private GridAreaSpinnerAdapter cityAdapter;
    private GridAreaSpinnerAdapter areaAdapter;
    private GridAreaListBean beanarea;
    private GridAreaListBean beancity;
    private GridAreaListBean beantown;
    private GridAreaSpinnerAdapter townAdapter;
    private SeacherGriderAdapter seacherGriderAdapter;
    private SelectedGriderAdapter selectedGriderAdapter;
    @BindView(R.id.lay_buuton)
    LinearLayout layBuuton;
    String proviceText;
    private CaseDetailBean mCaseDetailBean;
    private BeExcuteBean mBeExcuteBean;
    String cityText;
    String beanText;
    String townText;
    String seachContent;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private ListView mList;
    String initProvice;
    private List<String> dataList;//存放行政区划名称的数组
    String initBean;
    String intCity;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> mAreaAdapter;
    ArrayAdapter<String> mcityAdapter;
    ArrayAdapter<String> mgridtown;
    /**
     * The last chosen city, district and town as id/name pairs. The spinner listeners set them,
     * and the search click reads their ids into cityId, areaId and townId.
     */
    GridAreaBean cityAreaBean;
    GridAreaBean areaAreaBean;
    GridAreaBean townAreaBean;
    GridAreaListBean listBean;
    String fydmContext;
    private int myGrade;//当前登录用户的等级
    private String myAreaId;//当前用户所属辖区id,用来获取下属的区划

    private static final int INIT_GRADE = 1;//初始状态，没有选择市区切换
    private static final int CITY_GRADE = 2;
    private static final int AREA_GRADE = 3;
    private static final int TOEN_GRADE = 4;
    private List<GridAreaListBean> proviceAreaListOne = new ArrayList<>();//一级区划列表
    /**
     * Each name list here has an id list that is filled in the same loop iteration, so spinner
     * position n maps to the id at index n. The town spinner is shifted by one because of its hint
     * row.
     */
    private List<String> mprovinceList = new ArrayList<>();//一级区划列表
    private List<String> mareaList = new ArrayList<>();//二级区划列表
    private List<String> mcityAreaList = new ArrayList<>();//三级区划列表
    private List<String> mTownlist = new ArrayList<>();//城镇列表以及街道列表
    private List<String> mtownlistIDs = new ArrayList<>();//城镇列表以及街道列表ID
    private List<String> ids = new ArrayList<>();//id列表
    /**
     * Id of organization entry 0 from getGridAreaList. The province listener always loads cities
     * from this id, whichever row fired.
     */
    private String proviceId = "";
    private List<String> mareaListIds = new ArrayList<>();//二级区划id列表
    private List<String> mcityAreaListIds = new ArrayList<>();//三级区划id列表
    private List<String> mTownlistIds = new ArrayList<>();//城镇列表以及街道列表ID

    @BindView(R.id.sp_grid_town)
    Spinner spGridTown;
    /**
     * The page most recently reported by griderList, so pull-up asks for page + 1. A new search
     * restarts at 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Search filters. They stay null until a level has been chosen, and they keep their value
     * between searches because they are only overwritten when the matching bean exists.
     */
    String cityId = null;
    String areaId = null;
    String townId = null;
    /**
     * fydm is the division code from the intent. fydmid is overwritten by whichever spinner level
     * was selected most recently, city, district or town.
     */
    String fydm = "";
    String fydmid = "";
    /**
     * Names concatenated on confirm. It is sent only together with a non-empty fydmid.
     */
    String chooseArea = "";
    private Map<String, String> cityMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_seach_grid);
        ButterKnife.bind(this);
        // The result list stays hidden until griderList receives its first reply.
        mPullRefreshListView.setVisibility(View.GONE);
        topview.setFinishActivity(this);
        // init only starts the area request. The spinners are wired later, in initGrid, once that
        // request succeeds.
        init();
        initListview();
        initRefreshLayout();
        AppUtils.editTextViewSmooth(etAddressContent, R.id.et_address_content);
    }

    @Override
    protected SeachGridPresenter createPresenter() {
        return new SeachGridPresenter(this);
    }

    /**
     * Seeds the selected griders from the intent and binds the result adapter to griderBeanList.
     * griderList later fills that list in place, so the adapter depends on keeping this same list
     * instance.
     */
    void initListview() {
        ArrayList<GriderBean> griderBeans = new ArrayList<>();
        if (getIntent().hasExtra("griderBeans")) {
            // The empty default is replaced only when the extra is present.
            griderBeans = (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans");
        }
        selectedGriderList.addAll(griderBeans);

        mList = mPullRefreshListView.getRefreshableView();
        seacherGriderAdapter = new SeacherGriderAdapter(this, griderBeanList);
        mList.setAdapter(seacherGriderAdapter);

        searchView.setEditHintText("请输入网格员地址或姓名");
        // Each search restarts at page 1 with 30 items per page. Pull-up later reuses the same
        // text and ids, so changing the spinners without searching again does not change next-page
        // requests.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                seachContent = searchView.getEditText();
                if (cityAreaBean != null) {
                    cityId = cityAreaBean.getAreaid();
                }
                if (areaAreaBean != null) {
                    areaId = areaAreaBean.getAreaid();
                }if (townAreaBean != null) {
                    townId = townAreaBean.getAreaid();
                }
                mvpPresenter.getGridERList(1, 30, seachContent, cityId, areaId, townId);

            }
        });
    }

    /**
     * Reads the grade and unit code of the logged-in user. A non-empty fydm from the intent takes
     * priority over the unit code as the starting division.
     */
    private void init() {
        myGrade = ContextApplicationLike.userInfoBean.grade;
        myAreaId = ContextApplicationLike.userInfoBean.unit_code;
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        if (!TextUtils.isEmpty(fydm)) {
            getGridAreaList(fydm);
        } else {
            getGridAreaList(myAreaId);
        }

    }

    /**
     * Called from the area callback after the province list has its entry. Builds one ArrayAdapter
     * per level over the mutable name lists, so a later clear/add followed by notifyDataSetChanged
     * updates each spinner in place.
     */
    private void initGrid() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mprovinceList);//适配器
        spGridProvince.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mAreaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mareaList);
        spGridCity.setAdapter(mAreaAdapter);
        mAreaAdapter.notifyDataSetChanged();

        mcityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mcityAreaList);
        spGridArea.setAdapter(mcityAdapter);
        mcityAdapter.notifyDataSetChanged();

        mgridtown = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mTownlist);
        spGridTown.setPrompt("请选择");
        // The town spinner is wrapped in HintSpinnerAdapter. Its listener treats row 0 as the hint
        // and subtracts one to index mTownlist.
        spGridTown.setAdapter(new HintSpinnerAdapter(mgridtown, R.layout.hint_row_item, this));

        spGridProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cities are reloaded from proviceId whatever the position is. The lists are
                // cleared first so old cities do not mix with the new reply.
                spGridProvince.setSelection(position);
                mareaListIds.clear();
                mareaList.clear();
                getOrganizationListData(proviceId, 1);
                mAreaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spGridCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spGridCity.setSelection(position);
                // Position indexes mareaList and mareaListIds together. Picking a city records it
                // for search and confirm, then clears its districts and refetches them as type 2.
                cityText = mareaList.get(position);//城区
                fydmid = mareaListIds.get(position);
                cityAreaBean = new GridAreaBean(fydmid, cityText);
                mcityAreaListIds.clear();
                mcityAreaList.clear();
                getOrganizationListData(fydmid, 2);
                mcityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spGridArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern one level down: the towns are cleared and refetched as type 3, and
                // the district id overwrites fydmid.
                spGridArea.setSelection(position);
                beanText = mcityAreaList.get(position);
                mtownlistIDs.clear();
                mTownlist.clear();
                fydmid = mcityAreaListIds.get(position);
                areaAreaBean = new GridAreaBean(fydmid, beanText);
                getOrganizationListData(fydmid, 3);
                mgridtown.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spGridTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the hint row
                if (position > 0) {
                    // Example: picking row 3 uses index 2 in both mTownlist and mtownlistIDs.
                    // Choosing the hint row leaves the earlier town, townAreaBean and fydmid
                    // untouched.
                    spGridTown.setSelection(position);
                    townText = mTownlist.get(position - 1);
                    fydmid = mtownlistIDs.get(position - 1);
                    townAreaBean = new GridAreaBean(fydmid, townText);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Only pulling from the end is enabled, so the pull-down callback stays empty. griderList
     * switches the mode to DISABLED once no further page exists.
     */
    private void initRefreshLayout() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the loading header with the current date and time, then requests the page
                // after the last one shown, using the text and ids of the last search.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                mvpPresenter.getGridERList(page + 1, 30, seachContent, cityId, areaId, townId);
            }
        });
    }

    /**
     * This screen loads its divisions through getGridAreaList, and its body leaves this callback
     * empty.
     */
    @Override
    public void areaList(boolean isSuccess, int errno, CurrentAreaBean bean) {

    }

    /**
     * Receives one page from the presenter. Its number becomes the current page for the next
     * pull-up.
     */
    @Override
    public void griderList(int page, PageSearchGrider pageSearchGider) {
        this.page = page;
        mPullRefreshListView.setVisibility(View.VISIBLE);
        // The pull-up indicator is closed before the mode is decided, whether or not data came
        // back.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // A missing or empty page disables further loading. On page 1 the empty view shows a
        // no-result message; on later pages a toast is shown and the rows already loaded stay.
        if (pageSearchGider == null
                || pageSearchGider.list == null
                || pageSearchGider.list.size() == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                empty_view.setText("没有查询到网格员");
                mList.setEmptyView(empty_view);
            } else {
                CustomToast.showToast(this, "未查询到更多失信被执行人");
            }

        } else {
            // last is compared with the page just received. Page 2 with last 3 keeps pull-up on;
            // page 3 with last 3 turns it off.
            if (pageSearchGider.last > page) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Page 1 replaces the old rows and later pages append. The list scrolls back to the
            // top only for a fresh first page.
            if (page == 1) {
                griderBeanList.clear();
            }
            griderBeanList.addAll(pageSearchGider.list);
            seacherGriderAdapter.notifyDataSetChanged();
            if (page == 1){
                mList.setSelection(0);
            }
        }
    }

    @OnClick({R.id.bt_lunch_command_return, R.id.bt_lunch_command_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_lunch_command_return:
                finish();
                break;
            case R.id.bt_lunch_command_sure:
                // Builds chooseArea from the top level down and stops at the first empty name. For
                // example, province A, city B and district C with no town give ABC. A town equal
                // to the prompt text of the town spinner shows a toast and returns before anything
                // is sent.
                if (!TextUtils.isEmpty(proviceText)) {
                    chooseArea = proviceText;
                    if (!TextUtils.isEmpty(cityText)) {
                        chooseArea = proviceText + cityText;
                        if (!TextUtils.isEmpty(beanText)) {
                            chooseArea = proviceText + cityText + beanText;
                            if (!TextUtils.isEmpty(townText)) {
                                if (townText.equals("请选择")) {
                                    AvToast.makeText(getApplicationContext(),"请选择所在城镇或者街道");
                                    return;
                                }
                                chooseArea = proviceText + cityText + beanText + townText;
                            }
                        }


                    }
                }

                // fydmid and chooseArea are added only as a pair, and only when both are
                // non-empty. The typed address is added only when it is not empty.
                String liveArea = etAddressContent.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putSerializable("griderBeans", selectedGriderList);
                if (!TextUtils.isEmpty(fydmid) && !TextUtils.isEmpty(chooseArea)) {
                    bundle.putString("fydmid", fydmid);
                    bundle.putString("chooseArea", chooseArea);

                }
                if (!TextUtils.isEmpty(liveArea)){
                    bundle.putString("address",liveArea);
                }
                // When the caller set this boolean extra to true, the bundle, including the
                // preselected griders, goes back as the result and the screen closes. Otherwise
                // the next screen is opened.
                boolean original = getIntent().getBooleanExtra("original", false);
                if (original) {
                    Intent i = new Intent();
                    i.putExtras(bundle);
                    setResult(RESULT_OK, i);
                    finish();
                    return;
                }

                // This path copies the remind string and both parcelables from the incoming
                // intent, then adds the same area and address extras as the result path. The
                // screen then finishes, so back navigation does not return here.
                Intent i = new Intent(this, AddSCGridAssistTypeActivity.class);
                i.putExtra("remind", getIntent().getStringExtra("remind"));
                mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
                mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
                i.putExtra("mBeExcuteBean", mBeExcuteBean);
                i.putExtra("mCaseDetailBean", mCaseDetailBean);
                if (!TextUtils.isEmpty(fydmid) && !TextUtils.isEmpty(chooseArea)) {
                    i.putExtra("fydmid", fydmid);
                    i.putExtra("chooseArea", chooseArea);
                }
                if (!TextUtils.isEmpty(liveArea)) {
                    i.putExtra("address", liveArea);
                }


                startActivity(i);
                finish();

                break;
        }
    }


    /**
     * 根据行政区划编码获取到区划
     *
     * @param fydmCode
     */
    public void getGridAreaList(String fydmCode) {
        // Posts the code under the key fydm. The reply's organizations are read by position: entry
        // 0 is the top level, entries 1 and 2 give the city and district names.
        HashMap<String, String> map = new HashMap<>();
        map.put("fydm", fydmCode);
        HttpWorkUtils.getInstance().post(Constants.GETGRIDAREALIST, map, new BeanCallBack<GetGridAreaListBean>() {
            @Override
            public void onSuccess(GetGridAreaListBean bean) {
                // Entry 0 supplies the province name, id and confirm text. Entries 1 and 2 only
                // supply names that getOrganizationListData later matches to preselect the city
                // and district. The switch skips entries past index 2.
                if (bean != null) {//获取到了区划
                    if (bean.data.organizations.size() != 0) {
                        for (int i = 0; i < bean.data.organizations.size(); i++) {
                            switch (i) {
                                case 0:
                                    mprovinceList.add(bean.data.organizations.get(0).orgname);
                                    proviceId = bean.data.organizations.get(0).id;
                                    proviceText = bean.data.organizations.get(0).orgname;

                                    break;
                                case 1:
                                    intCity = bean.data.organizations.get(1).orgname;
                                    break;
                                case 2:
                                    initBean = bean.data.organizations.get(2).orgname;
                                    break;
                            }
                        }
                        // The spinners are wired only when at least one organization came back.
                        // With an empty list they get no adapters, and onFail leaves failures
                        // without any visible effect.
                        initGrid();
                    }
                    // adapter is null until initGrid has run.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetGridAreaListBean.class);
    }


    /**
     * 获取到数字代号对应区划名称
     *
     * @param id   区划id
     * @param type 区划级别
     */
    public void getOrganizationListData(String id, int type) {
        // Posts the parent id and appends each child to the lists for the given type: 1 fills
        // cities, 2 districts and 3 towns. Callers clear the target lists beforehand, so each
        // reply replaces that level.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                HttpWorkUtils.getInstance().post(Constants.GETORGANIZATIONLIST, map, new BeanCallBack<GetTownListBean>() {
                    @Override
                    public void onSuccess(GetTownListBean bean) {
                        if (bean != null) {
                            if (bean.data.size() > 0) {
                                for (int i = 0; i < bean.data.size(); i++) {
                                    switch (type) {
                                        case 1://市级
                                            mareaList.add(bean.data.get(i).orgname);
                                            mareaListIds.add(bean.data.get(i).id);
                                            // The name match is rerun after each child is added,
                                            // so the stored city name is selected as soon as its
                                            // row exists. That selection lets the city listener
                                            // record the city and load its districts, continuing
                                            // the cascade.
                                            if (!TextUtils.isEmpty(intCity)) {
                                                for (int index = 0; index < mareaList.size(); index++) {
                                                    if (intCity.equals(mareaList.get(index))) {
                                                        spGridCity.setSelection(index, true);
                                                    }
                                                }
                                            }
                                            mAreaAdapter.notifyDataSetChanged();
                                            break;
                                        case 2://区县
                                            mcityAreaList.add(bean.data.get(i).orgname);
                                            mcityAreaListIds.add(bean.data.get(i).id);
                                            // Same preselection for districts, using the name from
                                            // entry 2. This leads the district listener to load
                                            // towns.
                                            if (!TextUtils.isEmpty(initBean)) {
                                                for (int index = 0; index < mcityAreaList.size(); index++) {
                                                    if (initBean.equals(mcityAreaList.get(index))) {
                                                        spGridArea.setSelection(index, true);
                                                    }
                                                }
                                            }
                                            mcityAdapter.notifyDataSetChanged();
                                            break;
                                        case 3://城镇
                                            // Towns get no preselection; the user picks one below
                                            // the hint row.
                                            mTownlist.add(bean.data.get(i).orgname);
                                            mtownlistIDs.add(bean.data.get(i).id);
                                            mgridtown.notifyDataSetChanged();
                                            break;
                                    }

                                }
                            }
                        }
                    }

                    // On failure the target lists stay as the caller cleared them, so that spinner
                    // level shows no rows.
                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {

                    }
                }, GetTownListBean.class);

            }
        });

    }

}
