/*
 * Wraps ORMLite's Dao for UploadFileBean with insert, delete, update and filtered queries on
 * upload_table. The Dao is fetched once in the constructor from DatabaseHelper, and all methods
 * share it. Every method except the two-argument queryAllUpload catches SQLException, prints it
 * and carries on, so callers get no signal that a write failed. On failure the lists come back
 * empty from the filtered queries but as null from selectAll, and queryById returns null. Every
 * filtered query sorts by createTime ascending, so the oldest file comes first.
 */
package com.sylavex.topline.update.uploadfile;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UploadFileBeanDao {
    private Context context;
    /**
     * Stays null if getDao throws in the constructor, and then every later method call here has
     * nothing to work on.
     */
    private Dao<UploadFileBean, Integer> dao;

    public UploadFileBeanDao(Context context) {
        this.context = context;
        try {
            //获取UploadFileBean对应表的dao
            dao = DatabaseHelper.getDaoHelp(context).getDao(UploadFileBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 向数据库中添加一条数据
     *
     * @param UploadFileBean
     */
    public void insert(UploadFileBean UploadFileBean) {
        try {
            dao.create(UploadFileBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条数据
     */
    public void delete(UploadFileBean UploadFileBean) {
        try {
            // ORMLite deletes by the object's generated id, so the bean must come from the table
            // or carry a matching id.
            dao.delete(UploadFileBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改一条数据
     *
     * @param UploadFileBean
     */
    public void update(UploadFileBean UploadFileBean) {
        try {
            // Matches the row by id and writes all stored columns from the bean.
            dao.update(UploadFileBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改多条数据
     *
     * @param uploadFileBeanList
     */
    public void updateAll(List<UploadFileBean> uploadFileBeanList) {
        try {
            // There is no transaction: if one update throws, the loop stops and the earlier rows
            // stay updated while the rest are skipped.
            for (UploadFileBean fileBean : uploadFileBeanList) {
                dao.update(fileBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询所有
     *
     * @return
     */
    public List<UploadFileBean> selectAll() {
        // Starts as null, so a query error returns null rather than an empty list.
        List<UploadFileBean> uploadFileBeanList = null;
        try {
            uploadFileBeanList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return uploadFileBeanList;
    }


    /**
     * 通过ID查找对象，相当于查找指定.这里必须和 UploadFileBean 里面的 int ID 对应
     */
    public UploadFileBean queryById(int id) {
        UploadFileBean UploadFileBean = null;
        try {
            // Returns null both when no row has this id and when the query fails.
            UploadFileBean = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return UploadFileBean;
    }



    /**
     * 通过UUID查找表中所有数据
     */
    public List<UploadFileBean> queryAllByUuid(Long uuid) {
        List<UploadFileBean> monitoringBeans = new ArrayList<>();
        try {
            // Example: three files with the same uuid, created at times 30, 10 and 20, come back
            // in the order 10, 20, 30.
            monitoringBeans = dao.queryBuilder().orderBy("createTime", true).where().eq("uuid", uuid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return monitoringBeans;
    }

    /**
     * 通过upload_state查找表中所有数据
     *
     * @param upload_state
     * @return
     */
    public List<UploadFileBean> queryAllUpload(int upload_state) {
        List<UploadFileBean> monitoringBeans = new ArrayList<>();
        try {
            monitoringBeans = dao.queryBuilder().orderBy("createTime", true).where().eq("upload_state", upload_state).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return monitoringBeans;
    }

    /**
     * 在指定UUID 中查询 upload_state
     */
    public List<UploadFileBean> queryAllUploadByUUID(int upload_state, long uuid) {
        List<UploadFileBean> monitoringBeans = new ArrayList<>();
        try {
            // Both conditions must hold, so only rows of this uuid in this upload state are
            // returned.
            monitoringBeans = dao.queryBuilder().orderBy("createTime", true)
                    .where().eq("upload_state", upload_state).and().eq("uuid", uuid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return monitoringBeans;
    }


    /**
     * 通过upload_state,type查找表中所有数据
     *
     * @param upload_state
     * @param type
     * @return
     * @throws SQLException
     */
    public List<UploadFileBean> queryAllUpload(int upload_state, int type) throws SQLException {
        // Compares the text column type with an int argument, and unlike the other methods lets
        // SQLException reach the caller.
        return dao.queryBuilder().orderBy("createTime", true).where().eq("upload_state", upload_state).and().eq("type", type).query();
    }


}
