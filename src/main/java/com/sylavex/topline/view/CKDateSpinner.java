/*
 * Spinner that calls its item-selected listener even when the requested position is already
 * selected. Both setSelection overloads compare the position with the current one before
 * delegating to the base class. When the two match, they invoke the listener themselves, passing
 * the selected view and id.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * 重复选中同一项时也通知监听器
 */
public class CKDateSpinner extends AppCompatSpinner {
    public CKDateSpinner(Context context) {
        super(context);
    }

    public CKDateSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CKDateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // This must be captured before super runs, because super changes the current selection.
        final boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // A different position is left to the base class's own notification, so this extra
            // call covers only the same-position case.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        final boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
