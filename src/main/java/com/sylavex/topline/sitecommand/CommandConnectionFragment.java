/*
 * Inflates a fixed layout for a fragment that holds no state and binds no views; it reads no
 * arguments, so constructing it is all the factory does.
 */
package com.sylavex.topline.sitecommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.R;

public class CommandConnectionFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.command_connection_fragment_layout,null);

        return view;
    }

    /**
     * Takes no parameters and sets no arguments bundle, so onCreateView has nothing to read.
     */
    public static CommandConnectionFragment newInstance(){
        CommandConnectionFragment f = new CommandConnectionFragment();
        return f;
    }
}
