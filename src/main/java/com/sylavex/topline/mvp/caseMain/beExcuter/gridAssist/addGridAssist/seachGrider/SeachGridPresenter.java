/*
 * Drives the grid search screen: it asks SeachGriderModel for area data or a page of grids and, in
 * each callback, forwards the result or error to the view only while mvpView is non-null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GetGriderBean;

public class SeachGridPresenter extends BasePresenter<SeachGridView> {
	private SeachGriderModel mModel;

	public SeachGridPresenter(SeachGridView mvpView) {
		mModel = new SeachGriderModel();
		attachView(mvpView);
	}

	public void getGridAreaList(int grade, String areaId) {
		getGridAreaList(false, grade, areaId);
	}
	/**
	 * @param isFrist 是否刚进页面
	 */
	public void getGridAreaList(final boolean isFrist, final int grade, String areaId) {
		// An area id of "-1" makes no request and calls nothing on the view.
		if ("-1".equals(areaId)) {
			return;
		}
		mModel.getAreaList(areaId, new BeanCallBack<GetCurrentAreaBean>() {
			@Override
			public void onSuccess(GetCurrentAreaBean bean) {
				if (null != mvpView) {
					// isFrist and grade are never sent to the model; they are passed back to the
					// view unchanged with the reply.
					mvpView.areaList(isFrist,grade, bean.getData());
				}
			}

			@Override
			public void onFail(Error e) {
				if (null != mvpView) {
					mvpView.handleError(e);
				}
			}
		});
	}

	/**
	 * 网格列表
	 */
	public void getGridERList(final int pageIndex, int pageSize, String areaCode, String gridName, String gridType, String gridStatus) {
		// The dialog is shown without a null check, so the view must be attached here; both
		// callbacks dismiss it before anything else.
		mvpView.showDialog();
		mModel.getGriderList(pageIndex, pageSize, areaCode, gridName, gridType, gridStatus, new BeanCallBack<GetGriderBean>() {
			@Override
			public void onSuccess(GetGriderBean bean) {
				if (null != mvpView) {
					mvpView.disDialog();
					mvpView.griderList(pageIndex, bean.getData());
				}
			}

			@Override
			public void onFail(Error e) {
				if (null != mvpView) {
					mvpView.disDialog();
					mvpView.handleError(e);
				}
			}
		});
	}



}
