/*
 * Shows one vehicle-search assistance record. onCreate reads the "id" extra and asks the presenter
 * to fetch it. When a "noticeid" extra is present, it also marks that notice as read. The
 * presenter later calls getSearchCarInfoDetails, which stores the three sub-beans and lets
 * setViews fill the case, vehicle and feedback sections. Vehicle photos arrive as Base64 text, are
 * decoded into files under PathHolder.CATCH and passed to a photo strip. Feedback attachments are
 * recast as WenShuBean so the same document adapter can show them. The call button dials whatever
 * number setViews placed in tv_police_phone, so it has nothing to dial before the data arrives.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.Base.policeassist.CheliangPhotoBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentDtailsHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PolicePhotoHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BaseInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.FanKuiBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo.FanKuiCheLiangBean;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchCarInfoDetailsActivity extends MvpActivity<SearchCarInfoDetailsPresenter> implements SearchCarInfoDetailsContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_car_version)
    TextView tv_car_version;
    @BindView(R.id.tv_car_identity)
    TextView tv_car_identity;
    @BindView(R.id.tv_car_holder)
    TextView tv_car_holder;
    @BindView(R.id.tv_car_desc)
    TextView tv_car_desc;
    @BindView(R.id.tv_police_feedback_info)
    TextView tv_police_feedback_info;
    @BindView(R.id.tv_state)
    ImageView tv_state;
    @BindView(R.id.tv_police_name)
    TextView tv_police_name;
    @BindView(R.id.tv_police_phone)
    TextView tv_police_phone;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    @BindView(R.id.hv_police_image_list)
    HorizontalListView policeListView;
    @BindView(R.id.hv_car_image_list)
    HorizontalListView photoListView;
    @BindView(R.id.ll_phone_layout)
    LinearLayout ll_phone_layout;

    private DocumentDtailsHorizontalListViewAdapter mAdapter;
    private DocumentDtailsHorizontalListViewAdapter mPoliceAdapter;
    private PolicePhotoHorizontalListViewAdapter mPhotoAdapter;
    /**
     * Filled together with picPaths and always holds the same entries, so the thumbnail and the
     * full image are the same decoded file.
     */
    private List<String> picThumbnailPaths;
    private List<String> picPaths;
    /**
     * Record id taken from the launching intent; it may be null if the extra is absent.
     */
    private String baseinfoid;

    /**
     * The three beans below are replaced on every successful fetch and read only by setViews.
     */
    private BaseInfoBean mBaseInfoBean;
    private FanKuiBean mFanKuiBean;
    private FanKuiCheLiangBean mFanKuiCheLiangBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car_info_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        // The id travels as the first presenter argument, which the model sends as the "id" form
        // field; the JSON built below is the second argument.
        baseinfoid = getIntent().getStringExtra("id");
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(baseinfoid);
        Gson gson = new Gson();
        String params = gson.toJson(baseInfo);
        mvpPresenter.getSearchCarInfoDetails(baseinfoid, params);
        String noticeid = getIntent().getStringExtra("noticeid");
        // Read-marking happens only for a non-empty notice id, and its result is never reported
        // back to this screen.
        if(!android.text.TextUtils.isEmpty(noticeid))
            mvpPresenter.updateisread(noticeid);
    }

    @Override
    protected SearchCarInfoDetailsPresenter createPresenter() {
        return new SearchCarInfoDetailsPresenter(this);
    }

    /**
     * When CALL_PHONE is not yet granted, this only requests it with request code 1 and does not
     * dial on this tap.
     */
    @OnClick(R.id.iv_call_phone)
    void iv_call_phone(){
        //检查是否有打电话的权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //没有则申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        }else{
            callPhone();
        }
    }

    /**
     * Uses the displayed, trimmed text rather than the bean, so before setViews runs, or when the
     * feedback has no phone, it shows a toast instead of dialing.
     */
    void callPhone(){
        String phone = tv_police_phone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            CustomToast.showToast(this,"未查询到电话号码");
        }else{
            IntentUtils.callPhone(phone,this);
        }
    }

    /**
     * Canonicalizing both paths resolves ".." segments and links before comparing. The separator
     * is appended so a sibling such as "/a/cache2/x" is not taken as inside "/a/cache". Example:
     * base "/a/cache/" with name "../x.jpg" resolves to "/a/x.jpg", which fails the prefix test.
     * Any IOException counts as outside, so that photo is skipped.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void getSearchCarInfoDetails(SearchCarInfoDetailsBean bean) {
        // A null bean leaves every view as the layout defines it.
        if(bean != null) {
            mBaseInfoBean = bean.baseInfoBean;
            mFanKuiBean = bean.fanKuiBean;
            mFanKuiCheLiangBean = bean.cheLiangBean;
            setViews();
        }
    }
    private void setViews(){
        if(mBaseInfoBean != null) {
            tv_be_excuted.setText(mBaseInfoBean.beizhixingren);
            tv_card_id.setText(mBaseInfoBean.shenfenzhenghaoma);
            tv_address.setText(mBaseInfoBean.dengjizhuzhi);
            tv_ah.setText(mBaseInfoBean.anhao);
            tv_case_court.setText(mBaseInfoBean.chengbanfayuan);
            tv_case_director.setText(mBaseInfoBean.chengbanren);
            // Concatenating with "" turns the state into text for the comparisons. Values "0" to
            // "5" pick one of six icons; anything else leaves the image unchanged.
            String state = mBaseInfoBean.state + "";
            if ("0".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_01);
            } else if ("1".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_02);
            } else if ("2".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_03);
            } else if ("3".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_04);
            } else if ("4".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_05);
            } else if ("5".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_06);
            }
            List<WenShuBean> list = mBaseInfoBean.wenShuList;
            // The document strip is made visible only when there is at least one document.
            if(list != null && list.size() > 0){
                listView.setVisibility(android.view.View.VISIBLE);
                mAdapter = new DocumentDtailsHorizontalListViewAdapter(
                        this, this, list);
                listView.setAdapter(mAdapter);
            }
        }

        if(mFanKuiCheLiangBean != null){
            tv_car_number.setText(mFanKuiCheLiangBean.chepaihao);
            tv_car_type.setText(mFanKuiCheLiangBean.cheliangleixing);
            tv_car_version.setText(mFanKuiCheLiangBean.pinpaixinghao);
            tv_car_identity.setText(mFanKuiCheLiangBean.shibiema);
            tv_car_holder.setText(mFanKuiCheLiangBean.suoyouren);
            tv_car_desc.setText(mFanKuiCheLiangBean.miaoshu);
            List<CheliangPhotoBean> list = mFanKuiCheLiangBean.cheliangPhotoBeans;
            if(list != null && list.size() > 0){
                // Both lists are rebuilt on every call, so a repeated fetch does not append to
                // earlier photos.
                picThumbnailPaths = new ArrayList<String>();
                picPaths = new ArrayList< String>();
                for (CheliangPhotoBean bean:list) {
                    // Entries without Base64 content produce no file and no list entry.
                    if(!TextUtils.isEmpty(bean.getNeirong())){
                        // The file name is appended to PathHolder.CATCH with no separator added,
                        // so any path segments in the name are kept and are checked by the next
                        // line.
                        String imagepath = PathHolder.CATCH+bean.getMingcheng();
                        // Names that resolve outside the cache folder are dropped before anything
                        // is written.
                        if(!isInsideFolder(PathHolder.CATCH, imagepath)){
                            continue;
                        }
                        // A decoding or write failure is only logged, and that photo is left out
                        // while the rest continue.
                        try{
                            Base64Utils.decoderBase64File(bean.getNeirong(),imagepath);
                            picPaths.add(imagepath);
                            picThumbnailPaths.add(imagepath);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                // The strip is shown only if at least one photo decoded, even when the source list
                // was non-empty.
                if(picPaths.size() > 0) {
                    photoListView.setVisibility(android.view.View.VISIBLE);
                    mPhotoAdapter = new PolicePhotoHorizontalListViewAdapter(
                            SearchCarInfoDetailsActivity.this, picThumbnailPaths,
                            picPaths);
                    photoListView.setAdapter(mPhotoAdapter);
                }
            }
        }

        if(mFanKuiBean != null){
            tv_police_feedback_info.setText(mFanKuiBean.fankuixinxi);
            tv_police_name.setText(mFanKuiBean.lianxiren);
            tv_police_phone.setText(mFanKuiBean.lianxidianhua);
            // The call row becomes visible only when both the contact name and the phone are
            // non-empty.
            if(mFanKuiBean != null && !TextUtils.isEmpty(mFanKuiBean.lianxiren) && !TextUtils.isEmpty(mFanKuiBean.lianxidianhua)){
                ll_phone_layout.setVisibility(android.view.View.VISIBLE);
            }
            List<FanKuiAttrBean> list = mFanKuiBean.fanKuiAttrBeans;
            if(list != null && list.size() > 0){
                List<WenShuBean> mWenShuBeans = new ArrayList<WenShuBean>();
                // Both wenjiangeshi and mingcheng receive the attachment name fujianmingcheng, and
                // neirong carries the content, so the shared document adapter gets its format and
                // title from the same name.
                for (FanKuiAttrBean bean:list) {
                    WenShuBean wenShuBean = new WenShuBean();
                    wenShuBean.wenjiangeshi = bean.fujianmingcheng;
                    wenShuBean.neirong = bean.neirong;
                    wenShuBean.mingcheng = bean.fujianmingcheng;
                    mWenShuBeans.add(wenShuBean);
                }
                policeListView.setVisibility(android.view.View.VISIBLE);
                mPoliceAdapter = new DocumentDtailsHorizontalListViewAdapter(
                        SearchCarInfoDetailsActivity.this, this, mWenShuBeans);
                policeListView.setAdapter(mPoliceAdapter);
            }

        }
    }
}
