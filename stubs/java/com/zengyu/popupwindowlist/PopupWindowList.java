// Stand-in for PopupWindowList (com.zengyu.popupwindowlist): a popup menu of strings under an anchor
// view, handed on to Android's ListPopupWindow; a tap reaches the OnItemClickListener with the
// item's position (the listener may be set before or after show()).
package com.zengyu.popupwindowlist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowList {
    private final Context mContext;
    private final ListPopupWindow mPopup;
    private View mAnchorView;
    private List<String> mItemData = new ArrayList<>();
    private AdapterView.OnItemClickListener mItemClickListener;

    public PopupWindowList(Context context) {
        mContext = context;
        mPopup = new ListPopupWindow(context);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public void setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        mPopup.setAnchorView(anchorView);
    }

    public void setItemData(List<String> itemData) {
        mItemData = itemData == null ? new ArrayList<String>() : itemData;
    }

    public void setModal(boolean modal) {
        mPopup.setModal(modal);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void show() {
        if (mAnchorView == null) {
            throw new IllegalArgumentException("PopupWindowList: call setAnchorView() before show()");
        }
        mPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mItemData));
        int minWidth = (int) (160 * mContext.getResources().getDisplayMetrics().density);
        mPopup.setWidth(Math.max(mAnchorView.getWidth(), minWidth));
        mPopup.show();
    }

    public void hide() {
        mPopup.dismiss();
    }
}
