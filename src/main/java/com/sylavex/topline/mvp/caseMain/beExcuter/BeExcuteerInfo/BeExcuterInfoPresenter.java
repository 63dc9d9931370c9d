package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.content.Context;
import android.widget.Toast;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.utils.Constants;

import java.util.HashMap;

public class BeExcuterInfoPresenter extends BasePresenter<BeExcuterInfoContract.View> implements BeExcuterInfoContract.Presenter {


    BeExcuterInfoContract.Model mModel;
    Context mContext;
    /**
     * The view is attached at construction; the context is used only for the toasts.
     */
    public BeExcuterInfoPresenter(BeExcuterInfoContract.View view,Context context) {
        attachView(view);
        mContext=context;
        mModel= new BeExcuterInfoModel();
    }

    @Override
    public void savaPhoneNumber(final String phoneNumbers,BeExcuteBean beExcuteBeen) {
        HashMap<String, String> params = new HashMap<>();
        // shoujihaoma is the comma-joined number list. The other two values identify the party
        // record and the case.
        params.put("shoujihaoma", phoneNumbers);
        params.put("xuhaoZhixingzhutixinxi", beExcuteBeen.xuhaoZhixingzhutixinxi);
        params.put("ajbs", beExcuteBeen.anjianbiaoshi);
        mModel.savaPhoneNumber(Constants.UPDATE_PHONE_NUMBER, params,new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // The bean takes the new numbers only once they are saved, so a dismissed dialog
                // or a failed save asks again on the next back press.
                beExcuteBeen.shoujihaoma = phoneNumbers;
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                mvpView.finishActivity();
            }

            @Override
            public void onFail(Error error) {
                // A failed save shows a toast and keeps the screen open so the numbers are kept.
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
