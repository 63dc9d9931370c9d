/*
 * Callbacks the main fragment implements so MainFragmentPersenter can push results to it. The
 * showDialog, disDialog and handleError calls the presenter also makes come through DialogView.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.beans.FunctionControlBean;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.topline.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;

import java.util.List;

public interface MainFragmentView extends DialogView {


	/**
	 * typeId is the value the presenter was given in getMainNum.
	 */
	void loadMainNum(int typeId, GetMainNumBean t);

	void getLeaveTraceCount(GetLeaveTraceingCount getLeaveTraceingCount);

	/**
	 * Receives the unwrapped data list of the records reply.
	 */
	void getJudgeRecord(List<JudegRecordBean> judegRecordBeans);

	void addJudgeRecord(JudegRecordBean judegRecordBean);

	/**
	 * Called only with a non-empty id.
	 */
	void getCenterCuserid(String cuserid);

	/**
	 * isShowDialog is the same flag passed to functionControl.
	 */
	void setFunctionControl(FunctionControlBean.FuncSettings t, boolean isShowDialog);

	void setTaskUnRead(TaskUnRead t);

	void setCommissonUnRead(CommissonUnReadBean t);

	/**
	 * Called only after modJudgeRecord succeeds without an error flag.
	 */
	void setCaseClose();

	void setMessageUnReadNumber(UnReadMessageBean t);

	void setUserloginstatus(LoginStateBean t);

	void setCorrlateCaseNumber(GetCaseListNumberBean t);

	void setBannerData(BannerDataBean t);

}
