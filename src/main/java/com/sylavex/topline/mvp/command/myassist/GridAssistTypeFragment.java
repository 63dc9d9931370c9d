/*
 * Hosts a four-tab screen. Clicking a tab recolors its label, shows its underline and passes the
 * tab constant to the single child GridAssistFragment through setType. Search input is broadcast
 * on EventBus as one reused GetGridSearchEvent. Badge counts arrive as GetGridSubcriptEvent and
 * are written to the four subscript views, capped at "99+". onCreateView registers with EventBus,
 * binds views and then runs intitview, which depends on the bound views; onDestroy unregisters.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridSearchEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridSubcriptEvent;
import com.sylavex.topline.mvp.command.myassist.grid.GridAssistFragment;
import com.sylavex.topline.view.SearchView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的协助
 */
public class GridAssistTypeFragment extends Fragment implements View.OnClickListener {

    FragmentManager fm;
    FragmentActivity mActivity;
    @BindView(R.id.tv_handled)
    TextView tv_handled;
    @BindView(R.id.tv_no_handled)
    TextView tv_no_handled;
    @BindView(R.id.tv_revoke)
    TextView tv_revoke;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.view_handled)
    View view_handled;
    @BindView(R.id.view_no_handled)
    View view_no_handled;
    @BindView(R.id.view_revoke)
    View view_revoke;
    @BindView(R.id.view_feedback)
    View viewFeedback;
    @BindView(R.id.tv_handled_subscript)
    TextView tvHandledSubscript;
    @BindView(R.id.tv_no_handled_subscript)
    TextView tvNoHandledSubscript;
    @BindView(R.id.tv_revoke_subscript)
    TextView tvRevokeSubscript;
    @BindView(R.id.tv_feedback_subscript)
    TextView tvFeedbackSubscript;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Last search text: taken from the search view on click and reset to an empty string when the
     * box is cleared.
     */
    private String word;
    /**
     * 已处理
     */
    public static final int HANDLED = 0;

    /**
     * 未处理
     */
    public static final int NO_HANDLED = 1;
    /**
     * 已核查
     */
    public static final int REVOKE = 3;

    public static final int FEEDBACK = 4;
    private int currentType = HANDLED;

    /**
     * The child fragment currently shown in lay_fragment. switchContent compares against it to
     * choose between hide-and-add and hide-and-show.
     */
    private Fragment mContent;

    private GridAssistFragment gridAssistFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_assist_type_layout, null);
        // onCreateView can run again for the same fragment when its view is recreated, and
        // EventBus rejects a second register of the same subscriber, hence the check. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = getActivity();
        // Views must be bound before intitview, which sets listeners on them.
        ButterKnife.bind(this, view);
        intitview();
        return view;
    }

    void intitview() {
        tv_handled.setOnClickListener(this);
        tv_no_handled.setOnClickListener(this);
        tv_revoke.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        fm = getChildFragmentManager();

        gridAssistFragment = new GridAssistFragment();
        // Calls the private helper below, which attaches an empty Bundle to the child; it is not
        // Fragment.setArguments on this fragment.
        setArguments(gridAssistFragment);
        fm.beginTransaction()
                .add(R.id.lay_fragment, gridAssistFragment)
                .commit();
        // Recorded as shown, so a later switchContent call with the same fragment does nothing.
        mContent = gridAssistFragment;


        /**
         * EventBus 搜索使用
         * */
        GetGridSearchEvent mGetGridSearchEvent = new GetGridSearchEvent();

        /**
         * 搜索
         * */
        searchView.setEditHintText("请输入案号或被执行人姓名");
        // One GetGridSearchEvent object is reused, and each post overwrites its etSearchview
        // before sending, so a subscriber that keeps the object sees the latest text.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word = searchView.getEditText();
                mGetGridSearchEvent.etSearchview = word;
                EventBus.getDefault().post(mGetGridSearchEvent);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a cleared box triggers a post, which sends an empty word. Other edits post
                // nothing until the click listener above runs.
                if (TextUtils.isEmpty(s.toString())) {
                    word = "";
                    mGetGridSearchEvent.etSearchview = word;
                    EventBus.getDefault().post(mGetGridSearchEvent);
                }
            }
        });
    }


    /**
     * Gives the fragment a new empty Bundle, replacing any arguments it had.
     */
    private void setArguments(Fragment fragment) {
        Bundle b = new Bundle();
        fragment.setArguments(b);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_handled:
                alterType(HANDLED);
                break;

            case R.id.tv_no_handled:
                alterType(NO_HANDLED);
                break;

            case R.id.tv_revoke:
                alterType(REVOKE);
                break;
            case R.id.tv_feedback:
                alterType(FEEDBACK);
                break;

            default:
                break;
        }
    }

    /**
     * First resets all four labels to expert_black and hides every underline, so at most one tab
     * is highlighted afterwards; a type matching no case leaves none highlighted. All four cases
     * reuse gridAssistFragment and differ only in the type passed to setType.
     */
    void alterType(int type) {
        tv_handled.setTextColor(getResources().getColor(R.color.expert_black));
        tv_no_handled.setTextColor(getResources().getColor(R.color.expert_black));
        tv_revoke.setTextColor(getResources().getColor(R.color.expert_black));
        tvFeedback.setTextColor(getResources().getColor(R.color.expert_black));
        view_handled.setVisibility(View.GONE);
        view_no_handled.setVisibility(View.GONE);
        view_revoke.setVisibility(View.GONE);
        viewFeedback.setVisibility(View.GONE);


        switch (type) {
            case HANDLED:
                tv_handled.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_handled.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(HANDLED);
                break;
            case NO_HANDLED:
                tv_no_handled.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_no_handled.setVisibility(View.VISIBLE);
                switchContent(gridAssistFragment);
                gridAssistFragment.setType(NO_HANDLED);
                break;
            case REVOKE:

                tv_revoke.setTextColor(getResources().getColor(R.color.font_color_green_59));
                view_revoke.setVisibility(View.VISIBLE);

                switchContent(gridAssistFragment);
                gridAssistFragment.setType(REVOKE);

                break;
            case FEEDBACK:

                tvFeedback.setTextColor(getResources().getColor(R.color.font_color_green_59));
                viewFeedback.setVisibility(View.VISIBLE);

                switchContent(gridAssistFragment);
                gridAssistFragment.setType(FEEDBACK);
                break;
        }
        currentType = type;
    }


    public void switchContent(Fragment to) {
        // Returns without a transaction when to is already shown. After intitview, that holds for
        // every call from alterType, since each one passes gridAssistFragment.
        if (mContent != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            // A fragment not yet in the manager is added with a fresh empty Bundle; one already
            // added is only shown, keeping its state.
            if (!to.isAdded()) {
                setArguments(to);
                transaction.hide(mContent)
                        .add(R.id.lay_fragment, to)
                        .commit();
            } else {
                transaction.hide(mContent)
                        .show(to)
                        .commit();
            }
            mContent = to;
        }
    }


    public static GridAssistTypeFragment newInstance() {
        return new GridAssistTypeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetGridSubcriptEvent(GetGridSubcriptEvent event) {
        // Each count maps to one badge: daifankui to tvHandledSubscript, yifankui to
        // tvNoHandledSubscript, yihecha to tvRevokeSubscript and yituihui to tvFeedbackSubscript.
        // For example, "150" is over 99 and shows "99+", while "7" shows "7". A null or empty
        // value skips Integer.valueOf and setTest shows "0". A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        setTest(!TextUtils.isEmpty(event.daifankui) && Integer.valueOf(event.daifankui) > 99 ? "99+" : event.daifankui, tvHandledSubscript);

        setTest(!TextUtils.isEmpty(event.yifankui) && Integer.valueOf(event.yifankui) > 99 ? "99+" : event.yifankui, tvNoHandledSubscript);

        setTest(!TextUtils.isEmpty(event.yihecha) && Integer.valueOf(event.yihecha) > 99 ? "99+" : event.yihecha, tvRevokeSubscript);

        setTest(!TextUtils.isEmpty(event.yituihui) && Integer.valueOf(event.yituihui) > 99 ? "99+" : event.yituihui, tvFeedbackSubscript);
    }

    /**
     * Writes the text, or "0" when it is null or empty.
     */
    private void setTest(String switchContent, TextView view) {
        if (TextUtils.isEmpty(switchContent)) {
            view.setText("0");
        } else {
            view.setText(switchContent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView keeps the subscription across view
        // recreation, which is what the isRegistered check in onCreateView allows for.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
