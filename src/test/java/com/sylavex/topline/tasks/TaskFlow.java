package com.sylavex.topline.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Helpers for the tasks tests: officers signing in, waiting, reading screens. */
final class TaskFlow {
    private TaskFlow() {
    }

    /** Fresh server data; this officer (data/cases.json) signs in through the app's login. */
    static void officer(String account) {
        TestSupport.officerLogin(account, "Abc12345");
        TestSupport.enableClicks();
    }

    /** Another officer signs in through the app's login, the data kept. */
    static void signIn(String account) {
        HashMap<String, String> p = new HashMap<>();
        p.put("userCode", account);
        p.put("upw", "Abc12345");
        String[] body = new String[1];
        HttpConnectionUtils.login(Constants.LOGIN_USER, p, new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                body[0] = "";
            }

            @Override
            public void onResponse(Call c, Response r) throws IOException {
                body[0] = r.body().string();
            }
        });
        until(() -> body[0] != null);
        AESSPUtils.saveString(Constants.USER_STR, JSON.parseObject(body[0]).getString("data"));
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(null);
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static void idle() {
        TestSupport.idle();
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    /** Row pos of the list, laid out as on a phone screen. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The screen of this class the app has just started, set up from the app's intent. */
    static <T extends Activity> T opened(Class<T> cls) {
        return Robolectric.buildActivity(cls, TestSupport.started(cls)).setup().get();
    }

    /** Hands a result to the screen as the screen it started would. */
    static void result(Activity a, int requestCode, Intent data) throws Exception {
        TestSupport.result(a, requestCode, Activity.RESULT_OK, data);
    }
}
