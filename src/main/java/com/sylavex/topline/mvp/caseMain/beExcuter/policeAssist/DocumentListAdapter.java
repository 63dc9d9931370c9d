/*
 * Lists documents with a name and a type icon, and opens a document in another app when its look
 * icon is tapped. getView reuses rows through a ViewHolder kept in the row tag, and the tap builds
 * a VIEW intent with getWordFileIntent. The adapter keeps the caller's list object rather than a
 * copy, so the caller's changes show after notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.AvToast;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class DocumentListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<Document> mList;

    public DocumentListAdapter(Context mContext, List<Document> list) {
        super();
        this.mContext = mContext;
        this.mList = list;
        this.mInflater = LayoutInflater.from(this.mContext);
    }


    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available; the new row stores its holder as
        // a tag so later calls for a reused row skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.document_list_item_layout, null);
            holder = new ViewHolder();
            holder.mNameTv = (TextView) convertView.findViewById(R.id.tv_document_name);
            holder.mIconIv = (ImageView) convertView.findViewById(R.id.iv_document_icon);
            holder.mLookIv = (ImageView) convertView.findViewById(R.id.iv_document_look);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        final Document document = mList.get(position);

        holder.mNameTv.setText(document.displayName);
        int type = document.doc_type;
        // doc_type 0 to 4 pick the word, xls, ppt, txt and pdf icons; any other value sets no
        // icon, so a recycled row keeps the icon of the item it showed before.
        if (type == 0) {
            holder.mIconIv.setImageResource(R.drawable.icon_word);
        } else if(1 == type){
            holder.mIconIv.setImageResource(R.drawable.icon_xls);
        } else if(2 == type){
            holder.mIconIv.setImageResource(R.drawable.icon_ppt);
        } else if(3 == type){
            holder.mIconIv.setImageResource(R.drawable.icon_txt);
        }  else if(4 == type){
            holder.mIconIv.setImageResource(R.drawable.icon_pdf);
        }


        holder.mLookIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getWordFileIntent(document.path);
                // startActivity throws when no installed app handles the intent; the catch shows a
                // toast instead of letting the tap crash the screen.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    AvToast.makeText(mContext, "找不到可以打开该文件的程序");
                }
            }
        });
        return convertView;
    }

    public Intent getWordFileIntent(String path) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets the intent be started from any Context the adapter was given, not only
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        String name = file.getName();
        // For "Report.PDF" the part after the last dot is lowercased to "pdf" and looked up in the
        // platform MIME map; a name with no dot, or an extension the map does not know, falls back
        // to application/msword.
        int dot = name.lastIndexOf('.');
        String mime = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(dot + 1).toLowerCase(Locale.US)) : null;
        intent.setDataAndType(uri, mime != null ? mime : "application/msword");
        return intent;
    }

    public final class ViewHolder {
        TextView mNameTv;
        ImageView mIconIv;
        ImageView mLookIv;

    }

}
