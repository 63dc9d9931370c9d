package com.sylavex.topline.news;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stub.server.Db;

/** Runs the main looper until cond holds (the app's HTTP answers arrive through it), and finds shown text. */
final class NewsWait {
    private NewsWait() {
    }

    static boolean until(BooleanSupplier cond) throws InterruptedException {
        return TestSupport.waitUntil(cond, 6000);
    }

    /**
     * The app's main screen (news tab first), once its tab's first answers are in: the news tab
     * rebuilds its channel pages when the location arrives, and a page's answers that arrive while
     * it is rebuilt find it detached (its lists answer within this time on the stand-in).
     */
    static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestSupport.waitUntil(() -> false, 1500);
        return m;
    }

    /** Signs user 1001 in through the news login screen. */
    static void signIn() throws InterruptedException {
        Db.find("pubUser", "id", "1001").put("password", "Abc12345");
        Constants.loginSucess = false;
        SpUtils.putString("dlType", "");
        AESSPUtils.saveString(Constants.USER_NEWS_STR, "");
        NewsLoginAccoutActivity l = Robolectric.buildActivity(NewsLoginAccoutActivity.class, new Intent()).setup().get();
        ((TextView) l.findViewById(R.id.et_tel)).setText("13800000001");
        ((TextView) l.findViewById(R.id.et_password)).setText("Abc12345");
        l.findViewById(R.id.tv_login).performClick();
        assertTrue(until(() -> Constants.loginSucess));
    }

    /** True when the list, laid out as on a phone, shows s in its first row. */
    static boolean firstRow(androidx.recyclerview.widget.RecyclerView rv, String s) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount() > 0 && shows(rv.getChildAt(0), s);
    }

    /** True when a TextView under v shows text containing s. */
    static boolean shows(View v, String s) {
        return TestSupport.holds(v, s);
    }
}
