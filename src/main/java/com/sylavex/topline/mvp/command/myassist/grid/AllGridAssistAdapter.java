/*
 * Binds AllGridAssistBean rows to the all_assist_item_layout list item and sends row taps to other
 * screens. getView inflates each row once, keeps its nine TextViews in a ViewHolder stored as the
 * row's tag, and tags the two action buttons with the current position so their listeners read the
 * right item. The escrow-process button opens AssistEsrowProcessActivity with the item id, while
 * the other button passes the position to the OnClick callback. open starts the details screen.
 * The isDoSendSms flag, set through setHansd, decides whether that second button shows.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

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
import com.sylavex.topline.mvp.command.myassist.AssistEsrowProcessActivity;
import com.sylavex.topline.mvp.command.myassist.grid.details.AllGridAssistDetailsActivity;

import java.util.List;

public class AllGridAssistAdapter extends AbsBaseAdapter<AllGridAssistBean> {

    /**
     * Read by every ViewHolder.update call; it defaults to true, so the tv_hansten_work button
     * shows until setHansd(false) is called.
     */
    boolean isDoSendSms = true;
    /**
     * Must be set through setOnClick before any row's tv_hansten_work button is tapped, since that
     * button's listener calls it directly.
     */
    private OnClick onClick;

    /**
     * Takes the list reference held by ContextApplicationLike when the adapter is constructed;
     * loaddTypeServer scans this list.
     */
    public List<GridAssistTypeBean> mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;

    public AllGridAssistAdapter(FragmentActivity activity, int resource) {
        super(activity, resource);
    }

    public void setHansd(boolean isDoSendSms) {
        this.isDoSendSms = isDoSendSms;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, AllGridAssistDetailsActivity.class);
        int assistPosition = position - 1;
        intent.putExtra("id", getItem(assistPosition).id);
        intent.putExtra("assistPosition", assistPosition);
        intent.putExtra("zt", getItem(assistPosition).zt);
        intent.putExtra("assistType", getItem(assistPosition).type);
        // newflag is attached only when non-empty, so for a null or empty value the details screen
        // gets no newflag extra at all.
        if (!TextUtils.isEmpty(getItem(assistPosition).newflag)) {
            intent.putExtra("newflag", getItem(assistPosition).newflag);
        }
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and wiring listeners happens only for a fresh row view. Recycled rows reuse
        // the holder from the view tag, so each row view gets its listeners once and reads its
        // position from the button tag at click time.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.all_assist_item_layout, null);
            holder = new ViewHolder();
            holder.tv_sended_type = (TextView) convertView.findViewById(R.id.tv_sended_type);
            holder.tv_ah = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.tv_sended_state = (TextView) convertView.findViewById(R.id.tv_sended_state);
            holder.tv_sended_time = (TextView) convertView.findViewById(R.id.tv_sended_time);
            holder.tv_bzxr = (TextView) convertView.findViewById(R.id.tv_bzxr);
            holder.tv_cbr = (TextView) convertView.findViewById(R.id.tv_cbr);
            holder.tv_cbfy = (TextView) convertView.findViewById(R.id.tv_cbfy);
            holder.tv_escrow_process = (TextView) convertView.findViewById(R.id.tv_escrow_process);
            holder.tv_hansten_work = (TextView) convertView.findViewById(R.id.tv_hansten_work);
            holder.tv_escrow_process.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, AssistEsrowProcessActivity.class);
                    // The tag holds the adapter position set in getView, so no offset is applied
                    // here, unlike open.
                    intent.putExtra("id", getItem((Integer) v.getTag()).id);
                    mActivity.startActivity(intent);
                }
            });
            holder.tv_hansten_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.onClick((Integer) v.getTag());
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // recycled rows must report their current position to the click listeners
        holder.tv_escrow_process.setTag(position);
        holder.tv_hansten_work.setTag(position);
        AllGridAssistBean item = getItem(position);
        // A null or empty type writes an empty string rather than skipping the call, so a recycled
        // row does not keep the previous item's type.
        if (!TextUtils.isEmpty(item.type)) {
            holder.tv_sended_type.setText(item.type);
        } else {
            holder.tv_sended_type.setText("");
        }
        holder.update(getItem(position));
        return convertView;
    }

    class ViewHolder {

        TextView tv_sended_type;
        TextView tv_ah;
        TextView tv_sended_state;
        TextView tv_sended_time;
        TextView tv_bzxr;
        TextView tv_cbr;
        TextView tv_cbfy;
        TextView tv_escrow_process;
        TextView tv_hansten_work;

        /**
         * Every field is written on both branches, as text or as visibility, so a recycled row
         * never shows a previous item's value. Empty ah, qqsj and bzxr blank their text, while
         * empty zt, cbr and cbfy hide their view.
         */
        void update(AllGridAssistBean item) {
            if (!TextUtils.isEmpty(item.ah)) {
                tv_ah.setText("   案号：" + item.ah);
            } else {
                tv_ah.setText("");
            }
            if (!TextUtils.isEmpty(item.zt)) {
                tv_sended_state.setText(item.zt);
                tv_sended_state.setVisibility(View.VISIBLE);
            } else {
                tv_sended_state.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.qqsj)) {
                tv_sended_time.setText("   请求时间：" + item.qqsj);
            } else {
                tv_sended_time.setText("");
            }
            if (!TextUtils.isEmpty(item.bzxr)) {
                tv_bzxr.setText("   调查对象：" + item.bzxr);
            } else {
                tv_bzxr.setText("");
            }
            if (!TextUtils.isEmpty(item.cbr)) {
                tv_cbr.setText("   承办人：" + item.cbr);
                tv_cbr.setVisibility(View.VISIBLE);
            } else {
                tv_cbr.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.cbfy)) {
                tv_cbfy.setText("   承办法院：" + item.cbfy);
                tv_cbfy.setVisibility(View.VISIBLE);
            } else {
                tv_cbfy.setVisibility(View.GONE);
            }
            // Only a newflag equal to "1" shows the escrow-process button; null, empty or any
            // other value hides it.
            if("1".equals(item.newflag)){
                tv_escrow_process.setVisibility(View.VISIBLE);
            }else{
                tv_escrow_process.setVisibility(View.GONE);
            }
            if (isDoSendSms) {
                tv_hansten_work.setVisibility(View.VISIBLE);
            } else {
                tv_hansten_work.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the label of the first type bean whose value equals the argument, or an empty string
     * when no bean matches.
     */
    private String loaddTypeServer(String value) {
        for (GridAssistTypeBean bean : mGridAssistTypeBeens) {
            if (bean.value.equals(value)) {
                return bean.label;
            }
        }
        return "";
    }

    /**
     * Fixed mapping from the type codes "1" to "10" to their labels, for example "1" gives 协助司法送达.
     * Any other code, including null, yields an empty string.
     */
    private String loaddTypeLoction(String type) {
        if ("1".equals(type)) {
            return "协助司法送达";
        }
        if ("2".equals(type)) {
            return "行踪查找";
        }
        if ("3".equals(type)) {
            return "财产线索";
        }
        if ("4".equals(type)) {
            return "被执行人情况";
        }
        if ("5".equals(type)) {
            return "婚姻关系";
        }
        if ("6".equals(type)) {
            return "人际关系";
        }
        if ("7".equals(type)) {
            return "风险反馈";
        }
        if ("8".equals(type)) {
            return "信访风险";
        }
        if ("9".equals(type)) {
            return "协助法院宣传";
        }
        if ("10".equals(type)) {
            return "协助执行和解";
        }
        return "";
    }

    /**
     * Callback for the tv_hansten_work button; position is the adapter index read from the button
     * tag.
     */
    public interface OnClick {
        void onClick(int position);
    }
}
