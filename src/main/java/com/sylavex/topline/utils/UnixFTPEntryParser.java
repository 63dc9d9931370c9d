package com.sylavex.topline.utils;

/**
 * FTPUtils 配置的目录列表解析器：按 Unix 风格的 "ls -l" 行解析文件列表
 * （沿用 commons-net 的 Unix 解析规则）。
 */
public class UnixFTPEntryParser extends org.apache.commons.net.ftp.parser.UnixFTPEntryParser {

    public UnixFTPEntryParser() {
        super();
    }
}
