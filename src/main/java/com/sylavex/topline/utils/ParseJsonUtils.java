/*
 * Wraps one shared Gson instance. The Type overload is for generic targets, such as a list of
 * beans, that a Class cannot express.
 */
package com.sylavex.topline.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析工具。空文本得到 null；不是合法 JSON 时抛出 JsonSyntaxException，由调用方处理。
 */
public class ParseJsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseByGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseByGson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
