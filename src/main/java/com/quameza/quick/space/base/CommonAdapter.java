/*
 * RecyclerView adapter that inflates the same layout for every row and leaves filling it to a
 * subclass's convert, which gets the holder and the row's position. The item count is the current
 * size of the held list, so a caller that changes that list then calls notifyDataChanged to redraw
 * every row.
 */
package com.quameza.quick.space.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows each entry of a list in one item layout; convert fills a row.
 */
public abstract class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    private final List<?> data;
    private final int layoutId;

    public CommonAdapter(List<?> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, int position);

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View findView(int id) {
            return itemView.findViewById(id);
        }
    }
}
