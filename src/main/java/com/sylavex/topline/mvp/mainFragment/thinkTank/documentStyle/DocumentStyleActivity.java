/*
 * Shows a two-level list of document templates with a search box. Started with ISROOT true, it
 * shows the search view and asks the presenter for root categories; tapping a category starts
 * another instance with ISROOT false and that category's pk_document, which loads the templates
 * under it. The presenter answers through addRootData or addChildData, each building a new adapter
 * over the same list view. Tapping a template, including a search result, hands it to the
 * presenter's splicingUrl, which opens it as a web page.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.CommonViewHolder;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.CommonAdapter;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.List;

public class DocumentStyleActivity extends MvpActivity<DocumentStylePresenter> implements DocumentStyleContract.View {
    @BindView(R.id.top_view)
    TopViewLayout mTopView;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    /**
     * Chosen once from the intent in onCreate; decides between the root view with search and the
     * child view without it.
     */
    private boolean mIsRoot;
    /**
     * Intent extra keys; RootAdapter.open writes NAME as the literal "name" and also passes
     * "pk_document", which onCreate reads back.
     */
    public static String ISROOT="isRoot";
    public static String NAME="name";
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_style);
        ButterKnife.bind(this);
        init();
        Intent intent = getIntent();
        // A missing extra counts as false, so an intent without ISROOT opens the child view.
        mIsRoot = intent.getBooleanExtra(ISROOT,false);
        if(intent.hasExtra(NAME)){
            String name = intent.getStringExtra(NAME);
            mTopView.setTitle(name);
        }
        if(mIsRoot){
            mSearchView.setVisibility(View.VISIBLE);
            mvpPresenter.getRoot();
        }else{
            mSearchView.setVisibility(View.GONE);
            // Null if the extra is absent; it is passed to getChild unchanged.
            String pk_document = intent.getStringExtra("pk_document");
            mvpPresenter.getChild(pk_document);

        }

    }

    private void init() {
        mTopView.setFinishActivity(this);
        mSearchView.setEditHintText("查找文书");
        // A click with text runs a keyword search whose results are shown as child items; a click
        // with empty text reloads the root list.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = mSearchView.getEditText();
                if (!TextUtils.isEmpty(editText)){
                    mvpPresenter.searchDoc(editText);
                }else{
                    mvpPresenter.getRoot();
                }
            }
        });
    }



    @Override
    protected DocumentStylePresenter createPresenter() {
        return new DocumentStylePresenter(this);
    }

    RootAdapter mRootAdapter;
    ChildAdapter mChildAdapter;
    /**
     * 填充listview的rootdata
     * @param list
     */
    @Override
    public void addRootData(List<DocDescBean> list) {
        // The empty-state text is attached only for a non-null empty list; a null list skips it.
        if (list != null && list.size()==0){
            emptyView.setText("暂无数据");
            mListView.setEmptyView(emptyView);
        }
        // Each call builds a fresh adapter rather than reusing mRootAdapter.
        mRootAdapter = new RootAdapter(this,R.layout.item_document_style);
        mRootAdapter.initializedSetters(mListView);
        mRootAdapter.addHolders(list,true);
        mRootAdapter.notifyDataSetChanged();
    }

    /**
     * 填充listview的 childData
     * @param list
     */
    @Override
    public void addChildData(List<DocDescBean> list) {
        if (list != null && list.size()==0){
            emptyView.setText("暂无数据");
            mListView.setEmptyView(emptyView);
        }
        mChildAdapter = new ChildAdapter(this,R.layout.item_document_style);
        mChildAdapter.initializedSetters(mListView);
        mChildAdapter.addHolders(list,true);
        mChildAdapter.notifyDataSetChanged();
    }

    /**
     * Lists root categories by name; a tap drills down into that category.
     */
    class RootAdapter extends CommonAdapter<DocDescBean> {

        public RootAdapter(FragmentActivity instance, int view_item) {
            super(instance, view_item);
        }


        @Override
        public void open(int position) {
            Intent intent = new Intent(mActivity,DocumentStyleActivity.class);
            DocDescBean docDescBean = mDataHolders.get(position);
            // ISROOT false makes the new instance hide search and load the children of
            // pk_document; name becomes its title.
            intent.putExtra(ISROOT,false);
            intent.putExtra("pk_document",docDescBean.pk_document);
            intent.putExtra("name",docDescBean.name);
            mActivity.startActivity(intent);
        }

        @Override
        protected void bindData(DocDescBean bean, CommonViewHolder holder, int i) {
            holder.setText(R.id.tv_item_document_style,bean.name);
        }
    }

    /**
     * Lists templates by templateName; a tap opens the template page through the presenter.
     */
    class ChildAdapter extends CommonAdapter<DocDescBean>{
        public ChildAdapter(FragmentActivity instance, int view_item) {
            super(instance, view_item);
        }

        @Override
        protected void bindData(DocDescBean bean, CommonViewHolder holder, int i) {
            holder.setText(R.id.tv_item_document_style,bean.templateName);
        }

        @Override
        public void open(int position) {
            DocDescBean docDescBean = mDataHolders.get(position);
            // The outer activity is passed so the presenter can start the web view from it.
            mvpPresenter.splicingUrl(DocumentStyleActivity.this,docDescBean);
        }
    }
}
