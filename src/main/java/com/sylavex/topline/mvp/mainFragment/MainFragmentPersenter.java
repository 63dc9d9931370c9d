/*
 * Presenter for the main fragment. Most public methods pass a request to a MainFragmentMode and,
 * in its BeanCallBack, hand the result or Error to the attached MainFragmentView, usually closing
 * the loading dialog at the same time. Callbacks that touch the view first check mvpView for null.
 * The launcher methods copy the case number and identifier into a new CaseDetailBean, add the
 * IncidentType, and start a recording, video, photo or file-picker screen from the hosting
 * Activity. chooseLeaveTraceByNetSpeed times a download and then either asks the server to start a
 * leave-trace meeting, whose outcome is kept in isMeeting and leaveTraceId, or falls back to local
 * video capture.
 */
package com.sylavex.topline.mvp.mainFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.FunctionControlBean;
import com.sylavex.topline.beans.GetCenterBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.topline.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.update.SpUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainFragmentPersenter extends BasePresenter<MainFragmentView> {
	/**
	 * Log tag, used only by the leaveTrace failure log.
	 */
	private String TAG = MainFragmentPersenter.class.getSimpleName();
	/**
	 * Carries out every server request this presenter makes; created once in the constructor.
	 */
	private MainFragmentMode mainFragmentMode;
	/**
	 * Hosting Activity, read once from the view, which must therefore be a Fragment. It is used to
	 * start screens, build dialogs and post work to the UI thread, and it is null if the fragment
	 * was not attached when the presenter was built.
	 */
	private Activity mActivity;
	/**
	 * Set to true only when leaveTrace gets a non-null reply; nothing in this class sets it back
	 * to false.
	 */
	public boolean isMeeting;
	/**
	 * Relate-entity id of the first element in the data list of the leaveTrace reply.
	 */
	public String leaveTraceId;
	/**
	 * The view is attached first and then read back through mvpView to reach its Activity. The
	 * cast throws ClassCastException if the view is not a Fragment.
	 */
	public MainFragmentPersenter(MainFragmentView view) {
		attachView(view);
		mActivity=((Fragment) mvpView).getActivity();
		mainFragmentMode=new MainFragmentMode();
	}

	/**
	 * 拿到主页面数量
	 * @param typeId
	 */
	public void getMainNum(final int typeId) {
		// typeId is passed back to loadMainNum with the reply, so the view can tell which category
		// a count belongs to when several are requested.
		mainFragmentMode.getMainNum(typeId, new BeanCallBack<GetMainNumBean>() {
			@Override
			public void onSuccess(GetMainNumBean t) {
				if(mvpView!=null){
					mvpView.disDialog();
					mvpView.loadMainNum(typeId,t);
				}

			}

			@Override
			public void onFail(Error err) {
				if(mvpView!=null){
					mvpView.disDialog();
					mvpView.handleError(err);
				}

			}
		});
	}

	/**
	 * 拿到主页面核查数量
	 * @param userId
	 */
	public void getLeaveTraceingCount(String userId) {
		// The count goes straight to the view. A failure is dropped, and no dialog is opened or
		// closed on either path.
		mainFragmentMode.leaveTraceingNumber(userId, new BeanCallBack<GetLeaveTraceingCount>() {
			@Override
			public void onSuccess(GetLeaveTraceingCount getLeaveTraceingCount) {
				if(mvpView!=null){
					mvpView.getLeaveTraceCount(getLeaveTraceingCount);
				}
			}

			@Override
			public void onFail(Error err) {
				if(mvpView!=null){

				}
			}
		});

	}

	/**
	 *  获取当前法官的去留时关键词
	 */
	public void getJudgeRecord() {
		// getData() unwraps the reply, so the view receives the list of records rather than the
		// wrapper bean.
		mainFragmentMode.getJudgeRecord(new BeanCallBack<JudegRecordBean.GetJudegeRecordBean>() {
			@Override
			public void onSuccess(JudegRecordBean.GetJudegeRecordBean judegeRecordBean) {
				if (mvpView != null) {
					mvpView.getJudgeRecord(judegeRecordBean.getData());
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 * 添加关键词
	 * @param userId
	 * @param username
	 * @param remark
	 * @param leaveRecords
	 */
	public void addjudgeRecord(String userId, String username, String remark, String leaveRecords) {
		// As with getJudgeRecord, only the unwrapped record returned by getData() reaches the
		// view.
		mainFragmentMode.addjudgeRecord(userId, username, remark, leaveRecords, new BeanCallBack<JudegRecordBean.GetAddJudegeRecordBean>() {
			@Override
			public void onSuccess(JudegRecordBean.GetAddJudegeRecordBean judegeRecordBean) {
				if (mvpView != null) {
					mvpView.addJudgeRecord(judegeRecordBean.getData());
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 *  测量网速后发起去留痕，网速不佳时改为本地录像
	 */
	public void chooseLeaveTraceByNetSpeed(final CaseBean caseBean, final IncidentType incidentType) {
		mvpView.showDialog();
		// Sampling runs while the probe request downloads, so the bandwidth manager measures that
		// transfer.
		DeviceBandwidthSampler.getInstance().startSampling();
		HashMap<String, String> params = new HashMap<>();
		// Posts an empty form to a fixed public address purely as a download probe. The response
		// content is never used.
		HttpConnectionUtils.post("https://www.baidu.com/", params, new Callback() {
			@Override
			public void onFailure(Call call, @NonNull IOException e) {
				if(mvpView!=null){
					mvpView.disDialog();
				}

				// On a network failure, sampling stops and the local-video prompt is shown. The
				// prompt is posted to the UI thread because the dialog has to be built there.
				DeviceBandwidthSampler.getInstance().stopSampling();
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						open_Video(caseBean, incidentType, false);
					}
				});

			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(mvpView!=null){
					mvpView.disDialog();
				}

				try {
					// The whole body is read so the sampler sees the bytes arrive. The finally
					// block closes the response even when reading fails.
					response.body().bytes();
				} catch (IOException e) {
					PLog.i("dev", "netSpeed body read failed " + e.getMessage());
				} finally {
					response.close();
				}
				// Sampling stops only after the body has been consumed, which closes the
				// measurement window before the averages are read.
				DeviceBandwidthSampler.getInstance().stopSampling();
				// Retrieve the average download bandwidth speed
				final Double netSpeedDown = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();

				// Retrieve the current bandwidth class
				final ConnectionQuality quality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
				PLog.i("dev", "netSpeedDown = " + netSpeedDown + ", quality=" + quality + "android.os.Build.MODEL " + Build.MODEL);

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A speed above 2000 kbit/s, for example 3500, starts the server-side
						// leave trace, and so does -1. A speed of 2000 or less, for example 800,
						// goes to the local-video prompt.
						if (netSpeedDown > 2000 || netSpeedDown == -1) {
							leaveTrace(incidentType, caseBean.ajbs, caseBean.ah);
						} else {
							open_Video(caseBean, incidentType, false);
						}
					}
				});
			}
		});
	}

	/**
	 * Asks the server to create the leave-trace meeting with the case id, the case name and the
	 * last address and coordinates held in MainReportService.positionHold. The coordinates are
	 * sent as strings.
	 */
	void leaveTrace(IncidentType incidentType, String caseid,
					String caseName) {
		mvpView.showDialog();
		mainFragmentMode.leaveTrace(incidentType, caseid, caseName, MainReportService.positionHold.addressstr,
				String.valueOf(MainReportService.positionHold.longitude), String.valueOf( MainReportService.positionHold.latitude), new BeanCallBack<GetCommandLineBean>() {


					@Override
					public void onSuccess(GetCommandLineBean jsonBase) {
						if(mvpView!=null){
							mvpView.disDialog();
							// A null reply means no meeting was created, so only a toast is shown.
							// Otherwise the meeting flag is set and the first data item's id is
							// kept.
							if (jsonBase == null) {
								CustomToast.showToast("会议未能创建");
							} else {
								isMeeting=true;
								 leaveTraceId = jsonBase.data.get(0).getRelateentityid();
							}
						}

					}

					@Override
					public void onFail(Error err) {
						if(mvpView!=null){
							mvpView.disDialog();
							mvpView.handleError(err);
							Log.i("dev",TAG+" leaveTrace  onFail ");
						}

					}
				});

	}

	/**
	 * 上报核查记录
	 * @param keyWords
	 */
	public void updateLeaveTrace(String keyWords) {
		// Closes a dialog the caller opened. On success nothing from the reply is used.
		mainFragmentMode.updateLeaveTrace(keyWords, new BeanCallBack<GetBaseBean>(){

			@Override
			public void onSuccess(GetBaseBean getBaseBean) {
				if(mvpView!=null){
					mvpView.disDialog();
				}
			}

			@Override
			public void onFail(Error err) {
				if(mvpView!=null){
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 * 跳转录音页面
	 * @param caseBean
	 * @param incidentType
	 */
	public void record_audio(CaseBean caseBean, IncidentType incidentType) {

		// Only ah and ajbs are copied into a fresh CaseDetailBean, and that copy is what the
		// recorder screen receives.
		CaseDetailBean detailCaseBean= new CaseDetailBean();
		detailCaseBean.ah=caseBean.ah;
		detailCaseBean.ajbs=caseBean.ajbs;
		Bundle bundle=new Bundle();
		bundle.putParcelable("case",detailCaseBean);
		// Sets the bundle's class loader so the case parcelable can be read back out of it.
		bundle.setClassLoader(detailCaseBean.getClass().getClassLoader());

		bundle.putParcelable("measure",incidentType);

		bundle.putBoolean(Constants.ISSHOW_LOOK_MEDIA,false);
		Intent intent=new Intent();
		// Unlike the other launchers, the extras are nested in a Bundle under "arguments". The
		// output path is a fixed name under PathHolder.CATCH, so every recording uses the same
		// file name.
		intent.putExtra("arguments",bundle);
		intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
		intent.setClass(mActivity, NewRecoderActivity.class);
		mActivity.startActivity(intent);
	}

	/**
	 * 提示网络不佳，确认后进入本地录像
	 * @param caseBean
	 * @param incidentType
	 * @param isNeedOpenCamera
	 */
	public void open_Video(final CaseBean caseBean, final IncidentType incidentType, final boolean isNeedOpenCamera) {
		// Shows a prompt with a single positive button, and only that button leads on to
		// take_video. Any other action reaches the default branch, which does nothing.
		MaterialDialog dialog = new MaterialDialog.Builder(mActivity).title("提示")
				.content("当前网络不佳，系统将启动本地拍摄模式，点击确定，进入本地录像拍摄模式，功能同录像功能").positiveText("确定")
				.onAny(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						switch (which) {
							case POSITIVE:
								dialog.dismiss();
								take_video(caseBean, incidentType, isNeedOpenCamera);
								break;

							default:
								break;
						}
					}
				}).show();
		// show() is called a second time only if the dialog is not already showing after the
		// builder's show().
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Makes the dialog non-cancelable once it is on screen, so back presses and outside
		// touches cannot dismiss it and the button is the only way out.
		dialog.setCancelable(false);
	}

	/**
	 * 跳转录像页面
	 * @param caseBean
	 * @param incidentType
	 * @param isNeedOpenCamera
	 */
	public void take_video(CaseBean caseBean, IncidentType incidentType, boolean isNeedOpenCamera) {
		CaseDetailBean detailCaseBean= new CaseDetailBean();
		detailCaseBean.ah=caseBean.ah;
		detailCaseBean.ajbs=caseBean.ajbs;
		// Requests 720p at high quality and passes Integer.MAX_VALUE for the two numeric limits,
		// so recording is effectively uncapped. The two booleans are passed as true and false.
		final CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		Intent intent = new Intent(mActivity, VideoCaptureActivity.class);
		// These keys are the capture library's own extra names, so VideoCaptureActivity picks up
		// the configuration and the output file name.
		intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
		intent.putExtra("isNeedOpenCamera", isNeedOpenCamera);
		intent.putExtra("case", detailCaseBean);
		// measure is added only when an IncidentType is given, so the capture screen can be opened
		// without one.
		if (incidentType != null) {
			intent.putExtra("measure", incidentType);
		}
		// The countdown flag is passed as the string "1", not as a boolean.
		intent.putExtra("iscountdown", "1");
		intent.setExtrasClassLoader(detailCaseBean.getClass().getClassLoader());
		intent.putExtra(Constants.ISSHOW_LOOK_MEDIA,false);
		intent.putExtra("ISUPLOAD",true);
		// A fixed file name under PathHolder.CATCH, so each capture uses the same output name.
		intent.putExtra("com.jmolsmobile.extraoutputfilename", PathHolder.CATCH + "test.mp4");
		mActivity.startActivity(intent);
	}

	/**
	 * 拍照
	 * @param caseBean
	 * @param incidentType
	 */
	public void take_photo(CaseBean caseBean, IncidentType incidentType) {
		// Unlike take_video and take_local, this puts measure even when incidentType is null.
		CaseDetailBean detailCaseBean= new CaseDetailBean();
		detailCaseBean.ah=caseBean.ah;
		detailCaseBean.ajbs=caseBean.ajbs;
		Intent intent = new Intent(mActivity, FastCameraActivity.class);
		intent.putExtra("case", detailCaseBean);
		intent.putExtra("measure", incidentType);
		intent.putExtra(Constants.ISSHOW_LOOK_MEDIA,false);
		// Together with ISSHOW_LOOK_MEDIA set to false, this marks the photo as a captured file
		// for the camera screen.
		intent.putExtra(Constants.IS_CATCH_FILE,true);
		intent.setExtrasClassLoader(detailCaseBean.getClass().getClassLoader());
		mActivity.startActivity(intent);
	}

	/**
	 * 跳转本地文件选取页面
	 * @param caseBean
	 * @param incidentType
	 */
	public void take_local(CaseBean caseBean, IncidentType incidentType) {
		// The file picker gets ISSHOW_LOOK_MEDIA true and isTimer true, while the capture
		// launchers pass false for ISSHOW_LOOK_MEDIA.
		Intent intent = new Intent(mActivity, LocaleMediaFileTypeActivity.class);
		if (incidentType != null) {
			intent.putExtra("measure", incidentType);
		}
		CaseDetailBean detailCaseBean= new CaseDetailBean();
		detailCaseBean.ah=caseBean.ah;
		detailCaseBean.ajbs=caseBean.ajbs;
		intent.putExtra("case", detailCaseBean);
		intent.putExtra("isTimer", true);
		intent.setExtrasClassLoader(detailCaseBean.getClass().getClassLoader());
		intent.putExtra(Constants.ISSHOW_LOOK_MEDIA,true);
		mActivity.startActivity(intent);
	}

	/**
	 * 获取中心用户id
	 */
	public void getCenterCuserid(final boolean isShowDialog) {
		// The dialog is shown only on request, but it is closed on every reply.
		if (isShowDialog) {
			mvpView.showDialog();
		}
		mainFragmentMode.getCenterCuserid(new BeanCallBack<GetCenterBean>() {
			@Override
			public void onSuccess(GetCenterBean getCenterJson) {
				if (mvpView != null) {
					mvpView.disDialog();
					Log.i("dev ", "   sidisj"+getCenterJson.data);
					// A reply flagged as an error, or one carrying an empty id, is dropped without
					// notice, so the view only ever gets a non-empty id.
					if (getCenterJson.iserror || TextUtils.isEmpty(getCenterJson.data)) {
						return;
					}
					mvpView.getCenterCuserid(getCenterJson.data);
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
				}
			}
		});
	}

	/**
	 * 上报位置
	 */
	public void reportLocation() {
		// The user id and name are read before the asynchronous location lookup starts. The id
		// comes through getUserInfo(mActivity), while the name is read from the static
		// userInfoBean.
		final String pk_judge = ContextApplicationLike.getUserInfo(mActivity).user_PK;
		final String vjudgename = ContextApplicationLike.userInfoBean.user_Name;
		LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
			@Override
			public void onSuccess(double latitude, double longitude, String address) {

				// Once a fix arrives, its address and coordinates are reported. The outcome of
				// that report, and any location failure, are ignored.
				MainFragmentPersenter.this.mainFragmentMode.reportLocationMode(pk_judge, vjudgename, address, String.valueOf(longitude), String.valueOf(latitude), new BeanCallBack<GetBaseBean>() {
					@Override
					public void onSuccess(GetBaseBean baseJson) {

					}

					@Override
					public void onFail(Error err) {

					}
				});
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {

			}
		});
	}

	/**
	 * 更新证据
	 * @param measureid
	 * @param incidentType
	 */
	public void updataMeasure(String measureid, IncidentType incidentType) {
		// Neither outcome is passed to the view; the update is sent and forgotten.
		mainFragmentMode.updataMeasure(measureid, incidentType, new BeanCallBack<GetBaseBean>() {

			@Override
			public void onSuccess(GetBaseBean baseJson) {

			}

			@Override
			public void onFail(Error err) {

			}
		});
	}

	/**
	 * 获取功能设置
	 *
	 * @param docId
	 * @param isShowDialog
	 */
	public void functionControl(String docId, final boolean isShowDialog) {
		// Shows the dialog only when asked to and only while a view is attached. The same flag
		// decides whether the dialog is closed on reply.
		if (isShowDialog && mvpView != null) {
			mvpView.showDialog();
		}
		mainFragmentMode.functionControl(docId, new BeanCallBack<FunctionControlBean>() {
			@Override
			public void onSuccess(FunctionControlBean t) {
				if (mvpView != null) {
					if (isShowDialog) {
						mvpView.disDialog();
					}
					// Each flag is stored as "yes" only when the server sent the string "1". For
					// example, gongAn "1" gives "yes", while "0" or null gives "no". When data is
					// null, nothing is stored and the view is not called.
					if (t.data != null) {
						// the case screens (CaseActivity, MyAssistActivity, BeExcuterListActivity) read these as yes/no
						SpUtils.putString("gongAn", "1".equals(t.data.gongAn) ? "yes" : "no");
						SpUtils.putString("wanggeSc", "1".equals(t.data.wanggeSc) ? "yes" : "no");
						SpUtils.putString("wanggeTb", "1".equals(t.data.wanggeTb) ? "yes" : "no");
						// The view receives the settings plus the isShowDialog flag the request
						// was made with.
						mvpView.setFunctionControl(t.data, isShowDialog);
					}
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					if (isShowDialog) {
						mvpView.disDialog();
					}
					mvpView.disDialog();
				}
			}
		});
	}

	/**
	 * 请求未读任务
	 */
	public void getStUnRead() {
		// The view gets the unread-task reply as is, or the Error on failure.
		mainFragmentMode.getTaskUnread(new BeanCallBack<TaskUnRead>() {
			@Override
			public void onSuccess(TaskUnRead t) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.setTaskUnRead(t);
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 * 请求未读消息
	 * @param ajid
	 * @param ajh
	 */
	public void getCommissonUnRead(String ajid, String ajh) {
		// ajid and ajh are passed straight through to select the case whose unread counts are
		// fetched.
		mainFragmentMode.getCommissonAllUnRead(ajid, ajh, new BeanCallBack<CommissonUnReadBean>() {
			@Override
			public void onSuccess(CommissonUnReadBean t) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.setCommissonUnRead(t);
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 * 修改关键词记录
	 * @param keywordId
	 */
	public void modJudgeRecord(final String keywordId) {
		if (mvpView != null) {
			mvpView.showDialog();
		}
		mainFragmentMode.modJudgeRecord(keywordId, new BeanCallBack<GetBaseBean>(){

			@Override
			public void onSuccess(GetBaseBean t) {
				if (mvpView != null) {
					mvpView.disDialog();
					// The server message is shown for both successful and error replies.
					// setCaseClose runs only when iserror is false.
					CustomToast.showToast(t.message);
					if (t.iserror) {
                        return;
                    }
					mvpView.setCaseClose();
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(err);
				}

			}
		});

	}

	/**
	 * 获取未读的消息数目
	 */
	public void getUnReadMessage() {
		// The whole unread-message reply goes to the view; nothing is unwrapped here.
		mainFragmentMode.getUnReadMessageNumber(new BeanCallBack<UnReadMessageBean>() {
			@Override
			public void onSuccess(UnReadMessageBean t) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.setMessageUnReadNumber(t);
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});

	}

	/**
	 * 检查用户是否登录
	 * @param pkJudge
	 */
	public void userloginstatus(String pkJudge) {
		if (mvpView != null) {
			mvpView.showDialog();
		}
		// The full login-state reply is passed to the view, which decides what it means.
		mainFragmentMode.userloginstatus(pkJudge, new BeanCallBack<LoginStateBean>() {

			@Override
			public void onSuccess(LoginStateBean t) {
				if(mvpView!=null){
					mvpView.disDialog();
					mvpView.setUserloginstatus(t);
				}
			}

			@Override
			public void onFail(Error err) {
				if(mvpView!=null){
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});
	}

	/**
	 * 请求当前案件的协同案件数量
	 * @param ajbs
	 */
	public void getCorrlatveCaseNumber(String ajbs) {
		// ajbs is the identifier of the case whose related-case count is requested.
		mainFragmentMode.getCorrlatveCaseNumber(ajbs, new BeanCallBack<GetCaseListNumberBean>() {
			@Override
			public void onSuccess(GetCaseListNumberBean t) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.setCorrlateCaseNumber(t);
				}
			}

			@Override
			public void onFail(Error err) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(err);
				}
			}
		});
	}


	/**
	 * Banner failures are dropped: setBannerData is not called and no dialog is touched.
	 */
	public void getNewsBanner(String newsType) {
		mainFragmentMode.getNews(newsType, new BeanCallBack<BannerDataBean>() {
			@Override
			public void onSuccess(BannerDataBean t) {
				if (mvpView != null) {
					mvpView.setBannerData(t);
				}
			}

			@Override
			public void onFail(Error err) {
			}
		});
	}
}
