/*
 * RecyclerView adapter that shows data rows with an optional header row on top and an optional
 * loading footer at the bottom. Subclasses create and bind the data rows. The adapter inflates the
 * header and footer itself and picks the footer text from the loading flag. The three flags change
 * through setLoadState, showHeader and hideHeader, and each of these refreshes the whole list.
 * addItems only appends data and leaves the refresh to the caller.
 */
package com.pelverio.hutao.android.design;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, adds one row at position 0 and shifts every data position by one when bound.
     */
    private boolean headerVisible = false;
    private boolean footerVisible;
    /**
     * Decides the footer text and whether its progress wheel shows.
     */
    private boolean loading;
    /**
     * The adapter owns this list and getItems returns it directly, so outside changes are seen
     * without any call to notifyDataSetChanged.
     */
    private final List<T> items = new LinkedList<>();

    private int dataSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // Example: three items with header and footer visible give 3 + 1 + 1 = 5 rows.
        int size = dataSize();
        if (footerVisible) {
            size++;
        }
        if (headerVisible) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last row, after the header and the data rows.
        if (position == getItemCount() - 1 && footerVisible) {
            // View types are 1 for the footer, 2 for the header and 0 for data. Example: with
            // header, footer and three items, position 4 gives 1, position 0 gives 2, and
            // positions 1 to 3 give 0.
            return 1;
        }
        if (position == 0 && headerVisible) {
            return 2;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        // Header and footer inflate the same layout resource and differ only in holder class; any
        // other type goes to the subclass.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(2130903381, parent, false);
            viewHolder = new LoadingViewHolder(v);
        } else if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(2130903381, parent, false);
            viewHolder = new TipViewHolder(v);
        } else {
            viewHolder = createItemViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    public abstract VH createItemViewHolder(
            ViewGroup parent, int viewType);

    public T getItem(int position) {
        // Indexes the data list directly, without the header offset. An index past the end returns
        // null, while a negative one throws from the list.
        if (position > (items.size() - 1)) {
            return null;
        }
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            if (loading) {
                ((LoadingViewHolder) holder).progressWheel.setVisibility(View.VISIBLE);
                ((LoadingViewHolder) holder).statusText.setText("加载中...");
            } else {
                ((LoadingViewHolder) holder).progressWheel.setVisibility(View.GONE);
                ((LoadingViewHolder) holder).statusText.setText("数据已经全部加载完成");
            }
        } else if (holder instanceof TipViewHolder) {
            ((TipViewHolder) holder).loadingText.setText("数据正在加载...");
        } else {
            // Converts the adapter position to a data index: with the header showing, position 1
            // binds item 0.
            bindItemViewHolder((VH) holder, headerVisible ? position - 1 : position);
        }
    }

    public abstract void bindItemViewHolder(VH holder, int position);

    /**
     * Null is ignored; this only appends and, unlike the state setters, does not call notifyDataSetChanged.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setLoadState(boolean loading, boolean footerVisible) {
        // notifyDataSetChanged runs only when a flag actually changes, so repeated calls with the same state cost
        // nothing.
        if (this.loading != loading || this.footerVisible != footerVisible) {
            this.loading = loading;
            this.footerVisible = footerVisible;

            notifyDataSetChanged();
        }
    }

    /**
     * Showing the header also hides the footer and sets loading, so only the header row is added.
     */
    public void showHeader() {
        if (!headerVisible) {
            headerVisible = true;
            footerVisible = false;
            loading = true;

            notifyDataSetChanged();
        }
    }

    /**
     * Hiding the header also hides the footer but leaves loading unchanged; a later setLoadState
     * call decides the footer again.
     */
    public void hideHeader() {
        if (headerVisible) {
            headerVisible = false;
            footerVisible = false;

            notifyDataSetChanged();
        }
    }
}
