/*
 * Carries the object-storage connection parameters; unlike most beans here, every field is public
 * and has no accessor.
 */
package com.sylavex.topline.beans;

/**
 * 对象存储参数（ExecuteConstants.GETOSSPROPERTIES），存入 ContextApplicationLike 的 hwak/hwsk/hwendPoint/hwbucketName。
 */
public class OssPropertiesBean extends ExecuteBaseBean {

    public DataBean data;

    /**
     * Any of the four strings is null when absent.
     */
    public static class DataBean {
        public String ak;
        public String sk;
        public String endPoint;
        public String bucketName;
    }
}
