package com.sylavex.lawwisdom.utils;

/**
 * Declares no fields or methods.
 */
public class NetWorkSpeedUtils {
}
