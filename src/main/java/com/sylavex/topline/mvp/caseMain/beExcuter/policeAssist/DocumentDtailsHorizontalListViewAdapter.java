/*
 * Shows a horizontal row of attached document icons and opens a document when its icon is tapped,
 * caching its content as a local file. getView picks an icon from each item's wenjiangeshi format
 * string and records the ids of image items. A tap either uses content already held by the item,
 * or fetches it by id with getWenShu, which stores it back on the item and then calls startWenShu.
 * startWenShu decodes the Base64 content into a file under PathHolder.CATCH, opens office, text
 * and PDF files with a viewer app, and opens images in Base64ViewPagerActivity. The item list is
 * shared with the caller and filled in place.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.Base64ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 笔录资料的显示和本地缓存
 */
public class DocumentDtailsHorizontalListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<WenShuBean> mList;
    private Activity mContext;
    /**
     * Local paths of image files already decoded, in the order they were first opened; passed as
     * the gallery's picture list.
     */
    private List<String> mIconIDs;
    /**
     * Ids of image-type items seen in getView, each added once; sent to the gallery alongside
     * mIconIDs.
     */
    private List<String> mIDs;
    /**
     * Shared by getView and startWenShu; each sets it before reading it, so it only holds the
     * format of the last item handled.
     */
    private String type;
    public DialogView mvpView;
    public DocumentDtailsHorizontalListViewAdapter(Activity mContext, DialogView view, List<WenShuBean> mLists) {
        this.mContext = mContext;
        this.mvpView = view;
        this.mList = mLists;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIconIDs = new ArrayList<>();
        mIDs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.document_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The format is matched by substring, so the checks run in order and the first hit wins;
        // e.g. "docx" already matches "doc". Any format that matches none of them is treated as an
        // image.
        type = mList.get(position).wenjiangeshi;

        if (type.contains("doc") || type.contains("docx") || type.contains("rtf")) {
            holder.mImage.setImageResource(R.drawable.icon_word);
        } else if (type.contains("xls")) {
            holder.mImage.setImageResource(R.drawable.icon_xls);
        } else if (type.contains("ppt")) {
            holder.mImage.setImageResource(R.drawable.icon_ppt);
        } else if (type.contains("txt")) {
            holder.mImage.setImageResource(R.drawable.icon_txt);
        } else if (type.contains("pdf")) {
            holder.mImage.setImageResource(R.drawable.icon_pdf);
        }else{
            holder.mImage.setImageResource(R.drawable.icon_jpg);
            // Only image items are recorded, and each only once, however many times the row is
            // rebound.
            if (!mIDs.contains(mList.get(position).id)) {
                mIDs.add(mList.get(position).id);
            }
        }

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Content already present, whether from the list data or an earlier fetch, is used
                // directly; otherwise it is requested, and the result is kept on the item so later
                // taps skip the network.
                if (!TextUtils.isEmpty(mList.get(position).neirong)){
                    startWenShu(position);
                }else{
                    getWenShu(mList.get(position).id,position);
                }
            }
        });


        return convertView;
    }

    /**
     * Posts the id to GET_WENSHU and, on success, stores the returned neirong on the item at
     * position before opening it. An empty returned content leaves the item unchanged, and
     * startWenShu is still called.
     */
    private void getWenShu(String id, final int position){

        mvpView.showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("id",id);

        HttpWorkUtils.getInstance().post(Constants.GET_WENSHU, param, new BeanCallBack<GetWenShuBean>() {
                    @Override
                    public void onSuccess(GetWenShuBean getWenShuBean) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                        }
                        if (!TextUtils.isEmpty(getWenShuBean.data.neirong)){
                            mList.get(position).neirong = getWenShuBean.data.neirong;
                        }
                        startWenShu(position);
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.handleError(error);
                        }
                    }
                }, GetWenShuBean.class);
    }

    /**
     * Any exception in decoding, validating or starting a screen is caught by the outer handler
     * and shown as a toast.
     */
    private void startWenShu(int position){

        try{
            type = mList.get(position).wenjiangeshi;
            // String.valueOf turns a null name into the text "null" rather than failing here.
            String name = String.valueOf(mList.get(position).mingcheng);
            // The name must be a single path element, so the decoded file lands directly in the
            // cache folder.
            if (!isPlainFileName(name)) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
            String path = PathHolder.CATCH+name;
            // The file is rewritten from the Base64 content on every open, replacing any earlier
            // copy with the same name.
            Base64Utils.decoderBase64File(mList.get(position).neirong,path);
            if (type.contains("doc") || type.contains("docx") || type.contains("rtf")
                    || type.contains("xls") || type.contains("ppt") || type.contains("txt") || type.contains("pdf")){
                Intent openDOCFIntent = getWordFileIntent(path);
                // Replaces the default Word type with one that matches the format, keeping the
                // file Uri.
                openDOCFIntent.setDataAndType(openDOCFIntent.getData(), mimeForType(type));
                try{
                    mContext.startActivity(openDOCFIntent);
                }catch (Exception e){
                    AvToast.makeText(mContext, "找不到可以打开该文件的程序");
                }
            }else{
                // Each decoded image path joins the gallery list once. The position extra is that
                // path's index, so the gallery starts on the tapped image; e.g. the second image
                // opened is at index 1.
                if (!mIconIDs.contains(path)){
                    mIconIDs.add(path);
                }
                Intent intent = new Intent(mContext,
                        Base64ViewPagerActivity.class);
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("ids", (Serializable) mIDs);
                intent.putExtra("position", mIconIDs.indexOf(path));
                mContext.startActivity(intent);
            }
        }catch (Exception e){
            AvToast.makeText(mContext,  "找不到可以打开该文件的程序");
        }
    }

    /**
     * Accepts a name only if File.getName returns it unchanged, which rejects anything with a
     * separator such as "a/b"; it also rejects empty, "." and "..".
     */
    private static boolean isPlainFileName(String name) {
        return !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                && name.equals(new File(name).getName());
    }

    /**
     * Uses the same substring order as getView, so "docx" maps to application/msword; anything
     * unmatched also falls back to that type.
     */
    private static String mimeForType(String type) {
        if (type.contains("doc") || type.contains("rtf")) return "application/msword";
        if (type.contains("xls")) return "application/vnd.ms-excel";
        if (type.contains("ppt")) return "application/vnd.ms-powerpoint";
        if (type.contains("txt")) return "text/plain";
        if (type.contains("pdf")) return "application/pdf";
        return "application/msword";
    }

    /**
     * Builds a VIEW intent for the decoded file, labelled application/msword; startWenShu then
     * sets the type that matches the file.
     */
    public Intent getWordFileIntent(String param ) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // FLAG_ACTIVITY_NEW_TASK lets the viewer be started from a plain Activity reference as its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param ));
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    /**
     * Caches the row's ImageView in the view tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private ImageView mImage;
    }
}
