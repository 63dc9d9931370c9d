/*
 * Subclasses JPush's JCommonService without adding or overriding any member.
 */
package com.sylavex.topline.receivers;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
