/*
 * Shows a case's feedback in two tabs, each a ReplyWaitFragment told apart only by a "type"
 * argument ("0" for the first tab, "1" for the second). Both fragments also receive the case
 * identifier read from the "ajbs" extra. Tapping the top bar's right-hand text first asks the
 * server how many submissions were made today. The add screen opens only when that count is below
 * the limit; at the limit a centred popup over a dimmed window explains why instead.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.reception.bean.AddClueNumBean;
import com.sylavex.topline.mvp.reception.fragment.ReplyWaitFragment;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tab_report)
    TabLayout tabReport;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.btnReport)
    ImageView btnReport;
    /**
     * Pages in tab order; the pager adapter pairs index i here with title i of the title list
     * built in onCreate.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Filled from the "ajbs" extra and stays null when the extra is absent. The same value goes to
     * both fragments, the daily-count query and AddReportActivity.
     */
    private String anjianbiaoshi;
    private String anhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("新增建议");
        // The right-hand menu does not open the add screen directly; it goes through the
        // server-side daily limit check in getCaseMessage.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaseMessage();
            }
        });

        Intent intent = getIntent();
        // Both extras are optional. Either field stays null when its extra is missing, and that
        // null is passed on unchanged.
        if (intent.hasExtra("ah")) {
            anhao = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            anjianbiaoshi = intent.getStringExtra("ajbs");
        }
        PLog.i("dev.log", "ajbssssss" + anjianbiaoshi);
        ArrayList<String> top = new ArrayList<>();
        top.add("待回复");
        top.add("已回复");
        ReplyWaitFragment waitFragment = new ReplyWaitFragment();
        ReplyWaitFragment fragment = new ReplyWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ajbs", anjianbiaoshi);
        bundle.putString("type", "0");
        waitFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("ajbs", anjianbiaoshi);
        bundle2.putString("type", "1");
        fragment.setArguments(bundle2);
        fragments.add(waitFragment);
        fragments.add(fragment);
        // Titles and fragments are two parallel lists, so their sizes and order must stay in step
        // when a tab is added or removed.
        CaseShanghaiPageAdapter pageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), top, fragments);
        vpContent.setAdapter(pageAdapter);
        tabReport.setupWithViewPager(vpContent);
        tabReport.setTabsFromPagerAdapter(pageAdapter);
    }

    private void getCaseMessage() {
        showDialog();
        // The identifier is appended to the query by plain concatenation, without URL encoding.
        String url = ExecuteConstants.EXREPORT_GET_TODAY_COUNT + "?anjianbiaoshi=" + anjianbiaoshi;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AddClueNumBean>() {
            @Override
            public void onSuccess(AddClueNumBean bean) {
                disDialog();
                // The add screen opens only when num and max differ. For example, num 3 and max 3
                // shows the limit popup, while num 2 and max 3 starts AddReportActivity with both
                // identifiers.
                if (bean.getData().getNum() == bean.getData().getMax()) {
                    show("您今天已经提交" + bean.getData().getMax() + "次。达到上限，请您明天再进行反馈。");
                } else {
                    Intent intent = new Intent(ReportActivity.this, AddReportActivity.class);
                    intent.putExtra("ajbs", anjianbiaoshi);
                    intent.putExtra("ah", anhao);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // On failure the progress dialog is closed and nothing else is shown to the user.
                disDialog();
            }
        }, AddClueNumBean.class);

    }

    void show(String msg) {
        //设置contentView
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popwindow_message_login_tips, null);
        // The popup is 85% of the display width, truncated to whole pixels; a 1080-pixel-wide
        // display gives 918.
        int width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        PopupWindow popupWindow = new PopupWindow(popupWindow_view, width,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set together with outside-touchable and focusable, so a tap
        // outside the popup or the back key can dismiss it as well as the OK button.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the window to half opacity while the popup is up. The dismiss listener set below
        // restores full opacity however the popup is closed.
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tv_content_tips, tvOk;
        tv_content_tips = popupWindow_view.findViewById(R.id.tv_content_tips);
        tvOk = popupWindow_view.findViewById(R.id.tv_ok);
        tv_content_tips.setText(msg);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(ReportActivity.this, 1f));
        tvOk.setOnClickListener((View.OnClickListener) v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.btnReport)
    public void onViewClicked() {
    }
}
