/*
 * Shows a case dashboard. onCreate finds the views, draws zero-valued placeholder charts and asks
 * the presenter for data. The presenter answers through getDateSuccess or getDateFail, and a
 * success keeps the bean in dateBean. loadReceiveSave then renders every section from dateBean,
 * and the methods it chains fill the rest. The year/month button flips isYear and re-renders from
 * the stored dateBean without a new request. The table button asks the presenter for a file name,
 * and getTable passes it to loadTable, which downloads the file into a local folder with a
 * progress dialog and then opens it.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.ChartManager;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.histogram.CircleView;
import com.sylavex.topline.view.ScrollListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for TakeManagePersenter, which calls back into getDateSuccess, getDateFail and
 * getTable. It is also the click listener for the year/month image button and the table text view.
 */
public class TakeManageActivity extends MvpActivity<TakeManagePersenter> implements TakeManageView, View.OnClickListener {

    /**
     * Category labels in the same order as the three values loadReceiveSave pushes per series:
     * sasCount, jasCount, then casCount.
     */
    public static final String[] RECEIVE_FINISH_SAVE = {"收案", "结案", "存案"};
    /**
     * Six labels, but both effect-chart builders skip index length - 2 (index 4 of 6), leaving
     * five categories for the five values per series in loadEffect.
     */
    public static final String[] EFFECT_X_ARR = {"执行到位率", "执行结案率", "执行标的清偿率", "初执标的清偿率", "案均执行清偿率", "实际执行率"};
    public static final int[] EFFECT_COLOR_ARR = {Color.parseColor("#af2925"), Color.parseColor("#e26c67")};
    /**
     * Null until the first getDateSuccess with data. loadReceiveSave and the three renderers it
     * calls all read it, inside loadReceiveSave's try block.
     */
    private TakeManageBean dateBean;//数据
    private PieChart finishRatePieChart;
    /**
     * True selects yearData against prevYearData, and false selects monthData against
     * prevYearMonthData. It starts as the year view and is flipped only by the ib_main_fragment
     * button.
     */
    private boolean isYear = true;
    /**
     * Built lazily by showUpdateDialog and kept for reuse across downloads.
     */
    private MaterialDialog mUpdateDialog;

    private BarChart mBarChart;
    private BarChart mReceiveSaveChart;
    private ScrollListView moitorLV;

    private TopViewLayout topViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_manage);
        init();
        // init has to run first, because the callbacks write into the views and the adapter it
        // creates.
        mvpPresenter.getData();
    }

    ///初始化布局
    void init() {
        mIvReceiveRate = (ImageView) findViewById(R.id.iv_receive_rate);
        mIvFinishRate = (ImageView) findViewById(R.id.iv_finish_rate);
        mIvSaveRate = (ImageView) findViewById(R.id.iv_save_rate);
        receiveRateTV = (TextView) findViewById(R.id.tv_receive_rate);//率 收案
        tabelTV = (TextView) findViewById(R.id.tv_teble);
        // Clicking this text view routes through onClick to mvpPresenter.getTable.
        tabelTV.setOnClickListener(this);
        finishRateTV = (TextView) findViewById(R.id.tv_finish_rate);//率 结案
        saveRateTV = (TextView) findViewById(R.id.tv_save_rate);//率 存案
        noCreditNumTV = (TextView) findViewById(R.id.tv_no_credit_num);//失信
        punishNumTV = (TextView) findViewById(R.id.tv_punish_num);//惩戒
        timeDepartureTV = (TextView) findViewById(R.id.tv_departure_time);//时间偏离
        behaviorDepartureTV = (TextView) findViewById(R.id.tv_departure_behavior);//行为偏离
        resultDepartureTV = (TextView) findViewById(R.id.tv_departure_result);//结果偏离

        //顶部条
        topViewLayout = findViewById(R.id.tl_current_line);
        //让toplayout执行相应的方法
        topViewLayout.setFinishActivity(this);

        //初始化图表
        mBarChart = (BarChart) findViewById(R.id.barchart);
        mReceiveSaveChart = (BarChart) findViewById(R.id.barchart_receive_save);
        finishRatePieChart = (PieChart) findViewById(R.id.piechart_finish_case_rate);
        // Called after the three chart views are found, so they show empty axes until real data
        // arrives.
        initChart();

        //监控列表
        moitorLV = (ScrollListView) findViewById(R.id.lv_monitor);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The adapter holds this same list instance, so cridetPunishandMonitor clears and refills
        // it in place rather than replacing it.
        monitorItemBeanList = new ArrayList<>();
        monotorListAdapter = new MonotorListAdapter(this, monitorItemBeanList);
        moitorLV.setAdapter(monotorListAdapter);

        yjnCV = (CircleView) findViewById(R.id.cv_yjn);
        yffCV = (CircleView) findViewById(R.id.cv_yff);
        yeCV = (CircleView) findViewById(R.id.cv_ye);
        yhckCV = (TextView) findViewById(R.id.tv_yhck);
        xjCV = (TextView) findViewById(R.id.tv_xj);
        clCV = (TextView) findViewById(R.id.tv_cl);
        fcCV = (TextView) findViewById(R.id.tv_fc);
        gqCV = (TextView) findViewById(R.id.tv_gq);
        wccCV = (TextView) findViewById(R.id.tv_wcc);

        ymIB = (ImageButton) findViewById(R.id.ib_main_fragment);
        // Shares onClick with tabelTV; onClick tells the two apart by view id.
        ymIB.setOnClickListener(this);
    }

    /**
     * Draws placeholders only. Every bar is 0.0f with empty hints, and the pie gets a fixed 70/30
     * split with blank labels.
     */
    private void initChart() {
        //图表
        List xValueList = new ArrayList();
        List dataList = new ArrayList();
        List data2List = new ArrayList();
        for (int i = 0; i < EFFECT_X_ARR.length; i++) {
            // Drops the second-to-last label so the category count matches the five values per
            // series that loadEffect supplies.
            if (i == EFFECT_X_ARR.length - 2) {
                continue;
            }
            xValueList.add(EFFECT_X_ARR[i]);
            dataList.add(0.0f);
            data2List.add(0.0f);

        }
        mBarChart.clear();
        ChartManager.setTwoBarChart(mBarChart, xValueList, dataList, data2List, "", "");

        List xValueList2 = new ArrayList();
        List dataList2 = new ArrayList();
        List data2List2 = new ArrayList();
        for (int i = 0; i < RECEIVE_FINISH_SAVE.length; i++) {
            xValueList2.add(RECEIVE_FINISH_SAVE[i]);
            dataList2.add(0.0f);
            data2List2.add(0.0f);

        }
        mReceiveSaveChart.clear();
        ChartManager.setTwoBarChart(mReceiveSaveChart, xValueList2, dataList2, data2List2, "", "");

        //结案率
        Map finishMap = new LinkedHashMap();
        // The two keys are different blank strings, so the LinkedHashMap keeps both slices instead
        // of overwriting one.
        finishMap.put("", 70f);
        finishMap.put(" ", 30f);
        finishRatePieChart.clear();
        ChartManager.setPieChart(finishRatePieChart, finishMap, "", false);

    }

    @Override
    protected TakeManagePersenter createPresenter() {
        return new TakeManagePersenter(this);
    }

    @Override
    public void getDateFail(final String msg) {
        // Posts to the UI thread before touching the dialog and the toast, and disDialog closes
        // any dialog opened by showDialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                CustomToast.showToast(TakeManageActivity.this, msg);
            }
        });
    }

    @Override
    public void getDateSuccess(GetTakeManageBean bean) {

        // On a null bean or null data, only a toast is shown, and dateBean keeps whatever it held
        // before.
        if (bean != null && bean.data != null) {
            dateBean = bean.data;

            loadReceiveSave();
        } else {
            CustomToast.showToast(this, "未查询到案件");
        }
    }


    /**
     * Computes a percentage change for three counts against the comparison period, sets texts and
     * arrows, rebuilds the bar chart and pie, then chains the other renderers. Everything sits in
     * one try, so an exception stops all rendering after it and is only printed.
     */
    private void loadReceiveSave() {
        try {

            float receiveRate = 0;
            float finishRate = 0;
            float saveRate = 0;
            if (isYear) {
                // Rule for each rate: equal counts give 0; a zero previous count with a changed
                // current count gives 100, which avoids dividing by zero; otherwise the rate is
                // (current - previous) * 100 / previous. Example: 120 against 100 gives 20, and 80
                // against 100 gives -20.
                if (dateBean.shoujiecun.yearData.sasCount - dateBean.shoujiecun.prevYearData.sasCount == 0) {
                    receiveRate = 0;
                } else if (dateBean.shoujiecun.prevYearData.sasCount == 0) {
                    receiveRate = 100;
                } else {
                    receiveRate = (dateBean.shoujiecun.yearData.sasCount - dateBean.shoujiecun.prevYearData.sasCount) * 100.0f / dateBean.shoujiecun.prevYearData.sasCount;

                }
                if (dateBean.shoujiecun.yearData.jasCount - dateBean.shoujiecun.prevYearData.jasCount == 0) {
                    finishRate = 0;
                } else if (dateBean.shoujiecun.prevYearData.jasCount == 0) {
                    finishRate = 100;
                } else {
                    finishRate = (dateBean.shoujiecun.yearData.jasCount - dateBean.shoujiecun.prevYearData.jasCount) * 100.0f / dateBean.shoujiecun.prevYearData.jasCount;

                }
                if (dateBean.shoujiecun.yearData.casCount - dateBean.shoujiecun.prevYearData.casCount == 0) {
                    saveRate = 0;
                } else if (dateBean.shoujiecun.prevYearData.casCount == 0) {
                    saveRate = 100;
                } else {
                    saveRate = (dateBean.shoujiecun.yearData.casCount - dateBean.shoujiecun.prevYearData.casCount) * 100.0f / dateBean.shoujiecun.prevYearData.casCount;

                }
            } else {

                // The same three-case rule as the year branch, comparing monthData with
                // prevYearMonthData.
                if (dateBean.shoujiecun.monthData.sasCount - dateBean.shoujiecun.prevYearMonthData.sasCount == 0) {
                    receiveRate = 0;
                } else if (dateBean.shoujiecun.prevYearMonthData.sasCount == 0) {
                    receiveRate = 100;
                } else {
                    receiveRate = (dateBean.shoujiecun.monthData.sasCount - dateBean.shoujiecun.prevYearMonthData.sasCount) * 100.0f / dateBean.shoujiecun.prevYearMonthData.sasCount;

                }
                if (dateBean.shoujiecun.monthData.jasCount - dateBean.shoujiecun.prevYearMonthData.jasCount == 0) {
                    finishRate = 0;
                } else if (dateBean.shoujiecun.prevYearMonthData.jasCount == 0) {
                    finishRate = 100;
                } else {
                    finishRate = (dateBean.shoujiecun.monthData.jasCount - dateBean.shoujiecun.prevYearMonthData.jasCount) * 100.0f / dateBean.shoujiecun.prevYearMonthData.jasCount;

                }
                if (dateBean.shoujiecun.monthData.casCount - dateBean.shoujiecun.prevYearMonthData.casCount == 0) {
                    saveRate = 0;
                } else if (dateBean.shoujiecun.prevYearMonthData.casCount == 0) {
                    saveRate = 100;
                } else {
                    saveRate = (dateBean.shoujiecun.monthData.casCount - dateBean.shoujiecun.prevYearMonthData.casCount) * 100.0f / dateBean.shoujiecun.prevYearMonthData.casCount;

                }
            }
            // The (int) cast truncates toward zero, so 33.7 shows as "33%" and -12.7 as "-12%".
            receiveRateTV.setText("收案：" + ((int) receiveRate) + "%");
            finishRateTV.setText("结案：" + ((int) finishRate) + "%");
            saveRateTV.setText("存案：" + ((int) saveRate) + "%");
            // The arrow is chosen from the untruncated rate, so a rate of 0.4 shows "0%" with an
            // up arrow.
            if (receiveRate > 0) {
                mIvReceiveRate.setImageResource(R.drawable.arrows_up1);
            } else if (receiveRate == 0) {
                mIvReceiveRate.setImageResource(R.drawable.arrows_hor1);
            } else {
                mIvReceiveRate.setImageResource(R.drawable.arrows_down1);
            }
            if (finishRate > 0) {
                mIvFinishRate.setImageResource(R.drawable.arrows_up1);
            } else if (finishRate == 0) {
                mIvFinishRate.setImageResource(R.drawable.arrows_hor1);
            } else {
                mIvFinishRate.setImageResource(R.drawable.arrows_down1);
            }
            if (saveRate > 0) {
                mIvSaveRate.setImageResource(R.drawable.arrows_up1);
            } else if (saveRate == 0) {
                mIvSaveRate.setImageResource(R.drawable.arrows_hor1);
            } else {
                mIvSaveRate.setImageResource(R.drawable.arrows_down1);
            }

            //charts
            List values = new ArrayList();
            List values2 = new ArrayList();
            String yearHint1 = "";
            String yearHint2 = "";
            if (isYear) {

                // Adding 0.0f turns each count into a float entry for the chart lists.
                values.add(dateBean.shoujiecun.yearData.sasCount + 0.0f);
                values.add(dateBean.shoujiecun.yearData.jasCount + 0.0f);
                values.add(dateBean.shoujiecun.yearData.casCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearData.sasCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearData.jasCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearData.casCount + 0.0f);
                yearHint1 = "当年";
                yearHint2 = "上年  单位：件";
            } else {
                values.add(dateBean.shoujiecun.monthData.sasCount + 0.0f);
                values.add(dateBean.shoujiecun.monthData.jasCount + 0.0f);
                values.add(dateBean.shoujiecun.monthData.casCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearMonthData.sasCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearMonthData.jasCount + 0.0f);
                values2.add(dateBean.shoujiecun.prevYearMonthData.casCount + 0.0f);

                yearHint1 = "当月";
                yearHint2 = "上月  单位：件";
            }

            List xValueList2 = new ArrayList();
            for (int i = 0; i < RECEIVE_FINISH_SAVE.length; i++) {
                xValueList2.add(RECEIVE_FINISH_SAVE[i]);
            }
            mReceiveSaveChart.clear();
            // The colours are set right before the chart is rebuilt, as loadEffect also does.
            ChartManager.setTwoBarChartColor(getResources().getColor(R.color.bar_color), getResources().getColor(R.color.bar2_color));
            ChartManager.setTwoBarChart(mReceiveSaveChart, xValueList2, values, values2, yearHint1, yearHint2);
            //结案率
            Map finishMap = new LinkedHashMap();
            finishMap.clear();
            String jieanlvTitle = "";
            if (isYear) {
                // jal is scaled by 100, and the second slice is its complement, so the two slices
                // total 100. For example, jal 0.85 gives 85 and 15.
                finishMap.put("结案", dateBean.shoujiecun.yearData.jal*100);
                finishMap.put("未结", 100 - dateBean.shoujiecun.yearData.jal*100);
                jieanlvTitle = "年结案率";
            } else {
                finishMap.put("结案", dateBean.shoujiecun.monthData.jal*100);
                finishMap.put("未结", 100 - dateBean.shoujiecun.monthData.jal*100);
                jieanlvTitle = "月结案率";
                finishRat = (int) (dateBean.shoujiecun.monthData.jal*100);
            }
            finishRatePieChart.clear();
            ChartManager.setPieChart(finishRatePieChart, finishMap, jieanlvTitle, false);

            // These three read the same dateBean and isYear and run inside this try, so an
            // exception in one skips the ones after it.
            loadEffect();
            caseMoneyAndEffcet();
            cridetPunishandMonitor();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scales five rates per period by 100. Paired with the labels left after skipping index 4,
     * labels 0, 1, 2, 3 and 5 go with zxdwl, zxzjl, zxbdqcl, czbdqcl and sjzxl.
     */
    private void loadEffect() {
        List values = new ArrayList();
        List values2 = new ArrayList();
        String yearHint1 = "";
        String yearHint2 = "";
        if (isYear) {
            values.add(dateBean.zhixingzhixiao.yearData.zxdwl*100);
            values.add(dateBean.zhixingzhixiao.yearData.zxzjl*100);
            values.add(dateBean.zhixingzhixiao.yearData.zxbdqcl*100);
            values.add(dateBean.zhixingzhixiao.yearData.czbdqcl*100);
            values.add(dateBean.zhixingzhixiao.yearData.sjzxl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearData.zxdwl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearData.zxzjl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearData.zxbdqcl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearData.czbdqcl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearData.sjzxl*100);

            yearHint1 = "当年";
            yearHint2 = "上年  单位：%";
        } else {
            values.add(dateBean.zhixingzhixiao.monthData.zxdwl*100);
            values.add(dateBean.zhixingzhixiao.monthData.zxzjl*100);
            values.add(dateBean.zhixingzhixiao.monthData.zxbdqcl*100);
            values.add(dateBean.zhixingzhixiao.monthData.czbdqcl*100);
            values.add(dateBean.zhixingzhixiao.monthData.sjzxl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearMonthData.zxdwl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearMonthData.zxzjl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearMonthData.zxbdqcl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearMonthData.czbdqcl*100);
            values2.add(dateBean.zhixingzhixiao.prevYearMonthData.sjzxl*100);

            yearHint1 = "当月";
            yearHint2 = "上月  单位：%";
        }

        List xValueList = new ArrayList();
        for (int i = 0; i < EFFECT_X_ARR.length; i++) {
            // Same skip as initChart, so the labels stay aligned with the five values above.
            if (i == EFFECT_X_ARR.length - 2) {
                continue;
            }
            xValueList.add(EFFECT_X_ARR[i]);
        }
        mBarChart.clear();
        ChartManager.setTwoBarChartColor(getResources().getColor(R.color.bar_color), getResources().getColor(R.color.bar2_color));
        ChartManager.setTwoBarChart(mBarChart, xValueList, values, values2, yearHint1, yearHint2);
    }

    @Override
    public void getTable(GetTableBean bean) {
        // The bean's data is the file name that loadTable appends to the download URL and to the
        // local folder.
        if (bean != null && bean.getData() != null) {
            //下载文件
            loadTable(bean.getData());
        } else {

            CustomToast.showToast(this, "查询工作情况统计表失败");
        }
    }

    //案款 与 查控成效
    private TextView clCV;
    private TextView fcCV;
    private TextView gqCV;
    private TextView wccCV;
    private CircleView yjnCV;
    private CircleView yffCV;
    private CircleView yeCV;
    private TextView yhckCV, xjCV;
    private TextView tabelTV;//执情表
    /**
     * Shows money figures in units of 10000 with one decimal place, so 123456 becomes "12.3万".
     */
    private void caseMoneyAndEffcet() {
        DecimalFormat format = new DecimalFormat("0.0");
        //案款
        if (isYear) {
            yjnCV.setText(format.format((dateBean.ankuan.yearData.jiaona / 10000.0f)) + "万");
            yffCV.setText(format.format((dateBean.ankuan.yearData.fafang / 10000.0f)) + "万");
            yeCV.setText(format.format((dateBean.ankuan.yearData.yue / 10000.0f)) + "万");

        } else {

            yjnCV.setText(format.format((dateBean.ankuan.monthData.jiaona / 10000.0f)) + "万");
            yffCV.setText(format.format((dateBean.ankuan.monthData.fafang / 10000.0f)) + "万");
            yeCV.setText(format.format((dateBean.ankuan.monthData.yue / 10000.0f)) + "万");

        }
        // A null map for the chosen period returns early, leaving the previous texts in place.
        HashMap<String, Float> chakongchengxiaoMap = null;
        if (isYear) {
            chakongchengxiaoMap = dateBean.chakongchengxiao.yearData;
        } else {
            chakongchengxiaoMap = dateBean.chakongchengxiao.monthData;
        }
        if(chakongchengxiaoMap == null )return;
        // Only the six known keys are matched, and any other key is ignored. Counts are shown as
        // raw floats, so 3 becomes "3.0", while the two money keys are divided by 10000 and
        // formatted without the unit suffix.
        Iterator iter = chakongchengxiaoMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            // Unboxing a null Float here throws, and the exception is caught in loadReceiveSave.
            float floatValue = (float) entry.getValue();

            if ("车辆数量".equals(key)) {
                clCV.setText("" + floatValue);
            } else if ("房产数量".equals(key)) {
                fcCV.setText("" + floatValue);
            } else if ("股权数量".equals(key)) {
                gqCV.setText("" + floatValue);

            } else if ("无财产".equals(key)) {
                wccCV.setText("" + floatValue);

            } else if ("现金金额".equals(key)) {
                xjCV.setText("" + format.format(floatValue / 10000.0f));

            } else if ("银行存款".equals(key)) {
                yhckCV.setText("" + format.format(floatValue / 10000.0f));

            }
        }
    }

    //失信人 与 监控
    private TextView noCreditNumTV, punishNumTV;
    private TextView timeDepartureTV;
    private TextView behaviorDepartureTV;
    private TextView resultDepartureTV;
    private List<MonitorBean.MonitorItemBean> monitorItemBeanList;
    private MonotorListAdapter monotorListAdapter;
    private ScrollView scrollView;

    /**
     * Fills the two credit counts for the selected period and refills the monitor list. The three
     * pianliyujing values have no year or month split, so they are written only on the first
     * render.
     */
    private void cridetPunishandMonitor() {
        noCreditNumTV.setText((isYear ? dateBean.xinyongchengjie.yearData.shixinren : dateBean.xinyongchengjie.monthData.shixinren) + "");
        punishNumTV.setText((isYear ? dateBean.xinyongchengjie.yearData.chengjieren : dateBean.xinyongchengjie.monthData.chengjieren) + "");

        monitorItemBeanList.clear();
        if (isYear) {
            // ArrayList.addAll throws on a null collection, and that exception ends up in
            // loadReceiveSave's catch.
            monitorItemBeanList.addAll(dateBean.xianzhizhixingjiankong.yearData);
        } else {
            monitorItemBeanList.addAll(dateBean.xianzhizhixingjiankong.monthData);
        }
        monotorListAdapter.notifyDataSetChanged();
        if (isFirst) {
            // Flips isFirst to false, so later year/month toggles neither rewrite the three values
            // nor scroll again.
            isFirst = !isFirst;
            timeDepartureTV.setText(dateBean.pianliyujing.shijianpianli + "");
            behaviorDepartureTV.setText(dateBean.pianliyujing.xingweipianli + "");
            resultDepartureTV.setText(dateBean.pianliyujing.jieguopianli + "");

            // post defers the scroll until after the pending layout, so it runs once the refilled
            // list has been measured, and FOCUS_UP moves the view to the top.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }


    }

    private TextView receiveRateTV, finishRateTV, saveRateTV;
    private ImageButton ymIB;
    private int finishRat;
    private ImageView mIvReceiveRate;
    private ImageView mIvFinishRate;
    private ImageView mIvSaveRate;
    /**
     * Consulted only by cridetPunishandMonitor.
     */
    private boolean isFirst = true;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_main_fragment:
                // Flips the period and re-renders from the stored dateBean; no new request is
                // sent.
                isYear = !isYear;
                if (isYear) {
                    ymIB.setBackground(getResources().getDrawable(R.drawable.button_year));
                } else {
                    ymIB.setBackground(getResources().getDrawable(R.drawable.button_month));
                }
                loadReceiveSave();
                break;
            case R.id.tv_teble://工作情况统计表

                mvpPresenter.getTable();
                break;

        }

    }


    /**
     * Shows a dialog and builds the remote URL from Constants.HOST and the name, making sure the
     * local folder exists. fileName is appended directly to PathHolder.TABEL, so the containment
     * check below passes only when that folder string ends with a separator.
     */
    void loadTable(String fileName) {
        showDialog();
        String url = Constants.HOST + "/static/statistics/" + fileName;
        final String filePath = PathHolder.TABEL;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        final String path = filePath + fileName;
        // Rejects any name that resolves outside the folder, such as one starting with "../", and
        // shows a toast without downloading.
        if (!isInsideFolder(file, new File(path))) {
            disDialog();
            CustomToast.showToast(this, "查询工作情况统计表失败");
            return;
        }

        HttpConnectionUtils.downloadFile(url, filePath, path, null, new HttpConnectionUtils.OnProgressListener() {
            @Override
            public void progress(final long total, long now) {
                // Multiplying by 100 before dividing keeps small fractions from truncating to 0;
                // for example, 512 of 2048 bytes gives 25. Doing the math in long keeps now * 100
                // within range for large files.
                final int progress = (int) ((now * 100) / total);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick closes the showDialog dialog and shows or updates the progress
                        // dialog instead.
                        disDialog();
                        showUpdateDialog(progress);
                    }
                });
            }

            @Override
            public void fail(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(TakeManageActivity.this, msg);
                    }
                });
            }

            @Override
            public void onComplete(String path) {
                try {

                    // Opens the downloaded file with this activity, and any exception is only
                    // printed.
                    Util.loadWord(path, TakeManageActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The appended separator
     * stops a sibling such as "/x/tables2" from matching base "/x/tables". A path that cannot be
     * resolved counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String child = target.getCanonicalPath();
            return child.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * At 100 the dialog is dismissed but kept in the field. Below 100 it is built once, then
     * updated and shown if hidden.
     */
    void showUpdateDialog(int progress) {


        if (progress == 100) {
            if (mUpdateDialog != null) {   // a table read at once opened none
                mUpdateDialog.dismiss();
            }
        } else {
            if (mUpdateDialog == null) {

                // A determinate bar with a maximum of 100, matching the percentage computed in the
                // download listener.
                mUpdateDialog = new MaterialDialog.Builder(this)
                        .progress(false, 100, true)
                        .title("应用更新")
                        .content("正在下载新版本...")
                        .build();
                // Touching outside the dialog cannot dismiss it while a download runs.
                mUpdateDialog.setCanceledOnTouchOutside(false);
            }
            mUpdateDialog.setProgress(progress);
            if (!mUpdateDialog.isShowing()) {
                mUpdateDialog.show();
                mUpdateDialog.setProgress(progress);
            } else {
                mUpdateDialog.setProgress(progress);
            }
        }
    }

}
