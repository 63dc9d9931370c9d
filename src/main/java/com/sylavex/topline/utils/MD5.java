/*
 * Computes MD5 digests as hex text, through HexDump, for a string, a byte array or a file's
 * contents.
 */
package com.sylavex.topline.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {

    public static String getStringMD5(String plainText) {
        // Null, empty and whitespace-only text give null rather than a digest. Other text is
        // hashed from its UTF-8 bytes, so equal text gives equal digests whatever the device
        // charset.
        if (plainText == null || plainText.trim().length() < 1) {
            return null;
        }
        String md5Str = null;
        try {
            md5Str = getMD5(plainText.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return md5Str;
    }

    public static String getMD5(byte[] bytes) {
        try {
            // Any failure is rethrown unchecked, so callers need no try block.
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            return HexDump.toHex(messagedigest.digest(bytes));
        } catch (Exception exception) {
            throw new RuntimeException(exception.getMessage(), exception);
        }
    }

    /**
     * Reads the file in 4096-byte chunks, so large files are never held in memory whole. A missing
     * or unreadable file prints the error and returns null.
     */
    public static String getStreamMD5(String filePath) {
        String result = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            MessageDigest md5ValueMessageDigest = MessageDigest.getInstance("MD5");
            byte[] fileBuf = new byte[4096];
            int fileLengthInt = -1;
            bufferedInputStream = new BufferedInputStream(new FileInputStream(filePath));
            while ((fileLengthInt = bufferedInputStream.read(fileBuf)) > 0) {
                md5ValueMessageDigest.update(fileBuf, 0, fileLengthInt);
            }
            // Closing here and again in finally is harmless, because a second close does nothing.
            // The finally block covers the failure path.
            bufferedInputStream.close();
            byte[] resultByteArray = md5ValueMessageDigest.digest();
            result = HexDump.toHex(resultByteArray);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bufferedInputStream) {
                    bufferedInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
