/*
 * A singleton ORMLite helper over the sqlites-media.db file that creates five tables and caches
 * their Dao objects. The static helpers get the singleton through getDaoHelp and use getDao to
 * find rows by path, and for download records also by forensic record key, before deleting or
 * updating them. Any version change drops every table and recreates it, so stored rows do not
 * survive an upgrade.
 */
package com.sylavex.topline.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MessageBean;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.DownKeepWenShuFileBean;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * A Dao cache keyed by the class's simple name, filled lazily by getDao and kept for the life
     * of the singleton.
     */
    private Map<String, Dao> daos = new HashMap<>();
    private static DatabaseHelper daohelp;//唯一实例，单例对象
    // 数据库名称
    private static final String TABLE_NAME = "sqlites-media.db";

    /**
     * Private, so all access goes through getDaoHelp; raising the version passed here makes the
     * framework call onUpgrade.
     */
    private DatabaseHelper(Context context) {
        //数据库版本号
        super(context, TABLE_NAME, null, 15);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        //此处第一个参数是数据表的模型类，实际开发中可以支持多个数据表
        try {
            // Tables are created in this order; a SQLException stops at the failing table and is
            // only printed, so the later tables are not created.
            TableUtils.createTable(connectionSource, MediaFileBean.class);
            TableUtils.createTable(connectionSource, MessageBean.class);
            TableUtils.createTable(connectionSource, DownKeepFileBean.class);
            TableUtils.createTable(connectionSource, DownKeepWenShuFileBean.class);
            TableUtils.createTable(connectionSource, UploadFileBean.class);
            Log.i("--ormlite:", "--onCreate:");

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            //删除所有表后重新创建
            TableUtils.dropTable(connectionSource, MediaFileBean.class, true);
            TableUtils.dropTable(connectionSource, MessageBean.class, true);
            TableUtils.dropTable(connectionSource, DownKeepFileBean.class, true);
            TableUtils.dropTable(connectionSource, DownKeepWenShuFileBean.class, true);
            TableUtils.dropTable(connectionSource, UploadFileBean.class, true);
            this.onCreate(sqLiteDatabase, connectionSource);
            Log.i("--ormlite:", "--onUpgrade:");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 将下载记录标记为已下载并删除
     *
     * @param path
     * @param context
     */
    public static void modifyDownloadStatus(String path, Context context) {
        // Deletes every DownKeepFileBean row whose path equals the argument; SQL errors are
        // printed and swallowed.
        DatabaseHelper helper7 = DatabaseHelper.getDaoHelp(context);
        try {
            Dao mediaFileDao = helper7.getDao(DownKeepFileBean.class);
            //通过对象的path字段来查询
            List<DownKeepFileBean> list = (List<DownKeepFileBean>) mediaFileDao.queryForEq("path", path);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DownKeepFileBean fileBean = list.get(i);
                    fileBean.isDowned = true;
                    mediaFileDao.delete(fileBean);
                    PLog.e("--------------------------更改了一条状态为true");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改传递文件的状态为上传成功
     *
     * @param list
     * @param context
     * @throws SQLException
     */
    public static void modifyUploadStatus(ArrayList<String> list, Context context) throws SQLException {


        // The list must be non-null, and SQLException goes to the caller; for each path only the
        // first matching MediaFileBean is marked uploaded, and paths with no row are skipped.
        int sz = list.size();
        DatabaseHelper helper7 = DatabaseHelper.getDaoHelp(context);
        Dao mediaFileDao = helper7.getDao(MediaFileBean.class);
        for (int i = 0; i < sz; i++) {
            //通过对象的path字段来查询
            List<MediaFileBean> mediaFileBeans = mediaFileDao.queryForEq("path", list.get(i));
            if (mediaFileBeans != null && mediaFileBeans.size() > 0) {
                MediaFileBean mediaFileBean = mediaFileBeans.get(0);
                mediaFileBean.isUpload = true;
                // Writes the change back to the row found above.
                mediaFileDao.createOrUpdate(mediaFileBean);
                PLog.e("--------------------------更改了一条状态为true");
            }
        }


    }

    public static void deleteData(OnsiteForensicRecordBodyBean recordBodyBean, Context context) {
        DatabaseHelper helper7 = DatabaseHelper.getDaoHelp(context);
        try {
            Dao mediaFileDao = helper7.getDao(DownKeepFileBean.class);
            //通过记录主键和path字段来查询
            String path = recordBodyBean.vpath;
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                path = Constants.HTTPIMAGEURL + recordBodyBean.vpath;
            }
            // Both the record key and the path must match; every such row is deleted, so the
            // createTime ordering does not change the result.
            List<DownKeepFileBean> list = mediaFileDao.queryBuilder().orderBy("createTime", false).
                    where().eq("pkForensicRecord", recordBodyBean.pk).and().
                    eq("path", path).query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DownKeepFileBean fileBean = list.get(i);
                    mediaFileDao.delete(fileBean);
                    PLog.e("--------------------------更改了一条状态为true");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void deleteWenShuData(OnsiteForensicRecordBodyBean recordBodyBean, Context context) {
        DatabaseHelper helper7 = DatabaseHelper.getDaoHelp(context);
        try {
            // Uses the same matching as deleteData, but against the DownKeepWenShuFileBean table.
            Dao mediaFileDao = helper7.getDao(DownKeepWenShuFileBean.class);
            //通过记录主键和path字段来查询
            String path = recordBodyBean.vpath;
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                path = Constants.HTTPIMAGEURL + recordBodyBean.vpath;
            }
            List<DownKeepWenShuFileBean> list = mediaFileDao.queryBuilder().orderBy("createTime", false).
                    where().eq("pkForensicRecord", recordBodyBean.pk).and().
                    eq("path", path).query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DownKeepWenShuFileBean fileBean = list.get(i);
                    mediaFileDao.delete(fileBean);
                    PLog.e("--------------------------更改了一条状态为true");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes downSucess into the state of every row that matches the record key and the normalized
     * path.
     */
    public static void updateDownData(OnsiteForensicRecordBodyBean recordBodyBean, Context context, int downSucess) {
        DatabaseHelper helper7 = DatabaseHelper.getDaoHelp(context);
        try {
            Dao mediaFileDao = helper7.getDao(DownKeepFileBean.class);
            //通过记录主键和path字段来查询
            String path = recordBodyBean.vpath;
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                path = Constants.HTTPIMAGEURL + recordBodyBean.vpath;
            }
            List<DownKeepFileBean> list = mediaFileDao.queryBuilder().orderBy("createTime", false).
                    where().eq("pkForensicRecord", recordBodyBean.pk).and().
                    eq("path", path).query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).state = downSucess;
                    mediaFileDao.update(list.get(i));
                    PLog.e("--------------------------更改了一条状态为true");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the synchronized method and the inner double check guard creation; only the first
     * caller's context reaches the constructor, and later contexts are ignored.
     */
    public static synchronized DatabaseHelper getDaoHelp(Context context) {
        if (daohelp == null) {
            synchronized (DatabaseHelper.class) {
                if (daohelp == null)
                    daohelp = new DatabaseHelper(context);
            }
        }
        return daohelp;

    }

    /**
     * 获取具体某张表的Dao对象
     *
     */
    public Dao getDao(Class clazz) throws SQLException {
        //把Dao缓存起来
        Dao dao = null;
        // A cache hit returns the stored Dao; a miss, or a stored null, asks ORMLite and caches
        // the result.
        String className = clazz.getSimpleName();
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }


    /**
     * 释放资源
     */
    @Override
    public void close() {
        // The static instance and the Dao cache are left in place, so getDaoHelp keeps returning
        // this same object afterwards.
        super.close();
        Log.i("--ormlite:", "--close:");
    }
}
