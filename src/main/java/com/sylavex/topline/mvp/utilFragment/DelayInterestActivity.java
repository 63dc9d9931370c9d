/*
 * Computes delay interest on a money debt from a principal, an amount already paid, a start and
 * end date, an agreed rate, and a rate period of year, month or day. Clicks on the period rows
 * update interestType and the three selection images. Clicks on the date fields set tiemType and
 * open a date picker that writes beginTime or endTime. The compute button runs accountInterest,
 * which checks the inputs and fills the three result TextViews; a malformed number stops it with
 * the stack trace printed and no result shown.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.ComputeUtil;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 *  迟延利息计算
 */
public class DelayInterestActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.im_year)
    ImageView imYear;
    @BindView(R.id.im_month)
    ImageView imMonth;
    @BindView(R.id.im_day)
    ImageView imDay;
    @BindView(R.id.et_capital_dept_sum)
    EditText etCapitalDeptSum;
    @BindView(R.id.et_capital_normal_perform)
    EditText etCapitalNormalPerform;
    @BindView(R.id.tv_data_begin)
    TextView tvDataBegin;   //起算日期
    @BindView(R.id.tv_data_end)
    TextView tvDataEnd;   //截止日期
    @BindView(R.id.et_appoint_interest_rate)
    EditText etAppointInterestRate;
    @BindView(R.id.tv_ordinary_debt_interest)
    TextView tvOrdinaryDebtInterest;
    @BindView(R.id.tv_multiple_dept_interest)
    TextView tvMultipleDeptInterest;
    @BindView(R.id.tv_delay_dept_interest)
    TextView tvDelayDeptInterest;

    private Date beginTime;
    private Date endTime;

    /**
     * Period of the agreed rate, starting as DAY; it picks the divisor in accountInterest: 360 for
     * YEAR, 30 for MONTH and 1 for DAY.
     */
    private int interestType = DAY; //1.年利息 2.月利息 3.日利息
    /**
     * Which date field the next picker result goes to; it is set just before selectTime so the
     * callback reads the right target.
     */
    private int tiemType = BEGIN; //1 起始时间 2.结束时间


    private static final int DAY = 3;
    private static final int MONTH = 2;
    private static final int YEAR = 1;
    private static final int BEGIN = 1;
    private static final int END = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_interest);
        ButterKnife.bind(this);

        topView.setFinishActivity(this);
    }

    @OnClick({R.id.lay_year, R.id.lay_month, R.id.lay_day,R.id.tv_data_begin, R.id.tv_data_end,R.id.tv_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_year:
                interestType = YEAR;
                imDay.setBackground(getResources().getDrawable(R.drawable.unselect));
                imMonth.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.selected));
                break;
            case R.id.lay_month:
                interestType = MONTH;
                imDay.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.unselect));
                imMonth.setBackground(getResources().getDrawable(R.drawable.selected));
                break;
            case R.id.lay_day:
                interestType = DAY;
                imMonth.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.unselect));
                imDay.setBackground(getResources().getDrawable(R.drawable.selected));
                break;
            case R.id.tv_account:
                try {
                    accountInterest();
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_data_begin:
                tiemType = BEGIN;
                selectTime();
                break;
            case R.id.tv_data_end:
                tiemType = END;
                selectTime();
                break;
            default:
                break;
        }

    }

    //计算利息
    private void accountInterest() throws ParseException {
        String money = etCapitalDeptSum.getText().toString();
        if (TextUtils.isEmpty(money)){
            CustomToast.showToast(this,"本金金额不能为空");
            return;
        }
        // The dates come only from the picker, so each stays null until the user picks it.
        if (beginTime == null || endTime == null){
            CustomToast.showToast(this,"起算日期和截止日期不能为空");
            return;
        }
        // Equal displayed dates are rejected even if the underlying times differ, and so is an end
        // that is not after the start.
        if (tvDataBegin.getText().equals(tvDataEnd.getText()) ||
                (beginTime.getTime()>=endTime.getTime())){
            CustomToast.showToast(this,"截止日期必须大于起算日期");
            return;
        }
        // 主要用来格式化数字,四舍五入取两位
        DecimalFormat df = new DecimalFormat("0.00");

        double havePerformMoney;
        String moneyRth = etCapitalNormalPerform.getText().toString();
        if (TextUtils.isEmpty(moneyRth)) {
            havePerformMoney = 0;
        } else {
            // Amounts are entered in units of 10000, so 0.5 becomes 5000; a blank paid amount
            // counts as 0.
            havePerformMoney = Double.valueOf(moneyRth) * 10000;
        }

        //计算本金额
        double newMoney = ComputeUtil.mul(new BigDecimal(money).doubleValue(),10000.00);
        // Worked example: a debt of 2 and a paid amount of 0.5 give 20000 - 5000 = 15000.
        double principalMoney = newMoney - havePerformMoney;
        if (principalMoney < 0){
            CustomToast.showToast(this,"已履行金额不得大于金钱债务额");
            return;
        }
        double rateValues =0;
        if(!TextUtils.isEmpty(etAppointInterestRate.getText().toString())) {
            // The rate is entered as a percent, so 6 becomes 0.06; a blank rate stays 0, which
            // makes the ordinary interest 0.
            rateValues = ComputeUtil.div(new BigDecimal(etAppointInterestRate.getText().toString()).doubleValue(), 100);
        }

        //计算利息
        Double divisor = 1d;
        if (interestType == YEAR){
            divisor = 360.0;
        }
        if (interestType == MONTH){
            divisor = 30.0;
        }
        //计息天数
        int differentDays = LoanUtil.differentDaysByMillisecond(beginTime,endTime);
        PLog.e("manny","计息天数：" + differentDays);
        Double doubles = Double.parseDouble(String.valueOf(differentDays));

        double my = ComputeUtil.mul(Double.valueOf(ComputeUtil.mul(principalMoney, rateValues)), doubles);

        //普通债务迟延利息（按指定利率）
        Double ordinaryDebtInterest = ComputeUtil.div(Double.valueOf(my), divisor,2);
        //金钱债务，迟延利息（日万分之1.75）
        Double multipleDeptInterest =ComputeUtil.div(Double.valueOf(ComputeUtil.mul(ComputeUtil.mul(principalMoney, 0.000175), doubles)),1d,2);
        //迟延利息
        Double delayInterest = ComputeUtil.div(Double.valueOf(ComputeUtil.add(ordinaryDebtInterest,multipleDeptInterest)),1.0,2);


        tvOrdinaryDebtInterest.setText(df.format(ordinaryDebtInterest));
        tvMultipleDeptInterest.setText(df.format(multipleDeptInterest));
        tvDelayDeptInterest.setText(df.format(delayInterest));
    }

    private void selectTime(){
        Calendar calendar =Calendar.getInstance();
        // The picker shows year, month and day only and opens at today's date each time. Its
        // callback stores the picked Date and shows it as yyyy-MM-dd.
        new TimePickerBuilder(this, (date, v) -> {
            switch (tiemType){
                // Any value other than BEGIN writes the end date.
                case BEGIN:
                    beginTime = date;
                    tvDataBegin.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                    break;
                default:
                    endTime = date;
                    tvDataEnd.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                    break;
            }

                }).setDate(calendar)
        .setType(new boolean[]{true,true,true,false,false,false})
        .build()
        .show();
    }


}
