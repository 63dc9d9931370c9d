/*
 * Shows a list of attachment paths as thumbnails in a RecyclerView and opens a matching viewer
 * when one is tapped. onBindViewHolder picks a file-type icon, a network image or a video
 * thumbnail from the path, and keeps thumbnails made from local video files in an LruCache keyed
 * by path. Binding also clears the shared isSlide flag for documents, audio and video. The click
 * handler reads that flag to choose between a pager over every path (playImage) and a single-item
 * viewer (playOther). playOther may fetch remote audio through FtpAdapterUtils, showing a dialog
 * while the download runs.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AImageAdapter extends RecyclerView.Adapter<AImageAdapter.MyViewHolder>{

    private BaseActivity mActivity;
    private  List<String> mDatas;
    private  final LayoutInflater mLayoutInflater;
    FtpAdapterUtils mFtpAdapterUtils;

    /**
     * When true, a tap opens the whole list in a pager at the tapped position. The flag is shared
     * by all rows, so binding any one non-image row switches later taps on every row to playOther.
     */
    private boolean isSlide = true;

    /**
     * Holds thumbnails built from local video files, keyed by path, so rebinding a row does not
     * decode the file again.
     */
    public LruCache<String,Bitmap> mCache;

    /**
     * The second view is the play overlay, and it is only made visible for video rows.
     */
    public static class MyViewHolder extends  RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView imageViewVideo;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            imageViewVideo = (ImageView) itemView.findViewById(R.id.play__video);
        }
    }

    public AImageAdapter(List<String> mDatas, BaseActivity activity){
        this.mDatas=mDatas;
        this.mActivity=activity;
        mLayoutInflater=LayoutInflater.from(activity);
        // The cache budget is one eighth of the VM heap limit in bytes, so a 256 MB heap gives 32
        // MB. sizeOf counts each bitmap by its byte count, so the limit is measured in bytes
        // rather than entries.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory());
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
        mCache = new LruCache<String,Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Same setup as the other constructor, but the caller picks the starting gallery mode; binding
     * can still turn it off.
     */
    public AImageAdapter(List<String> mDatas, BaseActivity activity, boolean isSlide){
        this.isSlide = isSlide;
        this.mDatas=mDatas;
        this.mActivity=activity;
        mLayoutInflater=LayoutInflater.from(activity);
        int maxMemory = (int) (Runtime.getRuntime().maxMemory());
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
        mCache = new LruCache<String,Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder= new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String path=mDatas.get(holder.getLayoutPosition()) ;
        if (!TextUtils.isEmpty(path)) {
            // These are case-sensitive suffix tests, so "report.DOC" skips the icon branches and
            // goes on to the FTPUtils type checks.
            if (path.endsWith("doc") || path.endsWith("docx") || path.endsWith("rtf")) {
                holder.imageView.setImageResource(R.drawable.icon_word);
                setMdle(holder.imageView);
            } else if (path.endsWith("xls") || path.endsWith("xlsx")) {
                holder.imageView.setImageResource(R.drawable.icon_xls);
                setMdle(holder.imageView);
            } else if (path.endsWith("ppt")) {
                holder.imageView.setImageResource(R.drawable.icon_ppt);
                setMdle(holder.imageView);
            } else if (path.endsWith("txt")) {
                holder.imageView.setImageResource(R.drawable.icon_txt);
                setMdle(holder.imageView);
            } else if (path.endsWith("pdf")) {
                holder.imageView.setImageResource(R.drawable.icon_pdf);
                setMdle(holder.imageView);
            } else if (FTPUtils.isPicture(path)) {
                LawUtils.loadNetImage(holder.imageView,path);
            } else if (FTPUtils.isAudio(path)) {
                isSlide = false;
                holder.imageView.setImageResource(R.drawable.default_audio);
            } else if (FTPUtils.isVideo(path)) {
                isSlide = false;
                holder.imageViewVideo.setVisibility(View.VISIBLE);
                // Paths containing the server prefix load a thumbnail from the same URL with the
                // thumbnail suffix appended; any other path is read as a local file.
                if( path.contains( Constants.HTTPIMAGEURL)){
                    String video_video = path + Constants.THUMBNAIL;
                    LawUtils.loadNetImage(holder.imageView, video_video);
                }else {
                    Bitmap bitmapFromCache = getBitmapFromCache(path);
                    if (bitmapFromCache == null) {
                        // If the local file is missing, no image is set and the view keeps
                        // whatever it already shows.
                        if (new File(path).exists()) {
                            // createVideoThumbnail returns null when the file can't be decoded,
                            // and then the generic placeholder is shown.
                            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                            if (videoThumbnail != null) {
                                mCache.put(path,videoThumbnail);
                                holder.imageView.setImageBitmap(videoThumbnail);
                            } else {
                                holder.imageView.setImageResource(R.drawable.load_image);
                            }
                        }
                    } else {
                        holder.imageView.setImageBitmap(bitmapFromCache);
                    }
                }
            }
        }
        // The listener captures the position from bind time and looks up mDatas again when the tap
        // happens.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSlide) {
                    playImage(mActivity,mDatas,position);
                }else {
                    LogUtils.i("position",position+"");
                        playOther(mDatas.get(position));

                }
            }
        });
    }
    /**
     * Document rows turn gallery mode off and cap the icon height at 50 pixels, with
     * adjustViewBounds so the icon keeps its aspect ratio.
     */
    private void setMdle(ImageView imageView) {
        isSlide = false;
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(50);
        imageView.setMaxHeight(50);
    }
    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position, and a visible video overlay is not carried over to another
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }


    /**
     * Sends the whole path list plus the start index to ViewPagerActivity, which reads these
     * extras by key.
     */
    public void playImage( Context context,List<String> mDatas,int position){
        Intent intent = new Intent(context, ViewPagerActivity.class);
        //携带数据
        intent.putExtra("pics", (Serializable) mDatas);
        intent.putExtra("isAddUrl",false);
        intent.putExtra("isloact",false);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    /**
     * Branches are tried in order: video goes to the player. Otherwise isWordOrOthers is asked
     * first, and when it returns true nothing more happens here. Otherwise the path goes to a
     * one-image pager, then audio, and anything else gets the "not supported yet" toast.
     */
    public void playOther(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mActivity, path, "");
        } else   if (!FTPUtils.isWordOrOthers(path, mActivity)){
            // Only all-lower or all-upper jpg and png suffixes match, so "photo.Jpg" goes on to
            // the audio check and, failing that, the toast.
            if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("png")) {
                Intent mIntent = new Intent(mActivity, ViewPagerActivity.class);
                //携带数据
                List<String> pics = new ArrayList<String>();
                pics.add(path);
                mIntent.putExtra("pics", (Serializable) pics);
                mIntent.putExtra("isAddUrl",false);
                mIntent.putExtra("isloact",false);
                mActivity.startActivity(mIntent);
            } else if (FTPUtils.isAudio(path)) {
                // For a server path, stripping the prefix gives a relative name. That name is used
                // both as the remote file for playFile and, appended to the cache directory, as
                // the local copy, which plays at once if it already exists.
                if (path.contains( Constants.HTTPIMAGEURL)){
                    String substring = path.replace(Constants.HTTPIMAGEURL, "");
                    String localPath = PathHolder.CATCH + substring;
                    File file = new File(localPath);
                    if (file.exists()) {
                        IntentUtils.playAudio(mActivity, localPath, path, Constants.MEDIA_TYPE_3GP);
                    } else {
                        mActivity.showDialog();
                        mFtpAdapterUtils.playFile(substring, localPath, new DownLoadProgressCallback() {
                            @Override
                            public void onProgress(int totalCount, int currentCount) {
                                    // The loading dialog is closed once the reported count reaches
                                    // the total, for example at 100 of 100.
                                    if (currentCount>=totalCount){
                                        mActivity.disDialog();
                                    }
                            }
                        });
                    }
                }else {
                    // A path without the server prefix is handed to the audio player as both the
                    // source and the local path.
                    IntentUtils.playAudio(mActivity, path, path, Constants.MEDIA_TYPE_3GP);
                }
            } else {
                CustomToast.showToast("暂不支持查看此附件");
            }
        }
    }

    /**
     * Returns null on a miss, and onBindViewHolder then builds the thumbnail and stores it.
     */
    public Bitmap getBitmapFromCache(String path) {
        return mCache.get(path);
    }
}
