/*
 * Drives an editable channel grid where one data list holds four item types: the my-channels title
 * (1), my-channel items (3), the other-channels title (2) and other-channel items (4). An item
 * changes section by having its type flipped between 3 and 4, then reporting its source and target
 * indices to the OnChannelDragListener. When the target cell is on screen, a bitmap snapshot of
 * the tapped cell also slides there above the grid. Edit mode is one flag shared by every row:
 * convert reads it for rows bound later, and startEditMode pushes it to rows already on screen.
 * Whether a my-channel item is fixed depends on Constants.loginSucess: logged out, the titles 推荐
 * and 关注 are fixed; logged in, items whose useable is "1" are fixed.
 */
package com.sylavex.topline.mvp.news.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.OnChannelDragListener;
import com.sylavex.topline.mvp.news.entity.Channel;
import com.sylavex.topline.utils.Constants;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<Channel, BaseViewHolder> {

    /**
     * Slide duration in milliseconds, passed to setDuration for every move animation.
     */
    private int ANIM_TIME = 360;                        // 动画时间
    /**
     * A move on a channel label counts as a drag only if it arrives more than this many
     * milliseconds after the touch went down.
     */
    private static final long SPACE_TIME = 100;         // 按下到开始拖拽的最短间隔时间
    /**
     * Read by convert and by every row's listeners; only startEditMode changes it.
     */
    private boolean mIsEdit = false;                    // 编辑模式
    /**
     * Holder of the my-channels title row, set whenever a type 1 row is bound; the long-click
     * handler uses it to switch the title's button text to 完成.
     */
    private BaseViewHolder mEditViewHolder;             // 编辑ViewHolder
    private RecyclerView mRecyclerView;
    private OnChannelDragListener onChannelDragListener;

    /**
     * Time of the most recent ACTION_DOWN, shared by the touch listeners of all rows and reset to
     * 0 on up or cancel.
     */
    private long startTime;

    /**
     * 构造方法
     * 条目类型：1 我的频道标题，3 我的频道条目，2 其他频道标题，4 其他频道条目
     */
    public ChannelAdapter(List<Channel> data) {
        super(data);
        // Both titles share one layout and both item kinds share another, so a row's section is
        // known only from its item type.
        addItemType(1, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel);
        addItemType(2, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A RecyclerView adapter is given the RecyclerView itself as parent. Keeping it lets the
        // click handlers look views up by position and lets the animation reach its parent. It is
        // set before any row exists, so it is already non-null when a listener below runs.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * 设置拖拽监听器
     */
    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Channel item) {
        // item的类型
        int itemViewType = helper.getItemViewType();
        // Listeners are reattached on every bind, so each one captures the holder and item of the
        // current binding.
        switch (itemViewType) {

            case 1:
                // “我的频道”标题
                mEditViewHolder = helper;
                // The button toggles edit mode and flips its own label, keeping the label in step
                // with mIsEdit.
                helper.setText(R.id.tvTitle, item.title)
                        .setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mIsEdit) {
                                    startEditMode(true);
                                    // 点击编辑按钮
                                    helper.setText(R.id.tvEdit, "完成");
                                } else {
                                    startEditMode(false);
                                    // 点击完成按钮
                                    helper.setText(R.id.tvEdit, "编辑");
                                }
                            }
                        });
                break;
            // The delete icon shows only in edit mode and only for removable channels, using the
            // same rule startEditMode applies to rows already on screen.
            case 3:
                // “我的频道”的普通条目
                if(!Constants.loginSucess){
                    // 未登录状态
                    // 固定的频道不能删除
                    helper.setVisible(R.id.ivDelete, mIsEdit && !(item.title.equals("推荐") || item.title.equals("关注")));
                }else{
                    // 登录状态，useable为1的频道不能删除
                    helper.setVisible(R.id.ivDelete, mIsEdit && !"1".equalsIgnoreCase(item.getUseable()));
                }

                // 长按开始对条目进行拖拽
                helper.setOnLongClickListener(R.id.rlItemView, new View.OnLongClickListener() {
                    // Returns true to consume the long press. Edit mode is switched on first if
                    // needed, so delete icons are visible once dragging starts.
                    @Override
                    public boolean onLongClick(View v) {
                        // 如果没有处于编辑模式，长按之后开启编辑模式
                        if (!mIsEdit) {
                            startEditMode(true);
                            // This depends on the title row having been bound already, since that
                            // binding is what sets mEditViewHolder.
                            mEditViewHolder.setText(R.id.tvEdit, "完成");
                        }
                        // 通知监听器进行拖拽
                        if (onChannelDragListener != null) {
                            onChannelDragListener.onStarDrag(helper);

                        }
                        return true;
                    }
                }).setOnTouchListener(R.id.tvChannel, new View.OnTouchListener() {
                    // Outside edit mode the touch is ignored. Every path returns false, so the
                    // event stays unconsumed for other handlers such as the long click.
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mIsEdit) {
                            return false;
                        }


                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // 记录按下时间
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Example: down at t and a move at t+150 gives 150 > 100, so a
                                // drag starts; a move at t+80 does nothing. Every later move event
                                // past the threshold calls onStarDrag again.
                                long moveTime = System.currentTimeMillis() - startTime;
                                // 如果间隔时间过短则不移动
                                if (moveTime > SPACE_TIME && onChannelDragListener != null) {
                                    // 判定为拖动操作
                                    onChannelDragListener.onStarDrag(helper);
                                }

                                break;
                            case MotionEvent.ACTION_UP:
                                startTime = 0;
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }).getView(R.id.ivDelete).setTag(true);

                // The label is grey for a fixed channel and black for a removable one, matching
                // the delete-icon rule. The ivDelete view was just tagged true, which is how
                // startEditMode tells my-channel cells apart.
                if(!Constants.loginSucess){
                    if("关注".equals(item.title) || "推荐".equals(item.title)){
                        helper.setTextColor(R.id.tvChannel, Color.parseColor("#999999"));
                    } else {
                        helper.setTextColor(R.id.tvChannel, Color.parseColor("#222222"));
                    }
                }else {
                    if("1".equalsIgnoreCase(item.getUseable())){
                        // 不可删除的频道，灰色显示
                        helper.setTextColor(R.id.tvChannel, Color.parseColor("#999999"));
                    } else {
                        helper.setTextColor(R.id.tvChannel, Color.parseColor("#222222"));
                    }
                }

                helper.setText(R.id.tvChannel, item.title)
                        .setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 只有在编辑模式才会有删除效果
                                if (mIsEdit) {
                                    // 找到第一个可选条目
                                    int firstOtherPosition = getOtherFirstPosition();
                                    // The holder's adapter position counts header views, so they
                                    // are subtracted to get an index into mData;
                                    // firstOtherPosition is already an mData index.
                                    int curPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                                    // 当前选择的条目
                                    View curView = mRecyclerView.getLayoutManager().findViewByPosition(curPosition);
                                    // 第一个可选条目
                                    View firstOtherView = mRecyclerView.getLayoutManager().findViewByPosition(firstOtherPosition);
                                    // If there is no other-channel item, or its cell is not
                                    // attached, there is nothing on screen to slide to, so only
                                    // the type changes. findViewByPosition gives null for a
                                    // position without a view, and indexOfChild(null) is negative.
                                    if (mRecyclerView.indexOfChild(firstOtherView) < 0 || firstOtherPosition == -1) {
                                        // 如果第一个可选条目在屏幕不可见
                                        // 1.不需要执行动画
                                        // 2.直接转换项目类型
                                        item.setItemType(4);
                                        if (onChannelDragListener != null) {
                                            // With no other-channel items, the target after the
                                            // subtraction below is mData.size() - 1, the last
                                            // index.
                                            if (firstOtherPosition == -1) {
                                                // 没有可选条目时移动到末尾
                                                firstOtherPosition = mData.size();
                                            }
                                            // The target is the index just before the first other
                                            // item. Example: my items at 1 to 5, other title at 6,
                                            // first other item at 7; deleting the item at 3 passes
                                            // (3, 6).
                                            onChannelDragListener.onMoveToOtherChannel(curPosition, firstOtherPosition - 1);
                                        }
                                    } else {
                                        // The cast requires the grid to use a GridLayoutManager.
                                        int layoutManagerSpanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                                        // 目标位置
                                        int startX = firstOtherView.getLeft();
                                        // The snapshot slides to the top-left corner of the first
                                        // other-channel cell.
                                        int startY = firstOtherView.getTop();
                                        // 我的频道最后一行只剩一个条目时，移出后会少一行
                                        if (getMyChannelSize() % layoutManagerSpanCount == 1) {
                                            startY = startY - firstOtherView.getHeight();
                                        }

                                        // The type is flipped before the listener runs, so the
                                        // list already marks the item as an other channel when it
                                        // is moved.
                                        item.setItemType(4);

                                        if (onChannelDragListener != null) {
                                            // The animation runs after the listener call, using
                                            // target coordinates measured before it.
                                            onChannelDragListener.onMoveToOtherChannel(curPosition, firstOtherPosition - 1);
                                        }
                                        // 移动过程的动画
                                        startAnimation(curView, startX, startY);
                                    }
                                }
                            }
                        });
                break;


            // The other-channels title uses the title layout with its edit button removed; setGone
            // with false hides it.
            case 2:
                helper.setText(R.id.tvTitle, item.title).setGone(R.id.tvEdit, false);
                break;
            // Tapping an other-channel item adds it to my channels. This also works outside edit
            // mode, unlike deletion.
            case 4:
                // “更多频道“的普通条目
                helper.setText(R.id.tvChannel, item.title)
                        .setVisible(R.id.ivDelete, false)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 找到我的频道最后一个条目
                                int lastMyPosition = getMyLastPosition();
                                // As in deletion, header views are subtracted to turn the adapter
                                // position into an mData index.
                                int curPosition = helper.getAdapterPosition() - getHeaderLayoutCount();

                                // 当前选择的条目
                                View curView = mRecyclerView.getLayoutManager().findViewByPosition(curPosition);
                                // 我的频道最后一个条目
                                View lastMyView = mRecyclerView.getLayoutManager().findViewByPosition(lastMyPosition);
                                // No my-channel item, or an off-screen last cell, means the type
                                // changes without animation.
                                if (mRecyclerView.indexOfChild(lastMyView) < 0 || lastMyPosition == -1) {
                                    // 如果我的频道最后一个条目在屏幕不可见
                                    // 1.不需要执行动画
                                    // 2.直接转换项目类型
                                    item.setItemType(3);

                                    // With no my-channel items, the target becomes 1, the slot
                                    // right after index 0.
                                    if (lastMyPosition == -1) {
                                        // 我的频道没有条目时从头部之后插入
                                        lastMyPosition = 0;
                                    }
                                    if(onChannelDragListener != null){
                                        // The target is one past the last my item. Example: my
                                        // items end at 5 and the tapped item is at 9, so (9, 6) is
                                        // passed.
                                        onChannelDragListener.onMoveToMyChannel(curPosition, lastMyPosition + 1);
                                    }

                                } else {
                                    int layoutManagerSpanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                                    // 目标位置
                                    int startX = lastMyView.getLeft() + lastMyView.getWidth();
                                    // By default the snapshot lands just right of the last
                                    // my-channel cell, in the same row.
                                    int startY = lastMyView.getTop();
                                    // 我的频道最后一行已占满时，目标位置为下一行第一个
                                    if (getMyChannelSize() % layoutManagerSpanCount == 0) {
                                        View lastView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                                        startX = lastView.getLeft();
                                        startY = lastView.getTop() + lastView.getHeight();
                                    }
                                    // The type flips before the listener call, as in the delete
                                    // path.
                                    item.setItemType(3);
                                    if(onChannelDragListener !=null){
                                        onChannelDragListener.onMoveToMyChannel(curPosition, lastMyPosition + 1);
                                    }
                                    // 移动过程的动画
                                    startAnimation(curView, startX, startY);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前我的频道数量
     */
    public int getMyChannelSize() {
        // Counts type 3 items across mData, so the result changes as items flip type; the click
        // handlers read it before flipping.
        int myChannelSize = 0;
        for (int i = 0; i < mData.size(); i++) {
            Channel item = mData.get(i);
            if (item.getItemType() == 3) {
                myChannelSize++;
            }
        }
        return myChannelSize;
    }


    /**
     * 移动动画
     */
    private void startAnimation(final View curView, final int startX, final int startY) {
        // The snapshot is added to the RecyclerView's parent, so it moves above the grid instead
        // of being laid out or recycled by it.
        final ViewGroup parentView = (ViewGroup) mRecyclerView.getParent();
        final ImageView mVerticalView = addMirrorView(parentView, curView);
        // 计算位移
        int tX = startX - curView.getLeft();
        int tY = startY - curView.getTop();

        // Offsets are the target minus the cell's current position. Example: a cell at (300, 200)
        // with target (0, 500) gives tX = -300 and tY = 300.
        TranslateAnimation translateAnime = getTranslateAnimator(tX, tY);
        // The real cell is hidden while its snapshot moves, so only one copy is seen; the end
        // callback removes the snapshot and shows the cell again.
        curView.setVisibility(View.INVISIBLE);
        mVerticalView.startAnimation(translateAnime);
        translateAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                parentView.removeView(mVerticalView);
                // Only a cell still left invisible is made visible again; any other visibility set
                // in the meantime is kept.
                if (curView.getVisibility() == View.INVISIBLE) {
                    curView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 添加镜像动画View
     */
    private ImageView addMirrorView(ViewGroup parentView, View curView) {
        // Drops any old cache so the snapshot reflects the cell as it is drawn now.
        curView.destroyDrawingCache();
        //使用Drawing cache前需要先调用View.setDrawingCacheEnabled(true)
        curView.setDrawingCacheEnabled(true);
        // 创建对应截图
        ImageView iv = new ImageView(curView.getContext());
        // The bitmap is copied before the cache is disabled, because disabling it releases the
        // cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(curView.getDrawingCache());
        iv.setImageBitmap(bitmap);
        curView.setDrawingCacheEnabled(false);
        // 获取当前View的坐标
        int[] locations = new int[2];
        curView.getLocationOnScreen(locations);
        int[] parentLocation = new int[2];
        mRecyclerView.getLocationOnScreen(parentLocation);
        // The snapshot has the cell's size, the cell's on-screen x, and a y measured from the
        // RecyclerView's top on screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // 设置y轴初始值
        params.setMargins(locations[0], locations[1] - parentLocation[1], 0, 0);

        // 添加截图进入父容器
        parentView.addView(iv, params);
        return iv;
    }

    /**
     * 获取位移动画
     *
     * @param tX X轴上的位移
     * @param tY Y轴上的位移
     */
    private TranslateAnimation getTranslateAnimator(float tX, float tY) {
        // The animation starts at the view's own position and ends offset by tX, tY pixels.
        // fillAfter keeps the snapshot at the target until onAnimationEnd removes it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, tX, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, tY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 获取其他频道第一个条目的序号
     */
    private int getOtherFirstPosition() {
        // Returns the first type 4 index, or -1 if no other-channel item exists.
        int otherPosition = -1;
        for (int i = 0; i < mData.size(); i++) {
            Channel item = mData.get(i);
            if (4 == item.getItemType()) {
                otherPosition = i;
                break;
            }
        }
        return otherPosition;
    }

    /**
     * 获取我的频道的最后一个序号
     */
    private int getMyLastPosition() {
        int lastPosition = -1;
        // Scans from the end, so the first type 3 match is the last one; returns -1 if there is
        // none.
        for (int i = mData.size() - 1; i > -1; i--) {
            Channel item = mData.get(i);
            if (3 == item.getItemType()) {
                lastPosition = i;
                break;
            }
        }
        return lastPosition;
    }

    /**
     * 设置编辑模式
     *
     * @param in 是否进入编辑模式
     */
    private void startEditMode(boolean in) {
        // The flag is set first, so rows bound later by convert already follow the new mode.
        mIsEdit = in;
        // Only attached children are updated here; off-screen rows pick up the mode when they are
        // rebound.
        int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 循环设置可视条目中的删除按钮
            View view = mRecyclerView.getChildAt(i);
            final ImageView ivDelete = view.findViewById(R.id.ivDelete);
            final TextView textView = view.findViewById(R.id.tvChannel);
            if (ivDelete != null) {
                // Only icons tagged true in convert, which are my-channel cells, can be shown; an
                // untagged icon, or leaving edit mode, hides it.
                boolean canEdit = ivDelete.getTag() == null ? false : (boolean) ivDelete.getTag();
                if (!canEdit || !in) {
                    ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    // The child's adapter position minus the header count gives its mData index.
                    Channel channel = mData.get(mRecyclerView.getChildAdapterPosition(view) - getHeaderLayoutCount());
                    // These are the same fixed-channel rules and colours as in convert, so
                    // on-screen and later-bound rows agree.
                    if(!Constants.loginSucess){
                        if(channel.title.equals("推荐") || channel.title.equals("关注")){
                            ivDelete.setVisibility(View.INVISIBLE);
                            textView.setTextColor(Color.parseColor("#999999"));
                        }else {
                            ivDelete.setVisibility(View.VISIBLE);
                            textView.setTextColor(Color.parseColor("#222222"));
                        }
                    }  else {
                        if("1".equalsIgnoreCase(channel.getUseable())){

                            ivDelete.setVisibility(View.INVISIBLE);
                            textView.setTextColor(Color.parseColor("#999999"));
                        }  else{
                            ivDelete.setVisibility(View.VISIBLE);
                            textView.setTextColor(Color.parseColor("#222222"));
                        }
                    }
                }
            }
        }
    }

}
