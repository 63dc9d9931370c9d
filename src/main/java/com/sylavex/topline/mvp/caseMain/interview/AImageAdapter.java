/*
 * RecyclerView adapter that shows a list of attachment paths or URLs as tiles. The suffix of each
 * entry decides its tile: documents get a type icon, pictures load through LawUtils, and audio
 * gets a fixed icon. Remote videos load a thumbnail URL, while local videos get a frame from
 * ThumbnailUtils that is cached in mCache under the file path. A tap either opens
 * ViewPagerActivity over the whole list, while isSlide is still true, or goes through playOther,
 * which chooses a player or viewer by type and downloads remote audio to a local cache first. The
 * class also holds an AsyncTask download path in which an AsyncDrawable ties an ImageView to its
 * running task and results go into mMemoryCache.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AImageAdapter extends RecyclerView.Adapter<AImageAdapter.MyViewHolder> {

    /**
     * Each entry is a local path or a URL. The list reference is kept as given and may be null,
     * which getItemCount treats as zero items.
     */
    private List<String> mDatas;
    private final LayoutInflater mLayoutInflater;
    /**
     * One flag for the whole adapter, read at click time. Binding any document, audio or video
     * entry sets it to false, and no bind sets it back to true. After such a bind, every tile's
     * click goes through playOther instead of the slide viewer.
     */
    private boolean isSlide = true;
    private BaseActivity mActivity;
    public AImageAdapter(List<String> mDatas, BaseActivity activity) {
        this.mDatas = mDatas;
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        // Both caches get an eighth of the heap limit, measured in bytes because sizeOf returns
        // byte counts. For example, a 268,435,456-byte heap gives a budget of 33,554,432 bytes per
        // cache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity,new FTPUtils());

        mCache = new LruCache<String, Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        // Entries are weighed by their wrapped bitmap's byte count, so the budget counts pixels
        // and not the number of drawables.
        mMemoryCache = new LruCache<String, BitmapDrawable>(cacheSize) {

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };

    };

    private Context mcontext;
    /**
     * Sets isSlide from the caller but builds only mCache. mMemoryCache is left null in this
     * constructor, so the memory-cache methods need the two-argument form.
     */
    public AImageAdapter(List<String> mDatas, BaseActivity activity,boolean isSlide) {
        this.isSlide=isSlide;
        this.mDatas = mDatas;
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity,new FTPUtils());
        mCache = new LruCache<String, Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    };


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_post_activity, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private ListView mListView;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String item = mDatas.get(position);
        // Holders are reused, so the video play overlay is hidden first and shown again only for
        // video entries.
        holder.imageViewVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item)) {
            // The suffix checks are case-sensitive and run in this order, so "DOC" or "pptx" do
            // not match here and fall through to the picture, audio and video tests.
            if (item.endsWith("doc") || item.endsWith("docx") || item.endsWith("rtf") ) {
                holder.imageView.setImageResource(R.drawable.icon_word);
                setMdle(holder.imageView);
            } else if (item.endsWith("xls") ||item.endsWith("xlsx")) {
                holder.imageView.setImageResource(R.drawable.icon_xls);
                setMdle(holder.imageView);
            } else if (item.endsWith("ppt")) {
                holder.imageView.setImageResource(R.drawable.icon_ppt);
                setMdle(holder.imageView);
            } else if (item.endsWith("txt")) {
                holder.imageView.setImageResource(R.drawable.icon_txt);
                setMdle(holder.imageView);
            } else if (item.endsWith("pdf")) {
                holder.imageView.setImageResource(R.drawable.icon_pdf);
                setMdle(holder.imageView);
            } else if (FTPUtils.isPicture(item)) {
                LawUtils.loadNetImage(holder.imageView, item);
            } else if(FTPUtils.isAudio(item)) {
                isSlide=false;
                holder.imageView.setImageResource(R.drawable.default_audio);
            }else if (FTPUtils.isVideo(item)) {
                isSlide=false;
                holder.imageViewVideo.setVisibility(View.VISIBLE);
                // A URL containing HTTPIMAGEURL is treated as remote, and its thumbnail is loaded
                // from the same URL with THUMBNAIL appended. Any other string is treated as a
                // local file path.
                if (item.contains(Constants.HTTPIMAGEURL)) {
                    String videoUrl = "";
                    videoUrl = item + Constants.THUMBNAIL;
                    LawUtils.loadNetImage(holder.imageView, videoUrl);
                } else {
                    // Local thumbnails are keyed by the file path. For example, "/sdcard/v.mp4" is
                    // decoded once and then served from mCache on later binds until LRU eviction.
                    Bitmap memoryBitmap = getBitmapFromCache(item);
                    if (memoryBitmap == null) {
                        File localfile = new File(item);
                        // If the file does not exist, no image is set, so the view keeps whatever
                        // drawable it already had.
                        if (localfile.exists()) {

                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(item,
                                    MediaStore.Images.Thumbnails.MINI_KIND);
                            if (bitmap != null) {
                                // If ThumbnailUtils returns null, for example for an unreadable
                                // video, nothing is cached and a placeholder is shown, so decoding
                                // is tried again on the next bind.
                                mCache.put(item, bitmap);
                                holder.imageView.setImageBitmap(bitmap);
                            } else {
                                holder.imageView.setImageResource(R.drawable.load_image);
                            }
                        }

                    } else {
                        holder.imageView.setImageBitmap(memoryBitmap);
                    }


                }

            }
        }
        // The listener captures the position at bind time and is replaced on every bind, so it
        // stays in step with the holder's current item.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSlide){
                    playImage(mActivity,mDatas,position);
                }else{
                    playOther(mDatas.get(position));
                }

            }
        });
    }
    /**
     * Used for document icons: it marks the adapter as non-sliding and caps the icon at 50 pixels
     * high while keeping its aspect ratio.
     */
    private void setMdle(ImageView iv) {
        isSlide=false;
        iv.setAdjustViewBounds(true);
        iv.setMaxHeight(50);
        iv.setMaxHeight(50);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView,imageViewVideo;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.sdv);
            imageViewVideo = view.findViewById(R.id.play__video);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    /**
     * The list is passed to the viewer with the tapped index as the start page. The cast requires
     * a Serializable list such as ArrayList; any other List type throws ClassCastException here.
     */
    public void playImage(Context context, List<String> dats, int currentItem) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("pics", (Serializable)dats);
        intent.putExtra("isAddUrl",false);
        intent.putExtra("isloact", false);
        intent.putExtra("position", currentItem);
        context.startActivity(intent);
    }
    /**
     * Picks a handler by type. Videos always go to PlayActivity with an empty name. Every other
     * type is handled here only when FTPUtils.isWordOrOthers returns false.
     */
    public void playOther(String attachment) {
        if (FTPUtils.isVideo(attachment)) {
            String videoName="";
            PlayActivity.intentTo(mActivity, attachment,videoName );
        } else if (!FTPUtils.isWordOrOthers(attachment, mActivity)) {
            // Only lowercase or fully uppercase jpg and png suffixes open the single-picture
            // viewer; other picture types show the unsupported toast.
            if (attachment.endsWith("jpg") || attachment.endsWith("JPG") || attachment.endsWith("PNG") || attachment.endsWith("png")) {
                Intent intent = new Intent(mActivity, ViewPagerActivity.class);
                List<String> sds = new ArrayList<>();
                sds.add(attachment);
                intent.putExtra("pics", (Serializable) sds);
                intent.putExtra("isAddUrl", false);
                intent.putExtra("isloact", false);
                mActivity.startActivity(intent);
            } else if (FTPUtils.isAudio(attachment)) {
                // An audio path without the remote base URL is played directly as a local file.
                if (!attachment.contains(Constants.HTTPIMAGEURL)) {
                    IntentUtils.playAudio(mActivity, attachment, attachment, Constants.MEDIA_TYPE_3GP);
                } else {
                    String flag = attachment.replace(Constants.HTTPIMAGEURL, "");
                    // The relative path is wrapped in slashes so that a ".." segment at the start,
                    // middle or end is caught. For example, "../x" becomes "/../x/" and "a/../b"
                    // becomes "/a/../b/", and both are refused.
                    if (("/" + flag + "/").contains("/../")) {
                        CustomToast.showToast("暂不支持查看此附件");
                        return;
                    }
                    // The cache file mirrors the remote relative path under PathHolder.CATCH. For
                    // example, a flag of "rec/a.3gp" maps to PathHolder.CATCH + "rec/a.3gp", so a
                    // later tap finds the file and plays it without downloading.
                    String localPath = PathHolder.CATCH + flag; //下载文件的地址 根据ftp文件地址生成本地缓存的地址
                    File file = new File(localPath);
                    if (file.exists()) {
                        IntentUtils.playAudio(mActivity, localPath, attachment, Constants.MEDIA_TYPE_3GP);
                    } else {
                        mActivity.showDialog();
                        // The loading dialog stays up until a progress report has current at or
                        // above total. This branch only downloads the file; playback happens on a
                        // later tap, once the file exists.
                        mFtpAdapterUtils.playFile(flag, localPath, new DownLoadProgressCallback() {
                            @Override
                            public void onProgress(final int total, final int current) {
                                if (current >= total) {//总进度百分百
                                    mActivity.disDialog();
                                }
                            }
                        });
                    }//不存在 下载文件
                }

            } else {
                CustomToast.showToast("暂不支持查看此附件");
            }

        }
    }
    /**
     * 从 mCache 中使用KEY取出数据
     */
    public Bitmap getBitmapFromCache(String key) {
        // Returns null when the path has not been cached or has been evicted, which makes the
        // caller decode the thumbnail again.
        return mCache.get(key);
    }
    /**
     * Connects with a 5-second connect timeout and a 10-second read timeout. Any failure,
     * including a bad URL or a stream that cannot be decoded, returns null, and the connection is
     * closed in every case.
     */
    private Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(imageUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(10 * 1000);
            bitmap = BitmapFactory.decodeStream(con.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * Returns the task behind the view's current drawable only when that drawable is an
     * AsyncDrawable whose task has not been garbage-collected; otherwise it returns null.
     */
    private BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }
    /**
     * True means a new load should start. For example, if the view is loading "u1" and "u2" is
     * requested, the u1 task is cancelled and the result is true. If "u1" is requested again, the
     * running task is kept and the result is false.
     */
    public boolean cancelPotentialWork(String imageUrl, ImageView imageView) {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            String bitmapUrl = bitmapWorkerTask.imageUrl;
            if ((bitmapUrl == null) || (!bitmapUrl.equals(imageUrl))) {
                bitmapWorkerTask.cancel(true);
            } else {
                // 同一个地址的任务已在进行，返回false
                return false;
            }
        }
        // 否则，就返回true
        return true;
    }
    /**
     * 给LruCache中添加图片
     * @param key 这张图片的URL地址。
     * @param drawable 对应需要缓存的图片。
     */
    public void addBitmapToMemoryCache(String key, BitmapDrawable drawable) { 
        // 通过getBitmapFromMemoryCache()方法检查一下传入的键值对应的缓存是否已经
        // 存在，如果不存在的话就调用LruCache的put()方法来存储这个缓存
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, drawable); 
        }
    }
    /**
     * 给MemoryCache中获取数据
     */ 
    public BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Downloads one image in the background and puts it in mMemoryCache. It holds its view only
     * weakly and delivers the result only if the view still points back to this task.
     */
    class BitmapWorkerTask extends AsyncTask<String,Void,BitmapDrawable> {
        String imageUrl;
        // 使用弱引用可以在垃圾回收的时候自动把它回收，避免内存溢出
        private WeakReference<ImageView> imageViewReference;
        public BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);

        }

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            // The URL is recorded before the download so that cancelPotentialWork can compare it
            // with a new request while this task is still running.
            imageUrl = params[0];
            // 在后台开始下载图片
            Bitmap bitmap = downloadBitmap(imageUrl);
            // A drawable is built and cached even when the download returned null, so the result
            // passed to onPostExecute is never null.
            BitmapDrawable drawable = new BitmapDrawable(mActivity.getResources(),bitmap);
            addBitmapToMemoryCache(imageUrl, drawable);

            return drawable;
        }
        @Override
        protected void onPostExecute(BitmapDrawable result) {
            ImageView imageView = getAttachedImageView();
            if (imageView != null && result != null) {
                imageView.setImageDrawable(result);
            }
        }
        /**
         * A recycled view may have been given a newer task. Returning null in that case stops a
         * stale image from overwriting the newer one.
         */
        private ImageView getAttachedImageView() {
            ImageView imageView = imageViewReference.get();
            BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
            // 判断当前任务和ImageView中的任务是否一致
            if (this == bitmapWorkerTask) {
                return imageView;
            }
            return null;
        }

        /**
         * Same download rules as the adapter's downloadBitmap; doInBackground calls this copy.
         */
        private Bitmap downloadBitmap(String imageUrl){
            Bitmap bitmap = null;
            HttpURLConnection con = null;
            try {
                URL url = new URL(imageUrl);
                con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(5 * 1000);
                con.setReadTimeout(10 * 1000);
                bitmap = BitmapFactory.decodeStream(con.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            return bitmap;
        }
    }
    /**
     * A variant without view binding: after the download it looks up the target view in mListView
     * by a tag equal to the URL, so the view must carry that tag.
     */
    class bitMapWorkTaskone extends AsyncTask<String, Void, BitmapDrawable> {
        String imageUrl;
        @Override
        protected BitmapDrawable doInBackground(String... params) {
            BitmapDrawable  bit = null;
            imageUrl = params[0];
            Bitmap bimage = downloadBitmap(imageUrl);
            bit = new BitmapDrawable(mActivity.getResources(),bimage);
            addBitmapToMemoryCache(imageUrl,bit);
            return bit;
        }

        @Override
        protected void onPostExecute(BitmapDrawable bit) {
            ImageView imageView = (ImageView) mListView.findViewWithTag(imageUrl);
            if (imageView != null && bit != null) {
                imageView.setImageDrawable(bit);
            }
        }
    }
    /**
     * Lets a view's drawable lead back to the task loading into that view, which is what
     * getBitmapWorkerTask reads. The weak reference keeps the drawable from holding the task
     * alive.
     */
    class AsyncDrawable extends BitmapDrawable {
        private WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;   //创建一个异步图像（AsyncDrawable），一个子类的BitmapDrawable。
        public AsyncDrawable(Resources res, Bitmap bitmap,BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            //引入了一个弱引用的BitmapWorkerTask,这样就可以将BitmapWorkerTask和ImageView绑定在一起
            bitmapWorkerTaskReference = new WeakReference<>(bitmapWorkerTask);
        }
        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * mCache holds local video thumbnails keyed by path. mMemoryCache holds drawables from the
     * download tasks and exists only when the two-argument constructor was used.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    public LruCache< String, Bitmap > mCache;
    private Bitmap mLoadingBitmap;
    private LruCache<String,BitmapDrawable> mMemoryCache;
}
