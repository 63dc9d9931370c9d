/*
 * Binds the views of an EvaluationResultActivity layout into the activity's fields by resource id
 * and routes clicks on twelve of them to the activity's onClick(View). The constructor does every
 * lookup. unbind then nulls those fields and removes the click listeners, and it may run only
 * once. Each required lookup throws an exception naming the field if the id is missing or the view
 * has another type, so the layout and the field types must stay in step.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EvaluationResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private EvaluationResultActivity target;

    /**
     * Views that were given a click listener, kept so unbind can detach each one.
     */
    private View tvChoosePgjgrqClickView;
    private View ivPgjgrqChooseClickView;
    private View tvChoosePgjgClickView;
    private View ivPgjgChooseClickView;
    private View tvChoosePgjiageClickView;
    private View addNterviewPhotoClickView;
    private View tvCancleClickView;
    private View tvSaveClickView;
    private View backClickView;
    private View updateClickView;
    private View delteClickView;
    private View ptotoMessageClickView;

    public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
        // Without an explicit root, every lookup searches the whole decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id below, so it must contain all of them.
     */
    public EvaluationResultActivity_ViewBinding(final EvaluationResultActivity target, View source) {
        this.target = target;

        // Views that need no click handler use findRequiredViewAsType, which looks up and casts in
        // one step.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvPgjgDate = Utils.findRequiredViewAsType(source, R.id.tv_pgjg_date, "field 'tvPgjgDate'", TextView.class);
        // view is reused for each clickable view: it is looked up, cast into the field, stored for
        // unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose_pgjgrq, "field 'tvChoosePgjgrq' and method 'onClick'");
        target.tvChoosePgjgrq = Utils.castView(view, R.id.tv_choose_pgjgrq, "field 'tvChoosePgjgrq'", TextView.class);
        tvChoosePgjgrqClickView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the earlier one has
        // been handled. Every listener here forwards to the same onClick and passes the clicked
        // view v, so the handler can tell the views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The date text and its icon each forward to onClick, so a tap on either area reaches the
        // handler with its own view.
        view = Utils.findRequiredView(source, R.id.iv_pgjgrq_choose, "field 'ivPgjgrqChoose' and method 'onClick'");
        target.ivPgjgrqChoose = Utils.castView(view, R.id.iv_pgjgrq_choose, "field 'ivPgjgrqChoose'", ImageView.class);
        ivPgjgrqChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPgjg = Utils.findRequiredViewAsType(source, R.id.tv_pgjg, "field 'tvPgjg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_pgjg, "field 'tvChoosePgjg' and method 'onClick'");
        target.tvChoosePgjg = Utils.castView(view, R.id.tv_choose_pgjg, "field 'tvChoosePgjg'", TextView.class);
        tvChoosePgjgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pgjg_choose, "field 'ivPgjgChoose' and method 'onClick'");
        target.ivPgjgChoose = Utils.castView(view, R.id.iv_pgjg_choose, "field 'ivPgjgChoose'", ImageView.class);
        ivPgjgChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPgjiage = Utils.findRequiredViewAsType(source, R.id.tv_pgjiage, "field 'tvPgjiage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_pgjiage, "field 'tvChoosePgjiage' and method 'onClick'");
        // This field is cast to EditText, so the view with this id in the layout must be an
        // EditText or a subclass, or the cast throws.
        target.tvChoosePgjiage = Utils.castView(view, R.id.tv_choose_pgjiage, "field 'tvChoosePgjiage'", EditText.class);
        tvChoosePgjiageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The display-only views that follow get no listener and are not tracked for unbind.
        target.dateStartChoose = Utils.findRequiredViewAsType(source, R.id.date_start_choose, "field 'dateStartChoose'", TextView.class);
        target.tvPgfy1 = Utils.findRequiredViewAsType(source, R.id.tv_pgfy1, "field 'tvPgfy1'", TextView.class);
        target.tvPgfy = Utils.findRequiredViewAsType(source, R.id.tv_pgfy, "field 'tvPgfy'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_nterview_photo, "field 'addNterviewPhoto' and method 'onClick'");
        target.addNterviewPhoto = Utils.castView(view, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
        addNterviewPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
        // rcvImg is bound as the androidx RecyclerView, so the layout must use that class.
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title gets no listener, unlike back, update and delte around it.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
        updateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onClick'");
        target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
        delteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ptotoMessage is the last clickable view; each of the twelve clickable views has a
        // matching ClickView field that unbind clears.
        target.tvPgwts = Utils.findRequiredViewAsType(source, R.id.tv_pgwts, "field 'tvPgwts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ptoto_message, "field 'ptotoMessage' and method 'onClick'");
        target.ptotoMessage = Utils.castView(view, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
        ptotoMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first; a second unbind finds null and throws
        // IllegalStateException.
        EvaluationResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once unbinding is done.
        target.topview = null;
        target.tvPgjgDate = null;
        target.tvChoosePgjgrq = null;
        target.ivPgjgrqChoose = null;
        target.tvPgjg = null;
        target.tvChoosePgjg = null;
        target.ivPgjgChoose = null;
        target.tvPgjiage = null;
        target.tvChoosePgjiage = null;
        target.dateStartChoose = null;
        target.tvPgfy1 = null;
        target.tvPgfy = null;
        target.addNterviewPhoto = null;
        target.llPhoto = null;
        target.rcvImg = null;
        target.tv = null;
        target.tvCancle = null;
        target.tvSave = null;
        target.back = null;
        target.title = null;
        target.update = null;
        target.delte = null;
        target.tvPgwts = null;
        target.ptotoMessage = null;

        // Each listener holds target, so removing the listeners cuts the link from the views back
        // to the activity; they are removed in the same order they were bound.
        tvChoosePgjgrqClickView.setOnClickListener(null);
        tvChoosePgjgrqClickView = null;
        ivPgjgrqChooseClickView.setOnClickListener(null);
        ivPgjgrqChooseClickView = null;
        tvChoosePgjgClickView.setOnClickListener(null);
        tvChoosePgjgClickView = null;
        ivPgjgChooseClickView.setOnClickListener(null);
        ivPgjgChooseClickView = null;
        tvChoosePgjiageClickView.setOnClickListener(null);
        tvChoosePgjiageClickView = null;
        addNterviewPhotoClickView.setOnClickListener(null);
        addNterviewPhotoClickView = null;
        tvCancleClickView.setOnClickListener(null);
        tvCancleClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        updateClickView.setOnClickListener(null);
        updateClickView = null;
        delteClickView.setOnClickListener(null);
        delteClickView = null;
        ptotoMessageClickView.setOnClickListener(null);
        ptotoMessageClickView = null;
    }
}
