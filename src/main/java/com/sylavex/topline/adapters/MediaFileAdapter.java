/*
 * Lists local media files (pictures, MP4 video and 3GP audio) with selection checkboxes,
 * thumbnails and an upload-progress line, and turns the current selection into a summary for the
 * caller. getView recycles rows through ViewHolder, whose update binds one MediaFileBean and wires
 * its checkbox. The checkbox flips the bean's isSelected flag, which selectAll, clearStatus,
 * deleteSelect, isSelectFile and getSelectFiles all read from mDataHolders. Video thumbnails are
 * built on demand and kept in mCache by file path, while pictures load through Picasso. Deletion
 * removes a bean from the in-memory list and its row from the database through mHelper.
 */
package com.sylavex.topline.adapters;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.StringUtils;
import com.sylavex.topline.view.WrapImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaFileAdapter extends AbsBaseAdapter<MediaFileBean> {

	/**
	 * Database access obtained in the constructor; delete uses it to remove MediaFileBean rows by
	 * id.
	 */
	DatabaseHelper mHelper;

	/**
	 * 缓存录像缩略图
	 */
	public LruCache<String, Bitmap> mCache;
	/**
	 * Reused by getSelectFiles for the bean being copied; after the call it still points at the
	 * last selected bean.
	 */
	MediaFileBean currentFile;
	int rate = 0;
	private boolean mLocaleFlag;// 为 true 时显示完整路径
	/**
	 * Label placed before the user name on each row; when null or empty, rows use the 取证人 prefix
	 * instead.
	 */
	private String type;

	/**
	 * Selection state by row position, written on every bind and checkbox tap; the other methods
	 * read the beans' isSelected flags, not this map.
	 */
	HashMap<Integer, Boolean> isSlested = new HashMap<Integer, Boolean>();
	/**
	 * 可选择照片最大数量 -1 无最大限制
	 */
	public int maxPicSelect = -1;

	/**
	 * Sizes the thumbnail cache to one eighth of the VM's maximum heap, counted in bytes; a 256 MB
	 * heap gives a 32 MB cache. When localeFlag is true, rows keep the file extension and omit the
	 * upload status.
	 */
	public MediaFileAdapter(FragmentActivity context, int layoutResId, boolean localeFlag) {
		super(context, layoutResId);
		mHelper = DatabaseHelper.getDaoHelp(context);
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory / 8;
		mCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Each entry costs its bitmap's byte count, so the limit set above is a byte
				// budget rather than an entry count.
				return bitmap.getByteCount();
			}
		};
		mLocaleFlag = localeFlag;
	}

	/**
	 * Same setup as the three-argument constructor, plus the label used in place of the 取证人
	 * prefix.
	 */
	public MediaFileAdapter(FragmentActivity context, int layoutResId, boolean localeFlag, String type) {
		super(context, layoutResId);
		mHelper = DatabaseHelper.getDaoHelp(context);
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory / 8;
		mCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
		mLocaleFlag = localeFlag;
		this.type = type;
	}

	/**
	 * Returns null for a path with no cached thumbnail, which update treats as a cache miss.
	 */
	public Bitmap getBitmapFromCache(String key) {
		return mCache.get(key);
	}

	/**
	 * Marks every loaded bean selected without checking maxPicSelect, then redraws.
	 */
	public void selectAll() {
		for (int i = 0; i < getCount(); i++) {
			getItem(i).isSelected = true;
		}
		notifyDataSetChanged();
	}

	public void clearStatus() {
		for (int i = 0; i < getCount(); i++) {
			getItem(i).isSelected = false;
		}
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Removes the bean from the in-memory list first and then deletes its row by id. An
	 * SQLException is only printed, so the row can remain while the list entry is gone. No redraw
	 * happens here; deleteSelect calls notifyDataSetChanged afterwards.
	 */
	void delete(MediaFileBean mb) {
		try {
			mDataHolders.remove(mb);
			mHelper.getDao(MediaFileBean.class).deleteById(mb.id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean isSelectFile() {
		for (MediaFileBean mediaFileBean : mDataHolders) {
			if (mediaFileBean.isSelected) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the selected beans to a separate list before deleting, because delete removes from
	 * mDataHolders, and removing during the for-each over it would throw
	 * ConcurrentModificationException.
	 */
	public void deleteSelect() {
		List<MediaFileBean> list = new ArrayList<>();
		for (MediaFileBean mediaFileBean : mDataHolders) {
			if (mediaFileBean.isSelected) {
				list.add(mediaFileBean);
			}
		}
		for (int i = 0; i < list.size(); i++) {
			delete(list.get(i));
		}
		notifyDataSetChanged();
	}

	@Override
	public void open(int position) {
		MediaFileBean file = getItem(position);
		if (file.mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
			IntentUtils.playImage(mActivity, file.path);
		} else if (file.mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
			PlayActivity.intentTo(mActivity, file.path, "");
		} else if (file.mediaType.equals(Constants.MEDIA_TYPE_3GP)) {
			IntentUtils.playAudio(mActivity, file.path, "", Constants.MEDIA_TYPE_3GP);
		}
	}

	/**
	 * 按媒体类型返回显示名称
	 */
	public static String getPrefixByType(String type) {
		// The constant-first equals lets a null type fall through to 未知类型 instead of throwing.
		if (Constants.MEDIA_TYPE_PCTURES.equals(type)) {
			return "照片";
		} else if (Constants.MEDIA_TYPE_3GP.equals(type)) {
			return "录音";
		} else if (Constants.MEDIA_TYPE_MP4.equals(type)) {
			return "录像";
		} else {
			return "未知类型";
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder ho;
		// Only new rows inflate the layout and look up their views; recycled rows reuse the holder
		// stored in the tag, so update must reset every view it touches.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.media_file_list_item_layout, null);
			ho = new ViewHolder();
			ho.filename = (TextView) convertView.findViewById(R.id.filename);
			ho.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			ho.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
			ho.is_checked = (ImageView) convertView.findViewById(R.id.is_checked);
			ho.ll_checked = (LinearLayout) convertView.findViewById(R.id.ll_checked);
			ho.tv_ah = (TextView) convertView.findViewById(R.id.tv_ah);
			ho.tv_judgename = (TextView) convertView.findViewById(R.id.tv_judgename_up);
			ho.thumbnail = (WrapImageView) convertView.findViewById(R.id.thumbnail);
			ho.play__video = (ImageView) convertView.findViewById(R.id.play__video);
			ho.imageButton = (ImageButton) convertView.findViewById(R.id.ib_up_load);
			ho.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
			ho.tips = (TextView) convertView.findViewById(R.id.tips);
			convertView.setTag(ho);
		} else {
			ho = (ViewHolder) convertView.getTag();
		}
		ho.update(getItem(position), position);
		return convertView;
	}

	class ViewHolder {
		TextView filename;
		TextView tv_time;
		TextView tv_size;
		ImageView is_checked;
		LinearLayout ll_checked;
		TextView tv_ah;
		WrapImageView thumbnail;
		// 取证人
		TextView tv_judgename;
		ImageView play__video;

		ImageButton imageButton;
		TextView tv_rate;

		TextView tips;

		void update(final MediaFileBean bean, int position) {
			// Upload progress appears only on the first row, and only while its rate is non-zero;
			// every other row hides it, which also clears state left on a recycled view.
			if (position == 0) {
				if (bean.rate != 0) {
					imageButton.setVisibility(View.VISIBLE);
					tv_rate.setVisibility(View.VISIBLE);
					PLog.v("UploadFileTaskManager", " update = " + bean.rate);
					tv_rate.setText("正在上传" + bean.rate + "%");
				} else {
					imageButton.setVisibility(View.GONE);
					tv_rate.setVisibility(View.GONE);
				}

			} else {
				imageButton.setVisibility(View.GONE);
				tv_rate.setVisibility(View.GONE);
			}

			tv_size.setText(StringUtils.FormetFileSize(bean.fileSize));
			if (TextUtils.isEmpty(type)) {
				tv_judgename.setText("取证人:" + ContextApplicationLike.userInfoBean.user_Name);
			} else {
				tv_judgename.setText(type + ":" + ContextApplicationLike.userInfoBean.user_Name);
			}
			// A zero createTime leaves tv_time unchanged, so a recycled row can still show the
			// previous file's date.
			if (0 != bean.createTime) {
				tv_time.setText(StringUtils.getDate(bean.createTime));
			}

			String name = bean.path;
			// Strips the prefix for display; /sdcard/DCIM/a.jpg becomes DCIM/a.jpg.
			if (name.contains("/sdcard")) {
				name = name.replace("/sdcard/", "");
			}

			// Drops the extension and appends the upload status; DCIM/a.jpg becomes "DCIM/a
			// 未上传". The path must contain a dot, because lastIndexOf returns -1 otherwise and
			// substring(0, -1) throws.
			if (!mLocaleFlag) {
				name = name.substring(0, name.lastIndexOf(".")) + "    ";
				name += bean.isUpload ? "已上传" : "未上传";
			}

			filename.setText(name);

			if (!TextUtils.isEmpty(bean.ah)) {
				tv_ah.setText(bean.ah);
				tv_ah.setVisibility(View.VISIBLE);
			} else {
				tv_ah.setVisibility(View.GONE);
			}

			// The play overlay is hidden by default and shown again only for MP4 rows, so a
			// recycled row does not keep it.
			play__video.setVisibility(View.GONE);
			if (Constants.MEDIA_TYPE_3GP.equals(bean.mediaType)) {
				thumbnail.setImageResource(R.drawable.default_audio);
			} else if (Constants.MEDIA_TYPE_MP4.equals(bean.mediaType)) {
				play__video.setVisibility(View.VISIBLE);
				// On a cache miss, the thumbnail is decoded here and cached by path. If the file
				// is missing or decoding fails, the view keeps whatever image it already had.
				Bitmap bmp = getBitmapFromCache(bean.path);
				if (null == bmp) {

					File file = new File(bean.path);
					if (file.exists()) {
						bmp = ThumbnailUtils.createVideoThumbnail(bean.path, MediaStore.Images.Thumbnails.MINI_KIND);
						if (null != bmp) {
							mCache.put(bean.path, bmp);
							thumbnail.setImageBitmap(bmp);
						}
					}

				} else {
					thumbnail.setImageBitmap(bmp);
				}

			} else if (Constants.MEDIA_TYPE_PCTURES.equals(bean.mediaType)) {
				String filePath = bean.path;
				// Prefers the stored thumbnail file over the full picture; Picasso decodes it at
				// 100x100 in RGB_565.
				if (!TextUtils.isEmpty(bean.thumbnailPath)) {
					filePath = bean.thumbnailPath;
				}
				Picasso.with(mActivity).load(new File(filePath)).config(Bitmap.Config.RGB_565).resize(100, 100).into(thumbnail);
			}

			// Syncs the check image with the bean, since a recycled row may still show another
			// bean's state.
			if (bean.isSelected) {
				is_checked.setImageResource(R.drawable.checked_press);
				isSlested.put(position, true);
			} else {
				is_checked.setImageResource(R.drawable.checked_normal);
				isSlested.put(position, false);
			}

			// A new listener is set on every bind so it captures the bean now shown in this row;
			// deselecting is never limited.
			ll_checked.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bean.isSelected) {
						bean.isSelected = false;
						isSlested.put(position, bean.isSelected);
						is_checked.setImageResource(R.drawable.checked_normal);
					} else {
						// 检查已选数量是否达到上限
						int selectedCount = 0;
						// Counts the selected beans across the whole list, bound or not.
						for (MediaFileBean item : mDataHolders) {
							if (item.isSelected) {
								selectedCount++;
							}
						}
						// -1 means no limit. Otherwise selection is refused once the count reaches
						// maxPicSelect.
						if (-1 == maxPicSelect) {
							// 无限制
						} else if (selectedCount >= maxPicSelect) {
							CustomToast.showToast("已经达到最大选择量");
							return;
						}

						bean.isSelected = true;
						isSlested.put(position, bean.isSelected);
						is_checked.setImageResource(R.drawable.checked_press);
					}
				}
			});
			// 显示文件是不是存在
			File file = new File(bean.path);
			if (file.exists()) {
				tips.setVisibility(View.GONE);
			} else {
				tips.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * For each selected bean, appends its fields to the parallel lists of MediaSelectReturn, so
	 * index i in every list refers to the same file. It also counts each type and sums fileSize.
	 * Two pictures and one 3GP give 照片2张,录音1段,共 followed by the size text from FormetFileSize.
	 * Types other than the three constants are copied but not counted.
	 */
	public MediaSelectReturn getSelectFiles() {
		MediaSelectReturn msr = new MediaSelectReturn();
		int len = mDataHolders.size();
		int imgCount = 0;
		int voiceCount = 0;
		int videoCount = 0;
		StringBuilder sb = new StringBuilder();
		long totalSize = 0;
		for (int n = 0; n < len; n++) {
			if (getItem(n).isSelected) {
				currentFile = mDataHolders.get(n);
				msr.paths.add(currentFile.path);
				msr.upahao.add(currentFile.ah);
				msr.upcuoshi.add(currentFile.measureName);
				msr.upajbs.add(currentFile.ajbs);
				msr.upmeasurevalue.add(currentFile.measureType);
				msr.pk.add(currentFile.pk);
				msr.mediaType.add(currentFile.mediaType);
				if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_3GP)) {
					voiceCount++;
				} else if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
					videoCount++;
				} else if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
					imgCount++;
				}
				totalSize += currentFile.fileSize;
			}
		}
		if (imgCount > 0) {
			sb.append("照片");
			sb.append(imgCount + "张,");
		}
		if (voiceCount > 0) {
			sb.append("录音");
			sb.append(voiceCount);
			sb.append("段,");
		}
		if (videoCount > 0) {
			sb.append("视频");
			sb.append(videoCount);
			sb.append("个,");
		}
		sb.append("共").append(StringUtils.FormetFileSize(totalSize));
		msr.describe = sb.toString();
		return msr;
	}

	/**
	 * Same test as isSelectFile: true when any loaded bean is selected, whatever its media type.
	 */
	public boolean isSelectPicture() {
		for (MediaFileBean mediaFileBean : mDataHolders) {
			if (mediaFileBean.isSelected) {
				return true;
			}
		}
		return false;
	}
}
