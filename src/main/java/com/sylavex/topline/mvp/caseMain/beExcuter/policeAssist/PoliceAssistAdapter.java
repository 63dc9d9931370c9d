/*
 * Turns each PolicAssistBean of a shared list into a row showing its request type, a feedback
 * state icon, the send time, the person and the request content. getView reuses rows through a
 * ViewHolder stored in the row's tag, and maps the string codes in type and state to fixed labels
 * and drawables. The list object is shared with the owner, which changes it and then calls
 * notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class PoliceAssistAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<PolicAssistBean> policAssistBeanList;

    public PoliceAssistAdapter(Context context, List<PolicAssistBean> policAssistBeanList) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.policAssistBeanList = policAssistBeanList;
    }

    @Override
    public int getCount() {
        // The count reads the shared list at every call, so it follows the changes the owner
        // makes.
        return policAssistBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return policAssistBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id names a slot in the list, not a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated without a parent, so the layout parameters on the XML root are not
        // applied.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.police_assist_item_layout, null);
            holder = new ViewHolder();
            holder.tv_sended_type = (TextView) convertView.findViewById(R.id.tv_sended_type);
            holder.iv_sended_state = (ImageView) convertView.findViewById(R.id.iv_sended_state);
            holder.tv_sended_time = (TextView) convertView.findViewById(R.id.tv_sended_time);
            holder.tv_assist_people = (TextView) convertView.findViewById(R.id.tv_assist_people);
            holder.tv_sended_desc = (TextView) convertView.findViewById(R.id.tv_sended_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //以下三句执行显示数据到控件上的方法
        PolicAssistBean bean = policAssistBeanList.get(position);
        // A null field prints as the word null, because string concatenation turns null into
        // "null".
        holder.tv_sended_time.setText("发出时间：" + bean.requesttime);
        holder.tv_assist_people.setText("被执行人：" + bean.beizhixingren);

        // The description is hidden when neirong is null or empty; both branches set the
        // visibility, so a recycled row never keeps the previous item's state.
        if (!TextUtils.isEmpty(bean.neirong)) {
            holder.tv_sended_desc.setText(bean.neirong);
            holder.tv_sended_desc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sended_desc.setVisibility(View.GONE);
        }


        //设置本次协助类型
        String type = bean.type;
        // Codes "0" to "3" match the detail screens chosen in PoliceAssistActivity; any other code
        // leaves the label from the row's previous use.
        if ("0".equals(type)) {
            holder.tv_sended_type.setText("被执行人信息查询");
        } else if ("1".equals(type)) {
            holder.tv_sended_type.setText("协助限制出入境");
        } else if( "2".equals(type)){
            holder.tv_sended_type.setText("协助车辆查询");
        } else if ("3".equals(type)){
            holder.tv_sended_type.setText("协助司法查询");
        }


        /**设置反馈状态，String数据类型
         对应的图标如下：0-----icon_feedback_01，1------icon_feedback_02，2------icon_feedback_03，3------icon_feedback_04，4------icon_feedback_05，5------icon_feedback_06*/
        String state = bean.state;
        // An unknown state code sets no image, so a recycled row shows the previous item's icon.
        if ("0".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_01);
        } else if ("1".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_02);
        } else if ("2".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_03);
        } else if ("3".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_04);
        } else if ("4".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_05);
        } else if ("5".equals(state)) {
            holder.iv_sended_state.setImageResource(R.drawable.icon_feedback_06);
        }

        return convertView;
    }

    public final class ViewHolder {
        TextView tv_sended_type;      //四种类型中的一份
        ImageView iv_sended_state;    //六种状态中的一份
        TextView tv_sended_time;      //发出的时间
        TextView tv_assist_people;    //姓名
        TextView tv_sended_desc;      //协助内容


    }
}
