package com.sylavex.topline;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Leaves X5's kernel-download settings unwritten (a deadlock; see README). */
@Implements(className = "com.tencent.smtt.sdk.TbsDownloadConfig", isInAndroidSdk = false)
public class X5DownloadConfigShadow {

    @Implementation
    protected void commit() {
    }
}
