/*
 * Shows recommendations for a case in two lists, built from rules passed in the launching intent:
 * specification entries in list1 and menu items in list2. onCreate sorts the rules by type. "ZK"
 * rules with vtype "6" become local leaf entries at once, while other "ZK" rules and all "FX"
 * rules each send a POST whose response is appended to the matching adapter on the UI thread.
 * Failed requests are ignored, so the list contents depend on which requests succeed, in the order
 * their responses arrive. onDestroy nulls both adapters, and the callbacks check for that before
 * touching them.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ClassicalChildAdapter;
import com.sylavex.topline.adapters.ExecutiveSpecificationAdapter;
import com.sylavex.topline.beans.ExecutiveSpecificationBean;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.beans.TheExecutiveSpecification;
import com.sylavex.topline.db.TheClassicalBeanItem;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class IntelligentPushActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.list1)
    ListView list1;
    @BindView(R.id.list2)
    ListView list2;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.tv_gean_push)
    TextView tv_gean_push;
    /**
     * Adapter for list1; it receives both the local vtype "6" entries and the fetched
     * specifications.
     */
    ExecutiveSpecificationAdapter executiveSpecificationAdapter;
    /**
     * Created only when at least one local entry is built and null otherwise, so it is checked
     * before being handed to the adapter.
     */
    ArrayList<ExecutiveSpecificationBean> beans;
    /**
     * Adapter for list2, filled only by "FX" fetches.
     */
    ClassicalChildAdapter zhinengAdapter;
    /**
     * Read from the "rules" intent extra; the loop below calls size() on it, so the launching
     * intent must supply this extra.
     */
    ArrayList<RuleBean> rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intelligent_push__layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("智能推送");
        Intent intent = getIntent();
        intent.getStringExtra("specitemid");
        rules = intent.getParcelableArrayListExtra("rules");
        // When FAYUAN_TYPE is "1", the menu list and its header are hidden, but "FX" requests are
        // still sent and fill the hidden adapter.
        if ("1".equals(Constants.FAYUAN_TYPE)) {
            tv_gean_push.setVisibility(View.GONE);
            list2.setVisibility(View.GONE);
        }
        String title = "";
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        // Requests go out before the adapters are created below, so the callbacks guard against a
        // null adapter.
        for (int i = 0; i < rules.size(); i++) {
            RuleBean ruleBean = rules.get(i);
            if ("ZK".equals(ruleBean.type)) {
                if ("6".equals(ruleBean.vtype)) {
                    if (beans == null) {
                        beans = new ArrayList<>();
                    }
                    // The local entry copies the rule's name, item id and rule id, and is marked
                    // as a leaf with ntype "6".
                    ExecutiveSpecificationBean executiveSpecificationBean = new ExecutiveSpecificationBean();
                    executiveSpecificationBean.tname = ruleBean.specificationName;
                    executiveSpecificationBean.itemid = ruleBean.itemid;
                    executiveSpecificationBean.tid = ruleBean.id;
                    executiveSpecificationBean.isLeaf = true;
                    executiveSpecificationBean.ntype = ruleBean.vtype;
                    beans.add(executiveSpecificationBean);
                } else {
                    // Sends the rule's specificationId, not its id, together with vtype as ntype.
                    http(ruleBean.specificationId, ruleBean.vtype);
                }
            } else if ("FX".equals(ruleBean.type)) {
                // "FX" rules send their own rule id.
                http(ruleBean.id);
            }
        }
        int content_color = ContextCompat.getColor(this, R.color.content_color);
        int light_blue = ContextCompat.getColor(this, R.color.light_blue);
        //案件处于**阶段，为您推荐以下内容
        if (rules != null && rules.size() > 0) {
            // Only the first rule's flowName is used in the title.
            String flowName = rules.get(0).flowName;
            SpannableString spannableString = new SpannableString("案件处于" + flowName + "阶段，为您推荐以下内容");
            spannableString.setSpan(new ForegroundColorSpan(content_color), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The highlight starts at 4, the length of the fixed prefix, and covers exactly
            // flowName; for example, a three-character flowName is colored from index 4 up to 7
            // (end exclusive), and the next span starts at 7.
            spannableString.setSpan(new ForegroundColorSpan(light_blue), 4, 4 + flowName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(content_color), 4 + flowName.length(), spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannableString);
        }
        zhinengAdapter = new ClassicalChildAdapter(this, 0, title);
        executiveSpecificationAdapter = new ExecutiveSpecificationAdapter(this, 0);
        zhinengAdapter.initializedSetters(list2);
        executiveSpecificationAdapter.initializedSetters(list1);
        // Local entries are added now; fetched specifications are appended later as their
        // responses arrive.
        if (beans != null) {
            executiveSpecificationAdapter.addHolders(beans);
        }
        executiveSpecificationAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the specification entries for a "ZK" rule and appends them to list1's adapter; a
     * null ntype is sent as the text "null" by String.valueOf.
     */
    void http(String id, String ntype) {
        HashMap<String, String> textParams = new HashMap<>();
        textParams.put("id", id);
        textParams.put("ntype", String.valueOf(ntype));
        PLog.e("------------------------------------------id:" + id);
        HttpWorkUtils.getInstance().post(Constants.GET_SPECIFICATION_BY_ID, textParams, new BeanCallBack<TheExecutiveSpecification>() {
            @Override
            public void onSuccess(TheExecutiveSpecification data) {
                try {
                    // Adapter updates are posted to the UI thread, whatever thread delivers
                    // onSuccess.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips empty responses and responses that arrive after onDestroy has
                            // cleared the adapter.
                            if (data != null && data.data != null && executiveSpecificationAdapter != null) {
                                executiveSpecificationAdapter.addHolders(data.data);
                                executiveSpecificationAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the list unchanged and shows the user nothing.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, TheExecutiveSpecification.class);
    }

    /**
     * Fetches menu items for an "FX" rule and appends them to list2's adapter, following the same
     * pattern as the other overload.
     */
    void http(String id) {
        HashMap<String, String> textParams = new HashMap<>();
        textParams.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_FAXIN_MENU_BY_ID, textParams, new BeanCallBack<TheClassicalBeanItem>() {
            @Override
            public void onSuccess(TheClassicalBeanItem data) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.data != null) {
                                // The adapter is null after onDestroy, so a late response is
                                // dropped.
                                if (zhinengAdapter == null) {
                                    return;
                                }
                                zhinengAdapter.addHolders(data.data);
                                zhinengAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, TheClassicalBeanItem.class);
    }

    @Override
    protected void onDestroy() {
        // Nulling the adapters is the signal the pending callbacks check, so they stop adding
        // items to the lists of a destroyed activity.
        if (executiveSpecificationAdapter != null) {
            executiveSpecificationAdapter = null;
        }
        if (zhinengAdapter != null) {
            zhinengAdapter = null;
        }
        super.onDestroy();
    }
}
