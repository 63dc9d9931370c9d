/*
 * Shows a location row whose tap opens PositionSelectActivity for a result and then displays the
 * chosen address. Each instance takes its own request code from a static counter. The host
 * activity must pass its activity results to onPositionImage, which accepts only the matching
 * code. The picked coordinates and address are then held in a PositionBean, available from
 * getPositionBean.
 */
package com.sylavex.topline.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.Utils;

import java.util.concurrent.atomic.AtomicInteger;

public class PositionView extends FrameLayout {
    private int request;
    private TextView tv_be_excuter_position;
    private TextView tv_be_excuter_position_select;
    private PositionBean positionBean;
    /**
     * Shared across all instances. Each initialised view takes the next value, so the first one
     * gets request code 0 and the second gets 1.
     */
    public static AtomicInteger atomicInteger =new AtomicInteger(0);


    public PositionView(@NonNull Context context) {
        this(context,null);
    }

    /**
     * This constructor and the one-argument one run init and require the context to be an
     * Activity. The three-argument constructor alone builds no content.
     */
    public PositionView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs,0);
        init((Activity) context);
    }


    public PositionView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void init(Activity activity){
        request=atomicInteger.getAndIncrement();
        View inflate = LayoutInflater.from(activity).inflate(R.layout.get_position_view, null, false);
        addView(inflate);
        tv_be_excuter_position= inflate.findViewById(R.id.tv_be_excuter_position);
        tv_be_excuter_position_select= inflate.findViewById(R.id.tv_be_excuter_position_select);

        tv_be_excuter_position.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PositionSelectActivity.class);
                // The picker starts from the current location held in the shared fields of
                // PositionHold.
                intent.putExtra("vlat", PositionHold.latitude);
                intent.putExtra("vlng", PositionHold.longitude);
                intent.putExtra("vposition", PositionHold.addressstr);
                activity.startActivityForResult(intent, request);
            }
        });
    }

    public void onPositionImage(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancellations and missing data are ignored, so
        // positionBean stays null until a pick succeeds. The result extras use the keys lat, lng
        // and position, not the v-prefixed keys that were sent.
        if (requestCode == request && resultCode == Activity.RESULT_OK&&data!=null) {
            String vlat = data.getStringExtra("lat");
            String vlng = data.getStringExtra("lng");
            String vposition = data.getStringExtra("position");
            positionBean=new PositionBean(vlat,vlng,vposition);
            tv_be_excuter_position_select.setText(Utils.textNull(vposition));
        }
    }

    /**
     * Shows a preset address and makes later taps open the picker at these values instead of those
     * in PositionHold. It does not change positionBean.
     */
    public void setPosition(Activity activity,String vlat,String vlng,String vposition){
        tv_be_excuter_position_select.setText(vposition);
        tv_be_excuter_position.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PositionSelectActivity.class);
                intent.putExtra("vlat", vlat);
                intent.putExtra("vlng", vlng);
                intent.putExtra("vposition", vposition);
                activity.startActivityForResult(intent, request);
            }
        });
    }

    public PositionBean getPositionBean() {
        return positionBean;
    }

    /**
     * Holder for the strings taken from a picker result.
     */
    public class PositionBean {
        private String vlat;
        private String vlng;
        private String vposition;

        public PositionBean(String vlat, String vlng, String vposition) {
            this.vlat = vlat;
            this.vlng = vlng;
            this.vposition = vposition;
        }

        public String getVlat() {
            return vlat;
        }

        public void setVlat(String vlat) {
            this.vlat = vlat;
        }

        public String getVlng() {
            return vlng;
        }

        public void setVlng(String vlng) {
            this.vlng = vlng;
        }

        public String getVposition() {
            return vposition;
        }

        public void setVposition(String vposition) {
            this.vposition = vposition;
        }
    }
}
