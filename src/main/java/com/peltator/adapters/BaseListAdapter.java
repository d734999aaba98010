/*
 * Keeps a list of W items for a RecyclerView and binds each one by position through the holder's
 * bind method, while subclasses only supply onCreateViewHolder. Every mutator replaces or extends
 * the list and then calls notifyDataSetChanged, so the whole list redraws after each change.
 */
package com.peltator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltator.viewholders.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T extends BaseViewHolder, W> extends RecyclerView.Adapter<T> {

    /**
     * clear() swaps in a fresh list rather than emptying this one, and setItems copies into that
     * fresh list, so a caller's list is never held or altered.
     */
    protected List<W> items = new ArrayList<>();

    public View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public void setItems(List<W> newItems) {
        clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Binding is skipped when the list is empty.
        if (!items.isEmpty()) {
            holder.bind(items.get(position));
        }
    }

    public void addItem(W item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItems(List<W> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
