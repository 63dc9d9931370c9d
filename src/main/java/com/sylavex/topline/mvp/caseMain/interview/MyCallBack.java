/*
 * Drives drag reordering and drag-to-delete for a RecyclerView of attachments through
 * ItemTouchHelper. onMove swaps entries in images and, when it is a separate list, the same
 * positions in originImages, then notifies the adapter. onChildDraw compares the drag offset with
 * the space below the item and reports delete-area state to the DragListener; the up flag, set in
 * getAnimationDuration and cleared in clearView, marks the release, and a release inside the area
 * removes the entry from both lists. Without a listener, items still move but are never deleted.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.List;

/**
 * 附件九宫格的拖拽：长按拖动可调换顺序（显示用的 images 与上传用的 originImages 同步调换），
 * 拖到列表底部以下的删除区松手即删除该附件。进度通过 DragListener 告诉页面（显示/隐藏删除区）。
 */
public class MyCallBack extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    private final List<String> images;
    private final List<String> originImages;
    /**
     * Optional; while none is set, onChildDraw skips the delete area and state callbacks entirely.
     */
    private DragListener dragListener;
    /** 拖动中手指已抬起 */
    private boolean up;

    public MyCallBack(RecyclerView.Adapter adapter, List<String> images, List<String> originImages) {
        this.adapter = adapter;
        this.images = images;
        this.originImages = originImages;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids may drag in all four directions, other layouts only vertically; swipe flags are
        // zero, so no swipe ever starts.
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Positions can be NO_POSITION (-1) while layout is pending, or past the end after a
        // removal; such moves are refused.
        if (from < 0 || to < 0 || from >= images.size() || to >= images.size()) {
            return false;
        }
        Collections.swap(images, from, to);
        // The reference check keeps one shared list from being swapped twice, which would undo the
        // move; the size checks skip an originImages shorter than images.
        if (originImages != images && from < originImages.size() && to < originImages.size()) {
            Collections.swap(originImages, from, to);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        // 拖到列表下边缘以外即进入删除区
        boolean inDeleteArea = dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom();
        dragListener.deleteState(inDeleteArea);
        // Deletes only after release, so dragging through the area while still holding removes
        // nothing.
        if (inDeleteArea && up) {
            int position = viewHolder.getAdapterPosition();
            // Hidden so the released item is not drawn animating back before the list rebinds.
            viewHolder.itemView.setVisibility(android.view.View.INVISIBLE);
            if (position >= 0 && position < images.size()) {
                images.remove(position);
                if (originImages != images && position < originImages.size()) {
                    originImages.remove(position);
                }
                // A full refresh, because every position after the removed one shifts.
                adapter.notifyDataSetChanged();
            }
            // Reset so the remaining frames of the recovery animation do not delete again.
            up = false;
            dragListener.deleteState(false);
            dragListener.dragState(false);
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the drag start is reported here; the end is reported in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // 松手时先于恢复动画记下，onChildDraw 据此判断是否删除
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setVisibility(android.view.View.VISIBLE);
        // Also cleared here, covering a release outside the area, so the next drag starts with up
        // false.
        up = false;
        adapter.notifyDataSetChanged();
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }

    public interface DragListener {
        /** 是否处在删除区（松手即删） */
        void deleteState(boolean isDelete);

        /** 开始/结束拖动 */
        void dragState(boolean isStart);

        void clearView();
    }
}
