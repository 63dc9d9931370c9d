package com.sylavex.topline.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.TestSupport;

import java.util.function.BooleanSupplier;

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

    /** Hosts a tab fragment in a plain activity, as the main screen hosts its tabs. */
    static AppCompatActivity host(Fragment f) {
        return TestSupport.host(f).get();
    }

    static boolean until(BooleanSupplier c) {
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
