/*
 * Shows the vehicles attached to one feedback record. onCreate reads the fankuiid, name and idcard
 * extras from the launching Intent, fills the two header TextViews and asks CarInfoPresenter to
 * fetch the vehicle list for that id. When the presenter calls back getCarInfo, each vehicle
 * becomes its own group in the ExpandableListView. Its numbered title goes into mTitle and a
 * one-item child list into mList at the same index. The anonymous adapter reads both lists by
 * position, so they must match in length and be filled before the adapter is set. A separate
 * request, https(), loads a vehicle-type list into rows.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes itself to CarInfoPresenter in createPresenter, so the presenter's replies arrive in
 * getCarInfo and in the dialog and error methods inherited through DialogView.
 */
public class CarInfoActivity extends MvpActivity<CarInfoPresenter> implements CarInfoContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard_number)
    TextView tv_idcard_number;

    private LayoutInflater mInflater;
    /**
     * Children of group i; each inner list holds exactly one vehicle, the i-th entry of the
     * response. It stays null until the first non-empty response arrives.
     */
    private List<List<FanKuiCheLiangBean>> mList;
    /**
     * Group titles, parallel to mList by index; getGroup and getGroupView look them up by the same
     * groupPosition.
     */
    private List<String> mTitle;

    /**
     * Vehicle-type rows from https(); this stays null if that request fails or the reply has
     * iserror set.
     */
    private ArrayList<IncidentType> rows;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        Intent intent = getIntent();
        // The same id is sent to the presenter twice: raw as the first argument, and wrapped in a
        // BaseInfo and serialized with Gson as the second.
        String id = intent.getStringExtra("fankuiid");
        String name = intent.getStringExtra("name");
        String idcard = intent.getStringExtra("idcard");
        tv_name.setText(name);
        tv_idcard_number.setText(idcard);

        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(id);

        // Only starts the fetch; the result comes back later through
        // getCarInfo(CarInfoDetailsBean).
        mvpPresenter.getCarInfo(id, new Gson().toJson(baseInfo));
        https();
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected CarInfoPresenter createPresenter() {
        return new CarInfoPresenter(this);
    }

    @Override
    public void getCarInfo(CarInfoDetailsBean carInfoDetailsBean) {
        // If the bean is null, or its vehicle list is null or empty, nothing changes, so on a
        // first load the list is left with no adapter at all.
        if (carInfoDetailsBean != null) {
            List<FanKuiCheLiangBean> fanKuiCheLiangBeans = carInfoDetailsBean.fanKuiCheLiangBean;
            if (fanKuiCheLiangBeans != null && fanKuiCheLiangBeans.size() > 0) {
                // Both lists are rebuilt on every non-empty response, so a later response replaces
                // the earlier groups instead of adding to them.
                mList = new ArrayList<>();
                mTitle = new ArrayList<>();
                for (int i = 0; i < fanKuiCheLiangBeans.size(); i++) {
                    List<FanKuiCheLiangBean> list = new ArrayList<>();
                    // A title is the total count, a dash and the 1-based position, followed by the
                    // vehicle type if it is non-empty. With three vehicles, the second one typed X
                    // gives "3-2X"; with no type it gives "3-2".
                    if (!TextUtils.isEmpty(fanKuiCheLiangBeans.get(i).cheliangleixing))
                        mTitle.add(fanKuiCheLiangBeans.size() + "-" + (i + 1) + fanKuiCheLiangBeans.get(i).cheliangleixing);
                    else
                        mTitle.add(fanKuiCheLiangBeans.size() + "-" + (i + 1));
                    list.add(fanKuiCheLiangBeans.get(i));
                    mList.add(list);
                }
                // The adapter is attached only here, after both lists are filled, because its
                // counts and getters index mList and mTitle directly and would throw on null.
                expandableListView.setAdapter(adapter);
            }
        }
    }


    /**
     * Adapter over mList and mTitle. It is created along with the activity but reaches the list
     * view only through getCarInfo.
     */
    ExpandableListAdapter adapter = new ExpandableListAdapter() {
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mTitle.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are simply the positions, which is what hasStableIds reports as stable.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * 分组视图
         *
         * @param groupPosition
         * @param isExpanded
         * @param convertView
         * @param parent
         * @return
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new group row is inflated on each call; convertView is not reused.
            View groupView = mInflater.inflate(R.layout.layout_groupview_item, null);
            ImageView imageView = groupView.findViewById(R.id.iv_expandable_listview);
            TextView textView = groupView.findViewById(R.id.tv_expandable_listview);
            // Guards the title lookup when mTitle is empty; the icon below is set either way.
            if (mTitle.size() > 0) {
                textView.setText(mTitle.get(groupPosition).toString());
            }

            // The arrow follows the expanded state: the right arrow while expanded, the down arrow
            // while collapsed.
            if (isExpanded) {
                //ture is Expanded or false is not isExpanded
                imageView.setImageResource(R.drawable.icon_right_arrow);
            } else {
                imageView.setImageResource(R.drawable.icon_down_arrow);
            }
            return groupView;
        }

        /**
         * 子条目视图
         * @param groupPosition
         * @param childPosition
         * @param isLastChild
         * @param convertView
         * @param parent
         * @return
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Builds one vehicle row from the entry at (groupPosition, childPosition). Because
            // getChildrenCount returns 1 for every group, childPosition is always 0 here.
            View view = mInflater.inflate(R.layout.layout_car_info_item, null);
            TextView tvCarNumber = view.findViewById(R.id.tv_car_number);
            TextView tvCarType = view.findViewById(R.id.tv_car_type);
            TextView tvCarHolder = view.findViewById(R.id.tv_car_holder);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            TextView tvCarModel = view.findViewById(R.id.tv_car_model);
            TextView tvCarIdentity = view.findViewById(R.id.tv_car_identity);
            TextView tvCarRegisterDate = view.findViewById(R.id.tv_car_register_date);

            // Each TextView shows one string field of the vehicle bean directly; a null field
            // shows as empty text.
            tvCarNumber.setText(mList.get(groupPosition).get(childPosition).chepaihao);
            tvCarType.setText(mList.get(groupPosition).get(childPosition).cheliangleixing);
            tvCarHolder.setText(mList.get(groupPosition).get(childPosition).suoyouren);
            tvAddress.setText(mList.get(groupPosition).get(childPosition).dizhi);
            tvCarModel.setText(mList.get(groupPosition).get(childPosition).pinpaixinghao);
            tvCarIdentity.setText(mList.get(groupPosition).get(childPosition).shibiema);
            tvCarRegisterDate.setText(mList.get(groupPosition).get(childPosition).zhuceriqi);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }
    };

    //获取车辆信息类型
    void https(){
        // Posts vtype=vehicleType to Constants.GET_INCIDENT_TYPE and stores the reply's data in
        // rows only when iserror is false; onFail leaves rows unchanged.
        HashMap<String,String> params=new HashMap<>();
        params.put("vtype","vehicleType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                if (!theGetIncidentType.iserror){
                    rows=theGetIncidentType.data;
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }
}
