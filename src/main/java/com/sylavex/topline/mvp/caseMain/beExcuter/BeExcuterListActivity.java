/*
 * Shows the parties of one enforcement case in a list and lets the user open police-assist,
 * grid-assist and reward screens from each row. onCreate reads the case identifiers and case bean
 * from the launching Intent, picks the title in initText, and asks the presenter for the party
 * list. getBeExcuterDataSuccess keeps only the parties coded "09_05036-2" and hands them to the
 * inner adapter, whose bindData wires each row's buttons. The stored "gongAn", "wanggeSc" and
 * "wanggeTb" flags, read through SpUtils, decide both the title and which row buttons appear. The
 * reward buttons, getHasDetail and an EventBus subscriber toggle the notice marks.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.CommonViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.CommonAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.GridAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.GridUserBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectAssitTypeActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.myreward.GetCooReward;
import com.sylavex.topline.mvp.caseMain.beExcuter.myreward.MyRewardActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PoliceAssistActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BeExcuterView so the presenter can hand the party list back through
 * getBeExcuterDataSuccess.
 */
public class BeExcuterListActivity extends MvpActivity<BeExcuterPersenter> implements BeExcuterView {
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.lv_be_excute)
    ListView mListView;
    @BindView(R.id.ll_reward)
    LinearLayout ll_reward;

    private String ajbs;
    private String ah;
    private List<BeExcuteBean> mBeExcuteBeanList;
    private BeExcuterAdapter mAdapter;
    /**
     * Copied onto the first kept party after loading, where 1 makes row 0 show its grid_notic
     * mark. It defaults to 0 when the extra is absent.
     */
    private int isSingle;//用来判断消息已读
    /**
     * This applies only for unit_code "3020": 1 shows the activity-level grid_notic at once, and
     * any other value leaves it to the server lookup in getHasDetail.
     */
    private int isReward;//是否有悬赏
    private String fydm;
    private String assistType;
    private GridUserBean mGridUserBean;
    private CaseDetailBean mCaseDetailBean;
    private List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();
    /**
     * Passed back in MessageOrClueEvent and to GridAssistActivity; it is 1000 when the launching
     * Intent has no "position" extra.
     */
    private int casePosition;
    @BindView(R.id.grid_notic)
    View grid_notic;
    /**
     * Title text that is also used in the empty-list message; initText may replace this default
     * before onCreate sets the title.
     */
    String topViewStr = "执行协作";
    /**
     * Built on the first click that needs the person-type choice and reused on later clicks.
     */
    MaterialDialog mDialog;
    /**
     * Shared between the grid-assist click handler and the dialog callback. Each click replaces
     * it, and the once-built dialog reads this field, so a selection launches with the row clicked
     * last.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excute_list);
        // Binding must come before any use of mTopView, mListView, ll_reward or grid_notic.
        ButterKnife.bind(this);
        // Runs before setTitle so the title reflects the stored assist flags.
        initText();
        mTopView.setTitle(topViewStr);
        mTopView.setFinishActivity(this);

        mBeExcuteBeanList = new ArrayList<>();

        //从传递过来的数据拿到案件编号
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        ah = intent.getStringExtra("ah");
        if(intent.hasExtra("fydm")){
            fydm = intent.getStringExtra("fydm");
        }
        // The case bean is read right below by getHasDetail and later by every button handler, so
        // the launching Intent is expected to carry it.
        mCaseDetailBean = intent.getParcelableExtra("bean");
        isSingle = intent.getIntExtra("isSingle", 0);
        isReward = intent.getIntExtra("isReward", 0);
        casePosition = intent.getIntExtra("position", 1000);
        assistType = intent.getStringExtra("assistType");
        //初始化适配器
        mAdapter = new BeExcuterAdapter(this, R.layout.layout_be_exect_list);
        mAdapter.initializedSetters(mListView);
        // For unit_code "3020" the reward bar is shown, and its notice is either forced on by
        // isReward == 1 or decided by the bounty-list lookup.
        if("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)){
            ll_reward.setVisibility(View.VISIBLE);
            if(isReward == 1){
                grid_notic.setVisibility(View.VISIBLE);
            }else {
                getHasDetail(mCaseDetailBean.ajbs,mCaseDetailBean.bzxrsfz);
            }
        }
        //执行协作，获取被执行人
        mvpPresenter.getBeExcuterData(ajbs, ah);
    }

    /**
     * Picks the title from three stored flags. For example, gongAn "yes" with wanggeSc and
     * wanggeTb both "no" gives 公安协助, and gongAn "no" with either grid flag "yes" gives 网格协助, or
     * 网格陪执 for unit_code "3020". Any other combination, including empty stored values, keeps 执行协作.
     */
    private void initText() {
        String gongAn = SpUtils.getString("gongAn", "");
        String wanggeSc = SpUtils.getString("wanggeSc", "");
        String wanggeTb = SpUtils.getString("wanggeTb", "");
        if (gongAn.equals("yes") && wanggeSc.equals("no") && wanggeTb.equals("no")){
            topViewStr = "公安协助";
        }else if (gongAn.equals("yes") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))){
            topViewStr = "执行协作";
        }else if (gongAn.equals("no") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))){
            topViewStr = "网格协助";
            if("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)){
                topViewStr = "网格陪执";
            }else{
                topViewStr = "网格协助";
            }
        }
    }

    @Override
    public void getBeExcuterDataSuccess(TheGetBeExcuterItemBean data) {
        // Null data, a null list and an empty list all go to the else branch, which shows the
        // empty message and hides the reward bar.
        if (data != null && data.data != null && data.data.size() != 0) {
            //过滤非被执行人数据
            for (BeExcuteBean beExcuteBean : data.data) {
                if ("09_05036-2".equals(beExcuteBean.dangshirenfalvdiwei)) {
                    mBeExcuteBeanList.add(beExcuteBean);
                }
            }
            if(mBeExcuteBeanList.size()>0){
                // The unread flag is stored on the first kept party only, so only row 0 can show
                // the row notice.
                mBeExcuteBeanList.get(0).isSingle = isSingle;
            }else {
                ll_reward.setVisibility(View.GONE);
                empty_view.setText("案件信息不全，无法发起"+topViewStr);
                mListView.setEmptyView(empty_view);
            }
            // The adapter is filled even when nothing was kept, so the ListView falls back to
            // empty_view.
            mAdapter.addHolders(mBeExcuteBeanList, true);
            mAdapter.notifyDataSetChanged();
        } else {
            empty_view.setText("案件信息不全，无法发起"+topViewStr);
            ll_reward.setVisibility(View.GONE);
            mListView.setEmptyView(empty_view);
        }
    }

    @Override
    public void getPropertyDataSuccess(ThegetPropertyItemBean data) {

    }

    /**
     * Refuses to open the bounty form only when both cbrbs and shijichengbanrenbiaoshi are empty;
     * one non-empty field is enough to continue.
     */
    @OnClick(R.id.tv_add_reward)
    void tv_add_reward(){
        if(TextUtils.isEmpty(mCaseDetailBean.cbrbs) && TextUtils.isEmpty(mCaseDetailBean.shijichengbanrenbiaoshi)){
            CustomToast.showToast("案件没有承办人，不能发起相关悬赏");
            return;
        }
        Intent intent = new Intent(BeExcuterListActivity.this,BountyInfoActivity.class);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        startActivity(intent);
    }
    /**
     * Hides the notice locally and posts MessageOrClueEvent type 5 with casePosition for other
     * subscribers. It then opens MyRewardActivity for this case's ajbs and bzxrsfz.
     */
    @OnClick(R.id.tv_look_reward)
    void tv_look_reward(){
        grid_notic.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageOrClueEvent(5,casePosition));
        Intent intent = new Intent(BeExcuterListActivity.this,MyRewardActivity.class);
        intent.putExtra("ajbs", mCaseDetailBean.ajbs);
        intent.putExtra("zjhm", mCaseDetailBean.bzxrsfz);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches the adapter. Types 3 and 4 set isSingle to 1 on
     * row 0 and redraw the list, while other types, including the 5 posted by tv_look_reward, are
     * ignored. It returns early while no party has been kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event){
        if(event.type == 3 || event.type ==4){
            if(mBeExcuteBeanList.size()<=0){
                return;
            }
            mBeExcuteBeanList.get(0).isSingle = 1;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BeExcuterPersenter createPresenter() {
        return new BeExcuterPersenter(this);
    }

    /**
     * Posts ajbs and the party's ID number to GET_BOUNTY_LIST. A response with at least one item
     * shows grid_notic, and a null response hides it. On failure the notice keeps its current
     * visibility.
     */
    private void getHasDetail(String ajbs,String zjhm) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("zjhm", zjhm);
        HttpWorkUtils.getInstance().post(Constants.GET_BOUNTY_LIST, params, new BeanCallBack<GetCooReward>() {
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }

            @Override
            public void onSuccess(GetCooReward data) {
                if(data == null || data.data.size()<=0){
                    grid_notic.setVisibility(View.GONE);
                }else {
                    grid_notic.setVisibility(View.VISIBLE);
                }
            }
        }, GetCooReward.class);
    }

    String assisistType;

    /**
     * Binds each party row and wires its buttons. It reads the activity's ah, fydm,
     * mCaseDetailBean and casePosition directly, so onCreate must have set them before rows bind.
     */
    class BeExcuterAdapter extends CommonAdapter<BeExcuteBean> {
        public BeExcuterAdapter(FragmentActivity activity, int layoutResId) {
            super(activity, layoutResId);
        }

        @Override
        protected void bindData(BeExcuteBean data, CommonViewHolder holder, int position) {
            // The identity fields are filled for every row, whatever the party's role.
            holder.setText(R.id.tv_be_excuted_name, data.getMingcheng())
                    .setText(R.id.tv_be_excuted_number, data.getZhengjianhaoma())
                    .setText(R.id.tv_be_excuted_password, data.getDsrajcxmm())
                    .setText(R.id.tv_be_excuted_adress, data.getDizhi())
                    .setText(R.id.tv_be_excuted_id_type, data.getZhengjianleixing());
            RelativeLayout lay_be_lost_credit = (RelativeLayout) holder.getView(R.id.lay_be_lost_credit);
            LinearLayout lay_be_assist = (LinearLayout) holder.getView(R.id.lay_be_assist);
            // Each branch sets visibility both ways, so a row's look never depends on what was
            // bound into its views before.
            if ("09_05036-1".equals(data.dangshirenfalvdiwei)) {//申请人
                holder.setText(R.id.tv_be_excuted_diwei, "申请人");
                lay_be_assist.setVisibility(View.GONE);
            } else if ("09_05036-2".equals(data.dangshirenfalvdiwei)) {//被执行人
                holder.setText(R.id.tv_be_excuted_diwei, "被执行人");
                lay_be_assist.setVisibility(View.VISIBLE);
                TextView new_notice = (TextView) holder.getView(R.id.new_notice);

                // A null or empty shiXinBeiZhiXingRen shows 无, removes the click listener and
                // hides new_notice.
                if (data.shiXinBeiZhiXingRen == null || data.shiXinBeiZhiXingRen.size() == 0) {
                    holder.setText(R.id.tv_be_excuted_lost_credit, "无");
                    lay_be_lost_credit.setOnClickListener(null);
                    new_notice.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_be_excuted_lost_credit, "有(点击查看)");
                    new_notice.setVisibility(View.VISIBLE);
                    lay_be_lost_credit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                //公安协助.

                TextView tv_be_excuted_polic_assist = (TextView) holder.getView(R.id.tv_be_excuted_police_assist);
                // With gongAn "yes", every bound party row also resets the screen title to 公安协助,
                // replacing the title onCreate set.
                String gongAn = SpUtils.getString("gongAn", "");
                if (gongAn.equals("yes")){
                    tv_be_excuted_polic_assist.setVisibility(View.VISIBLE);
                    mTopView.setTitle("公安协助");
                    // Opens PoliceAssistActivity with this row's party, the case number and the
                    // case bean.
                    tv_be_excuted_polic_assist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BeExcuterListActivity.this, PoliceAssistActivity.class);
                            intent.putExtra("bean",data);
                            intent.putExtra("ah",ah);
                            intent.putExtra("mCaseDetailBean",mCaseDetailBean);
                            startActivity(intent);

                        }
                    });
                }else {
                    tv_be_excuted_polic_assist.setVisibility(View.GONE);
                }

// 网格协助 or 执行协助
                TextView tv_be_excuted_grid_assist = (TextView) holder.getView(R.id.tv_be_excuted_grid_assist);//新增协助请求
                TextView tv_pujiang_grid_assist_list = (TextView) holder.getView(R.id.tv_pujiang_grid_assist_list);//已发出协助请求
                final RelativeLayout rl_grid_assist = (RelativeLayout) holder.getView(R.id.rl_grid_assist);
                String wanggeSc = SpUtils.getString("wanggeSc", "");
                String wanggeTb = SpUtils.getString("wanggeTb", "");
                // Either grid flag enables both grid buttons, and their labels use 陪执 wording for
                // unit_code "3020".
                if (wanggeSc.equals("yes") || wanggeTb.equals("yes")) {
                    tv_be_excuted_grid_assist.setVisibility(View.VISIBLE);
                    tv_pujiang_grid_assist_list.setVisibility(View.VISIBLE);
                    if (ContextApplicationLike.getUserInfo(mActivity).unit_code.equals("3020")) {
                        tv_be_excuted_grid_assist.setText("新增陪执请求");
                        tv_pujiang_grid_assist_list.setText("已发出陪执请求");
                    } else {
                        tv_be_excuted_grid_assist.setText("新增协助请求");
                        tv_pujiang_grid_assist_list.setText("已发出协助请求");
                    }

                    tv_be_excuted_grid_assist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same handler check as tv_add_reward: the request is blocked only
                            // when both fields are empty.
                            if(TextUtils.isEmpty(mCaseDetailBean.cbrbs) && TextUtils.isEmpty(mCaseDetailBean.shijichengbanrenbiaoshi)){
                                CustomToast.showToast("案件没有承办人，不能请求相关协助");
                                return;
                            }
                            // A fresh Intent goes into the shared field on each click; its target
                            // class is set only once the person type is known.
                            intent = new Intent();
                            intent.putExtra("mBeExcuteBean",data);
                            if(!TextUtils.isEmpty(fydm)){
                                intent.putExtra("fydm",fydm);
                            }
                            intent.putExtra("mCaseDetailBean",mCaseDetailBean);

                            // When both grid flags are "yes" the user chooses: 综治网格员 maps to
                            // typefrom "sc" and 其他人员 to "tb".
                            if(wanggeSc.equals("yes") && wanggeTb.equals("yes")){
                                if(mDialog == null){
                                    ArrayList<String> strings = new ArrayList<>();
                                    strings.add("综治网格员");
                                    strings.add("其他人员");
                                    mDialog = new MaterialDialog.Builder(mActivity)
                                            .title("人员类型选择")
                                            .items(strings)
                                            .itemsCallback(new MaterialDialog.ListCallback() {
                                                @Override
                                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                    if(text.equals("综治网格员")){
                                                        intent.setClass(mActivity,SelectAssitTypeActivity.class);
                                                        intent.putExtra("typefrom","sc");
                                                        startActivity(intent);
                                                    }else if(text.toString().equals("其他人员")) {
                                                        intent.setClass(mActivity,SelectAssitTypeActivity.class);
                                                        intent.putExtra("typefrom","tb");
                                                        startActivity(intent);
                                                    }
                                                }
                                            })
                                            .build();
                                }
                                // A click while the dialog is open closes it instead of opening it
                                // again.
                                if(mDialog.isShowing()){
                                    mDialog.dismiss();
                                }else {
                                    mDialog.show();
                                }
                            }else {
                                // With only one flag set, typefrom follows that flag directly and
                                // no dialog is shown.
                                if(wanggeTb.equals("yes")){
                                    intent.setClass(mActivity,SelectAssitTypeActivity.class);
                                    intent.putExtra("typefrom","tb");
                                    startActivity(intent);
                                }else if(wanggeSc.equals("yes")){
                                    intent.setClass(mActivity,SelectAssitTypeActivity.class);
                                    intent.putExtra("typefrom","sc");
                                    startActivity(intent);
                                }
                            }

                        }
                    });

                    // Opens the list of requests already sent; zjhm is read from mBeExcuteBeanList
                    // at this row's position.
                    tv_pujiang_grid_assist_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, GridAssistActivity.class);
                            intent.putExtra("bean", data);
                            intent.putExtra("ah", ah);
                            intent.putExtra("zjhm",mBeExcuteBeanList.get(position).getZhengjianhaoma());
                            intent.putExtra("mCaseDetailBean", mCaseDetailBean);
                            intent.putExtra("casePosition", casePosition);
                            startActivity(intent);
                        }
                    });
                    // This is the row's own grid_notic view, not the activity field of the same
                    // name. It shows only on row 0, and only when isSingle is 1, set at load or by
                    // a type 3 or 4 event.
                    View grid_notic = holder.getView(R.id.grid_notic);
                    if(position == 0 && data.isSingle == 1){
                        grid_notic.setVisibility(View.VISIBLE);
                    }else {
                        grid_notic.setVisibility(View.GONE);
                    }
                } else {
                    tv_be_excuted_grid_assist.setVisibility(View.GONE);
                    tv_pujiang_grid_assist_list.setVisibility(View.GONE);
                    rl_grid_assist.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void open(int position) {

        }
    }

}
