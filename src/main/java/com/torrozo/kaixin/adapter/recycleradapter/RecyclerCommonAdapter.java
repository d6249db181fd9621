/*
 * Each row's view is inflated from layoutId without being attached to the parent, then handed to
 * setupViewHolder together with its data item. Binding also replaces the row's click listener, so
 * a tap always reaches the listeners with the position and item of the latest bind.
 */
package com.torrozo.kaixin.adapter.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, each row inflated from one layout and filled in by
 * setupViewHolder; row taps go to the listeners added with addOnItemClickListener.
 */
public abstract class RecyclerCommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerViewHolder holder, int position, Object item);
    }

    private final List<T> data;
    private final int layoutId;
    /**
     * Kept in the order added, and duplicates are not removed, so a listener added twice is called
     * twice per tap.
     */
    private final List<OnItemClickListener> listeners = new ArrayList<OnItemClickListener>();

    public RecyclerCommonAdapter(List<T> data, int layoutId) {
        // The caller's list object is kept as the data source, and rows read it only when they
        // bind.
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void setupViewHolder(RecyclerViewHolder holder, int position, T item);

    public void addOnItemClickListener(OnItemClickListener listener) {
        listeners.add(listener);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // The position and item are captured as of this bind, and the click reports exactly those
        // values.
        final T item = data.get(position);
        setupViewHolder(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy of the list is iterated, so a listener that adds another listener during
                // its callback causes no ConcurrentModificationException; the new one first hears
                // the next tap.
                for (OnItemClickListener listener : new ArrayList<OnItemClickListener>(listeners)) {
                    listener.onItemClick(holder, position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs and data.get is never
        // reached.
        return data == null ? 0 : data.size();
    }
}
