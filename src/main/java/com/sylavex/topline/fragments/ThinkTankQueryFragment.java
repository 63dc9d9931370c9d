/*
 * Shows a grid of legal search categories with a search box, and a tap on the search box opens
 * WebViewActivity on the selected category's search page with the typed text as the query.
 * onCreateView binds the views, builds the item list, fills the adapter and preselects one entry.
 * SearchListener later reads that adapter's pressed position and the search text to build the URL.
 * The adapter is the state the two share, so the listener relies on onCreateView having filled it
 * first.
 */
package com.sylavex.topline.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.adapters.ThinkTankQueryItemAdapter;
import com.sylavex.topline.beans.ThinkTankQueryItem;
import com.sylavex.topline.db.AccessToken;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.view.SearchView;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ThinkTankQueryFragment extends Fragment
{
    /**
     * Holds the category items and tracks which one is pressed; SearchListener reads the pressed
     * position at click time.
     */
    ThinkTankQueryItemAdapter mAdapter;

    @BindView(R.id.gridview)
    GridView mGridView;



    @BindView(R.id.searchView)
    SearchView search_edit;

    FragmentActivity mActivity;

    public static ThinkTankQueryFragment newInstance()
    {
        ThinkTankQueryFragment fragment = new ThinkTankQueryFragment();

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null root, the layout_ attributes on the layout's root element are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.thinktank_query_fragment_layout, null);


        ButterKnife.bind(this, view);

        mActivity = getActivity();

        mAdapter = new ThinkTankQueryItemAdapter(mActivity, 0);

        // ButterKnife.bind must run before this line, or mGridView is still null when the adapter
        // is linked to the grid.
        mAdapter.initializedSetters(mGridView);

        search_edit.setOnClickListener(new SearchListener());

        // Each item carries two drawable ids, a display name and a base search URL whose query
        // string is already started, which is why the click handler adds its parameters with &
        // rather than ?.
        ThinkTankQueryItem item1 = new ThinkTankQueryItem(R.drawable.icon01, R.drawable.icon01, "基础法律", "http://jqm.faxin.cn//m/v3/web/flws/FlwsSearchResult.aspx?type=gjfl&isapp=0");
        ThinkTankQueryItem item2 = new ThinkTankQueryItem(R.drawable.icon02, R.drawable.icon02, "执行法规", "http://jqm.faxin.cn//m/v3/web/flws/FlwsSearchResult.aspx?type=gjfl&isapp=0");
        ThinkTankQueryItem item3 = new ThinkTankQueryItem(R.drawable.icon03, R.drawable.icon03, "案例要旨", "http://jqm.faxin.cn//m/v3/web/cpal/cpalSearchResult.aspx?type=zx&k=&isapp=0");
        ThinkTankQueryItem item4 = new ThinkTankQueryItem(R.drawable.icon04, R.drawable.icon04, "法律观点", "http://jqm.faxin.cn//m/v3/web/syyl/SyylSearchResult.aspx?type=lf&isapp=0");
        ThinkTankQueryItem item5 = new ThinkTankQueryItem(R.drawable.icon05, R.drawable.icon05, "期刊论文", "http://jqm.faxin.cn//m/v3/web/flqk/FlqkSearchResult.aspx?type=hx&isapp=0");
        ThinkTankQueryItem item6 = new ThinkTankQueryItem(R.drawable.icon06, R.drawable.icon06, "图书", "http://jqm.faxin.cn//m/v3/web/flts/fltsSearchResult.aspx?type=zx&k=&isapp=0");
        ThinkTankQueryItem item7 = new ThinkTankQueryItem(R.drawable.icon07, R.drawable.icon07, "裁判文书", "http://jqm.faxin.cn//m/v3/web/cpws/cpwsSearchResult.aspx?type=zx&k=&isapp=0");

        // Adapter positions follow the order items are added, so position 0 is item1 and position
        // 4 is item7; the switch in SearchListener keys off these positions.
        ArrayList<ThinkTankQueryItem> thinkTankQueryItems = new ArrayList<>();

        thinkTankQueryItems.add(item1);
        thinkTankQueryItems.add(item2);
        thinkTankQueryItems.add(item3);
        thinkTankQueryItems.add(item4);
        thinkTankQueryItems.add(item7);


        //更新数据
        mAdapter.addHolders(thinkTankQueryItems);

        //设定默认选中位置
        mAdapter.setPressPosition(1);

        mAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Decodes percent-escapes first so that text that is already URL-encoded is not encoded twice
     * at the call site. A malformed escape makes URLDecoder throw IllegalArgumentException, and
     * the raw text is returned instead. Example: "a%20b" decodes to "a b" and is re-encoded as
     * "a+b", while "50%" fails to decode and is encoded as "50%25".
     */
    private static String decodeKey(String key)
    {
        try
        {
            return URLDecoder.decode(key);
        }
        catch (IllegalArgumentException e)
        {
            return key;
        }
    }

    /**
     * Runs on each tap of the search view and reads the pressed position and current text at that
     * moment, not when the listener is created.
     */
    class SearchListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            int position = mAdapter.getPressPosition();

            ThinkTankQueryItem item = mAdapter.getItem(position);

            String key = search_edit.getEditText();

            Intent intent = null;

            // Positions 0 through 6 all open WebViewActivity; any other value leaves intent null,
            // so the check below skips the launch and the tap does nothing.
            switch (position)
            {
                case 0:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 1:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 2:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 3:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 4:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 5:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

                case 6:
                    intent = new Intent(mActivity, WebViewActivity.class);

                    break;

            }

            if (null != intent)
            {
                intent.putExtra("title", item.name);

                AccessToken accessToken = new AccessToken();

                NetWorkUtils.getLocalIpAddress(mActivity);

                // Appends k with the search text and then token to the item's base URL. A null key
                // gives an empty k. Example: with base "...&isapp=0" and text "a b", the result is
                // "...&isapp=0&k=a+b&token=" followed by Constants.TOKEN.
                intent.putExtra("url", item.url + "&k=" + (null == key ? "" : URLEncoder.encode(decodeKey(key))) + "&token=" + Constants.TOKEN);

                mActivity.startActivity(intent);
            }
        }
    }
}
