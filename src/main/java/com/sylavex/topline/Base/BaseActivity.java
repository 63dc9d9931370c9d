/*
 * Base screen that sets the status bar color, owns a lazily built loading dialog, and listens on
 * RxBus for MessageSocket events under the key of its own simple class name. onCreate registers
 * that listener, and onDestroy unregisters the same key, clears any subscriptions added through
 * addDisposable and drops the dialog. Subclasses react to bus messages by overriding rxBusCall,
 * which the observeOn call makes run on the main thread.
 */
package com.sylavex.topline.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.MessageSocket;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BaseActivity extends FragmentActivity {

    /**
     * Built on the first showDialog call and reused after that; reset to null in onDestroy.
     */
    protected LoadDialog alertDialog;
    public Observable observable;
    public Context mContext;
    /**
     * Stays null until addDisposable is first called.
     */
    public CompositeDisposable mCompositeDisposable;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The false flag picks the theme color with light status bar icons.
        initSystemBar(false, R.color.theme_news_color);
        // Keyed by the simple class name, so two live instances of the same activity class use one
        // key; onDestroy unregisters with that same key and observable.
        observable = RxBus.getInstance().register(getClass().getSimpleName(), MessageSocket.class);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MessageSocket>() {
            @Override
            public void accept(MessageSocket gasStation) throws Exception {
                // Delivered on the main thread, so overrides may touch views directly.
                rxBusCall(gasStation);
            }
        });
    }

    /**
     * Does nothing by default; subclasses that handle bus messages override it.
     */
    public void rxBusCall(MessageSocket bean){}

    /**
     * 显示loading
     */
    public void showDialog() {
        try {
            // A second showDialog call finds the dialog already built and only shows it again.
            if (alertDialog == null) {
                alertDialog = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            // The dialog is shown first and then dismissed at once when there is no network, so
            // the user gets a toast instead of a spinner that never ends.
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                dismissDialog();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers never see a failure from showing
            // the dialog.
            e.printStackTrace();
        }
    }

    /**
     * 关闭loading
     */
    public void dismissDialog() {
        try {
            // Calling this when the dialog was never built or is already hidden does nothing.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭loading（DialogView 的名字）
     */
    public void disDialog() {
        dismissDialog();
    }

    /**
     * 请求失败的统一提示
     */
    public void handleError(Error e) {
        // Passes this activity along with the error to Error.handleError.
        Error.handleError(this, e);
    }

    /**
     * Subscriptions added here end when the activity is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        // Built on demand, so activities that never add a subscription allocate nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every subscription added through addDisposable.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        alertDialog = null;
        // Uses the same key and observable as the register call in onCreate.
        RxBus.getInstance().unregister(getClass().getSimpleName(), observable);
        super.onDestroy();
    }

    /**
     * dark must not be null, because it is unboxed in the if tests; blue is a color resource ID
     * used only when dark is false.
     */
    public void initSystemBar(Boolean dark, int blue) {
        PLog.d(dark + "------------------");
        // Below Lollipop the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            if (dark) {
                window.setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                window.setStatusBarColor(getResources().getColor(blue));
            }
            View decorView = window.getDecorView();
            //解决状态栏图标和文字颜色
            int option = decorView.getSystemUiVisibility();
            if (dark) {
                //设置状态栏文字颜色及图标为深色
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                //设置状态栏文字颜色及图标为浅色
                option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(option);
        }
    }


    public int getColorById(int id) {
        // Uses ContextCompat rather than the getResources().getColor calls in initSystemBar.
        return ContextCompat.getColor(this, id);
    }

    public void goActivity(Class<?> cls) {
        Intent intent = new Intent();
        // setClass takes only the package name from the application context; the start itself goes
        // through this activity, so the new screen opens in the current task.
        intent.setClass(getApplicationContext(), cls);
        startActivity(intent);
    }

}
