/*
 * Runs file downloads one at a time from a shared queue whose entries hold an OkHttp call asking
 * for bytes from a start offset, the URL used as the entry's key, that offset, the local path and
 * a listener. Only the head entry runs: loop(ADD) makes its call and listener current and starts
 * download, which writes the response into the file at the offset while reporting progress. On
 * finish or failure the head is removed, the current call and listener are cleared and loop(ADD)
 * starts the next entry. startDownLoad inserts or moves an entry to the head, cancelling the
 * running call and storing a fresh clone of it back in the queue so that entry can run again
 * later.
 */
package com.sylavex.topline.update.downloadfile.queuedownloadfile;

import android.text.TextUtils;
import android.util.Log;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 封装的一个文件下载工具类<br>
 * 队列下载<br>
 * 将队列{@link #list 0位}下载完成再下载列表的下一个<br>
 * {@link #startDownLoad(long, String, String, OnDownloadListener)}可以设置将下载的下载项移到第一项<br>
 */
public class DownloadUtil {

    /**
     * Builds every queued call; the constructor gives it 30-second connect, read and write
     * timeouts.
     */
    private OkHttpClient okHttpClient;

    /**
     * Listener of the running head entry; loop(ADD) copies it from element 4 and it is cleared
     * together with call whenever the head finishes, fails or is displaced.
     */
    private OnDownloadListener onDownloadListener;

    /**
     * Single instance, created lazily by init().
     */
    private static DownloadUtil downloadUtil;

    //当前正在执行的下载请求
    private Call call;

    /**
     * 下载队列<br>
     * {@link Object#{0}} Call<br>
     * {@link Object#{1}} 下载连接(可以是key)<br>
     * {@link Object#{2}} 断点开始位置<br>
     * {@link Object#{3}} 保存的文件位置<br>
     * {@link Object#{4}} 监听器
     */
    private List<Object[]> list;

    /**
     * loop option: start the head entry unless a call is already running.
     */
    private static final int ADD = 0;

    /**
     * loop option: cancel and remove the entries whose URL matches.
     */
    private static final int CANCEL = 1;

    /**
     * loop option: replace the listener of the entries whose URL matches.
     */
    private static final int SET = 2;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        list = new ArrayList<>();
    }

    /**
     * 获取实例的方式，单例
     */
    public static DownloadUtil init() {
        // The null check is repeated inside the lock so two threads that both pass the first check
        // still create only one instance.
        if (downloadUtil == null) {
            synchronized (DownloadUtil.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtil();
                }
            }
        }
        return downloadUtil;
    }

    /**
     * 添加到队列中下载
     *
     * @param where       开始下载的位置
     * @param path        文件保存在本地的路径
     * @param downloadUrl 下载连接(可以是key)
     * @param listener    监听器
     */
    public void addDownload(long where, final String path, final String downloadUrl, OnDownloadListener listener) {
        // The Range header asks for the bytes from where to the end of the file, so a download
        // resumes; where = 2048 sends "bytes=2048-".
        Call call = okHttpClient.newCall(new Request.Builder()
                .addHeader("RANGE", "bytes=" + where + "-")
                .url(downloadUrl)
                .get()
                .build());
        //将请求添加到自定义队列中
        list.add(new Object[]{call, downloadUrl, where, path, listener});
        //启动循环，查看队列是否在下载
        loop(ADD);
    }

    /***
     * 下载操作
     * @param startPonit
     * 文件写入的开始位置（断点位置）
     * @param path
     * 文件所在的本地路径
     */
    private void download(final long startPonit, final String path) {
        Log.i("lllttt", "DownloadUtil : " + startPonit);
        //异步开始下载
        try {
            // enqueue runs the request on OkHttp's own threads, so the callbacks below arrive off
            // the caller's thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure of the current call notifies the listener, drops the head entry
                    // and starts the next one.
                    failHead(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx status such as 404 is closed and routed through onFailure, so the
                    // head is dropped the same way as after a network error.
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Kept so the callbacks can tell whether this call is still the current one;
                    // once startDownLoad or a cancel replaces call, late events from this response
                    // are ignored.
                    final Call current = call;
                    //下载文件封装了下载进度
                    ResponseBody responseBody = ProgressHelper.withProgress(
                            response.body(), new ProgressUIListener() {
                        /**
                         * @param numBytes
                         * 已下载总长度
                         * @param totalBytes
                         * 文件总长度
                         * @param percent
                         * 下载进度百分比
                         * @param speed
                         * 下载速度
                         */
                        @Override
                        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            if (onDownloadListener != null && DownloadUtil.this.call == current)
                                onDownloadListener.onProgress(numBytes, totalBytes, percent, speed);
                        }

                        @Override
                        public void onUIProgressStart(long totalBytes) {
                            if (onDownloadListener != null && DownloadUtil.this.call == current) onDownloadListener.onStart(totalBytes);
                        }

                        @Override
                        public void onUIProgressFinish() {
                            // A response that is no longer current must not remove index 0, which
                            // now belongs to another entry.
                            if (DownloadUtil.this.call != current) return;
                            if (onDownloadListener != null) onDownloadListener.onFinish();
                            //下载完成移出队列
                            try {
                                // Index 0 is this finished entry because call still matched
                                // current; any exception here is only logged.
                                list.remove(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clearing call lets loop(ADD) pass its running check and start the
                            // new head.
                            DownloadUtil.this.call = null;
                            onDownloadListener = null;
                            //再次启动队列中的下载
                            loop(ADD);
                        }
                    });
                    //保存文件
                    try {
                        // Reading the body inside save drives the progress callbacks above,
                        // including the finish callback that advances the queue.
                        save(responseBody, startPonit, path);
                    } catch (RuntimeException e) {
                        // save wraps read and write errors in a RuntimeException; its cause
                        // becomes an IOException and the head fails only if it still holds this
                        // call.
                        failHead(current, new IOException(e.getCause()));
                    }

                }
            });
        } catch (Exception e) {
            // Errors raised while enqueuing are only logged and leave the queue unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Reports a failure of the running head download, drops its entry and starts the next one.
     */
    private void failHead(Call failed, IOException e) {
        // Drops failures that no longer belong to the running head: a call replaced by
        // startDownLoad or cleared by a cancel, or a head entry that now holds another call.
        if (call != failed || list.isEmpty() || list.get(0)[0] != failed) return;
        if (onDownloadListener != null) onDownloadListener.onFailure(e);
        list.remove(0);
        call = null;
        onDownloadListener = null;
        loop(ADD);
    }

    /**
     * 文件保存到本地
     *
     * @param responseBody
     * 下载文件
     * @param startPonit
     * 文件保存到文件中，开始的位置
     * @param path
     * 文件保存到本地的路径
     */
    private void save(ResponseBody responseBody, long startPonit, String path) {
        // Writes the body into the file starting at startPonit, leaving the bytes before it in
        // place so a partial file can be continued.
        InputStream is = responseBody.byteStream();
        RandomAccessFile randomAccessFile = null;
        FileChannel channelOut = null;
        MappedByteBuffer mappedBuffer = null;
        try {
            //随机访问文件，可以指定[断点续传]的位置
            randomAccessFile = new RandomAccessFile(path, "rwd");
            channelOut = randomAccessFile.getChannel();
            // The seek places fallback writes at the resume point. With a known length the region
            // from startPonit onward is memory-mapped instead, so a start of 2048 and a length of
            // 1000 map bytes 2048 to 3047; an unknown length (-1) maps nothing.
            randomAccessFile.seek(startPonit);
            //内存映射文件写入
            mappedBuffer = responseBody.contentLength() < 0 ? null
                    : channelOut.map(FileChannel.MapMode.READ_WRITE, startPonit, responseBody.contentLength());
            // Copies in 1024-byte chunks, into the mapped region when there is one and otherwise
            // straight into the file at the seeked position.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                if (mappedBuffer != null) mappedBuffer.put(buffer, 0, len);
                else randomAccessFile.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown unchecked so the onResponse handler can fail the head entry.
            throw new RuntimeException(e);
        } finally {
            // The stream, channel and file are closed even after a failure; a close error is only
            // logged.
            try {
                is.close();
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels and removes the entries with this URL; if one was the head, the next entry starts.
     */
    public void cancelDownload(String url) {
        loop(CANCEL, url);
    }

    /**
     * Empties the queue and stops the running call; the current listener then gets
     * onFailure(null), and the cancelled call's own failure is ignored by failHead because call is
     * null.
     */
    public void cancelAllDownload() {
        if (list != null) list.clear();
        if (call != null) call.cancel();
        call = null;
        if (onDownloadListener != null) onDownloadListener.onFailure(null);
        onDownloadListener = null;
    }

    /**
     * 下载操作，区别于{@link #addDownload(long, String, String, OnDownloadListener)}<br>
     * 将下载项移到{@link #list list}首位开始下载<br>
     * <p>
     * 使用队列:<br>
     * 1.创建一个{@link Call}<br>
     * 2.将下载项添加到{@link #list}中<br>
     * 3.循环队列（判断队列是否在下载）{@link #loop(int)}<br>
     * 4.队列中下载的执行{@link #download(long, String)}<br>
     * 5.下载完成移出{@link #list list 0位}<br>
     *
     * @param where       断点开始位置，小于0时按0处理
     * @param path        文件保存在本地的路径
     * @param downloadUrl 下载连接(可以是key)
     * @param listener    监听器
     */
    public void startDownLoad(long where, final String path, final String downloadUrl, OnDownloadListener listener) {
        //小于0时将where=0，因为断点续传的位置有可能是负数-1
        if (where < 0) where = 0;
        //如果（队列中只有一个任务）
        if (list != null && list.size() == 1) {
            //如果（列表中没有该任务）
            if (!isHave(downloadUrl)) {
                //取出0位任务信息
                Object[] objects = list.get(0);
                //停止当前任务，移除监听器
                this.call.cancel();
                // A cancelled OkHttp call cannot be enqueued again, so a clone with the same
                // request is stored; the displaced entry keeps its old offset and downloads from
                // it again when it returns to the head.
                objects[0] = this.call.clone();
                // Clearing call and the listener lets loop(ADD) start the new head and makes the
                // old response's late callbacks fail their current-call check.
                this.call = null;
                this.onDownloadListener = null;
                //创建新任务
                Call call = okHttpClient.newCall(new Request.Builder()
                        .addHeader("RANGE", "bytes=" + where + "-")
                        .url(downloadUrl)
                        .get()
                        .build());
                //加入列表0位
                list.add(0, new Object[]{call, downloadUrl, where, path, listener});
                //查看列表开始下载
                loop(ADD);
                return;
            }
        }
        //如果列表有该任务
        if (isHave(downloadUrl)) {
            // Finds the queued entry for this URL; the where, path and listener passed in are not
            // applied to it.
            Object[] objects = null;
            for (Object[] object : list) {
                if (object[1].equals(downloadUrl)) {
                    objects = object;
                    break;
                }
            }
            //任务数多于1位
            if (list != null && list.size() > 1 && objects != list.get(0)) {
                //将任务移到1位，
                //再停止并移除首位任务，使该任务成为首位开始下载
                list.remove(objects);
                // Example: queue [A, B, C] with target C becomes [A, C, B]; cancelling A by its
                // URL removes it and starts C through loop(ADD).
                list.add(1, objects);
                loop(CANCEL, String.valueOf(list.get(0)[1]));
            } else {
                //只有一个任务或该任务已在首位的情况直接开下载
                loop(ADD);
            }
        } else {
            //不存在任务时
            //创建新任务
            Call call = okHttpClient.newCall(new Request.Builder()
                    .addHeader("RANGE", "bytes=" + where + "-")
                    .url(downloadUrl)
                    .get()
                    .build());
            //将任务加到队列0位
            list.add(0, new Object[]{call, downloadUrl, where, path, listener});
            //停止当前任务
            if (this.call != null) {
                this.call.cancel();
                // After the insert the old head sits at index 1, so its cancelled call is replaced
                // with a clone that can run later.
                list.get(1)[0] = this.call.clone();
            }
            this.call = null;
            //开始0位任务
            loop(ADD);
        }
    }

    /**
     * 判断该任务是否在队列首位（正在下载）
     *
     * @param downloadUrl 下载连接(可以是key)
     */
    public boolean isRun(String downloadUrl) {
        // True only when the URL equals the head entry's key; an empty queue gives false.
        return list == null || list.size() == 0 ? false : list.get(0)[1].equals(downloadUrl);
    }

    /**
     * 在列表中
     *
     * @param downloadUrl 下载连接(可以是key)
     */
    public boolean isHave(String downloadUrl) {
        if (list == null || list.size() == 0) {
            return false;
        } else {
            for (Object[] objects : list) {
                // TextUtils.equals counts two nulls as equal, so a null URL matches an entry
                // stored with a null key.
                if (TextUtils.equals((String) objects[1], downloadUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 队列中是否有任务
     *
     * @return true 有任务
     */
    public boolean isHave() {
        if (list == null) {
            return false;
        }
        return list.size() == 0 ? false : true;
    }

    /**
     * Reattaches a listener to the queued entry, and to the running download when that entry is
     * the head.
     */
    public void setListener(String downloadUrl, OnDownloadListener onDownloadListener) {
        loop(SET, downloadUrl, onDownloadListener);
    }

    /**
     * Shortcut that passes null for the unused arguments.
     */
    private void loop(int option) {
        loop(option, null);
    }

    private void loop(int option, String downloadUrl) {
        loop(option, downloadUrl, null);
    }

    /**
     * 简单来说：<br>
     * {@link #ADD} -> 看list[0]任务是否在执行<br>
     * {@link #CANCEL} -> 将该任务（{@link Object#{1} downloadUrl}）停止执行<br>
     * {@link #SET} -> 将该任务的监听设置为onDownloadListener
     *
     * @param option           操作
     * @param downloadUrl      下载地址
     * @param onDownloadListener 监听器
     */
    private void loop(int option, String downloadUrl, OnDownloadListener onDownloadListener) {
        //如果（队列中没有任务）
        if (list == null || list.size() == 0) {
            return;
        }
        switch (option) {
            case ADD:
                //判断任务是否在执行
                if (call != null) {
                    // A non-null call means the head is already running; paths that end or
                    // displace a download clear call before they call loop(ADD).
                    return;
                }
                //获取最近的任务做
                Object[] objects = list.get(0);

                // The head's call and listener become current before download enqueues the call.
                call = (Call) objects[0];

                this.onDownloadListener = (OnDownloadListener) objects[4];

                // Element 2 is a boxed Long because the long offset was autoboxed into the Object
                // array.
                download((Long) objects[2], (String) objects[3]);
                break;
            case CANCEL:
                for (int i = 0; i < list.size(); i++) {
                    Object[] object = list.get(i);
                    if (object[1].equals(downloadUrl)) {
                        Call call = (Call) object[0];
                        call.cancel();
                        list.remove(object);
                        //移除的是首位任务时，清空当前任务并启动下一个
                        if (i == 0) {
                            // Clearing call here makes failHead ignore the failure that cancelling
                            // the running call produces.
                            this.call = null;
                            this.onDownloadListener = null;
                            loop(ADD);
                        }
                    }
                }
                break;
            case SET:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i)[1].equals(downloadUrl)) {
                        // Element 4 is the listener that loop(ADD) picks up when this entry
                        // reaches the head.
                        list.get(i)[4] = onDownloadListener;
                        //首位任务同时更新当前监听器
                        if (i == 0) {
                            this.onDownloadListener = onDownloadListener;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
