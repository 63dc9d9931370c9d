/*
 * Hex-encodes a byte array, which must not be null, into lower-case text with two characters per
 * byte.
 */
package com.sylavex.topline.utils;

/**
 * 字节转十六进制文本（小写，两位一字节）。
 */
public class HexDump {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0x0f drops the sign bits the shift carries down; for example, byte -81 (0xAF)
            // gives 'a' and then 'f'.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
