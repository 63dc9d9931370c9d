/*
 * Shows, for the case named by the "ajbs" and "ah" extras, a list of parties and a list of
 * property items. The presenter loads both lists on every onResume and hands them back through the
 * two success callbacks of BeExcuterView, which fill two CommonAdapter subclasses. Tapping a party
 * row opens BeExcuterInfoActivity for a result. A returned vpath is stored into the tapped row's
 * bean, and the list is rebound. Tapping a property row opens PropertyInfoActivity for a result,
 * and on return the notice view last bound by the property adapter is hidden.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.CommonViewHolder;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.CommonAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo.BeExcuterInfoActivity;
import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditContentActivity;
import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditQueryBean;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class BeExcuterActivity extends MvpActivity<BeExcuterPersenter> implements BeExcuterView {
    /**
     * Replaced wholesale by each non-empty server result. onActivityResult indexes into it with
     * mPosition.
     */
    private List<BeExcuteBean> mBeExcuteBeanList;
    private List<PropertyBean> mPropertyBeanList;
    private BeExcuterAdapter mAdapter;
    /**
     * Set by BeExcuterAdapter.open and read back in onActivityResult to find the row that started
     * the detail screen.
     */
    private int mPosition;
    /**
     * Taken from the launching intent, defaulting to 0, and passed on unchanged to the property
     * screen.
     */
    private int vposition;
    private CaseDetailBean mCaseDetailBean;
    /**
     * The two request codes tell onActivityResult which screen returned: 111 for a party row and
     * 112 for a property row.
     */
    private int CODE_UPLOAD_PHONE_SOUND = 111;
    private int CODE_LOOK_PROPERTY = 112;
    private boolean isNotif;
    private PropertyAdapter mPropertyAdapter;
    private String ajbs;
    private String ah;
    /**
     * Not bound by ButterKnife. It is assigned in PropertyAdapter.bindData, so it always holds the
     * notice view of the most recently bound property row.
     */
    TextView new_msg_notice;

    @BindView(R.id.topview)
    TopViewLayout topViewLayout;

    @BindView(R.id.lv_be_excute)
    ListView mListView;

    @BindView(R.id.lv_property)
    ListView mPropertyListView;

    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.tv_property_list)
    TextView mPropertyTv;

    @BindView(R.id.tv_ah)
    TextView ahTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excute);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it touches ahTV and the list views. onCreate keeps
     * that order.
     */
    void init(){
        Intent mintent = getIntent();
        ajbs = mintent.getStringExtra("ajbs");
        ah = mintent.getStringExtra("ah");
        mCaseDetailBean = mintent.getParcelableExtra("bean");
        vposition = mintent.getIntExtra("vposition",0);

        // A null or empty "ah" hides the label instead of showing blank text.
        if (TextUtils.isEmpty(ah)){
            ahTV.setVisibility(View.GONE);
        }else {
            ahTV.setVisibility(View.VISIBLE);
            ahTV.setText(ah);
        }

        mBeExcuteBeanList = new ArrayList<>();
        topViewLayout.setFinishActivity(this);
        // Each adapter is attached to its own ListView through initializedSetters, and each has
        // its own row layout.
        mAdapter = new BeExcuterAdapter(this, R.layout.layout_be_exect);
        mAdapter.initializedSetters(mListView);

        mPropertyBeanList = new ArrayList<>();
        mPropertyAdapter = new PropertyAdapter(this,R.layout.layout_property);
        mPropertyAdapter.initializedSetters(mPropertyListView);
    }

    /**
     * Both requests run each time the screen comes to the front, including after either detail
     * screen closes, so both lists are fetched again.
     */
    @Override
    protected void onResume() {
        mvpPresenter.getBeExcuterData(ajbs,ah);
        mvpPresenter.getPropertyData(ajbs);
        super.onResume();

    }

    @Override
    protected BeExcuterPersenter createPresenter() {
        return new BeExcuterPersenter(this);
    }

    @Override
    public void getBeExcuterDataSuccess(TheGetBeExcuterItemBean item) {
        // A null result, null data or an empty list all lead to the fixed message. ListView then
        // shows empty_view whenever its adapter has no rows.
        if(item != null && item.data != null && item.data.size() != 0){
            mBeExcuteBeanList = item.data;
            mAdapter.addHolders(mBeExcuteBeanList, true);
            mAdapter.notifyDataSetChanged();
        }else {
            empty_view.setText("未查询到查询码");
            mListView.setEmptyView(empty_view);
        }
    }

    @Override
    public void getPropertyDataSuccess(ThegetPropertyItemBean mItem) {
        // An empty property result hides only the header text. The property list itself is left as
        // it is.
        if(mItem != null && mItem.data != null && mItem.data.size() != 0){
            mPropertyAdapter.addHolders(mItem.data,true);
            mPropertyAdapter.notifyDataSetChanged();
        }else {
            mPropertyTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled detail screen changes nothing.
        if(RESULT_OK == resultCode){
            if(requestCode == CODE_UPLOAD_PHONE_SOUND){
                // For example, tapping row 2 sets mPosition to 2, so the returned vpath lands in
                // mBeExcuteBeanList.get(2) before the adapter is refilled.
                Bundle bundle = data.getExtras();
                String vpath = bundle.getString("vpath");
                mBeExcuteBeanList.get(mPosition).vpath = vpath;
                mAdapter.addHolders(mBeExcuteBeanList, true);
                mAdapter.notifyDataSetChanged();
            }else if(requestCode == CODE_LOOK_PROPERTY){
                // Hides the notice view that was bound last, as set in PropertyAdapter.bindData.
                new_msg_notice.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 执行人适配器
     */
    class BeExcuterAdapter extends CommonAdapter<BeExcuteBean> {


        public BeExcuterAdapter(FragmentActivity context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(final BeExcuteBean t, CommonViewHolder holder, int position) {
            holder.setText(R.id.tv_be_excuted_name, t.getMingcheng())
                    .setText(R.id.tv_be_excuted_number, t.getZhengjianhaoma())
                    .setText(R.id.tv_be_excuted_password, t.getDsrajcxmm())
                    .setText(R.id.tv_be_excuted_adress, t.getDizhi())
                    .setText(R.id.tv_be_excuted_id_type,t.getZhengjianleixing());
            RelativeLayout loseCreditLayout = (RelativeLayout) holder.getView(R.id.lay_be_lost_credit);
            holder.setText(R.id.tv_be_excuted_diwei,t.dangshirenfalvdiweiTxt);
            if("09_05036-1".equals(t.dangshirenfalvdiwei)){
                loseCreditLayout.setVisibility(View.GONE);
            }else if("09_05036-2".equals(t.dangshirenfalvdiwei)){
                loseCreditLayout.setVisibility(View.VISIBLE);
                TextView newNotice = (TextView) holder.getView(R.id.new_notice);
                // When there are no entries, the row shows "无" and the click listener is cleared.
                // This keeps a listener set in an earlier binding of the same view from staying
                // active.
                if(t.shiXinBeiZhiXingRen == null || t.shiXinBeiZhiXingRen.size() == 0){
                    holder.setText(R.id.tv_be_excuted_lost_credit,"无");
                    loseCreditLayout.setOnClickListener(null);
                    newNotice.setVisibility(View.GONE);
                }else {
                    holder.setText(R.id.tv_be_excuted_lost_credit,"有(点击查看)");
                    newNotice.setVisibility(View.VISIBLE);
                    loseCreditLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the first entry is opened, even when the list holds several.
                            openLostCredit(t.shiXinBeiZhiXingRen.get(0));
                        }
                    });
                }
            }else {
                loseCreditLayout.setVisibility(View.GONE);
            }

        }

        /**
         * Passes the bean as a Serializable under "bean" in a Bundle.
         */
        private void openLostCredit(LostCreditQueryBean bean) {
            Intent intent = new Intent(BeExcuterActivity.this, LostCreditContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void open(int position) {
            BeExcuteBean beExcuteBean = mDataHolders.get(position);
            mPosition = position;
            Intent intent = new Intent(BeExcuterActivity.this, BeExcuterInfoActivity.class);
            intent.putExtra("BeExcuteBean", beExcuteBean);
            intent.putExtra("position", mPosition);
            intent.putExtra("ajbs", ajbs);
            intent.putExtra("ah", ah);
            startActivityForResult(intent, CODE_UPLOAD_PHONE_SOUND);
        }
    }

    class PropertyAdapter extends CommonAdapter<PropertyBean>{

        public PropertyAdapter(FragmentActivity context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindData(PropertyBean t, CommonViewHolder holder, int position) {
            // Row labels are numbered from 1. For example, position 0 with leixing "A" shows
            // "1.A", and an empty leixing shows "1.".
            holder.setText(R.id.tv_property_name_item,(position+1) + "." + (TextUtils.isEmpty(t.leixing) ? "" : t.leixing));
            // Every bind overwrites the shared field and hides this row's notice.
            new_msg_notice = (TextView) holder.getView(R.id.new_msg_notice);
            new_msg_notice.setVisibility(View.GONE);
        }

        @Override
        public void open(int position) {
            PropertyBean propertyBean = mDataHolders.get(position);
            Intent intent = new Intent(BeExcuterActivity.this,PropertyInfoActivity.class);
            intent.putExtra("PropertyBean",propertyBean);
            intent.putExtra("ajbs", ajbs);
            intent.putExtra("position", vposition);
            startActivityForResult(intent, CODE_LOOK_PROPERTY);
        }
    }
}
