/*
 * Lists the photos or videos in the device's external media store, lets the user pick some, and
 * then either hands the picked paths back to the caller or uploads them and saves a record on the
 * server. onCreate reads the media type and the case and measure extras. A background thread then
 * queries MediaStore newest first and passes the rows to the adapter on the UI thread. Confirming
 * a selection checks sizes, copies or recompresses pictures into a cache path, and uploads on a
 * pool thread through FTPUtils.uploadPoint behind a cancellable progress dialog. After the last
 * upload callback, http() fills the shared input map, getlocation() adds the position, and a
 * record key is found or created before save2Http() posts everything and finishes.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.MediaFileAdapter;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocaleMediaFileListActivity extends BaseActivity {

	private static final String TAG = "LocaleMediaFileListActivity";
	@BindView(R.id.topview)
	TopViewLayout topview;
	@BindView(R.id.listview)
	ListView listview;
	@BindView(R.id.tv_select_all)
	TextView mTVSelectAll;
	@BindView(R.id.empty_view)
	TextView empty_view;
	@BindView(R.id.choose_upload)
	TextView chooseUpload;
	private MediaFileAdapter mAdapter;
	/**
	 * Filled off the UI thread by SearchLocaleMedia and given to the adapter only after the cursor
	 * is closed.
	 */
	private List<MediaFileBean> mBeans=new ArrayList<>();
	Intent intent;
    private String upLoadId;
	private IncidentType measure;
	private CaseDetailBean caseBean;
    private String mediaType;
	private String type;
	private boolean isInterview;
    /**
     * Reused by the search loop, which creates a fresh instance for each row with a positive size
     * and adds it to mBeans.
     */
    private MediaFileBean mBean;
	private MaterialDialog mProgressDialog;
    /**
     * Set true by the progress dialog's cancel button and reset to false at the start of each
     * confirm. If it is true when the last upload callback arrives, http() and the DeleFileBean
     * post are skipped.
     */
    private boolean isDeleteUpdata =false;
	/**
	 * Selection taken from the adapter. Its paths list is pruned of missing files and, for
	 * pictures, rewritten to the cache copies before the upload.
	 */
	private MediaSelectReturn returns;
	boolean isSelectAll=false;
	private String pk_forensic_record;
	private boolean is_standard_marks;//是否标注标尺
	private String specitemmid;
	/**
	 * Passed to the adapter only when the caller supplies the extra. getIntExtra yields -1 if the
	 * value is not an int.
	 */
	private int maxPicSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locale_media_file_list);
		ButterKnife.bind(this);
		topview.setFinishActivity(this);
		// Kept as a field because initViews reads maxPicSelect from it.
		intent=getIntent();
		mediaType=intent.getStringExtra(Constants.MEDIA_TYPE);
		if (intent.hasExtra("measure")) {
			measure= intent.getParcelableExtra("measure");
		}
		if (intent.hasExtra("case")) {
			caseBean = intent.getParcelableExtra("case");
			// The mark flag and specitemmid are read only when a case is passed.
			is_standard_marks=intent.getBooleanExtra(Constants.IS_TAKE_MARK, false);
			if (is_standard_marks) {
				specitemmid =intent.getStringExtra("specitemmid");
			}
		}
		if (intent.hasExtra("is_interview")){
			isInterview=intent.getBooleanExtra("is_interview", false);
		}
		if (intent.hasExtra("pk_forensic_record")) {
			pk_forensic_record =intent.getStringExtra("pk_forensic_record");
		}
		// initViews must run before the search thread starts, because the thread's UI callback
		// uses mAdapter.
		initViews();
		new SearchLocaleMedia().start();
	}

	private void initViews() {
		mAdapter = new MediaFileAdapter(this, 0, true);
		if (intent.hasExtra("maxPicSelect")) {
			maxPicSelect=intent.getIntExtra("maxPicSelect", -1);
			mAdapter.maxPicSelect = maxPicSelect;
		}
		mAdapter.initializedSetters(listview);
		// Only the picture and MP4 types set the title and empty text; any other type keeps the
		// layout defaults.
		if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
			topview.setTitle("本地图片");
			empty_view.setText("暂无图片");
		}else if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
			topview.setTitle("本地视频");
			empty_view.setText("暂无视频");
		}
	}
	
	/**
	 * Runs the MediaStore query off the UI thread. Nothing is posted back if storage is not
	 * mounted or the query returns null.
	 */
	class SearchLocaleMedia extends Thread{

		@Override
		public void run() {
			// 首先检测sd卡 是否存在
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Cursor cursor=null;
				// Only pictures and MP4 pick a table; any other type leaves cursor null, and the
				// thread returns.
				if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
					cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							null, null, null,
							MediaStore.MediaColumns.DATE_ADDED+" DESC");
				}else if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
					cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							null, null, null,
							MediaStore.MediaColumns.DATE_ADDED+" DESC");
				}
				if(cursor==null){
					return;
				}
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					String fullName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
					String time = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
					// DATE_ADDED holds epoch seconds. A 10-digit value gains three zeros and
					// becomes a 13-digit millisecond value, so createTime is always in
					// milliseconds.
					if (time.length()==10) {
//						时间变为毫秒后再解析
						time=time+"000";
					}
					// Read from the same DATA column, so the thumbnail path equals fullName.
					String thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
					// Pictures whose path contains thumbnail_ are skipped, as are audio-like
					// extensions under the 3GP type. Every other row with a positive size becomes
					// a bean.
					if ( mediaType.equals(Constants.MEDIA_TYPE_PCTURES)
							&&fullName.contains("thumbnail_")) {
						
					}else if (mediaType.equals(Constants.MEDIA_TYPE_3GP)
							&& (
									fullName.endsWith(".mp1")
									|| fullName.endsWith(".mp2")
									|| fullName.endsWith(".mp3")
									|| fullName.endsWith(".mp4")
									|| fullName.endsWith(".cd")
									)) {
						
					}else {
						cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
						long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
						if (fileSize>0) {
							mBean = new MediaFileBean();
							mBean.fileSize = fileSize;
							mBean.path = fullName;
							mBean.thumbnailPath = thumbnailPath;
							mBean.createTime = Long.parseLong(time);
							mBean.mediaType = mediaType;
							mBeans.add(mBean);
						}
					}
					cursor.moveToNext();
				}
				cursor.close();
				// Adapter changes must happen on the UI thread. When nothing was found, the
				// ListView shows the empty label instead.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(mBeans!=null&&mBeans.size()>0){
							mAdapter.clearStatus();
							mAdapter.clear();
							mAdapter.addHolders(mBeans);
							mAdapter.notifyDataSetChanged();
						}else {
							listview.setEmptyView(empty_view);
						}
					}
				});
			
			}
		}
	}
	
	
	/**
	 * Number of picked picture or video files that exist on disk. It is set in ll_allselect, and
	 * uploadToFTP does nothing when it is 0.
	 */
	private int count;
	/**
	 * Upload callbacks received so far in the current batch. It is reset to 0 once it reaches
	 * uploadList.size().
	 */
	private int number; //總的次數

	//	批量选择
	@OnClick(R.id.ll_allselect)
	void ll_allselect(){ //确定按钮
		isDeleteUpdata=false;
		if (mAdapter!=null&&mAdapter.isSelectPicture()) {
			returns= mAdapter.getSelectFiles();
			//统计文件大小
			long size = 0;
			count = 0;
			Iterator<String> mIterator = returns.paths.iterator();//用这种方式来循环可以解决并发修改的异常！!!
			while(mIterator.hasNext()){
				String item = mIterator.next();
				// Paths that are neither video nor picture stay in the list but are not counted or
				// sized.
				if (FTPUtils.isVideo(item) || FTPUtils.isPicture(item)) {
					File file = new File(item);
					if (file.exists()){
						size += file.length();
						count++;
					}else {
						// Missing files are removed from returns.paths in place, so the rename
						// loop and the upload never see them.
						mIterator.remove();
						mAdapter.notifyDataSetChanged();
					}
				}

			}
			// The limit applies only when more than one file is picked. Size is in bytes and the
			// divisions truncate, so 6.2 GB gives 6 and is rejected, while 5.9 GB gives 5 and
			// passes.
			if (count > 1 && size/1024/1024/1024 > 5) {
				CustomToast.showToast("已选视频的大小超过5G，请分次选择单个上传");
				return;
			}
			// Interview mode skips the upload and returns the paths with result code -1, which is
			// RESULT_OK.
			if (isInterview){
				Intent intent=new Intent();
				intent.putStringArrayListExtra("IMG_LIST", returns.paths);
				setResult(-1,intent);
				finish();
				return;
			}
			// Cleared so that keys from an earlier batch are not sent with this one.
			fileList.clear();
			//本地图片重新命名
			String preffix =null;
			if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
				preffix =  "picture_";
				for (int i = 0; i < returns.paths.size(); i++) {
					String fileName = returns.paths.get(i);
					// Cache path built as picture_ plus a timestamp, an underscore, a random
					// number from 0 to 9999 and the source file's extension.
					String replaceName = PathHolder.CATCH + preffix + Util.getTimeStampString() + "_" + (int) (Math.random() * 10000) + fileName.substring(fileName.lastIndexOf("."), fileName.length());
					try {
						// Files over 100 KB are recompressed at quality 80, and smaller ones are
						// copied unchanged. A failure is only logged, and the path is still
						// replaced.
						if (new File(fileName).length() / 1024 > 100) {
							BitmapUtils.compressImage(fileName, replaceName, 80);
						} else {
							Util.copyFile(fileName, replaceName);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					returns.paths.set(i,replaceName);
				}
			}

			// Watermarking, thumbnail creation and the upload all run on a pool thread.
			FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
				@Override
				public void run() {
					//子线程操作
					if (!isDeleteUpdata ) uploadToFTP();
				}
			});
		}else {
			AvToast.makeText(this,"请至少选择一个要上传的文件");
		}

	}
	private ArrayList<String> fileList = new ArrayList<>();
	private ArrayList<String> thumbnailList= new ArrayList<>();
	/**
	 * Runs on the pool thread. It shows the dialog through the UI thread, builds the upload list,
	 * and counts callbacks so that only the last one triggers the record save.
	 */
	private void uploadToFTP() {
		if (count==0)return;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						isDeleteUpdata=false;
						//初始化进度条Diald
						if (mProgressDialog==null){
							mProgressDialog = new MaterialDialog.Builder(LocaleMediaFileListActivity.this)
									.title("上传进度")
									.progress(false, 100)
									.positiveText("取消")
									.onAny(new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(MaterialDialog dialog, DialogAction which) {
											switch (which){
												case POSITIVE:
													isDeleteUpdata =true;
													if (mProgressDialog!=null){
														mProgressDialog.dismiss();
													}
													break;
											}
										}
									})
									.build();
							mProgressDialog.setCanceledOnTouchOutside(false);
						}
						mProgressDialog.show();
						mProgressDialog.setProgress(0);
					}
				});
		final ArrayList<String> uploadList;
		if(mediaType.equals(Constants.MEDIA_TYPE_PCTURES)){
			// Pictures are watermarked with the case's ah before thumbnails are made, so caseBean
			// must be non-null for pictures.
			uploadList=FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), returns.paths, caseBean.ah));
		}else {
			uploadList=FTPUtils.generalThumbnail(returns.paths);
		}

				FTPUtils.uploadPoint(uploadList, new HuaweiCallback() {
					@Override
					public void onprogress(final int progress) {
						mProgressDialog.setProgress(progress);
					}

					@Override
					public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Each non-thumbnail key is recorded once in fileList and each
								// thumbnail key once in thumbnailList. When a key already in
								// thumbnailList reports again, the newest thumbnail key is
								// appended to fileList.
								if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
									fileList.add(putObjectRequest.getObjectKey());
								}
								if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
									fileList.add(thumbnailList.get(thumbnailList.size() - 1));
								}
								if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
									if(!thumbnailList.contains(putObjectRequest.getObjectKey())){
										thumbnailList.add(putObjectRequest.getObjectKey());
									}
								}
								// The batch completes after uploadList.size() callbacks.
								// onFailure counts too, so a failed entry does not keep the batch open.
								number++;
								if (number >= uploadList.size()) {
									if (mProgressDialog != null)
										mProgressDialog.dismiss();
									// The record is saved and the delete event posted only when
									// the batch has not been cancelled.
									if (!isDeleteUpdata) {
										http(fileList);
										EventBus.getDefault().post(new DeleFileBean(uploadList));
									}
									// Resets the shared counter and fileList for the next batch;
									// thumbnailList is kept.
									number = 0;
									fileList.clear();
								}
							}
						});
					}

					@Override
					public void onFailure(ObsException e) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A failure adds no key and only moves the counter forward.
								number++;
								if (number >= uploadList.size()) {
									if (mProgressDialog != null)
										mProgressDialog.dismiss();
									if (!isDeleteUpdata) {
										http(fileList);
										EventBus.getDefault().post(new DeleFileBean(uploadList));
									}
									number = 0;
									fileList.clear();
								}
							}
						});
					}
				});

		}

	/**
	 * Closes the screen without setting a result.
	 */
	@OnClick(R.id.ll_upload)
	void ll_upload(){ finish(); }

	//	上传所有文件接口
	void http(ArrayList<String> list ) {
		// Shows the busy dialog, which is later dismissed by save2Http or by the record-key
		// callbacks.
		showDialog();
		if (caseBean==null) return;
		UserInfoBean userInfo = ContextApplicationLike.getUserInfo(this);

		// Joins keys with commas, so keys a, b and c give a,b,c; a null or empty list sends an
		// empty files value.
		StringBuilder temp = new StringBuilder();
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				temp.append(list.get(i));
				if (i != size - 1) {
					temp.append(",");
				}
			}
			if (temp.toString().endsWith(",")) {
				temp.deleteCharAt(temp.length() - 1);
			}
		}
		// input is a shared field, so values from earlier calls, such as frPK, remain unless they
		// are overwritten.
		input.put("files", temp.toString());
		if (caseBean != null) {
			input.put("ah",caseBean.ah);
			input.put("ajbs",caseBean.ajbs);
		}
		input.put("ccreator", userInfo.user_PK);
		input.put("sbhm", Utils.getDivicesNumbr(this));
		if (measure != null) {
			input.put("measuretype", measure.value);
			input.put("measurename", measure.label);
		}
		// The type number sent comes from FTPUtils.getPrefixByType for the current media type.
		input.put("itype", String.valueOf(FTPUtils.getPrefixByType(mediaType)));
		// The request chain continues asynchronously from the location callback.
		getlocation();
  }

	/**
	 * Last step of the chain. On a non-error reply it sets RESULT_OK, shows the server message and
	 * finishes on the UI thread; an error reply or a failure only dismisses the dialog.
	 */
	private void save2Http() {
		HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input,
				new BeanCallBack<GetBaseBean>() {
					@Override
					public void onSuccess(final GetBaseBean data) {
						dismissDialog();
						try {
							if (!data.iserror) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Intent i = new Intent();
										if (data.iserror) {
											setResult(Activity.RESULT_CANCELED, i);
										} else {
											setResult(Activity.RESULT_OK, i);
										}
										Util.postMessae(LocaleMediaFileListActivity.this, data.message);
										finish();
									}
								});
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(com.sylavex.topline.Base.Error error) {
						dismissDialog();
					}
				}, GetBaseBean.class);
	}

	@Override
	public void onDestroy() {
		// Empties the adapter's cache before the activity is torn down.
		if (mAdapter!=null&&mAdapter.mCache!=null){
			mAdapter.mCache.evictAll();
		}
		super.onDestroy();
	}

	// 上传及采证记录接口所需参数
	final HashMap<String, String> input =new HashMap<>();
	/**
	 * Adds position fields, left empty when there is no place name or the lookup fails. It then
	 * uses the pk_forensic_record passed in, or else looks up the record key. On that lookup path,
	 * caseBean and measure must be non-null.
	 */
	public void getlocation() {
		LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
			@Override
			public void onSuccess(final double lat, final double lng, final String fType) {
					if (!TextUtils.isEmpty(fType)) {
						input.put("vposition", fType);
						input.put("vlat", String.valueOf(lat));
						input.put("vlng", String.valueOf(lng));
					} else {
						input.put("vposition", "");
						input.put("vlat", "");
						input.put("vlng", "");
					}

					if (TextUtils.isEmpty(pk_forensic_record)) {
						getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
					} else {
						input.put("frPK", pk_forensic_record);
						save2Http();
					}

			}

			@Override
			public void onFail(int code, String msg) {
				input.put("vposition", "");
				input.put("vlat", "");
				input.put("vlng", "");
				if (TextUtils.isEmpty(pk_forensic_record)) {
					getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
				} else {
					input.put("frPK", pk_forensic_record);
					save2Http();
				}
			}
		});
	}

	/**
	 * Asks for an existing record key for this judge, case, measure and date. A non-empty key is
	 * stored as frPK and saved; an error reply, empty data or a failure falls back to creating a
	 * record.
	 */
	public void getForensicRecordPK(String ajbs, String measuretype, String createtime) {
		final HashMap<String, String> input1 =new HashMap<>();
		input1.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
		input1.put("ajbs", ajbs);
		input1.put("measuretype", measuretype);
		input1.put("createtime", createtime);
		HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, input1,
				new BeanCallBack<TheOnsiteForensicsAddBean>() {
					@Override
					public void onSuccess(TheOnsiteForensicsAddBean result) {
						if (result!=null && !result.iserror && !TextUtils.isEmpty(result.data)) {
							input.put("frPK", result.data);
							save2Http();
						} else {
							addFRGetPK();
						}
					}

					@Override
					public void onFail(com.sylavex.topline.Base.Error error) {
						addFRGetPK();
					}
				}, TheOnsiteForensicsAddBean.class);
	}

	/**
	 * Creates a record from the whole input map and stores the returned key as frPK before saving.
	 * An error reply or a failure ends the chain by dismissing the dialog.
	 */
	public void addFRGetPK() {
		HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input,
				new BeanCallBack<TheOnsiteForensicsAddBean>() {
					@Override
					public void onSuccess(TheOnsiteForensicsAddBean result) {
						if (result!=null && !result.iserror && !TextUtils.isEmpty(result.data)) {
							input.put("frPK", result.data);
							save2Http();
						} else {
							dismissDialog();
						}
					}

					@Override
					public void onFail(com.sylavex.topline.Base.Error error) {
						dismissDialog();
					}
				}, TheOnsiteForensicsAddBean.class);
	}
}
