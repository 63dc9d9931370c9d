/*
 * Lists Node items by name. open(position) starts WebViewActivity with an empty title and a URL
 * built from the node's id and Constants.TOKEN. The inflater, the activity and getItem come from
 * AbsBaseAdapter.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.db.AccessToken;
import com.sylavex.topline.db.beans.Node;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.NetWorkUtils;

public class IntelligentPushAdapter extends AbsBaseAdapter<Node> {


    public IntelligentPushAdapter ( FragmentActivity activity, int mType ) {
        super ( activity, mType );
    }

    @Override
    public View getView ( int position, View convertView, ViewGroup parent ) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate ( R.layout.intelligent_push_item_layout, null );
            mHolder = new ViewHolder();
            mHolder.title =  convertView.findViewById ( R.id.title );

            convertView.setTag ( mHolder );
        } else {
            mHolder = (ViewHolder) convertView.getTag ();
        }
        // The holder is reused across rows, so the title text is set on every call.
        mHolder.update ( getItem(position) );

        return convertView;
    }

    @Override
    public void open(int position) {
        Node node= getItem(position);
        Intent mIntent = new Intent ( mActivity, WebViewActivity.class );
        mIntent.putExtra ( "title", "" );
        AccessToken token=new AccessToken();
        String mIpAddress = NetWorkUtils.getLocalIpAddress(mActivity);
        // The node id goes in as the gid query value and Constants.TOKEN as the token value, both
        // joined as plain strings without URL encoding.
        mIntent.putExtra ( "url", "http://jqm.faxin.cn/m/v3/web/keyword/KeyWordContentMore.aspx?type=keyword_baseinfo&isapp=1&gid=" + node.id
                + "&token=" + Constants.TOKEN);
        mActivity.startActivity(mIntent);
    }

    static class ViewHolder {
        TextView title;

        void update ( Node node ) {
            title.setText ( node.name );
        }
    }
}
