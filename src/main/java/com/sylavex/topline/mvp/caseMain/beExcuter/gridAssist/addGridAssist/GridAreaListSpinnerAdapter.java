/*
 * ArrayAdapter subclass that passes only the context and layout resource to its base and adds no
 * behaviour of its own.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.widget.ArrayAdapter;

public class GridAreaListSpinnerAdapter extends ArrayAdapter{

    public GridAreaListSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }
}
