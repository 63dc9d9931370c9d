/*
 * List adapter for sent assistance requests: each GridAssistBean becomes a row, and tapping a row
 * opens GridAssistDetailsActivity. The item's comma-separated type ids become labels in both
 * getView and open. Labels come from the type list loaded by the server, held by
 * ContextApplicationLike, when that list is non-null; otherwise they come from a fixed local
 * table. getView reuses rows through a ViewHolder that caches the row's TextViews and fills the
 * fields other than the type.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class SendedAssistAdapter extends AbsBaseAdapter<GridAssistBean> {
    /**
     * Passed unchanged to the details screen as the "cbrId" extra.
     */
    String cbrId;
    /**
     * Only the reference from ContextApplicationLike is captured, in the constructor. If that
     * static field is null here and assigned later, this adapter keeps using the local table.
     */
    public List<GridAssistTypeBean> mGridAssistTypeBeens;

    public SendedAssistAdapter(FragmentActivity mActivity, int layoutId, String cbrId) {
        super(mActivity, layoutId);
        this.cbrId = cbrId;
        mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
    }

    @Override
    public void open(int position) {
        // The details screen receives everything through extras: the bean itself, the optional
        // flags, cbrId, isSingle, the row position and the already resolved type labels.
        Intent intent = new Intent(mActivity, GridAssistDetailsActivity.class);
        intent.putExtra("bean", getItem(position));
        PLog.e("manny","newFlag"+getItem(position).newFlag);
        // When newFlag is null, neither "flag" nor "newFlag" is put, so the receiver sees both as
        // absent rather than null.
        if (getItem(position).newFlag!=null) {
            intent.putExtra("flag",getItem(position).newFlag);
            intent.putExtra("newFlag",getItem(position).newFlag);
        }
        intent.putExtra("cbrId", cbrId);
        intent.putExtra("isSingle", getItem(position).isSingle);
        intent.putExtra("assistPosition", position);
        // Stays "" when the item has no type. For type "1,3" with no server list, the loop yields
        // the label for 1, a comma, then the label for 3. An unknown id adds an empty label, so
        // "1,99" ends with a trailing comma.
        String tempTypes = "";
        if (!TextUtils.isEmpty(getItem(position).type)) {
            // String.split drops trailing empty strings, so "1,2," gives two ids. Spaces are not
            // trimmed, so " 2" matches nothing and maps to "".
            String[] splitTypes = getItem(position).type.split(",");
            for (int i = 0; i < splitTypes.length; i++) {
                String temptype;
                if(mGridAssistTypeBeens!=null){
                    temptype = loaddTypeServer(splitTypes[i]);
                }else {
                    temptype = loaddTypeLoction(splitTypes[i]);
                }
                if (i < splitTypes.length - 1) {
                    tempTypes += temptype + ",";
                } else {
                    tempTypes += temptype;
                }
            }
        }
        intent.putExtra("assistType", tempTypes);

        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            // Inflates the fixed item layout with a null root. The layoutId given to the
            // constructor is not used here.
            view = mInflater.inflate(R.layout.sended_assist_item_layout, null);
            mHolder = new ViewHolder();

            mHolder.tv_sended_type = (TextView) view.findViewById(R.id.tv_sended_type);
            mHolder.tv_ah = (TextView) view.findViewById(R.id.tv_ah);
            mHolder.tv_sended_state = (TextView) view.findViewById(R.id.tv_sended_state);
            mHolder.tv_sended_time = (TextView) view.findViewById(R.id.tv_sended_time);

            mHolder.tv_bzxr = (TextView) view.findViewById(R.id.tv_bzxr);
            mHolder.tv_cbr = (TextView) view.findViewById(R.id.tv_cbr);
            mHolder.tv_cbfy = (TextView) view.findViewById(R.id.tv_cbfy);

            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        GridAssistBean bean = getItem(i);
        if (!TextUtils.isEmpty(bean.type)) {
            String tempTypes = "";
            String[] splitTypes = bean.type.split(",");
            for (int j = 0; j < splitTypes.length; j++) {
                String temptype;
                if(mGridAssistTypeBeens!=null){
                    temptype = loaddTypeServer(splitTypes[j]);
                }else {
                    temptype = loaddTypeLoction(splitTypes[j]);
                }
                if (j < splitTypes.length - 1) {
                    tempTypes += temptype + ",";
                } else {
                    tempTypes += temptype;
                }
            }
            mHolder.tv_sended_type.setText(tempTypes);
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous item's
            // type text.
            mHolder.tv_sended_type.setText("");
        }
        mHolder.update(getItem(i));
        return view;
    }

    /**
     * Linear scan of the server list. The first entry whose value equals the id wins, and no match
     * gives "".
     */
    private String loaddTypeServer(String id){
        for (GridAssistTypeBean gridAssistTypeBean:mGridAssistTypeBeens){
            if (gridAssistTypeBean.value.equals(id)){
                return gridAssistTypeBean.label;
            }
        }
        return "";
    }

    /**
     * Fallback used only when no server list exists. It covers ids "1" to "10"; any other id,
     * including null, gives "".
     */
    private String loaddTypeLoction(String id) {
        if ("1".equals(id)) {
            return "协助司法送达";
        } else if ("2".equals(id)) {
            return "行踪查找";
        } else if ("3".equals(id)) {
            return "财产线索";
        } else if ("4".equals(id)) {
            return "被执行人情况";
        } else if ("5".equals(id)) {
            return "婚姻关系";
        } else if ("6".equals(id)) {
            return "人际关系";
        } else if ("7".equals(id)) {
            return "风险反馈";
        } else if ("8".equals(id)) {
            return "信访风险";
        } else if ("9".equals(id)) {
            return "协助法院宣传";
        } else if ("10".equals(id)) {
            return "协助执行和解";
        }
        return "";
    }

    /**
     * Caches the seven TextViews of one row.
     */
    class ViewHolder {//新建内部类
        TextView tv_sended_type;
        TextView tv_ah;
        TextView tv_sended_state;
        TextView tv_sended_time;
        TextView tv_bzxr;
        TextView tv_cbr;
        TextView tv_cbfy;


        /**
         * Each text field is set only when its bean value is non-empty. A non-empty sffk always
         * shows the state view, but only "0" to "3" change its text. An empty sffk hides the view
         * with GONE.
         */
        void update(GridAssistBean bean) {
            if (!TextUtils.isEmpty(bean.anhao)) {
                tv_ah.setText("   案号：" + bean.anhao);
            }
            if (!TextUtils.isEmpty(bean.sffk)) {
                if ("0".equals(bean.sffk)) {
                    tv_sended_state.setText("待反馈");
                } else if ("1".equals(bean.sffk)) {
                    tv_sended_state.setText("已反馈");
                } else if ("2".equals(bean.sffk)) {
                    tv_sended_state.setText("已结束");
                } else if ("3".equals(bean.sffk)) {
                    tv_sended_state.setText("已审查");
                }
                tv_sended_state.setVisibility(View.VISIBLE);
            } else {
                tv_sended_state.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.requesttime)) {
                tv_sended_time.setText("   请求时间：" + bean.requesttime);
            }
            if (!TextUtils.isEmpty(bean.beizhixingren)) {
                tv_bzxr.setText("   协查对象：" + bean.beizhixingren);
            }
            if (!TextUtils.isEmpty(bean.chengbanrenname)) {
                tv_cbr.setText("   承办人：" + bean.chengbanrenname);
            }
            if (!TextUtils.isEmpty(bean.chengbanfayuanname)) {
                tv_cbfy.setText("   承办法院：" + bean.chengbanfayuanname);
            }
        }
    }

}
