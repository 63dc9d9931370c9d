/*
 * Random UUID with its hyphens removed, leaving 32 hex characters for file names.
 */
package com.sylavex.topline.utils;

import java.util.UUID;

/**
 * 生成文件名用的 32 位 UUID（不带横线）。
 */
public class StringUtil {

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
