/*
 * Lets the user assign a commission task: choose one lead handler and optional assisting handlers
 * from the staff list of the user's court, then submit that assignment to the server. Views are
 * set up first, then the passed-in commission record fills the read-only fields, and the staff
 * list loads in the background. When the record's status is "3", the latest return record is
 * fetched and shown in the return section. The selection popup writes into the shared dataList,
 * spList and assList, and the save handler reads spList and assList to build the request.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.ApportionApapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ApportionBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissionTaskAllocationBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissonDetailsBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务分配
 */

public class CommissionTaskAllocationActivity extends BaseActivity {

	private Context mContext;
	private Intent intent;
	private String id;
	private String stfyName;
	/**
	 * Case number from the passed-in record. It is filled in initText and shown in tvAh.
	 */
	String ah;
	@BindView(R.id.tv_ocr_task_assignment_title)
	TextView tvOcrTaskAssignmentTitle;
	@BindView(R.id.ll_task_task_assignment)
	LinearLayout llTaskTaskAssignment;
	@BindView(R.id.topview)
	TopViewLayout topview;
	@BindView(R.id.tv_person_title)
	TextView tvPersonTitle;
	@BindView(R.id.tv_reason)
	TextView tvReason;
	@BindView(R.id.ll_sponsor)
	LinearLayout llSponsor;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.iv_sponsor_more)
	ImageView ivSponsorMore;
	@BindView(R.id.iv_assistant_more)
	ImageView ivAssistantMore;
	@BindView(R.id.tv_assistant)
	TextView tvAssistant;
	@BindView(R.id.tv_assisant_title)
	TextView tvAssisantTitle;
	@BindView(R.id.tv_sponsor)
	TextView tvSponsor;
	@BindView(R.id.tv_sponsor_title)
	TextView tvSponsorTitle;
	@BindView(R.id.tv_descroption)
	TextView tvDescroption;
	@BindView(R.id.tv_descroption_title)
	TextView tvDescroptionTitle;
	@BindView(R.id.tv_measure)
	TextView tvMeasure;
	@BindView(R.id.tv_measure_title)
	TextView tvMeasureTitle;
	@BindView(R.id.tv_person)
	TextView tvPerson;
	@BindView(R.id.ll_person)
	LinearLayout llPerson;
	@BindView(R.id.tv_entrustedTerm)
	TextView tvEntrustedTerm;
	@BindView(R.id.tv_entrustedTerm_title)
	TextView tvEntrustedTermTitle;
	@BindView(R.id.ll_entrustedTer)
	LinearLayout llEntrustedTer;
	@BindView(R.id.tvback_reason_title)
	TextView tvbackReasonTitle;
	@BindView(R.id.ll_back_reason)
	LinearLayout llBackReason;
	@BindView(R.id.tv_back_message_title)
	TextView tvBackMessageTitle;
	@BindView(R.id.tv_back_message)
	TextView tvBackMessage;
	@BindView(R.id.tv_attachmnet_explain_title)
	TextView tvAttachmnetExplainTitle;
	@BindView(R.id.et_attachmnet_explain)
	TextView etAttachmnetExplain;
	@BindView(R.id.ll_attachment_explain)
	LinearLayout llAttachmentExplain;
	@BindView(R.id.tv_newattachment_title)
	TextView tvNewattachmentTitle;
	@BindView(R.id.rv_attachment)
	RecyclerView rvAttachment;
	@BindView(R.id.tv_newattachment)
	TextView tvNewattachment;
	@BindView(R.id.ll_add_achmentt)
	LinearLayout llAddAchmentt;
	@BindView(R.id.ll_attachment)
	LinearLayout llAttachment;
	@BindView(R.id.tv_back_newattachment_title)
	TextView tvBackNewattachmentTitle;
	@BindView(R.id.rv_back_attachment)
	RecyclerView rvBackAttachment;
	@BindView(R.id.tv_back_newattachment)
	TextView tvBackNewattachment;
	@BindView(R.id.ll_back_attachment)
	LinearLayout llBackAttachment;
	@BindView(R.id.ll_back_title)
	LinearLayout llBackTitle;
	@BindView(R.id.ll_back_message)
	LinearLayout llBackMessage;
	@BindView(R.id.tv_ah_title)
	TextView tvAhTitle;
	@BindView(R.id.tv_ah)
	TextView tvAh;
	@BindView(R.id.tv_back_attachmnet_explain_title)
	TextView tvBackAttachmnetExplainTitle;
	@BindView(R.id.et_back_attachmnet_explain)
	TextView etBackAttachmnetExplain;
	@BindView(R.id.ll_back_attachment_explain)
	LinearLayout llBackAttachmentExplain;
	/**
	 * Recreated on every popup open, so these always point at the popup shown most recently.
	 */
	private RecyclerView sponsorRecyclerView;
	private ApportionApapter apportionApapter;
	private SponsorAdapter sponsorAdapter;
	//网络附件
	private MediaNetAdapter mediaNetAdapter;
	/**
	 * Replaced in initText by the list parsed from the record, which is then handed to
	 * mediaNetAdapter.
	 */
	private List<String> netPicList = new ArrayList<>();
	private MediaNetAdapter backNetAdapter;
	private ArrayList<String> backPicList = new ArrayList<>();
	/**
	 * Full staff list from the server. It is shared by every popup and its items carry the
	 * selected flag while a popup is open.
	 */
	private List<ApportionBean.DataBean> dataList = new ArrayList<>();
	/**
	 * Chosen lead handler. The popup's item click allows one selection at a time, so this holds at
	 * most one entry, and save reads only index 0.
	 */
	private List<ApportionBean.DataBean> spList = new ArrayList<>();
	/**
	 * Chosen assisting handlers, rebuilt each time the assistant popup is confirmed.
	 */
	private List<ApportionBean.DataBean> assList = new ArrayList<>();
	private String flag;
	private Unbinder unbinder;
	/**
	 * Stays null when the intent has no "CommissBean" extra. In that case id is also null and the
	 * fields keep their layout defaults.
	 */
	private CommissNewBean.DataBean.CommissBean commissBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aask_allocation);
		unbinder = ButterKnife.bind(this);
		topview.setFinishActivity(this);
		// Must run before initText, because initText calls mediaNetAdapter.setNewData and the
		// adapters are only created here.
		initView();
		mContext = this;
		intent = getIntent();
		// The court name becomes the "fymc" filter, so only staff of the user's own court can be
		// chosen.
		stfyName = ContextApplicationLike.getUserInfo(mContext).courtName;
		// Asynchronous. If the user opens a popup before the response arrives, the list is pushed
		// into that popup's adapter when the response lands.
		getSponsorAndAssistant();


		if (intent.hasExtra("CommissBean")){

			commissBean = intent.getParcelableExtra("CommissBean");

			if (commissBean!=null){
				initText(commissBean);
			}
		}
	}

	/**
	 * Copies the record into the read-only views. A text field whose value is empty keeps its
	 * layout default, except the handler name, which shows "未分派".
	 */
	private void initText(CommissNewBean.DataBean.CommissBean commissBean) {

		ah = commissBean.getAh();
		id = commissBean.getId();
		String status = commissBean.getWtStatus();

		if (!TextUtils.isEmpty(ah)){
			tvAh.setText(ah);
		}
		if (!TextUtils.isEmpty(commissBean.getEntrustedName())){
			tvMeasure.setText(commissBean.getEntrustedName());
		}
		if (!TextUtils.isEmpty(commissBean.getEntrustedContent())){
			tvDescroption.setText(commissBean.getEntrustedContent());
		}

		if (!TextUtils.isEmpty(commissBean.getStfyCbrName())){
			tvPerson.setText(commissBean.getStfyCbrName());
		}else {
			tvPerson.setText("未分派");
		}
		if (!TextUtils.isEmpty(commissBean.getEntrustedTerm())){
			tvEntrustedTerm.setText(commissBean.getEntrustedTerm());
		}
		//附件相关
		if (!TextUtils.isEmpty(commissBean.getStFileContent())){
			etAttachmnetExplain.setText(commissBean.getStFileContent());
		}else {
			// With no attachment description, the whole explanation row is hidden instead of
			// showing an empty label.
			llAttachmentExplain.setVisibility(View.GONE);
		}
		//初始化附件
		String stFile = commissBean.getStFile();
		// Attachment paths are parsed from one string. When the list is empty, both the attachment
		// title row and the grid are hidden.
		netPicList = LawUtils.getListFormStr(stFile);
		if (netPicList.size() == 0) {
			llAddAchmentt.setVisibility(View.GONE);
			rvAttachment.setVisibility(View.GONE);
		} else {
			mediaNetAdapter.setNewData(netPicList);
		}

		//退回状态信息
		if (!TextUtils.isEmpty(status)&&status.equals("3")){
			// Status "3" marks a returned commission, so the return reason and return attachments
			// are loaded as well.
			getCommissonInfo(id);
		}

	}

	private void initView() {
		// Pads each title label to a five-character width so the labels line up in the form.
		TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
		TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
		TextMessageUtils.justifyTextString(tvPersonTitle, 5);
		TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
		TextMessageUtils.justifyTextString(tvBackNewattachmentTitle, 5);
		TextMessageUtils.justifyTextString(tvAhTitle, 5);

		mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
		// Five-column vertical grid, so a sixth attachment starts a second row.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
		rvAttachment.setLayoutManager(staggeredGridLayoutManager);
		rvAttachment.setAdapter(mediaNetAdapter);
		rvAttachment.setHasFixedSize(true);

		// Second grid for attachments that come with a return. It stays empty unless initBack
		// fills it.
		backNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, backPicList);
		StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
		rvBackAttachment.setLayoutManager(staggeredGridLayoutManager1);
		rvBackAttachment.setAdapter(backNetAdapter);
		rvBackAttachment.setHasFixedSize(true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ButterKnife view bindings made in onCreate.
		unbinder.unbind();
	}

	@OnClick({R.id.iv_assistant_more, R.id.tv_assistant})
	public void assistant() {
		showPopwindow(1);
	}

	@OnClick({R.id.iv_sponsor_more, R.id.tv_sponsor})
	public void sponsor() {
		showPopwindow(0);
	}


	/**
	 * type  0=任务主办 1=任务协办
	 */
	private void showPopwindow(int type) {
		// Builds and shows a modal picker over dataList. The type decides whether confirming
		// writes to spList and tvSponsor (0) or to assList and tvAssistant (1). The width is 85%
		// of the display width, for example 918 px on a 1080 px screen.
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
		// 设置宽度
		PopupWindow popupWindow = new PopupWindow(contentView, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Outside touches do not dismiss the popup, so it closes through the confirm button or a
		// back press.
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		// 设置屏幕透明度
		LawUtils.backgroundAlpha(this, 0.5f);


		sponsorRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
		TextView tvEnsure = (TextView) contentView.findViewById(R.id.tv_ensure);
		TextView title = (TextView) contentView.findViewById(R.id.title);

		switch (type) {
			case 0:
				title.setText("任务主办人选择");
				break;
			case 1:
				//任务协办人
				title.setText("任务协办人选择");
				break;
		}

		// On confirm, the popup closes and the target list is rebuilt from the selected items.
		// Every selected flag is then reset so the next popup opens with nothing chosen.
		tvEnsure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				//点击确认按钮从数据源中找到选中的那一个
				//0=任务主办 1=任务协办
				if (type == 0) {
					spList.clear();
				} else {
					assList.clear();
				}

				for (int i = 0; i < dataList.size(); i++) {
					if (dataList.get(i).isSelected()) {
						if (type == 0) {
							spList.add(dataList.get(i));
						} else {
							assList.add(dataList.get(i));
						}
					}
					// The reset runs for every item, selected or not, so flags never carry over
					// between the lead and assistant pickers.
					dataList.get(i).setSelected(false);
				}

				//主办人和协办人不能为同一个人

				if (assList.size() > 0 && spList.size() > 0) {

					// Handlers are matched by name, not id. On a clash, only the list just chosen
					// is cleared along with its label, and the other choice is kept.
					for (int i = 0; i < assList.size(); i++) {
						if (spList.get(0).getName().equals(assList.get(i).getName())) {
							CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
							if (type == 0) {
								spList.clear();
								tvSponsor.setText("");
							} else {
								assList.clear();
								tvAssistant.setText("");
							}
							return;
						}
					}
				}

				//将选中的拼接起来展示
				//0=任务主办 1=任务协办
				StringBuilder sb = new StringBuilder();
				// With type 0 and no selection, the sponsor label is cleared.
				if (type == 0) {
					// The lead label shows at most one name because the picker allows a single
					// selection.
					tvSponsor.setText(spList.size() > 0 ? spList.get(0).getName() : "");
				} else {

					// Names are joined with commas and no trailing comma. For example, A and B
					// become "A,B".
					for (int i = 0; i < assList.size(); i++) {
						sb.append(assList.get(i).getName());
						//最后一个数据后面不加逗号
						if (i != assList.size() - 1) {
							sb.append(",");
						}
					}
					tvAssistant.setText(sb.toString());

				}
			}
		});

		sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// A new adapter is built over the current dataList each time, and the field is updated so
		// the network callback refreshes this popup.
		apportionApapter = new ApportionApapter(R.layout.item_sponsor_lauyout, dataList);
		sponsorRecyclerView.setAdapter(apportionApapter);

		// 设置弹出窗体的位置
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		// The dim set earlier is undone here, however the popup is dismissed.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				LawUtils.backgroundAlpha(CommissionTaskAllocationActivity.this, 1.0f);
			}
		});
		apportionApapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				//切换点击项的选中状态，其余项取消选中
				for (int i = 0; i < dataList.size(); i++) {
					// The tapped item toggles and every other item is cleared. Tapping a selected
					// item again leaves nothing selected.
					if (i == position) {
						if (dataList.get(position).isSelected()) {
							dataList.get(position).setSelected(false);
						} else {
							dataList.get(position).setSelected(true);
						}
					} else {
						dataList.get(i).setSelected(false);
					}


				}

				//更新数据
				apportionApapter.setNewData(dataList);

			}
		});

	}

	/**
	 * 查询主办人和协办人列表
	 */
	private void getSponsorAndAssistant() {

		HashMap<String, String> params = new HashMap<>();
		params.put("fymc",stfyName);
		// On success, dataList is replaced only when data is non-null. Otherwise it keeps its
		// earlier contents, starting as an empty list.
		HttpWorkUtils.getInstance().post(Constants.FINDUSERLISTBYFYMC, params, new BeanCallBack<ApportionBean>() {
			@Override
			public void onSuccess(ApportionBean responseBean) {
				if (responseBean.getData() != null && responseBean.getData()!=null) {
					 dataList = responseBean.getData();
				}

				// Null until the first popup is opened. In that case the popup picks up dataList
				// when its adapter is built.
				if (apportionApapter != null) {
					apportionApapter.setNewData(dataList);
				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				handleError(error);
			}
		}, ApportionBean.class);
	}


	/**
	 * Time of the last accepted save tap. It starts at 0, so the first tap always passes.
	 */
	long lastClickTime;

	@OnClick(R.id.tv_save)
	public void onViewClicked() {

		long l = System.currentTimeMillis();

		// Taps within 3000 ms of the last accepted one are ignored. For example, with a last tap
		// at 10000 ms, a tap at 12500 ms does nothing and one at 13100 ms goes through.
		if (l - lastClickTime > 3000) {
			lastClickTime = System.currentTimeMillis();
			// A lead handler is required. Assistants are optional.
			if (spList.size() == 0) {

				CustomToast.showToastLong("请先指定任务分派主办人");

			} else {

				showDialog();
				//上传分派数据
				CommissionTaskAllocationBean taskAllocationBean = new CommissionTaskAllocationBean();
				List<CommissionTaskAllocationBean.EntrustUserListBean> userListBeanList = new ArrayList<>();

				// Each chosen handler becomes one entry: wtrType "3" for the lead and "4" for each
				// assistant. For example, one lead plus two assistants gives three entries.
				if (spList.size() > 0) {
					CommissionTaskAllocationBean.EntrustUserListBean listBean = new CommissionTaskAllocationBean.EntrustUserListBean();
					listBean.setUserId(spList.get(0).getId()); //用户id
					listBean.setWtrType("3");//3=主办人 4=协办人
					userListBeanList.add(listBean);
				}

				if (assList.size() > 0) {
					for (int i = 0; i < assList.size(); i++) {
						CommissionTaskAllocationBean.EntrustUserListBean listBean2 = new CommissionTaskAllocationBean.EntrustUserListBean();
						listBean2.setUserId(assList.get(i).getId());                        //用户id
						listBean2.setWtrType("4");//3=主办人 4=协办人
						userListBeanList.add(listBean2);
					}

				}
				taskAllocationBean.setEntrustUserList(userListBeanList);
				// id comes from the passed-in record and is null if none was provided.
				taskAllocationBean.setId(id);
				String s = new Gson().toJson(taskAllocationBean);
				// The JSON body holds entrustUserList and id, posted to the task-assignment
				// endpoint. The loading dialog opened earlier is closed in both callbacks.
				HttpWorkUtils.getInstance().postJson(Constants.TASKASSIGNMENTSUBMIT, s, new BeanCallBack<GetBaseBean>() {
					@Override
					public void onSuccess(GetBaseBean getBaseBean) {
						disDialog();

						// Only a response with a non-empty message notifies other screens to
						// refresh and closes this screen. With an empty message, the user stays
						// here.
						if (!TextUtils.isEmpty(getBaseBean.message)) {

							EventBus.getDefault().post(new EventRefreshRightDPF(true));

							CustomToast.showToastLong(getBaseBean.message);
							CommissionTaskAllocationActivity.this.finish();
						}
					}

					@Override
					public void onFail(com.sylavex.topline.Base.Error error) {
						disDialog();
						handleError(error);
					}
				}, GetBaseBean.class);


			}


		}

	}

	/**
	 * 根据id查询退回信息
	 * @param id 委托id
	 */
	private void getCommissonInfo(String id) {
		// Opens a loading dialog that is closed in both callbacks. A failure closes it silently
		// and leaves the return section hidden.
		showDialog();
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTBYID, params, new BeanCallBack<CommissonDetailsBean>() {
			@Override
			public void onSuccess(CommissonDetailsBean responseBean) {
				disDialog();
				if (responseBean.getData() != null && responseBean.getData().getReturnList()!=null) {
					List<CommissonDetailsBean.TaskDetails.ReturnBean> arrayList = responseBean.getData().getReturnList();
					if (arrayList.size() > 0) {
						// The last element of the return list is taken as the most recent return.
						CommissonDetailsBean.TaskDetails.ReturnBean returnBean = arrayList.get(arrayList.size() - 1);
						initBack(returnBean);
					}
				}
			}

			@Override
			public void onFail(com.sylavex.topline.Base.Error error) {
				disDialog();
			}
		}, CommissonDetailsBean.class);
	}

	/**
	 * 初始化退回界面
	 *
	 * @param returnBean 最近一条退回信息
	 */
	private void initBack(CommissonDetailsBean.TaskDetails.ReturnBean returnBean) {
		// The return sections are shown first, then individually hidden again below when their
		// data is empty.
		llBackMessage.setVisibility(View.VISIBLE);
		llBackAttachment.setVisibility(View.VISIBLE);
		llBackAttachmentExplain.setVisibility(View.VISIBLE);
		llBackReason.setVisibility(View.VISIBLE);

		StringBuilder stringBuilder = new StringBuilder();

		if (!TextUtils.isEmpty(returnBean.getClrName())) {
			stringBuilder.append(returnBean.getClrName());
			stringBuilder.append("　");
		}

		if (!TextUtils.isEmpty(returnBean.getCreateTime())) {
			stringBuilder.append(returnBean.getCreateTime());
			stringBuilder.append("　退回");
		}

		tvBackMessage.setText(stringBuilder);

		if (!TextUtils.isEmpty(returnBean.getHandDetail())) {
			tvReason.setText(returnBean.getHandDetail());
		} else {
			// An empty return reason shows "无", so the row is never blank.
			tvReason.setText("无");
		}
		//附件说明
		if (!TextUtils.isEmpty(returnBean.getAttachmentConent())) {
			etBackAttachmnetExplain.setText(returnBean.getAttachmentConent());
		} else {
			llBackAttachmentExplain.setVisibility(View.GONE);
		}
		// An empty attachment string hides both the title row and the grid. Otherwise the parsed
		// paths fill the return grid.
		if (TextUtils.isEmpty(returnBean.getHandAttachment())) {
			llBackTitle.setVisibility(View.GONE);
			rvBackAttachment.setVisibility(View.GONE);
		} else {
			backNetAdapter.setNewData(LawUtils.getListFormStr(returnBean.getHandAttachment()));
		}
	}



}
