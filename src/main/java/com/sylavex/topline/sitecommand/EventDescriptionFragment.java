/*
 * Shows fields of a CommandItemBean that newInstance stores as a parcelable under the key "cib";
 * onCreateView binds the views with ButterKnife, then reads that bean back to fill the case
 * number, executor and event description.
 */
package com.sylavex.topline.sitecommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.CommandItemBean;

public class EventDescriptionFragment extends Fragment {

    @BindView(R.id.event_describe)TextView event_describe;
    @BindView(R.id.money)TextView money;
    @BindView(R.id.BeExecuted)TextView BeExecuted;
    @BindView(R.id.tv_ah) TextView tv_ah;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.event_description_fragment_layout,null);
        ButterKnife.bind(this,view);
        CommandItemBean commandItemBean ;
        Bundle args  = getArguments();
        // getArguments is null unless arguments were set, so creating this fragment through
        // newInstance is a precondition; a missing bean fails at the first setText.
        commandItemBean = args.getParcelable("cib");
        tv_ah.setText(commandItemBean.vcaseno);
        BeExecuted.setText(commandItemBean.vexecutepsn);
        event_describe.setText(commandItemBean.veventdesc);

        return view;
    }

    public static EventDescriptionFragment newInstance(CommandItemBean cib){
        EventDescriptionFragment f = new EventDescriptionFragment();
        Bundle bundle  = new Bundle();
        bundle.putParcelable("cib",cib);
        // Gives the bundle the fragment's own class loader so the parcelable bean can be
        // unmarshalled when the arguments are read back.
        bundle.setClassLoader(f.getClass().getClassLoader());
        f.setArguments(bundle);
        return f;
    }
}
