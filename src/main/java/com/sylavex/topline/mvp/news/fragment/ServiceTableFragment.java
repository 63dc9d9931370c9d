/*
 * Builds a two-page service desk screen. The pager's page 0 is always ExecuteServiceFragment. Page
 * 1 is ContactDeskFragment when the stored dlType is "2", and ExecuteCaseFragment otherwise. Two
 * header rows switch pages and show the matching RelativeLayout marker. Page 1 opens only when
 * Constants.loginSucess is set and dlType is "0", "1" or "2"; otherwise a dimming popup offers
 * login. The title is picked in onResume from dlType and login state, and an ExecuteLoginOutEvent
 * from EventBus sends the view back to page 0. onCreateView must run first, since it binds the
 * views, reads dlType and registers for events.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.contactdesk.fragment.ContactDeskFragment;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.reception.NoScrollViewPager;
import com.sylavex.topline.mvp.reception.bean.ExecuteLoginOutEvent;
import com.sylavex.topline.mvp.reception.fragment.ExecuteCaseFragment;
import com.sylavex.topline.mvp.reception.fragment.ExecuteServiceFragment;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 服务台
public class ServiceTableFragment extends BaseFragment {
    /**
     * Takes no arguments: all setup happens in onCreateView, which reads dlType from SpUtils
     * rather than from fragment arguments.
     */
    public static ServiceTableFragment newInstance() {
        return new ServiceTableFragment();
    }
    @BindView(R.id.tv_case_tab1)
    TextView tvCaseTab1;
    @BindView(R.id.tv_case_tab2)
    TextView tvCaseTab2;
    @BindView(R.id.ll_case_me)
    LinearLayout llCaseMe;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.ll_execute)
    LinearLayout llExecute;
    @BindView(R.id.tv_case_me)
    TextView tvCaseMe;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.vp_table)
    NoScrollViewPager vpTable;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Login type read from SpUtils. It stays empty when nothing is stored, which selects the
     * ExecuteCaseFragment page and the "服务台" title.
     */
    String dlType="";
    /**
     * Pages handed to the adapter, in tab order. Because this is a field, it is cleared before
     * refilling so that a rebuilt view does not append a third and fourth page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Context mContent;
    private boolean isContactDesk = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_table_layout, container, false);
        // Kept so the popup's OK listener can start the login activity later.
        mContent=getActivity();
        ButterKnife.bind(this, view);
        // EventBus rejects a second register of the same subscriber, so this check lets
        // onCreateView run again when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            PLog.d("注册");
            EventBus.getDefault().register(this);
        }
        PLog.i("j.doe", "联络天。。。。。。。");
        dlType = SpUtils.getString("dlType", "");
        topview.setSetBackTextGONE(View.GONE);

        // Titles for the adapter; index 0 and index 1 line up with the two entries added to
        // fragments below.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("执行服务");
        tabs.add("我的案件");
        fragments.clear();
        fragments.add(ExecuteServiceFragment.newInstance());
        dlType = SpUtils.getString("dlType", "");
        // Only page 1 depends on dlType: "2" gives ContactDeskFragment, and any other value,
        // including empty, gives ExecuteCaseFragment.
        if ("2".equals(dlType)) {
            fragments.add(ContactDeskFragment.newInstance());
        } else {
            fragments.add(ExecuteCaseFragment.newInstance());
        }
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getChildFragmentManager(), tabs, fragments);
        vpTable.setAdapter(adapter);
        return view;
    }

    /**
     * Runs on every return to the screen, so the title follows later changes to
     * Constants.loginSucess. dlType, however, is still the value read when the view was created.
     */
    public void onResume() {
        super.onResume();
       if ("2".equals(dlType)&&Constants.loginSucess){
           topview.setTitle("联络台");
       }else{
           topview.setTitle("服务台");
       }
    }

    @OnClick({R.id.ll_case_me, R.id.ll_execute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_case_me:
                // Page 1 opens only when logged in with dlType "0", "1" or "2". A logged-out state
                // or an empty dlType shows the login popup and leaves the current page unchanged.
                if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType)|| "0".equals(dlType))){
                    // rlTab2 and rlTab1 are shown one at a time to mark the current page.
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                    vpTable.setCurrentItem(1);

                }else{
                    show("需使用当事人/人大代表登录，才能使用“我的案件”相关功能");
                }
                break;
            case R.id.ll_execute:
                // Page 0 needs no login check, so this branch always switches.
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                vpTable.setCurrentItem(0);
                break;
        }
    }

    /**
     * Shows a centred tip popup with the given text and an OK button. OK opens
     * NewsLoginAccoutActivity with dlType "1" and then closes the popup.
     */
    void show(String content) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_message_login_tips, null, false);
        // 创建PopopWindow对象，指定宽度和高度
        int width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        int hight = ViewGroup.LayoutParams.WRAP_CONTENT;

        PopupWindow mPop = new PopupWindow(contentView, width, hight);
        // 设置PopupWindow外部区域是否可触摸
        mPop.setBackgroundDrawable(new BitmapDrawable());//要为popWindow设置一个背景才有效
        mPop.setOutsideTouchable(true);//设置popupWindow可点击，或根据实际需要选择是否一定要设置
        mPop.setFocusable(true);//设置popupWindow获取焦点
        mPop.setTouchable(true);//设置popupWindow可触摸

        // Dims the activity to half opacity while the popup is open. The dismiss listener below
        // restores 1f whether the popup closes through OK or an outside touch.
        LawUtils.backgroundAlpha(getActivity(), 0.5f);//0.0-1.0
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        tv_content.setText(content);
        mPop.setOnDismissListener(() -> LawUtils.backgroundAlpha(getActivity(), 1f));
        tv_ok.setOnClickListener(view1 -> {
            mContent.startActivity(new Intent(mContent, NewsLoginAccoutActivity.class).putExtra("dlType", "1"));
            mPop.dismiss();
        });
        // Anchored to the decor view so the popup centres over the whole window rather than over
        // this fragment.
        mPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    // 联络台--退出登录时，重置tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTab(ExecuteLoginOutEvent event) {
        PLog.d("重置tab");
        rlTab1.setVisibility(View.VISIBLE);
        rlTab2.setVisibility(View.GONE);
        vpTable.setCurrentItem(0);
    }



}
