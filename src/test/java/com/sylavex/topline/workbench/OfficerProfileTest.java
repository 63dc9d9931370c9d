/*
 * Exercises the officer's profile fragment: the values shown, a phone edit, a duty pick, the app
 * update and a later saved assistant list. Edits go to the stub database's pubUser row u1 and also
 * into the saved USER_STR profile, so a fresh sign-in shows them again. The update flow opens a
 * popup, starts DownloadIntentService and is run by hand here, once in the foreground and once in
 * the background. The background run broadcasts its progress to UpdateAppReceiver and ends by
 * starting an APK install view. Saving the assistants keeps the one already linked.
 */
package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.PersonalInfoFragment;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserActivity;
import com.sylavex.topline.services.DownloadIntentService;
import com.sylavex.topline.update.updateapputils.UpdateAppReceiver;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PathHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.Db;

/** The officer's profile, its edits and the update. */
@RunWith(RobolectricTestRunner.class)
public class OfficerProfileTest {

    @Test
    public void profilePhonePostAndUpdate() throws InterruptedException {
        WorkFlow.officer("wangzx", "Abc12345");
        // PathHolder's root was fixed by an earlier test: storage stays there
        ShadowEnvironment.setExternalStorageDirectory(new File(PathHolder.ROOT).getParentFile().toPath());
        PersonalInfoFragment f = new PersonalInfoFragment();
        WorkFlow.host(f);
        View v = f.getView();
        assertEquals("王执行", WorkFlow.text(v, R.id.tv_name));
        assertEquals("执行局", WorkFlow.text(v, R.id.tv_department));
        assertEquals("13900000001", WorkFlow.text(v, R.id.tv_phone));
        // The assistant's name arrives after a network reply.
        assertTrue(WorkFlow.until(() -> "李法官".equals(WorkFlow.text(v, R.id.tv_assest_name))));

        v.findViewById(R.id.modify_warning_num).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText et = pop.getContentView().findViewById(R.id.et_phone);
        // Ten digits are rejected: the popup stays open and a toast asks for a valid number.
        et.setText("1391111222");   // a digit short
        pop.getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(pop.isShowing() && "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        et.setText("13911112222");
        pop.getContentView().findViewById(R.id.confirm).performClick();
        assertTrue(WorkFlow.until(() -> "13911112222".equals(WorkFlow.text(v, R.id.tv_phone))));
        // The stub database row takes the new number.
        assertEquals("13911112222", TestSupport.row("pubUser", "id", "u1").get("tel"));
        // The saved profile string carries the new number too, so a later sign-in shows it.
        assertTrue(AESSPUtils.getString(Constants.USER_STR, "").contains("13911112222"));

        // With no job set, the duties field shows a prompt.
        assertTrue(WorkFlow.until(() -> "请设置职务".equals(WorkFlow.text(v, R.id.tv_duties))));
        v.findViewById(R.id.tv_duties).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's list callback directly with index 1 and its text.
        d.onItemSelected(d, new View(d.getContext()), 1, "执行法官", false);
        assertTrue(WorkFlow.until(() -> "执行法官".equals(WorkFlow.text(v, R.id.tv_duties))));
        // The job is stored as the picked index, 1.
        assertEquals("1", String.valueOf(TestSupport.row("pubUser", "id", "u1").get("job")));

        // update now: the package downloads to a file
        v.findViewById(R.id.rl_check_version).performClick();
        // Waits for a popup other than the phone popup, which is the update prompt.
        assertTrue(WorkFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pop));
        // The update check sends versionCode 1.
        assertEquals("1", TestSupport.lastParams(Constants.APP_CHECK_UPDATE).get("versionCode"));
        PopupWindow up = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Update now starts DownloadIntentService with the file name topline-update.apk.
        up.getContentView().findViewById(R.id.tv_now_update).performClick();
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(svc);
        assertEquals(DownloadIntentService.class.getName(), svc.getComponent().getClassName());
        assertEquals("topline-update.apk", svc.getStringExtra("download_file"));
        File apk = new File(PathHolder.CATCH + "topline-update.apk");
        apk.delete();
        // The service is built and started by hand so its download runs here.
        Robolectric.buildIntentService(DownloadIntentService.class, svc).create().startCommand(0, 1);
        // The download is complete when the file holds 4096 bytes.
        assertTrue(WorkFlow.until(() -> apk.length() == 4096));

        // 后台更新 reports to UpdateAppReceiver
        apk.delete();
        // Held in an array so the lambda below can read a value captured before the next tap.
        PopupWindow[] seen = {shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()};
        // Real time must pass, since the RxView throttle lets one tap through in 3 s.
        Thread.sleep(3100);   // RxView throttle: one tap in 3 s
        v.findViewById(R.id.rl_check_version).performClick();
        assertTrue(WorkFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != seen[0]));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_background_update).performClick();
        Intent bg = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The background download is started with down_show false.
        assertFalse(bg.getBooleanExtra("down_show", true));
        Robolectric.buildIntentService(DownloadIntentService.class, bg).create().startCommand(0, 2);
        assertTrue(WorkFlow.until(() -> apk.length() == 4096));
        // Progress reaches UpdateAppReceiver as a broadcast, with 100 once the download finishes.
        assertTrue(WorkFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> i.getComponent() != null && UpdateAppReceiver.class.getName().equals(i.getComponent().getClassName())
                        && i.getIntExtra("progress", 0) == 100)));
        // The finished package is handed to an ACTION_VIEW activity with the APK MIME type.
        assertTrue(WorkFlow.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction())
                    && "application/vnd.android.package-archive".equals(i.getType());
        }));

        // Signs in again so a new fragment reads the saved profile.
        TestSupport.officerSignIn("wangzx", "Abc12345");
        PersonalInfoFragment again = new PersonalInfoFragment();
        WorkFlow.host(again);
        View v2 = again.getView();
        // The new phone number survives the sign-in.
        assertEquals("13911112222", WorkFlow.text(v2, R.id.tv_phone));
        assertTrue(WorkFlow.until(() -> "执行法官".equals(WorkFlow.text(v2, R.id.tv_duties))));
    }

    @Test
    public void assistantPickedEarlierIsKeptOnSave() {
        WorkFlow.officer("wangzx", "Abc12345");
        PersonalInfoFragment f = new PersonalInfoFragment();
        WorkFlow.host(f);
        View v = f.getView();
        assertTrue(WorkFlow.until(() -> "李法官".equals(WorkFlow.text(v, R.id.tv_assest_name))));
        // 李法官 is the only other officer of the court, so nothing is left to add
        TestSupport.enableClicks();
        v.findViewById(R.id.process_personal_info).performClick();
        AssistUserActivity a = Robolectric.buildActivity(AssistUserActivity.class, WorkFlow.started(AssistUserActivity.class)).setup().get();
        assertTrue(WorkFlow.until(() -> TestSupport.shows(a.findViewById(R.id.pull_refresh_list), "李法官")));
        // Saves without adding anyone.
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(WorkFlow.until(a::isFinishing));
        // The existing link from u1 to u2 is still one row after the save.
        assertEquals(1, Db.where("tools_assist_users", "undertaker", "u1", "beInvite", "u2").size());
    }
}
