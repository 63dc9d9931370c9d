/*
 * Lists the command sessions in progress and lets the user enter one. init binds the views, builds
 * a CommandingAdapter over commandItemBeanList and asks the presenter to load. The presenter
 * reports back through getCommandingDataSuccess, which appends to that same list. A tap looks up
 * the command's line entries through CommandLine and shows a toast when none exist.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CommandingActivity extends MvpActivity<CommandingPersenter> implements CommandingView {

    private ListView listView;
    TextView empty_view;
    private List<CommandItemBean> commandItemBeanList;
    private CommandingAdapter adapter;
    private TopViewLayout topViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commanding);
        init();

    }



    void init(){
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        empty_view = (TextView) findViewById(R.id.empty_view);
        topViewLayout.setFinishActivity(this);
        listView = (ListView) findViewById(R.id.lv_commanding);
        commandItemBeanList = new ArrayList<>();
        // The adapter keeps this list instance, so addAll below plus notifyDataSetChanged is
        // enough to refresh the rows; replacing the list object would disconnect the two.
        adapter = new CommandingAdapter(CommandingActivity.this,commandItemBeanList);
        listView.setAdapter(adapter);
        mvpPresenter.getCommandingData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so the tapped row and the
                // bean match.
                enterCommandLine(commandItemBeanList.get(position));
            }
        });
    }


    void enterCommandLine(final CommandItemBean commandItemBean) {

        showDialog();
        CommandLine.commandLineList(commandItemBean.getPkCommand(), new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                // A null reply, a null list and an empty list are all treated alike as the meeting
                // not having been created.
                if(bean == null || bean.data == null || bean.data .size() == 0){
                    CustomToast.showToast(CommandingActivity.this,"会议未能创建");
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                com.sylavex.topline.Base.Error.handleError(CommandingActivity.this,error);
            }
        });

    }

    @Override
    protected CommandingPersenter createPresenter() {
        return new CommandingPersenter(this);
    }

    @Override
    public void getCommandingDataSuccess(GetCommandItemBean bean) {

        // Each level is checked for null before getList() is called; rows are appended to whatever
        // the list already holds.
        if(bean != null && bean.data != null && bean.data .getList()  != null && bean.data .getList() .size() != 0){
            commandItemBeanList .addAll(bean.data.getList());
            adapter.notifyDataSetChanged();
        }else{
            empty_view.setText("没有正在进行的连线");
            listView.setEmptyView(empty_view);
        }
    }

}
