/*
 * Asks the user to let the app auto-start and opens the matching vendor settings screen.
 * jumpSetting checks the API level, the brand and the stored "free_Contral" flag, then on the UI
 * thread picks a brand-specific message and calls showFreeControl. The dialog's buttons either
 * launch a vendor auto-start screen, falling back to system settings, or store the flag that
 * decides whether jumpSetting asks again. The brand is read once at class load and shared by both
 * methods.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.aessp.AESSPUtils;

public class OpenAutoStartUtil {

    //根据不同品牌跳转自启动管理设置
    private static String brand = getMobileType();

    private static void showFreeControl(final Activity context, String content) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .limitIconToDefaultSize().limitIconToDefaultSize()
                .title("设置自启动管理")
                .neutralText("下次")
                .negativeText("不了")
                .positiveText("前往设置")
                .content(content)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        switch (which){
                            case POSITIVE:
                                dialog.dismiss();
                                Intent intent = new Intent();
                                // HUAWEI and Xiaomi must match case exactly, while vivo and OPPO
                                // are compared ignoring case; for any other brand the intent has
                                // no target, so startActivity throws and the catch opens system
                                // settings instead.
                                if (brand.equals("HUAWEI")) {
                                    intent.setComponent(new ComponentName("com.huawei.systemmanager",
                                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                                } else if (brand.equals("Xiaomi")) {
                                    intent.setComponent(new ComponentName("com.miui.securitycenter",
                                            "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                } else if (brand.equalsIgnoreCase("vivo")) {
                                    intent.setComponent(new ComponentName("com.iqoo.secure",
                                            "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                                } else if (brand.equalsIgnoreCase("OPPO")) {
                                    intent.setComponent(new ComponentName("com.coloros.safecenter",
                                            "com.coloros.privacypermissionsentry.PermissionTopActivity"));
                                }
                                try {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // 无法打开品牌设置页时，退回到系统设置
                                    Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
                                    context.startActivity(mIntent);
                                }
                                break;
                            case NEUTRAL:
                                dialog.dismiss();
                                // "Later" stores false, so the next jumpSetting call shows the
                                // dialog again; "No" stores true, which makes jumpSetting return
                                // without asking.
                                AESSPUtils.saveBoolean("free_Contral",false);
                                break;
                            case NEGATIVE:
                                dialog.dismiss();
                                AESSPUtils.saveBoolean("free_Contral",true);
                                break;
                        }

                    }
                }).show();
        // The builder's show() has already displayed the dialog; this check shows it only if it is
        // not yet on screen, and making it non-cancelable forces a button choice.
        if (!dialog.isShowing()){
            dialog.show();
        }
        dialog.setCancelable(false);
    }


    public static void jumpSetting(final Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (brand.equals("ZTE")) {
            return;
        }
        // The flag defaults to false, so a first run with nothing stored shows the dialog.
        if (!AESSPUtils.getBoolean("free_Contral",false)){
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content="为确保及时接受重要消息，请在自启动管理中-移动执行-允许自启动";
                    // Only HUAWEI and OPPO get their own wording; every other brand keeps the
                    // default text.
                    if (brand.equals("HUAWEI")) {
                        content="为确保及时接受重要消息，请在应用启动管理中-移动执行-手动管理-允许自启动（后台启动）";
                    } else if (brand.equals("Xiaomi")) {
                    } else if (brand.equalsIgnoreCase("OPPO")) {
                        content="为确保及时接受重要消息，请在手机管家-权限隐私-自启动管理-移动执行-允许自启动";
                    }
                    showFreeControl(context, content);
                }
            });
        }
    }

    public static String getBuildModel() {
        String model = null;
        try {
            model = Build.MODEL;
            Log.i("autostart", "  model= " +model);
        } catch (Exception e) {
        }

        // A null model or the placeholder "unknown" becomes an empty string, so callers never
        // receive null.
        return (model == null || model.equalsIgnoreCase("unknown")) ? "" : model;
    }

    public static String getMobileType() {
        String manufacturer = null;
        try {
            manufacturer = Build.MANUFACTURER;
            Log.i("autostart", "  MANUFACTURER= " +manufacturer);
        } catch (Exception e) {
        }
        // Returning an empty string instead of null keeps the brand.equals calls from throwing,
        // and an unknown manufacturer matches no vendor branch.
        return (manufacturer == null || manufacturer.equalsIgnoreCase("unknown")) ? "" : manufacturer;
    }

}
