/*
 * Shows the feedback entries of one grid-assist request and lets the reviewer judge the pending
 * ones, building the whole screen in code inside lay_addview. onCreate takes the entries either as
 * a JSON list in the intent or by asking the presenter. The presenter answers through
 * getAssistFeedbacksInfo or getAssistFeedbackInfo, and every path ends in loadData. loadData adds
 * a block of views for each FeedBack, and for pending entries also an input box and a verdict
 * radio group, which write straight into that same FeedBack object. The submit button then
 * collects the judged entries and either commits them, or first opens a star-rating popup that
 * commits the verdicts together with a score.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBack;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBackSub;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.StarAddAdapter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.PositionView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Stands as the view of GridAssistDetailsContract, so the presenter calls back into
 * getAssistFeedbacksInfo, getAssistFeedbackInfo and commit once its network work ends.
 */
public class GridAssistFeedbackDetailsActivity extends MvpActivity<GridAssistDetailsPresenter> implements GridAssistDetailsContract.View {
    /**
     * Entries on screen; the radio listeners and the submit button all read this list, so it must
     * hold the same objects loadData rendered.
     */
    List<FeedBack> feedBackList = new ArrayList<>();
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.lay_addview)
    LinearLayout lay_addview;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    private UserInfoBean userInfoBean;
    String id;
    String zt;
    String assistId;
    Gson gson;
    int spacing5;
    private List<String> allImagePath = new ArrayList<>();
    List<FeedBack> feedBacks = new ArrayList<>();
    private GridAssistDetailsBean gridAssistDetailsBean;
    /**
     * Flag sent unchanged as the first argument of every commit; stays empty unless the intent
     * carries "newflag".
     */
    String newflag = "";
    /**
     * Placeholder items for the rating popup: one entry per star cell, refilled to five each time
     * the popup opens.
     */
    List<String> list = new ArrayList<>();
    /**
     * Becomes true only after a star is tapped; until then the popup's submit shows a toast
     * instead of committing.
     */
    private boolean isStar = false;
    /**
     * Holds the most recently built input box; loadData makes one per pending entry, so earlier
     * ones are kept only by the layout.
     */
    private EditText editText;
    private RadioGroup radioGroup;
    private int sffk;
    /**
     * Created once by getCommitButton after all entries are laid out; radio listeners that fire
     * before that skip the enable logic because it is still null.
     */
    private Button button;
    /**
     * Star count sent with the score; reset to the tapped position plus one, so the default of 5
     * is never sent, because isStar is still false until a tap happens.
     */
    private int stars = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before mTopView is touched, and initData must run before any view
        // is built from a dp size.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_assist_feedback_details);
        ButterKnife.bind(this);
        initData();
        userInfoBean = ContextApplicationLike.userInfoBean;
        // The reviewer object comes from the global application holder, and the parcelled bean is
        // read here; neither is used again in this class.
        gridAssistDetailsBean = getIntent().getParcelableExtra("bean");
        mTopView.setFinishActivity(this);
        assistId = getIntent().getStringExtra("assistId");
        // zt picks the flow: "已反馈" (feedback given) sends submit through the rating popup, and
        // "已审查" (reviewed) shows stored star ratings in loadData.
        if (getIntent().hasExtra("zt")) {
            zt = getIntent().getStringExtra("zt");
        } else {
            zt = "";
        }

        sffk = getIntent().getIntExtra("sffk", 0);
        if (getIntent().hasExtra("newflag")) {
            newflag = getIntent().getStringExtra("newflag");
        }
        // Entries passed as JSON are decoded and drawn at once; otherwise, given an id, they are
        // fetched with the batch number and drawn in the callback. With neither extra, the screen
        // stays empty.
        if (getIntent().hasExtra("beans")) {
            String beans = getIntent().getStringExtra("beans");
            Gson gson = new Gson();

            // The anonymous TypeToken subclass keeps the generic type List<FeedBack> so Gson
            // builds FeedBack objects and not raw maps.
            feedBackList = gson.fromJson(beans, new TypeToken<List<FeedBack>>() {
            }.getType());
            loadData(feedBackList);
        } else if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            String batchNumber = getIntent().getStringExtra("batchNumber");
            mvpPresenter.getFeedbacksInfo(id, batchNumber);
        }
    }

    /**
     * Presenter callback for the fetch begun in onCreate; new entries are appended to feedBackList
     * and the whole list is drawn again, while a null result draws nothing.
     */
    @Override
    public void getAssistFeedbacksInfo(List<FeedBack> columnistBeanList) {
        if (columnistBeanList != null) {
            feedBackList.addAll(columnistBeanList);
            loadData(feedBackList);
        }
    }

    /**
     * Turns a feedback type code into its display label by scanning the global type list for an
     * equal value; a null code or no match gives an empty label.
     */
    private String getStele(String type) {
        if (type ==null) {
            return "";
        }
        for (int i = 0; i < ContextApplicationLike.mGridAssistTypeBeens.size(); i++) {
            GridAssistTypeBean debean = ContextApplicationLike.mGridAssistTypeBeens.get(i);
            if (debean.value.equals(type)) {
                return debean.label;
            }
        }
        return "";
    }

    /**
     * Maps a review state to the badge text. States "0" and "1" are pending ("未审查"), "4" is
     * untrue, "5" is true without property, and "3" is "true" or, when the type is "3", "true with
     * property". Any other state, including null, falls back to pending. Example: state "3", type
     * "3" gives "属实有财产".
     */
    private String getType(String state,String itype) {
        if ("0".equals(state) || "1".equals(state)) {
            return "未审查";
        } else if ("3".equals(state)) {
            if("3".equals(itype)){
                return "属实有财产";
            }else {
                return "属实";
            }
        } else if ("4".equals(state)) {
            return "不属实";
        }else if ("5".equals(state)) {
            return "属实无财产";
        }
        return "未审查";
    }


    /**
     * Builds the header row of an entry: a left banner image, the type title and a state badge
     * pinned to the right. Types "90" and "900" have fixed titles ("cannot be assigned" and
     * "invalid feedback"), and any other type is looked up through getStele.
     */
    private RelativeLayout getTitle(String type,String state) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(layoutParams);
        ImageView image_left = new ImageView(this);
        image_left.setBackgroundResource(R.drawable.left_banner);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(dip2px(10), LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        image_left.setLayoutParams(relativeParams);
        relativeLayout.addView(image_left);

        TextView textView_title = new TextView(this);
        if("90".equals(type)){
            textView_title.setText("无法交办");
        }else if("900".equals(type)){
            textView_title.setText("无效反馈");
        }else{
            textView_title.setText(getStele(type));
        }

        textView_title.setTextSize(16);
        textView_title.setTextColor(getResources().getColor(R.color.content_color));
        RelativeLayout.LayoutParams title_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title_params.addRule(RelativeLayout.RIGHT_OF, image_left.getId());
        // -1 is RelativeLayout.TRUE, the value these verb-style rules expect.
        title_params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        title_params.setMargins(dip2px(20), 0, dip2px(20), 0);
        textView_title.setLayoutParams(title_params);
        relativeLayout.addView(textView_title);
        //检索状态改变文字显示
        TextView textView_state = new TextView(this);
        textView_state.setText(getType(state,type));
        textView_state.setTextSize(12);
        textView_state.setTextColor(getResources().getColor(R.color.content_color3));
        textView_state.setPadding(dip2px(3), dip2px(1), dip2px(3), dip2px(1));
        textView_state.setBackgroundResource(R.drawable.msg_circle_blue_4radius);
        RelativeLayout.LayoutParams state_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        state_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        state_params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        state_params.setMargins(dip2px(20), 0, 0, 0);
        textView_state.setLayoutParams(state_params);
        relativeLayout.addView(textView_state);
        return relativeLayout;
    }

    /**
     * Caches 5dp in pixels; it needs the resources, so it runs from onCreate rather than at field
     * setup.
     */
    private void initData() {
        spacing5 = dip2px(5);
    }

    /**
     * 添加主反馈内容
     *
     * @param feedBackSub
     */
    private TextView getMainContent(FeedBackSub feedBackSub) {
        TextView content = new TextView(GridAssistFeedbackDetailsActivity.this);
        // Prefixed with "反馈信息:" ("feedback info:") and drawn on a white background to stand out
        // from sub-items.
        content.setText("反馈信息:" + feedBackSub.getIvalue());
        content.setTextSize(13);
        content.setTextColor(getResources().getColor(R.color.content_color2));
        content.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        content.setLayoutParams(params);
        return content;
    }

    /**
     * 主反馈位置
     *
     * @param feedBackSub
     */
    private PositionView getMainPosition(FeedBackSub feedBackSub) {
        PositionView positionView = new PositionView(GridAssistFeedbackDetailsActivity.this);
        // The value is "first,second" coordinates; with fewer than two comma parts the view is
        // added with no position set. Example: "30.5,114.3" gives the parts "30.5" and "114.3",
        // labelled by the sub-item's label.
        String[] latLngs = feedBackSub.getIvalue().split(",");
        if (latLngs.length >= 2)
            positionView.setPosition(GridAssistFeedbackDetailsActivity.this, latLngs[0], latLngs[1], feedBackSub.getIlable());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        positionView.setLayoutParams(params);
        return positionView;
    }

    /**
     * 子项内容
     *
     * @param subBean
     */
    private TextView getSubContent(FeedBackSub subBean) {
        TextView textView_sub_content = new TextView(GridAssistFeedbackDetailsActivity.this);
        // Shown as "label:value", e.g. label "地址" and value "X" give "地址:X".
        textView_sub_content.setText(subBean.getIlable() + ":" + subBean.getIvalue());
        textView_sub_content.setTextSize(13);
        textView_sub_content.setTextColor(getResources().getColor(R.color.content_color2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        textView_sub_content.setLayoutParams(params);
        return textView_sub_content;
    }

    /**
     * 子项位置
     *
     * @param subBean
     */
    private PositionView getSubPosition(FeedBackSub subBean) {
        PositionView positionView = new PositionView(GridAssistFeedbackDetailsActivity.this);
        // Like getMainPosition, but the coordinates and caption come from the sub-item's own
        // position fields, not from its value.
        String[] latLngs = subBean.getPosition().split(",");
        if (latLngs.length >= 2)
            positionView.setPosition(GridAssistFeedbackDetailsActivity.this, latLngs[0], latLngs[1], subBean.getPositionTxt());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        positionView.setLayoutParams(params);
        return positionView;
    }

    /**
     * 审查记录
     */
    private TextView getfeedbackContent(String myDescription) {
        TextView textView = new TextView(GridAssistFeedbackDetailsActivity.this);
        // Prefixed with "法官审核：" ("judge review:"), the stored review text of an already judged
        // entry.
        textView.setText("法官审核：" + myDescription);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.content_color2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * 添加分割线
     *
     * @return
     */
    private View getDivied() {
        View view = new View(GridAssistFeedbackDetailsActivity.this);
        view.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // A 20dp band in the page background colour, used between entries and after the last one.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(20)));
        return view;
    }

    /**
     * 添加图片
     *
     * @param subBean
     * @return
     */
    private AddImageView getAddImage(FeedBackSub subBean) {
        AddImageView addImageView = new AddImageView(GridAssistFeedbackDetailsActivity.this);
        // The paths come from loadData as one comma-joined string holding every attachment of the
        // entry.
        addImageView.isLoac(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(10), dip2px(5), dip2px(20), dip2px(5));
        addImageView.setLayoutParams(params);
        addImageView.setPaths(subBean.getIvalue());
        return addImageView;
    }

    /**
     * 已勾选的选项
     *
     * @param subBean
     */
    private CheckBox getChekbox(FeedBackSub subBean) {
        CheckBox checkBox = new CheckBox(GridAssistFeedbackDetailsActivity.this);
        checkBox.setText(subBean.getIlable());
        checkBox.setTextSize(13);
        checkBox.setTextColor(getResources().getColor(R.color.content_color2));
        // Always checked: the data holds only the options chosen in the feedback, so the box shows
        // a selection and does not ask for one.
        checkBox.setChecked(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dip2px(20), dip2px(5), 0, dip2px(5));
        checkBox.setLayoutParams(params);
        return checkBox;
    }

    /**
     * 添加审核内容
     *
     * @return
     */
    private EditText getEditText(FeedBack feedBack) {
        // Each pending entry gets its own box; the watcher writes into the FeedBack captured here,
        // so each box updates only its own entry.
        editText = new EditText(GridAssistFeedbackDetailsActivity.this);
        editText.setHint("请输入审查内容");
        editText.setTextSize(13);
        // Review text is capped at 400 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(400)};
        editText.setFilters(filters);
        editText.setTextColor(getResources().getColor(R.color.content_color2));
        editText.setBackgroundResource(R.drawable.edit_background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
        editText.setLayoutParams(params);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies every keystroke into the entry, so the submit button reads the text from
                // the FeedBack and never from the view.
                feedBack.setDescrip(s.toString());
                String st = feedBack.getDescrip();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return editText;
    }

    /**
     * 控件改变状态监听
     *
     * @return
     */
    private RadioGroup getRadioButton(FeedBack feedBack,String itype) {
        // Builds the verdict choices for one pending entry. Type "3" gets a vertical group with
        // three buttons (true with property, true without property, untrue); any other type gets a
        // horizontal group with only true and untrue, and the no-property button is built but not
        // added.
        radioGroup = new RadioGroup(GridAssistFeedbackDetailsActivity.this);
        RadioButton radioButtonNMoney = new RadioButton(GridAssistFeedbackDetailsActivity.this);
        radioButtonNMoney.setText("属实无财产");
        RadioButton radioButtonY;
        RadioButton radioButtonN;
        if("3".equalsIgnoreCase(itype)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
            radioGroup.setOrientation(RadioGroup.VERTICAL);
            radioGroup.setLayoutParams(params);
            radioButtonY = new RadioButton(this);
            radioButtonY.setText("属实有财产");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.setMargins(dip2px(30),0, 0, 0);
            radioButtonY.setLayoutParams(params3);
            radioGroup.addView(radioButtonY);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params4.setMargins(dip2px(0),0, 0, 0);
            radioButtonY.setLayoutParams(params4);
            radioGroup.addView(radioButtonNMoney);
            radioButtonN = new RadioButton(this);
            radioButtonN.setText("不属实");
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(dip2px(0), 0, 0, 0);
            radioButtonY.setLayoutParams(params2);
            radioGroup.addView(radioButtonN);
        }else{
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dip2px(20), dip2px(5), dip2px(20), dip2px(5));
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            radioGroup.setLayoutParams(params);
            radioButtonY = new RadioButton(this);
            radioButtonY.setText("属实");
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioButtonY.setLayoutParams(params3);
            radioGroup.addView(radioButtonY);
            radioButtonN = new RadioButton(this);
            radioButtonN.setText("不属实");
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(dip2px(30), 0, 0, 0);
            radioButtonY.setLayoutParams(params2);
            radioGroup.addView(radioButtonN);
        }

        // Effectively final copies so the anonymous listener can compare ids against each button.
        RadioButton finalRadioButtonY = radioButtonY;
        RadioButton finalRadioButtonNMoney = radioButtonNMoney;
        RadioButton finalRadioButtonN = radioButtonN;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice marks the entry as judged and sets its state: with property or plain
                // true gives "3", no property gives "5", untrue gives "4".
                feedBack.setSh(true);
                if (finalRadioButtonY.getId() == checkedId) {
                    feedBack.setState("3");
                } else if (finalRadioButtonNMoney.getId() == checkedId) {
                    feedBack.setState("5");
                } else if(finalRadioButtonN.getId() == checkedId){
                    feedBack.setState("4");
                }

                PLog.e("manny", "getstate........" + feedBack.getState());
                // Submit is enabled only when the list is non-empty and every entry in
                // feedBackList reports isSh; one unjudged entry keeps it grey and disabled.
                boolean isShSuccess = false;
                boolean isAllSh = true;
                for (FeedBack feedBack : feedBackList) {
                    if (feedBack.isSh()) {
                        isShSuccess = true;
                    } else {
                        isAllSh = false;
                    }
                }
                if (radioGroup != null && button != null) {
                    if (!isShSuccess || !isAllSh) {
                        button.setEnabled(false);
                        button.setBackgroundColor(AppUtils.getColor(R.color.emergency_3));
                    } else {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.button_commitl);
                        button.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });
        return radioGroup;
    }


    @Override
    public void commit(String o) {
        CustomToast.showToast(this, "审查成功");
        finish();
    }

    @Override
    public void getAssistInfo(GridAssistDetailsBean assistInfoBean) {
    }

    @Override
    public void getAssistFeedbackInfo(FeedBack feedBack) {
        // A single-entry result replaces the list instead of appending to it, then draws it.
        feedBackList = new ArrayList<>();
        feedBackList.add(feedBack);
        loadData(feedBackList);
    }

    /**
     * Starts disabled and grey; the radio listener enables it once every entry is judged.
     */
    private Button getCommitButton() {
        button = new Button(this);
        button.setText("提交");
        button.setEnabled(false);
        button.setBackgroundColor(AppUtils.getColor(R.color.emergency_3));
        button.setTextSize(15);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dip2px(20), dip2px(5), 0, dip2px(5));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        button.setLayoutParams(layoutParams);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a trimmed copy of each judged entry with just id, request id, state,
                // review text and batch number; unjudged entries are left out.
                List<FeedBack> list = new ArrayList<>();
                for (FeedBack b : feedBackList) {
                    //isSh设置true时表示审查已选择
                    if (b.isSh()) {
                        //类型为属实有财产时必填审查内容
                        if(b.getItype().equals("3")){
                            // An entry of type "3" judged "3" (true with property) may not be sent
                            // while its review text is still null; the toast asks for text and
                            // nothing is committed.
                            if(b.getDescrip()==null){
                                if(b.getState().equalsIgnoreCase("3")) {
                                    CustomToast.showToast(GridAssistFeedbackDetailsActivity.this, "属实有财产，请填写审核内容");
                                    return;
                                }
                            }
                        }
                        list.add(new FeedBack(b.getId(), b.getRequestId(), b.getState(), b.getDescrip(), b.getBatchNumber()));
                    }
                }
                // Nothing judged means nothing to send, so the user is asked to judge at least one
                // entry.
                if (list.size() == 0) {
                    CustomToast.showToast(GridAssistFeedbackDetailsActivity.this, "请先审核一条反馈");
                    return;
                }
                // For requests in the "已反馈" state the verdicts go out only after a star rating;
                // otherwise they are sent as JSON straight away.
                if (zt != null && "已反馈".equals(zt)) {
                    showPopEvaluate(list);
                } else {
                    Gson gson = new Gson();
                    mvpPresenter.commit(newflag, gson.toJson(list));
                }
            }
        });
        return button;
    }

    /**
     * showPopEvaluate 弹出评分
     */
    private void showPopEvaluate(List<FeedBack> feedBacks) {
        // The popup is 85% of the screen width, and the window behind is dimmed to half alpha
        // until it is dismissed.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_grid_assist_evaluate, null);
        double width = getWindowManager().getDefaultDisplay().getWidth();
        PopupWindow pw = new PopupWindow(contentView, ((int) (width * 0.85)), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background drawable lets it handle back presses and outside touches
        // along with setFocusable.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(false);
        pw.setFocusable(true);
        pw.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        //列表控件
        RecyclerView rcv_star_details = contentView.findViewById(R.id.rcv_star_details);

        TextView tv_commit = contentView.findViewById(R.id.tv_commit);

        // Five placeholder items give five star cells, one per column of the five-column grid.
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add("mm");
        }
        rcv_star_details.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        final StarAddAdapter starAddAdapter = new StarAddAdapter(R.layout.item_star, list);
        rcv_star_details.setAdapter(starAddAdapter);
        starAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping cell n lights stars up to it and records n + 1 as the score; tapping the
                // third cell sets stars to 3.
                starAddAdapter.setNum(position);
                stars = 0;
                isStar = true;
                stars = position + 1;
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStar) {
                    // For each entry in the list passed in, a score is sent using the request id
                    // and batch number of the feedBackList entry at the same index. Then the
                    // verdicts are committed and a refresh event is posted for other screens.
                    for (int i = 0; i < feedBacks.size(); i++) {
                        mvpPresenter.commitFenShu(feedBackList.get(i).getRequestId(), feedBackList.get(i).getBatchNumber(), String.valueOf(stars));
                    }
                    Gson gson = new Gson();
                    mvpPresenter.commit(newflag, gson.toJson(feedBacks));
                    GetGridUpdateSubcriptEvent getGridUpdateSubcriptEvent = new GetGridUpdateSubcriptEvent();
                    getGridUpdateSubcriptEvent.isRefresh = true;
                    EventBus.getDefault().post(getGridUpdateSubcriptEvent);
                } else {
                    CustomToast.showToast("请进行星级评价");
                }
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window brightness however the popup is closed.
                LawUtils.backgroundAlpha(GridAssistFeedbackDetailsActivity.this, 1f);
            }
        });
        //选择显示位置
        pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Appends, for each entry in order: a divider, the header, its sub-items, any stored review
     * text, the review inputs if pending, and the stored rating in the "已审查" flow. Then it appends
     * the submit button if any entry was pending, and a closing divider. It only adds views, so
     * each call draws below what is already there.
     */
    private void loadData(List<FeedBack> feedBackList) {
        boolean isShForm = false;
        for (FeedBack feedBack : feedBackList) {
            // States "0" and "1" mark an entry still awaiting review; one such entry is enough to
            // show the submit button.
            if ("0".equals(feedBack.getState()) || "1".equals(feedBack.getState()))
                isShForm = true;
            //1.公共的分割线
            lay_addview.addView(getDivied());
            //2.添加反馈类型头部
            lay_addview.addView(getTitle(feedBack.getItype(), feedBack.getState()));
            //3.添加不同反馈内容
            if (feedBack.getFeedBackSubs() != null && feedBack.getFeedBackSubs().size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < feedBack.getFeedBackSubs().size(); i++) {
                    FeedBackSub subBean = feedBack.getFeedBackSubs().get(i);
                    // Sub-items are routed by key: "content" and "position" are the main text and
                    // location, "attachment" items are gathered into one image view, "coo_grid_cc"
                    // adds text and/or a location when present, and the four other "coo_grid_"
                    // keys add ticked boxes. Other keys add nothing.
                    if ("content".equals(subBean.getIkey())) { //主反馈内容
                        lay_addview.addView(getMainContent(subBean));
                    } else if ("position".equals(subBean.getIkey())) {//主反馈位置
                        lay_addview.addView(getMainPosition(subBean));
                    } else if ("attachment".equals(subBean.getIkey())) { //图片
                        if (i <= (feedBack.getFeedBackSubs().size() - 1)) {
                            // Attachment values are joined with commas, and the image view is
                            // added only when the attachment is the last sub-item. Example:
                            // attachments "a.jpg" and "b.jpg" at the end give "a.jpg,b.jpg" after
                            // the trailing comma is removed. The last sub-item's value is
                            // overwritten with that joined string.
                            buffer.append(subBean.getIvalue());
                            buffer.append(",");
                            if (i == feedBack.getFeedBackSubs().size() - 1) {
                                if (buffer.toString().endsWith(",")) {
                                    buffer.deleteCharAt(buffer.length() - 1);
                                }
                                subBean.setIvalue(buffer.toString());//将所有图片加入到显示
                                buffer = null;
                                lay_addview.addView(getAddImage(subBean));
                            }
                        }
                    } else if ("coo_grid_cc".equals(subBean.getIkey())) {
                        if (!TextUtils.isEmpty(subBean.getIvalue()))
                            lay_addview.addView(getSubContent(subBean));
                        if (!TextUtils.isEmpty(subBean.getPositionTxt()))
                            lay_addview.addView(getSubPosition(subBean));
                    } else if ("coo_grid_hy".equals(subBean.getIkey()) || "coo_grid_jt".equals(subBean.getIkey()) ||
                            "coo_grid_fx".equals(subBean.getIkey()) || "coo_grid_gx".equals(subBean.getIkey())) {
                        lay_addview.addView(getChekbox(subBean));
                    }
                }
            }
            if (!TextUtils.isEmpty(feedBack.getDescrip()))
                lay_addview.addView(getfeedbackContent(feedBack.getDescrip())); //法官审核
            if ("0".equals(feedBack.getState()) || "1".equals(feedBack.getState())) {
                lay_addview.addView(getEditText(feedBack));
                lay_addview.addView(getRadioButton(feedBack,feedBack.getItype()));
            }
            if (zt != null && "已审查".equals(zt)) {
                // The stored rating is a numeric string; null or "0" shows no row, and "4" draws
                // four star images after the "反馈评价：" (feedback rating) label.
                String state = feedBack.getPingFen();
                if (state != null && !"0".equals(state)) {
                    LinearLayout linearLayout = new LinearLayout(GridAssistFeedbackDetailsActivity.this);
                    TextView textView_left = new TextView(GridAssistFeedbackDetailsActivity.this);
                    LinearLayout.LayoutParams langParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The top margin of 15 is raw pixels, unlike the dp-converted left margin.
                    langParam.setMargins(dip2px(20), 15, 0, 0);
                    textView_left.setLayoutParams(langParam);
                    textView_left.setText("反馈评价：");
                    textView_left.setTextSize(13);
                    textView_left.setGravity(Gravity.CENTER_VERTICAL);
                    textView_left.setTextColor(getResources().getColor(R.color.content_color2));
                    linearLayout.addView(textView_left);
                    for (int j = 0; j < Integer.valueOf(state); j++) {
                        ImageView imageView = new ImageView(GridAssistFeedbackDetailsActivity.this);
                        imageView.setImageResource(R.drawable.star_selected);
                        linearLayout.addView(imageView);
                    }
                    lay_addview.addView(linearLayout);
                }
            }
        }
        if (isShForm)
            lay_addview.addView(getCommitButton());
        lay_addview.addView(getDivied());
    }

    @Override
    protected GridAssistDetailsPresenter createPresenter() {
        return new GridAssistDetailsPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Converts dp to whole pixels with the screen density, rounding to nearest. Example: density
     * 2.0 and 10dp give 20.5, cut to 20; density 1.5 and 5dp give 8.0, so 8.
     */
    public int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
