/*
 * Shows the messages left on one case, marks the unread ones as read on the server, and lets the
 * user answer a message with a voice recording. onCreate reads the case key from the intent and
 * calls refresh, which loads the list through getMesages. A voice reply starts in the adapter,
 * which stores itemPosition and opens the recorder with request code 1003. onActivityResult then
 * uploads the recording through FTPUtils.uploadPoint, collecting object keys in fileList, and
 * calls reply for the row at itemPosition. A successful reply sends a message to mHandler, whose
 * handler calls refresh, so the list reloads; a result for request code 2009 reloads it directly.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseWebActivity;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PartiesMessageActivity extends BaseActivity {
  @BindView(R.id.list)
  ListView list;
  @BindView(R.id.topview)
  TopViewLayout topview;
  @BindView(R.id.case_name)
  TextView case_name;
  @BindView(R.id.empty_view)
  TextView empty_view;
  PartiesMessageAdapter mAdapter;
  /**
   * Read from the intent only when the extra is present; otherwise it stays null.
   */
  String pkEmergency;//突发事件id
  String ajbs;
  /**
   * Comes from the launching intent (0 when absent) and is sent back in MessageOrClueEvent; it is
   * set to 0 once a voice upload finishes.
   */
  int position;
  public int itemPosition;//回复语音message的item
  public static final int AUDIO_RECORD_REQUEST = 100;//录音回调
  private String mAudio_path;
  private ArrayList<String> fileList = new ArrayList<>();
  private ArrayList<String> thumbnailList = new ArrayList<>();
  private int number;
  /**
   * The keys of messages to mark read are gathered locally in getMesages; this list is not filled
   * there.
   */
  ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();

  /**
   * Sends the comma-joined message keys with the new isread value; only a response without iserror
   * posts a MessageOrClueEvent carrying this screen's position, and onFail does nothing.
   */
  void setReadStatus(String ids, String status) {
    HashMap<String, String> map = new HashMap<>();
    map.put("pk_messages", ids);
    map.put("isread", status);
    HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
      @Override
      public void onSuccess(GetBaseBean bean) {
        try {
          if (!bean.iserror) {
            EventBus.getDefault().post(new MessageOrClueEvent(0, PartiesMessageActivity.this.position));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFail(com.sylavex.topline.Base.Error error) {

      }
    }, GetBaseBean.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.parties_message_activity_layout);
    ButterKnife.bind(this);
    topview.setFinishActivity(this);
    Intent intent = getIntent();
    ajbs = intent.getStringExtra("ajbs");
    // Without the "ajbs" extra, refresh returns at once and no list is ever loaded.
    if (intent.hasExtra("pkEmergency")) {
      pkEmergency = intent.getStringExtra("pkEmergency");
    }
    String ah = intent.getStringExtra("ah");
    position = intent.getIntExtra("position", 0);
    case_name.setText(ah);
    mAdapter = new PartiesMessageAdapter(PartiesMessageActivity.this, 0);
    mAdapter.initializedSetters(list);
    refresh();

  }

  /**
   * Resets page to 1, so the UI step in getMesages clears the adapter before adding rows and the
   * list is replaced rather than appended.
   */
  public void refresh() {
    if (TextUtils.isEmpty(ajbs)) {
      return;
    }
    page = 1;
    getMesages(ajbs, page);
  }

  int page = 1;

  /**
   * Posts the case key with fixed isread and origin filter values and shows the progress dialog
   * until either callback dismisses it.
   */
  void getMesages(String ajbs, int page) {
    showDialog();
    HashMap<String, String> map = new HashMap<>();
    map.put("ajbs", ajbs);
    map.put("isread", String.valueOf(99));
    map.put("origin", "1");//申请人
    HttpWorkUtils.getInstance().post(Constants.GET_PARTIES_MESSAGES, map, new BeanCallBack<TheGetPartiesMessageBean>() {
      @Override
      public void onSuccess(TheGetPartiesMessageBean bean) {
        try {
          // Gathers the keys of rows whose isread is 0; for example keys a and b give "a,b," and
          // the trailing comma is removed to send "a,b". The rows are still drawn with the isread
          // values from this response, not the new status.
          if (bean != null && bean.data != null && bean.data.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (PartiesMessage partiesMessage : bean.data) {
              if (partiesMessage.isread == 0) {
                ids.append(partiesMessage.pkmessage + ",");
              }
            }
            String s = ids.toString();
            if (!TextUtils.isEmpty(s)) {
              s.endsWith(",");
              ids.deleteCharAt(ids.length() - 1);
              setReadStatus(ids.toString(), "1");
            }
          }

          // List and dialog changes are posted with runOnUiThread so they run on the main thread
          // whichever thread delivers the callback.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              disDialog();
              // Reads the field page, not the parameter of the same name.
              if (PartiesMessageActivity.this.page == 1) {
                mAdapter.clear();
              }
              // An empty or missing data list keeps the cleared adapter and shows empty_view in
              // its place.
              if (bean != null && bean.data != null && bean.data.size() > 0) {
                mAdapter.addHolders(bean.data);
              } else {
                empty_view.setText("没有留言");
                list.setEmptyView(empty_view);
              }
              list.setSelection(0);
              mAdapter.notifyDataSetChanged();
            }
          });

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFail(com.sylavex.topline.Base.Error error) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            disDialog();
          }
        });
      }
    }, TheGetPartiesMessageBean.class);
  }

  /**
   * Copies the fields of the message being answered into the form, with s as the text and fileList
   * as the voice keys. fileList is joined by commas, so keys k1 and k2 give "k1,k2", and an empty
   * list sends an empty string.
   */
  void reply(PartiesMessage partiesMessage, final String s) {
    showDialog();
    HashMap map = new HashMap();
    map.put("vcaseNo", partiesMessage.vcaseno);
    map.put("ajbs", partiesMessage.ajbs);
    map.put("origin", "2");//回复
    map.put("message_type", "2");//语音
    map.put("party", partiesMessage.party);//接收人
    map.put("party_code", partiesMessage.partycode);
    map.put("party_law_status", partiesMessage.partylawstatus);//接收人身份
    map.put("judge_name", partiesMessage.judgename);
    map.put("sourceid", partiesMessage.pkmessage);//留言主键
    map.put("message_details", s);
    map.put("pk_judge", partiesMessage.pkjudge);
    map.put("isManager", "0");
    // userInfoBean must already be set; a null value makes this line throw before the request is
    // sent.
    map.put("fydm", ContextApplicationLike.userInfoBean.unit_code);
    map.put("messagetype", partiesMessage.message_type + "");
    map.put("close", partiesMessage.close);
    map.put("belongCourt", partiesMessage.belongCourt);  //法院代码
    StringBuilder sb = new StringBuilder();
    if (fileList != null && fileList.size() > 0) {
      int size = fileList.size();
      for (int i = 0; i < size; i++) {
        String path = fileList.get(i);
        sb.append(path);
        if (i != size - 1) {
          sb.append(",");
        }
      }
      if (sb.toString().endsWith(",")) {
        sb.deleteCharAt(sb.length() - 1);
      }
    }
    map.put("messagesound", sb.toString());
    HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
      @Override
      public void onSuccess(GetBaseBean bean) {
        disDialog();
        // fileList is emptied on any response that reaches onSuccess, even one with iserror set.
        // On failure it keeps its keys until the next upload starts.
        fileList.clear();
        try {
          // Only a response without iserror marks the local recording uploaded, clears mAudio_path
          // and triggers a reload.
          if (!bean.iserror) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(mAudio_path);
            DatabaseHelper.modifyUploadStatus(strings, getApplicationContext());
            mAudio_path = null;
            // mHandler ignores the message code and always calls refresh.
            mHandler.sendEmptyMessage(1);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                CustomToast.showToast("回复成功");
              }
            });
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFail(com.sylavex.topline.Base.Error error) {
        disDialog();
      }
    }, GetBaseBean.class);
  }

  /**
   * wav[1] is used both as the remote name and as the file name under PathHolder.TEMP, so the
   * array needs at least two entries. The download runs on a new thread and playback starts from
   * the progress callback when progress reaches max.
   */
  public void downLoadAudio(final String[] wav) {
    showDialog();
    new Thread() {
      @Override
      public void run() {
        try {
          // download catches its own errors and returns false instead of throwing.
          boolean done = new FTPUtils().download(wav[1], PathHolder.TEMP + wav[1], new DownLoadProgressCallback() {
            @Override
            public void onProgress(final int progress, final int max) {
              if (progress == max) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    disDialog();
                    playAudio(PathHolder.TEMP + wav[1]);
                  }
                });
              }

            }
          });
          // A false result dismisses the dialog and shows a failure toast on the main thread.
          if (!done) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                disDialog();
                CustomToast.showToast(PartiesMessageActivity.this, "下载失败");
              }
            });
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }.start();


  }

  public void playAudio(String path) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("oneshot", 0);
    intent.putExtra("configchange", 0);
    Uri uri = Uri.fromFile(new File(path));
    intent.setDataAndType(uri, "audio/*");
    startActivity(intent);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result of the recorder started by the adapter; the extra "IMG_LIST" carries the path of the
    // recording.
    if (requestCode == 1003) {
      if (resultCode == RESULT_OK) {
        mAudio_path = data.getStringExtra("IMG_LIST");
        // Without a network the path is kept but nothing is uploaded and no reply is sent.
        if (!NetWorkUtils.checkEnable(this)) {
          CustomToast.showToast(this, "暂无网络连接");
          return;
        }
        showDialog();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(mAudio_path);
        // generalThumbnail turns the path list into the upload items; their count is what number
        // is compared against to know when every upload has finished.
        ArrayList fromObsBeans = FTPUtils.generalThumbnail(strings);
        ArrayList<String> deletePath = new ArrayList<>();
        // Counter and key list are reset so keys from an earlier attempt are not sent with this
        // reply.
        number = 0;
        fileList.clear();
        FTPUtils.uploadPoint(fromObsBeans, new HuaweiCallback() {
          @Override
          public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
            disDialog();
            // Keys without "thumbnail_" go into fileList once; keys containing "thumbnail_" are
            // recorded in thumbnailList and in deletePath, and a key already in thumbnailList adds
            // the last thumbnail key to fileList.
            if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_") && !fileList.contains(completeMultipartUploadResult.getObjectKey())) {
              fileList.add(completeMultipartUploadResult.getObjectKey());
            }
            if (thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
              fileList.add(thumbnailList.get(thumbnailList.size() - 1));
            }
            if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
              thumbnailList.add(completeMultipartUploadResult.getObjectKey());
            }
            if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
              deletePath.add(completeMultipartUploadResult.getObjectKey());
            }
            // Each success counts one item; with two items, reply runs only after the second
            // success arrives.
            number += 1;
            if (number >= fromObsBeans.size()) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  PartiesMessage item = mAdapter.getItem(itemPosition);
                  position = 0;
                  // reply copies fileList into messagesound before returning, so clearing fileList
                  // afterwards does not empty the request that was sent.
                  reply(item, "");
                  // deletePath holds only the thumbnail keys collected in this upload.
                  EventBus.getDefault().post(new DeleFileBean(deletePath));
                  number = 0;
                  fileList.clear();
                }
              });
            }
          }

          @Override
          public void onFailure(ObsException e) {
            // A failed part shows a toast but leaves number and fileList as they are until the
            // next recording resets them.
            disDialog();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                CustomToast.showToast("上传失败");
              }
            });
          }

          @Override
          public void onprogress(int progress) {
          }
        });
      }
    } else if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
      refresh();
    }
  }

  @OnClick(R.id.imageView)
  void caseinfo() {
    // Without a case key the info page is not opened and a toast is shown instead.
    if (TextUtils.isEmpty(ajbs)) {
      CustomToast.showToast(this, "案件信息错误，请重新登录！");
      return;
    }
    Intent intent = new Intent(this, CaseWebActivity.class);
    intent.putExtra("ajbs", ajbs);
    startActivity(intent);
  }

  /**
   * Holds the activity through a WeakReference so a pending message does not keep a closed screen
   * alive; if the activity has been collected the message is dropped.
   */
  static class WeakHandler extends Handler {
    WeakReference<Activity> mActivityReference;

    public WeakHandler(Activity activity) {
      mActivityReference = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      final Activity activity = mActivityReference.get();
      if (activity != null) {
        // The cast assumes the handler was created by a PartiesMessageActivity, which the field
        // below ensures.
        PartiesMessageActivity activity1 = (PartiesMessageActivity) activity;
        activity1.refresh();
      }
    }
  }

  /**
   * Created while the activity is constructed, so it uses the Looper of that thread.
   */
  WeakHandler mHandler = new WeakHandler(this);
}
