/*
 * Presenter for the dishonest-debtor search. getData shows the loading dialog and posts the four
 * criteria as form fields. On either outcome it hides the dialog, then passes the parsed
 * GetLostCreditBean or the error to the view. The view must be attached through the constructor
 * before getData runs, because showDialog is called on mvpView directly.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 失信被执行人查询：类型、名称、证件号、案号作为表单提交，结果交给界面显示。
 */
public class LostCreditQueryPersenter extends BasePresenter<LostCreditQueryView> {

    /** 查询地址（Constants 里没有这一项，按服务器的路径风格放在这里，随 HOST 变化）。 */
    static String url() {
        return Constants.HOST + "/work/lostCredit/getLostCreditPeople";
    }

    public LostCreditQueryPersenter(LostCreditQueryView view) {
        attachView(view);
    }

    /**
     * @param type    LostCreditQueryActivity.TYPE_NATURE 或 TYPE_LAW（两个代码用逗号连在一起）
     * @param name    被执行人姓名 / 法人或组织名称
     * @param id      身份证号 / 组织机构代码
     * @param caseNum 案号
     */
    public void getData(String type, String name, String id, String caseNum) {
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        // Keys match the field names of LostCreditQueryBean; null arguments go into the map as
        // null values.
        map.put("lx", type);
        map.put("bzxr", name);
        map.put("zjhm", id);
        map.put("ah", caseNum);
        HttpWorkUtils.getInstance().post(url(), map, new BeanCallBack<GetLostCreditBean>() {
            @Override
            public void onSuccess(GetLostCreditBean bean) {
                // If the view has gone by the time the response arrives, the result is dropped and
                // nothing is shown or dismissed.
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                mvpView.getLostCreditPeolpe(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                mvpView.handleError(error);
            }
        }, GetLostCreditBean.class);
    }
}
