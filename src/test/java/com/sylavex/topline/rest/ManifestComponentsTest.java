/*
 * Starts every activity and service declared in the app's manifest under Robolectric and collects
 * all failures into one report. It first signs an officer in, registers the ring sound with
 * ShadowMediaPlayer and stores a public user's session. It then goes through the package's
 * activities, skipping NEEDS_CALLER, and its services, calling start for each. start builds the
 * component, runs the main looper, and on any Throwable records a line named after the class that
 * seems to have failed. The sign-in token and executeLoginBean are cleared before the single
 * assertion that nothing failed.
 */
package com.sylavex.topline.rest;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.server.Auth;
import stub.server.Db;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Each declared Activity opens and Service runs, but NEEDS_CALLER. */
@RunWith(RobolectricTestRunner.class)
public class ManifestComponentsTest {

    /** Screens that need their caller's extras. */
    private static final List<String> NEEDS_CALLER = Arrays.asList(("Base64ViewPagerActivity ExpertAnswerActivity "
            + "IntelligentPushActivity LocaleMediaFileListActivity MessageActivity OnsiteForensicsActivity "
            + "SiteCommandActivity SitePositionActivity BeExcuterInfoActivity AddGridAssistActivity "
            + "AddGridAssistTypeActivity AddSCGridAssistTypeActivity BountyInfoActivity PoliceAssistActivity "
            + "JudicialDetentionAssistActivity ImmigrationAssistActivity SearchBeExcuterInfoActivity "
            + "CorrelativeCaseActivity PunishmentReasonActivity SaveCluesActivity ProcessUserActivity "
            + "HealthReportContentActivity CommandLineCaseActivity MessageNoticeDownFileActivity "
            + "RemindTaskActivity MessagePushActivity UpdateSendVerificationCodeActivity ShowWebImageActivity "
            + "PerformCluesDetailsActivity StandTakeMainActivity StandardContentActivity LawStartDetailsActivity "
            + "SearchCarAssistActivity CallingCardActivity AddEvaluateActivity ReplyReadActivtiy").split(" "));

    @Test
    public void everyDeclaredComponentStarts() throws Exception {
        TestSupport.startServer();
        TestSupport.officerLogin("wangzx", "Abc12345");
        // MediaPlayer plays only known sources
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring2), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the public user too (party 1002)
        JSONObject party = new JSONObject();
        // Auth.issue gives a token for pubUser 1002; it is saved in the executing-user session
        // JSON and also set as the bearer token, so screens that need either kind of sign-in find
        // one.
        party.put("access_token", Auth.issue(Db.byId("pubUser", "1002")));
        party.put("user_info", new JSONObject(Db.byId("pubUser", "1002")));
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, party.toJSONString());
        ContextApplicationLike.token = "bearer " + party.getString("access_token");
        // GET_ACTIVITIES and GET_SERVICES make the package manager fill pi.activities and
        // pi.services; without these flags both arrays are null.
        PackageInfo pi = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        List<String> failed = new ArrayList<>();
        // The size floor guards against a manifest that did not load, where an almost empty list
        // would let the loops pass with nothing tested.
        assertTrue(pi.activities.length > 300 && pi.services.length > 10);
        for (ComponentInfo ci : pi.activities) {
            // The simple name after the last dot is matched; for example, a.b.ShowWebImageActivity
            // becomes ShowWebImageActivity.
            if (!NEEDS_CALLER.contains(ci.name.substring(ci.name.lastIndexOf('.') + 1))) {
                start(ci.name, true, failed);
            }
        }
        for (ComponentInfo ci : pi.services) {
            start(ci.name, false, failed);
        }
        // later tests start signed out
        ContextApplicationLike.token = "";
        ContextApplicationLike.executeLoginBean = null;
        // With MANIFEST_PRINT set, the failure lines are printed, one per component.
        if (System.getenv("MANIFEST_PRINT") != null) {
            System.out.println(String.join("\n", failed));
        }
        // All failures are asserted at once, so one broken component does not hide the others.
        assertTrue(failed.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static void start(String name, boolean activity, List<String> failed) {
        // Any Throwable, assertion errors included, is caught here, so one component's failure is
        // recorded and the loop goes on.
        try {
            Class<?> cls = Class.forName(name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            if (activity) {
                // left open: later answers reach a live screen
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
                // Idling the main looper runs the work the screen posted during setup, so its
                // errors surface while this component is being tried.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } else {
                // then stopped: nothing runs after the test
                ServiceController<? extends Service> s = Robolectric.buildService((Class<? extends Service>) cls, intent).create().startCommand(0, 1);
                // Android 8 and later refuse a foreground notification without a channel the app made
                Notification n = Shadows.shadowOf(s.get()).getLastForegroundNotification();
                // The service is destroyed before the channel check, so it stops even when that
                // check throws.
                s.destroy();
                // The notification fails if it has no channel id, or if its id names no channel
                // registered with NotificationManager.
                if (n != null && (n.getChannelId() == null || s.get().getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()) == null)) {
                    throw new AssertionError("foreground notification without a channel");
                }
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            String simple = name.substring(name.lastIndexOf('.') + 1);
            // The pattern captures the source file name of the first app frame outside the rest
            // test package. If the trace shows this component's class or a nested class, or no
            // frame matches, the key is the component's own simple name; otherwise that file name
            // is the key.
            Matcher m = Pattern.compile("at com\\.sylavex\\.topline\\.(?!rest\\.)[\\w.$]+\\((\\w+)\\.java:").matcher(trace);
            // a late answer of an earlier screen: named by its class
            String key = trace.contains("at " + name + ".") || trace.contains("at " + name + "$") || !m.find() ? simple : m.group(1);
            // Each failure keeps the first 3 trace lines, or 14 with MANIFEST_PRINT set, joined by
            // " | ".
            String[] lines = trace.split("\n");
            failed.add(key + " (" + name + "): " + String.join(" | ", Arrays.copyOf(lines, Math.min(lines.length,
                    System.getenv("MANIFEST_PRINT") != null ? 14 : 3))));
        }
    }
}
