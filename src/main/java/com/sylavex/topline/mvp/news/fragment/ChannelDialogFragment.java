/*
 * Shows the channel editor as a full-screen dialog. newInstance puts the two channel lists into
 * arguments. onViewCreated flattens them with two header rows into mDatas and sets up a
 * four-column grid and an ItemTouchHelper. ChannelAdapter reports drags and moves through
 * OnChannelDragListener. Each handler moves the row in mDatas, notifies the adapter, and converts
 * grid positions into indexes of the two original lists for OnChannelListener. Both listeners are
 * optional, and every call to them is guarded by a null check.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.OnChannelDragListener;
import com.sylavex.topline.mvp.news.OnChannelListener;
import com.sylavex.topline.mvp.news.adapter.ChannelAdapter;
import com.sylavex.topline.mvp.news.entity.Channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑（全屏弹窗）：上面“我的频道”，下面“频道推荐”。表格里一行是标题（类型 1/2）或频道（类型 3/4），
 * 位置换算成两个频道列表里的下标后回调 OnChannelListener，由 NewsFragment 改它的列表和页面；
 * 关闭时由 NewsFragment 的 OnDismissListener 保存。
 */
public class ChannelDialogFragment extends DialogFragment implements OnChannelDragListener {

    private static final String SELECTED = "dataSelected";
    private static final String UNSELECTED = "dataUnselected";

    /**
     * Layout is [header 1, my channels..., header 2, recommended channels...]. My channel i sits
     * at position i + 1, and recommended channel j at mySize() + 2 + j. For example, with 3 my
     * channels the header is at 4 and the first recommendation at 5.
     */
    private final List<Channel> mDatas = new ArrayList<>();
    private ChannelAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ItemTouchHelper mHelper;
    private OnChannelListener mOnChannelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public static ChannelDialogFragment newInstance(List<Channel> selectedDatas, List<Channel> unselectedDatas) {
        ChannelDialogFragment dialogFragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        // The casts require lists that really implement Serializable, such as ArrayList; any other
        // List throws ClassCastException here.
        bundle.putSerializable(SELECTED, (Serializable) selectedDatas);
        bundle.putSerializable(UNSELECTED, (Serializable) unselectedDatas);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setOnChannelListener(OnChannelListener onChannelListener) {
        mOnChannelListener = onChannelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar; a theme of 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog window is available by onStart. Setting MATCH_PARENT on both sides makes
            // it fill the screen instead of wrapping its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_channel, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.rv_channel);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Depends on the fragment being created through newInstance; otherwise getArguments
        // returns null here.
        List<Channel> selected = (List<Channel>) getArguments().getSerializable(SELECTED);
        List<Channel> unselected = (List<Channel>) getArguments().getSerializable(UNSELECTED);
        // Clearing first stops rows from being duplicated if the view is created again for the
        // same fragment.
        mDatas.clear();
        // Header rows get empty codes. Because Channel equality uses channelCode, the two headers
        // compare equal to each other.
        mDatas.add(new Channel(1, "我的频道", "", ""));
        for (Channel c : selected) {
            // Each channel's itemType is reset according to the list it came from, whatever value
            // it held before.
            c.setItemType(3);
            mDatas.add(c);
        }
        mDatas.add(new Channel(2, "频道推荐", "", ""));
        for (Channel c : unselected) {
            c.setItemType(4);
            mDatas.add(c);
        }
        mAdapter = new ChannelAdapter(mDatas);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // Channel rows take one of the four columns, while header rows span the whole row.
                return type == 3 || type == 4 ? 1 : 4;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnChannelDragListener(this);
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
                // Only my-channel rows can be dragged; headers and recommendations get no movement
                // flags. Swipe flags are always 0, so onSwiped never has work to do.
                if (holder.getItemViewType() != 3) {
                    return makeMovementFlags(0, 0);
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // 只能在“我的频道”里换位置
                if (target.getItemViewType() != 3) {
                    return false;
                }
                // ItemTouchHelper calls onMove each time the dragged row crosses another row, so
                // one long drag arrives as several single-step moves, each reported to the
                // listener.
                onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off, so a drag starts only when the adapter calls
                // onStarDrag.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mHelper.attachToRecyclerView(mRecyclerView);
    }

    /** 我的频道条数（类型 3） */
    private int mySize() {
        // Counts rows by type rather than by position, so the result reflects any type change the
        // adapter has already made.
        int n = 0;
        for (Channel c : mDatas) {
            if (c.getItemType() == 3) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void onStarDrag(BaseViewHolder holder) {
        mHelper.startDrag(holder);
    }

    /** 表格位置 starPos -> endPos（都在我的频道里），我的频道下标 = 位置 - 1 */
    @Override
    public void onItemMove(int starPos, int endPos) {
        // Removes the row, then reinserts it at endPos in the shortened list, which leaves it at
        // endPos as notifyItemMoved expects.
        Channel c = mDatas.remove(starPos);
        mDatas.add(endPos, c);
        mAdapter.notifyItemMoved(starPos, endPos);
        if (mOnChannelListener != null) {
            // Subtracting 1 skips the first header. For example, grid positions 2 → 3 become
            // my-list indexes 1 → 2.
            mOnChannelListener.onItemMove(starPos - 1, endPos - 1);
        }
    }

    /** 频道推荐 -> 我的频道末尾（适配器已把类型改为 3） */
    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // The moved row is already type 3, so mySize() includes it, and subtracting 1 gives the
        // count before the move. With 3 my channels and the row at position 6, myBefore = 4 - 1 =
        // 3, and unselectedIndex = 6 - 3 - 2 = 1.
        int myBefore = mySize() - 1;
        int unselectedIndex = starPos - myBefore - 2;
        Channel c = mDatas.remove(starPos);
        mDatas.add(endPos, c);
        mAdapter.notifyItemMoved(starPos, endPos);
        if (mOnChannelListener != null) {
            // endPos - 1 converts to a my-list index. In the example above the row lands at
            // position 4, just before the second header, which becomes index 3, the end of the
            // list.
            mOnChannelListener.onMoveToMyChannel(unselectedIndex, endPos - 1);
        }
    }

    /** 我的频道 -> 频道推荐第一个（适配器已把类型改为 4） */
    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        Channel c = mDatas.remove(starPos);
        mDatas.add(endPos, c);
        mAdapter.notifyItemMoved(starPos, endPos);
        // Counted after the move, when the row is already type 4 and no longer counted. With 4 my
        // channels, moving position 2 leaves myAfter = 3. The row lands at 3 + 2 = 5, giving
        // recommended index 5 - 3 - 2 = 0 and my-list index 2 - 1 = 1.
        int myAfter = mySize();
        if (mOnChannelListener != null) {
            mOnChannelListener.onMoveToOtherChannel(starPos - 1, endPos - myAfter - 2);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded after the superclass handles the dismissal. With no listener set, the
        // dismissal is not reported outside this fragment.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
