/*
 * Declares an empty utility class with no fields or methods.
 */
package com.sylavex.topline.utils;

public class NetWorkSpeedUtils {
}
