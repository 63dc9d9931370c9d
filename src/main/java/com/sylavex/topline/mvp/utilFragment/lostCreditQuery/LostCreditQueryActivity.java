/*
 * Search screen for people on the dishonest list. The user picks natural-person or organization
 * mode, fills up to three fields and asks mvpPresenter to query. Results come back through
 * getLostCreditPeolpe, the LostCreditQueryView callback, which loads them into
 * LostCreditPeopleAdapter on the ListView. currentType holds the chosen mode code and is sent with
 * every query. Switching modes clears the fields and the list, then restyles the tabs and rewrites
 * the field titles and hints.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

public class LostCreditQueryActivity extends MvpActivity<LostCreditQueryPersenter> implements LostCreditQueryView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_natural)
    TextView tvNatural;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_id_title)
    TextView tvIdTitle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_id)
    EditText tvId;
    @BindView(R.id.tv_case_num)
    EditText tvCaseNum;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.bt_reboot)
    Button btReboot;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.lv_lost_credit_people)
    ListView lvLostCreditPeople;

    /**
     * Mode code sent with each query; init sets it to TYPE_NATURE and selectType sets it to
     * TYPE_NATURE or TYPE_LAW.
     */
    private String currentType;

    private LostCreditPeopleAdapter mAdapter;

    /**
     * Public and read elsewhere: LostCreditContentActivity compares a record's type with it
     * through equals.
     */
    static public String TYPE_NATURE = "09_01001-1";

    /**
     * Two codes joined by a comma, sent to the presenter as one string.
     */
    static public String TYPE_LAW = "09_01001-2,09_01001-3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lost_credit_query);
        ButterKnife.bind(this);

        init();
    }

    private void init(){

        // The screen starts in natural-person mode without calling selectType, so the first tab
        // styling and field titles come from the inflated layout.
        currentType = TYPE_NATURE;

        topview.setFinishActivity(this);

        mAdapter = new LostCreditPeopleAdapter(this, 0);
        mAdapter.initializedSetters(lvLostCreditPeople);
    }

    @Override
    protected LostCreditQueryPersenter createPresenter() {
        return new LostCreditQueryPersenter(this);
    }

    @Override
    public void getLostCreditPeolpe(GetLostCreditBean bean) {
        // A null response, null data or an empty list all count as no result: the list is emptied
        // and emptyView shows the not-found message.
        if(bean == null || bean.getData() == null || bean.getData().size() == 0){
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            emptyView.setText("未查询到失信人信息");
            lvLostCreditPeople.setEmptyView(emptyView);
        }else {
            // Only a non-empty result reaches addHolders, and notifyDataSetChanged makes the
            // ListView draw the new rows.
            mAdapter.addHolders(bean.getData(), true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_natural, R.id.tv_legal_person, R.id.bt_query, R.id.bt_reboot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_natural:
                selectType(TYPE_NATURE);
                break;
            case R.id.tv_legal_person:
                selectType(TYPE_LAW);
                break;
            case R.id.bt_query:
                queryLostCreditPeople();
                break;
            case R.id.bt_reboot:
                clear();
                break;
        }
    }

    private void queryLostCreditPeople(){
        String name = tvName.getText().toString();
        String id = tvId.getText().toString();
        String caseNum = tvCaseNum.getText().toString();

        // The concatenation is empty only when all three fields are empty; for "", "", "12" it is
        // "12" and the query goes ahead. A field holding only a space also counts as filled.
        if(TextUtils.isEmpty(name + id + caseNum)){
            CustomToast.showToast(this,"至少需要填写一项信息");
        }else {
            // The presenter gets the raw strings, including empty ones for fields left blank.
            mvpPresenter.getData(currentType, name, id, caseNum);
        }
    }

    /**
     * Resets the fields and the list but keeps currentType and the empty-view text.
     */
    private void clear(){
        tvName.setText("");
        tvId.setText("");
        tvCaseNum.setText("");

        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    private void selectType(String type){
        // Clearing first keeps results from the old mode from staying under the new mode's labels.
        clear();

        currentType = type;

        int blue = getResources().getColor(R.color.light_blue);
        int white = getResources().getColor(R.color.white);
        Drawable drawableSelect = getResources().getDrawable(R.drawable.lost_credit_select);
        Drawable drawableNoSelect = getResources().getDrawable(R.drawable.lost_credit_no_select);


        // Any type other than TYPE_NATURE gets the organization styling and labels.
        if(TYPE_NATURE.equals(type)){
            tvNatural.setTextColor(white);
            tvLegalPerson.setTextColor(blue);
            tvNatural.setBackground(drawableSelect);
            tvLegalPerson.setBackground(drawableNoSelect);

            tvNameTitle.setText("被执行人姓名");
            tvIdTitle.setText("身份证号");
            tvName.setHint("请输入被执行人姓名");
            tvId.setHint("请输入身份证号");
        }else{
            tvNatural.setTextColor(blue);
            tvLegalPerson.setTextColor(white);
            tvNatural.setBackground(drawableNoSelect);
            tvLegalPerson.setBackground(drawableSelect);

            tvNameTitle.setText("法人或组织名称");
            tvIdTitle.setText("组织机构代码");
            tvName.setHint("请输入法人或组织名称");
            tvId.setHint("请输入组织机构代码");
        }
    }
}
