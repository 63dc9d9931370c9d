package com.sylavex.topline;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManagerNative;

import java.lang.reflect.Proxy;

/**
 * On a device ActivityManagerNative.getDefault().getConfiguration() gives the system
 * configuration (LawUtils.getFontSize reads the font scale from it); Robolectric's stand-in answers
 * null. This shadow answers the application's configuration and hands every other call on to
 * Robolectric's. Registered for all tests in robolectric.properties.
 */
@Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
public class HostActivityManagerShadow {

    @Implementation
    protected static IActivityManager getDefault() {
        IActivityManager robolectric = ShadowActivityManagerNative.getDefault();
        return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getConfiguration")) {
                        return RuntimeEnvironment.getApplication().getResources().getConfiguration();
                    }
                    return method.invoke(robolectric, args);
                });
    }
}
