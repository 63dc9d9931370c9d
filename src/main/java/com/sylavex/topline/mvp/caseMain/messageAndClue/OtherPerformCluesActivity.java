/*
 * Shows the clue list for a user passed in the launching intent. On create it reads the user id
 * and three names from the intent extras, then fetches the clue-type dictionary. The adapter is
 * built around the filled type map only after that request succeeds, and then the list is
 * refreshed. Each refresh posts the user id and, on the UI thread, hands the returned clues to
 * that adapter or shows the empty view. The type map is one shared instance that the adapter also
 * holds, so reloading types clears and refills the same map the adapter reads.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPerformCluesStatus;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class OtherPerformCluesActivity extends BaseActivity {
    private TopViewLayout topViewLayout;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private OtherPerformCluesAdapter otherPerformCluesAdapter;
    /**
     * Maps clue-type value to label and is filled by httpGetEventType. The same instance goes to
     * the adapter, so it is cleared and refilled in place rather than replaced.
     */
    HashMap<String, String> mCluseMap = new HashMap<>();
    int page = 1;
    String loginuserid;
    private String bzxrName,cbrName,sqrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_perform_clues);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_otherperformline);
        topViewLayout.setFinishActivity(this);
        loginuserid = getIntent().getStringExtra("userid");
        bzxrName = intent.getStringExtra("bzxr");
        cbrName = intent.getStringExtra("cbr");
        sqrName = intent.getStringExtra("sqr");
        // The adapter is created only inside this request's success path, so until it returns,
        // fetched clues have nowhere to go.
        httpGetEventType();
    }

    void httpGetEventType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "clueType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetPerformCluesStatus>() {
            @Override
            public void onSuccess(TheGetPerformCluesStatus casetype) {
                try {
                    // Cleared first so a reload keeps no labels from an earlier response. With a
                    // null or empty response the map stays empty and the UI step below is skipped.
                    mCluseMap.clear();
                    if (casetype != null && casetype.data != null && casetype.data.size() > 0) {
                        int size = casetype.data.size();
                        for (int i = 0; i < size; i++) {
                            IncidentType ty = casetype.data.get(i);
                            mCluseMap.put(ty.value, ty.label);
                        }
                        // Adapter creation and binding are posted to the main thread, and refresh
                        // then loads the clues it will show.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                otherPerformCluesAdapter = new OtherPerformCluesAdapter(OtherPerformCluesActivity.this, 0, mCluseMap);
                                otherPerformCluesAdapter.initializedSetters(list);
                                refresh();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetPerformCluesStatus.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK return reloads types, whatever the request code (the adapter's button uses
        // 1). That rebuilds the adapter and refreshes the list.
        if (resultCode == RESULT_OK) {
            httpGetEventType();
        }
    }


    public void refresh() {
        // Without a user id no request is sent and the list keeps whatever it showed.
        if (TextUtils.isEmpty(loginuserid)) return;
        page = 1;
        getPerformClues(loginuserid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, possibly before the type request has built the
        // adapter. A non-empty result in that window is skipped by the null checks below and shown
        // by the refresh that follows type loading.
        refresh();
    }

    void getPerformClues(String userid) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpWorkUtils.getInstance().post(Constants.GET_MAINPERFORM_CLUES, map, new BeanCallBack<TheGetPerformCluesBean>() {
            @Override
            public void onSuccess(final TheGetPerformCluesBean bean) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty response only sets the empty view and its no-clues
                            // text, and rows already in the adapter are not cleared.
                            if (bean == null || bean.data == null || bean.data.size() == 0) {
                                list.setEmptyView(empty_view);
                                empty_view.setText("没有线索");
                            } else if (otherPerformCluesAdapter != null) {
                                otherPerformCluesAdapter.addHolders(bean.data,true);

                            }
                            // The dialog opened by showDialog is closed on this success path and
                            // in onFail.
                            disDialog();
                            if (otherPerformCluesAdapter != null) {
                                otherPerformCluesAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                Toast.makeText(OtherPerformCluesActivity.this, "数据获取失败", Toast.LENGTH_LONG).show();
                disDialog();
            }
        }, TheGetPerformCluesBean.class);
    }
}
