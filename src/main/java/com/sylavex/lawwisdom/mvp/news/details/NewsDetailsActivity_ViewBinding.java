/*
 * Connects the views of NewsDetailsActivity to its fields and routes clicks to its onViewClicked.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it. When only the activity is given, the source is the window's decor view. Four views
 * also receive a debouncing click listener and are remembered here. unbind reverses all of this:
 * it nulls every activity field, detaches the four listeners and drops the references, and it may
 * run only once.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsDetailsActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind, which uses a null target to detect a second call.
     */
    private NewsDetailsActivity target;
    /**
     * The four clickable views are kept here so that unbind can remove their listeners after the
     * activity fields have been nulled.
     */
    private View tvNewsTranspondNumberView;
    private View tvWriteView;
    private View ivWriteLeavaMessageView;
    private View ivCancelView;

    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        // Uses the whole window's decor view as the search root, so the lookups below need the
        // layout to be set on the activity already.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted string names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
        target.wvNewsContent = Utils.findRequiredViewAsType(source, R.id.wv_news_content, "field 'wvNewsContent'", WebView.class);
        target.tvNewsReadsNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_reads_number, "field 'tvNewsReadsNumber'", TextView.class);
        target.tvNewsLikes = Utils.findRequiredViewAsType(source, R.id.tv_news_likes, "field 'tvNewsLikes'", TextView.class);
        // For clickable views the lookup and the cast are split. findRequiredView fetches the view
        // once, castView types it for the field, and the same untyped reference receives the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber' and method 'onViewClicked'");
        target.tvNewsTranspondNumber = Utils.castView(view, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber'", TextView.class);
        tvNewsTranspondNumberView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All four
        // listeners forward to the same onViewClicked and pass the clicked view v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNewsCollect = Utils.findRequiredViewAsType(source, R.id.tv_news_collect, "field 'tvNewsCollect'", TextView.class);
        target.llCentet = Utils.findRequiredViewAsType(source, R.id.ll_centet, "field 'llCentet'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onViewClicked'");
        target.tvWrite = Utils.castView(view1, R.id.tv_write, "field 'tvWrite'", TextView.class);
        tvWriteView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rv_leave_message, "field 'rvLeaveMessage'", RecyclerView.class);
        target.etWriteLeaveMesage = Utils.findRequiredViewAsType(source, R.id.et_write_leave_mesage, "field 'etWriteLeaveMesage'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage' and method 'onViewClicked'");
        target.ivWriteLeavaMessage = Utils.castView(view2, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage'", TextView.class);
        ivWriteLeavaMessageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view3, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rl_leave_message, "field 'rlLeaveMessage'", RelativeLayout.class);
        target.nsvNews = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsvNews'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        NewsDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.topview = null;
        target.wvNewsContent = null;
        target.tvNewsReadsNumber = null;
        target.tvNewsLikes = null;
        target.tvNewsTranspondNumber = null;
        target.tvNewsCollect = null;
        target.llCentet = null;
        target.tvWrite = null;
        target.rvLeaveMessage = null;
        target.etWriteLeaveMesage = null;
        target.tvSend = null;
        target.ivWriteLeavaMessage = null;
        target.ivCancel = null;
        target.rlLeaveMessage = null;
        target.nsvNews = null;

        // Listeners are removed before the references are dropped. Each listener captures the
        // target, so leaving them set would keep the activity reachable from the views.
        tvNewsTranspondNumberView.setOnClickListener(null);
        tvNewsTranspondNumberView = null;
        tvWriteView.setOnClickListener(null);
        tvWriteView = null;
        ivWriteLeavaMessageView.setOnClickListener(null);
        ivWriteLeavaMessageView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
