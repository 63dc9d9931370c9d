/*
 * Shows a horizontal strip of attachment icons picked by the file name's suffix, and opens an
 * entry when it is tapped. Document suffixes show the DialogView, then a LoadFile thread reuses a
 * cached copy or downloads the file through FTPUtils. On success the thread switches to the UI
 * thread, closes the dialog and starts the VIEW intent built by getWordFileIntent. Every other
 * entry opens ViewPagerActivity with the whole list and the tapped position. The dialog shown on a
 * document tap is closed again on each path the thread takes.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class HorizontalFileTypeListViewAdapter extends BaseAdapter {
	private FragmentActivity mContext;
	private DialogView mvpView;
	private LayoutInflater mInflater;
	private List<String> mIconIDs;
	private int selectIndex = -1;
	private FTPUtils ftpUtils;

	public HorizontalFileTypeListViewAdapter(FragmentActivity context, DialogView v, List<String> iconIDs) {
		mContext = context;
		mvpView = v;
		this.mIconIDs = iconIDs;
		ftpUtils = new FTPUtils();
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mIconIDs.size();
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
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.file_type_list_item, null);
			holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the row whose position equals selectIndex is marked selected, so with the starting
		// value -1 no row matches.
		if (position == selectIndex) {
			convertView.setSelected(true);
		} else {
			convertView.setSelected(false);
		}
		final String pic = mIconIDs.get(position);
		// An empty entry gets no setImageResource call, so a reused row keeps the image it showed
		// before.
		if (!TextUtils.isEmpty(pic)) {
			// The checks are case-sensitive suffix matches, so "a.docx" gets the Word icon, while
			// "a.DOC" and "a.pptx" fall through to the image icon.
			if (pic.endsWith("doc") || pic.endsWith("docx") || pic.endsWith("rtf")) {
				holder.mImage.setImageResource(R.drawable.icon_word);
			} else if (pic.endsWith("xls") || pic.endsWith("xlsx")) {
				holder.mImage.setImageResource(R.drawable.icon_xls);
			} else if (pic.endsWith("ppt")) {
				holder.mImage.setImageResource(R.drawable.icon_ppt);
			} else if (pic.endsWith("txt")) {
				holder.mImage.setImageResource(R.drawable.icon_txt);
			} else if (pic.endsWith("pdf")) {
				holder.mImage.setImageResource(R.drawable.icon_pdf);
			} else {
				holder.mImage.setImageResource(R.drawable.icon_jpg);
			}
		}
		holder.mImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The suffixes here match the icon ladder above, so each entry with a document
				// icon downloads and every other entry opens the image pager.
				if (pic.endsWith("doc") || pic.endsWith("docx") || pic.endsWith("rtf") || pic.endsWith("xls") || pic.endsWith("xlsx") || pic.endsWith("ppt") || pic.endsWith("txt") || pic.endsWith("pdf")) {
					mvpView.showDialog();
					// For "dir/sub/a.pdf" this passes "a.pdf" as the remote name, PathHolder.CATCH
					// + "a.pdf" as the local path and "dir/sub/" as the work path. With no "/",
					// the whole string is the name and the work path is empty.
					new LoadFile(pic.substring(pic.lastIndexOf("/") + 1),
							PathHolder.CATCH	+ pic.substring(pic.lastIndexOf("/") + 1),
							pic.substring(0, pic.lastIndexOf("/") + 1
								)).start();
				} else {
					Intent intent = new Intent(mContext, ViewPagerActivity.class);
					// The cast requires the list given to the constructor to be a Serializable
					// List, such as ArrayList, or the tap throws ClassCastException.
					intent.putExtra("pics", (Serializable) mIconIDs);
					intent.putExtra("position", position);
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	/**
	 * The MIME type follows the file extension, or application/msword if it is unknown. NEW_TASK is added before
	 * the intent is started.
	 */
	public Intent getWordFileIntent(String fileUrl) {
		Intent intentFile = new Intent("android.intent.action.VIEW");
		intentFile.addCategory("android.intent.category.DEFAULT");
		intentFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri PathData = Uri.fromFile(new File(fileUrl));
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				fileUrl.substring(fileUrl.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
		intentFile.setDataAndType(PathData, type != null ? type : "application/msword");
		return intentFile;
	}

	/**
	 * Runs off the UI thread so the FTP transfer doesn't block the screen. Its fields are set once
	 * by the constructor and read in run().
	 */
	class LoadFile extends Thread {
		public String remoteFile;
		public String localFile;
		public String workpath;

		public LoadFile(String remoteFile, String localFile, String workpath) {
			this.remoteFile = remoteFile;
			this.localFile = localFile;
			this.workpath = workpath;
		}

		@Override
		public void run() {
			File file = new File(localFile);
			boolean result;
			try {
				// A cached copy larger than 1 KB is reused instead of downloading again
				if(file.exists() && file.length() > 1024){
					result = true;
				}else{
					
					// The download result decides the branch below: true opens the file and false
					// only logs the names.
					result = ftpUtils.download(remoteFile, localFile, null);
				}
				if (result) {
					// Starting an activity and touching the dialog's views must happen on the main
					// thread, so the success work is posted there.
					mContext.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							mvpView.disDialog();
							Intent intentFile = getWordFileIntent(localFile);
							// startActivity throws when no installed app handles the MIME type.
							// The exception is turned into a toast instead of ending the app.
							try {
								mContext.startActivity(intentFile);
							} catch (Exception e) {
								AvToast.makeText(mContext, "找不到可以打开该文件的程序");
							}
						}
					});
				} else {
					mvpView.disDialog();
					PLog.e("----------------------------------------下载失败"
							+ remoteFile + "workpath:" + workpath);
				}
			} catch (IOException e) {
				mvpView.disDialog();
				e.printStackTrace();
			}
		}
	}

	private static class ViewHolder {
		private ImageView mImage;
	}
}
