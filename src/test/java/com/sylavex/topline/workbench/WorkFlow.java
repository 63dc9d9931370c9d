package com.sylavex.topline.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.TestSupport;

/**
 * Helpers for the workbench tests. The officer signs in through the app's officer sign-in
 * (TestSupport.officerLogin), with the stand-in server's object store; the officer screens are then
 * hosted as their callers host them.
 */
final class WorkFlow {
    private WorkFlow() {
    }

    static void officer(String account, String password) {
        TestSupport.officerLogin(account, password);
        TestSupport.obs();
    }

    /** Signs in again through the officer sign-in, keeping what the server holds, and stores the answer as the profile. */
    static void signInAgain(String account, String password) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("userCode", account);
        params.put("upw", password);
        params.put("type", "2");
        params.put("ispublic", "1");
        java.util.concurrent.atomic.AtomicReference<String> body = new java.util.concurrent.atomic.AtomicReference<>();
        com.sylavex.topline.utils.HttpConnectionUtils.login(com.sylavex.topline.utils.Constants.LOGIN_USER, params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                body.set("");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                body.set(response.body().string());
            }
        });
        until(() -> body.get() != null);
        try {
            com.sylavex.topline.aessp.AESSPUtils.saveString(com.sylavex.topline.utils.Constants.USER_STR,
                    new org.json.JSONObject(body.get()).getJSONObject("data").toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(body.get(), e);
        }
        com.sylavex.topline.Base.ContextApplicationLike.userInfoBean = null;
        com.sylavex.topline.Base.ContextApplicationLike.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Hosts a tab fragment in a plain activity, as the main screen hosts its tabs. */
    static AppCompatActivity host(Fragment f) {
        return TestSupport.host(f).get();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }
}
