/*
 * Computes loan interest on one screen in one of two modes: an agreed rate the user types, or bank
 * base rates that RateOfInterestUtil looks up by date and term. Clicking a mode icon changes which
 * input rows are visible. Clicking a date field opens a picker whose result goes into beginTime or
 * endTime, and completeDate then derives the term class. The calculate button checks the inputs
 * and shows either one formula breakdown or a per-period list. Mode, dates, term class and
 * multiplier are fields that these handlers share and overwrite.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.view.TopViewLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 借款利息计算
 */
public class LoanInterestActivity extends BaseActivity {
    @BindView(R.id.tv_interest_sum)
    TextView tvInterestlSum;
    @BindView(R.id.et_capital_sum)
    EditText etCapitalSum;
    @BindView(R.id.im_bank_base)
    ImageView imBankBase;
    @BindView(R.id.lay_bank_base)
    LinearLayout layBankBase;
    @BindView(R.id.im_appoint)
    ImageView imAppoint;
    @BindView(R.id.sp_loan_time)
    Spinner spLoanTime;
    @BindView(R.id.lay_loan_time)
    RelativeLayout layLoanTime;
    @BindView(R.id.tv_data_begin)
    TextView tvDataBegin;
    @BindView(R.id.tv_data_end)
    TextView tvDataEnd;
    @BindView(R.id.et_loan_rate)
    EditText etLoanRate;
    @BindView(R.id.lay_loan_rate_appoint)
    RelativeLayout layLoanRateAppoint;
    @BindView(R.id.tv_loan_rate)
    TextView tvLoanRate;
    @BindView(R.id.lay_loan_rate_bank)
    RelativeLayout layLoanRateBank;
    @BindView(R.id.sp_loan_rate_multiple)
    Spinner spLoanRateMultiple;
    @BindView(R.id.lay_loan_rate_multiple)
    RelativeLayout layLoanRateMultiple;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    /**
     * Panel for a single formula breakdown: rate line, day count and the formula with its result.
     */
    @BindView(R.id.ll_calculate_detail)
    LinearLayout ll_calculate_detail;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_com)
    TextView tv_com;
    /**
     * Shows the term class label that completeDate writes.
     */
    @BindView(R.id.tv_loan_time)
    TextView textView;

    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Panel holding the per-period list and its total, used in bank base mode.
     */
    @BindView(R.id.rlt_calculation_all)
    LinearLayout rlt_calculation_all;
    @BindView(R.id.rv_calculation_all)
    RecyclerView rv_calculation_all;

    /**
     * APPOINT or BANK_BASE, set by the two icons. It decides which branch accountInterest takes
     * and whether a typed rate is required.
     */
    private int type = APPOINT;
    /**
     * Tells the picker callback which of the two dates the next picked date replaces.
     */
    private int tiemType = BEGIN;
    /**
     * Stays null until picked. accountInterest and completeDate both stop early while either date
     * is null.
     */
    private Date beginTime;
    private Date endTime;
    private List<String> loanTimeDat;
    private List<String> interestMultipleData;
    private SpinnerAdapter loanAdapter;
    private SpinnerAdapter interestMultipleAdapter;
    /**
     * Set to the spinner position when the user picks a term, and to 0–4 by completeDate,
     * whichever happens last. It is the column index into BankBaseInterest.interestValue and the
     * switch selector in accountInterest.
     */
    private int loanTimeType;
    /**
     * Rate multiplier: spinner position plus one, so the first entry gives 1. It is 1 before any
     * selection.
     */
    private int interestMultip = 1;
    /**
     * Replaced with a new adapter each time a per-period result is shown.
     */
    CalculationInfoAdapter calculationInfoAdapter;
    private final static int APPOINT = 1;
    private final static int BANK_BASE = 2;

    private final static int BEGIN = 1;
    private final static int END = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_interest);
        // Binding must come before init, because init reads topView and both spinners.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        topView.setFinishActivity(this);
        // Arrays.asList gives a fixed-size list over the resource array, so the spinner lists
        // cannot grow or shrink.
        loanTimeDat = Arrays.asList(getResources().getStringArray(R.array.loan_time));
        interestMultipleData = Arrays.asList(getResources().getStringArray(R.array.interest_multiple));
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, loanTimeDat);
        interestMultipleAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, interestMultipleData);
        spLoanTime.setAdapter(loanAdapter);
        spLoanRateMultiple.setAdapter(interestMultipleAdapter);

        spLoanTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loanTimeType = position;
                // Shows the rate from the last row of the rate table for the chosen term column.
                // For example, position 2 shows interestValue[last][2].
                tvLoanRate.setText(String.valueOf(BankBaseInterest.interestValue[BankBaseInterest.interestValue.length - 1][position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spLoanRateMultiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the multiplier but changes nothing on screen until the next calculation.
                interestMultip = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.im_appoint, R.id.im_bank_base, R.id.tv_data_begin, R.id.tv_data_end, R.id.tv_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_appoint:
                // Hides both result panels, so figures from the other mode do not stay on screen.
                ll_calculate_detail.setVisibility(View.GONE);
                rlt_calculation_all.setVisibility(View.GONE);
                type = APPOINT;
                imAppoint.setBackground(getResources().getDrawable(R.drawable.selected));
                imBankBase.setBackground(getResources().getDrawable(R.drawable.unselect));
                // Agreed-rate mode hides the term and multiplier rows and shows the typed-rate
                // row.
                layLoanTime.setVisibility(View.GONE);
                layLoanRateMultiple.setVisibility(View.GONE);
                layLoanRateAppoint.setVisibility(View.VISIBLE);
                break;
            case R.id.im_bank_base:
                ll_calculate_detail.setVisibility(View.GONE);
                rlt_calculation_all.setVisibility(View.GONE);
                type = BANK_BASE;
                imAppoint.setBackground(getResources().getDrawable(R.drawable.unselect));
                imBankBase.setBackground(getResources().getDrawable(R.drawable.selected));
                // Bank base mode shows the term and multiplier rows and hides the typed-rate row.
                layLoanTime.setVisibility(View.VISIBLE);
                layLoanRateMultiple.setVisibility(View.VISIBLE);
                layLoanRateAppoint.setVisibility(View.GONE);
                break;
            case R.id.tv_data_begin:
                tiemType = BEGIN;
                selectTime();
                break;
            case R.id.tv_data_end:
                tiemType = END;
                selectTime();
                break;
            case R.id.tv_account:
                try {
                    // A ParseException is only logged. A malformed principal or typed rate reaches
                    // the NumberFormatException branch and shows a toast instead.
                    accountInterest();
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    CustomToast.showToast(this, "请输入有效的数字");
                }
                break;
        }
    }

    /**
     * 计算结果
     */
    private void accountInterest() throws ParseException {
        // The checks run in order. The first one that fails shows its toast and returns, so
        // nothing is computed or changed on screen.
        String etCapital = etCapitalSum.getText().toString();
        if (TextUtils.isEmpty(etCapital)) {
            CustomToast.showToast(this, "本金金额不能为空");
            return;
        } else if (beginTime == null || endTime == null) {
            CustomToast.showToast(this, "起算日期和截止日期不能为空");
            return;
        } else if (tvDataBegin.getText().equals(tvDataEnd.getText()) || beginTime.getTime() >= endTime.getTime()) {
            CustomToast.showToast(this, "截止日期必须大于起算日期");
            return;
        } else if (beginTime.getTime() <= RateOfInterestUtil.getDate("1996-5-31").getTime()) {
            Log.i("时间戳", beginTime.getTime() + "");
            CustomToast.showToast(this, "起算日期最早为1996-5-31");
            return;
        } else if (type == APPOINT && TextUtils.isEmpty(etLoanRate.getText().toString().trim())) {
            CustomToast.showToast(this, "请输入约定利率");
            return;
        }
        // Every money result is shown with exactly two decimals.
        DecimalFormat df = new DecimalFormat("0.00");
        // Text that BigDecimal cannot parse throws NumberFormatException, which the click handler
        // catches and reports with a toast.
        BigDecimal etCapitalSum = new BigDecimal(etCapital);
        // The entered figure is multiplied by 10000 before use, so an input of 1.5 becomes 15000.
        // From here on, etCapitalSum names this local BigDecimal, which hides the EditText field
        // of the same name.
        etCapitalSum = etCapitalSum.multiply(new BigDecimal(10000));
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        if (type == APPOINT) {
            // Daily interest is principal × rate% / 100 / 360, and 36000 folds both divisors into
            // one. With 10000 at 3.6, the daily interest is 10000 × 3.6 / 36000 = 1.0.
            double result = (etCapitalSum.doubleValue() * (Double.parseDouble(etLoanRate.getText().toString()) / 36000));
            long days = RateOfInterestUtil.getDays(beginTime, endTime);
            // The total is daily interest times the day count. Continuing the example, 30 days
            // gives "30.00". getDays is called again below only for the display text.
            String s = df.format(result * days);
            tv_value.setText("银行基准利率:" + etLoanRate.getText() + "%");
            tv_days.setText("计息天数(天):" + RateOfInterestUtil.getDays(beginTime, endTime));
            // The principal is printed as a double, so 10000 appears as "10000.0" in the formula
            // line.
            tv_com.setText("借贷利息(元)：" + etCapitalSum.doubleValue() + "X" + "(" + etLoanRate.getText() + "%/360)" + "X" + RateOfInterestUtil.getDays(beginTime, endTime) + "=" + s);
            tvInterestlSum.setText(s + "");
            ll_calculate_detail.setVisibility(View.VISIBLE);
        } else if (type == BANK_BASE) {
            // The helper gets both dates, the multiplier, the term class and the scaled principal.
            // calculateMoney returns the total shown at the top.
            RateOfInterestUtil rateOfInterestUtil = new RateOfInterestUtil(beginTime, endTime, interestMultip, loanTimeType, etCapitalSum.doubleValue());
            double allMoney = rateOfInterestUtil.calculateMoney();
            String s = df.format(allMoney);
            tvInterestlSum.setText(s);

            switch (loanTimeType) {
                case 0:
                    // oneCompelt must return at least three strings: rate line, day count and
                    // formula, in that order.
                    List<String> strings = rateOfInterestUtil.oneCompelt();
                    tv_value.setText(strings.get(0));
                    tv_days.setText(strings.get(1));
                    tv_com.setText(strings.get(2));
                    ll_calculate_detail.setVisibility(View.VISIBLE);
                    rlt_calculation_all.setVisibility(View.GONE);
                    break;
                case 1:
                    // Date.getYear compares calendar years. When both dates fall in the same year,
                    // the single breakdown is shown instead of the list.
                    if (beginTime.getYear() == endTime.getYear()) {
                        rlt_calculation_all.setVisibility(View.GONE);
                        List<String> string = rateOfInterestUtil.oneCompelt();
                        tv_value.setText(string.get(0));
                        tv_days.setText(string.get(1));
                        tv_com.setText(string.get(2));
                        ll_calculate_detail.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        ll_calculate_detail.setVisibility(View.GONE);
                        rlt_calculation_all.setVisibility(View.VISIBLE);
                        // getallCalculation supplies one list row per period, and getToa supplies
                        // the total line shown under the list.
                        calculationInfoAdapter = new CalculationInfoAdapter(this, rateOfInterestUtil.getallCalculation());
                        rv_calculation_all.setLayoutManager(fullyLinearLayoutManager);
                        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_calculation_all.setAdapter(calculationInfoAdapter);
                        tv_total.setText(rateOfInterestUtil.getToa());
                    }
                    // 跨年时继续按分段列表展示
                case 2:
                case 3:
                case 4:
                    // Terms 2–4 always get the per-period list. A cross-year term 1 also arrives
                    // here and has its adapter and layout manager set again.
                    ll_calculate_detail.setVisibility(View.GONE);
                    rlt_calculation_all.setVisibility(View.VISIBLE);
                    calculationInfoAdapter = new CalculationInfoAdapter(this, rateOfInterestUtil.getallCalculation());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rv_calculation_all.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_calculation_all.setAdapter(calculationInfoAdapter);
                    tv_total.setText(rateOfInterestUtil.getToa());
                    break;
            }

        }
    }

    /**
     * 完成日期选择 选择完日期后，判断贷款类型
     */
    private void completeDate() {
        // Returns without a toast until both dates are set and in order, so picking the first date
        // alone leaves the term class unchanged.
        if (beginTime == null || endTime == null) {
            return;
        } else if (tvDataBegin.getText().equals(tvDataEnd.getText()) || beginTime.getTime() >= endTime.getTime()) {
            return;
        }

        // The day count is cast to int before the thresholds are checked.
        int days = (int) RateOfInterestUtil.getDays(beginTime, endTime);
        // Worked thresholds: 182 days gives 0, 183 gives 1, 365 gives 2, 1095 gives 3 and 1825
        // gives 4.
        if (days <= 182) {
            loanTimeType = 0;
            textView.setText("六个月以内（含）");
        } else if ((days >= 182 & days < 365)) {
            loanTimeType = 1;
            textView.setText("六个月到一年（含）");
        } else if ((days >= 365 & days < 365 * 3)) {
            loanTimeType = 2;
            textView.setText("一年到三年（含）");
        } else if ((days >= 365 * 3 & days < 365 * 5)) {
            loanTimeType = 3;
            textView.setText("三年到五年（含）");
        } else if (days >= 365 * 5) {
            loanTimeType = 4;
            textView.setText("五年以上（含）");
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker opens on the current date and shows only year, month and day columns.
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, (date, v) -> {
            // Any value other than BEGIN writes the end date.
            if (tiemType == BEGIN) {
                beginTime = date;
                tvDataBegin.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                // Every pick reruns completeDate, so the term label updates as soon as both dates
                // are valid.
                completeDate();
            } else {
                endTime = date;
                tvDataEnd.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                completeDate();
            }

        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvCustomLunar.show();
    }

}
