/*
 * Encrypts a string's UTF-8 bytes under the fixed KEY and returns the ciphertext as Base64 text. A
 * null input gives null.
 */
package com.sylavex.topline.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码等上送前的 AES 加密（AES/ECB/PKCS5Padding，结果为不换行的 Base64）。
 * 同一明文总得到同一密文，服务端用同一密钥解密或比对。
 */
public class AesUtils {

    /** 与服务端约定的 16 字节密钥 */
    public static final String KEY = "sylavexexecute16";

    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's byte length selects the AES key size. A length other than 16, 24 or 32
            // bytes makes init throw, which ends in null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 padding rounds the input up to the next 16-byte block: 5 bytes become 16, and
            // exactly 16 become 32.
            byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // A failure returns null, which callers cannot tell apart from a null input.
            e.printStackTrace();
            return null;
        }
    }
}
