/*
 * Feeds bytes from a local file to the ijk player's data-source interface using random access. The
 * constructor opens the file read-only and records its length. readAt moves the file pointer only
 * when the requested position differs from it, then reads. close releases the handle, after which
 * getSize reports 0.
 */
package com.sylavex.topline.utils.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
    private RandomAccessFile mFile;
    private long mFileSize;

    public FileMediaDataSource(File file) throws IOException {
        mFile = new RandomAccessFile(file, "r");
        // The length is read once here, so later growth of the file is not reflected by getSize.
        mFileSize = mFile.length();
    }

    /**
     * @param position 开始读取数据的位置
     * @param buffer   buffer
     * @param offset   偏移
     * @param size     读的多少个数据
     * @return 返回读了多少个数据
     * @throws IOException
     */
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // 文件当前位置不是开始读取的位置，不支持只能挪动文件的位置
        if (mFile.getFilePointer() != position) {
            // Sequential reads leave the pointer already at the position, so the seek is skipped
            // for them.
            mFile.seek(position);
        }
        // 读取0个的情况 什么都没读取
        if (size == 0) {
            return 0;
        }
        // 读指定个数的数据
        return mFile.read(buffer, 0, size);
    }

    /**
     * @return 返回数据的总大小
     * @throws IOException
     */
    @Override
    public long getSize() throws IOException {
        return mFileSize;
    }

    @Override
    public void close() throws IOException {
        // Resetting the size makes getSize report 0 once the file is closed.
        mFileSize = 0;
        mFile.close();
        mFile = null;
    }
}
