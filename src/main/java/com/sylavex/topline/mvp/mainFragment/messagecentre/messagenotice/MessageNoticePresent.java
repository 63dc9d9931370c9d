/*
 * Sends the notice-centre network requests for MessageNoticeView: sending a notice, listing
 * readers by read status, listing received or sent notices, and loading one notice's detail. Each
 * request runs the same steps: show the view's dialog, build a string map of form parameters, post
 * it to a Constants endpoint, then, in the callback, dismiss the dialog and pass the parsed bean
 * or the error back to the view. Every callback checks mvpView for null first, so a result that
 * arrives after the view is gone is dropped.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSendNoticeSuccessBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageNoticePresent extends BasePresenter<MessageNoticeView> {
	private int number;
	private ArrayList<String> fileList = new ArrayList<String>();
	private MaterialDialog mProgressDialog;
	private boolean isDeleteUpdata = false;
	private ArrayList<String> thumbnailList = new ArrayList<String>();

	public MessageNoticePresent(MessageNoticeView messageNoticeView) {
		// The view is attached once, in the constructor; the methods below reach it only through
		// mvpView.
		attachView(messageNoticeView);
	}

	/**
	 * 发送通知公告
	 */
	public void sendNotice(String emnUserId, String emnContent, String emnFile, String emnId, String emnTheme, String receives, String receiveOffices) {
		// The dialog is shown only if a view is attached, and the callbacks dismiss it only under
		// the same check.
		if (mvpView != null) {
			mvpView.showDialog();
		}
		HashMap<String, String> params = new HashMap<>();

		params.put("emnUserId", emnUserId);//发送者emnUserId
		params.put("emnContent", emnContent);//通知公告的内容
		params.put("emnFile", emnFile);
		params.put("emnId", emnId);
		params.put("emnTheme", emnTheme);//通知的主题
		params.put("receives", receives);//接收方id全集
		params.put("receiveOffices", receiveOffices);//接收方组织id全集

		//{receives,receiveOffices} 收件人与组织整合字段名
		HttpWorkUtils.getInstance().post(Constants.NOTICE_MESSAGE_SAVE, params, new BeanCallBack<MessageSendNoticeSuccessBean>() {

			@Override
			public void onSuccess(MessageSendNoticeSuccessBean messageSendNoticeSuccessBean) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.setMessageNoticeSuccess();
				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(error);
				}
			}
		}, MessageSendNoticeSuccessBean.class);
	}

	/**
	 * 未读已读人员列表
	 */
	public void getReadStatusList(String emnId, String readStatus) {
		if (mvpView != null) {
			mvpView.showDialog();
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("emnId", emnId);
		params.put("readStatus", readStatus);
		HttpWorkUtils.getInstance().post(Constants.READ_STATUS_LIST, params, new BeanCallBack<MessageUnreadAndReadBean>() {

			@Override
			public void onSuccess(MessageUnreadAndReadBean messageUnreadAndReadBean) {
				if (mvpView != null) {
					mvpView.disDialog();
					// When the response's data is null, the dialog is still dismissed, but the
					// view receives neither a list nor an error.
					if (messageUnreadAndReadBean.getData() != null) {
						mvpView.setReadStatusList(messageUnreadAndReadBean);
					}
				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(error);
				}
			}
		}, MessageUnreadAndReadBean.class);
	}

	/**
	 * 获取已收、已发的通知公告
	 */
	public void getMessageNoticeList(String emnReceiveUserId, int index, int pageSize, String emnType, String emnTheme) {
		if (mvpView != null) {
			mvpView.showDialog();
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("emnReceiveUserId", emnReceiveUserId);
		// Numbers are sent as strings, so index 1 and pageSize 10 go out as "1" and "10".
		params.put("pageSize", pageSize + "");
		params.put("index", index + "");
		params.put("emnType", emnType);//通知公告类型
		// A null keyword is still put into the map, because HashMap accepts null values.
		params.put("emnTheme", emnTheme);//搜索关键字
		HttpWorkUtils.getInstance().post(Constants.NOTICE_MESSAGE_GETLIST, params, new BeanCallBack<MessageNoticeListBean>() {
			@Override
			public void onSuccess(MessageNoticeListBean messageAnnounceListBean) {
				if (mvpView != null) {
					mvpView.disDialog();
					if (messageAnnounceListBean.getData() != null) {
						mvpView.setMessageNoticeList(messageAnnounceListBean);
					}
				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(error);
				}
			}
		}, MessageNoticeListBean.class);
	}

	/**
	 * 获取通知公告详情
	 */
	public void getMessageNoticeDetail(String emnReceiveUserId, String emnId) {
		if (mvpView != null) {
			mvpView.showDialog();
		}
		HashMap<String, String> params = new HashMap<>();

		params.put("emnReceiveUserId", emnReceiveUserId);
		params.put("emnId", emnId);
		HttpWorkUtils.getInstance().post(Constants.NOTICE_MESSAGE_GET_DETAIL, params, new BeanCallBack<MessageNoticeDetailBean>() {
			@Override
			public void onSuccess(MessageNoticeDetailBean messageAnnounceListBean) {
				if (mvpView != null) {
					mvpView.disDialog();
					// Same rule as the lists: a detail with null data only closes the dialog.
					if (messageAnnounceListBean.getData() != null) {
						mvpView.setMessageNoticeDetail(messageAnnounceListBean);
					}

				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				// Errors go to the view's handleError after the dialog is closed.
				if (mvpView != null) {
					mvpView.disDialog();
					mvpView.handleError(error);
				}
			}
		}, MessageNoticeDetailBean.class);
	}


}
