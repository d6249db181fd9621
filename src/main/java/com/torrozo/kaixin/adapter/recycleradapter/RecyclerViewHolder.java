package com.torrozo.kaixin.adapter.recycleradapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of RecyclerCommonAdapter; remembers the views it has looked up, as BaseViewHolder does.
 */
public class RecyclerViewHolder extends BaseViewHolder {

    /**
     * Only passes the row view up; view lookups are BaseViewHolder's.
     */
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
