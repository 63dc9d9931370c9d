/*
 * Shows the user's waiting meeting appointments in a RecyclerView and lets each row be cancelled,
 * shared or expanded. On view creation it binds views, registers with EventBus, builds the adapter
 * and asks MeetingListPresenter for the "waiting" list. The presenter's MeetingListView callbacks
 * refill beanList. A cancel result or a successful-appointment event triggers a fresh "waiting"
 * request. Cancellation can also start from a CancelConsultationEventBusBean, which goes through
 * the same kind of confirmation dialog. Share opens a bottom popup whose icon sends a web link
 * through WxShareUtils.
 */
package com.sylavex.topline.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.MeetingListView;
import com.sylavex.topline.adapters.AppointMeetingNewAdapter;
import com.sylavex.topline.beans.CancelConsultationEventBusBean;
import com.sylavex.topline.beans.SuccessAppointMeetEventBusBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.presenter.MeetingListPresenter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.WxShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewAppointmentMeetFragment extends MvpFragment<MeetingListPresenter> implements MeetingListView {

    /**
     * Passed as the app id argument of WxShareUtils.shareWeb on every share.
     */
    private static final String SHARE_APP_ID = "WX_APP_ID_PLACEHOLDER";

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.rv_appoint_meeting)
    RecyclerView rvAppointMeeting;

    private Unbinder bind;
    /**
     * Holds the most recent cancel event; the confirm callback reads its pk later, so a newer
     * event that arrives before confirmation replaces the target.
     */
    CancelConsultationEventBusBean mCancelBean;
    /**
     * The last confirmation dialog built; each cancel click or cancel event replaces it with a new
     * one.
     */
    MaterialDialog materialDialog;
    /**
     * Handed to mAdapter at construction; item-click positions are used directly as indexes into
     * it.
     */
    List<ConsultationAppointmentBean> beanList;
    AppointMeetingNewAdapter mAdapter;
    String userpk;

    private PopupWindow avatorPopupWindow;
    /**
     * Share thumbnail, decoded from resources on the first share and reused by later shares.
     */
    private Bitmap bitmap = null;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NewAppointmentMeetFragment.
     */
    public static NewAppointmentMeetFragment newInstance() {
        NewAppointmentMeetFragment fragment = new NewAppointmentMeetFragment();
        return fragment;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        // The presenter receives this fragment as its MeetingListView, the interface whose
        // getMeetingList and cancelAppointment implementations below update the list.
        return new MeetingListPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_list, container, false);

        // Fills the @BindView fields; the returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this, view);

        // onCreateView can run again for the same instance when its view is recreated, while the
        // registration lasts until onDestroy. EventBus rejects registering the same subscriber
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        UserInfoBean bean = ContextApplicationLike.getUserInfo(getContext());
        userpk = bean.user_PK;

        // Must run after binding, because it uses rvAppointMeeting, and before the request, so
        // beanList exists when results come back.
        initAdapter();

        // Fetches the waiting appointments; getMeetingList below handles the result.
        mvpPresenter.getMeetingList("waiting");
        return view;
    }


    /**
     * Creates beanList and the adapter, then routes child-view clicks in each row by view id.
     * Cancel asks for confirmation, share opens the popup, and either expand control toggles the
     * row.
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new AppointMeetingNewAdapter(R.layout.meeting_wait_item_layout, beanList);
        rvAppointMeeting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAppointMeeting.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cancel:
                        // Rebuilt on every click so the dialog cancels the item that was clicked
                        materialDialog = new MaterialDialog.Builder(getContext())
                                .content("确定取消会议预约吗?")
                                .positiveText("确定").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The row is read from beanList when the user confirms,
                                        // using the position captured at click time.
                                        mvpPresenter.cancelConsultation(beanList.get(position).pkAppointment);

                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build();

                        materialDialog.show();
                        break;
                    case R.id.iv_share:
                        showClickDialog(beanList.get(position));
                        break;
                    case R.id.tv_expand:
                    case R.id.iv_expand:
                        // Flips the row's isExpend flag; the full refresh below redraws it in the
                        // new state, and a second tap restores the original.
                        beanList.get(position).isExpend = !beanList.get(position).isExpend;
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * isSuccess and message are not read. A null or empty list clears every row and shows the
     * empty view.
     */
    @Override
    public void getMeetingList(boolean isSuccess, String message, List<ConsultationAppointmentBean> meetingList) {
        // Clearing first makes each response replace the shown rows rather than add to them.
        beanList.clear();
        if (meetingList != null && meetingList.size() > 0) {
            empty_view.setVisibility(View.GONE);
            beanList.addAll(meetingList);
            mAdapter.notifyDataSetChanged();
        } else {
            empty_view.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMeetingFinishList(boolean isSuccess, String message, List<ConsultationAppointmentBean> meetingFinishList) {

    }

    @Override
    public void cancelAppointment(boolean isSuccess, String message) {
        // isSuccess is not checked. The list is cleared and the waiting list is requested again
        // whatever the outcome.
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        mvpPresenter.getMeetingList("waiting");
    }

    /**
     * 收到取消会议消息
     *
     * @param cancelBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelConsultationEventBusBean cancelBean) {
        // Kept in a field so the confirm callback, which runs later, cancels this event's
        // appointment.
        mCancelBean = cancelBean;
        materialDialog = new MaterialDialog.Builder(getContext())
                .content("确定取消会议预约吗?")
                .positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // showDialog runs before the cancel request is sent. The result comes back
                        // through cancelAppointment, which reloads the list.
                        showDialog();

                        mvpPresenter.cancelConsultation(mCancelBean.pk);

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        materialDialog.show();
    }

    /**
     * 收到预约会议成功刷新列表消息
     *
     * @param successAppointMeetEventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessAppointMeetEventBusBean successAppointMeetEventBusBean) {
        // Only a successful appointment triggers a reload; other events are ignored.
        if (successAppointMeetEventBusBean.isSuccess()) {
            mvpPresenter.getMeetingList("waiting");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreateView never ran.
        if (bind != null) {
            bind.unbind();
        }

        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new full-screen popup on each share click, shown at the bottom centre of the window
     * that holds rvAppointMeeting. Its cancel text dismisses it and its icon sends the share.
     */
    private void showClickDialog(ConsultationAppointmentBean bean) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_meeting_share, null);
        avatorPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, lets this outside-touchable, focusable popup
        // be dismissed by touches outside it and by Back.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(rvAppointMeeting, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView cancel = (TextView) contentView.findViewById(R.id.pop_cancel);
        ImageView iv_share_icon = contentView.findViewById(R.id.iv_share_icon);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();

            }
        });
        iv_share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // starttime is expected in yyyy-MM-dd HH:mm:ss form; it is parsed to milliseconds
                // and reformatted by DataUtil.getLongToStr. If parsing fails, the raw string is
                // kept.
                String startTime = bean.starttime;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    startTime = DataUtil.getLongToStr(format.parse(bean.starttime).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Decoded only on the first share from this fragment; later shares reuse the
                // cached bitmap.
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.wx_share);
                // Two-line summary: the meeting name, then the start time, separated by \n\r.
                String meetingMsg = "会议名称:" + bean.conferencename + "\n\r" + "开始时间:" + startTime;
                // The link is WX_MEETING_URL with the appointment's pkAppointment appended, so
                // each share points at one appointment.
                WxShareUtils.shareWeb(getContext(), SHARE_APP_ID, Constants.WX_MEETING_URL + bean.pkAppointment, "会议通知", meetingMsg, bitmap);
            }
        });


    }


}
