package com.sylavex.topline.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.TestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Helpers for the tools tests: waiting on the stand-in server and reading what screens show. */
final class ToolsFlow {
    private ToolsFlow() {
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.waitUntil(c, 8000);
    }

    /** True when a TextView under v (v itself included) shows text containing s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return true;
        }
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            android.widget.Adapter a = av.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (shows(a.getView(i, null, (ViewGroup) v), s)) {
                    return true;
                }
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the first list row showing s (through the list's item click listener). */
    static boolean clickRow(ListView lv, String s) {
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (shows(a.getView(i, null, lv), s)) {
                lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i));
                return true;
            }
        }
        return false;
    }

    /** The next activity the app started, if of class c (else null). */
    static Intent started(Class<?> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !c.getName().equals(i.getComponent().getClassName()))) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }
}
