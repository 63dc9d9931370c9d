/*
 * A bare fragment that only inflates the shared site_media_layout, with no view binding, arguments
 * or data loading; newInstance returns a plain new instance.
 */
package com.sylavex.topline.sitecommand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylavex.topline.R;

public class SiteVideoFragment extends Fragment{
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.site_media_layout, null);
    return v;
  }

  public static SiteVideoFragment newInstance() {
    SiteVideoFragment f = new SiteVideoFragment();
    return f;
  }
}
