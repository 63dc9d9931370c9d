/*
 * Lets the user pick local photos and videos grouped by date, then either returns the picks to the
 * caller or queues them as one upload batch. LocalMediaLoader supplies folders; only the first
 * folder is shown, and it is paged through PageUtil when it holds more than 30 items, with the
 * load-more callback adding later pages. The adapter's selections reach this activity over
 * EventBus and fill mediaSelect and mediaSelectTime, which the Complete button reads. For a caller
 * that is not an interview, each pick becomes an UploadFileBean row sharing one uuid,
 * BackGroundTaskService is started, and a popup follows ProgressBean events until no pending row
 * of that batch remains.
 */
package com.sylavex.topline.mediaselector;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mediaselector.adapter.MediaSelectAdapter;
import com.sylavex.topline.mediaselector.adapter.PhotoSelectAdapter;
import com.sylavex.topline.mediaselector.adapter.UploadProgressAdapter;
import com.sylavex.topline.mediaselector.bean.DeleteBean;
import com.sylavex.topline.mediaselector.bean.LocalMedia;
import com.sylavex.topline.mediaselector.bean.Media;
import com.sylavex.topline.mediaselector.bean.MediaSelectEvent;
import com.sylavex.topline.mediaselector.bean.MediaSelectTimeEvent;
import com.sylavex.topline.mediaselector.bean.MediaTetails;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.uploadfile.ProgressBean;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc)
    RecyclerView rcMedia;
    @BindView(R.id.tv_media_complete)
    TextView tvMediaComplete;
    @BindView(R.id.media_left)
    ImageView mediaLeft;
    @BindView(R.id.tv_media_num)
    TextView tvMediaNum;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Adapter data source: one Media per date group, each holding the media of that day in load
     * order; later pages append to it.
     */
    ArrayList<Media> list = new ArrayList<>();
    private List<LocalMediaFolder> foldersList = new ArrayList<>();
    private List<LocalMedia> images = new ArrayList<>();
    UploadProgressAdapter uploadAdapter;
    /**
     * Selected paths, replaced whole by each MediaSelectEvent; its index i is read together with
     * mediaSelectTime index i when rows are saved.
     */
    List<String> mediaSelect = new ArrayList<>();
    ArrayList<String> mediaSelectTime = new ArrayList<>();
    ArrayList<String> mediaSelectLocal = new ArrayList<>();
    private MediaSelectAdapter mediaAdapter;
    TextView uploadPosition;
    PopupWindow popupWindow;
    private RecyclerView mRecyclerView;
    private List<String> paths = new ArrayList<>();
    final HashMap<String, String> input = new HashMap<>();
    UploadFileBeanDao dao;
    /**
     * Rows of the current upload batch shown in the popup; cleared on delete-all or dismiss, which
     * makes onSetProgress ignore further events.
     */
    private List<UploadFileBean> data;
    /**
     * Batch id shared by every row written in one saveMedia call, taken from the current time in
     * milliseconds.
     */
    long uuid;
    private IncidentType measure;
    private CaseDetailBean caseBean;
    private String pk_forensic_record;
    private int uploadType;
    private LocalMediaLoader mediaLoader;
    private PageUtil pageUtil;
    private int currentPage = 1;
    private int pageTotal;
    private LoadDialog alertDialogMedia;
    private boolean isShowVide;
    private boolean isInterview;
    /**
     * Set once state has been saved; a load callback arriving after that returns without touching
     * the views.
     */
    private boolean isShow;
    private int maxPicSelect;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_media);
        ButterKnife.bind(this);
        // The loading dialog stays up until a load callback dismisses it, either on the empty
        // branch or after the list is refreshed.
        showMediaDialog();
        // Registered before any selection can happen so MediaSelectEvent and MediaSelectTimeEvent
        // are not missed; undone in onDestroy.
        EventBus.getDefault().register(this);
        dao = new UploadFileBeanDao(this);
        Intent intent = getIntent();
        if (intent.hasExtra("measure"))
            measure = intent.getParcelableExtra("measure");//当前选择的措施
        if (intent.hasExtra("case"))
            caseBean = intent.getParcelableExtra("case");//案件信息
        if (intent.hasExtra("pk_forensic_record"))//勘验记录主键
            pk_forensic_record = intent.getStringExtra("pk_forensic_record");
        if (intent.hasExtra("is_interview"))
            isInterview = intent.getBooleanExtra("is_interview", false);
        if (intent.hasExtra("upload_type"))
            uploadType = intent.getIntExtra("upload_type", 0);
        if (intent.hasExtra("is_ishow_video"))
            isShowVide = intent.getBooleanExtra("is_ishow_video", false);

        mediaLoader = new LocalMediaLoader(this, 0, false, 0, 0);
        // Loading starts before the adapter exists, so the list is only refreshed inside the
        // callback, through notifyDataSetChanged.
        readLocalMedia();

        isShow = false;
        rcMedia.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mediaAdapter = new MediaSelectAdapter(R.layout.item_rec_media, list, this);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mediaAdapter.setLoadMoreView(customLoadMoreView);
        mediaAdapter.setEnableLoadMore(true);
        mediaAdapter.setOnLoadMoreListener(this, rcMedia);
        mediaAdapter.setStartUpFetchPosition(1);
        if (intent.hasExtra("maxPicSelect")) {
            maxPicSelect = intent.getIntExtra("maxPicSelect", -1);
            // The adapter receives the limit only when the caller passed one; otherwise its own
            // default stays in place.
            mediaAdapter.maxPicSelect = maxPicSelect;
        }
        rcMedia.setAdapter(mediaAdapter);

        mediaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaActivity.this.finish();
            }
        });

        tvMediaComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one pick is required; with none, a toast is shown and the screen stays
                // open.
                if (mediaSelect != null && mediaSelect.size() > 0) {

                    mediaSelectLocal.addAll(mediaSelect);
                    // Interview callers get the paths and times back as the activity result; any
                    // other caller goes through the upload queue.
                    if (isInterview) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("IMG_LIST", mediaSelectLocal);
                        intent.putStringArrayListExtra("VEDIO_TIME", mediaSelectTime);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        saveMedia(mediaSelect);
                    }


                } else {
                    Toast.makeText(MediaActivity.this, "请选择图片或视频", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes one pending row (upload_state 1) per path, all sharing uuid, with a 1-based position
     * and the batch total. For example, three paths give positions 1, 2 and 3, each with total 3.
     * caseBean and measure are read for every row, so both extras must be present on this path.
     * The upload itself is left to BackGroundTaskService.
     */
    private void saveMedia(List<String> mediaSelect) {
        uuid = System.currentTimeMillis();
        int totalNumber = mediaSelect.size();

        for (int i = 0; i < mediaSelect.size(); i++) {
            UploadFileBean bean = new UploadFileBean();
            bean.uuid = uuid;
            bean.ah = caseBean.ah;
            bean.ajbs = caseBean.ajbs;
            bean.upload_state = 1;
            bean.judgeID = ContextApplicationLike.getUserInfo(MediaActivity.this).user_id;
            bean.createTime = System.currentTimeMillis();
            bean.measureType = measure.value;
            bean.measureName = measure.label;
            bean.unitCode = ContextApplicationLike.getUserInfo(MediaActivity.this).unit_code;
            bean.position = i + 1;
            bean.total = totalNumber;
            bean.path = mediaSelect.get(i);
            if (mediaSelectTime.get(i) != null)
                bean.httpPathTime = mediaSelectTime.get(i);
            else
                bean.httpPathTime = "";

            bean.pk_forensic_record = pk_forensic_record;

            dao.insert(bean);
        }

        if (NetWorkUtils.checkEnable(this)) {
            Intent mIntent = new Intent(MediaActivity.this, BackGroundTaskService.class);
            // From API 26 on, a service started from here must use startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mIntent);
            } else {
                startService(mIntent);
            }
            // The progress popup opens only when the service was started; offline, the rows stay
            // in the database and the toast says the upload will run later in the background.
            showUploadPopwindow();
        } else {
            CustomToast.showToast("当前无网络，待网络恢复将在后台自动上传");
        }
    }


    private void showUploadPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = contentView.findViewById(R.id.rv_upload);
        uploadPosition = contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView delete_all = contentView.findViewById(R.id.delete_all);
        delete_all.setVisibility(View.VISIBLE);
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts DeleteBean for any subscriber, then removes every row of this batch from
                // the database before closing the popup.
                EventBus.getDefault().post(new DeleteBean());
                for (UploadFileBean bean : data) {
                    dao.delete(bean);
                }
                data.clear();
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        initAdapter();

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 40 % while the popup is up; the dismiss listener brings it back to
        // full opacity.
        LawUtils.backgroundAlpha(MediaActivity.this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing data here makes onSetProgress return early, so progress events for the
                // batch stop touching the closed popup.
                data.clear();
                LawUtils.backgroundAlpha(MediaActivity.this, 1f);
            }
        });
    }


    /**
     * Loads the batch back from the database using state 1 and the current uuid, the same values
     * saveMedia just wrote. data.get(0) relies on at least one row having been inserted; the first
     * row's position over total is the counter shown, for example 1/3.
     */
    private void initAdapter() {
        data = new ArrayList<>();
        data = dao.queryAllUploadByUUID(1, uuid);
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(data.get(0).position + "/" + data.get(0).total);

        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, data);
        mRecyclerView.setAdapter(uploadAdapter);
        // Tapping a thumbnail opens the file with a viewer chosen by its type: picture, video or
        // audio; any other type does nothing.
        uploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_upload_thumb) {
                String path = data.get(position).path;
                if (FTPUtils.isPicture(path)) {
                    IntentUtils.playImage(MediaActivity.this, path);
                } else if (FTPUtils.isVideo(path)) {
                    PlayActivity.intentTo(MediaActivity.this, path, "");
                } else if (FTPUtils.isAudio(path)) {
                    IntentUtils.playAudio(MediaActivity.this, path, "", Constants.MEDIA_TYPE_3GP);
                }
            }
        });
    }


    /**
     * Takes the first folder, marks it checked and rebuilds list from it. More than 30 items go
     * through PageUtil, starting with page 1; otherwise every item is grouped here directly. An
     * empty folder list hides the grid and the Complete button and shows the empty view.
     */
    protected void readLocalMedia() {


        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (isShow) return;
                if (folders.size() > 0) {
                    rcMedia.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    foldersList = folders;
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    images.clear();
                    images.addAll(localImg);
                    list.clear();
                    // pageTotal is computed on both branches, so onLoadMoreRequested compares
                    // against it even when the list was built in one pass.
                    pageUtil = new PageUtil(localImg);
                    pageTotal = pageUtil.getTotalPage();
                    if (localImg.size() > 30) {
                        localMediaMode(pageUtil.getPage(1), true);
                    } else {
                        for (int l = 0; l < localImg.size(); l++) {
                            String time = getTime(localImg.get(l).getDate());
                            long duration = localImg.get(l).getDuration();//视频时常 毫秒
                            String path = localImg.get(l).getPath();
                            if (list == null || list.size() == 0) {
                                Media media = new Media();
                                media.setDate(time);
                                List<MediaTetails> mediaLists = new ArrayList<>();
                                mediaLists.add(new MediaTetails(path, duration));
                                media.setMediaLists(mediaLists);
                                list.add(media);
                            } else if (time.equals(list.get(list.size() - 1).getDate())) {
                                MediaTetails tetails = new MediaTetails(path, duration);
                                list.get(list.size() - 1).getMediaLists().add(tetails);
                            } else {
                                Media media = new Media();
                                media.setDate(time);
                                List<MediaTetails> mediaLists = new ArrayList<>();
                                mediaLists.add(new MediaTetails(path, duration));
                                media.setMediaLists(mediaLists);
                                list.add(media);
                            }
                        }
                        // The adapter refresh and the dialog dismissal are posted to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mediaAdapter.notifyDataSetChanged();
                                disMediaDialog();
                            }
                        });

                    }
                } else {
                    disMediaDialog();
                    tvMediaComplete.setVisibility(View.GONE);
                    rcMedia.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Treats the stored date as seconds, multiplying by 1000 to get milliseconds before formatting
     * it as a year-month-day label; this label is the key that decides the date groups.
     */
    private String getTime(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        String years = sf.format(time * 1000);
        Calendar now = Calendar.getInstance();
        String endYears = sf.format(now.getTimeInMillis());
        SimpleDateFormat format;
        if (!years.equals(endYears)) {
            format = new SimpleDateFormat("yyyy年MM月d日");
        } else {
            format = new SimpleDateFormat("yyyy年MM月d日");
        }
        return format.format(time * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These selection lists are static on PhotoSelectAdapter, so they are cleared here so the
        // next instance starts with no picks.
        PhotoSelectAdapter.pathList.clear();
        PhotoSelectAdapter.pathListTime.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMedia(MediaSelectEvent event) {
        // The event's list replaces the current one; an empty list turns the Complete text grey
        // and hides the count.
        mediaSelect = event.getList();
        if (mediaSelect.size() > 0) {
            tvMediaComplete.setTextColor(Color.parseColor("#0E82FF"));
            tvMediaNum.setVisibility(View.VISIBLE);
            tvMediaNum.setText("已选择" + mediaSelect.size() + "项");
        } else {
            tvMediaComplete.setTextColor(Color.parseColor("#969696"));
            tvMediaNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMediaTime(MediaSelectTimeEvent event) {
        // Replaced in full on each event so its entries keep matching mediaSelect by index.
        mediaSelectTime.clear();
        mediaSelectTime.addAll(event.getList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetProgress(ProgressBean progressBean) {
        // No upload list shown (not started here, cleared or dismissed)
        if (data == null || data.isEmpty()) return;

        // On completion the batch is read again; once no pending rows remain, the popup closes and
        // RESULT_OK (-1) is returned. Otherwise only the first row, the one being uploaded, gets
        // the new progress.
        if (progressBean.isUploadOver) {
            data = dao.queryAllUploadByUUID(1, data.get(0).uuid);
            if (data.size() == 0) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    setResult(-1, new Intent());
                    finish();
                }
            }
        } else {
            data.get(0).progress = progressBean.progress;
        }
        // Events for another batch change no views; the counter and list refresh only when the
        // first row's uuid matches the event.
        if (!data.isEmpty() && data.get(0).uuid == progressBean.uuid) {
            uploadPosition.setText(data.get(0).position + "/" + data.get(0).total);
            uploadAdapter.setNewData(data);

        }
        PLog.i("uploader", " MediaActivity " + progressBean.progress);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (list.size() > 0) {
            // Saves the grouped list and sets isShow, so a load callback that arrives later leaves
            // the views unchanged.
            outState.putParcelableArrayList("MediaInfo", list);
            isShow = true;
        }
    }


    /**
     * The dialog is created once and reused. A failure while showing it is caught and printed so
     * the screen still opens.
     */
    public void showMediaDialog() {
        if (alertDialogMedia == null) {
            alertDialogMedia = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_media);
            alertDialogMedia.setCanceledOnTouchOutside(false);
        }
        try {
            alertDialogMedia.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void disMediaDialog() {
        try {
            if (alertDialogMedia != null) {
                alertDialogMedia.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAbled, or an empty list, forces a new date group for the first kept item. With false, the
     * last group is read. Later pages pass false so a date group continues across page boundaries.
     */
    private void localMediaMode(List<LocalMedia> localImg, boolean isAbled) {
        for (int l = 0; l < localImg.size(); l++) {

            String time = getTime(localImg.get(l).getDate());
            long duration = localImg.get(l).getDuration();//视频时常 毫秒
            String path = localImg.get(l).getPath();
            // Paths containing "thumbnail_" are always skipped.
            if (!path.contains("thumbnail_")) {
                // When isShowVide is false, videos from this page are not added.
                if (isShowVide || !FTPUtils.isVideo(path)) {
                    if (isAbled || list.isEmpty()) {
                        Media media = new Media();
                        media.setDate(time);
                        List<MediaTetails> mediaLists = new ArrayList<>();
                        mediaLists.add(new MediaTetails(path, duration));
                        media.setMediaLists(mediaLists);
                        list.add(media);
                        // Cleared after the first kept item, so only that item is forced into a
                        // new group; the rest of the page is grouped by date.
                        isAbled = false;
                    } else if (time.equals(list.get(list.size() - 1).getDate())) {
                        MediaTetails tetails = new MediaTetails(path, duration);
                        list.get(list.size() - 1).getMediaLists().add(tetails);
                    } else {
                        Media media = new Media();
                        media.setDate(time);
                        List<MediaTetails> mediaLists = new ArrayList<>();
                        mediaLists.add(new MediaTetails(path, duration));
                        media.setMediaLists(mediaLists);
                        list.add(media);
                    }
                }
            }

        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyDataSetChanged();
                disMediaDialog();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage starts at 1 because readLocalMedia already loaded page 1. With pageTotal 3,
        // two requests append pages 2 and 3, and the next one ends loading.
        if (currentPage >= pageTotal) {
            mediaAdapter.loadMoreEnd(false);
        } else {
            currentPage++;
            localMediaMode(pageUtil.getPage(currentPage), false);
            // Pages are appended synchronously, so completion is signalled right after
            // localMediaMode has queued its refresh.
            mediaAdapter.loadMoreComplete();
        }
    }

}
