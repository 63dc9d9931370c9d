/*
 * Shows the details of one command item. The factory stores the item as a Parcelable under the key
 * "cib", and onCreateView reads it back to fill the case number, executed-party and
 * event-description text views. Views are bound by ButterKnife right after inflation, so binding
 * must happen before the bean's values are written into them.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CommandItemBean;

public class EventDescriptionFragment extends Fragment {

    @BindView(R.id.event_describe)
    TextView event_describe;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.BeExecuted)
    TextView BeExecuted;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.event_description_fragment_layout,null);
        // Must come before the setText calls below, which would otherwise hit unbound, null
        // fields.
        ButterKnife.bind(this,root);

        // getArguments() is non-null only when the fragment was built through newInstance, and the
        // bean must sit under the same "cib" key used there.
        CommandItemBean commandItemBean = getArguments().getParcelable("cib");

        tv_ah.setText(commandItemBean.vcaseno);
        BeExecuted.setText(commandItemBean.vexecutepsn);
        event_describe.setText(commandItemBean.veventdesc);


        return root;
    }


    public static EventDescriptionFragment newInstance(CommandItemBean commandItemBean){

        EventDescriptionFragment eventDescriptionFragment = new EventDescriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable("cib",commandItemBean);
        // Gives the bundle the app's class loader, so CommandItemBean can be unparcelled when the
        // arguments are restored.
        args.setClassLoader(eventDescriptionFragment.getClass().getClassLoader());
        eventDescriptionFragment.setArguments(args);

        return eventDescriptionFragment;
    }
}
