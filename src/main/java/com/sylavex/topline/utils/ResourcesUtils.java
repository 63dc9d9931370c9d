/*
 * Looks up a resource id by name and type inside another installed package's resources. Returns 0
 * when that package is not installed or has no such resource.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class ResourcesUtils {

    /**
     * 获取其他模块资源的id
     * @param context
     * @param id
     * @param type
     * @param packageName
     * @return
     */
    public static int getResourceId(Context context, String id, String type, String packageName) {
        int rid = 0;
        PackageManager pm = context.getPackageManager();
        Resources resources;
        try {
            resources = pm.getResourcesForApplication(packageName);
            // getIdentifier itself returns 0 when nothing matches, so 0 is the single not-found
            // value.
            rid = resources.getIdentifier(id, type, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return rid;
    }
}
