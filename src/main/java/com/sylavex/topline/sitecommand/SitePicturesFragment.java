/*
 * Shows the on-site attachments for one command item in a list, and lets the user capture a new
 * photo or video and upload selected local files. The item (cib) and the media type come from the
 * arguments bundle set by newInstance or from saved state. The media type picks the capture icon
 * and decides which server and database records are listed. Each resume reloads the list through
 * http, which merges server attachments of a matching itype with local MediaFileBean rows not yet
 * uploaded. Upload passes the selected paths to OnsiteMediaService, which reports back through the
 * UploadStatusInterface callbacks; the upload button stays unclickable until onFTPFailed,
 * http2ServerSucess or http2ServerFailed re-enables it.
 */
package com.sylavex.topline.sitecommand;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.adapters.SiteMediaAdapter;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.beans.OnSiteAttachement;
import com.sylavex.topline.beans.TheGetOnSiteAttachement;
import com.sylavex.topline.datasservice.OnsiteMediaService;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.interfaces.UploadStatusInterface;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SitePicturesFragment extends Fragment implements UploadStatusInterface {
  /**
   * Host activity, captured in onCreateView; used as the Context for intents, toasts and the
   * database helper, and to post the network result onto the UI thread.
   */
  FragmentActivity mActivity;

  @BindView(R.id.list) ListView list;
  SiteMediaAdapter mAdapter;
  FTPUtils mFTP;
  /**
   * The command item being shown; its pkEmergency keys both the server request and the local
   * query, and it is passed to the capture activities and the upload service.
   */
  CommandItemBean cib;
  OnsiteMediaService onsiteMediaService;
  /**
   * Compared against Constants.MEDIA_TYPE_PCTURES and MEDIA_TYPE_MP4 to choose the capture
   * activity, the icon, the server itype filter and the local query.
   */
  String mediaType;

  /**
   * Made unclickable when an upload starts, so repeated taps are ignored until a callback makes it
   * clickable again.
   */
  @BindView(R.id.upload) View upload;

  @Override public void onFTPSucess(ArrayList<String> FTPservicePaths) {

  }

  void refreshData() {
  }

  /**
   * Launches FastCameraActivity for pictures and VideoCaptureActivity for any other media type,
   * attaching cib to both so the capture can be tied to this item. Does nothing until cib has been
   * restored.
   */
  @OnClick(R.id.take_picture) void takePicture() {
    if (cib == null) return;
    Intent it = null;
    if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
      boolean net = NetWorkUtils.checkEnable(mActivity);
      it = new Intent(mActivity, FastCameraActivity.class);
      it.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
      it.putExtra(Constants.IS_INCIDENT_TYPE, true);
      it.putExtra(Constants.IS_CATCH_FILE, true);
      it.putExtra(Constants.PK_EMERGENCY, cib);
      it.putExtra(Constants.IS_NETWORK, net);
    } else {
      // Fixed 720p, high-quality recording settings, handed to VideoCaptureActivity under the
      // library's configuration extra key.
      CaptureConfiguration config =
          new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
              PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true,
              false);

      it = new Intent(mActivity, VideoCaptureActivity.class);
      it.putExtra("com.jmolsmobile.extracaptureconfiguration", config);
      it.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
      it.putExtra("com.jmolsmobile.extraoutputfilename",
          PathHolder.CATCH + "test.mp4");
      it.putExtra(Constants.IS_INCIDENT_TYPE, true);
      it.putExtra(Constants.PK_EMERGENCY, cib);
    }

    // Tells the receiving side which class loader to use when unparcelling extras, so the
    // CommandItemBean extra can be rebuilt.
    it.setExtrasClassLoader(cib.getClass().getClassLoader());
    startActivity(it);
  }

  /**
   * Makes the button clickable again so the user can retry after the FTP step fails.
   */
  @Override public void onFTPFailed() {
    AvToast.makeText(mActivity.getApplicationContext(), "FTP上传失败");
    upload.setClickable(true);
  }

  /**
   * After the server save succeeds, reloads the list so the uploaded files appear as server
   * entries.
   */
  @Override public void http2ServerSucess() {
    upload.setClickable(true);
    http(cib.pkEmergency);
  }

  @Override public void http2ServerFailed() {
    upload.setClickable(true);
    AvToast.makeText(mActivity.getApplicationContext(), "保存到服务器失败");
  }

  /**
   * Collects the vpath of each selected attachment and starts a new OnsiteMediaService for them. A
   * null or empty selection returns early and leaves the button clickable.
   */
  @OnClick(R.id.upload) void upload() {
    ArrayList<OnSiteAttachement> uploads = mAdapter.getSelectUploadList();
    if (uploads == null || uploads.size() == 0) return;
    upload.setClickable(false);
    ArrayList<String> p = new ArrayList<>(uploads.size());
    int len = uploads.size();
    for (int i = 0; i < len; i++) {
      p.add(uploads.get(i).vpath);
    }
    onsiteMediaService = new OnsiteMediaService(mediaType, p, this, mActivity, cib);
    onsiteMediaService.upload();
  }

  /**
   * Binds the views and creates the adapter with its own FTPUtils, then reads cib and mediaType. A
   * media type other than video or pictures keeps the layout's default icon.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.site_media_layout, null);
    mActivity = getActivity();
    ButterKnife.bind(this, v);
    mFTP = new FTPUtils();
    mAdapter = new SiteMediaAdapter(mActivity, 0, mFTP);
    mAdapter.initializedSetters(list);
    Bundle b = null;
    // Saved state takes priority over the arguments, because it holds the values written by
    // onSaveInstanceState after a recreation.
    if (savedInstanceState == null) {
      b = getArguments();
    } else {
      b = savedInstanceState;
    }
    if (b != null) {
      cib = b.getParcelable("cib");
      mediaType = b.getString(Constants.MEDIA_TYPE);
    }

    if (Constants.MEDIA_TYPE_MP4.equals(mediaType)) {
      take_picture.setImageResource(R.drawable.icon_video);
    } else if (Constants.MEDIA_TYPE_PCTURES.equals(mediaType)) {
      take_picture.setImageResource(R.drawable.icon_take_photo);
    }
    mAdapter.notifyDataSetChanged();
    return v;
  }

  /**
   * Writes the same two keys that onCreateView and onActivityCreated read back.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("cib", cib);
    outState.putString(Constants.MEDIA_TYPE, mediaType);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      cib = savedInstanceState.getParcelable("cib");
      mediaType = savedInstanceState.getString(Constants.MEDIA_TYPE);
    }
  }

  /**
   * Runs each time the fragment returns to the foreground, including after a capture activity
   * closes, so newly saved local files show up.
   */
  @Override public void onResume() {
    super.onResume();
    http(cib.pkEmergency);
  }

  @BindView(R.id.take_picture) ImageView take_picture;

  // Loads server attachments and puts local not-yet-uploaded files in front of them
  void http(String pkEmergencySelected) {

    // Obtained before the request, so that the callback's Runnable can query the database with it.
    DatabaseHelper dbHelper = DatabaseHelper.getDaoHelp(mActivity.getApplicationContext());
    HashMap<String, String> params = new HashMap<String, String>();
    params.put(
        "pk_emergency_selected",
        pkEmergencySelected
    );
    // The response is parsed into TheGetOnSiteAttachement; onFail does nothing, so on error the
    // list keeps its previous contents.
    HttpWorkUtils.getInstance().post(Constants.SITE_GET_ATTACHMENTS, params, new BeanCallBack<TheGetOnSiteAttachement>() {

      @Override public void onSuccess(final TheGetOnSiteAttachement attach) {
        try {
          // Adapter changes are posted to the main thread because the callback may arrive on
          // another thread.
          mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
              try {
                // Cleared first, because every resume and every successful upload rebuilds the
                // whole list.
                mAdapter.clear();
                UserInfoBean bean = ContextApplicationLike.getUserInfo(mActivity.getApplicationContext());
                ArrayList<OnSiteAttachement> serverLists = new ArrayList<>();
                // Null data counts as zero attachments.
                int len = attach.data == null ? 0 : attach.data.size();
                for (int i = 0; i < len; i++) {
                  OnSiteAttachement attachement = attach.data.get(i);
                  attachement.isLocal = false;
                  // Pictures keep only itype 1, video keeps itype 2 or 3, and other types are
                  // dropped.
                  if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
                    if (attachement.itype == 1) {
                      serverLists.add(attachement);
                    }
                  } else if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
                    if (attachement.itype == 3 || attachement.itype == 2) {
                      serverLists.add(attachement);
                    }
                  }
                }
                if (serverLists.size() > 0) {
                  mAdapter.addHolders(serverLists);
                }
                // Selects rows with isUpload false, the current media type, isIncidentEvent true
                // and this item's pk_emergency.
                List<MediaFileBean> localLists = null;
                if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
                  localLists = dbHelper.getDao(MediaFileBean.class).queryBuilder()
                      .where().eq("isUpload", false)
                      .and().eq(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_MP4)
                      .and().eq("isIncidentEvent", true)
                      .and().eq("pk_emergency", cib.pkEmergency).query();
                } else if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
                  localLists = dbHelper.getDao(MediaFileBean.class).queryBuilder()
                      .where().eq("isUpload", false)
                      .and().eq(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES)
                      .and().eq("isIncidentEvent", true)
                      .and().eq("pk_emergency", cib.pkEmergency).query();
                }
                // Turns each local row into an OnSiteAttachement marked isLocal. Its vpath is the
                // local file path that upload later collects, and its creator is the signed-in
                // user's name.
                int slen = localLists.size();
                ArrayList<OnSiteAttachement> aList = new ArrayList<>();
                for (int i = 0; i < slen; i++) {
                  MediaFileBean bean2 = localLists.get(i);
                  OnSiteAttachement attachyment = new OnSiteAttachement();
                  attachyment.pk_case_attachment = bean2.pk_emergency;
                  attachyment.ccreator = bean.user_Name;
                  attachyment.tcreatetime = StringUtils.getDate(bean2.createTime);
                  attachyment.isLocal = true;
                  attachyment.vpath = bean2.path;
                  attachyment.itype = FTPUtils.getPrefixByType(bean2.mediaType);
                  aList.add(attachyment);
                }
                // Inserts at index 0 only when server rows are already present; with an empty
                // adapter a plain append gives the same order.
                if (aList.size() > 0 && mAdapter.getCount() > 0) {
                  mAdapter.addHolders(aList, 0);
                } else {
                  mAdapter.addHolders(aList);
                }
                // A single refresh after both the server and the local entries have been added.
                mAdapter.notifyDataSetChanged();
              } catch (SQLException e) {
                e.printStackTrace();
              }
            }
          });
        } catch (Exception e) {

        }
      }

      @Override public void onFail(com.sylavex.topline.Base.Error e) {
      }
    }, TheGetOnSiteAttachement.class);
  }

  /**
   * Stores "cib" and a pictures MEDIA_TYPE in the arguments, under the same keys onCreateView reads.
   */
  public static SitePicturesFragment newInstance(CommandItemBean cib) {
    SitePicturesFragment f = new SitePicturesFragment();
    Bundle b = new Bundle();
    b.putParcelable("cib", cib);
    b.putString(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
    f.setArguments(b);
    return f;
  }
}
