/*
 * Hosts the expert-question screen, where four header tabs switch one container between a
 * QuestionFragment filtered by tab type and an ExpertListFragment. onCreateView reads keyword,
 * label, type and visibility values from the fragment arguments, and then intitview installs the
 * question page. Each tab click goes through onClick to alterType, which recolours the headers,
 * swaps the child page through switchContent when moving to or from the expert list, and records
 * the new tab in currentType. mContent tracks which child is visible, and every child added here
 * receives the same four argument values.
 */
package com.sylavex.topline.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.fragments.ExpertListFragment;
import com.sylavex.topline.utils.SoftKeyboardUtils;

/**
 * 专家页
 */
public class ExpertFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.need_solve)
    TextView need_solve;
    @BindView(R.id.solved)
    TextView solved;
    @BindView(R.id.my_problem)
    TextView my_problem;
    @BindView(R.id.lay_fragment)
    LinearLayout layFragment;
    @BindView(R.id.export_request)
    TextView export_request;
    private QuestionFragment questionFragment;
    private ExpertListFragment expertListFragment;

    /**
     * The child currently shown in lay_fragment. switchContent hides it before showing another, so
     * it must not be null once intitview has run.
     */
    private Fragment mContent;
    /**
     * Tab codes. The first three are also passed to QuestionFragment.setType as its filter, while
     * AllProblem selects the expert list instead.
     */
    static final int NEEDSolve = 1;
    static final int Solved = 2;
    static final int MYProblem = 3;
    static final int AllProblem = 4;
    FragmentManager fm;
    private String keyWord;
    private String vlabs;
    private String typeStr;
    private boolean flagVisibility;
    /**
     * The active tab. alterType compares against it to decide whether the container needs a
     * different child.
     */
    private int currentType=NEEDSolve;
    FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.expert_fragment_layout, null);
        mActivity = getActivity();
        ButterKnife.bind(this, view);
        // getArguments must return a bundle here, so the caller has to set arguments before the
        // view is created. A missing key yields null, or false for the flag.
        keyWord = getArguments().getString("keyWord");
        vlabs = getArguments().getString("vlabs");
        typeStr = getArguments().getString("typeStr");
        flagVisibility = getArguments().getBoolean("flagVisibility");
        intitview();
        return view;
    }

    void intitview() {
        need_solve.setOnClickListener(this);
        solved.setOnClickListener(this);
        my_problem.setOnClickListener(this);
        export_request.setOnClickListener(this);
        fm = getChildFragmentManager();
        //默认加载待解决问题界面
        questionFragment = null;
        expertListFragment = null;
        // After recreation the child manager already holds restored children, so they are reused
        // instead of adding duplicates on top.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof QuestionFragment) {
                questionFragment = (QuestionFragment) f;
            } else if (f instanceof ExpertListFragment) {
                expertListFragment = (ExpertListFragment) f;
            }
        }
        SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides a restored expert list so that the question page is the only visible child.
        if (expertListFragment != null) {
            transaction.hide(expertListFragment);
        }
        if (questionFragment == null) {
            questionFragment = new QuestionFragment();
            setArguments(questionFragment);
            transaction.add(R.id.lay_fragment, questionFragment);
        } else {
            transaction.show(questionFragment);
        }
        transaction.commit();
        // Reset to the question page because this transaction leaves it showing, whatever tab was
        // active before.
        mContent = questionFragment;
        currentType = NEEDSolve;

    }

    /**
     * This overload takes a Fragment and copies the four values this fragment read from its own
     * arguments into a new bundle on that child.
     */
    private void setArguments(Fragment fragment) {
        Bundle dataBundle = new Bundle();
        dataBundle.putString("keyWord",keyWord);
        dataBundle.putString("vlabs", vlabs);
        dataBundle.putString("typeStr", typeStr);
        dataBundle.putBoolean("flagVisibility", flagVisibility);
        fragment.setArguments(dataBundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.need_solve:
                alterType(NEEDSolve);
                break;
            case R.id.solved:
                alterType(Solved);
                break;
            case R.id.my_problem:
                alterType(MYProblem);
                break;
            case R.id.export_request:
                alterType(AllProblem);
                break;
        }
    }

    void alterType(int type){
        // All headers are reset to black first, so exactly one stays red after the switch.
        need_solve.setTextColor(getResources().getColor(R.color.expert_black));
        solved.setTextColor(getResources().getColor(R.color.expert_black));
        my_problem.setTextColor(getResources().getColor(R.color.expert_black));
        export_request.setTextColor(getResources().getColor(R.color.expert_black));
        switch (type) {
            case NEEDSolve:
                need_solve.setTextColor(getResources().getColor(R.color.expert_red));
                // The question page only needs to come back when leaving the expert list, and
                // between the first three tabs only its filter changes. For example, on
                // AllProblem, tapping Solved calls switchContent(questionFragment), then
                // setType(2), and currentType becomes 2.
                if (currentType==AllProblem){
                    switchContent(questionFragment);
                }
                questionFragment.setType(NEEDSolve);
                break;
            case Solved:
                solved.setTextColor(getResources().getColor(R.color.expert_red));
                if (currentType==AllProblem){
                    switchContent(questionFragment);
                }
                questionFragment.setType(Solved);
                break;
            case MYProblem:
                my_problem.setTextColor(getResources().getColor(R.color.expert_red));
                if (currentType==AllProblem){
                    switchContent(questionFragment);
                }
                questionFragment.setType(MYProblem);
                break;
            case AllProblem:
                export_request.setTextColor(getResources().getColor(R.color.expert_red));
                if (currentType!=AllProblem){
                    // Created lazily on first use, since intitview may already have found a
                    // restored one.
                    if (expertListFragment == null) {
                        expertListFragment = new ExpertListFragment();
                    }
                    switchContent(expertListFragment);
                }
                break;
        }
        // Updated last so that the branches above still see the previous tab.
        currentType=type;
    }

    //切换显示的子页面
    public void switchContent(Fragment to) {
        // Switching to the child that is already visible does nothing.
        if (mContent != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            // A child not yet in the manager gets its arguments before being added. One that is
            // already added keeps its bundle and is simply shown again.
            if (!to.isAdded()) {
                setArguments(to);
                transaction.hide(mContent).add(R.id.lay_fragment, to).commit();
            } else {
                transaction.hide(mContent).show(to).commit();
            }
            mContent = to;
        }
    }


    public static ExpertFragment newInstance() {
        return new ExpertFragment();
    }
}
