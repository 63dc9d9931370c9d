/*
 * Inflates a fixed layout as a fragment, with a static factory that returns a fresh instance; no
 * views are looked up, no arguments are set and no state is kept.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.R;

public class CommandConnectionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the view is not attached and its root layout params are not resolved
        // against the container; the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.command_connection_fragment_layout,null);

        return root;
    }


    /**
     * Sets no argument bundle.
     */
    public static CommandConnectionFragment newInstance(){
        CommandConnectionFragment commandConnectionFragment = new CommandConnectionFragment();

        return commandConnectionFragment;
    }
}
