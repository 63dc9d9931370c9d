/*
 * Fills list rows with interview records and lets the hosting screen open them or react to their
 * attachments. getView reuses a row's view when one is handed back, binding a ViewHolder only for
 * a newly inflated row, then calls update to copy the record's fields into labelled text views and
 * build a nested grid of attachments. Tapping an attachment's chain icon calls the OnClickChain
 * listener, and open starts AddInterviewActivity for the chosen record, passing on the ah and ajbs
 * given to the constructor unchanged.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectinverstigationAdapter extends AbsBaseAdapter<DirectinverBean.DataBean.ListBean> {
    private List<String> mlist=new ArrayList<>();
    private BaseActivity mactivity;
    /**
     * Static, so it is one list shared by every adapter and row; update replaces it with a new
     * list for each row it binds.
     */
    static List<ChainPathBean> imageList=new ArrayList<>();
    DirectinverBean bean;
    String ah,ajbs;
    MediaChainAdapter adapter;
    OnClickChain onClickChain;
    /**
     * ah and ajbs are stored only to be forwarded as extras when open starts AddInterviewActivity.
     */
    public DirectinverstigationAdapter(BaseActivity activity,int resource,String ah,String ajbs) {
        super(activity, resource);
        mactivity=(activity);
        this.ah=ah;
        this.ajbs=ajbs;
    }

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    /**
     * Reads the item at position - 1, so position is one more than the item's index (position 1
     * opens the first item); the result comes back under request code 1008.
     */
    @Override
    public void open(int position) {
        Intent intent1=new Intent(mactivity,AddInterviewActivity.class);
        intent1.putExtra("id",getItem(position - 1).getId());
        intent1.putExtra("ah",ah);
        intent1.putExtra("ajbs",ajbs);
        mActivity.startActivityForResult(intent1,1008);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        DirectinverstigationAdapter.ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated, its views
        // are bound into a fresh holder and the holder is stored as the view's tag for later
        // reuse.
        if(convertView==null){
            convertView= LayoutInflater.from(mactivity).inflate(R.layout.item_directinverstigation,parent,false);
            holder=new DirectinverstigationAdapter.ViewHolder();
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder=(DirectinverstigationAdapter.ViewHolder)convertView.getTag();
        }
        // Runs on both paths, so a reused row is fully rewritten with the current item's values.
        holder.update(getItem(position),position);
        return  convertView;
    }

    class ViewHolder{
        @BindView(R.id.text_1)
        TextView text1;
        @BindView(R.id.text_2)
        TextView text2;
        @BindView(R.id.text_3)
        TextView text3;
        @BindView(R.id.text_4)
        TextView text4;
        @BindView(R.id.text_5)
        TextView text5;
        @BindView(R.id.text_6)
        TextView text6;
        @BindView(R.id.line_1)
        LinearLayout line1;
        @BindView(R.id.text_7)
        TextView text7;
        @BindView(R.id.text_8)
        TextView text8;
        @BindView(R.id.text_9)
        TextView text9;
        @BindView(R.id.line4)
        LinearLayout line4;
        @BindView(R.id.rcv_img)
        RecyclerView rcvImg;
        @BindView(R.id.relthree)
        RelativeLayout relthree;
        @BindView(R.id.text_dire_person)
        TextView textDirePerson;
        @BindView(R.id.js_time)
        TextView jsTime;
        public ViewHolder() {
        }
        public void update(final DirectinverBean.DataBean.ListBean bean, final int position1) {
            rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3 ,StaggeredGridLayoutManager.VERTICAL));

            // Each call passes a fixed label and the record's value to TextviewUtils; text2 passes
            // an empty label.
            text1.setText(TextMessageUtils.TextviewUtils("约谈方式:",bean.getType()));
            text2.setText(TextMessageUtils.TextviewUtils("",bean.getYuetanshijian()));
            textDirePerson.setText(TextMessageUtils.TextviewUtils("约谈人:",bean.getYuetanren()));
            text3.setText(TextMessageUtils.TextviewUtils("被约谈人:",bean.getBeiyuetanren()));
            text4.setVisibility(View.GONE);
            text5.setText(TextMessageUtils.TextviewUtils("约谈内容:",bean.getYuetanneirong()));
            text6.setText(TextMessageUtils.TextviewUtils("约谈场所:",bean.getPosition()));
            text8.setText(TextMessageUtils.TextviewUtils("线索提供期限(天):",bean.getQixian()));
            jsTime.setText(TextMessageUtils.TextviewUtils("结束时间:",bean.getJieshushijian()));
            // TextUtils.isEmpty is true for null as well as "", so either clears text7; otherwise
            // "0" and "1" pick two fixed texts and any other value, such as "2", picks a third.
            if(!TextUtils.isEmpty(bean.getState())){
              switch (bean.getState()){
                  case "0":
                      text7.setText("同意终本:同意");
                      break;
                  case "1":
                      text7.setText("同意终本:不同意");
                      break;
                  default:
                      text7.setText("同意终本:无");
                      break;
              }

            }else{
                text7.setText("");
            }
            imageList=new ArrayList<>();
            // Each attachment becomes a ChainPathBean whose path is Constants.HTTPIMAGEURL
            // followed by the entry's path, which cannot be deleted, and whose chain state is true
            // only when the entry's state is exactly "Y"; "y" or null give false.
            if(bean.getFjList()!=null&&bean.getFjList().size()>0){
                for(DirectinverBean.DataBean.ListBean.FjListBean fjBean : bean.getFjList()){
                    ChainPathBean chainBean = new ChainPathBean();
                    chainBean.setPath(Constants.HTTPIMAGEURL+fjBean.getPath());
                    chainBean.setCanDelete(false);
                    if("Y".equals(fjBean.getState())){
                        chainBean.setChainSate(true);
                    }else {
                        chainBean.setChainSate(false);
                    }
                    imageList.add(chainBean);
                }
                rcvImg.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
            }else{
                line4.setVisibility(View.GONE);
                rcvImg.setVisibility(View.GONE);
            }
            adapter= new MediaChainAdapter(R.layout.item_attachment_layout,imageList,mactivity);
            rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5 ,StaggeredGridLayoutManager.VERTICAL));
            rcvImg.setAdapter(adapter);
            rcvImg.setHasFixedSize(true);
            // Only child clicks on iv_chain are forwarded; setOnClickChain must have been called
            // before such a click, as the listener calls onClickChain directly.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {

                    switch (view.getId()){
                        case R.id.iv_chain:
                            onClickChain.click(position1,position2);
                            break;
                    }

                }
            });

        }
    }

    /**
     * pos is the outer list row from getView and position is the attachment's index in that row's
     * grid, which follows the order of the record's fjList.
     */
    public interface OnClickChain{
        public void click(int pos,int position);
    }
}
