/*
 * Lets the user choose up to three grid workers for a case by narrowing a
 * province/city/county/town cascade of spinners and searching by text. onCreate may first look up
 * the user's own area chain at Constants.CURRENT_USER_AREA and keep its names as defaults; on
 * success or failure it then has the presenter load the province's cities. areaList fills one
 * spinner level per call and, when a default name matches, selects it and requests the next level.
 * Search and pull-up paging go through the presenter and come back in griderList, which fills the
 * result list, and tapping a result adds it to the selected grid. The confirm button passes the
 * selected workers and the joined address either to AddGridAssistActivity or back to the caller as
 * a result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddGridAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GridAreaSpinnerAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectedGriderAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.GriderSearchView;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SeachGridView so the presenter can deliver area levels to areaList and search result
 * pages to griderList.
 */
public class SeachGriderActivity extends MvpActivity<SeachGridPresenter> implements SeachGridView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    //初始化省
    private static final int INIT_GRADE = 1;
    //城市
    private static final int CITY_GRADE = 2;
    //区县
    private static final int AREA_GRADE = 3;
    //乡镇
    private static final int TOEN_GRADE = 4;
    @BindView(R.id.sp_grid_province)
    Spinner spGridProvince;
    @BindView(R.id.sp_grid_city)
    Spinner spGridCity;
    @BindView(R.id.sp_grid_area)
    Spinner spGridArea;
    @BindView(R.id.sp_grid_town)
    Spinner spGridTown;
    @BindView(R.id.search)
    GriderSearchView searchView;
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;
    private ListView mList;
    private SeacherGriderAdapter seacherGriderAdapter;
    private SelectedGriderAdapter selectedGriderAdapter;
    /**
     * One backing list per spinner level; the spinner listeners read the chosen item from these
     * lists by position, and areaList edits them before notifying the adapters built over them in
     * initGrid.
     */
    private List<GridAreaBean> provinceAreaList = new ArrayList<>();
    private List<GridAreaBean> cityAreaList = new ArrayList<>();
    private List<GridAreaBean> areaAreaList = new ArrayList<>();
    private List<GridAreaBean> townAreaList = new ArrayList<>();
    /**
     * Current search results shown by seacherGriderAdapter; page 1 replaces the contents and later
     * pages append.
     */
    private List<GriderBean> griderBeanList = new ArrayList<>();
    /**
     * Chosen grid workers, seeded from the griderBeans extra, capped at three by the list click
     * handler and sent on under the same key on confirm.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    /**
     * Last page delivered to griderList; a pull-up requests page + 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;

    @Override
    protected SeachGridPresenter createPresenter() {
        return new SeachGridPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_grid);

        // Binding has to come first, because topview and every other bound view are used right
        // below.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // fydm is the user's unit code; when it is empty the current-area lookup is skipped and
        // cities load with no default names.
        fydm = ContextApplicationLike.userInfoBean.unit_code;
        // initListview must run before initGrid: it sets provinceText and proId for the province
        // adapter and creates mList, which initGrid gives its click listener.
        initListview();
        initRefreshLayout();
        initGrid();
        if (!TextUtils.isEmpty(fydm)) {
            getGridAreaList(fydm);
        } else {
            mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
        }
    }

    /**
     * Posts the unit code to the current-area endpoint and copies the first three entry names into
     * the default province, city and county names; entries past index 2 are ignored. Whether the
     * reply has data, is empty or fails, the same presenter call then loads the cities under
     * proId, so the cascade starts either way, only without defaults.
     */
    public void getGridAreaList(String fydm) {
        HashMap<String, String> fydmMap = new HashMap<>();
        fydmMap.put("fydm", fydm);
        HttpWorkUtils.getInstance().post(Constants.CURRENT_USER_AREA, fydmMap, new BeanCallBack<GridCurrentAreaBean>() {
            @Override
            public void onSuccess(GridCurrentAreaBean gridCurrentAreaBean) {
                if (gridCurrentAreaBean != null) {
                    if (gridCurrentAreaBean.getData().size() != 0) {
                        // For a reply of three entries, index 0 names the province, 1 the city and
                        // 2 the county; with a single entry cityNomalText stays null and areaList
                        // later lists the cities without preselecting one.
                        for (int i = 0; i < gridCurrentAreaBean.getData().size(); i++) {
                            switch (i) {
                                case 0:
                                    proNomalText = gridCurrentAreaBean.getData().get(0).getName();
                                    break;
                                case 1:
                                    cityNomalText = gridCurrentAreaBean.getData().get(1).getName();
                                    break;
                                case 2:
                                    countyNomalText = gridCurrentAreaBean.getData().get(2).getName();
                                    break;
                            }
                        }
                        mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                    } else {
                        mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                    }
                } else {
                    PLog.e("==================----");
                    mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mvpPresenter.getGridAreaList(true, CITY_GRADE, proId);
            }
        }, GridCurrentAreaBean.class);
    }

    /**
     * provinceText is the first three characters of the user's areaName and is the province
     * spinner's shown choice; proId is the user's area id. Any griderBeans extra is copied into
     * the selected list.
     */
    void initListview() {
        provinceText = ContextApplicationLike.getUserInfo(this).areaName.substring(0, 3);
        proId = ContextApplicationLike.getUserInfo(this).areaId;
        ArrayList<GriderBean> griderBeans = new ArrayList<>();
        if (getIntent().hasExtra("griderBeans")) {
            // The cast expects the sender to put an ArrayList<GriderBean>, as the confirm button
            // in this class does.
            griderBeans = (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans");
        }
        selectedGriderList.addAll(griderBeans);

        mList = mPullRefreshListView.getRefreshableView();
        seacherGriderAdapter = new SeacherGriderAdapter(this, griderBeanList);
        mList.setAdapter(seacherGriderAdapter);
        searchView.setEditHintText("请输入网格员地址或姓名");
    }

    private GridAreaSpinnerAdapter provinceAdapter;
    private GridAreaSpinnerAdapter cityAdapter;
    private GridAreaSpinnerAdapter areaAdapter;
    private GridAreaSpinnerAdapter townAdapter;

    /**
     * myGrade and myAreaId decide which city areaList preselects under INIT_GRADE. The city,
     * county and town adapters get the "请选择" hint because their lists are still empty here.
     */
    private void initGrid() {
        myGrade = ContextApplicationLike.userInfoBean.grade;
        myAreaId = ContextApplicationLike.userInfoBean.unit_code;
        // 默认选择自己的省
        provinceAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, provinceAreaList, provinceText);
        spGridProvince.setAdapter(provinceAdapter);

        // 默认选择自己的市
        cityAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, cityAreaList, cityAreaList.size() == 0 ? "请选择" : "");
        spGridCity.setAdapter(cityAdapter);

        // 默认选择自己的区
        areaAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, areaAreaList, areaAreaList.size() == 0 ? "请选择" : "");
        spGridArea.setAdapter(areaAdapter);

        townAdapter = new GridAreaSpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, townAreaList, townAreaList.size() == 0 ? "请选择" : "");
        spGridTown.setAdapter(townAdapter);

        selectedGriderAdapter = new SelectedGriderAdapter(SeachGriderActivity.this, selectedGriderList);
        gdGridSelected.setAdapter(selectedGriderAdapter);

        // Picking a city records it for search and asks for its counties: CITY_GRADE + 1 is 3,
        // which areaList handles as AREA_GRADE.
        spGridCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityAreaBean = cityAreaList.get(position);
                cityText = cityAreaBean.getName();
                mvpPresenter.getGridAreaList(CITY_GRADE + 1, cityAreaBean.getAreaid());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // CITY_GRADE + 2 is 4, the TOEN_GRADE level, so the selected county's towns load next.
        spGridArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaAreaBean = areaAreaList.get(position);
                countyText = areaAreaBean.getName();

                mvpPresenter.getGridAreaList(CITY_GRADE + 2, areaAreaBean.getAreaid());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 乡镇区域
        spGridTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Towns are the last level: choosing one only records it for the search and the
                // address, with no further request.
                townAreaBean = townAreaList.get(position);
                townText = townAreaBean.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A tap adds the worker unless three are already chosen or a worker with the same id is
        // already there. The click position is one past the data index, so position 1 reads
        // griderBeanList index 0.
        mList.setOnItemClickListener((parent, view, position, id) -> {
            // size() > 2 means three are already chosen, so a fourth tap only shows a toast.
            if (selectedGriderList.size() > 2) {
                CustomToast.showToast("最多只能选择三个网格员");
                return;
            }
            for (GriderBean gridBean : selectedGriderList) {
                if (gridBean.getId().equals(griderBeanList.get(position - 1).getId())) {
                    return;
                }
            }
            selectedGriderList.add(griderBeanList.get(position - 1));
            selectedGriderAdapter.notifyDataSetChanged();

        });
    }


    /**
     * Only pulling from the bottom is enabled, for loading the next page; griderList switches the
     * mode to DISABLED once no pages remain.
     */
    private void initRefreshLayout() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //为了禁用过度滚动需要设定属性mPullRefreshListView.setPullToRefreshOverScrollEnabled(false)
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Requests the page after the one last delivered, with 30 rows and the filters
                // captured by the last search click, not the spinners' current state.
                mvpPresenter.getGridERList(page + 1, 30, seachContent ,cityId,areaId,townId);
            }
        });

    }

    /**
     * Province area id from initListview, used as the parent for the first city load.
     */
    String proId;

    /**
     * User's unit code, matched against city codes when myGrade is 2.
     */
    private String myAreaId;
    private String proNomalText;
    /**
     * Default city and county names from the current-area lookup; while null, areaList shows those
     * levels without selecting anything.
     */
    private String cityNomalText;
    private String countyNomalText;
    private int myGrade;

    /**
     * Handles one area level per call, chosen by nextLevel, and ignores a null bean. Where a
     * default name exists, CITY_GRADE and AREA_GRADE replace the list, select the match and
     * request the next level themselves, so the cascade walks from city to county to town without
     * input; otherwise they only add the entries.
     */
    @Override
    public void areaList(boolean initAreas, int nextLevel, CurrentAreaBean currentAreaBean) {
        if (currentAreaBean == null) {
            return;
        }

        switch (nextLevel) {
            // Replaces the cities with the current-area list and, on the initial load, selects the
            // user's own city, by the user's code for grade 2 or by the parent id for grade 3,
            // then requests its counties.
            case INIT_GRADE:
                if (currentAreaBean.getCurrentArea() != null) {
                    cityAdapter.clear();
                    cityAdapter.addAll(currentAreaBean.getCurrentArea());
                    cityText = currentAreaBean.getCurrentArea().get(0).getName();
                }
                if (initAreas) {
                    if (myGrade == 2 && !TextUtils.isEmpty(myAreaId)) {
                        for (int i = 0; i < cityAreaList.size(); i++) {
                            if (myAreaId.equals(cityAreaList.get(i).getCode())) {
                                spGridCity.setSelection(i);
                                cityText = cityAreaList.get(i).getName();
                                mvpPresenter.getGridAreaList(CITY_GRADE + 1, currentAreaBean.getCurrentArea().get(i - 1).getAreaid());
                            }
                        }
                    }
                    if (myGrade == 3 && !TextUtils.isEmpty(ContextApplicationLike.userInfoBean.parentId)) {
                        for (int i = 0; i < cityAreaList.size(); i++) {
                            if (ContextApplicationLike.userInfoBean.parentId.equals(cityAreaList.get(i).getCode())) {
                                spGridCity.setSelection(i);
                                cityText = cityAreaList.get(i).getName();
                                mvpPresenter.getGridAreaList(true, CITY_GRADE + 1, cityAreaList.get(i).getAreaid());
                            }
                        }
                    }
                }
                break;
            case CITY_GRADE:
                if (currentAreaBean.getChrildList() != null) {
                    List<GridAreaBean> cities = currentAreaBean.getChrildList();
                    // Without a default the cities are added to what the adapter holds; with one
                    // the list is replaced first. If cityNomalText matches entry 2 of five, the
                    // spinner moves to index 2, that city's counties are requested and return
                    // skips the break.
                    if (cityNomalText == null) {
                        cityAdapter.addAll(cities);
                    } else {
                        cityAreaList.clear();
                        cityAreaList.addAll(cities);
                        cityAdapter.notifyDataSetChanged();
                        for (int i = 0; i < cities.size(); i++) {
                            if (cityNomalText.equals(cities.get(i).getName())) {
                                spGridCity.setSelection(i);
                                cityText = cities.get(i).getName();
                                mvpPresenter.getGridAreaList(CITY_GRADE + 1, cities.get(i).getAreaid());
                                return;
                            }
                        }
                    }
                }
                break;
            case AREA_GRADE:
                if (currentAreaBean.getChrildList() != null) {
                    List<GridAreaBean> areas = currentAreaBean.getChrildList();
                    // Same pattern one level down: the matching county is selected and its towns
                    // are requested with TOEN_GRADE.
                    if (countyNomalText == null) {
                        areaAdapter.addAll(areas);
                    } else {
                        areaAreaList.clear();
                        areaAreaList.addAll(areas);
                        areaAdapter.notifyDataSetChanged();
                        for (int i = 0; i < areas.size(); i++) {
                            if (countyNomalText.equals(areas.get(i).getName())) {
                                spGridArea.setSelection(i);
                                countyText = areas.get(i).getName();
                                mvpPresenter.getGridAreaList(TOEN_GRADE, areas.get(i).getAreaid());
                                return;
                            }
                        }
                    }
                }
                break;
            case TOEN_GRADE:
                if (currentAreaBean.getChrildList() != null) {
                    List<GridAreaBean> towns = currentAreaBean.getChrildList();
                    // Towns have no default name, so they are only added and none is preselected.
                    townAdapter.addAll(towns);

                }
                break;


        }
    }


    /**
     * Receives one page of search results; the page stored here is what the next pull-up
     * increments.
     */
    @Override
    public void griderList(int page, PageSearchGrider pageSearchBean) {
        this.page = page;
        // Ends the pull-up loading indicator when this page came from a pull-up.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty or missing result stops further pull-ups. On page 1 it clears the list and the
        // empty view is shown; on later pages only a toast appears.
        if (pageSearchBean == null || pageSearchBean.list == null || pageSearchBean.list.size() == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                griderBeanList.clear();
                empty_view.setText("没有查询到网格员");
                mList.setEmptyView(empty_view);
                seacherGriderAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showToast(this, "未查询到更多失信被执行人");
            }
            return;
        }

        // Pull-up stays on only while last is greater than the page just shown: with last 3, page
        // 2 keeps it on and page 3 turns it off.
        if (pageSearchBean.last > page) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        if (page == 1) {
            griderBeanList.clear();
        }
        griderBeanList.addAll(pageSearchBean.list);
        seacherGriderAdapter.notifyDataSetChanged();

        // A fresh search scrolls back to the top of the replaced list.
        if (page == 1) {
            mList.setSelection(0);
        }


    }


    /**
     * Return just closes. Confirm packs the selected workers and the address, the province, city,
     * county and town names joined, into one bundle.
     */
    @OnClick({R.id.bt_lunch_command_return, R.id.bt_lunch_command_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_lunch_command_return:
                finish();
                break;
            case R.id.bt_lunch_command_sure:
                Intent intent = null;
                Bundle bundle = new Bundle();
                bundle.putSerializable("griderBeans", selectedGriderList);
                // The replace removes the "请选择" hint from the town part only; the other names are
                // joined as they are.
                bundle.putString("address", provinceText + cityText + countyText + townText.replace("请选择", ""));
                PLog.e("manny", provinceText + cityText + countyText + townText);
                PLog.e("manny", selectedGriderList.toString());
                // Without the original flag the result opens AddGridAssistActivity and forwards
                // remind and both case beans from this intent; with it the bundle goes back to the
                // caller as RESULT_OK.
                if (!getIntent().getBooleanExtra("original", false)) {
                    intent = new Intent(this, AddGridAssistActivity.class);
                    intent.putExtra("remind", getIntent().getStringExtra("remind"));
                    mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
                    mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
                    intent.putExtra("mBeExcuteBean", mBeExcuteBean);
                    intent.putExtra("mCaseDetailBean", mCaseDetailBean);
                    intent.putExtras(bundle);
                    intent.putExtra("address", provinceText + cityText + countyText + townText.replace("请选择", ""));
                    startActivity(intent);
                    finish();

                } else {
                    Intent ret = new Intent();
                    ret.putExtras(bundle);
                    setResult(RESULT_OK, ret);
                    finish();
                }
                break;
        }
    }

    /**
     * Names of the chosen levels, joined into the address on confirm; only townText starts as an
     * empty string.
     */
    String provinceText, cityText, countyText, townText = "";
    String seachContent;

    /**
     * Last selected area beans; iv_grider_search reads their ids as search filters.
     */
    GridAreaBean cityAreaBean;
    GridAreaBean areaAreaBean;
    GridAreaBean townAreaBean;


    /**
     * Starts a new search from page 1 with the search text and the ids of the last selected city,
     * county and town, 30 rows per page; results arrive in griderList, where page 1 replaces the
     * list.
     */
    @OnClick(R.id.iv_grider_search)
    public void iv_grider_search() {
        page = 1;

        seachContent = searchView.getEditText();
        // An id is overwritten only when its bean exists, so a level never picked keeps its
        // earlier id, null at first.
        if (cityAreaBean != null) {
            cityId = cityAreaBean.getAreaid();
        }
        if (areaAreaBean != null) {
            areaId = areaAreaBean.getAreaid();
        }
        if (townAreaBean != null) {
            townId = townAreaBean.getAreaid();
        }

        mvpPresenter.getGridERList(1, 30, seachContent, cityId, areaId, townId);
    }

    /**
     * Filter ids kept between searches so that pull-up paging reuses the same filters.
     */
    String cityId = null;
    String areaId = null;
    String townId = null;
    /**
     * Unit code read in onCreate for the current-area lookup.
     */
    String fydm = "";
}
