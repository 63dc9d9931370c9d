/*
 * Stores strings and booleans encrypted in a private preferences file. Each key is replaced by the
 * hex SHA-256 of its name. Each value is encrypted with AES-CBC under a fresh random 16-byte IV;
 * the IV is placed in front of the ciphertext and the whole is Base64-encoded. Reading reverses
 * these steps, and an entry that is missing or cannot be decoded or decrypted returns the caller's
 * default. Booleans are stored as the strings "true" or "false".
 */
package com.sylavex.topline.aessp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.utils.HexDump;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密的 SharedPreferences（文件 "aes_sp"）：键名存为 SHA-256 摘要，值用 AES/CBC 加密
 * （随机 IV 放在密文前，整体 Base64）。密钥由包名派生。解不开的值按未保存处理，返回默认值。
 */
public class AESSPUtils {

    private static final String FILE_NAME = "aes_sp";

    private static SharedPreferences sp() {
        return ContextApplicationLike.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = sp().edit();
        // Saving null removes the entry, so a later getString returns the caller's default.
        if (value == null) {
            editor.remove(hashKey(key));
        } else {
            editor.putString(hashKey(key), encrypt(value));
        }
        // apply writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        String stored = sp().getString(hashKey(key), null);
        if (stored == null) {
            return defValue;
        }
        String plain = decrypt(stored);
        return plain == null ? defValue : plain;
    }

    public static void saveBoolean(String key, boolean value) {
        saveString(key, String.valueOf(value));
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String v = getString(key, null);
        // Boolean.parseBoolean returns true only for "true" in any letter case. Any other text
        // that decrypts successfully reads as false, not as defValue.
        return v == null ? defValue : Boolean.parseBoolean(v);
    }

    private static String hashKey(String key) {
        // String.valueOf turns a null key into "null", so a null key and the key "null" refer to
        // the same entry.
        return HexDump.toHex(sha256(String.valueOf(key)));
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The AES-128 key is the first 16 bytes of SHA-256 over "aessp:" plus the package name; it is
     * derived again on every call.
     */
    private static SecretKeySpec secretKey() {
        byte[] k = sha256("aessp:" + ContextApplicationLike.getContext().getPackageName());
        byte[] k16 = new byte[16];
        System.arraycopy(k, 0, k16, 0, 16);
        return new SecretKeySpec(k16, "AES");
    }

    private static String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV for each write means saving the same value twice produces different
            // stored text.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(enc, 0, all, iv.length, enc.length);
            // Stored layout is 16 IV bytes followed by the ciphertext. For example, a 5-byte value
            // pads to one 16-byte block, giving 32 bytes before Base64.
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String stored) {
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            // With 16 bytes or fewer there is no ciphertext after the IV, so the entry is treated
            // as unreadable.
            if (all.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64 or wrong padding, returns null, so getString falls
            // back to its default instead of throwing.
            return null;
        }
    }
}
