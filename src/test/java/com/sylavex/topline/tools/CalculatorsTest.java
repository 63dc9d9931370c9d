/*
 * Exercises the tools screens under Robolectric: the H5 calculator entry, the court fee, loan
 * interest and delayed-payment interest calculators, and the dishonest-debtor lookup. Rejected
 * input is checked through the latest toast, which is polled for with ToolsFlow.until. Dates are
 * set through pick, which opens a screen's DatePickerDialog, moves it and confirms it. Amounts
 * typed into the calculators are in units of 10,000 yuan, as the worked figures show. Only the H5
 * test and the lookup test call TestSupport.startServer.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.topline.mvp.utilFragment.DelayInterestActivity;
import com.sylavex.topline.mvp.utilFragment.LoanInterestActivity;
import com.sylavex.topline.mvp.utilFragment.TakeChargesActivity;
import com.sylavex.topline.mvp.utilFragment.WebComputerActivity;
import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditContentActivity;
import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditQueryActivity;
import com.sylavex.topline.utils.ExecuteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The calculators and the credit lookup. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Tapping the delay interest entry on the tools page should start WebComputerActivity with the
     * calculator address as its url extra. That page should then load the address into its
     * WebView.
     */
    @Test
    public void toolsPageOpensTheH5Calculator() {
        TestSupport.startServer();
        AccountUtilActivity tools = Robolectric.buildActivity(AccountUtilActivity.class).setup().get();
        ToolsFlow.click(tools.findViewById(R.id.lay_delay_interest_rate));
        // ToolsFlow.started returns the intent the app used for this screen; building the screen
        // from it passes the same extras in.
        Intent web = ToolsFlow.started(WebComputerActivity.class);
        assertEquals(ExecuteConstants.DELAYINTERESTCALCULATOR, web.getStringExtra("url"));
        WebComputerActivity page = Robolectric.buildActivity(WebComputerActivity.class, web).setup().get();
        // The WebView shadow records the last URL passed to loadUrl, because Robolectric does not
        // render pages.
        assertEquals(ExecuteConstants.DELAYINTERESTCALCULATOR, shadowOf(
                (WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void takeChargesTiersAndWrongInput() {
        TakeChargesActivity a = Robolectric.buildActivity(TakeChargesActivity.class).setup().get();
        EditText amount = a.findViewById(R.id.et_take_account);
        TextView fee = a.findViewById(R.id.tv_take_case_charges);
        // An empty amount is rejected before any tier is applied.
        ToolsFlow.click(a.findViewById(R.id.bt_count));
        assertTrue(ToolsFlow.until(() -> "金额不能为空".equals(ShadowToast.getTextOfLatestToast())));
        amount.setText("0");
        ToolsFlow.click(a.findViewById(R.id.bt_count));
        assertTrue(ToolsFlow.until(() -> "金额不能为0".equals(ShadowToast.getTextOfLatestToast())));
        // Amounts are in 万, so 1 means 10,000 and 2000 means 20,000,000. Each pair gives an amount
        // and the fee expected for it, covering successive tiers.
        String[][] cases = {{"1", "50.00"}, {"10", "1400.00"}, {"50", "7400.00"}, {"500", "52400.00"}, {"1000", "77400.00"}, {"2000", "87400.00"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            ToolsFlow.click(a.findViewById(R.id.bt_count));
            assertEquals(c[0] + "万", c[1], fee.getText().toString());
        }
        // The half-fee field follows the last amount computed: 87400.00 / 2 = 43700.00.
        assertEquals("43700.00", ((TextView) a.findViewById(R.id.tv_take_case_charges_half)).getText().toString());
        ToolsFlow.click(a.findViewById(R.id.tv_no_money_pay));
        // The no-money-claim option replaces the figure with a fixed range string.
        assertEquals("50-500", fee.getText().toString());
    }

    /**
     * Opens the field's picker, sets y, m, d with m zero-based, and confirms the dialog.
     */
    private static void pick(Activity a, int id, int y, int m, int d) {
        ToolsFlow.click(a.findViewById(id));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m, d);
        ToolsFlow.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE)); // the dialog posts its answer
    }

    /**
     * Runs the loan calculator's input checks in order, then checks the interest at an agreed
     * rate.
     */
    @Test
    public void loanInterestAtAgreedRateAndItsChecks() {
        LoanInterestActivity a = Robolectric.buildActivity(LoanInterestActivity.class).setup().get();
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(ToolsFlow.until(() -> "本金金额不能为空".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) a.findViewById(R.id.et_capital_sum)).setText("1");
        pick(a, R.id.tv_data_begin, 2020, 0, 1);
        // The start and end dates are the same, and the end must be strictly later.
        pick(a, R.id.tv_data_end, 2020, 0, 1);
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(ToolsFlow.until(() -> "截止日期必须大于起算日期".equals(ShadowToast.getTextOfLatestToast())));
        // 2020-01-31 is 30 days after 2020-01-01, a term within six months. The label shows it as
        // soon as both dates are set.
        pick(a, R.id.tv_data_end, 2020, 0, 31);
        assertEquals("六个月以内（含）", ((TextView) a.findViewById(R.id.tv_loan_time)).getText().toString());
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(ToolsFlow.until(() -> "请输入约定利率".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) a.findViewById(R.id.et_loan_rate)).setText("3.6");
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        // 1 万 at 3.6% a year over 30 days on a 360-day year: 10000 x 0.036 / 360 x 30 = 30.00.
        assertEquals("30.00", ((TextView) a.findViewById(R.id.tv_interest_sum)).getText().toString());
        assertEquals("计息天数(天):30", ((TextView) a.findViewById(R.id.tv_days)).getText().toString());
    }

    /**
     * Polls until the latest toast text equals s; used for each toast check below.
     */
    private static boolean toast(String s) {
        return ToolsFlow.until(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Walks the delayed-payment calculator through each rejected input, then checks the ordinary,
     * multiple and total interest.
     */
    @Test
    public void delayInterestAtAYearlyRateAndItsChecks() {
        DelayInterestActivity a = Robolectric.buildActivity(DelayInterestActivity.class).setup().get();
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(toast("本金金额不能为空"));
        ((EditText) a.findViewById(R.id.et_capital_dept_sum)).setText("1");
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(toast("起算日期和截止日期不能为空"));
        pick(a, R.id.tv_data_begin, 2020, 0, 1);
        pick(a, R.id.tv_data_end, 2020, 0, 1);
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(toast("截止日期必须大于起算日期"));
        // Month 3 is April: 31 + 29 (2020 is a leap year) + 31 + 9 = 100 days.
        pick(a, R.id.tv_data_end, 2020, 3, 10);   // 100 days
        ((EditText) a.findViewById(R.id.et_capital_normal_perform)).setText("2");
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        // 2 exceeds the debt of 1, so the performed amount is refused.
        assertTrue(toast("已履行金额不得大于金钱债务额"));
        ((EditText) a.findViewById(R.id.et_capital_normal_perform)).setText("0.2");
        ((EditText) a.findViewById(R.id.et_appoint_interest_rate)).setText("3.6");
        // lay_year selects a yearly agreed rate, so 3.6 is read as a percentage per year.
        ToolsFlow.click(a.findViewById(R.id.lay_year));
        // The principal used is 1 - 0.2 = 0.8 万, that is 8000.
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        // 8000 x 3.6% / 360 x 100 = 80.00; 8000 x 0.000175 x 100 = 140.00
        assertEquals("80.00", ((TextView) a.findViewById(R.id.tv_ordinary_debt_interest)).getText().toString());
        assertEquals("140.00", ((TextView) a.findViewById(R.id.tv_multiple_dept_interest)).getText().toString());
        // The total is the sum of the two parts: 80.00 + 140.00 = 220.00.
        assertEquals("220.00", ((TextView) a.findViewById(R.id.tv_delay_dept_interest)).getText().toString());
    }

    /**
     * A lone decimal point must not break either calculator. The loan calculator answers with a
     * toast, and the delay calculator leaves its total as it was.
     */
    @Test
    public void calculatorsSurviveADecimalPointAlone() {
        LoanInterestActivity a = Robolectric.buildActivity(LoanInterestActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_capital_sum)).setText(".");
        ((EditText) a.findViewById(R.id.et_loan_rate)).setText("3.6");
        pick(a, R.id.tv_data_begin, 2020, 0, 1);
        pick(a, R.id.tv_data_end, 2020, 0, 31);
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(toast("请输入有效的数字"));
        DelayInterestActivity d = Robolectric.buildActivity(DelayInterestActivity.class).setup().get();
        TextView total = d.findViewById(R.id.tv_delay_dept_interest);
        // Keeps the total shown before the tap so it can be compared afterwards.
        String before = total.getText().toString();
        ((EditText) d.findViewById(R.id.et_capital_dept_sum)).setText(".");
        pick(d, R.id.tv_data_begin, 2020, 0, 1);
        pick(d, R.id.tv_data_end, 2020, 3, 10);
        ToolsFlow.click(d.findViewById(R.id.tv_account));
        assertEquals(before, total.getText().toString());
    }

    /**
     * Switches to the bank base rate and checks the earliest allowed start date. It then checks
     * that a period crossing a year end is split into two rows.
     */
    @Test
    public void loanInterestAtBankRateSplitsAtTheYearEnd() {
        LoanInterestActivity a = Robolectric.buildActivity(LoanInterestActivity.class).setup().get();
        ToolsFlow.click(a.findViewById(R.id.im_bank_base));
        ((EditText) a.findViewById(R.id.et_capital_sum)).setText("1");
        // Month 4 is May, so this is 1996-05-30, one day before the earliest date the toast names.
        pick(a, R.id.tv_data_begin, 1996, 4, 30);
        pick(a, R.id.tv_data_end, 1996, 11, 31);
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        assertTrue(toast("起算日期最早为1996-5-31"));
        pick(a, R.id.tv_data_begin, 2016, 5, 1);
        // 2016-06-01 to 2017-03-01 is nine months, which the term label shows without a tap.
        pick(a, R.id.tv_data_end, 2017, 2, 1);
        assertEquals("六个月到一年（含）", ((TextView) a.findViewById(R.id.tv_loan_time)).getText().toString());
        ToolsFlow.click(a.findViewById(R.id.tv_account));
        // 4.35%/year: 213 days through Dec 31, then 59
        assertEquals("328.67", ((TextView) a.findViewById(R.id.tv_interest_sum)).getText().toString());
        // 10000 x 0.0435 x 213 / 360 = 257.375, shown as 257.38. 10000 x 0.0435 x 59 / 360 =
        // 71.29.
        assertEquals("合计:257.38+71.29=328.67", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        RecyclerView rows = a.findViewById(R.id.rv_calculation_all);
        // There is one calculation row for each calendar year the period touches.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /**
     * Searches by name as a natural person and opens a debtor. It then switches to legal persons,
     * checks an empty result, and checks an organisation's code.
     */
    @Test
    public void lostCreditLookupListsAndOpensDebtor() {
        TestSupport.startServer();
        LostCreditQueryActivity a = Robolectric.buildActivity(LostCreditQueryActivity.class).setup().get();
        ToolsFlow.click(a.findViewById(R.id.bt_query));
        // With every field empty, the query is refused with a toast.
        assertTrue(ToolsFlow.until(() -> "至少需要填写一项信息".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) a.findViewById(R.id.tv_name)).setText("张某某");
        ToolsFlow.click(a.findViewById(R.id.bt_query));
        ListView lv = a.findViewById(R.id.lv_lost_credit_people);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(lv, "(2022)京0101执100号")));
        // The lx parameter carries the natural-person type when no other type has been chosen.
        assertEquals(LostCreditQueryActivity.TYPE_NATURE, TestSupport.lastParams("/work/lostCredit/getLostCreditPeople").get("lx"));
        // clickRow taps the row showing this text and reports whether such a row was found.
        assertTrue(ToolsFlow.clickRow(lv, "张某某"));
        Intent open = ToolsFlow.started(LostCreditContentActivity.class);
        LostCreditContentActivity d = Robolectric.buildActivity(LostCreditContentActivity.class, open).setup().get();
        assertEquals("有履行能力而拒不履行生效法律文书确定义务", ((TextView) d.findViewById(R.id.tv_lcc_lost_credit_station)).getText().toString());

        // tv_legal_person switches the search to legal persons, so the same personal name now
        // finds nothing.
        ToolsFlow.click(a.findViewById(R.id.tv_legal_person));
        ((EditText) a.findViewById(R.id.tv_name)).setText("张某某");
        ToolsFlow.click(a.findViewById(R.id.bt_query));
        assertTrue(ToolsFlow.until(() -> ((TextView) a.findViewById(R.id.empty_view)).getText().toString().equals("未查询到失信人信息")));
        // a legal person's detail shows its organisation code
        ((EditText) a.findViewById(R.id.tv_name)).setText("示例贸易有限公司");
        ToolsFlow.click(a.findViewById(R.id.bt_query));
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(lv, "(2022)京0101执200号")));
        assertTrue(ToolsFlow.clickRow(lv, "示例贸易有限公司"));
        LostCreditContentActivity org = Robolectric.buildActivity(LostCreditContentActivity.class,
                ToolsFlow.started(LostCreditContentActivity.class)).setup().get();
        // For a legal person, the id field holds the organisation code.
        assertEquals("91110101MA00000000", ((TextView) org.findViewById(R.id.tv_lcc_id_type)).getText().toString());
    }
}
