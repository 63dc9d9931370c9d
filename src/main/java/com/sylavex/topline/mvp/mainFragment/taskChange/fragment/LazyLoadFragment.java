/*
 * Base fragment that defers data loading until its page is visible. onCreateView inflates the
 * subclass layout and wraps it in a FrameLayout with a hidden spinner (StateView). It then sets
 * isInit and runs the visibility check. setUserVisibleHint runs the same check, and onResume loads
 * a page that has not loaded yet. So lazyLoad() runs once the view exists and again on every later
 * visible hint. onDestroyView resets isInit and isLoad, so a recreated view loads again. The class
 * also owns a loading dialog and a CompositeDisposable that subclasses use through showDialog()
 * and addDisposable().
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.NetWorkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 懒加载 Fragment：视图创建后，只有在 ViewPager 里可见时才调用 lazyLoad()；
 * 每次切换回来可见时再调用一次。子类给出布局 setContentView() 和加载 lazyLoad()。
 */
public abstract class LazyLoadFragment extends Fragment {

    //视图是否已创建
    protected boolean isInit = false;
    //是否已加载过
    protected boolean isLoad = false;
    /**
     * Kept apart from the FrameLayout root that onCreateView returns, so findViewById searches
     * only the subclass layout, not the spinner.
     */
    private View contentView;
    //整页加载状态（加载中 / 内容）
    public StateView mStateView;
    /**
     * Created by the first addDisposable call and cleared in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * Built on the first showDialog and reused afterwards; set to null in onDestroy.
     */
    private LoadDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the view is added to the FrameLayout below, not to
        // container.
        contentView = inflater.inflate(setContentView(), container, false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Added before StateView adds its spinner, so the spinner, as the later child, draws on
        // top of the content.
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStateView = new StateView(root);
        // isInit must be true before isCanLoadData, which otherwise returns at once. If the page
        // is already visible, lazyLoad runs here, before root is returned, while getView() is
        // still null.
        isInit = true;
        isCanLoadData();
        return root;
    }

    /**
     * 是否当前的fragment 在显示 如果显示加载数据，否则只显示UI
     */
    public void isCanLoadData() {
        // Visibility hints can arrive before onCreateView; without this guard, lazyLoad would run
        // with no views.
        if (!isInit) {
            return;
        }
        // Loads on every visible hint, not only the first. For example: first shown, so lazyLoad
        // runs and isLoad becomes true; swiped away, so stopLoad runs; shown again, so lazyLoad
        // runs again.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else if (isLoad) {
            // Only a page that has loaded at least once gets stopLoad; a page never shown is left
            // alone.
            stopLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint inside isCanLoadData already returns the new
        // value.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * ViewPager 会把相邻页面也恢复到 resumed（不可见）。子类的 onResume 用到 lazyLoad() 里准备的视图和数据，
     * 所以还没加载过的页面在恢复时先加载一次。
     */
    @Override
    public void onResume() {
        super.onResume();
        // isLoad stops a page that isCanLoadData already loaded from loading twice on resume. A
        // neighbour page loaded here still reloads on its later visible hint, because
        // isCanLoadData does not check isLoad.
        if (isInit && !isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that visibility checks are ignored until the next onCreateView and the new view
        // then counts as unloaded.
        isInit = false;
        isLoad = false;
        // The dialog lives in the activity's window, so it is dismissed here rather than left
        // showing over a page whose view is gone.
        disDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every added Disposable but keeps the container usable for later adds.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        alertDialog = null;
    }

    /**
     * 布局 id
     */
    public abstract int setContentView();

    /**
     * 可见时加载数据
     */
    public abstract void lazyLoad();

    /**
     * 变为不可见时停止加载；子类按需覆盖。
     */
    protected void stopLoad() {
        // The default only closes the loading dialog; overrides that stop other work should still
        // call it.
        disDialog();
    }

    /**
     * The view inflated from setContentView() (the fragment's own root view wraps it).
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Looks a view up in the content view (null before onCreateView).
     */
    public <T extends View> T findViewById(int id) {
        // The generic return lets callers assign without a cast, but T is unchecked, so a wrong
        // type fails with a ClassCastException at the assignment.
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    /**
     * 显示loading；没有网络时提示并立即关闭。
     */
    public void showDialog() {
        // Any exception while building, showing or checking is printed and swallowed, so a failed
        // dialog never stops the caller.
        try {
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            // The dialog is shown before the network check, so with no connection it appears
            // briefly and is dismissed right after the toast.
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(getContext())) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disDialog() {
        try {
            // The isShowing check makes repeated calls harmless, for example from both stopLoad
            // and onDestroyView.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleError(Error e) {
        // Passes the application-wide context rather than getContext(), which is null once the
        // fragment is detached.
        Error.handleError(ContextApplicationLike.mContext, e);
    }

    public void addDisposable(Disposable disposable) {
        // Created on first use, so a fragment that never subscribes holds no container and
        // onDestroy skips the clear.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 整页状态：showLoading 在内容上盖一个居中的进度圈，showContent 去掉它。
     */
    public static class StateView {
        /**
         * StateView only toggles this spinner's visibility; it never hides the content view
         * underneath.
         */
        private final ProgressBar loading;

        StateView(FrameLayout root) {
            loading = new ProgressBar(root.getContext());
            loading.setVisibility(View.GONE);
            // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size in the middle
            // of the page.
            root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public void showLoading() {
            loading.setVisibility(View.VISIBLE);
        }

        public void showContent() {
            loading.setVisibility(View.GONE);
        }
    }
}
