/*
 * Shows the standard check items for one case flow node and lets the user tick them off. onCreate
 * reads the case, rules and ajbs from the intent and asks the presenter for data. The presenter
 * answers through getData, which parses the returned XML for the first rule's flowId and builds
 * the whole screen in code with creatView. Tapping an unticked icon sends updataNode through the
 * presenter, and updataNodeSuccess then shows that icon as ticked. Rows can open
 * StandardContentActivity for prompt text or StandardMarksActivity for marks, and a node that is
 * not found redirects to IntelligentPushActivity.
 */
package com.sylavex.topline.mvp.standard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.IntelligentPushActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.mvp.standard.takeMarks.StandardMarksActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class StandTakeMainActivity extends MvpActivity<StandardMainPersenter> implements StandardMainView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.ly_stand_main)
    LinearLayout mainLay;
    /**
     * The case from the 'case' extra, forwarded as is to StandardMarksActivity.
     */
    CaseDetailBean bean;
    /**
     * flowId of the first rule, which the parser uses to select the matching jiedian.
     */
    String node;
    /**
     * title starts empty, so the push screen gets an empty title when no 'title' extra was sent.
     * xml and chafenwu are filled from the first data entry in getData.
     */
    String ajbs, xml, chafenwu, title = "";
    ArrayList<RuleBean> rules;

    /**
     * The parsed node being shown. creatXiangTitleLay reads its declared item count, so this field
     * must be set before the view is built.
     */
    Jiedian jiedianBean;

    String suoyouren;

    /**
     * Completed records. The parser's finish marking and the header's checked count both come from
     * this list.
     */
    List<StandardDataBean> standardDataBeenlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_take);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        bean = intent.getParcelableExtra("case");

        rules = intent.getParcelableArrayListExtra("rules");
        // rules must hold at least one entry, and only the first rule's flowId is used.
        RuleBean ruleBean = rules.get(0);
        node = ruleBean.flowId;
        ajbs = intent.getStringExtra("ajbs");

        if (intent.hasExtra("title"))
            title = getIntent().getStringExtra("title");

        // The response comes back later through getData, so node must already be set at this
        // point.
        mvpPresenter.getData(ajbs);

    }


    @Override
    protected StandardMainPersenter createPresenter() {
        return new StandardMainPersenter(this);
    }

    @Override
    public void getData(GetStandardMainBean bean) {


        // The XML, the seized item and the owner all come from the first data entry only.
        if (bean != null && bean.data != null && bean.data.size() > 0) {

            disDialog();

            xml = bean.data.get(0).xml;

            chafenwu = bean.data.get(0).chafengwu;
            suoyouren = bean.data.get(0).suoyouren;

            // When the first entry's completed field is empty, nothing counts as done and the
            // header shows 0 checked. Otherwise every entry in data counts; three entries, for
            // example, show 已检查确认3项.
            if (TextUtils.isEmpty(bean.data.get(0).completed)) {

                standardDataBeenlist = new ArrayList<>();
            } else {
                standardDataBeenlist = bean.data;
            }

            RootXml rootXml;
            try {
                // If parse returns null, reading rootXml.zhixingguifan throws inside the try.
                // jiedianBean then keeps its previous value, which is null on first load, and
                // creatView takes the not-found branch.
                rootXml = StadardXmlParser.parse(node, xml, standardDataBeenlist);
                jiedianBean = rootXml.zhixingguifan.jiedian;

            } catch (Exception e) {
                e.printStackTrace();
            }
            creatView(jiedianBean);


        } else {
            CustomToast.showToast(StandTakeMainActivity.this, "未查询到数据");
        }
    }

    @Override
    public void updataNodeSuccess(String node, XiangBean xiangBean, View view) {
        // The ticked drawable replaces the icon and the listener is removed, so this item cannot
        // be submitted again from this row.
        view.setBackground(getResources().getDrawable(R.drawable.selected));
        view.setOnClickListener(null);
    }

    private void updataNode(XiangBean xiangBean, ImageView view) {

        // The icon goes along with the request so that the success callback updates that same
        // view.
        mvpPresenter.updataNode(ajbs, xiangBean, view);
    }

    private void enterMarks(String specitemmid) {

        Intent intent = new Intent(StandTakeMainActivity.this, StandardMarksActivity.class);
        intent.putExtra("case", bean);
        intent.putExtra("specitemmid", specitemmid);
        startActivity(intent);
    }

    /**
     * Views are appended to mainLay in this order: node name, then seized item and owner for 查封
     * nodes, then the check-item header, then each item with dividers, then the push link.
     */
    private void creatView(Jiedian node) {
        // With no node, the screen opens the push screen with the same rules and title and then
        // finishes itself, so Back does not return here.
        if (node == null) {
            CustomToast.showToast(this, "流程节点未查到");
            Intent intent = new Intent(this, IntelligentPushActivity.class);
            intent.putExtra("rules", rules);
            intent.putExtra("title", title);
            startActivity(intent);

            finish();

            return;
        }

        //节点名称
        mainLay.addView(creatLay("当前节点:", node.guifanjiedianmingcheng));
        mainLay.addView(creatDivider());

        // Only a 查封 node shows the seized-item and owner rows. The divider after the seized item
        // is added even when that row is skipped.
        if ("查封".equals(node.guifanjiedianmingcheng)) {

            if (!TextUtils.isEmpty(chafenwu)) {
                mainLay.addView(creatLay("查封物:", chafenwu));
            }
            mainLay.addView(creatDivider());

            if (!TextUtils.isEmpty(suoyouren)) {
                //所有人
                mainLay.addView(creatLay("所有人:", suoyouren));
                mainLay.addView(creatDivider());
            }

        }

        //规范检查项标题
        mainLay.addView(creatXiangTitleLay());
        mainLay.addView(creatDivider());

        for (int i = 0; i < node.feilei.guifanjianchaxiang.xiang.size(); i++) {

            mainLay.addView(creatXiangLay(node.feilei.guifanjianchaxiang.xiang.get(i)));

            mainLay.addView(creatDivider());

            // A 25dp spacer separates one item from the next, with none after the last; with three
            // items, spacers follow the first and the second.
            if (i < node.feilei.guifanjianchaxiang.xiang.size() - 1) {
                View view = new View(this);
                view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(25)));
                view.setBackgroundColor(getResources().getColor(R.color.bg_color));
                mainLay.addView(view);
                mainLay.addView(creatDivider());
            }


        }
        mainLay.addView(creatDivider());


        TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER_HORIZONTAL;

        params.topMargin = dip2px(15);
        params.bottomMargin = dip2px(15);
        tv.setLayoutParams(params);//为TextView设置属性


        tv.setText("更多执行规定推送内容>>");

        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setPadding(dip2px(15), dip2px(10), dip2px(15), dip2px(10));
        tv.setBackgroundColor(getResources().getColor(R.color.light_blue));
        // The push link is INVISIBLE, so it keeps its space in the layout but is not shown.
        tv.setVisibility(View.INVISIBLE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StandTakeMainActivity.this, IntelligentPushActivity.class);
                intent.putExtra("rules", rules);
                intent.putExtra("title", title);
                startActivity(intent);

            }
        });


        mainLay.addView(tv);


    }

    private ViewGroup creatXiangLay(XiangBean xiang) {
        // shifouxujiedian of 0 or empty gives a leaf row with a tick icon. Any other value gives a
        // group row whose children are built recursively through this same method.
        if ("0".equals(xiang.shifouxujiedian) || TextUtils.isEmpty(xiang.shifouxujiedian))
            return childXiang(xiang);
        else
            return parentXiang(xiang);

    }

    private LinearLayout parentXiang(XiangBean xiang) {
        LinearLayout linearLayout = new LinearLayout(this);

        // A group without children keeps a 10dp bottom padding; with children, the bottom padding
        // is dropped.
        if (xiang.xiangList == null || xiang.xiangList.size() == 0)
            linearLayout.setPadding(dip2px(10), dip2px(10), 0, dip2px(10));
        else
            linearLayout.setPadding(dip2px(10), dip2px(10), 0, 0);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout rl = new RelativeLayout(this);

        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rlParams.setMargins(0, 0, 0, dip2px(10));
        rl.setLayoutParams(rlParams);

        rl.addView(creatTV(xiang.xiangneirong));


        // The 留痕 button appears only when shifouliuhen is 1 or 2, and it opens the marks screen
        // for this item's id.
        if ("1".equals(xiang.shifouliuhen) || "2".equals(xiang.shifouliuhen)) {
            TextView tv = new TextView(this);


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            params.rightMargin = dip2px(10);

            tv.setLayoutParams(params);//为TextView设置属性


            tv.setText("留痕");

            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setPadding(dip2px(10), dip2px(5), dip2px(10), dip2px(5));
            tv.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterMarks(xiang.specitemid);
                }
            });

            rl.addView(tv);
        }


        linearLayout.addView(rl);
        linearLayout.addView(creatDivider());

        if (xiang.xiangList != null && xiang.xiangList.size() > 0)
            for (int j = 0; j < xiang.xiangList.size(); j++) {
                linearLayout.addView(creatXiangLay(xiang.xiangList.get(j)));
                // Dividers go only between children; creatView adds the divider after the whole
                // item.
                if (j != xiang.xiangList.size() - 1)
                    linearLayout.addView(creatDivider());
            }
        return linearLayout;
    }

    private RelativeLayout childXiang(XiangBean xiang) {
        RelativeLayout rl = new RelativeLayout(this);
        rl.setPadding(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        TextView contenttv = creatTV(xiang.xiangneirong);
        // The 50dp right padding keeps the text clear of the 25dp icon aligned to the right edge.
        contenttv.setPadding(0, 0, dip2px(50), 0);
        rl.addView(contenttv);

        ImageView imageView = new ImageView(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(25), dip2px(25));

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        imageView.setLayoutParams(params);

        // Finished items get no listener on the icon, so only unfinished items can be submitted.
        if (xiang.isfinish) {


            imageView.setBackground(getResources().getDrawable(R.drawable.selected));
        } else {
            imageView.setBackground(getResources().getDrawable(R.drawable.unselect));

            setselectLister(xiang, imageView);
        }
        rl.addView(imageView);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rows without prompt text do nothing when tapped. The item is passed with
                // putSerializable, so XiangBean must be Serializable.
                if (TextUtils.isEmpty(xiang.tishineirong))
                    return;

                Intent intent = new Intent(StandTakeMainActivity.this, StandardContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("xiang", xiang);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return rl;
    }

    private void setselectLister(XiangBean xiang, ImageView imageView) {
        // The listener captures this item and this icon, so the request and its success callback
        // act on the same pair.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前选中的item改为已点
                //点击图标变成已点
                updataNode(xiang, imageView);
            }
        });
    }

    private RelativeLayout creatLay(String title, String info) {
        RelativeLayout rl = new RelativeLayout(this);

        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rl.setPadding(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        TextView contenttv = creatTV(title);
        // Null or empty info becomes an empty label aligned to the right.
        TextView infotv = creatTV(TextUtils.isEmpty(info) ? "" : info, RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addView(contenttv);
        rl.addView(infotv);
        return rl;
    }

    /**
     * direction is a RelativeLayout rule applied with TRUE, together with vertical centring in the
     * parent.
     */
    private TextView creatTV(String text, int direction) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.content_color2));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(direction, RelativeLayout.TRUE);

        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Sets no layout params, so the caller can attach LinearLayout params afterwards.
     */
    private TextView creatNoparaTV(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.content_color2));
        return textView;
    }

    private TextView creatTV(String text) {
        return creatTV(text, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    private View creatDivider() {
        View view = new View(this);
        // The height is 1 raw pixel, not dp, so the line is one device pixel thick on every
        // screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundColor(getResources().getColor(R.color.content_color2));
        view.setLayoutParams(params);
        return view;
    }


    /**
     * Reads jiedianBean and standardDataBeenlist, so it runs only after getData has set both. The
     * total shown is the XML's declared shijijianchaxianggeshu, not the number of items that were
     * parsed.
     */
    private RelativeLayout creatXiangTitleLay() {
        RelativeLayout rl = new RelativeLayout(this);
        rl.setPadding(dip2px(10), dip2px(10), dip2px(10), dip2px(10));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.setBackgroundColor(getResources().getColor(R.color.bg_color));
        rl.setLayoutParams(params);
        TextView tv = creatTV("执行规范性检查", 14);

        RelativeLayout.LayoutParams tvparams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        tvparams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tv.setLayoutParams(tvparams);
        tv.setTextColor(getResources().getColor(R.color.light_blue));
        rl.addView(tv);


        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams llparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llparams.addRule(RelativeLayout.BELOW, tv.getId());
        llparams.addRule(RelativeLayout.BELOW, tv.getId());
        llparams.setMargins(0, dip2px(30), 0, 0);
        ll.setLayoutParams(llparams);

        ImageView imageView = new ImageView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            imageView.setBackground(getResources().getDrawable(R.drawable.text_image));
        LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(dip2px(15), dip2px(17));
        imageparams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(imageparams);

        ll.addView(imageView);

        TextView contentTV = creatNoparaTV("共有" + jiedianBean.feilei.guifanjianchaxiang.shijijianchaxianggeshu + "个规范执行项，"
                + " 已检查确认" + standardDataBeenlist.size() + "项");

        ll.addView(contentTV);
        LinearLayout.LayoutParams contentparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentparams.setMargins(dip2px(10), 0, 0, 0);
        contentparams.gravity = Gravity.CENTER_VERTICAL;
        contentTV.setLayoutParams(contentparams);


        rl.addView(ll);


        return rl;
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 15dp gives 22.5
        // + 0.5 = 23 px; at density 2, 10dp gives 20 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
