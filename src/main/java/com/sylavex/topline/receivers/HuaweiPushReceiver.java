/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.sylavex.topline.receivers;

public class HuaweiPushReceiver {
}
