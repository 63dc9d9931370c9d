/*
 * Computes a fee from an amount entered in units of ten thousand, in one of two modes chosen by
 * two tabs. In money mode, pressing count runs countAmount, which applies a tiered rate and shows
 * the full fee and half of it. The results are cached in pay and payHalf, so switching back to the
 * money tab restores them. In no-money mode fixed range texts are shown and the amount row is
 * hidden. The type field records the current mode and picks the branch countAmount takes, and
 * ButterKnife.bind in onCreate fills the views before any click can arrive.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.text.DecimalFormat;

/**
 * 诉讼费计算器
 */
public class TakeChargesActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_no_money_pay)
    TextView tvNoMoneyPay;
    @BindView(R.id.et_take_account)
    EditText etTakeAccount;
    @BindView(R.id.bt_count)
    Button btCount;
    @BindView(R.id.tv_take_case_charges)
    TextView tvTakeCaseCharges;
    @BindView(R.id.tv_take_case_charges_half)
    TextView tvTakeCaseChargesHalf;
    @BindView(R.id.lay_capital_sum)
    LinearLayout layCapitalSum;

    private final int TYPE_MONEY = 1;//有钱
    private final int TYPE_NO_MONEY = 2;//无钱
    /**
     * Starts in money mode, so countAmount takes the calculating branch until the no-money tab is
     * tapped.
     */
    private int type = TYPE_MONEY;
    /**
     * Last computed fee texts. They start at 0.00 and are rewritten only when countAmount
     * calculates, so tapping the money tab shows them again.
     */
    private String pay = "0.00";
    private String payHalf = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_charges);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
    }

    /**
     * The binding class wires all three ids to this single handler, which switches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_money_pay, R.id.tv_no_money_pay, R.id.bt_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_money_pay:
                tvMoneyPay.setBackground(getResources().getDrawable(R.drawable.moeny_pay_type_selected));
                tvNoMoneyPay.setBackground(getResources().getDrawable(R.drawable.moeny_pay_type_unselect));
                tvMoneyPay.setTextColor(getResources().getColor(R.color.theme_news_color));
                tvNoMoneyPay.setTextColor(getResources().getColor(R.color.white));
                tvTakeCaseCharges.setText(pay);
                tvTakeCaseChargesHalf.setText(payHalf);
                layCapitalSum.setVisibility(View.VISIBLE);
                type = TYPE_MONEY;
                break;
            case R.id.tv_no_money_pay:
                tvMoneyPay.setBackground(getResources().getDrawable(R.drawable.moeny_pay_type_unselect));
                tvNoMoneyPay.setBackground(getResources().getDrawable(R.drawable.moeny_pay_type_selected));
                tvMoneyPay.setTextColor(getResources().getColor(R.color.white));
                tvNoMoneyPay.setTextColor(getResources().getColor(R.color.theme_news_color));
                // Fixed range text replaces the number on screen, but pay and payHalf keep their
                // values for when the money tab is chosen again.
                tvTakeCaseCharges.setText("50-500");
                tvTakeCaseChargesHalf.setText("25-250");
                layCapitalSum.setVisibility(View.GONE);
                type = TYPE_NO_MONEY;
                break;
            case R.id.bt_count:
                countAmount();
                break;
        }
    }

    private void countAmount() {
        if (type == TYPE_MONEY) {
            if (TextUtils.isEmpty(etTakeAccount.getText().toString())) {
                CustomToast.showToast(this, "金额不能为空");
                return;
            }
            // Only the exact text "0" is rejected here. Inputs like "0.0" or "00" get past and
            // land in the lowest tier below.
            if ("0".equalsIgnoreCase(etTakeAccount.getText().toString())) {
                CustomToast.showToast(this, "金额不能为0");
                return;
            }

            float amount = 0;
            try {
                // Float.valueOf also accepts forms such as "1e2" and surrounding whitespace. On
                // failure a toast is shown and amount keeps its initial 0.
                amount = Float.valueOf(etTakeAccount.getText().toString());
            } catch (Exception e) {
                CustomToast.showToast(this, "金额只能输入数字");
                e.printStackTrace();
            }

            // 金额以万元计，按分段累计计算
            float result = 50;
            // Each tier's constant is the fee at the top of the tier below: 50 + 49·0.015·10000 =
            // 7400, 7400 + 450·0.01·10000 = 52400, and 52400 + 500·0.005·10000 = 77400. For
            // example, amount 100 gives 7400 + 50·0.01·10000 = 12400, so pay shows 12400.00 and
            // payHalf 6200.00. Amounts of 1 or less, negatives included, keep the base 50.
            if (amount <= 1) {
                // 不超过1万元的按50元收取
            } else if (amount <= 50) {
                result += (amount - 1) * 0.015f * 10000f;
            } else if (amount <= 500) {
                result = 7400 + (amount - 50) * 0.01f * 10000f;
            } else if (amount <= 1000) {
                result = 52400 + (amount - 500) * 0.005f * 10000;
            } else {
                result = 77400 + (amount - 1000) * 0.001f * 10000f;
            }
            float count2 = result * 0.5f;

            // "##0.00" prints exactly two decimals and at least one integer digit, with no
            // grouping separators.
            DecimalFormat df = new DecimalFormat("##0.00");
            pay = df.format(result);
            payHalf = df.format(count2);
            tvTakeCaseCharges.setText(pay);
            tvTakeCaseChargesHalf.setText(payHalf);
        } else {
            tvTakeCaseCharges.setText("50-500");
            tvTakeCaseChargesHalf.setText("25-250");
        }
    }

    /**
     * Sets both tabs to plain white and marks the given one blue using colors, whereas
     * onViewClicked switches tabs with drawables.
     */
    private void selectClass(TextView tv) {
        tvMoneyPay.setBackgroundColor(getResources().getColor(R.color.white));
        tvNoMoneyPay.setBackgroundColor(getResources().getColor(R.color.white));
        tv.setBackgroundColor(getResources().getColor(R.color.blue));
    }

}
