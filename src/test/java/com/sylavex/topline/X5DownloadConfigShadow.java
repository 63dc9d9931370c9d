package com.sylavex.topline;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The X5 SDK (tbssdk) commits its kernel-download settings from its own handler thread while
 * holding TbsDownloadConfig's lock; at the same time QbSdk.initX5Environment, called from the
 * application's onCreate on the main thread, waits for that lock. Under Robolectric the commit
 * finishes only when the main looper runs, so now and then the two wait on each other for good.
 * In tests these settings are not written. Registered for all tests in robolectric.properties,
 * with the class instrumented there.
 */
@Implements(className = "com.tencent.smtt.sdk.TbsDownloadConfig", isInAndroidSdk = false)
public class X5DownloadConfigShadow {

    @Implementation
    protected void commit() {
    }
}
