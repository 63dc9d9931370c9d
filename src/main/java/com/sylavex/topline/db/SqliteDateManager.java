/*
 * Opens the token.db database at a fixed path, first copying it out of the app's assets if the
 * file does not yet exist. After a successful copy the method calls itself, and that second call
 * finds the file and opens it.
 */
package com.sylavex.topline.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 管理数据
 *
 */

public class SqliteDateManager {

    /**
     * 数据库文件路径
     */
    String filePath = "data/data/com.sylavex.lawwisdom/db/token.db";
    String classicalDBFilePath = "data/data/com.sylavex.lawwisdom/db1/classical.db";
    /**
     * 数据库文件夹路径
     */
    String pathStr = "data/data/com.sylavex.lawwisdom/db/";
    String pathStr1 = "data/data/com.sylavex.lawwisdom/db1/";


    public SQLiteDatabase openDatabase(Context context) {
		/*
		通过assets的流把数据库文件从assets中获取并输出
		 */

        File jhPath = new File(filePath);
        //查看数据库文件是否存在
        if (jhPath.exists()) {
            //存在则直接返回打开的数据库
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(jhPath, null);
        } else {
            //不存在先创建文件夹
            File path = new File(pathStr);
            // mkdirs also returns false when the folder already exists; the result is only logged,
            // and the copy is tried either way.
            if (path.mkdirs()) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            try {
                //得到数据库的输入流
                InputStream is = context.getAssets().open("token.db");
                //用输出流写到刚才创建的文件中
                FileOutputStream fos = new FileOutputStream(jhPath);
                Log.i("test", "fos=" + fos);
                Log.i("test", "jhPath=" + jhPath);
                //创建byte数组  用于1KB写一次
                byte[] buffer = new byte[1024];
                int count = 0;
                //循环从输入流读取 buffer字节
                while ((count = is.read(buffer)) > 0) {
                    //将读取的输入流写入到输出流
                    fos.write(buffer, 0, count);
                }
                //关闭输入流 关闭前记得刷新文件
                is.close();
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy removes the partial file and returns null, so the next call starts
                // the copy again instead of opening a broken file.
                jhPath.delete();
                return null;
            }
            // The recursion ends because the file now exists.
            return openDatabase(context);
        }
    }

}
