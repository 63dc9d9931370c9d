/*
 * Converts whole files to and from Base64 text held fully in memory. Encoding reads the file into
 * a buffer sized from its length; decoding writes the decoded bytes out. I/O and decoding errors
 * propagate to the caller.
 */
package com.sylavex.topline.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 文件与 Base64 文本互转。
 */
public class Base64Utils {

    /**
     * 读文件并编码为 Base64 文本（不换行）。
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        // The file length is cast to int to size the buffer; a missing file gives length 0, and
        // the open below then throws.
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int off = 0, n;
            // A read may return fewer bytes than asked, so reading continues from off until the
            // buffer is full or the stream ends.
            while (off < buffer.length && (n = in.read(buffer, off, buffer.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Base64 文本解码后写到 savePath，目录不存在时创建。
     */
    public static void decoderBase64File(String base64Code, String savePath) throws Exception {
        // Malformed Base64 throws IllegalArgumentException here, before any directory or file is
        // created.
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // An existing file at savePath is overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }
}
