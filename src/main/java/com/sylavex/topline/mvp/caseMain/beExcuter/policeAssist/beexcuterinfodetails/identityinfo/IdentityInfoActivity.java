/*
 * Screen showing one identity record. onCreate fills the name and ID number from intent extras and
 * asks IdentityInfoPresenter to fetch the record for the "fankuiid" extra. getIdentityInfo, the
 * View contract callback, then fills the text fields, renders the photo and lists family members.
 * The first member goes into views fixed in the layout, and each further member gets a freshly
 * inflated row appended to rootLayout.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class IdentityInfoActivity extends MvpActivity<IdentityInfoPresenter> implements IdentityInfoContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard_number)
    TextView tv_idcard_number;
    @BindView(R.id.tv_used_name)
    TextView tv_used_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_origin_address)
    TextView tv_origin_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_relation_name)
    TextView tv_relation_name;
    @BindView(R.id.tv_relation_idcard_number)
    TextView tv_relation_idcard_number;
    @BindView(R.id.tv_relation_gender)
    TextView tv_relation_gender;
    @BindView(R.id.tv_relation)
    TextView tv_relation;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    /**
     * Container that receives one inflated layout_home_member row for each family member after the
     * first.
     */
    @BindView(R.id.ll_home_member)
    LinearLayout rootLayout;
    @Override
    protected IdentityInfoPresenter createPresenter() {
        return new IdentityInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_info);
        // Must run after setContentView so that every @BindView field is found in the inflated
        // layout.
        ButterKnife.bind(this);

        mTopView.setFinishActivity(this);
        Intent intent = getIntent();
        String fankuiid = intent.getStringExtra("fankuiid");
        String name = intent.getStringExtra("name");
        String idcardNumber = intent.getStringExtra("idcard");
        // The name and ID number come only from the intent, never from the fetched record.
        tv_name.setText(name);
        tv_idcard_number.setText(idcardNumber);
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(fankuiid);
        // The id goes to the presenter both as-is and as the JSON of a BaseInfo carrying it.
        mvpPresenter.getIdentityInfo(fankuiid, new Gson().toJson(baseInfo));
    }

    @Override
    public void getIdentityInfo(FankuiShenFenXinXiBean bean) {
        // A null record leaves every field as the layout or the intent set it.
        if (bean != null) {

            tv_used_name.setText(bean.cengyongming);
            tv_birthday.setText(bean.chushengriqi);
            tv_origin_address.setText(bean.hujidizhi);
            tv_address.setText(bean.zhuzhi);


            String zhaopian = bean.zhaopian;
            // The photo step is skipped when zhaopian is null or empty. Any decoding or loading
            // exception is printed, and the rest of the record still displays.
            if (!TextUtils.isEmpty(zhaopian)) {
                try {
                    // Each call writes a new file under PathHolder.CATCH, named by
                    // Util.getNowTime() with a .jpg suffix, and Picasso then loads that file.
                    String path = PathHolder.CATCH + Util.getNowTime() + ".jpg";
                    Base64Utils.decoderBase64File(zhaopian, path);
                    File file1 = new File(path);
                    // The image is resized to the image_wid by image_size dimensions and scaled
                    // inside them without cropping. It is tagged with this activity so that
                    // requests can be paused or cancelled by that tag.
                    Picasso.with(this)
                            .load(file1)
                            .resizeDimen(R.dimen.image_wid, R.dimen.image_size)
                            .centerInside()
                            .tag(this).into(iv_photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            List<FanKuiJiaTingChengYuan> list = bean.fanKuiJiaTingChengYuan;
            // A null or empty list leaves the relation views untouched.
            if (list != null && list.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(this);
                for (int i = 0 ; i < list.size() ; i++) {
                    // Example: with three members, index 0 fills the fixed relation views, and
                    // indexes 1 and 2 each append one inflated row, giving three rows on screen.
                    if (i == 0) {
                        tv_relation_name.setText(list.get(i).xingming);
                        tv_relation_idcard_number.setText(list.get(i).shenfenxinxiId);
                        tv_relation_gender.setText(list.get(i).xingbie);
                        tv_relation.setText(list.get(i).guanxi);
                    } else {
                        LinearLayout inflate = (LinearLayout) inflater.inflate(R.layout.layout_home_member, null);
                        // These locals shadow the bound fields of the same names, so the fixed
                        // first-member views are not changed in this branch.
                        TextView tv_relation_name = (TextView) inflate.findViewById(R.id.tv_relation_name);
                        TextView tv_relation_idcard_number = (TextView) inflate.findViewById(R.id.tv_relation_idcard_number);
                        TextView tv_relation_gender = (TextView) inflate.findViewById(R.id.tv_relation_gender);
                        TextView tv_relation = (TextView) inflate.findViewById(R.id.tv_relation);

                        tv_relation_name.setText(list.get(i).xingming);
                        tv_relation_idcard_number.setText(list.get(i).shenfenxinxiId);
                        tv_relation_gender.setText(list.get(i).xingbie);
                        tv_relation.setText(list.get(i).guanxi);

                        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                        rootLayout.addView(inflate);
                    }

                }

            }
        }
    }
}
