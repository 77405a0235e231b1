/*
 * Shows a list of drawable resource ids as images in resum_recycerview rows, using the
 * RoundedImageView inside. removeItem deletes an entry and notifies the RecyclerView so the row
 * animates out.
 */
package com.elrenia.professionalresumemamker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrenia.professionalresumemamker.R;
import com.elrenia.professionalresumemamker.RoundedImageView;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {

    private static final int COUNT = 100;

    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so removals here also change it for the
     * caller.
     */
    private final List<Integer> mItems;

    private int mCurrentItemId = 0;

    public SimpleAdapter(final Context context, List<Integer> items) {
        mContext = context;
        mItems = items;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The adapter's own context inflates the row, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.resum_recycerview, parent, false);

        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {


        holder.imageView.setImageResource(mItems.get(position));

    }

    /**
     * The list must shrink before notifyItemRemoved so that getItemCount already matches the new
     * state. The position must be within 0..size-1.
     */
    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final RoundedImageView imageView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imgcategory);


        }
    }

}
