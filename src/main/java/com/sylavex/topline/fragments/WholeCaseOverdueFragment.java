/*
 * Fragment that only inflates a fixed layout, with no data loading, listeners or state of its own.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylavex.topline.R;

public class WholeCaseOverdueFragment extends Fragment
{

    public static WholeCaseOverdueFragment newInstance()
    {
        WholeCaseOverdueFragment fragment = new WholeCaseOverdueFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A null root leaves the layout's root layout_ attributes unresolved against the
        // container.
        View view = inflater.inflate(R.layout.whole_case_overdue_fragment_layout, null);



        return view;
    }
}
