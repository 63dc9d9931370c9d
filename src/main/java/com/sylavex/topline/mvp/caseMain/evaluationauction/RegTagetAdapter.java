/*
 * RecyclerView adapter that shows one row per title. The caller supplies parallel lists through
 * the constructor: titles, hints, search-icon flags, editable flags and icon resource ids. Each
 * bind reads those lists at the row's position: it sets the label and the edit hint, shows or
 * hides the icon and enables or disables the field. It then loads the icon resource into the image
 * with Glide. The row count comes from the title list alone, so the other lists must line up with
 * it by index.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylavex.topline.R;

import java.util.ArrayList;
import java.util.List;

public class RegTagetAdapter extends RecyclerView.Adapter<RegTagetAdapter.ViewHolder> {

    Context mcontext;
    private List<String> mlistTitle = new ArrayList<>();
    private List<String> mlistTitleHint = new ArrayList<>();
    private List<Boolean> mSearchIcon = new ArrayList<>();
    private List<Integer> mIcon = new ArrayList<>();
    private List<Boolean> mTitleCanInput = new ArrayList<>();
    private boolean isShowRedStart;
    private List<String> inputList = new ArrayList<>();

    /**
     * Keeps the caller's list references, replacing the empty lists created by the field
     * initializers, which run before this body. Later changes the caller makes to those lists show
     * up on the next bind.
     */
    public RegTagetAdapter(Context context, List<String> beanList, List<String> mlistTitleHint, List<Boolean> mSearchIcon, List<Boolean> mTitleCanInput, List<Integer> mIcon) {
        mlistTitle = beanList;
        this.mlistTitleHint = mlistTitleHint;
        mcontext = context;
        this.mSearchIcon = mSearchIcon;
        this.mTitleCanInput = mTitleCanInput;
        this.mIcon = mIcon;
        // Fetched once per adapter from the context's system services.
        inputMethodManager = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    ViewHolder viewHolder;
    // 当前获得焦点的位置
    int etFocusPos = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the item root's XML layout params are not applied and
        // the RecyclerView supplies default ones.
        View view = View.inflate(parent.getContext(), R.layout.item_more_type_choose, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvShiji.setText(mlistTitle.get(position));
        // `mlistTitleHint` must have at least as many entries as `mlistTitle`, or this get throws
        // for the last rows.
        holder.tvUndertakerShiji.setHint(mlistTitleHint.get(position));


        holder.tvUndertakerShiji.setFocusableInTouchMode(true);
        // Runs on every bind, so each newly bound row asks for focus in turn and focus tends to
        // end on the row bound last.
        holder.tvUndertakerShiji.requestFocus();

        // The loop body runs at most once, and only when `position` is within `mSearchIcon`. For
        // example, with 3 flags and position 5 it does not run, and the icon view keeps whatever
        // visibility it already had.
        for (int i = position; i == position && i < mSearchIcon.size(); i++) {
            if (mSearchIcon.get(i)) {
                holder.processSearch.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the icon still takes up its space and the row
                // layout does not shift.
                holder.processSearch.setVisibility(View.INVISIBLE);
            }
        }

        // Same single-pass bounds check as above. A row beyond `mTitleCanInput` keeps the enabled
        // state it had from its previous bind.
        for (int i = position; i == position && i < mTitleCanInput.size(); i++) {
            if (mTitleCanInput.get(i)) {
                holder.tvUndertakerShiji.setEnabled(true);
            } else {
                holder.tvUndertakerShiji.setEnabled(false);
            }
        }
        // Unlike the two flag lists, `mIcon` is read without a bounds check, so it must be at
        // least as long as `mlistTitle`. Glide is asked to load the Integer value into the same
        // image whose visibility was set above.
        Glide.with(mcontext).load(mIcon.get(position)).into(holder.processSearch);
    }


    @Override
    public int getItemCount() {
        // Only the title list decides how many rows exist. The other lists are read by this same
        // position.
        return mlistTitle.size();
    }

    /**
     * Caches each row's subviews once at creation, so binding does not repeat the id lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgRedStart;
        TextView tvShiji;
        EditText tvUndertakerShiji;
        ImageView processSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            imgRedStart = itemView.findViewById(R.id.img_red_start);
            tvShiji = itemView.findViewById(R.id.tv_shiji);
            tvUndertakerShiji = itemView.findViewById(R.id.tv_undertaker_shiji);
            processSearch = itemView.findViewById(R.id.process_search);
        }
    }
    /**
     * Declared after the other members but assigned in the constructor. It has no initializer, so
     * its position in the class has no effect on when it is set.
     */
    InputMethodManager inputMethodManager;
}
