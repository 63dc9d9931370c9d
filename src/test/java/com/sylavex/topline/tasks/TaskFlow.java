package com.sylavex.topline.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.TestSupport;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Helpers for the tasks tests: officers signing in, waiting, reading screens. */
final class TaskFlow {
    private TaskFlow() {
    }

    /** Fresh server data; this officer (data/cases.json) signs in through the app's login. */
    static void officer(String account) {
        TestSupport.officerLogin(account, "Abc12345");
        TestSupport.enableClicks();
    }

    static boolean until(BooleanSupplier c) {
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
